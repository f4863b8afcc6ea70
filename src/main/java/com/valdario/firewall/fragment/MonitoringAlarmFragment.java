/*
 * Shows a paged list of alarms from the alarm-list service, with pull-to-refresh, load-more and
 * per-item actions. Every onResume restarts paging at page 1 through refreshData, and a generation
 * counter makes callbacks from older requests do nothing. Item taps open the detail page. The left
 * button offers navigation through whichever map apps are installed. The right button either
 * reports going to the scene (this needs location) or opens the feedback page; a successful
 * feedback result sets isFb, and the next empty first page then posts events that switch the home
 * tab and reload home.
 */
package com.valdario.firewall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.valdario.firewall.activity.alarm.AlarmDetailsActivity;
import com.valdario.firewall.activity.alarm.AlarmFBActivity;
import com.valdario.firewall.adapter.EmerContactsAdapter;
import com.valdario.firewall.adapter.MonitoringAlarmAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AlarmListBean;
import com.valdario.firewall.bean.EmerContactBean;
import com.valdario.firewall.events.HomeSwitchEvent;
import com.valdario.firewall.events.RefreshDataEvent;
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

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <pre>
 *     desc   : 告警信息
 * </pre>
 */
@YJViewInject(contentViewId = R.layout.fragment_monitoring_alarm)
public class MonitoringAlarmFragment extends BaseLazyFragment implements MonitoringAlarmAdapter.OnClickListener {

    /**
     * Request code passed to skipActivityForResult in onItemRightBtnClick and matched again in
     * onActivityResult.
     */
    private static final int MONITORINGALARMFRAGMENT_REQUEST_FOR_FB = 100;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Not bound by annotation but assigned with findViewById in initView; getData callbacks and
     * initEvent dereference it, so they rely on initView having run first.
     */
    SmartRefreshLayout mRefreshLayout;

    /**
     * Handed to the adapter in initRv. getData and alarmToScene change it and then call
     * notifyDataSetChanged, and the click handlers index it with adapter positions.
     */
    private List<AlarmListBean.RecordsBean> mList;
    /**
     * Incremented on each refresh; every request captures the value it started with, and its
     * callbacks return early if the value has changed since.
     */
    private int mRequestGen;
    private MonitoringAlarmAdapter mMonitoringAlarmAdapter;
    /**
     * Set by onActivityResult after a successful feedback; it is read and cleared only when the
     * first page comes back with code 9004.
     */
    private boolean isFb;//是否进入处理页面进行反馈


    @Override
    protected void initView(View view) {
        initRv();
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
    }

    /**
     * Left empty because loading is driven from onResume, which always calls refreshData.
     */
    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onResume() {
        super.onResume();//刷新列表数据
        refreshData();
    }

    public void refreshData() {
        // Bumping the generation first makes responses to any request still in flight be ignored.
        mRequestGen++;
        // Set to 0 rather than 1 because getData increments before building the request, so the
        // refresh asks for page 1.
        mPage = 0;
        getData();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 10)));
        mList = new ArrayList<>();
        mMonitoringAlarmAdapter = new MonitoringAlarmAdapter(mContext);
        mMonitoringAlarmAdapter.setOnClickListener(this);
        mMonitoringAlarmAdapter.setData(mList);
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setAdapter(mMonitoringAlarmAdapter);
    }

    private void getData() {
        // For example, refreshData leaves mPage at 1 here, and each later load-more raises it to
        // 2, 3 and so on.
        mPage++;
        // Copied into finals so the callback compares against the values this request was made
        // with, not later ones.
        final int page = mPage;
        final int requestGen = mRequestGen;
        Map<String, String> map = new HashMap<>();
        String areaId = ShareUtils.getString("areaId");
        map.put("areaId", "".equals(areaId) ? null : areaId);
        map.put("pageNo", mPage + "");
        // mLimit comes from the base class and sets how many records a page holds.
        map.put("pageSize", mLimit + "");
        map.put("isFilter", "1");
        showLoading();
        ReqUtils.getService().getAlarmList(map).enqueue(new Callback<EntityObject<AlarmListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AlarmListBean>> call, Response<EntityObject<AlarmListBean>> response) {
                // A response to a request made before the latest refresh is ignored.
                if (requestGen != mRequestGen) {
                    return;
                }
                try {
                    // Both the refresh and the load-more indicators are finished whichever gesture
                    // started the request, and the list is made visible again in case an earlier
                    // empty result hid it.
                    showLoadSuccess();
                    setCentreViewDismiss();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<AlarmListBean> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        List<AlarmListBean.RecordsBean> records = entityObject.getResult().getRecords();
                        // Page 1 replaces the list contents, while later pages append to it.
                        if (page == 1)
                            mList.clear();
                        mList.addAll(records);
                        mMonitoringAlarmAdapter.notifyDataSetChanged();
                    } else if (entityObject.getCode() == 9004) {
                        if (page == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                            // isFb is cleared after posting, so the tab switch and home reload
                            // happen once per successful feedback.
                            if (isFb) {
                                EventBus.getDefault().post(new HomeSwitchEvent("MonitoringDataFragment"));//切换布控界面
                                EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "onResume"));//回到首页重新加载
                                isFb = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A null body or result throws inside the try, so it is logged and the
                    // exception message is shown.
                    KLog.e("Exception:" + e.getCause());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AlarmListBean>> call, Throwable t) {
                // Only a failure of the newest page request is handled; a failed older page leaves
                // mPage untouched.
                if (requestGen != mRequestGen || page != mPage) {
                    return;
                }
                // Undoes the increment from getData so the next load-more asks for the same page
                // again, e.g. a failed page 3 leaves mPage at 2 and the retry requests 3.
                mPage--;
                showLoadSuccess();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh restarts from page 1 with a new generation, while load-more only asks
        // for the next page within the current generation.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The adapter position indexes mList directly, since the adapter was given this list.
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        bundle.putString("alarmId", recordsBean.getId());
        bundle.putSerializable("alarmInfo", recordsBean);
        skipActivity(AlarmDetailsActivity.class, bundle);
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        handleQuickNavigation(recordsBean.getLat(), recordsBean.getLon());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        // The state string picks the action: the going-to-scene state opens the feedback page, the
        // unhandled state reports going to the scene, and any other state does nothing.
        switch (recordsBean.getState()) {
            case "前往现场":
                Bundle bundle = new Bundle();
                bundle.putString("alarmId", recordsBean.getId());
                bundle.putSerializable("alarmInfo", recordsBean);
                // The result comes back through onActivityResult under this request code.
                skipActivityForResult(AlarmFBActivity.class, bundle, MONITORINGALARMFRAGMENT_REQUEST_FOR_FB);
                break;
            case "未处理":
                alarmToScene(recordsBean.getId(), position);
                break;
        }
    }

    /**
     * 前往现场接口调用
     *
     * @param id       告警ID
     * @param position item的位置
     */
    private void alarmToScene(String id, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("alarmId", id);
        // The stored coordinates are read before the location check, but they are only sent if
        // location service and permission are available; otherwise a message is shown and no
        // request is made.
        double lat = ShareUtils.getDouble("myLocationLat");
        double lon = ShareUtils.getDouble("myLocationLon");
        if (!YJUtils.getLocStatue(getActivity())) {
            showInfo("未打开定位服务或App定位权限未开启");
            return;
        }
        map.put("lat", lat + "");
        map.put("lon", lon + "");
        showLoading();
        ReqUtils.getService().alarmToScene(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        // The row captured at click time is updated in place to the going-to-scene
                        // state, so its next right-button click opens the feedback page instead.
                        AlarmListBean.RecordsBean recordsBean = mList.get(position);
                        recordsBean.setState("前往现场");
                        mMonitoringAlarmAdapter.notifyDataSetChanged();
                        //前往现场，本地存储是否存在关联事件true
                        ShareUtils.putBoolean("hasRelatedEvent", true);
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
     * 获取关联租户(用户)列表
     *
     * @param position item的位置
     */
    public void getTenantList(int position) {
        String alarmId = mList.get(position).getId();
        Map<String, String> map = new HashMap<>();
        map.put("type", "alarm");
        map.put("eventId", alarmId);
        ReqUtils.getService().getTenantList(map).enqueue(new Callback<EntityObject<List<EmerContactBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EmerContactBean>>> call, Response<EntityObject<List<EmerContactBean>>> response) {
                try {
                    EntityObject<List<EmerContactBean>> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<EmerContactBean> contactList = entityObject.getResult();
                        // A null or empty result shows the same no-contacts message as code 9004.
                        if (contactList == null || contactList.size() == 0) {
                            showInfo("暂无紧急联系人");
                            return;
                        }
                        if (contactList.size() == 1)
                            handleCallSingleContact(contactList);
                        else
                            handleCallMultiContact(contactList);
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
     * 呼叫单个联系人
     *
     * @param contactList 关联事件联系人List
     */
    private void handleCallSingleContact(final List<EmerContactBean> contactList) {
        // The sure/cancel dialog is prepared by the base class and then filled with the single
        // contact's phone number and a call button.
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContentGravityCenter();
        // Held in a final local so the sure listener can dial it after the list may be gone.
        final String phone = contactList.get(0).getPhone();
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
                Utils.callPhone(getActivity(), phone);
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.show();
    }

    /**
     * 选择呼叫联系人
     *
     * @param contactList 关联事件的联系人List
     */
    private void handleCallMultiContact(List<EmerContactBean> contactList) {
        // An anonymous CommonCenterDialog fills its own layout in initViewAndEvent with the
        // contact count and a list; tapping a contact dials that contact and leaves the dialog
        // open until the close view is tapped.
        new CommonCenterDialog(mContext, R.layout.dialog_emer_contact) {
            @Override
            protected void initViewAndEvent(View view) {
                View closeView = view.findViewById(R.id.close_dialog);
                TextView contactCounts = view.findViewById(R.id.contact_counts);
                contactCounts.setText(contactList.size() + "位");
                RecyclerView contactsRv = view.findViewById(R.id.contacts_rv);
                contactsRv.setLayoutManager(new LinearLayoutManager(mContext));
                EmerContactsAdapter adapter = new EmerContactsAdapter(mContext);
                adapter.setData(contactList);
                adapter.setOnItemClickListener(new EmerContactsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        EmerContactBean contactBean = contactList.get(position);
                        Utils.callPhone(getActivity(), contactBean.getPhone());
                    }
                });
                contactsRv.setAdapter(adapter);
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled feedback page, leaves isFb
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case MONITORINGALARMFRAGMENT_REQUEST_FOR_FB:
                // The flag takes effect later, when the reload from onResume gets code 9004 for
                // page 1.
                isFb = true;//反馈告警处理结果成功后，切换页面进行布控
                break;
        }
    }

    /**
     * Builds one parameter map with the target coordinates and a destination label, hides the
     * option of each map app that is not installed, and shows a bottom dialog whose buttons hand
     * that shared map to the chosen app.
     */
    public void handleQuickNavigation(double latitude, double longitude) {
        final Map<String, String> map = new HashMap<>();
        map.put("gd_lat", latitude + "");//高德经纬度
        map.put("gd_lng", longitude + "");
        map.put("destination", "预警设备位置");//终点名称
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_navigation_dialog, null);
        TextView autonaviMap = view.findViewById(R.id.autonavi_map);
        TextView tencentMap = view.findViewById(R.id.tencent_map);
        TextView baiduMap = view.findViewById(R.id.baidu_map);
        TextView cancel = view.findViewById(R.id.cancel);
        // 至少安装了一个地图应用即可导航
        boolean hasInstalledMap = false;
        // Each check looks up one package name and hides that app's option unless the returned
        // list contains it.
        List<String> installedMapPackageName = YJUtils.checkInstalledPackage("com.autonavi.minimap");
        if (!installedMapPackageName.contains("com.autonavi.minimap")) {
            autonaviMap.setVisibility(View.GONE);
        } else {
            hasInstalledMap = true;
        }
        installedMapPackageName = YJUtils.checkInstalledPackage("com.tencent.map");
        if (!installedMapPackageName.contains("com.tencent.map")) {
            tencentMap.setVisibility(View.GONE);
        } else {
            hasInstalledMap = true;
        }
        installedMapPackageName = YJUtils.checkInstalledPackage("com.baidu.BaiduMap");
        if (!installedMapPackageName.contains("com.baidu.BaiduMap")) {
            baiduMap.setVisibility(View.GONE);
        } else {
            hasInstalledMap = true;
        }
        // With no map app installed, a message is shown and the bottom dialog is never opened.
        if (!hasInstalledMap) {
            showInfo("没有可用地图导航，建议下载地图后打开");
            return;
        }

        // The listeners are still set on hidden options, but a hidden view cannot be tapped.
        autonaviMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YJUtils.invokeAuToNaveMap(mContext, map);
            }
        });
        tencentMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YJUtils.invokeQQMap(mContext, map);
            }
        });
        baiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YJUtils.invokeBaiDuMap(mContext, map);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
        // The inflated view is shown through the base class's bottom dialog, which the cancel
        // button closes again.
        showBottomDialog(view);
    }


}
