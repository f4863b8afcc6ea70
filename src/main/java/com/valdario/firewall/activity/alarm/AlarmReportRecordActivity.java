/*
 * Lists the report records of one alarm page by page, with pull-to-refresh and load-more. The
 * alarm id, device type and expected report count come from intent extras in initView; initData
 * and a refresh restart at page 1, while load-more requests the next page. Each response appends
 * records, shows an empty-state view, or shows an error, and a hint appears when the server's
 * total differs from the expected count.
 */
package com.valdario.firewall.activity.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AlarmReportRecordAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AlarmReportRecordBean;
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

@YJViewInject(title = "上报次数记录", contentViewId = R.layout.activity_exception_report_record)
public class AlarmReportRecordActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_bottom_hint)
    TextView mTvBottomHint;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private AlarmReportRecordAdapter mAdapter;
    private String mAlarmId;
    private String mDeviceType;
    private String mReportCounts;
    private List<AlarmReportRecordBean.RecordsBean> mList;

    @Override
    protected void initView() {
        // The screen expects a bundle holding "alarmId", "deviceType" and "reportCounts".
        Bundle extras = getIntent().getExtras();
        mAlarmId = extras.getString("alarmId");
        mDeviceType = extras.getString("deviceType");
        mReportCounts = extras.getString("reportCounts");

        initRv();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);

        mAdapter = new AlarmReportRecordAdapter(this);
        // The device type is handed to the adapter before any rows arrive.
        mAdapter.setDeviceType(mDeviceType);
        mList = new ArrayList<>();
        mAdapter.setData(mList);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    private void refreshData() {
        // mPage and mLimit are inherited fields; setting 0 here makes getData's increment request
        // page 1.
        mPage = 0;
        getData();
    }

    private void getData() {
        // Incremented before the request, so the number sent is the page being loaded.
        mPage++;
        Map<String, String> map = new HashMap<>();
        map.put("id", mAlarmId);
        map.put("pageNo", mPage + "");
        map.put("pageSize", mLimit + "");
        showLoading();
        ReqUtils.getService().alarmRecordsPage(map).enqueue(new Callback<EntityObject<AlarmReportRecordBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AlarmReportRecordBean>> call, Response<EntityObject<AlarmReportRecordBean>> response) {
                try {
                    showLoadSuccess();
                    mRefreshLayout.finishRefresh();
                    // Both spinners are stopped whatever the response code; finishLoadMore gets a
                    // 1000 ms delay argument.
                    mRefreshLayout.finishLoadMore(1_000);
                    EntityObject<AlarmReportRecordBean> object = response.body();
                    int code = object.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        setCentreViewDismiss();
                        AlarmReportRecordBean result = object.getResult();
                        List<AlarmReportRecordBean.RecordsBean> records = result.getRecords();
                        String total = result.getTotal() + "";

                        // Compared as strings: with reportCounts "5" and a total of 3, "3" differs
                        // from "5" and the bottom hint becomes visible. Nothing here hides it
                        // again.
                        if (!mReportCounts.equals(total)) {
                            mTvBottomHint.setVisibility(View.VISIBLE);
                        }

                        // A first page replaces earlier rows; later pages append.
                        if (mPage == 1) {
                            mList.clear();
                        }

                        // Page 1 with no records swaps the list for the empty-state view; the
                        // addAll below then adds nothing.
                        if (mPage == 1 && records.isEmpty()) {
                            mRefreshLayout.setVisibility(View.GONE);
                            setCentreViewShow(R.drawable.common_no_data_icon, "暂无上报次数记录");
                        }
                        mList.addAll(records);
                        mAdapter.notifyDataSetChanged();
                    } else if (code == 9004) {
                        if (mPage == 1) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            mRefreshLayout.setVisibility(View.GONE);
                            setCentreViewShow(R.drawable.common_no_data_icon, "暂无上报次数记录");
                        }
                    } else {
                        showError(object.getMessage());
                    }
                } catch (Exception e) {
                    // Any exception, including a null body, shows the exception view; mPage is not
                    // rolled back on this path.
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AlarmReportRecordBean>> call, Throwable t) {
                // Rolling back the page means the next load-more asks for the same page again.
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh restarts at page 1; load-more continues from the current page.
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            refreshData();
        });
        mRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            getData();
        });
    }
}
