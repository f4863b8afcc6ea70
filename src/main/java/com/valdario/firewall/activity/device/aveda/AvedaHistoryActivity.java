/*
 * Shows a device's history in two swipeable tabs, with events first and operation records second.
 * The device id, video flag and device type from the launching intent are packed into one argument
 * bundle, which both pages receive. The tab strip is then linked to the pager, so tab taps and
 * swipes stay in step.
 */
package com.valdario.firewall.activity.device.aveda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.micro.MicroHistoryEventFragment;
import com.valdario.firewall.activity.device.micro.MicroHistoryOperationFragment;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;

import java.util.ArrayList;
import java.util.List;

@YJViewInject(contentViewId = R.layout.activity_micro_history, title = "历史记录")
public class AvedaHistoryActivity extends ToolbarAppBaseActivity {

    /**
     * The layout named in the annotation must contain views with the tb and vp ids, since both are
     * bound here.
     */
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;

    private String deviceId;
    private boolean isVideo;
    private List<Fragment> mPageList;
    private List<String> mTabTitles;
    private BaseFmAdapter mAdapter;
    private MicroHistoryEventFragment mAvedaAlarmHistory;
    private MicroHistoryOperationFragment mAvedaOperationHistory;
    private String mDeviceType;

    @Override
    protected void initView() {
        deviceId = getIntent().getStringExtra("deviceId");
        // Missing extras give null for the strings and false for isVideo, and these values are
        // passed unchanged to both fragments.
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        mDeviceType = getIntent().getStringExtra("deviceType");
        mTabTitles = new ArrayList<>();
        mTabTitles.add("历史事件");
        mTabTitles.add("操作记录");
        mPageList = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putBoolean("isVideo", isVideo);
        bundle.putString("deviceType" , mDeviceType);
        mAvedaAlarmHistory = new MicroHistoryEventFragment();
        mAvedaAlarmHistory.setArguments(bundle);
        mAvedaOperationHistory = new MicroHistoryOperationFragment();
        mAvedaOperationHistory.setArguments(bundle);
        mPageList.add(mAvedaAlarmHistory);
        mPageList.add(mAvedaOperationHistory);
        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        // This is called after setAdapter, so the tabs are linked to a pager that already has both
        // pages.
        mTb.setupWithViewPager(mVp);
    }

    @Override
    protected void initEvent() {

    }


}
