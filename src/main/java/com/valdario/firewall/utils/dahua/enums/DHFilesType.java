package com.valdario.firewall.utils.dahua.enums;

/**
 * 图片，文件分类枚举
 */
public enum DHFilesType {
    /**
     * Declaration order fixes ordinal(): DHImage is 0 and DHVideo is 1, so reordering changes any
     * stored ordinal.
     */
    DHImage,//图片
    DHVideo//视频
}
