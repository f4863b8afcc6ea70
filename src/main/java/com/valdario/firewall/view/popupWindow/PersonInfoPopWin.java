/*
 * Builds a small drop-down menu of six rows for a person entry and reports which row was tapped,
 * as an index, to a caller-supplied listener. The constructor inflates the layout, picks the
 * toggle row's icon and label from the user status, sizes the window and wires the row clicks.
 * showPopupWindow then toggles the menu open or closed under an anchor view.
 */
package com.valdario.firewall.view.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.utils.DisplayUtil;

public class PersonInfoPopWin extends PopupWindow {

    private View contentView;
    private LayoutInflater inflater;
    private LinearLayout mEditLl, mChangeLl, mDisableLl, mDeleteLl,mPwdLl,mPhoneLl;
    private Context mContext;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Zero selects the able icon and its label for the toggle row; any other value selects the
     * disable ones.
     */
    private int mUserStatus;
    private ImageView mDisableIv;
    private TextView mDisableTv;
    private View linePhone,linePwd;

    public PersonInfoPopWin(Context context, int userStatus) {
        this.mContext = context;
        this.mUserStatus = userStatus;
        // Order matters: initConfig and initEvent both use the views that initView looks up.
        initView();
        initConfig();
        initEvent();
    }

    private void initView(){
        inflater =LayoutInflater.from(mContext);
        contentView = inflater.inflate(R.layout.person_info_pop_win, null);

        mEditLl = contentView.findViewById(R.id.edit_ll);
        mChangeLl = contentView.findViewById(R.id.change_ll);
        mDisableLl = contentView.findViewById(R.id.disable_ll);
        mDeleteLl = contentView.findViewById(R.id.delete_ll);
        mPwdLl = contentView.findViewById(R.id.ll_pwd);
        mPhoneLl = contentView.findViewById(R.id.ll_phone);
        mDisableIv = contentView.findViewById(R.id.disable_iv);
        mDisableTv = contentView.findViewById(R.id.disable_tv);
        linePhone = contentView.findViewById(R.id.line_phone);
        linePwd = contentView.findViewById(R.id.line_pwd);
        if(mUserStatus==0){
            mDisableIv.setImageResource(R.drawable.person_info_able_icon);
            mDisableTv.setText("启用");
        }else {
            mDisableIv.setImageResource(R.drawable.person_info_disable_icon);
            mDisableTv.setText("禁用");
        }

    }

    private void initConfig(){

        DisplayUtil.getScreenSize(mContext);

        setContentView(contentView);
        // Width is fixed at 132dp; at a density of 2 that is 264 pixels.
        setWidth(DisplayUtil.dip2px(mContext,132));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Fully transparent background, so only the inflated layout is drawn.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

    }


    private void initEvent(){
        // Rows map to fixed ids 0 to 5 in this order. The listener is read when a row is clicked,
        // so it only needs to be set before the first click.
        mEditLl.setOnClickListener(v-> mOnMenuItemClickListener.onMenuClick(0));
        mChangeLl.setOnClickListener(v-> mOnMenuItemClickListener.onMenuClick(1));
        mDisableLl.setOnClickListener(v-> mOnMenuItemClickListener.onMenuClick(2));
        mDeleteLl.setOnClickListener(v-> mOnMenuItemClickListener.onMenuClick(3));
        mPwdLl.setOnClickListener(v-> mOnMenuItemClickListener.onMenuClick(4));
        mPhoneLl.setOnClickListener(v-> mOnMenuItemClickListener.onMenuClick(5));
    }

    /**
     * 显示popupWindow
     *
     */
    public void showPopupWindow(View parent) {
        // Calling this while the menu is open closes it. When opening, the x offset of -110dp is
        // converted to pixels, but the y offset of 20 is used as raw pixels.
        if (!this.isShowing()) {
            showAsDropDown(parent, -DisplayUtil.dip2px(mContext,110), 20);
        } else {
            this.dismiss();
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public interface OnMenuItemClickListener {

        void onMenuClick(int id);
    }

}
