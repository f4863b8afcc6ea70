/*
 * Lets the user pick events to relate to an event and returns the choice to the calling screen.
 * The event id, type and a reconfirm flag arrive as extras and are sent to the server to fetch
 * candidate events. The list lets each row be toggled, and a toolbar action checks or clears all
 * rows at once. The confirm button sends the checked entries back with RESULT_OK under
 * "selectedEventList" and closes the screen.
 */
package com.valdario.firewall.activity.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AddRelateDevAdapter;
import com.valdario.firewall.adapter.AddRelatedEventsAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.RelatedEventsBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_add_related_events, title = "添加关联事件")
public class AddRelatedEventsActivity extends ToolbarAppBaseActivity
        implements AddRelateDevAdapter.OnItemClickListener, AddRelatedEventsAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_relate_event_type)
    TextView mTvRelateEventType;
    AddRelatedEventsAdapter mAddRelatedEventsAdapter;
    private ArrayList<RelatedEventsBean> mList;
    private String mEventId;
    private String mEventType;
    private int mIsReconfirm;

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        mEventId = extras.getString("eventId");
        mEventType = extras.getString("type");
        // A missing flag defaults to 0. Only the value 1 changes the header text below.
        mIsReconfirm = extras.getInt("isReconfirm", 0);

        //设置toolbar右边
        setToolBarRightTextColor("#3B7DED");
        setToolBarRightText("全选");
        if (mIsReconfirm == 1) {
            mTvRelateEventType.setText("“火警”待再次确认事件");
        }
        initRv();
    }

    @Override
    protected void onToolBarRightFirstClick() {
        //全选点击事件
        isAllSelected = !isAllSelected;
        // The label names the next action: after everything is selected it offers to cancel, and
        // the other way round.
        if (isAllSelected) {
            setToolBarRightText("取消全选");
        } else {
            setToolBarRightText("全选");
        }
        // Every row is set to the new flag, which overwrites any earlier single-row toggles.
        for (int i = 0; i < mList.size(); i++) {
            RelatedEventsBean bean = mList.get(i);
            bean.setChecked(isAllSelected);
        }
        mAddRelatedEventsAdapter.notifyDataSetChanged();
    }

    /**
     * Flips only in the toolbar handler, so single-row taps leave both this flag and the label
     * unchanged.
     */
    private boolean isAllSelected;

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAddRelatedEventsAdapter = new AddRelatedEventsAdapter(this);
        mAddRelatedEventsAdapter.setData(mList);
        mAddRelatedEventsAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mAddRelatedEventsAdapter);
    }

    @Override
    protected void initData() {
        getRelatedEvents();
    }

    private void getRelatedEvents() {
        // This is a raw map and every value put into it is a string, so the int flag is turned
        // into its decimal text.
        Map map = new HashMap<>();
        map.put("eventId", mEventId);
        map.put("type", mEventType);
        map.put("isReconfirm", mIsReconfirm + "");
        showLoading();
        ReqUtils.getService().getRelatedEvents(map).enqueue(new Callback<EntityObject<List<RelatedEventsBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<RelatedEventsBean>>> call, Response<EntityObject<List<RelatedEventsBean>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<RelatedEventsBean>> object = response.body();
                    // On a success code the list is replaced in place, so the adapter, which holds
                    // the same list, sees the new rows. Any exception, such as from a null body,
                    // shows the error view.
                    if (CodeUtils.isSuccess(object.getCode())) {
                        mList.clear();
                        mList.addAll(object.getResult());
                        mAddRelatedEventsAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<RelatedEventsBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The bean in mList is toggled directly, and handleSure reads these flags.
        RelatedEventsBean bean = mList.get(position);
        bean.setChecked(!bean.isChecked());
        mAddRelatedEventsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        //传递选中的列表给上一个页面
        handleSure();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 保存数据后回传给之前页面
     */
    private void handleSure() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        //传递信息给上一个页面
        List<RelatedEventsBean> list = new ArrayList<>();
        // Collection keeps list order. An empty selection still returns RESULT_OK with an empty
        // list.
        for (int i = 0; i < mList.size(); i++) {
            RelatedEventsBean bean = mList.get(i);
            if (bean.isChecked()) {
                list.add(bean);
            }
        }
        bundle.putSerializable("selectedEventList", (Serializable) list);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Empty override, because no pointer capture is used.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
