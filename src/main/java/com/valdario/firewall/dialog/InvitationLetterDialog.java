/*
 * Shows an invitation with the inviter, the assigned area with its device count, and the assigned
 * role. Its sure and cancel buttons take their text, colour and listeners from the caller. Each
 * constructor forwards to RxDialog and runs initView, which only inflates the layout, finds the
 * views and disables closing on outside touch. No click listeners are set here, so the buttons do
 * nothing until setSureListener or setCancelListener is called. setData fills the three text lines
 * from a ReceiveInvitationEvent and overwrites them if called again.
 */
package com.valdario.firewall.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.events.ReceiveInvitationEvent;
import com.valdario.firewall.utils.YJRoleUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

public class InvitationLetterDialog extends RxDialog {
    private TextView mTvInvitor;
    private TextView mTvDutyArea;
    private TextView mTvRoleName;
    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvTitle;

    public InvitationLetterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public InvitationLetterDialog(Context context) {
        super(context);
        initView();
    }

    public InvitationLetterDialog(Activity context) {
        super(context);
        initView();
    }

    public InvitationLetterDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    public void setTitle(String strTitle) {
        mTvTitle.setText(strTitle);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public void setSure(String strSure) {
        mTvSure.setText(strSure);
    }

    /**
     * Only changes the text colour; setSure and setSureListener are separate.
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

    public void setSureListener(View.OnClickListener sureListener) {
        mTvSure.setOnClickListener(sureListener);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        mTvCancel.setOnClickListener(cancelListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_invitation_letter, null);

        mTvInvitor = view.findViewById(R.id.tv_invitor);
        mTvDutyArea = view.findViewById(R.id.tv_duty_area);
        mTvRoleName = view.findViewById(R.id.tv_role_name);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);

        setCanceledOnTouchOutside(false);

        setContentView(view);
    }

    /**
     * data must not be null. The area line joins name and count, so area A with 5 devices reads
     * 分配区域：A(5个). The role line depends only on YJRoleUtils.isAdmin for the role name: true gives
     * 管理员, and every other name gives 值班员.
     */
    public void setData(ReceiveInvitationEvent data) {
        mTvInvitor.setText("邀请人：" + data.getInvitor());
        mTvDutyArea.setText("分配区域：" + data.getDutyArea() + "(" + data.getDeviceNum() + "个)");

        if (YJRoleUtils.isAdmin(data.getRoleName())) {
            mTvRoleName.setText("分配角色：管理员");
        } else {
            mTvRoleName.setText("分配角色：值班员");
        }
    }
}
