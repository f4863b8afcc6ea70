/*
 * Lets the user pick one of four site kinds from a list before moving on to AddSiteActivity.
 * Clicking a row clears the check flag on every row, checks the clicked one, records its position
 * and enables the next button. The next button starts disabled, so a choice has to be made first.
 * The chosen position and the relevancy flag from the launching intent are forwarded together in a
 * bundle.
 */
package com.valdario.firewall.activity.site;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AddSiteTypeAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AddSiteTypeBean;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain  选择场所性质页面
 */
@YJViewInject(contentViewId = R.layout.activity_add_site_type, title = "选择场所性质")
public class AddSiteTypeActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_next)
    CommonButtonTextView mTvNext;

    private AddSiteTypeAdapter adapter;
    private List<AddSiteTypeBean> mList;
    /**
     * Position of the chosen row; it stays -1 until a click, and the button stays disabled until
     * then.
     */
    private int indexType = -1;
    /**
     * Filled from getBooleanExtra with a default of false, so it is never null once initView has
     * run.
     */
    private Boolean isRelevancy;

    @Override
    protected void initView() {
        isRelevancy = getIntent().getBooleanExtra("isRelevancy", false);
        initRv();
        //设置不可点击，选择类型后再点击
        mTvNext.setEnable(false);

    }

    private void initRv() {
        mList = new ArrayList<>();
        // The last argument runs from 1 to 4, but the forwarded indexType is the 0-based list
        // position. For example, choosing the second row sends 1, not 2.
        mList.add(new AddSiteTypeBean("单位", "重点单位/一般单位等企事业单位场所", "ic_site_unit", 1));
        mList.add(new AddSiteTypeBean("楼栋", "房屋楼栋（出租屋、自建房等）等场所", "ic_site_building", 2));
        mList.add(new AddSiteTypeBean("三小/九小场所", "三小/九小场所等单体场所", "ic_site_sanxiao", 3));
        mList.add(new AddSiteTypeBean("设施", "充电桩/风景古建/消防资源（市政消火栓）等场所", "ic_site_facility", 4));

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // 12 dp converted to pixels for the spacing between rows.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 12.0f)));

        adapter = new AddSiteTypeAdapter(R.layout.item_add_site_type, mList);
        mRv.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Clearing every flag first keeps at most one row checked.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(false);
            }
            indexType = position;
            //已选择状态
            mTvNext.setEnable(true);

            mList.get(position).setCheck(true);
            // A full refresh redraws both the previously checked row and the new one.
            adapter.notifyDataSetChanged();
        });
        mTvNext.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("indexType", indexType);
            bundle.putBoolean("isRelevancy", isRelevancy);
            skipActivity(AddSiteActivity.class, bundle);
        });
    }

    /**
     * Public wrapper around closeActivity, so this picker can be closed from outside the class.
     */
    public void finishActivity() {
        this.closeActivity();
    }

}
