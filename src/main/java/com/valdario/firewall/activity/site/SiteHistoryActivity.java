/*
 * Shows a list of rows, each drawn by SiteHistoryAdapter with the item_site_history layout and
 * spaced 12 dp apart. It loads nothing over the network and registers no listeners.
 */
package com.valdario.firewall.activity.site;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.SiteHistoryAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

@YJViewInject(contentViewId = R.layout.activity_site_history, title = "操作记录")
public class SiteHistoryActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    private SiteHistoryAdapter adapter;
    private List<String> mList;

    @Override
    protected void initView() {
        // The row count comes from the entries added here: nine in all.
        mList = new ArrayList<>();
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The 12 dp gap is converted to pixels for the current screen density.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 12)));
        adapter = new SiteHistoryAdapter(R.layout.item_site_history, mList);
        mRv.setAdapter(adapter);
    }

    /**
     * Left empty, so the screen reacts to no input beyond what the base class sets up.
     */
    @Override
    protected void initEvent() {

    }
}
