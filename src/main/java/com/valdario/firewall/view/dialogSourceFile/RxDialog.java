/*
 * Base for the app's dialogs: it drops the title bar and lets a caller pick a size in dp,
 * full-screen width, top placement, dim and gravity. The setters only store sizes, and onStart
 * applies them to the window, so they take effect the next time the dialog is shown. Subclasses
 * inflate their layout in their own constructors after this one has run.
 */
package com.valdario.firewall.view.dialogSourceFile;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.valdario.firewall.R;
import com.valdario.firewall.utils.DisplayUtil;

/**
 * 弹窗基类：无标题栏，提供宽高、位置设置
 */
public class RxDialog extends Dialog {
    protected Context mContext;
    /**
     * 设置的宽高（像素），0 为未设置；浮动窗口在 setContentView 时会被重置为包裹内容，故在 onStart 时生效
     */
    private int mWidth;
    private int mHeight;

    /**
     * @param themeResId 弹窗主题；0 或非 style 资源时用默认主题
     */
    public RxDialog(Context context, int themeResId) {
        // A missing or non-style id falls back to rx_dialog, so Dialog never receives it as a
        // theme.
        super(context, isStyle(context, themeResId) ? themeResId : R.style.rx_dialog);
        initView(context);
    }

    /**
     * Keeps the theme that Dialog's own constructor chooses, not rx_dialog.
     */
    public RxDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public RxDialog(Context context) {
        super(context, R.style.rx_dialog);
        initView(context);
    }

    /**
     * @param dimAmount 背景变暗程度（0-1）
     * @param gravity   弹窗位置，如 Gravity.BOTTOM
     */
    public RxDialog(Context context, float dimAmount, int gravity) {
        this(context);
        // The window exists right after the super constructor, so dim and gravity are set before
        // any show.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = dimAmount;
        lp.gravity = gravity;
        getWindow().setAttributes(lp);
    }

    private static boolean isStyle(Context context, int resId) {
        if (resId == 0) {
            return false;
        }
        try {
            // getResourceTypeName throws NotFoundException for an unknown id, which counts as not
            // a style.
            return "style".equals(context.getResources().getResourceTypeName(resId));
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    private void initView(Context context) {
        mContext = context;
        // Must run before any setContentView, which is why it sits in the constructor ahead of the
        // subclasses' inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With neither dimension set, the window keeps what the theme and content gave it; a set
        // dimension is paired with WRAP_CONTENT for the other.
        if (mWidth != 0 || mHeight != 0) {
            getWindow().setLayout(mWidth != 0 ? mWidth : WindowManager.LayoutParams.WRAP_CONTENT,
                    mHeight != 0 ? mHeight : WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 宽度（dp）
     */
    public void setWidth(int widthDp) {
        mWidth = DisplayUtil.dip2px(mContext, widthDp);
    }

    /**
     * 高度、宽度（dp）
     */
    public void setHeightWidth(int heightDp, int widthDp) {
        mHeight = DisplayUtil.dip2px(mContext, heightDp);
        mWidth = DisplayUtil.dip2px(mContext, widthDp);
    }

    /**
     * 宽度铺满屏幕
     */
    public void setFullScreenWidth() {
        // MATCH_PARENT is -1, which is non-zero, so onStart treats it as set.
        mWidth = WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 显示在屏幕顶部
     */
    public void setTop() {
        // Unlike the size setters, this acts on the window at once.
        getWindow().setGravity(Gravity.TOP);
    }
}
