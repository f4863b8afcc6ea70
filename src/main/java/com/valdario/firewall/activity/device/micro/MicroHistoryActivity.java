/*
 * Shows a device's history as two tabbed pages, events and operation records, in a ViewPager.
 * initView reads deviceId and type from the launching intent and hands both to the two fragments.
 * It then links the tab bar to the pager, so the tab titles come from the adapter's title list in
 * the same order as the page list.
 */
package com.valdario.firewall.activity.device.micro;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;

import java.util.ArrayList;
import java.util.List;

@YJViewInject(contentViewId = R.layout.activity_micro_history, title = "历史记录")
public class MicroHistoryActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.tb) XTabLayout mTb;
    @BindView(R.id.vp) ViewPager mVp;

    private int type;
    private List<Fragment> mPageList;//fragment集合
    private BaseFmAdapter mAdapter;//fragment的适配器
    private List<String> mTabTitles;//title集合
    private String deviceId;
    private MicroHistoryEventFragment mMicroHistoryEventFragment;
    private MicroHistoryOperationFragment mMicroHistoryOperationFragment;
    @Override
    protected void initView() {
        deviceId = getIntent().getStringExtra("deviceId");
        // Falls back to 1 when the intent carries no "type" extra.
        type = getIntent().getIntExtra("type",1);
        //初始化数据
        mTabTitles = new ArrayList<>();
        mTabTitles.add("历史事件");
        mTabTitles.add("操作记录");
        mPageList = new ArrayList<>();
        // This one Bundle becomes the arguments of both fragments, and each reads the keys it
        // needs from it.
        Bundle bundle = new Bundle();
        bundle.putString("deviceId",deviceId);
        bundle.putInt("type",type);
        mMicroHistoryEventFragment = new MicroHistoryEventFragment();
        mMicroHistoryEventFragment.setArguments(bundle);
        mMicroHistoryOperationFragment = new MicroHistoryOperationFragment();
        mMicroHistoryOperationFragment.setArguments(bundle);
        mPageList.add(mMicroHistoryEventFragment);
        mPageList.add(mMicroHistoryOperationFragment);
        mAdapter = new BaseFmAdapter(getSupportFragmentManager(),mPageList,mTabTitles);
        mVp.setAdapter(mAdapter);
        // Runs after setAdapter so the tab bar can take its tabs from the adapter just set.
        mTb.setupWithViewPager(mVp);
    }

    @Override
    protected void initEvent() {

    }



}
