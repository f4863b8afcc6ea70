/*
 * Lets the user pick the kind of child node to add under a parent site node and then opens
 * AddSiteNodeActivity with that choice. initView reads the parent bean from the intent and fills a
 * single-choice list whose options depend on the parent's type code. initEvent keeps exactly one
 * row checked and records that row's type code. It enables Next only after a row is chosen and
 * forwards the code with the parent bean.
 */
package com.valdario.firewall.activity.site.node;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AddSiteTypeAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AddSiteTypeBean;
import com.valdario.firewall.bean.SiteNodeSelectBean;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

@YJViewInject(contentViewId = R.layout.activity_add_site_node_type, title = "选择子节点场所性质")
public class AddSiteNodeTypeActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_next)
    CommonButtonTextView mTvNext;
    private AddSiteTypeAdapter adapter;
    private List<AddSiteTypeBean> mList;
    private SiteNodeSelectBean siteAddressBean;
    /**
     * Type code of the chosen row; stays -1 until a row is tapped, and the Next button starts
     * disabled and is enabled only by a tap.
     */
    private int indexType = -1;

    @Override
    protected void initView() {
        // Read under "data", the key both the success screen and this screen's Next use when
        // passing the parent bean.
        siteAddressBean = (SiteNodeSelectBean) getIntent().getSerializableExtra("data");
        mTvNext.setEnable(false);
        initRv();
    }

    private void initRv() {
        mList = new ArrayList<>();
        // Options follow the parent's type code: "1" offers codes 2 and 7, "2" offers 5, 6 and 7,
        // "5" offers 6 and 7, "6" or "3" offers 7, "7" offers 8, and any other code leaves the
        // list empty. A null type would throw here.
        if (siteAddressBean.getType().equals("1")) {
            mList.add(new AddSiteTypeBean("楼栋", "主体场所内的楼栋建筑物等场所", "ic_site_building", 2));
            mList.add(new AddSiteTypeBean("空间", "主体场所内的独立的小场所", "ic_site_space", 7));
        } else if (siteAddressBean.getType().equals("2")) {
            mList.add(new AddSiteTypeBean("单元", "楼栋里独立的楼栋单元", "ic_site_element", 5));
            mList.add(new AddSiteTypeBean("楼层", "楼栋中的楼层", "ic_site_floor", 6));
            mList.add(new AddSiteTypeBean("空间", "主体场所内的独立的小场所", "ic_site_space", 7));

        } else if (siteAddressBean.getType().equals("5")) {
            mList.add(new AddSiteTypeBean("楼层", "楼栋中的楼层", "ic_site_floor", 6));
            mList.add(new AddSiteTypeBean("空间", "主体场所内的独立的小场所", "ic_site_space", 7));
        } else if (siteAddressBean.getType().equals("6") || siteAddressBean.getType().equals("3")) {
            mList.add(new AddSiteTypeBean("空间", "主体场所内的独立的小场所", "ic_site_space", 7));
        } else if (siteAddressBean.getType().equals("7")) {
            mList.add(new AddSiteTypeBean("子空间", "空间下的附属空间", "ic_site_node_space", 8));
        }
        mRv.setLayoutManager(new LinearLayoutManager(this));
        CommonSpacesItemDecoration
                itemDecoration = new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 12));
        mRv.addItemDecoration(itemDecoration);
        adapter = new AddSiteTypeAdapter(R.layout.item_add_site_type, mList);
        mRv.setAdapter(adapter);
    }


    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Unchecks every row before checking the tapped one, so only one row is ever selected.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(false);
            }
            // Stores the bean's type code, not the list position; for a parent of type "2",
            // tapping position 1 gives 6.
            indexType = mList.get(position).getType();
            mTvNext.setEnable(true);
            mList.get(position).setCheck(true);
            // Redraws all rows, since both the old and the new checked row may have changed.
            adapter.notifyDataSetChanged();
        });


        mTvNext.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // AddSiteNodeActivity receives the chosen code as "indexType" and the parent bean as
            // "data".
            bundle.putInt("indexType", indexType);
            bundle.putSerializable("data", siteAddressBean);
            skipActivity(AddSiteNodeActivity.class, bundle);
            // Closing here means back from the next screen does not return to this list.
            closeActivity();
        });
    }

    public void finishActivity() {
        closeActivity();
    }
}
