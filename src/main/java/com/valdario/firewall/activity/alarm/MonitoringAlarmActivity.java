/*
 * Shows alarms in pages, with pull-to-refresh and load-more, and acts on each row. Paging uses the
 * inherited counters mPage and mLimit: refreshData sets mPage to 0 and getData increments it
 * before each request, so a refresh always asks for page 1. The reply replaces mList on page 1 and
 * appends to it on later pages, then the adapter is told to redraw. Row taps open the details
 * screen if the stored permission flag allows it. The left button offers the installed map apps
 * for navigation. The right button opens a feedback screen for alarms in progress, or reports
 * arrival on scene for unhandled ones and marks the row in place. getTenantList loads the
 * emergency contacts and shows either a single call prompt or a list to choose from.
 */
package com.valdario.firewall.activity.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.valdario.firewall.adapter.EmerContactsAdapter;
import com.valdario.firewall.adapter.MonitoringAlarmAdapter;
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
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_monitoring_alarm, title = "实时预警列表")
@Deprecated
public class MonitoringAlarmActivity extends ToolbarAppBaseActivity implements MonitoringAlarmAdapter.OnClickListener {
    /**
     * Not bound by annotation: it is looked up in initView after initRv, so it stays null until
     * initView has run and the listeners in initEvent need it set.
     */
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private MonitoringAlarmAdapter mMonitoringAlarmAdapter;
    private List<AlarmListBean.RecordsBean> mList;

    /**
     * Used as the request code for both feedback screens; onActivityResult only passes results on
     * to super.
     */
    private static final int MONITORINGALARMFRAGMENT_REQUEST_FOR_FB = 100;

    @Override
    protected void initView() {
        initRv();
        mRefreshLayout = findViewById(R.id.refresh_layout);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The adapter is given mList, and every later change is made to mList and then followed by
     * notifyDataSetChanged.
     */
    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        mList = new ArrayList<>();
        mMonitoringAlarmAdapter = new MonitoringAlarmAdapter(this);
        mMonitoringAlarmAdapter.setOnClickListener(this);
        mMonitoringAlarmAdapter.setData(mList);
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setAdapter(mMonitoringAlarmAdapter);
    }

    /**
     * The page is advanced before the request and stepped back on failure or exception, so the
     * next load-more asks for the same page again. For example, after a refresh and two load-mores
     * the pages are 1, 2 and 3.
     */
    private void getData() {
        mPage++;
        Map<String, String> params = new HashMap<>();
        String areaId = ShareUtils.getString("areaId");
        // An empty saved area id is sent as null instead of an empty value.
        if("".equals(areaId)){
            areaId = null;
        }
        params.put("areaId", areaId);
        params.put("pageNo", mPage + "");
        params.put("pageSize", mLimit + "");
        params.put("isFilter", "1");
        showLoading();//加载
        Call<EntityObject<AlarmListBean>> alarmList = ReqUtils.getService().getAlarmList(params);
        alarmList.enqueue(new Callback<EntityObject<AlarmListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AlarmListBean>> call, Response<EntityObject<AlarmListBean>> response) {
                try {
                    showLoadSuccess();
                    // Every reply ends both the refresh and the load-more animation, and the list
                    // is made visible again in case an earlier empty reply hid it.
                    setCentreViewDismiss();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<AlarmListBean> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        List<AlarmListBean.RecordsBean> records = entityObject.getResult().getRecords();
                        // Page 1 replaces the contents and later pages append: page 2 with 10
                        // records adds them after the first page's rows.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(records);
                        mMonitoringAlarmAdapter.notifyDataSetChanged();
                    } else if (entityObject.getCode() == 9004) {
                        if (mPage == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon,"感谢你的守护，一切平安！");
                        }
                    }
                } catch (Exception e) {
                    // This path is also taken when the body is null; the page is stepped back so
                    // the same page can be requested again.
                    KLog.e("Exception:"+e);
                    mPage--;
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AlarmListBean>> call, Throwable t) {
                showLoadSuccess();
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    public void refreshData() {
        mPage = 0;
        getData();
    }

    @Override
    public void onItemClick(int position) {
        // Without the stored permission flag only a notice is shown and no screen opens.
        if(!ShareUtils.getIBoolean("hasAlarmLookPermission")){
            showInfo("暂无权限");
            return;
        }
        Bundle bundle = new Bundle();
        // The id and the whole record are passed on, so the details screen has the row's data
        // without reloading it.
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        bundle.putString("alarmId",recordsBean.getId());
        bundle.putSerializable("alarmInfo",recordsBean);
        skipActivity(AlarmDetailsNewActivity.class,bundle);
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        handleQuickNavigation(recordsBean.getLat(), recordsBean.getLon());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        String state = recordsBean.getState();
        int isReconfirm = recordsBean.getIsReconfirm();
        // Only these two states do anything. For "处理中", isReconfirm 0 opens AlarmFBActivity and
        // any other value opens AlarmConfirmFBActivity.
        switch (state) {
            case "处理中":
                Bundle bundle = new Bundle();
                bundle.putString("alarmId", recordsBean.getId());
                bundle.putSerializable("alarmInfo", recordsBean);
                if(isReconfirm == 0){
                    skipActivityForResult(AlarmFBActivity.class, bundle, MONITORINGALARMFRAGMENT_REQUEST_FOR_FB);
                }else {
                    skipActivityForResult(AlarmConfirmFBActivity.class, bundle, MONITORINGALARMFRAGMENT_REQUEST_FOR_FB);
                }
                break;
            case "未处理":
                String id = recordsBean.getId();
                alarmToScene(id,position);
                break;
        }
    }

    /**
     * Sends the alarm id with the stored own location. The location-service check comes first, so
     * no request is made while location is off. On success the row is set to "处理中" locally without
     * reloading the page, so the next right-button tap opens feedback. The flag hasRelatedEvent is
     * also stored.
     */
    private void alarmToScene(String id, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("alarmId", id);
        double myLocationLat = ShareUtils.getDouble("myLocationLat");
        double myLocationLon = ShareUtils.getDouble("myLocationLon");
        if(!YJUtils.getLocStatue(MonitoringAlarmActivity.this)){
            showInfo("未打开定位服务或App定位权限未开启");
            return;
        }
        params.put("lat", myLocationLat + "");
        params.put("lon", myLocationLon + "");
        showLoading();
        ReqUtils.getService().alarmToScene(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        mList.get(position).setState("处理中");
                        mMonitoringAlarmAdapter.notifyDataSetChanged();
                        ShareUtils.putBoolean("hasRelatedEvent",true);
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * A null or empty contact list, or code 9004, only shows a notice. One contact gets a call
     * confirmation and more than one get a list to pick from.
     */
    public void getTenantList(int position) {
        String id = mList.get(position).getId();
        Map<String, String> data = new HashMap<>();
        data.put("type", "alarm");
        data.put("eventId", id);
        Call<EntityObject<List<EmerContactBean>>> call = ReqUtils.getService().getTenantList(data);
        call.enqueue(new Callback<EntityObject<List<EmerContactBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EmerContactBean>>> call, Response<EntityObject<List<EmerContactBean>>> response) {
                try {
                    EntityObject<List<EmerContactBean>> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<EmerContactBean> contactList = entityObject.getResult();
                        if (contactList == null || contactList.size() == 0) {
                            showInfo("暂无紧急联系人");
                            return;
                        }
                        if (contactList.size() == 1) {
                            handleCallSingleContact(contactList);
                        } else {
                            handleCallMultiContact(contactList);
                        }
                    } else if (code == 9004) {
                        showInfo("暂无紧急联系人");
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

    /**
     * Relies on initCancelSureRxdialog(0) to make the inherited mRxDialogSureCancel ready before
     * its text and listeners are set.
     */
    private void handleCallSingleContact(List<EmerContactBean> contactList) {
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContentGravityCenter();
        String phone = contactList.get(0).getPhone();
        mRxDialogSureCancel.getContentView().setText(phone);
        mRxDialogSureCancel.getSureView().setText("呼叫");
        mRxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.callPhone(MonitoringAlarmActivity.this, phone);
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.show();
    }

    private void handleCallMultiContact(List<EmerContactBean> contactList) {
        // An anonymous subclass fills the layout in initViewAndEvent. Tapping a contact calls at
        // once, with no confirmation, and leaves the dialog open.
        new CommonCenterDialog(this, R.layout.dialog_emer_contact) {
            @Override
            protected void initViewAndEvent(View view) {
                View close_dialog = view.findViewById(R.id.close_dialog);
                TextView contact_counts = view.findViewById(R.id.contact_counts);
                // Three contacts display as "3位".
                contact_counts.setText(contactList.size() + "位");
                RecyclerView contacts_rv = view.findViewById(R.id.contacts_rv);
                contacts_rv.setLayoutManager(new LinearLayoutManager(MonitoringAlarmActivity.this));
                EmerContactsAdapter mAdapter = new EmerContactsAdapter(MonitoringAlarmActivity.this);
                mAdapter.setData(contactList);
                mAdapter.setOnItemClickListener(new EmerContactsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        EmerContactBean bean = contactList.get(position);
                        Utils.callPhone(MonitoringAlarmActivity.this, bean.getPhone());
                    }
                });
                contacts_rv.setAdapter(mAdapter);
                close_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
        }.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the destination parameters once and shares them with whichever map app is picked.
     * Each of the three apps is hidden unless the result of checkInstalledPackage contains its
     * package name. count records how many remain, and with none a notice replaces the bottom
     * dialog.
     */
    public void handleQuickNavigation(double lat, double lon) {
        Map<String, String> map = new HashMap<>();
        map.put("gd_lat", lat + "");
        map.put("gd_lng", lon + "");
        map.put("destination", "预警设备位置");
        View rootView = LayoutInflater.from(MonitoringAlarmActivity.this).inflate(R.layout.select_navigation_dialog,null);
        TextView autonaviMap = rootView.findViewById(R.id.autonavi_map);
        TextView tencentMap = rootView.findViewById(R.id.tencent_map);
        TextView baiduMap = rootView.findViewById(R.id.baidu_map);
        TextView cancel = rootView.findViewById(R.id.cancel);
        int count = 0;
        if (!YJUtils.checkInstalledPackage("com.autonavi.minimap").contains("com.autonavi.minimap")) {
            autonaviMap.setVisibility(View.GONE);
        }else {
            count++;
        }
        if (!YJUtils.checkInstalledPackage("com.tencent.map").contains("com.tencent.map")) {
            tencentMap.setVisibility(View.GONE);
        }else {
            count++;
        }
        if (!YJUtils.checkInstalledPackage("com.baidu.BaiduMap").contains("com.baidu.BaiduMap")) {
            baiduMap.setVisibility(View.GONE);
        }else {
            count++;
        }
        if(count == 0){
            showInfo("没有可用地图导航，建议下载地图后打开");
            return;
        }
        // Listeners are attached even to hidden entries, but only visible ones can be tapped.
        autonaviMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YJUtils.invokeAuToNaveMap(MonitoringAlarmActivity.this, map);
            }
        });
        tencentMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YJUtils.invokeQQMap(MonitoringAlarmActivity.this, map);
            }
        });
        baiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YJUtils.invokeBaiDuMap(MonitoringAlarmActivity.this, map);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet opened by showBottomDialog below.
                dismissBottomDialog();
            }
        });
        showBottomDialog(rootView);
    }
}
