/*
 * Hosts a two-tab pager over a managed-device page and an area-tree page, with a header row that
 * shows the project name and its device count. initView builds both pages from the arguments
 * bundle and gives each tab a custom view. initData styles those tabs and requests the project
 * totals. initEvent wires the header click and restyles the tabs on each selection, using a
 * styling loop identical to the one in initData, so the two must stay in step.
 */
package com.valdario.firewall.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.HardwareListActivity;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.HardwareStaBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 项目列表
 */
@YJViewInject(contentViewId = R.layout.fragment_hardware_video)
public class TerminalFragment extends BaseLazyFragment {


    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.rl_project)
    RelativeLayout mRlProject;
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;

    private BaseFmAdapter mAdapter;
    private List<String> mTabTitles;
    private List<Fragment> mPageList;
    /**
     * fragmentTwo is the first page and fragmentOne the second, so the field names run against the
     * page order.
     */
    private TerminalAreaFragment fragmentOne;
    private HardwareManageFragment fragmentTwo;

    /**
     * Set by getTopDeviceSta. The header click sends null for both until that request succeeds.
     */
    private String projectName, count;
    /**
     * Chooses which count from the totals response fills the header: 0 picks the project device
     * count, and any other value picks the name count. It is also written into the pages'
     * arguments as "type".
     */
    private int mType = 0; //设备类型

    @Override
    protected void initView(View v) {
        // The caller must set arguments. "type" is added to this fragment's own arguments, and
        // that one Bundle instance is then handed to both pages.
        Bundle arguments = getArguments();
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mTabTitles.add("区域列表");
        mTabTitles.add("行政区划列表");
        arguments.putInt("type", mType);
        fragmentTwo = new HardwareManageFragment();
        fragmentTwo.setArguments(arguments);
        mPageList.add(fragmentTwo);
        fragmentOne = new TerminalAreaFragment();
        fragmentOne.setArguments(arguments);
        mPageList.add(fragmentOne);
        mAdapter = new BaseFmAdapter(getChildFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        mTb.setupWithViewPager(mVp);
        // Custom tab views are installed here, after setupWithViewPager has created the tabs,
        // because initData and the tab listener look up R.id.tv_tab inside them.
        for (int i = 0; i < mTabTitles.size(); i++) {
            mTb.getTabAt(i).setCustomView(R.layout.view_tab);
        }
    }

    @Override
    protected void initData() {
        // The selected tab gets bold text in #3b7ded on the white drawable, and every other tab
        // gets normal text in #333333 on the eeee drawable. For example, with tab 0 selected the
        // first title is bold and the second is normal.
        for (int i = 0; i < mTabTitles.size(); i++) {
            TextView tab = mTb.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
            if (i != mTb.getSelectedTabPosition()) {
                tab.setText(mTabTitles.get(i));
                tab.setTextColor(Color.parseColor("#333333"));
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tab.setBackgroundResource(R.drawable.common_eeee_solid4_bg);
            } else {
                tab.setText(mTabTitles.get(i));
                tab.setTextColor(Color.parseColor("#3b7ded"));
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab.setBackgroundResource(R.drawable.common_white_solid4_bg);
            }
        }
        getTopDeviceSta();
    }

    private void getTopDeviceSta() {
        Map<String, Object> map = new HashMap<>();
        // Requests totals with equipmentType 0 and tab -1. On success the header text is set.
        // Failures leave it unchanged, and errors while reading the body go to showException.
        map.put("equipmentType", 0);
        map.put("tab", -1);
        ReqUtils.getService().getDeviceCount(map).enqueue(new Callback<EntityObject<HardwareStaBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareStaBean>> call, Response<EntityObject<HardwareStaBean>> response) {
                try {
                    EntityObject<HardwareStaBean> listEntityObject = response.body();
                    if (CodeUtils.isSuccess(listEntityObject.getCode())) {
                        HardwareStaBean result = listEntityObject.getResult();
                        if (mType == 0) {
                            setTitleContent(result.getProjectName(), result.getProjectDeviceCount());
                        } else {
                            setTitleContent(result.getProjectName(), result.getNameCount());
                        }
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareStaBean>> call, Throwable t) {

            }
        });
    }

    public void setTitleContent(String projectName, String count) {
        this.projectName = projectName;
        this.count = count;
        // The header shows the name followed by the count in parentheses, so "Plant" and "12" give
        // "Plant(12)".
        mTvProjectName.setText(projectName + "(" + count + ")");
    }


    @Override
    protected void initEvent() {
        // Opens the hardware list for the whole project with selectPosition 0, tab -1 and the
        // stored project name and count.
        mRlProject.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putInt("selectPosition", 0);
            b.putString("projectName", projectName);
            b.putString("count", count);
            b.putInt("tab", -1);
            skipActivity(HardwareListActivity.class, b);
        });
        mTb.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Restyles every tab, not just the new and the old one, and reads the selection
                // from the tab bar rather than from the tab argument. The unselected and
                // reselected callbacks do nothing.
                for (int i = 0; i < mTabTitles.size(); i++) {
                    TextView tab1 = mTb.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
                    if (i != mTb.getSelectedTabPosition()) {
                        tab1.setText(mTabTitles.get(i));
                        tab1.setTextColor(Color.parseColor("#333333"));
                        tab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tab1.setBackgroundResource(R.drawable.common_eeee_solid4_bg);
                    } else {
                        tab1.setText(mTabTitles.get(i));
                        tab1.setTextColor(Color.parseColor("#3b7ded"));
                        tab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tab1.setBackgroundResource(R.drawable.common_white_solid4_bg);
                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void lazyLoadData() {

    }
}
