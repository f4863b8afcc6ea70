/*
 * Starts an asynchronous OkGo GET for a file download and passes everything the request produces
 * to the given FileCallback.
 */
package com.valdario.firewall.http;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.Map;

/**
 * 文件下载（OkGo）
 */
public class ApiRequest {

    /**
     * 下载 url（完整地址）指向的文件，params 作为查询参数；文件存到 callback 给定的目录和文件名，
     * 进度和结果在主线程回调。
     */
    public static void downLoadFile(Activity activity, Map<String, String> params, String url, FileCallback callback) {
        // execute returns at once; the downloaded File or an error reaches the caller only through
        // callback.
        OkGo.<File>get(url).params(params).execute(callback);
    }
}
