/*
 * Shows a device's installation details and emergency contacts and, for infrared smoke devices,
 * lets the user view and change three infrared monitoring settings. initView reads the device id
 * and a DeviceDetailsBean from the arguments, fills the install fields and photo grid, and, when
 * the device type code is "infraredsmoke", reveals the settings block and fetches the current
 * settings by IMEI; initData separately loads the contacts. Each bottom-sheet picker (time window,
 * relieve interval, sensitivity) writes its choice into pending fields, and setInfrared sends just
 * that one setting. On a successful reply the matching label is refreshed, and for interval and
 * sensitivity the saved code is updated too, so the next picker opens on the accepted value.
 */
package com.valdario.firewall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.adapter.CommonImgAdapter;
import com.valdario.firewall.adapter.EmerContactsAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.RtlGridLayoutManager;
import com.valdario.firewall.bean.DeviceDetailsBean;
import com.valdario.firewall.bean.EmerContactBean;
import com.valdario.firewall.bean.InfraredSettingBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.CommonCenterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.fragment_dev_details_base_info)
public class DevDetailsBaseInfoFragment extends BaseLazyFragment{

    @BindView(R.id.install_area)
    TextView mInstallArea;
    @BindView(R.id.install_address)
    TextView mInstallAddress;
    @BindView(R.id.emer_contacts)
    TextView mEmerContacts;
    @BindView(R.id.emer_contacts_rl)
    RelativeLayout mEmerContactsRl;
    @BindView(R.id.install_time)
    TextView mInstallTime;
    @BindView(R.id.install_pic_rv)
    RecyclerView mInstallPicRv;
    @BindView(R.id.go_to_navigation)
    RelativeLayout mGoToNavigation;
    @BindView(R.id.ll_Infrared_monitor_setting)
    LinearLayout mLlInfraredMonitorSetting;
    @BindView(R.id.tv_infrared_time)
    TextView mTvInfraredTime;
    @BindView(R.id.rl_infrared_time)
    RelativeLayout mRlInfraredTime;
    @BindView(R.id.tv_relieve_interval)
    TextView mTvRelieveInterval;
    @BindView(R.id.rl_relieve_interval)
    RelativeLayout mRlRelieveInterval;
    @BindView(R.id.tv_infrared_sensitivity)
    TextView mTvInfraredSensitivity;
    @BindView(R.id.rl_infrared_sensitivity)
    RelativeLayout mRlInfraredSensitivity;

    /**
     * Device id from the arguments; getTenantList sends it as "eventId" with "type" set to
     * "deviceId".
     */
    private String mDeviceId;
    private DeviceDetailsBean mDeviceDetailsBean;
    private List<String> mInstallPicList;
    private CommonImgAdapter mCommonImgAdapter;
    private List<EmerContactBean> mContactList;
    /**
     * Install coordinates copied in setData and handed to the quick navigation on the
     * go_to_navigation row.
     */
    private double mLat;
    private double mLon;
    /**
     * Set only for infrared smoke devices; setInfrared and getInfraredSmokeSetting send it as the
     * "imei" key.
     */
    private String mDeviceImei;
    private InfraredSettingBean mInfraredSettingBean;
    /**
     * Request code that onActivityResult answers by fetching the infrared settings again when the
     * result is RESULT_OK.
     */
    private static final int REQUEST_FOR_SET_INFRARED = 100;
    /**
     * Which end the time wheels edit: 0 for the start time, 1 for the end time.
     */
    private int step;
    /**
     * Saved interval and sensitivity codes; they fall back to "01" when the server returns null
     * and decide the position each picker opens on.
     */
    private String mInterval="01";
    private String mSensitivity="01";
    /**
     * Hour and minute parts of the window being edited; showSelectTime reloads them from the saved
     * "HH:mm" strings on each open.
     */
    private String mStartHour ="00" ;
    private String mStartMinute="00" ;
    private String mEndHour = "00";
    private String mEndMinute = "00";
    /**
     * Saved window ends as "HH:mm"; each must contain a colon, since showSelectTime and
     * setInfraredData read split(":")[1].
     */
    private String mStartSelectTime ="00:00" ;
    private String mEndSelectTime = "00:00";
    /**
     * Pending interval code from the wheel; showSelectRelieveInterval resets it to mInterval on
     * each open.
     */
    private String mSelectRelieveInterval ="01" ;
    private int mSelectRelieveIntervalPosition;
    /**
     * Pending sensitivity position and code; showSelectSensitivity resets the code to mSensitivity
     * on each open.
     */
    private int mSelectSensitivityPosition = 0;
    private String mSelectSensitivity = "01";

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Contacts are queried with mDeviceId, which initView reads from the arguments.
        getTenantList();
    }

    /**
     * Fetches the emergency contacts and caches them in mContactList, which the contacts row click
     * reads. The label shows a placeholder when there are none, the single name for one, and
     * otherwise the count plus the first name, e.g. three contacts whose first is "A" give "3人 |
     * A".
     */
    public void getTenantList() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "deviceId");
        map.put("eventId", mDeviceId);
        ReqUtils.getService().getTenantList(map).enqueue(new Callback<EntityObject<List<EmerContactBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EmerContactBean>>> call, Response<EntityObject<List<EmerContactBean>>> response) {
                // A null body makes getCode throw, and the catch then leaves the label as it was.
                try {
                    EntityObject<List<EmerContactBean>> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mContactList = entityObject.getResult();
                        if (mContactList == null || mContactList.size() == 0) {
                            mEmerContacts.setText("暂无紧急联系人");
                        } else if (mContactList.size() == 1) {
                            mEmerContacts.setText(mContactList.get(0).getName());
                        } else {
                            mEmerContacts.setText(mContactList.
                                    size() + "人 | " + mContactList.get(0).getName());
                        }
                    } else if (code == 9004) {
                        // Reply code 9004 is also shown as no contacts; mContactList is not
                        // touched, so a tap still finds it null or empty unless an earlier call
                        // filled it.
                        mEmerContacts.setText("暂无紧急联系人");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<EmerContactBean>>> call, Throwable t) {
                // Network errors go to the base class's showException; the label keeps its layout
                // text.
                showException();
            }
        });
    }

    @Override
    protected void initView(View view) {
        // The arguments must carry "deviceId" and a Serializable DeviceDetailsBean under "data";
        // with no arguments at all, getString throws.
        Bundle arguments = getArguments();
        mDeviceId = arguments.getString("deviceId");
        mDeviceDetailsBean =(DeviceDetailsBean) arguments.getSerializable("data");
        // The grid and its list are built before setData, because setData appends the install
        // images to mInstallPicList and notifies mCommonImgAdapter.
        initInstallPicRv();
        setData();
    }

    private void initInstallPicRv() {
        // Three-column grid using the project's RtlGridLayoutManager.
        mInstallPicRv.setLayoutManager(new RtlGridLayoutManager(mContext, 3));
        mCommonImgAdapter = new CommonImgAdapter(mContext);
        mInstallPicList = new ArrayList<>();
        mCommonImgAdapter.setData(mInstallPicList);
        mCommonImgAdapter.setOnItemClickListener(new CommonImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {//调整顺序
                // The preview gets the pictures in reverse, so the tapped index is mirrored: with
                // 4 pictures, tapping position 1 gives items 3 and opens index 2 of the reversed
                // list, which is the same picture.
                int items = mInstallPicList.size() - 1;
                List<String> pics = new ArrayList<>();
                for (int i = mInstallPicList.size() - 1; i >= 0; i--) {
                    pics.add(mInstallPicList.get(i));
                }
                PreviewMediaActivity.statAct(mContext, 1, pics, items - position);
            }
        });
        mInstallPicRv.setAdapter(mCommonImgAdapter);
    }

    @Override
    protected void lazyLoadData() {
    }

    private void setData() {
        // Install info feeds the text fields and the coordinates; device info decides whether the
        // infrared block is shown.
        DeviceDetailsBean.DeviceInfoBean deviceInfoBean = mDeviceDetailsBean.getDeviceInfo();
        DeviceDetailsBean.InstallInfoBean installInfoBean = mDeviceDetailsBean.getInstallInfo();
        mDeviceDetailsBean.getDeviceBaseInfo();
        mLat = installInfoBean.getLat();
        mLon = installInfoBean.getLon();
        // A non-null install address is put on its own line above the area, e.g. address "X" and
        // area "Y" give "X\nY"; a null address leaves only the area.
        String string = installInfoBean.getInstallAddress() == null?"":installInfoBean.getInstallAddress() + "\n";
        mInstallArea.setText(string+installInfoBean.getInstallArea());
        mInstallAddress.setText(installInfoBean.getDetailAddress());
        // Keeps the part before the first space and swaps dashes for slashes, so "YYYY-MM-DD
        // hh:mm:ss" shows as "YYYY/MM/DD"; a null install time would throw here.
        mInstallTime.setText(installInfoBean.getInstallAt().split(" ")[0].replace("-", "/"));
        // Images are appended to the list the adapter was given, then the grid is redrawn.
        mInstallPicList.addAll(installInfoBean.getImages());
        mCommonImgAdapter.notifyDataSetChanged();
        // The type match ignores case; only infrared smoke devices get the settings block, an IMEI
        // and a settings fetch.
        if ("infraredsmoke".equalsIgnoreCase(deviceInfoBean.getDeviceTypeCode())) {
            mLlInfraredMonitorSetting.setVisibility(View.VISIBLE);
            mDeviceImei = deviceInfoBean.getImei();
            getInfraredSmokeSetting();
        }
    }

    @OnClick({R.id.emer_contacts_rl, R.id.go_to_navigation,
            R.id.rl_infrared_time,R.id.rl_relieve_interval,R.id.rl_infrared_sensitivity})
    public void onViewClicked(View view) {
        // Dispatches the five clickable rows bound in the @OnClick list.
        switch (view.getId()) {
            case R.id.emer_contacts_rl:
                // Uses the cached list from getTenantList; before that reply arrives the list is
                // null and the "no contacts" message is shown.
                if (mContactList == null || mContactList.size() == 0) {
                    showInfo("暂无紧急联系人");
                } else if (mContactList.size() == 1) {
                    handleCallSingleContact(mContactList);
                } else {
                    handleCallMultiContact(mContactList);
                }
                break;
            case R.id.go_to_navigation:
                // Starts navigation to the stored install coordinates, labelled as the device
                // location.
                YJUtils.handleQuickNavigation(mContext, mLat, mLon, "设备位置", "");
                break;
            case R.id.rl_infrared_time:
                showSelectTime();
                break;
            case R.id.rl_relieve_interval:
                showSelectRelieveInterval();
                break;
            case R.id.rl_infrared_sensitivity:
                showSelectInfraredSensitivity();
                break;
        }
    }

    /**
     * Fetches the current infrared settings by IMEI, stores the result and renders it; also called
     * again from onActivityResult.
     */
    private void getInfraredSmokeSetting(){
        Map<String, String> map = new HashMap<>();
        map.put("imei",mDeviceImei);
        ReqUtils.getService().getDeviceSettingInfo(map).enqueue(new Callback<EntityObject<InfraredSettingBean>>() {
            @Override
            public void onResponse(Call<EntityObject<InfraredSettingBean>> call, Response<EntityObject<InfraredSettingBean>> response) {
                try {
                    EntityObject<InfraredSettingBean> entityObject = response.body();
                    boolean isSuccess = CodeUtils.isSuccess(entityObject.getCode());
                    if (isSuccess) {
                        // Only a success code updates the fields; a null body throws into the
                        // empty catch and nothing changes.
                        mInfraredSettingBean = entityObject.getResult();
                        setInfraredData(mInfraredSettingBean);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<InfraredSettingBean>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Copies the server settings into the saved fields and labels. Null interval or sensitivity
     * codes become "01" in the saved fields, but their labels are left alone. The time label reads
     * "暂未设置" (not set yet) when either end is missing, and otherwise "start~end".
     */
    private void setInfraredData(InfraredSettingBean infraredSettingBean) {
        String beginTime = infraredSettingBean.getStartTime();
        String endTime = infraredSettingBean.getEndTime();
        String interval = infraredSettingBean.getInterval();
        mInterval = interval == null?"01":interval;
        String sensitivity = infraredSettingBean.getSensitivity();
        mSensitivity = sensitivity == null?"01":sensitivity;
        if (beginTime== null||endTime== null){
            mTvInfraredTime.setText("暂未设置");
        }else {
            mTvInfraredTime.setText(beginTime + '~' + endTime);
        }
        //开始时间
        beginTime = beginTime == null?"00:00":beginTime;
        mStartSelectTime = beginTime;
        //结束时间
        endTime = endTime == null?"00:00":endTime;
        mEndSelectTime = endTime;

        String[] beginTimes = beginTime .split(":");
        //开始小时
        mStartHour = beginTimes[0];
        //开始分钟
        mStartMinute = beginTimes[1];
        String[] endTimes = mEndSelectTime .split(":");
        //结束小时
        mEndHour = endTimes[0];
        //结束分钟
        mEndMinute = endTimes[1];
        // The raw server values are passed, so a null code leaves its label as it was.
        setIntervalTv(interval);
        setSensitivityTv(sensitivity);
    }

    /**
     * Maps sensitivity codes "01", "02", "03" to high, medium and low. The argument is only
     * checked for null while the switch reads mSensitivity, so callers must set mSensitivity to
     * the same code first; any other code leaves the label as it was.
     */
    private void setSensitivityTv(String sensitivity) {
        if (sensitivity !=null){
            switch (mSensitivity) {
                case "01"://高
                    mTvInfraredSensitivity.setText("高");
                    break;
                case "02"://中
                    mTvInfraredSensitivity.setText("中");
                    break;
                case "03"://低
                    mTvInfraredSensitivity.setText("低");
                    break;
            }
        }
    }

    /**
     * Maps interval codes "01" to "05" onto 1, 5, 10, 30 and 60 minutes; a null or other code
     * leaves the label as it was.
     */
    private void setIntervalTv(String interval) {
        if (interval !=null){
            switch (interval) {
                case "01"://一分钟
                    mTvRelieveInterval.setText("1分钟");
                    break;
                case "02"://五分钟
                    mTvRelieveInterval.setText("5分钟");
                    break;
                case "03"://十分钟
                    mTvRelieveInterval.setText("10分钟");
                    break;
                case "04"://三十分钟
                    mTvRelieveInterval.setText("30分钟");
                    break;
                case "05"://六十分钟
                    mTvRelieveInterval.setText("60分钟");
                    break;
            }
        }
    }

    /**
     * For a single contact, shows the base class's sure/cancel dialog with the phone number and a
     * "呼叫" (call) button that dials and then closes.
     */
    private void handleCallSingleContact(List<EmerContactBean> contactList) {
        // mRxDialogSureCancel is set up by this base-class call and used at once below, so this
        // call must come first.
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContentGravityCenter();
        String phone = contactList.get(0).getPhone();
        mRxDialogSureCancel.getContentView().setText(phone);
        mRxDialogSureCancel.getSureView().setText("呼叫");
        mRxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.callPhone(getActivity(),phone);
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.show();
    }

    /**
     * For several contacts, shows a centred dialog with the count ("N位") and a list; tapping a row
     * dials that contact, and the dialog stays open until its close area is tapped.
     */
    private void handleCallMultiContact(List<EmerContactBean> contactList) {
        new CommonCenterDialog(mContext, R.layout.dialog_emer_contact) {
            @Override
            protected void initViewAndEvent(View view) {
                RelativeLayout closeDialog = (RelativeLayout)view.findViewById(R.id.close_dialog);
                TextView counts = (TextView)view.findViewById(R.id.contact_counts);
                counts.setText(contactList.size() + "位");
                RecyclerView rv = (RecyclerView)view.findViewById(R.id.contacts_rv);
                rv.setLayoutManager(
                        new LinearLayoutManager(DevDetailsBaseInfoFragment.this.mContext));
                EmerContactsAdapter contactsAdapter = new EmerContactsAdapter(DevDetailsBaseInfoFragment.this.mContext);
                contactsAdapter.setData(contactList);
                rv.setAdapter(contactsAdapter);
                contactsAdapter.setOnItemClickListener(new EmerContactsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        EmerContactBean emerContactBean = contactList.get(position);
                        Utils.callPhone(getActivity(),emerContactBean.getPhone());
                    }
                });
                closeDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with REQUEST_FOR_SET_INFRARED reloads the settings; any other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FOR_SET_INFRARED:
                    getInfraredSmokeSetting();
                    break;
            }
        }
    }

    /**
     * Opens the two-wheel picker for the monitoring window. step is reset to 0 so the wheels begin
     * on the start time, and the hour and minute fields are reloaded from the saved strings,
     * dropping edits from a dialog that was cancelled.
     */
    private void showSelectTime() {
        step = 0;
        String[] startParts = mStartSelectTime.split(":");
        mStartHour = startParts[0];
        mStartMinute = startParts[1];
        String[] endParts = mEndSelectTime.split(":");
        mEndHour = endParts[0];
        mEndMinute = endParts[1];
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.infrared_time_select_dialog, null);
        WheelView hourView = (WheelView) contentView.findViewById(R.id.wv_hour);
        WheelView minuteView = (WheelView) contentView.findViewById(R.id.wv_minute);
        LinearLayout beginTimeLayout = (LinearLayout) contentView.findViewById(R.id.ll_begin_time);
        LinearLayout endTimeLayout = (LinearLayout) contentView.findViewById(R.id.ll_end_time);
        final TextView beginTimeStr = (TextView) contentView.findViewById(R.id.tv_begin_time_str);
        final TextView beginTime = (TextView) contentView.findViewById(R.id.tv_begin_time);
        final TextView endTimeStr = (TextView) contentView.findViewById(R.id.tv_end_time_str);
        final TextView endTime = (TextView) contentView.findViewById(R.id.tv_end_time);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);

        hourView.setCyclic(false);
        minuteView.setCyclic(false);
        hourView.setDividerColor(Color.parseColor("#ECECEC"));
        minuteView.setDividerColor(Color.parseColor("#ECECEC"));
        final List<String> hourList = new ArrayList<>();
        final List<String> minuteList = new ArrayList<>();

        // Hour entries are built from 0 to 23 and minute entries from 0 to 59 through
        // YJUtils.doubleDateNumber; getListPosition compares by integer value when finding a time
        // on these lists.
        for (int i = 0; i <= 23; i++) {
            String v="" + i;
            hourList.add(YJUtils.doubleDateNumber(v));
        }
        for (int i = 0; i <=59; i++) {
            String v="" + i;
            minuteList.add(YJUtils.doubleDateNumber(v));
        }
        // The two labels hold the values being edited, and the sure button reads them back.
        beginTime.setText(mStartSelectTime);
        endTime.setText(mEndSelectTime);

        // Tapping the begin area switches the wheels to the start time: it highlights that side,
        // greys the other and moves both wheels to the time shown.
        beginTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 0;
                beginTimeStr.setTextColor(Color.parseColor("#3b7ded"));
                beginTime.setTextColor(Color.parseColor("#333333"));
                endTimeStr.setTextColor(Color.parseColor("#CECECE"));
                endTime.setTextColor(Color.parseColor("#CECECE"));
                String timeStr = beginTime.getText().toString().trim();
                String[] timeArr = timeStr.split(":");
                hourView.setCurrentItem(getListPosition(timeArr[0], hourList));
                minuteView.setCurrentItem(getListPosition(timeArr[1], minuteList));
            }
        });
        // Same as the begin area, but for the end time with step set to 1.
        endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 1;
                endTimeStr.setTextColor(Color.parseColor("#3b7ded"));
                endTime.setTextColor(Color.parseColor("#333333"));
                beginTimeStr.setTextColor(Color.parseColor("#CECECE"));
                beginTime.setTextColor(Color.parseColor("#CECECE"));
                String timeStr = endTime.getText().toString().trim();
                String[] timeArr = timeStr.split(":");
                hourView.setCurrentItem(getListPosition(timeArr[0], hourList));
                minuteView.setCurrentItem(getListPosition(timeArr[1], minuteList));
            }
        });
        hourView.setAdapter(new ArrayWheelAdapter<>(hourList));
        // Both wheels first point at the start time, matching step 0.
        hourView.setCurrentItem(getListPosition(mStartSelectTime.split(":")[0], hourList));
        hourView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only the end picked by step changes, and its label is rebuilt from both parts,
                // e.g. with step 1 and end minute "45", picking hour index 9 sets the end label to
                // hourList.get(9) + ":45".
                if (step == 0) {
                    mStartHour = hourList.get(index);
                    beginTime.setText(mStartHour + ":" + mStartMinute);
                } else {
                    mEndHour = hourList.get(index);
                    endTime.setText(mEndHour + ":" + mEndMinute);
                }
            }
        });
        minuteView.setAdapter(new ArrayWheelAdapter<>(minuteList));
        minuteView.setCurrentItem(getListPosition(mStartSelectTime.split(":")[1], minuteList));
        minuteView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Same pattern as the hour wheel, for the minute part of the chosen end.
                KLog.e("onItemSelected");
                if (step == 0) {
                    mStartMinute = minuteList.get(index);
                    beginTime.setText(mStartHour + ":" + mStartMinute);
                } else {
                    mEndMinute = minuteList.get(index);
                    endTime.setText(mEndHour + ":" + mEndMinute);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels are copied into the saved strings before the request, because
                // setInfrared reads mStartSelectTime and mEndSelectTime for the startTime and
                // endTime keys.
                String s = beginTime.getText().toString().trim();
                String e = endTime.getText().toString().trim();
                mStartSelectTime = s;
                mEndSelectTime = e;
                setInfrared(0);
            }
        });
        showBottomDialog(contentView);
    }

    //提交红外设置：0检测时间段，1解除间隔，2灵敏度
    private void setInfrared(int type){
        // Builds a request holding the IMEI plus only the fields for the given type, so each
        // picker changes one setting.
        Map<String, String> map = new HashMap<>();
        map.put("imei",mDeviceImei);
        switch (type){
            case 0:
                map.put("startTime", mStartSelectTime);
                map.put("endTime", mEndSelectTime);
                break;
            case 1:
                KLog.e("mSelectRelieveInterval:" + mSelectRelieveInterval);
                // Sends the value last reported by the wheel listener. Without a scroll, this is
                // the saved interval the dialog opened with.
                map.put("interval",mSelectRelieveInterval);
                break;
            case 2:
                // Sends the code the sensitivity wheel last reported, or the saved one when the
                // wheel was not moved.
                KLog.e("mSensitivity:" + mSelectSensitivity);
                map.put("sensitivity",mSelectSensitivity);
                break;
        }
        // The loading state is cleared by showLoadSuccess on any reply; the failure path calls
        // showException only.
        showLoading();
        ReqUtils.getService().infraredDeviceSetting(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    // A success code closes the sheet and refreshes just the setting of this type;
                    // any other code shows "设置失败" (failed), closes the sheet and keeps the saved
                    // interval and sensitivity.
                    boolean isSuccess = CodeUtils.isSuccess(response.body().getCode());
                    if (isSuccess) {
                        showInfo("设置成功");
                        dismissBottomDialog();
                        switch (type){
                            case 0:
                                // The saved strings were set before sending, so here only the
                                // label changes.
                                mTvInfraredTime.setText(mStartSelectTime + '~' + mEndSelectTime);
                                break;
                            case 1:
                                // The saved code is updated before the label, because the next
                                // picker opening and setSensitivityTv read the saved fields.
                                mInterval = mSelectRelieveInterval;
                                setIntervalTv(mSelectRelieveInterval);
                                break;
                            case 2:
                                mSensitivity = mSelectSensitivity;
                                setSensitivityTv(mSelectSensitivity);
                                break;
                        }
                    } else {
                        showError("设置失败");
                        dismissBottomDialog();
                    }
                } catch (Exception e) {
                    // Exceptions such as a null body are only logged, and the sheet stays open.
                    KLog.e(e.getMessage()+e.getCause());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });

    }

    /**
     * Finds the index whose entry equals s as an integer, so "8" and "08" match the same entry;
     * the last match wins, and text that is not a number throws NumberFormatException.
     */
    private int getListPosition(String s, List<String> list) {
        int temp = Integer.parseInt(s);
        int r = 100;
        for (int i = 0; i < list.size(); i++) {
            if (Integer.parseInt(list.get(i)) == temp) {
                r = i;
            }
        }
        return r;
    }

    /**
     * Interval picker: the five labels are in the same order as codes "01" to "05", so the wheel
     * index and the code map one to one.
     */
    private void showSelectRelieveInterval() {
        final List<String> intervalList = new ArrayList<>();
        intervalList.add("1分钟");
        intervalList.add("5分钟");
        intervalList.add("10分钟");
        intervalList.add("30分钟");
        intervalList.add("60分钟");
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.select_relieve_interval_dialog, null);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);
        final WheelView wheelView = (WheelView) contentView.findViewById(R.id.wv);
        wheelView.setTextSize(20);
        wheelView.setDividerColor(Color.parseColor("#e5e5e5"));
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(intervalList));
        // Positions the wheel on the saved code; an unknown code keeps the position left from the
        // previous opening.
        switch (mInterval) {
            case "01"://一分钟
                mSelectRelieveIntervalPosition = 0;
                break;
            case "02"://五分钟
                mSelectRelieveIntervalPosition = 1;
                break;
            case "03"://十分钟
                mSelectRelieveIntervalPosition = 2;
                break;
            case "04"://三十分钟
                mSelectRelieveIntervalPosition = 3;
                break;
            case "05"://六十分钟
                mSelectRelieveIntervalPosition = 4;
                break;
        }
        wheelView.setCurrentItem(mSelectRelieveIntervalPosition);
        // Resets the pending code so that sure without scrolling resends the saved value.
        mSelectRelieveInterval = mInterval;
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Turns the wheel index into its code, e.g. index 2 (10 minutes) gives "03".
                mSelectRelieveIntervalPosition = index;
                switch (index) {
                    case 0://一分钟
                        mSelectRelieveInterval = "01";
                        break;
                    case 1://五分钟
                        mSelectRelieveInterval = "02";
                        break;
                    case 2://十分钟
                        mSelectRelieveInterval = "03";
                        break;
                    case 3://三十分钟
                        mSelectRelieveInterval = "04";
                        break;
                    case 4://六十分钟
                        mSelectRelieveInterval = "05";
                        break;
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInfrared(1);
            }
        });
        showBottomDialog(contentView);
    }
    /**
     * Sensitivity picker: reuses the interval dialog layout with a new title, and its three labels
     * match codes "01" to "03" in order.
     */
    private void showSelectInfraredSensitivity() {
        final List<String> sensitivityList = new ArrayList<>();
        sensitivityList.add("高");
        sensitivityList.add("中");
        sensitivityList.add("低");
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.select_relieve_interval_dialog, null);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);
        TextView titleTv = (TextView) contentView.findViewById(R.id.title);
        titleTv.setText("选择灵敏度");
        final WheelView wheelView = (WheelView) contentView.findViewById(R.id.wv);
        wheelView.setTextSize(20);
        wheelView.setDividerColor(Color.parseColor("#e5e5e5"));
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(sensitivityList));
        // An unknown saved code keeps the position left from the previous opening.
        switch (mSensitivity) {
            case "01"://高
                mSelectSensitivityPosition = 0;
                break;
            case "02"://中
                mSelectSensitivityPosition = 1;
                break;
            case "03"://低
                mSelectSensitivityPosition = 2;
                break;
        }
        wheelView.setCurrentItem(mSelectSensitivityPosition);
        // Resets the pending code so that sure without scrolling resends the saved sensitivity.
        mSelectSensitivity = mSensitivity;
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mSelectSensitivityPosition = index;
                // Index 0, 1 or 2 becomes code "01", "02" or "03"; setInfrared(2) sends this code.
                switch (index) {
                    case 0://高
                        mSelectSensitivity = "01";
                        break;
                    case 1://中
                        mSelectSensitivity = "02";
                        break;
                    case 2://低
                        mSelectSensitivity = "03";
                        break;
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInfrared(2);
            }
        });
        showBottomDialog(contentView);
    }
}
