/*
 * Shows three tabbed pages in a pager, each tab with its own dot marker, and refreshes those
 * markers from a device-statistics request. initView builds the pages and tabs and may jump to a
 * requested page. onVisible, onResume and initData each call getDeviceSta, whose callback passes
 * the counts to setData, which shows or hides one dot per page. The last counts received are kept
 * in fields.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.MonitoringDeviceStaBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 预警、故障、隐患
 *
 */
@Deprecated
@YJViewInject(contentViewId = R.layout.fragment_monitoring_sta)
public class MonitoringStaFragment extends BaseLazyFragment {

    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.alarm_little_red_dot)
    View mAlarmLittleRedDot;
    @BindView(R.id.fault_little_red_dot)
    View mFaultLittleRedDot;
    @BindView(R.id.hidden_trouble_little_dot)
    View mHiddenTroubleLittleDot;

    private BaseFmAdapter mAdapter;
    private List<String> mTabTitles;
    private List<Fragment> mPageList;
    private Bundle mBundle;
    private int mPosition;

    @Override
    protected void onVisible() {
        mBundle = getArguments();
        changePosition();
        getDeviceSta();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDeviceSta();
    }

    /**
     * Moves the pager only when the arguments carry isChangePosition set to true. The page index
     * comes from "position", which Bundle.getInt reads as 0 when absent. It reads mBundle, so the
     * arguments must be stored there first. initView calls it after setAdapter so that the index
     * refers to one of the three pages.
     */
    public void changePosition() {
        if (mBundle.getBoolean("isChangePosition", false)) {
            mVp.setCurrentItem(mBundle.getInt("position"));
        }
    }

    @Override
    protected void initView(View v) {
        mBundle = getArguments();
        // The title list and the page list run in parallel: index 0, 1 and 2 of each describe the
        // same tab, and the three dots in setData follow the same order.
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mTabTitles.add("预警");
        mTabTitles.add("故障");
        mTabTitles.add("隐患");
        mPageList.add(new MonitoringAlarmFragment());                //预警
        mPageList.add(new MonitoringBreakdownFragment());            //故障
        mPageList.add(new MonitoringHiddenDangerFragment());         //隐患

        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        mAdapter = new BaseFmAdapter(getChildFragmentManager(), mPageList, mTabTitles);

        mVp.setAdapter(mAdapter);

        // The tab bar is linked after the adapter is set, so its tabs follow the adapter's pages
        // and titles.
        mTb.setupWithViewPager(mVp);
        changePosition();
    }

    @Override
    protected void initData() {
        getDeviceSta();
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Builds the query from the stored areaId and sends an empty stored value as a null entry. The
     * request runs asynchronously and its result is applied in the callback.
     */
    private void getDeviceSta() {
        Map<String, String> map = new HashMap<>();
        String areaId = ShareUtils.getString("areaId");
        if (areaId.isEmpty()) {
            map.put("areaId", null);
        } else {
            map.put("areaId", areaId);
        }

        ReqUtils.getService().getDeviceSta(map).enqueue(new Callback<EntityObject<MonitoringDeviceStaBean>>() {
            @Override
            public void onResponse(Call<EntityObject<MonitoringDeviceStaBean>> call, Response<EntityObject<MonitoringDeviceStaBean>> response) {
                try {
                    EntityObject<MonitoringDeviceStaBean> listEntityObject = response.body();
                    // A success code applies the returned counts. Code 9004 applies a freshly
                    // constructed bean, so the dots follow that bean's default counts. Any other
                    // code leaves the dots as they were. A null body throws inside the try and
                    // ends in showException.
                    if (CodeUtils.isSuccess(listEntityObject.getCode())) {
                        MonitoringDeviceStaBean result = listEntityObject.getResult();
                        setData(result);
                    } else if(listEntityObject.getCode() == 9004){
                        setData(new MonitoringDeviceStaBean());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            // Network failures are ignored, so the dots keep their last state.
            @Override
            public void onFailure(Call<EntityObject<MonitoringDeviceStaBean>> call, Throwable t) {

            }
        });
    }

    private int mAlarmDevice;
    private int mFaultdevice;
    private int mTotalrisk;

    /**
     * A count of zero hides its dot and any other value shows it. For example, counts of 3, 0 and
     * 2 show the first and third dots and hide the second.
     */
    private void setData(MonitoringDeviceStaBean result) {
        mAlarmDevice = result.getAlarmDevice();
        mFaultdevice = result.getFaultdevice();
        mTotalrisk = result.getTotalrisk();
        mAlarmLittleRedDot.setVisibility(mAlarmDevice == 0 ? View.GONE : View.VISIBLE);
        mFaultLittleRedDot.setVisibility(mFaultdevice == 0 ? View.GONE : View.VISIBLE);
        mHiddenTroubleLittleDot.setVisibility(mTotalrisk == 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void lazyLoadData() {

    }
}
