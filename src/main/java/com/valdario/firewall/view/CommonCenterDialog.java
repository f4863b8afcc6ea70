/*
 * Abstract dialog base that inflates the given layout into an inner untitled Dialog. The subclass
 * wires its views through initViewAndEvent, and show and dismiss act on that inner dialog, which
 * closes on back or an outside tap.
 */
package com.valdario.firewall.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.valdario.firewall.view.dialogSourceFile.RxDialog;

/**
 * 自定义弹窗
 */

public abstract class CommonCenterDialog extends RxDialog {

    private Dialog dialog;
    private View view;
    private Context mContext;

    public CommonCenterDialog(Context context, int resId) {
        super(context, resId);
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(resId, null);
        dialog = new Dialog(mContext);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // The no-title feature must be requested before setContentView; the framework rejects the
        // request once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Runs inside the constructor, before subclass field initializers, so implementations must
        // not rely on their own fields.
        initViewAndEvent(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 初始化控件
     */
    protected abstract void initViewAndEvent(View view);


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
