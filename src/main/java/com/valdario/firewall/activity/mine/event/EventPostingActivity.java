/*
 * Event configuration screen with two tabs, event types and event notification rules, shown in a
 * ViewPager linked to a tab bar. The project id and the starting tab come from the launching
 * Intent. The project id is passed to both fragments and to the change-record screen opened from
 * the toolbar's right-hand text.
 */
package com.valdario.firewall.activity.mine.event;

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

@YJViewInject(contentViewId = R.layout.activity_event_posting, title = "事件配置")
public class EventPostingActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    private List<String> mTabTitles;
    private List<Fragment> mPageList;
    private EventTypeFragment mEventTypeFragment;
    private EventNotificationRuleFragment mEventNotificationRuleFragment;
    private BaseFmAdapter mAdapter;
    private String mProjectId;
    /**
     * Starting tab; only the value 1 moves to the second tab, and any other value stays on the
     * first.
     */
    private int select = 0;

    @Override
    protected void initView() {

        // Read under "projectId" but passed on below under "mProjectId", which is the key the
        // fragments and `EventChangeRecordActivity` read.
        mProjectId = getIntent().getStringExtra("projectId");
        select = getIntent().getIntExtra("select", 0);

        setToolBarRightText("变更记录");
        setToolBarRightTextColor("#333333");
        initVp();

    }

    private void initVp() {

        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();

        mTabTitles.add("事件类型");
        mTabTitles.add("事件通知规则");

        // One Bundle instance is given to both fragments, so both see the same project id.
        Bundle bundle = new Bundle();
        bundle.putString("mProjectId", mProjectId);
        mEventTypeFragment = new EventTypeFragment();

        mEventNotificationRuleFragment = new EventNotificationRuleFragment();
        mEventTypeFragment.setArguments(bundle);
        mEventNotificationRuleFragment.setArguments(bundle);

        mPageList.add(mEventTypeFragment);
        mPageList.add(mEventNotificationRuleFragment);
        // The titles and pages are paired by index, so "事件类型" labels `EventTypeFragment` and
        // "事件通知规则" labels `EventNotificationRuleFragment`.
        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        // The tabs are linked after the adapter is set, so they pick up the adapter's titles.
        mTb.setupWithViewPager(mVp);


        // Switching page after `setupWithViewPager` also selects the matching tab.
        if (select == 1) {
            mVp.setCurrentItem(1);
        }

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onToolBarRightFirstClick() {
        super.onToolBarRightFirstClick();

        Bundle bundle = new Bundle();
        bundle.putString("mProjectId", mProjectId);
        skipActivity(EventChangeRecordActivity.class, bundle);
    }
}
