/*
 * Shows a list of operation records fetched from the server. initView builds the RecyclerView with
 * an adapter bound to mList, and initData then requests the history. On a success code the
 * response replaces the list's contents in place and the adapter is refreshed. Because the adapter
 * holds this same list object, mList must be cleared and refilled, not reassigned. A null body or
 * a network failure shows the exception state, a non-success code shows the server's message, and
 * any exception during response handling is swallowed.
 */
package com.valdario.firewall.activity.exception;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.ExceptionOperateRecordAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ExceptionOperateRecordListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_exception_operate_record, title = "操作记录")
public class ExceptionOperateRecordActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    private ExceptionOperateRecordAdapter mExceptionOperateRecordAdapter;
    /**
     * Shared with the adapter through setData, so initRv must have run before a response arrives
     * or the callback hits a null list.
     */
    private List<ExceptionOperateRecordListBean> mList;
    @Override
    protected void initView() {
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mExceptionOperateRecordAdapter = new ExceptionOperateRecordAdapter(this);
        mList = new ArrayList<>();

        mExceptionOperateRecordAdapter.setData(mList);
        mRv.setAdapter(mExceptionOperateRecordAdapter);
    }

    @Override
    protected void initData() {
        getHistory();
    }

    private void getHistory() {
        // Sent with no entries, so the request carries no filter values.
        HashMap<String, String> map = new HashMap<>();
        //获取网络数据
        showLoading();
        ReqUtils.getService().getNewEventRuleHistory(map).enqueue(new Callback<EntityObject<List<ExceptionOperateRecordListBean>>>(){

            @Override
            public void onResponse(Call<EntityObject<List<ExceptionOperateRecordListBean>>> call, Response<EntityObject<List<ExceptionOperateRecordListBean>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<ExceptionOperateRecordListBean>> entityObject = response.body();
                    if (entityObject == null) {
                        showException();
                        return;
                    }
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        List<ExceptionOperateRecordListBean> object = entityObject.getResult();

                        // Cleared even when the result is null, so a success with no result
                        // empties the list.
                        mList.clear();
                        if (object != null) {
                            mList.addAll(object);
                        }

                        mExceptionOperateRecordAdapter.notifyDataSetChanged();
                    } else {
                        showError(entityObject.getMessage());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ExceptionOperateRecordListBean>>> call, Throwable throwable) {
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {

    }
}
