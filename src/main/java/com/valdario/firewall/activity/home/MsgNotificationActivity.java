/*
 * Shows a vertical list of notification items built from GenerateList.getList(10), with an 8dp gap
 * between rows; only initView does any work, while initData and initEvent are left empty.
 */
package com.valdario.firewall.activity.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.GenerateList;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

/**
 * 消息通知页
 */
@YJViewInject(contentViewId = R.layout.activity_msg_notification, title = "消息通知")
public class MsgNotificationActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;

    @Override
    protected void initView() {
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The gap is given in dp and turned into pixels, so it keeps the same physical size on
        // screens of any density.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        MsgNotificationAdapter adapter = new MsgNotificationAdapter(this);
        // The data is set before the adapter is attached, so the first layout pass already has the
        // items.
        adapter.setData(GenerateList.getList(10));
        mRv.setAdapter(adapter);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
