/*
 * Shows a paged, pull-to-refreshable list of alarm events for the saved project, requested with
 * testStatus 1 and 2. initRv connects the adapter to mList, initEvent wires refresh and load-more,
 * and initData fetches the first page. Pull-to-refresh sets mPage to 0 and fetches; load-more
 * fetches the next page. getData raises mPage before each request and lowers it again when the
 * request fails, so a failed page is fetched again next time. Tapping a row opens
 * AlarmDetailsNewActivity for a result, unless a status or permission check stops it first.
 */
package com.valdario.firewall.activity.alarm;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AlarmEventAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AlarmListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_alarm_invalid_event, title = "无效事件")
public class AlarmInvalidEventActivity extends ToolbarAppBaseActivity implements AlarmEventAdapter.OnClickListener {
    /**
     * Request code passed when the detail screen is opened from onItemClick.
     */
    private static final int REQUEST_TO_ALARM_DETAILS = 100;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Rows shown by the adapter. The code clears and appends this list in place and then calls
     * notifyDataSetChanged, so it relies on the adapter reading this same instance.
     */
    private List<AlarmListBean.RecordsBean> mList;
    private AlarmEventAdapter mAlarmEventAdapter;
    /**
     * Position of the row last opened; it is set only after the detail screen has been launched.
     */
    private int mOperatePosition;

    @Override
    protected void initView() {
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Spacing of 8 dp between rows, converted to pixels for this device.
        CommonSpacesItemDecoration itemDecoration = new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8));
        mRv.addItemDecoration(itemDecoration);

        mAlarmEventAdapter = new AlarmEventAdapter(this, false);
        mList = new ArrayList<>();
        mAlarmEventAdapter.setData(mList);
        mAlarmEventAdapter.setOnClickListener(this);
        mRv.setAdapter(mAlarmEventAdapter);
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down starts again from the first page.
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A pull-up fetches the page after the current one.
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        refreshData();
    }

    public void refreshData() {
        // Reset to 0 because getData adds one first, so the request asks for page 1, and page 1 is
        // the signal to replace the list.
        mPage = 0;
        getData();
    }

    private void getData() {
        // Raised before the request; both failure callbacks lower it again. Example: with page 3
        // shown, load-more asks for 4; if that fails mPage returns to 3, and the next pull asks
        // for 4 again.
        mPage++;

        Map<String, Object> params = new HashMap<>();
        params.put("projectId", ShareUtils.getString("projectId"));
        params.put("pageNo", "" + mPage);
        params.put("pageSize", "" + mLimit);
        params.put("isFilter", "0");
        params.put("lat", ShareUtils.getDouble("myLocationLat"));
        params.put("lon", ShareUtils.getDouble("myLocationLon"));
        params.put("order", 1);
        List<String> testStatus = new ArrayList<>();
        testStatus.add("1");
        testStatus.add("2");
        params.put("testStatus", testStatus);
        params.put("orderTest", "1");
        // Each callback calls showLoadSuccess, so the loading view is always dismissed whether the
        // request succeeds or fails.
        showLoading();
        ReqUtils.getService().getAlarmList(params).enqueue(new Callback<EntityObject<AlarmListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AlarmListBean>> call, Response<EntityObject<AlarmListBean>> response) {
                try {
                    KLog.e("onResponse");
                    showLoadSuccess();
                    setCentreViewDismiss();
                    // Shows the list again in case an earlier empty result had hidden it.
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // Both finish calls run because getData serves refresh and load-more alike,
                    // and the code does not track which one started this request.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    KLog.e("onResponse");
                    EntityObject<AlarmListBean> body = response.body();
                    // Retrofit gives a null body for non-2xx responses, so the page counter is
                    // rolled back and an error view is shown.
                    if (body == null) {
                        mPage--;
                        showException();
                        return;
                    }
                    if (CodeUtils.isSuccess(body.getCode())) {
                        List<AlarmListBean.RecordsBean> list = body.getResult().getRecords();
                        // The list is cleared only after a successful first page, so a failed
                        // refresh keeps the old rows on screen.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        // An empty first page hides the list and shows the empty-state image and
                        // text instead.
                        if (mPage == 1 && (list == null || list.isEmpty())) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                        // A null record list on a later page adds nothing, but the adapter is
                        // still notified.
                        if (list != null) {
                            mList.addAll(list);
                        }
                        mAlarmEventAdapter.notifyDataSetChanged();
                    } else {
                        // Any code that is not a success rolls the page back. Code 9004 shows the
                        // empty state only when it was the first page: refresh makes mPage 1, the
                        // rollback makes it 0, and the check passes. A load-more that asked for
                        // page 3 rolls back to 2, so the rows already shown stay.
                        mPage--;
                        if (body.getCode() == 9004 && mPage == 0) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                    }
                } catch (Exception e) {
                    KLog.e("Exception:" + e.getCause() + e.getMessage());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AlarmListBean>> call, Throwable t) {
                showLoadSuccess();
                // Network or conversion failure: the page is rolled back the same way as for a
                // null body.
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Users with status 3 or 4 get no response at all when they tap a row.
        if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
            return;
        }
        if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        Bundle bundle = new Bundle();
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        // Rows with alarmTestStatus 2 cannot be opened; a message is shown instead.
        if (recordsBean.getAlarmTestStatus() == 2) {
            showInfo("事件已删除");
            return;
        }
        bundle.putString("alarmId", recordsBean.getId());
        bundle.putSerializable("alarmInfo", recordsBean);
        // The id and the whole record are both passed, so the detail screen gets the row data
        // without fetching it first.
        skipActivityForResult(AlarmDetailsNewActivity.class, bundle, REQUEST_TO_ALARM_DETAILS);
        mOperatePosition = position;
    }

    /**
     * The adapter's button and message callbacks do nothing on this screen.
     */
    @Override
    public void onItemRightBtnClick(int position) {

    }

    @Override
    public void onItemLeftBtnClick(int position) {

    }

    @Override
    public void onItemCall119BtnClick(int position) {

    }

    @Override
    public void onItemCallNotificationBtnClick(int position) {

    }

    @Override
    public void onAlarmMsgClick(int position) {

    }
}
