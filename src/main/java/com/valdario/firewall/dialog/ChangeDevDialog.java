/*
 * Shows one device's details for confirmation, with a sure and a cancel button. Every constructor
 * calls initView after super, so all view fields exist before any setter or getter runs. The
 * caller fills the rows with setData, sets texts and click listeners on the buttons, and keeps the
 * dialog open or closes it from those listeners.
 */
package com.valdario.firewall.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.SweepDeviceBean;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.SignalView;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

public class ChangeDevDialog extends RxDialog{

    private ImageView mIvLogo;
    private TextView mTvTitle;
    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvDevNum;
    private TextView mTvDevName;
    private TextView mDeviceType;
    private SignalView mSignalView;
    private LittleCircleTextView mTvStatus;

    /**
     * Each of the four constructors forwards its arguments to RxDialog and then inflates the same
     * layout.
     */
    public ChangeDevDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public ChangeDevDialog(Context context) {
        super(context);
        initView();
    }

    public ChangeDevDialog(Activity context) {
        super(context);
        initView();
    }

    /**
     * Alpha and gravity are passed through to RxDialog unchanged.
     */
    public ChangeDevDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    public ImageView getLogoView() {
        return mIvLogo;
    }

    /**
     * Overloads rather than overrides Dialog.setTitle(CharSequence). A String argument resolves
     * here and writes into the layout's title view instead of the window title.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public void setSure(String strSure) {
        mTvSure.setText(strSure);
    }

    public void setSureRed () {
        // Changes only the text colour; the button's click behaviour is unchanged.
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
     * Replaces any earlier listener on the button. Nothing here dismisses the dialog, so the
     * listener must do so.
     */
    public void setSureListener(View.OnClickListener sureListener) {
        mTvSure.setOnClickListener(sureListener);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        mTvCancel.setOnClickListener(cancelListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_dev, null);
        mIvLogo = view.findViewById(R.id.iv_logo);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvDevNum = view.findViewById(R.id.tv_dev_num);
        mTvDevName = view.findViewById(R.id.tv_dev_name);
        mDeviceType = view.findViewById(R.id.device_type);
        mSignalView = view.findViewById(R.id.signal_view);
        mTvStatus = view.findViewById(R.id.tv_status);
        setContentView(view);
    }

    /**
     * Each row is filled from the bean. The IMEI gets a fixed prefix, and the numeric device type
     * is turned into display text by YJUtils. Signal and status are handed to the custom views to
     * render.
     */
    public void setData(SweepDeviceBean bean){
        mTvDevNum.setText("IMEI " + bean.getImei());
        mTvDevName.setText(bean.getName());
        mDeviceType.setText(YJUtils.getDeviceTypeText(bean.getDeviceType()));
        mSignalView.setSignal(bean.getSignal());
        mTvStatus.setDevStatus(bean.getStatus());
    }
}
