/*
 * Hosts three tabs for warnings, faults and hidden dangers, each backed by its own monitoring
 * fragment in a ViewPager linked to an XTabLayout. It opens on the tab index passed in the
 * "position" extra. Device status counts for the stored areaId are fetched through the Retrofit
 * service in initData and again on every onResume. setData shows a red dot over each tab whose
 * count is nonzero, and the back button closes the activity.
 */
package com.valdario.firewall.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.MonitoringDeviceStaBean;
import com.valdario.firewall.fragment.MonitoringAlarmFragment;
import com.valdario.firewall.fragment.MonitoringBreakdownFragment;
import com.valdario.firewall.fragment.MonitoringHiddenDangerFragment;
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

@Deprecated
@YJViewInject(contentViewId = R.layout.activity_monitor_sta)
public class MonitorStaActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    /**
     * Pages and titles are index-aligned: 0 is warnings, 1 faults and 2 hidden dangers, and the
     * position extra picks among these indexes.
     */
    private List<Fragment> mPageList;
    private List<String>mTabTitles;
    private BaseFmAdapter mAdapter;
    @BindView(R.id.alarm_little_red_dot)
    View mAlarmLittleRedDot;
    @BindView(R.id.fault_little_red_dot)
    View mFaultLittleRedDot;
    @BindView(R.id.hidden_trouble_little_dot)
    View mHiddenTroubleLittleDot;
    private int mPosition;
    @BindView(R.id.return_back)
    ImageView mReturnBack;
    /**
     * Last counts received; they are kept only in these fields and read nowhere else here.
     */
    private int mAlarmDevice;
    private int mFaultdevice;
    private int mTotalrisk;

    @Override
    protected void initView() {
        setToolBarHide();
        // The intent must carry an extras bundle; a bundle without a "position" key gives 0, the
        // first tab.
        mPosition = getIntent().getExtras().getInt("position");
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mTabTitles.add("预警");
        mTabTitles.add("故障");
        mTabTitles.add("隐患");
        mPageList.add(new MonitoringAlarmFragment());
        mPageList.add(new MonitoringBreakdownFragment());
        mPageList.add(new MonitoringHiddenDangerFragment());
        mAdapter =new BaseFmAdapter( getSupportFragmentManager(),mPageList,mTabTitles);
        mVp.setAdapter(mAdapter);
        // Tab labels come from the adapter's page titles, so mTabTitles order must match
        // mPageList.
        mTb.setupWithViewPager(mVp);
        mVp.setCurrentItem(mPosition);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the dots each time the screen returns to the foreground, for example after a
        // detail screen closes.
        getDeviceSta();
    }

    @Override
    protected void initData() {
        getDeviceSta();
    }


    //设备预警，故障，隐患
    private void getDeviceSta(){
        Map<String,String> map = new HashMap<>();
        String areaId = ShareUtils.getString("areaId");
        // An empty stored areaId is sent as a null value instead of an empty string.
        if(areaId.isEmpty()){
            map.put("areaId",null);
        }else{
            map.put("areaId",areaId);
        }
        ReqUtils.getService()
                .getDeviceSta(map)
                .enqueue(new Callback<EntityObject<MonitoringDeviceStaBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<MonitoringDeviceStaBean>>call,
                                           Response<EntityObject<MonitoringDeviceStaBean>>response) {
                        try {
                            EntityObject<MonitoringDeviceStaBean> object = response.body();
                            // A success code updates the dots from the result, and code 9004
                            // passes a freshly built bean to setData instead. Any other code
                            // leaves the dots unchanged.
                            if(CodeUtils.isSuccess(object.getCode())){
                                MonitoringDeviceStaBean result = object.getResult();
                                setData(result);
                            } else if (object.getCode() == (9004)) {
                                setData(new MonitoringDeviceStaBean());
                            }
                        } catch (Exception e) {
                            // A null body or any exception while reading the body or setting the
                            // dots ends here.
                            showException();
                        }

                    }

                    @Override
                    public void onFailure(Call<EntityObject<MonitoringDeviceStaBean>>call, Throwable t) {

                    }
                });
    }

    /**
     * Each dot is hidden when its count is exactly 0 and shown for any other value, negative ones
     * included.
     */
    private void setData(MonitoringDeviceStaBean result) {
        mAlarmDevice  = result.getAlarmDevice();
        mFaultdevice = result.getFaultdevice();
        mTotalrisk  = result.getTotalrisk();
        mAlarmLittleRedDot.setVisibility(mAlarmDevice==0?View.GONE:View.VISIBLE);
        mFaultLittleRedDot.setVisibility(mFaultdevice==0?View.GONE:View.VISIBLE);
        mHiddenTroubleLittleDot.setVisibility(mTotalrisk==0?View.GONE:View.VISIBLE);

    }

    @OnClick(R.id.return_back)
    public void onViewClicked() {
        closeActivity();
    }
}
