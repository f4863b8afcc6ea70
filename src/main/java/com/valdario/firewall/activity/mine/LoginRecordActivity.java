/*
 * Shows the current user's recent login records, loaded from the server when the screen's data is
 * set up. initRv binds the adapter to a list this activity owns. getLoginRecord sends a request
 * with no parameters, adds the results to that same list and notifies the adapter.
 */
package com.valdario.firewall.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.LoginRecordAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.LoginRecordListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_login_record, title = "最近登录记录")
public class LoginRecordActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.rv)
    RecyclerView mRv;
    private LoginRecordAdapter mLoginRecordAdapter;
    private List<LoginRecordListBean> mList;

    @Override
    protected void initView() {
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mLoginRecordAdapter = new LoginRecordAdapter(this);
        // The adapter keeps this list, so results are added to it in place rather than handing the
        // adapter a new list.
        mList = new ArrayList<>();
        mLoginRecordAdapter.setData(mList);
        mRv.setAdapter(mLoginRecordAdapter);
    }

    @Override
    protected void initData() {
        // The base initData runs first, before the request is sent.
        super.initData();
        getLoginRecord();
    }

    private void getLoginRecord() {
        HashMap<String, String> map = new HashMap<>();
        showLoading();
        ReqUtils.getService().getLoginRecord(map).enqueue(new Callback<EntityObject<List<LoginRecordListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<LoginRecordListBean>>> call, Response<EntityObject<List<LoginRecordListBean>>> response) {
                try {
                    // Loading ends before the body is read, so it clears even when reading fails
                    // and the catch shows the error.
                    showLoadSuccess();
                    EntityObject<List<LoginRecordListBean>> entityObject = response.body();
                    // A non-success code leaves the list unchanged and shows no message.
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        List<LoginRecordListBean> result = entityObject.getResult();
                        // Results are appended to whatever the list already holds; a null result
                        // throws here and the catch reports it.
                        mList.addAll(result);
                        mLoginRecordAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ignored) {
                    showException();

                }


            }

            @Override
            public void onFailure(Call<EntityObject<List<LoginRecordListBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {

    }
}
