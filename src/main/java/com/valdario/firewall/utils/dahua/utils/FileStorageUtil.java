/*
 * Ensures the directory for a file exists and reports whether it does.
 */
package com.valdario.firewall.utils.dahua.utils;

import java.io.File;

/**
 * 录像、抓图文件的目录创建
 */
public class FileStorageUtil {

    /**
     * 创建文件所在目录；dir 为空时取 filePath 的上级目录
     */
    public static boolean createFilePath(String dir, String filePath) {
        File folder = dir != null ? new File(dir) : new File(filePath).getParentFile();
        // True when the folder already is a directory or mkdirs creates it. A filePath without a
        // parent, such as a bare file name, gives false.
        return folder != null && (folder.isDirectory() || folder.mkdirs());
    }
}
