/*
 * Handler bound to the main looper, so messages sent from any thread are handled on the UI thread.
 * handleMessage passes each message straight to the subclass's handleBusiness.
 */
package com.valdario.firewall.utils.dahua.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 云接口结果回到主线程处理：请求线程用 obtainMessage(what, obj).sendToTarget() 投递，
 * 子类在 handleBusiness 中处理（what 1 为响应内容，2 为失败信息）
 */
public abstract class BaseHandler extends Handler {

    public BaseHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        handleBusiness(msg);
    }

    public abstract void handleBusiness(Message msg);
}
