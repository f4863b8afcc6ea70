/*
 * Shows the report log of one anomaly, whose id arrives in the starting intent under
 * "exceptionId". initView reads that id and sets up a RecyclerView whose adapter holds mList.
 * initData posts the id as "anomalyId" together with "order1". On a success code it replaces
 * mList's contents and refreshes the adapter. A null body or a network failure shows the exception
 * state, while a non-success code only ends loading and shows no message. Any exception inside the
 * response handling is swallowed.
 */
package com.valdario.firewall.activity.exception;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.ExceptionReportRecordAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ExceptionReportRecordListBean;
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

@YJViewInject(contentViewId = R.layout.activity_exception_report_record, title = "上报次数记录")
public class ExceptionReportRecordActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    private ExceptionReportRecordAdapter mAdapter;
    private List<ExceptionReportRecordListBean> mList;
    private String mExceptionId;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void initView() {
        // getExtras() returns null when the intent carries no extras, so starting this screen
        // without them throws here.
        mExceptionId = getIntent().getExtras().getString("exceptionId");
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExceptionReportRecordAdapter(this);
        mList = new ArrayList<>();

        mAdapter.setData(mList);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

        Map<String, String> map = new HashMap<>();
        map.put("anomalyId", mExceptionId);
        // Sent as the fixed string "2" on every request.
        map.put("order1", "2");
        //获取网络数据
        showLoading();
        ReqUtils.getService().getAccumulativeLogByAnomalyId(map).enqueue(new Callback<EntityObject<List<ExceptionReportRecordListBean>>>() {

            @Override
            public void onResponse(Call<EntityObject<List<ExceptionReportRecordListBean>>> call, Response<EntityObject<List<ExceptionReportRecordListBean>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<ExceptionReportRecordListBean>> entityObject = response.body();
                    if (entityObject == null) {
                        showException();
                        return;
                    }
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        List<ExceptionReportRecordListBean> object = entityObject.getResult();

                        // Cleared before refilling, so a success with a null result leaves an
                        // empty list.
                        mList.clear();
                        if (object != null) {
                            mList.addAll(object);
                        }

                        // The adapter was given mList itself, so this refresh is what makes the
                        // new rows appear.
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ExceptionReportRecordListBean>>> call, Throwable throwable) {
                showException();
            }
        });

    }

    @Override
    protected void initEvent() {

    }
}
