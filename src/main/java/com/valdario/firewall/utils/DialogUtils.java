/*
 * Builds a loading dialog from the view_loading layout, with an optional message and a fixed size
 * in dp. The dialog is returned without being shown, so callers must show and dismiss it.
 */
package com.valdario.firewall.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdario.firewall.R;

public class DialogUtils {

    /**
     * 得到自定义的加载对话框
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.view_loading, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_view);// 加载布局
        TextView tvMsg = v.findViewById(R.id.tv_msg);// 提示文字
        // A null or empty msg leaves tv_msg with the text the layout already has.
        if (msg != null && !msg.equals("")) {
            tvMsg.setText(msg);// 设置加载信息
        }

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        // The back key cancels the dialog, but a tap outside it does not.
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);
        // DisplayUtil.dip2px turns 144 by 100 dp into pixels for the current context.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                DisplayUtil.dip2px(context,144.0F), DisplayUtil.dip2px(context,100.0F)));// 设置布局

        return loadingDialog;

    }
}
