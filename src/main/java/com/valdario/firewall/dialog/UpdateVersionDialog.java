/*
 * Builds an app-update prompt from an AppVersionInfo and sets its close and back-key behaviour
 * from the update mode. Every constructor stores the version info before calling initView, because
 * initView reads it at once to fill the banner and choose modes. Mode 1 hides the close button,
 * and a key event then ends the process. Modes 2 and 3 write the version number to ShareUtils when
 * the dialog is closed or a key arrives, and mode 2 also writes today's date. The isVersion flag
 * makes the key handler just dismiss, whatever the mode.
 */
package com.valdario.firewall.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.AppVersionInfo;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.CustomBanner;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description:升级对话框
 */
public class UpdateVersionDialog extends RxDialog {
    private TextView mTvSure;//确定
    private TextView mTvCancel;//取消
    private TextView mTvContent;//正文
    private TextView mTvTitle;//标题
    private ImageButton ibClose;//关闭按钮

    /**
     * Read by initView and by both listeners, so it must be non-null and have a non-null content
     * list before initView runs.
     */
    private AppVersionInfo mAppVersionInfo;

    /**
     * Only the boolean constructor sets this to true; it is checked first in the key listener and
     * overrides every update mode.
     */
    private boolean isVersion = false;

    private CustomBanner mCustomBanner;


    public UpdateVersionDialog(Activity context, AppVersionInfo appVersionInfo) {
        super(context);
        mAppVersionInfo = appVersionInfo;
        initView();


    }

    public UpdateVersionDialog(Context context, float dimAmount, int gravity, AppVersionInfo appVersionInfo) {
        super(context, dimAmount, gravity);
        mAppVersionInfo = appVersionInfo;
        initView();

    }


    public UpdateVersionDialog(Context context, boolean cancelable, OnCancelListener cancelListener, AppVersionInfo appVersionInfo) {
        super(context, cancelable, cancelListener);
        mAppVersionInfo = appVersionInfo;
        initView();
    }


    /**
     * 版本更多时触发的弹框
     * @param context
     * @param appVersionInfo
     * @param isVersion
     */
    public UpdateVersionDialog(Context context, AppVersionInfo appVersionInfo, boolean isVersion) {
        // The flag is assigned before initView, but it is only read later, when a key event
        // reaches the listener.
        super(context);
        mAppVersionInfo = appVersionInfo;
        this.isVersion = isVersion;
        initView();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }


    public void setContent(String content) {
        mTvContent.setText(content);
    }


    public void setContentGravityCenter() {
        mTvContent.setGravity(Gravity.CENTER);
    }


    public TextView getContentView() {
        return mTvContent;
    }


    public void setSure(String strSure) {
        mTvSure.setText(strSure);
    }

    /**
     * Replaces whatever text colour the layout gave the sure view.
     */
    public void setSureRed() {
        mTvSure.setTextColor(Color.parseColor("#EF362B"));
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public void setCancel(String strCancel) {
        mTvCancel.setText(strCancel);
    }

    public TextView getCancelView() {
        return mTvCancel;
    }


    /**
     * initView attaches no click handler to the sure or cancel views, so the dialog stays open
     * unless the listener passed here dismisses it.
     */
    public void setSureListener(View.OnClickListener sureListener) {
        mTvSure.setOnClickListener(sureListener);
    }


    public void setCancelListener(View.OnClickListener cancelListener) {
        mTvCancel.setOnClickListener(cancelListener);
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_version, null);
        mTvSure = (TextView) view.findViewById(R.id.tv_sure);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        // Lets the user select and copy the update text.
        mTvContent.setTextIsSelectable(true);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        ibClose = (ImageButton) view.findViewById(R.id.iv_close);
        mCustomBanner = (CustomBanner) view.findViewById(R.id.cb);
        List<String> imgList=new ArrayList<>();
        List<String> titleList=new ArrayList<>();
        List<String> describeList=new ArrayList<>();
        // Builds three lists that share one index, so slide i gets the title, description and
        // image of content entry i; for example, three entries give three lists of size 3.
        for (int i = 0; i < mAppVersionInfo.getContentList().size(); i++) {
            titleList.add(mAppVersionInfo.getContentList().get(i).getTitle());
            describeList.add(mAppVersionInfo.getContentList().get(i).getUpDescribe());
            imgList.add(mAppVersionInfo.getContentList().get(i).getImge());
        }
        // Only a single entry stops auto-play; any other count, including zero, passes 5 to
        // setTimeSecond.
        if ( mAppVersionInfo.getContentList().size()==1) {
            mCustomBanner.noPlay();
        } else {
            mCustomBanner.setTimeSecond(5);
        }
        mCustomBanner.setImageUrls(imgList, titleList, describeList);
        // Touching outside never closes the dialog, in any mode.
        setCanceledOnTouchOutside(false);
        // In modes 1 and 2 Back cannot cancel the dialog; the key listener below still receives
        // the key first.
        if (mAppVersionInfo.getUpdateMode() == 1 || (mAppVersionInfo.getUpdateMode() == 2)) {
            this.setCancelable(false);
        }

        if (mAppVersionInfo.getUpdateMode() == 1) {
            //强制更新
            ibClose.setVisibility(View.GONE);
        }

        // With mode 1 the button is hidden, so clicks come only in other modes. Mode 2 saves the
        // date as yyyy-MM-dd (for example 2024-03-05) plus the version number, and mode 3 saves
        // only the number. Every mode then dismisses.
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAppVersionInfo.getUpdateMode() == 2) {
                    ShareUtils.putString("update_date", new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
                    ShareUtils.putInt("update_code", mAppVersionInfo.getNumber());
                } else if (mAppVersionInfo.getUpdateMode() == 3) {
                    ShareUtils.putInt("update_code", mAppVersionInfo.getNumber());

                }

                dismiss();
            }
        });

        // Runs for every key event, both down and up, so one Back press can write the same values
        // twice; returning true consumes the event and skips the dialog's default handling.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (isVersion) {
                    dismiss();
                    // Returning false lets the default key handling run after the dismiss.
                    return false;
                }
                if (mAppVersionInfo.getUpdateMode() == 1) {
                    //强制更新
                    System.exit(0);
                    return true;
                } else if (mAppVersionInfo.getUpdateMode() == 2) {
                    ShareUtils.putString("update_date", new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
                    ShareUtils.putInt("update_code", mAppVersionInfo.getNumber());
                    // The event is consumed, so in modes 2 and 3 the dialog stays open after the
                    // values are saved; only the close button dismisses it.
                    return true;
                } else if (mAppVersionInfo.getUpdateMode() == 3) {
                    ShareUtils.putInt("update_code", mAppVersionInfo.getNumber());
                    return true;
                }
                // Any other mode value falls through to default handling, so Back cancels the
                // dialog because cancelable was left unchanged.
                return false;
            }
        });

        // The inflated view is attached only after all views and listeners are wired.
        setContentView(view);

    }


}
