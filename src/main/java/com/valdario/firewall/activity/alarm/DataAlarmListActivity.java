/*
 * Shows a paged list of alarm records for the date range passed in the launching Intent. The list
 * loads from the server with pull-to-refresh and load-more. getData increments the page counter
 * before each request and rolls it back when the request or its parsing fails; refreshData resets
 * the counter so the next request asks for page 1 and replaces the list. The left row button
 * fetches emergency contacts to dial. The right row button acts on the record's state: it posts a
 * go-to-scene request or opens the detail or feedback screen. A result from the detail screen
 * writes a new state into the row recorded in mOperatePosition. mList is shared with the adapter,
 * so each change to it is followed by notifyDataSetChanged.
 */
package com.valdario.firewall.activity.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AlarmManageAdapter;
import com.valdario.firewall.adapter.EmerContactsAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AlarmListBean;
import com.valdario.firewall.bean.EmerContactBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.CommonCenterDialog;
import com.valdario.firewall.view.spacedevider.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click callbacks, so row taps and both row buttons arrive here with a
 * position that indexes mList.
 */
@SuppressWarnings("ALL")
@YJViewInject(contentViewId = R.layout.activity_data_alarm_list, title = "预警列表")
@Deprecated
public class DataAlarmListActivity extends ToolbarAppBaseActivity implements AlarmManageAdapter.OnClickListener {

    /**
     * These three views are assigned by DataAlarmListActivity_ViewBinding from the layout ids.
     */
    @BindView(R.id.date_range)
    TextView mDateRange;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Row index of the record last opened for details. onActivityResult writes the returned state
     * into this row, so it assumes the rows have not shifted while the detail screen was open.
     */
    private int mOperatePosition;
    /**
     * Holds two elements, beginTime then endTime. Every page request sends this list as its
     * "duration" field.
     */
    private List<String> mTimeList;
    /**
     * The same list instance is handed to mAlarmManageAdapter. It is cleared when page 1 arrives
     * and appended to for later pages.
     */
    private List<AlarmListBean.RecordsBean> mList;
    private AlarmManageAdapter mAlarmManageAdapter;

    /**
     * Request code used to match the detail screen's result in onActivityResult.
     */
    private static final int REQUEST_TO_ALARM_DETAILS = 100;  //预警详情页


    @Override
    protected void initView() {
        // Both extras are required: a missing bundle or key throws here. For display, each "-"
        // becomes "/", so "a-b" shows as "a/b", and a "-" joins the two dates.
        Bundle extras = getIntent().getExtras();
        String beginTime = extras.getString("beginTime");
        String endTime = extras.getString("endTime");
        mDateRange.setText("日期 " + beginTime.replace("-", "/") + "-" + endTime.replace("-", "/"));

        mTimeList = new ArrayList<>();
        mTimeList.add(beginTime);
        mTimeList.add(endTime);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The 10dp gap is converted to pixels for the current screen density before it goes to the
        // decoration.
        mRv.addItemDecoration(new SpacesItemDecoration(this, DisplayUtil.dip2px(this, 10)));
        mList = new ArrayList<>();
        mAlarmManageAdapter = new AlarmManageAdapter(this);
        mAlarmManageAdapter.setOnClickListener(this);
        // Passes the field list itself rather than a copy, so later clear and addAll calls show up
        // after notifyDataSetChanged.
        mAlarmManageAdapter.setData(mList);
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setAdapter(mAlarmManageAdapter);
    }

    @Override
    protected void initEvent() {
        // A pull-down restarts from the first page. A pull-up asks for the next page with the
        // current counter.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    //刷新数据
    public void refreshData() {
        // Set to 0, not 1, because getData increments first. The request then asks for page 1, and
        // only a page-1 response clears mList.
        mPage = 0;
        getData();
    }

    @Override
    protected void initData() {
        //初始化加载预警列表数据
        refreshData();
    }

    //从服务器获取数据
    private void getData() {
        // Trace: a refresh takes mPage from 0 to 1, and each load-more goes 1→2→3. The failure
        // paths decrement it, so a retry asks for the same page again.
        mPage++;
        // A raw Map, because it carries string values and also the duration list.
        Map map = new HashMap<>();
        String areaId = ShareUtils.getString("areaId");
        map.put("projectId", ShareUtils.getString("projectId"));
        map.put("pageNo", mPage + "");
        map.put("pageSize", mLimit + "");
        map.put("isFilter", "0");
        map.put("duration", mTimeList);

        // The loading view is shown here. Both callbacks call showLoadSuccess whether the request
        // succeeded or failed.
        showLoading();
        ReqUtils.getService().getDataAlarmList(map).enqueue(new Callback<EntityObject<AlarmListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AlarmListBean>> call, Response<EntityObject<AlarmListBean>> response) {
                // A null body or a missing result throws in here. The exception is logged and
                // shown.
                try {
                    showLoadSuccess();
                    // Both the refresh and load-more animations are stopped, since this handler
                    // cannot tell which one started the request.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<AlarmListBean> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        List<AlarmListBean.RecordsBean> records = object.getResult().getRecords();
                        // Page 1 replaces the old rows, and later pages are appended to them.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(records);
                        mAlarmManageAdapter.notifyDataSetChanged();
                    } else {
                        // Code 9004 on the first page hides the list and shows the empty view. Any
                        // other error code changes nothing beyond the stopped animations.
                        if (object.getCode() == 9004 && mPage == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                    }
                } catch (Exception e) {
                    KLog.e("Exception:" + e);
                    // Undoes the increment from getData, so the next load-more asks for this page
                    // again.
                    mPage--;
                    showException();
                }

            }

            @Override
            public void onFailure(Call<EntityObject<AlarmListBean>> call, Throwable t) {
                showLoadSuccess();
                // The same rollback as the parse-error path, after a network-level failure.
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    //点击条目
    @Override
    public void onItemClick(int position) {
        // Passes both the id and the whole record to the detail screen. The screen is started for
        // a result, so its returned state can update this row.
        Bundle bundle = new Bundle();
        AlarmListBean.RecordsBean bean = mList.get(position);
        bundle.putString("alarmId", bean.getId());
        bundle.putSerializable("alarmInfo", bean);
        skipActivityForResult(AlarmDetailsActivity.class, bundle, REQUEST_TO_ALARM_DETAILS);
        // Remembers which row to update when the detail screen returns its result.
        mOperatePosition = position;
    }


    //拨号
    @Override
    public void onItemLeftBtnClick(int position) {
        // Asks the server for this record's emergency contacts. The dialing dialog opens only
        // after the response arrives.
        getTenantList(position);
    }


    //特殊操作
    @Override
    public void onItemRightBtnClick(int position) {
        // The state string picks the action. A null state throws NullPointerException in the
        // switch, and any unlisted state does nothing.
        AlarmListBean.RecordsBean bean = mList.get(position);
        String state = bean.getState();
        switch (state) {
            // "未处理" posts a go-to-scene request, "已完成" opens details, and "前往现场" opens the
            // feedback screen.
            case "未处理": {
                //告警前往现场
                alarmToScene(bean.getId(), position);
            }
            break;
            case "已完成": {
                Bundle bundle = new Bundle();
                bundle.putString("alarmId", bean.getId());
                bundle.putSerializable("alarmInfo", bean);
                // Started without a result, so returning from this screen does not change the row.
                skipActivity(AlarmDetailsActivity.class, bundle);
            }
            break;
            case "前往现场": {
                //反馈
                Bundle bundle = new Bundle();
                bundle.putString("alarmId", bean.getId());
                bundle.putSerializable("alarmInfo", bean);
                skipActivity(AlarmFBActivity.class, bundle);
            }
            break;
        }
    }

    //预警前往现场
    private void alarmToScene(String id, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("alarmId", id);

        // Coordinates come from stored preferences, not from a new location fix. They are read
        // before the location check.
        double lat = ShareUtils.getDouble("myLocationLat");
        double lon = ShareUtils.getDouble("myLocationLon");
        boolean locStatue = YJUtils.getLocStatue(this);
        // With location services or permission off, the method shows a message and sends no
        // request.
        if (!locStatue) {
            showInfo("未打开定位服务或App定位权限未开启");
            return;
        }
        // Each double becomes a string through concatenation, so the server receives its default
        // decimal form.
        map.put("lat", lat + "");
        map.put("lon", lon + "");
        ReqUtils.getService().alarmToScene(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // On success only the local row changes to "前往现场" and the related-event flag is
                // set. A missing body or a network failure shows an error.
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        mList.get(position).setState("前往现场");
                        mAlarmManageAdapter.notifyDataSetChanged();
                        ShareUtils.putBoolean("hasRelatedEvent", true);
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });


    }


    //一键救援
    private void callOneOneLine(String id, final int position) {
        // Sends the alarm id and the stored coordinates. On success the row becomes "赶往现场". Error
        // codes, exceptions and network failures show nothing.
        Map<String, String> map = new HashMap<>();
        map.put("alarmId", id);
        map.put("lat", ShareUtils.getDouble("myLocationLat") + "");
        map.put("lon", ShareUtils.getDouble("myLocationLon") + "");
        ReqUtils.getService().callOneOneNine(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        mList.get(position).setState("赶往现场");
                        mAlarmManageAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
            }
        });
    }

    //获取紧急联系人列表
    public void getTenantList(int position) {
        // Looks up contacts with type "alarm" and the record's id as "eventId".
        String id = mList.get(position).getId();
        Map<String, String> map = new HashMap<>();
        map.put("type", "alarm");
        map.put("eventId", id);
        ReqUtils.getService().getTenantList(map).enqueue(new Callback<EntityObject<List<EmerContactBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EmerContactBean>>> call, Response<EntityObject<List<EmerContactBean>>> response) {
                try {
                    EntityObject<List<EmerContactBean>> object = response.body();
                    int code = object.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<EmerContactBean> result = object.getResult();
                        // A null or empty result shows a message. One contact opens a
                        // confirm-and-call dialog, and two or more open a list dialog.
                        if (result == null || result.size() == 0) {
                            showInfo("暂无紧急联系人");
                            return;
                        }
                        if (result.size() == 1) {
                            handleCallSingleContact(result);
                        } else {
                            handleCallMultiContact(result);
                        }
                    } else {
                        // Code 9004 shows the same no-contacts message. Any other error code shows
                        // nothing.
                        if (code == 9004) {
                            showInfo("暂无紧急联系人");
                        }
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<EmerContactBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    //处理打单个电话
    private void handleCallSingleContact(List<EmerContactBean> contactList) {
        // Configures the shared mRxDialogSureCancel: the content shows the number, and confirming
        // dials it and then dismisses the dialog.
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContentGravityCenter();
        String phone = contactList.get(0).getPhone();
        mRxDialogSureCancel.getContentView().setText(phone);
        mRxDialogSureCancel.getSureView().setText("呼叫");
        mRxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the phone number captured when the dialog was built.
                Utils.callPhone(DataAlarmListActivity.this, phone);
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.show();
    }

    //处理打多个电话
    private void handleCallMultiContact(List<EmerContactBean> contactList) {
        // An anonymous subclass; initViewAndEvent fills the count, the contact list and the close
        // button.
        CommonCenterDialog commonDialog = new CommonCenterDialog(DataAlarmListActivity.this, R.layout.dialog_emer_contact) {
            @Override
            protected void initViewAndEvent(View dialogView) {
                View closeDialog = dialogView.findViewById(R.id.close_dialog);
                TextView contactCounts = (TextView) dialogView.findViewById(R.id.contact_counts);
                // Three contacts, for example, show as "3位".
                contactCounts.setText(contactList.size() + "位");
                RecyclerView contactsRv = (RecyclerView) dialogView.findViewById(R.id.contacts_rv);
                contactsRv.setLayoutManager(new LinearLayoutManager(DataAlarmListActivity.this));
                EmerContactsAdapter adapter = new EmerContactsAdapter(DataAlarmListActivity.this);
                adapter.setData(contactList);
                adapter.setOnItemClickListener(new EmerContactsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Tapping a contact dials it and leaves the dialog open, so another
                        // contact can be called next.
                        EmerContactBean bean = contactList.get(position);
                        Utils.callPhone(DataAlarmListActivity.this, bean.getPhone());
                    }
                });
                contactsRv.setAdapter(adapter);
                closeDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
        };
        commonDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on RESULT_OK for the detail request. The returned "processState" replaces the
        // state of row mOperatePosition.
        if (requestCode == REQUEST_TO_ALARM_DETAILS && resultCode == RESULT_OK) {  //从详情页返回
            String processState = intent.getStringExtra("processState");
            mList.get(mOperatePosition).setState(processState);
            mAlarmManageAdapter.notifyDataSetChanged();
        }
    }
}
