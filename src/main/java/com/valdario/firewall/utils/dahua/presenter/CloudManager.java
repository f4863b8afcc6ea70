/*
 * Sends POST requests to cloud gateway endpoints through one shared OkHttpClient and reports each
 * result asynchronously to the caller's BaseHandler. Each public method builds a request from the
 * given body string and URL, enqueues it and returns at once. The callback later runs on an OkHttp
 * worker thread and posts a message with what 1 and the raw response text on a 2xx status, or what
 * 2 with a fixed failure text on a network error or any other status. Every method except
 * getAccessToken adds an Authorization header read from AppApplication.getAccessToken() when the
 * request is built, so a token stored later does not change a request already enqueued.
 */
package com.valdario.firewall.utils.dahua.presenter;

import com.valdario.firewall.base.AppApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CloudManager {

    /**
     * Each CloudManager builds its own client, but callers reaching it through instance() all
     * share one, and with it one connection pool and dispatcher.
     */
    public final OkHttpClient okHttpClient;

    /**
     * A zero-length array serves only as the monitor that guards creation of the shared instance.
     */
    private static byte[] cloudManagerLock = new byte[0];

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile CloudManager cloudManager;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static CloudManager instance() {
        if (cloudManager == null) {
            synchronized (cloudManagerLock) {
                if (cloudManager == null) {
                    cloudManager = new CloudManager();
                }
            }
        }
        return cloudManager;
    }

    /**
     * Public, so instances other than the shared one can still be created; instance() is the
     * shared path.
     */
    public CloudManager() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * The endpoint comes entirely from url, so the method name does not decide where the request
     * goes; here the body is sent form-url-encoded and, unlike every other method, with no
     * Authorization header.
     */
    public void getAccessToken(String requestBodyStr, String url, BaseHandler baseHandler) {
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.print("Request Faild: " + e.getMessage());
                // what 2 is the failure code; obj is a fixed text, not the exception message, so
                // the handler cannot tell network errors from HTTP errors.
                baseHandler.obtainMessage(2, "请求失败").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful means a status from 200 to 299; string() reads the whole body into
                // memory and closes it, so the text in what 1 is passed on unparsed.
                if (response.isSuccessful()) {
                    String responseString = response.body().string();
                    baseHandler.obtainMessage(1, responseString).sendToTarget();
                } else {
                    baseHandler.obtainMessage(2, "请求失败").sendToTarget();
                    // The body is not read on this path, so closing releases the connection.
                    response.close();
                }
                System.out.print("Request Faild: " + response.body());
            }
        };
        MediaType MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded");
        RequestBody body = RequestBody.create(MEDIA_TYPE, requestBodyStr);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        //执行时间的回调
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Sent as JSON with the Authorization header; getLocalRecord, getCloudRecord and getLCConfig
     * build the same request shape.
     */
    public void getDeviceList(String requestBodyStr, String url, BaseHandler baseHandler) {
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.print("Request Faild: " + e.getMessage());
                baseHandler.obtainMessage(2, "请求失败").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseString = response.body().string();
                    baseHandler.obtainMessage(1, responseString).sendToTarget();
                } else {
                    baseHandler.obtainMessage(2, "请求失败").sendToTarget();
                    response.close();
                }
                System.out.print("Request Faild: " + response.body());
            }
        };
        MediaType MEDIA_TYPE = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE, requestBodyStr);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("Authorization", AppApplication.getAccessToken())
                .build();
        //执行时间的回调
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * The only method that sends a form-url-encoded body together with the Authorization header.
     */
    public void getCameraToken(String requestBodyStr, String url, BaseHandler baseHandler) {
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.print("Request Faild: " + e.getMessage());
                baseHandler.obtainMessage(2, "请求失败").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseString = response.body().string();
                    baseHandler.obtainMessage(1, responseString).sendToTarget();
                } else {
                    baseHandler.obtainMessage(2, "请求失败").sendToTarget();
                    response.close();
                }
                System.out.print("Request Faild: " + response.body());
            }
        };
        MediaType MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded");
        RequestBody body = RequestBody.create(MEDIA_TYPE, requestBodyStr);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("Authorization", AppApplication.getAccessToken())
                .build();
        //执行时间的回调
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Same JSON-with-Authorization request as getDeviceList; only the URL the caller passes
     * differs.
     */
    public void getLocalRecord(String requestBodyStr, String url, BaseHandler baseHandler) {
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.print("Request Faild: " + e.getMessage());
                baseHandler.obtainMessage(2, "请求失败").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseString = response.body().string();
                    baseHandler.obtainMessage(1, responseString).sendToTarget();
                } else {
                    baseHandler.obtainMessage(2, "请求失败").sendToTarget();
                    response.close();
                }
                System.out.print("Request Faild: " + response.body());
            }
        };
        MediaType MEDIA_TYPE = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE, requestBodyStr);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("Authorization", AppApplication.getAccessToken())
                .build();
        //执行时间的回调
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Same JSON-with-Authorization request as getDeviceList; the caller picks the endpoint, e.g.
     * CloudMethod.getCloudRecord().
     */
    public void getCloudRecord(String requestBodyStr, String url, BaseHandler baseHandler) {
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.print("Request Faild: " + e.getMessage());
                baseHandler.obtainMessage(2, "请求失败").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseString = response.body().string();
                    baseHandler.obtainMessage(1, responseString).sendToTarget();
                } else {
                    baseHandler.obtainMessage(2, "请求失败").sendToTarget();
                    response.close();
                }
                System.out.print("Request Faild: " + response.body());
            }
        };
        MediaType MEDIA_TYPE = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE, requestBodyStr);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("Authorization", AppApplication.getAccessToken())
                .build();
        //执行时间的回调
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Same JSON-with-Authorization request as getDeviceList, posting to whatever URL is given.
     */
    public void getLCConfig(String requestBodyStr, String url, BaseHandler baseHandler) {
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.print("Request Faild: " + e.getMessage());
                baseHandler.obtainMessage(2, "请求失败").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseString = response.body().string();
                    baseHandler.obtainMessage(1, responseString).sendToTarget();
                } else {
                    baseHandler.obtainMessage(2, "请求失败").sendToTarget();
                    response.close();
                }
                System.out.print("Request Faild: " + response.body());
            }
        };
        MediaType MEDIA_TYPE = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE, requestBodyStr);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("Authorization", AppApplication.getAccessToken())
                .build();
        //执行时间的回调
        okHttpClient.newCall(request).enqueue(callback);
    }

}
