/*
 * Shows a device dashboard: three circular gauges for total, online and offline devices, plus
 * counters for alarm, fault, hidden-danger and on-duty figures. The data comes from an
 * asynchronous getDeviceSta request. That request is started by initData, by every onVisible and
 * by pull-to-refresh. Its callback hands the result bean to setData, which draws the views and
 * caches four counts in fields. onViewClicked reads those cached counts, so a tap opens a detail
 * screen, posts a tab-switch event or shows a short "none" message.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.home.MonitorStaActivity;
import com.valdario.firewall.activity.person.DutyPersonListActivity;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.MonitoringDeviceStaBean;
import com.valdario.firewall.events.HomeSwitchEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.MyCircleProgress;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.fragment_monitoring_data)
@Deprecated
public class MonitoringDataFragment extends BaseLazyFragment {

    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.device_total_cp)
    MyCircleProgress mDeviceTotalCp;
    @BindView(R.id.device_online_cp)
    MyCircleProgress mDeviceOnlineCp;
    @BindView(R.id.device_offline_cp)
    MyCircleProgress mDeviceOfflineCp;
    @BindView(R.id.alarm_device_counts)
    TextView mAlarmDeviceCounts;
    @BindView(R.id.fault_device_counts)
    TextView mFaultDeviceCounts;
    @BindView(R.id.hidden_danger_device_counts)
    TextView mHiddenDangerDeviceCounts;
    @BindView(R.id.device_duty_counts)
    TextView mDeviceDutyCounts;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.top_alarm_tv)
    TextView mTopAlarmTv;
    @BindView(R.id.top_fault_tv)
    TextView mTopFaultTv;
    @BindView(R.id.top_hidden_trouble_tv)
    TextView mTopHiddenTroubleTv;
    @BindView(R.id.alarm_little_red_dot)
    View mAlarmLittleRedDot;
    @BindView(R.id.fault_little_red_dot)
    View mFaultLittleRedDot;
    @BindView(R.id.hidden_trouble_little_dot)
    View mHiddenTroubleLittleDot;
    @BindView(R.id.alarm_device_rl)
    XUIRelativeLayout mAlarmDeviceRl;
    @BindView(R.id.fault_device_rl)
    XUIRelativeLayout mFaultDeviceRl;
    @BindView(R.id.hidden_danger_device_rl)
    XUIRelativeLayout mHiddenDangerDeviceRl;
    @BindView(R.id.device_duty_rl)
    XUIRelativeLayout mDeviceDutyRl;
    @BindView(R.id.alarm_list_rl)
    RelativeLayout mAlarmListRl;
    @BindView(R.id.fault_list_rl)
    RelativeLayout mFaultListRl;
    @BindView(R.id.hidden_trouble_list_rl)
    RelativeLayout mHiddenTroubleListRl;
    /**
     * Overwritten on each setCircleProgressSize call with the same stored screen width.
     */
    private int mScreenWidth;
    private boolean isSingleArea;
    /**
     * Cached by setData and read by onViewClicked; they start at 0, so before the first successful
     * response every click takes the message branch.
     */
    private int mAlarmDevice;
    private int mFaultdevice;
    private int mTotalrisk;
    private int mTotalOperator;
    private String mSingleAreaName;
    private String mSingleAreaId;

    @Override
    protected void initView(View view) {
        // The spacer gets the stored status-bar height so the content below it clears the status
        // bar; the cast assumes the parent is a LinearLayout and otherwise throws
        // ClassCastException.
        int height = ShareUtils.getInt("statusBarHeight");
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mTopView.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = height;
        mTopView.setLayoutParams(linearParams);

        setXui(mAlarmDeviceRl);
        setXui(mFaultDeviceRl);
        setXui(mHiddenDangerDeviceRl);
        setXui(mDeviceDutyRl);

        setCircleProgressSize(mDeviceTotalCp);
        setCircleProgressSize(mDeviceOnlineCp);
        setCircleProgressSize(mDeviceOfflineCp);
        // Only pull-to-refresh is used; load-more is switched off because the screen holds fixed
        // counters rather than a list.
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 动态设置圆形百分比控件大小
     *
     * @param circleProgress
     */
    private void setCircleProgressSize(MyCircleProgress circleProgress) {
        // Each gauge is a square one third of the stored screen width in pixels, e.g. 1080 px
        // gives 360 × 360; setR gets that side in dip, about 120 at density 3. As above, the
        // parent must be a LinearLayout.
        mScreenWidth = ShareUtils.getInt("screenWidth");
        int height = mScreenWidth / 3;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) circleProgress.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = height;
        linearParams.width = height;
        circleProgress.setLayoutParams(linearParams);

        circleProgress.setR(DisplayUtil.px2dip(mContext, height));
    }

    @Override
    protected void initData() {
        getDeviceSta();

    }

    /**
     * 获取设备统计
     */
    private void getDeviceSta() {
        // An empty stored areaId is sent as a null map value rather than as an empty string.
        Map<String, String> map = new HashMap<>();
        String areaId = ShareUtils.getString("areaId");

        if (areaId.isEmpty())
            map.put("areaId", null);
        else
            map.put("areaId", areaId);

        // enqueue returns at once; the callback runs later and may arrive after the view has been
        // unbound.
        ReqUtils.getService().getDeviceSta(map).enqueue(new Callback<EntityObject<MonitoringDeviceStaBean>>() {
            @Override
            public void onResponse(Call<EntityObject<MonitoringDeviceStaBean>> call, Response<EntityObject<MonitoringDeviceStaBean>> response) {
                try {
                    // Stopping the spinner first means it stops whatever the body holds; a null
                    // body or a null result then throws inside the try and ends in showException.
                    mRefreshLayout.finishRefresh();
                    EntityObject<MonitoringDeviceStaBean> body = response.body();
                    // A success code draws the real result. Code 9004 draws a freshly constructed
                    // bean, so the counters reset instead of keeping old numbers. Any other code
                    // leaves the last values on screen without a message.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        MonitoringDeviceStaBean entity = body.getResult();
                        setData(entity);
                    } else if (body.getCode() == 9004) {
                        setData(new MonitoringDeviceStaBean());
                    }

                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<MonitoringDeviceStaBean>> call, Throwable t) {
                // unbind sets mRefreshLayout to null, so this guard skips both the spinner call
                // and the error message once the bindings are cleared.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    showException();
                }
            }
        });
    }


    /**
     * Overwrites the counts that onViewClicked checks, then redraws every counter and gauge from
     * the bean.
     */
    private void setData(MonitoringDeviceStaBean entity) {
        mAlarmDevice = entity.getAlarmDevice();
        mFaultdevice = entity.getFaultdevice();
        mTotalrisk = entity.getTotalrisk();
        mTotalOperator = entity.getTotalOperator();

        // A non-zero count shows the red dot and raises its heading from 15 to 15.5 sp; zero hides
        // the dot and restores 15.
        mAlarmLittleRedDot.setVisibility(mAlarmDevice == 0 ? View.GONE : View.VISIBLE);
        mTopAlarmTv.setTextSize(mAlarmDevice == 0 ? 15 : 15.5f);
        mFaultLittleRedDot.setVisibility(mFaultdevice == 0 ? View.GONE : View.VISIBLE);
        mTopFaultTv.setTextSize(mFaultdevice == 0 ? 15 : 15.5f);
        mHiddenTroubleLittleDot.setVisibility(mTotalrisk == 0 ? View.GONE : View.VISIBLE);
        mTopHiddenTroubleTv.setTextSize(mTotalrisk == 0 ? 15 : 15.5f);

        // Appending "" turns the int into text; passing the bare int to setText would be read as a
        // string resource id.
        mAlarmDeviceCounts.setText(mAlarmDevice + "");
        mFaultDeviceCounts.setText(mFaultdevice + "");
        mHiddenDangerDeviceCounts.setText(mTotalrisk + "");
        mDeviceDutyCounts.setText(mTotalOperator + "");

        int totalDevice = entity.getTotalDevice();
        int onlineDevice = entity.getOnlineDevice();
        int offlineDevice = entity.getOfflineDevice();
        // Percentages use integer division and so truncate: 7 total with 5 online gives 500 / 7 =
        // 71. The zero branch avoids division by zero and draws all three gauges at 0, still
        // labelled with the raw counts.
        if (totalDevice != 0) {
            mDeviceTotalCp.setProgress(100, totalDevice + "");
            mDeviceOnlineCp.setProgress(onlineDevice * 100 / totalDevice, onlineDevice + "");
            mDeviceOfflineCp.setProgress(offlineDevice * 100 / totalDevice, offlineDevice + "");
        } else {
            mDeviceTotalCp.setProgress(0, totalDevice + "");
            mDeviceOnlineCp.setProgress(0, onlineDevice + "");
            mDeviceOfflineCp.setProgress(0, offlineDevice + "");
        }

    }

    /**
     * Refetches each time the fragment becomes visible, on top of the first load in initData.
     */
    @Override
    protected void onVisible() {
        getDeviceSta();
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh reuses the same request; the spinner is stopped inside the request's
        // callbacks.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDeviceSta();
            }
        });
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * The alarm, fault and hidden-danger categories each have a tile and a list row that share one
     * count check. The tile opens MonitorStaActivity with "position" 0, 1 or 2. The row posts a
     * HomeSwitchEvent carrying the same index. A zero cached count shows a message instead. The
     * on-duty tile opens DutyPersonListActivity without a bundle.
     */
    @OnClick({R.id.alarm_device_rl, R.id.alarm_list_rl, R.id.fault_device_rl, R.id.hidden_danger_device_rl, R.id.fault_list_rl, R
            .id.hidden_trouble_list_rl, R.id.device_duty_rl})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.alarm_device_rl:
                if (mAlarmDevice != 0) {
                    bundle = new Bundle();
                    bundle.putInt("position", 0);
                    skipActivity(MonitorStaActivity.class, bundle);
                } else
                    showInfo("暂无预警");
                break;
            case R.id.alarm_list_rl:
                if (mAlarmDevice != 0) {
                    EventBus.getDefault().post(new HomeSwitchEvent("MonitoringStaFragment", 0));

                } else
                    showInfo("暂无预警");
                break;
            case R.id.fault_device_rl:
                if (mFaultdevice != 0) {
                    bundle = new Bundle();
                    bundle.putInt("position", 1);
                    skipActivity(MonitorStaActivity.class, bundle);
                } else
                    showInfo("暂无故障");
                break;
            case R.id.fault_list_rl:
                if (mFaultdevice != 0) {
                    EventBus.getDefault().post(new HomeSwitchEvent("MonitoringStaFragment", 1));

                } else
                    showInfo("暂无故障");
                break;
            case R.id.hidden_danger_device_rl:
                if (mTotalrisk != 0) {
                    bundle = new Bundle();
                    bundle.putInt("position", 2);
                    skipActivity(MonitorStaActivity.class, bundle);
                } else
                    showInfo("暂无隐患");
                break;
            case R.id.hidden_trouble_list_rl:
                if (mTotalrisk != 0) {
                    EventBus.getDefault().post(new HomeSwitchEvent("MonitoringStaFragment", 2));
                } else showInfo("暂无隐患");
                break;
            case R.id.device_duty_rl:
                if (mTotalOperator != 0)
                    skipActivity(DutyPersonListActivity.class);
                else showInfo("暂无当班人员");
                break;
            default:
                break;
        }
    }

    /**
     * Gives the card a 4 dp corner radius and 4 dp shadow, converted to pixels for the current
     * density, with shadow alpha 0.5.
     */
    private void setXui(XUIRelativeLayout relativeLayout) {
        relativeLayout.setRadiusAndShadow(DisplayUtil.dp2px(getContext(), 4), DisplayUtil.dp2px(getContext(), 4), 0.5F);
    }

}
