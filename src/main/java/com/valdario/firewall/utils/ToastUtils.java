/*
 * Shows info, error and success toasts through XToast with the application context, so callers
 * need no Context of their own.
 */
package com.valdario.firewall.utils;

import com.valdario.firewall.base.AppApplication;
import com.xuexiang.xui.widget.toast.XToast;

/**
 * 提示：普通、错误、成功三种样式
 */
public class ToastUtils {

    public static void showInfo(String msg) {
        XToast.info(AppApplication.getContext(), msg).show();
    }

    public static void showError(String msg) {
        XToast.error(AppApplication.getContext(), msg).show();
    }

    public static void showSuccess(String msg) {
        XToast.success(AppApplication.getContext(), msg).show();
    }
}
