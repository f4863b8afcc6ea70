// Stand-in for OkGo: builds the OkHttp call, runs it off the main thread and reports to the callback
// on the main thread: onStart, then downloadProgress.., onSuccess or onError, then onFinish.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    /**
     * Unlike OkGo, whose requests start out with the common headers, params, retry count and cache
     * mode set on OkGo, this stub sends only the URL and the params given here, once, with no
     * cache.
     */
    public void execute(AbsCallback<T> callback) {
        MAIN.post(() -> callback.onStart(this));
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            finish(callback, Response.<T>error(new IOException("bad url: " + url)));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            builder.addQueryParameter(p.getKey(), p.getValue());
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(builder.build()).get().build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    finish(callback, Response.success(callback.convertResponse(response, MAIN)));
                } catch (Throwable e) {
                    finish(callback, Response.<T>error(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void finish(AbsCallback<T> callback, Response<T> result) {
        MAIN.post(() -> {
            if (result.isSuccessful()) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
            callback.onFinish();
        });
    }
}
