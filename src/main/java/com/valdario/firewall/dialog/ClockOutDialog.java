/*
 * Shows a confirmation dialog with a selectable message, three counters and sure and cancel
 * buttons. Every constructor calls initView after super, so the view fields are set before any
 * setter runs. The caller fills the message and counters and attaches click listeners; nothing in
 * the class dismisses the dialog itself.
 */
package com.valdario.firewall.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

public class ClockOutDialog extends RxDialog {

    private TextView mTvContent;
    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mAlarmCounts,mBreakdownCounts,mHiddenDangerCounts;

    /**
     * Each of the four constructors forwards its arguments to RxDialog and then inflates the same
     * layout.
     */
    public ClockOutDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public ClockOutDialog(Context context) {
        super(context);
        initView();
    }

    public ClockOutDialog(Activity context) {
        super(context);
        initView();
    }

    public ClockOutDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    /**
     * Centres the message text, which otherwise keeps the gravity set by the layout.
     */
    public void setContentGravityCenter() {
        mTvContent.setGravity(Gravity.CENTER);
    }

    public TextView getContentView() {
        return mTvContent;
    }

    public void setSure(String strSure) {
        mTvSure.setText(strSure);
    }

    public void setSureRed () {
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
     * Replaces any earlier listener. The dialog stays open unless the listener dismisses it.
     */
    public void setSureListener(View.OnClickListener sureListener) {
        mTvSure.setOnClickListener(sureListener);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        mTvCancel.setOnClickListener(cancelListener);
    }

    public void setStatusCounts(int alarmCounts,int breakdownCounts,int hiddenDangerCounts){
        // Concatenating with "" turns the int into text. Calling TextView.setText(int) would
        // instead treat the number as a string resource id.
        mAlarmCounts.setText(""+alarmCounts);
        mBreakdownCounts.setText(""+breakdownCounts);
        mHiddenDangerCounts.setText(""+hiddenDangerCounts);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_clock_out, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvContent = view.findViewById(R.id.tv_content);
        mAlarmCounts = view.findViewById(R.id.alarm_counts);
        mBreakdownCounts = view.findViewById(R.id.breakdown_counts);
        mHiddenDangerCounts = view.findViewById(R.id.hidden_danger_counts);
        // Lets the user select and copy the message text.
        mTvContent.setTextIsSelectable(true);
        setContentView(view);
    }

}
