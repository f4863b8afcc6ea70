/*
 * Shows a host device's base information, taken from the Serializable "data" argument, and offers
 * navigation to the device and a call to its duty room. initView reads the arguments, and initData
 * copies the coordinates and phone number into fields and fills the text views. The click handler
 * uses those fields, so it depends on initData having run. A call goes through a confirm dialog
 * that shows the number before dialling.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HostDeviceDetailsBean;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.YJUtils;

/**
 * @desc : 消防主机基础信息
 */

@YJViewInject(contentViewId = R.layout.fragment_host_dev_base_info)
public class HostDevBaseInfoFragment extends BaseLazyFragment {
    @BindView(R.id.install_address)
    TextView mInstallAddress;
    @BindView(R.id.install_area)
    TextView mInstallArea;
    @BindView(R.id.install_time)
    TextView mInstallTime;
    @BindView(R.id.duty_room_num)
    TextView mDutyRoomNum;
    @BindView(R.id.go_to_navigation)
    RelativeLayout mGoToNavigation;
    @BindView(R.id.duty_room_num_rl)
    RelativeLayout mDutyRoomNumRl;
    private String mDeviceId;
    private String mPhoneNumber;
    private HostDeviceDetailsBean mDeviceDetailsBean;
    private double mLon;
    private double mLat;

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        mDeviceId = arguments.getString("deviceId");
        // The "data" argument must hold a HostDeviceDetailsBean, because setData reads from it
        // with no null check.
        mDeviceDetailsBean = (HostDeviceDetailsBean) arguments.getSerializable("data");
    }

    @Override
    protected void initData() {
        setData();
    }

    private void setData() {
        mLat = mDeviceDetailsBean.getLatitude();
        mLon = mDeviceDetailsBean.getLongitude();
        mPhoneNumber = mDeviceDetailsBean.getPhoneNumber();
        String phoneNumber = mDeviceDetailsBean.getPhoneNumber();
        // An empty phone number shows "暂无" in place of the number; the click handler checks the
        // same field before dialling.
        final boolean empty = phoneNumber.isEmpty();
        mDutyRoomNum.setText(empty ? "暂无" : phoneNumber);
        mInstallAddress.setText(mDeviceDetailsBean.getAddress());
        mInstallArea.setText(mDeviceDetailsBean.getCompanyAreaName());
        mInstallTime.setText(mDeviceDetailsBean.getInputTime());
    }

    @Override
    protected void initEvent() {

    }

    /**
     * One handler serves both rows, chosen by view id; both branches rely on fields that setData
     * filled.
     */
    @OnClick({R.id.go_to_navigation, R.id.duty_room_num_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Navigates to the stored latitude and longitude, passing an empty string as the id.
            case R.id.go_to_navigation:
                //导航到此
                YJUtils.handleQuickNavigation(mContext, mLat, mLon, "主机位置", "");
                break;
            case R.id.duty_room_num_rl:
                //点击拨号
                KLog.e("mPhoneNumber:" + mPhoneNumber);
                // An empty number shows a message and skips the dialog.
                if (mPhoneNumber.isEmpty()) {
                    showInfo("暂无值班室电话");
                    return;
                }
                handleCallDutyRoomNum();
                break;
        }
    }

    /**
     * 处理拨号回调
     */
    private void handleCallDutyRoomNum() {
        // Prepares mRxDialogSureCancel before the lines below configure its content, button text
        // and listeners.
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContentGravityCenter();
        mRxDialogSureCancel.getContentView().setText(mPhoneNumber);
        mRxDialogSureCancel.getSureView().setText("呼叫");
        mRxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dialling starts only from the confirm button, and the dialog closes after the
                // call request; cancel only closes it.
                Utils.callPhone(getActivity(), mPhoneNumber);
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.show();
    }

    /**
     * Nothing loads lazily; all shown data comes from the arguments.
     */
    @Override
    protected void lazyLoadData() {

    }
}
