/*
 * Lists the user's submitted feedback in a vertical list, with 12dp spacing between entries.
 * initRv creates an empty mList and gives that same object to the adapter; getData later appends
 * fetched entries to it and notifies the adapter. Code 1 fills the list, and code 0 shows a
 * centred empty-state icon and message. A null body, any other code, or a network failure leaves
 * the screen unchanged. getData needs mList and the adapter to exist, so initRv must run first.
 */
package com.valdario.firewall.activity.feedback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.MyFeedBackBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.view.spacedevider.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的反馈
 */
@YJViewInject(contentViewId = R.layout.activity_my_fead_back,title = "我的反馈")
public class MyFeadBackActivity extends ToolbarAppBaseActivity {

    /**
     * my反馈
     */
    @BindView(R.id.feedback_rv)
    RecyclerView mFeedbackRv;
    private MyFeedBackAdapter mMyFeedBackAdapter;
    private List<MyFeedBackBean> mList;

    @Override
    protected void initView() {
        initRv();
    }

    private void initRv() {
        mFeedbackRv.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mMyFeedBackAdapter = new MyFeedBackAdapter(this);
        // Passed by reference, so the addAll in getData followed by notifyDataSetChanged is enough
        // to show new rows.
        mMyFeedBackAdapter.setData(mList);
        // 12dp is converted to pixels for the screen's density.
        mFeedbackRv.addItemDecoration(new SpacesItemDecoration(this, DisplayUtil.dip2px(this,12)));
        mFeedbackRv.setAdapter(mMyFeedBackAdapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        ReqUtils.getService().getMyOpinion().enqueue(new Callback<EntityObject<List<MyFeedBackBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<MyFeedBackBean>>> call, Response<EntityObject<List<MyFeedBackBean>>> response) {
                EntityObject<List<MyFeedBackBean>> body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getCode() == 1){
                    List<MyFeedBackBean> result = body.getResult();
                    // Entries are appended to whatever mList already holds.
                    mList.addAll(result);
                    mMyFeedBackAdapter.notifyDataSetChanged();
                }else if (body.getCode() == 0){
                    setCentreViewShow(R.drawable.common_no_data_icon,"您暂未提交任何反馈");
                }
            }

            // Failures are silent, and the list stays empty.
            @Override
            public void onFailure(Call<EntityObject<List<MyFeedBackBean>>> call, Throwable t) {

            }
        });
    }
}
