// Stand-in for OkGo: the callback of a request; convertResponse turns the HTTP answer into the result.
package com.lzy.okgo.callback;

import android.os.Handler;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Runs off the main thread; progress goes to downloadProgress through mainHandler. */
    public abstract T convertResponse(okhttp3.Response response, Handler mainHandler) throws Throwable;
}
