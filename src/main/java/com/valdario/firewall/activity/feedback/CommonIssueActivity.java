/*
 * Shows a fixed list of common-question titles and opens a detail screen for the one tapped.
 * initView builds the RecyclerView and gives the adapter the same list object that initData fills
 * later. The rows therefore appear only after initData calls notifyDataSetChanged. onItemClick
 * reads that list by position and passes the chosen string on under the "title" key.
 */
package com.valdario.firewall.activity.feedback;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.CommonIssueAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

import java.util.ArrayList;
import java.util.List;

@YJViewInject(
        contentViewId = R.layout.activity_common_issue,
        title = "常见问题"
)

public class CommonIssueActivity extends ToolbarAppBaseActivity implements CommonIssueAdapter.OnItemClickListener {
    @BindView(R.id.rv)
    RecyclerView mRv;
    private CommonIssueAdapter mCommonIssueAdapter;
    private List<String> mList;

    @Override
    protected void initView() {
        initRv();
    }

    /**
     * initData adds to mList without creating it, so this method has to run first or those adds
     * would hit a null list.
     */
    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mCommonIssueAdapter = new CommonIssueAdapter(this);
        mCommonIssueAdapter.setData(mList);
        mCommonIssueAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mCommonIssueAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mList.add("忘记密码怎么办");
        mList.add("如何修改个人信息");
        mList.add("修改账号密码");
        mList.add("如何添加设备");
        mList.add("如何隐患上报");
        mCommonIssueAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {


    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // position indexes mList directly, so it must lie between 0 and size minus one; with the
        // five entries added in initData, tapping the third row (position 2) sends the third
        // question as the title.
        bundle.putString("title", mList.get(position));
        skipActivity(IssueDetailsActivity.class, bundle);
    }
}
