/*
 * Builds a two-page tab screen with a header that shows a project name and its device count.
 * initView creates the title and page lists, pairs them by index in a BaseFmAdapter on the
 * ViewPager, links the XTabLayout to that pager and gives each tab the view_tab custom view.
 * initData then styles those custom views and requests the header data, and initEvent keeps the
 * tab styling in step with the selection. The header name and count are kept in fields so that a
 * tap on the header can pass them on to HardwareListActivity.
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
 * The layout named here must contain the four ids bound below, because the generated binding class
 * requires each of them.
 */
@YJViewInject(contentViewId = R.layout.fragment_hardware_video)
public class HardwareVideoFragment extends BaseLazyFragment {

    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.rl_project)
    RelativeLayout mRlProject;
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;

    /**
     * Tab titles, indexed the same way as mPageList; both styling loops use its size as the tab
     * count.
     */
    private List<String> mTabTitles;
    //Fragment数据集合
    private List<Fragment> mPageList;
    //TabLayout适配器
    private BaseFmAdapter mAdapter;

    /**
     * Header values from the last successful count request. They stay null until that reply
     * arrives, and the header click passes them on unchanged.
     */
    private String projectName;
    private String count;

    private HardwareAreaFragment fragmentOne;
    private HardwareVideoChildFragment fragmentTwo;

    @Override
    protected void initView(View view) {
        getArguments();

        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        // Pages pair with titles by list position, so the first title heads
        // HardwareVideoChildFragment and the second heads HardwareAreaFragment.
        mTabTitles.add("区域列表");
        mTabTitles.add("行政区划列表");
        fragmentTwo = new HardwareVideoChildFragment();
        mPageList.add(fragmentTwo);
        fragmentOne = new HardwareAreaFragment();
        mPageList.add(fragmentOne);
        mAdapter = new BaseFmAdapter<>(getChildFragmentManager(),
                mPageList,
                mTabTitles);
        mVp.setAdapter(mAdapter);
        // The loop below reads tabs back by index, so it must run after the pager has been linked
        // to mTb.
        mTb.setupWithViewPager(mVp);

        for (int i = 0; i < mTabTitles.size(); i++) {
            // Each tab gets the view_tab layout. initData and the selection listener later look up
            // R.id.tv_tab inside this custom view, so this step must come before them.
            mTb.getTabAt(i).setCustomView(R.layout.view_tab);
        }
    }

    @Override
    protected void initData() {
        // Gives every tab either the selected look (#3b7ded, bold, white background drawable) or
        // the unselected look (#333333, normal, eeee background drawable). Example: with tab 0
        // selected, index 0 gets the selected style and index 1 the unselected one.
        for (int i = 0; i < mTabTitles.size(); i++) {
            View customView = mTb.getTabAt(i).getCustomView();
            TextView tvTab = customView.findViewById(R.id.tv_tab);
            if (i != mTb.getSelectedTabPosition()) {
                tvTab.setText(mTabTitles.get(i));
                tvTab.setTextColor(Color.parseColor("#333333"));
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTab.setBackgroundResource(R.drawable.common_eeee_solid4_bg);
            } else {
                tvTab.setText(mTabTitles.get(i));
                tvTab.setTextColor(Color.parseColor("#3b7ded"));
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTab.setBackgroundResource(R.drawable.common_white_solid4_bg);
            }
        }

        // Runs after the tab styling; its reply fills the header asynchronously.
        getTopDeviceSta();
    }

    /**
     * Requests device counts with equipmentType 1 and tab -1. On a success code it writes the
     * project name and device count into the header. The header click passes the same tab value of
     * -1 on to HardwareListActivity.
     */
    private void getTopDeviceSta() {
        Map<String, Object> map = new HashMap<>();
        map.put("equipmentType", 1);
        map.put("tab", -1);
        ReqUtils.getService().getDeviceCount(map).enqueue(new Callback<EntityObject<HardwareStaBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareStaBean>> call, Response<EntityObject<HardwareStaBean>> response) {
                try {
                    EntityObject<HardwareStaBean> body = response.body();
                    // A null body throws a NullPointerException here, which the catch reports.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        HardwareStaBean hardwareStaBean = body.getResult();
                        String projectName = hardwareStaBean.getProjectName();
                        String projectDeviceCount = hardwareStaBean.getProjectDeviceCount();
                        setTitleContent(projectName, projectDeviceCount);
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply, including a missing result, shows
                    // the error state instead of escaping the callback.
                    showException();
                }
            }

            // A network failure leaves the header text and the stored fields as they were.
            @Override
            public void onFailure(Call<EntityObject<HardwareStaBean>> call, Throwable t) {
            }
        });
    }

    /**
     * Stores both values for the header click and shows them as name(count). For example, "Site A"
     * and "12" give "Site A(12)"; a null value prints as "null" through string concatenation.
     */
    public void setTitleContent(String projectName, String count) {
        this.projectName = projectName;
        this.count = count;
        mTvProjectName.setText(projectName + "(" + count + ")");
    }

    @Override
    protected void initEvent() {
        // Opens HardwareListActivity with selectPosition 1 and isAdministrative true. projectName
        // and count are still null here if the count request has not succeeded yet.
        mRlProject.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("selectPosition", 1);
            bundle.putString("projectName", projectName);
            bundle.putString("count", count);
            bundle.putBoolean("isAdministrative", true);
            bundle.putInt("tab", -1);
            skipActivity(HardwareListActivity.class, bundle);
        });

        mTb.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Restyles every tab from mTb.getSelectedTabPosition() rather than from the tab
                // argument, using the same rules as initData, so only the current tab keeps the
                // selected look.
                for (int i = 0; i < mTabTitles.size(); i++) {
                    View customView = mTb.getTabAt(i).getCustomView();
                    TextView tvTab = customView.findViewById(R.id.tv_tab);
                    if (i != mTb.getSelectedTabPosition()) {
                        tvTab.setText(mTabTitles.get(i));
                        tvTab.setTextColor(Color.parseColor("#333333"));
                        tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvTab.setBackgroundResource(R.drawable.common_eeee_solid4_bg);
                    } else {
                        tvTab.setText(mTabTitles.get(i));
                        tvTab.setTextColor(Color.parseColor("#3b7ded"));
                        tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tvTab.setBackgroundResource(R.drawable.common_white_solid4_bg);
                    }
                }
            }

            // Unselect and reselect need no work, because onTabSelected already restyles all tabs.
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Nothing loads lazily; the header request starts from initData.
     */
    @Override
    protected void lazyLoadData() {

    }
}
