/*
 * Thin subclass that only passes the context on to RxDialogSure and adds no behaviour of its own.
 */
package com.valdario.firewall.dialog;

import android.content.Context;

import com.valdario.firewall.view.dialogSourceFile.RxDialogSure;

/**
 * 单按钮提示弹窗，即 RxDialogSure
 */
public class CommonDialogSure extends RxDialogSure {

    public CommonDialogSure(Context context) {
        super(context);
    }
}
