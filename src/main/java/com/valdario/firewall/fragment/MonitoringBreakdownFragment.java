/*
 * Shows a paged, pull-to-refresh list of fault records fetched from the backend and lets the user
 * act on each record. A refresh resets the page counter and bumps a request generation, and
 * getData then fetches one page per call, appending it or, for page 1, replacing the list.
 * Responses from an older generation are dropped, so a slow earlier request cannot overwrite newer
 * results. Row buttons open details, start navigation through an installed map app, mark the fault
 * as being handled on site, or open a feedback screen. A successful feedback result is remembered
 * so that a later empty first page can switch the home screen via EventBus.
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

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.fault.BreakDownDetailsNewActivity;
import com.valdario.firewall.activity.fault.BreakDownFBActivity;
import com.valdario.firewall.adapter.EmerContactsAdapter;
import com.valdario.firewall.adapter.MonitoringBreakdownAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.BreakdownListBean;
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
 * The list layout is inflated through the custom annotation, and the fragment acts as the
 * adapter's click listener for the row body and its two buttons.
 */
@YJViewInject(contentViewId = R.layout.fragment_monitoring_breakdown)
public class MonitoringBreakdownFragment extends BaseLazyFragment implements MonitoringBreakdownAdapter.OnClickListener {

    /**
     * Filled by the BindView annotation and used in initRv, which initView calls, so it must be
     * bound before initView runs.
     */
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Looked up by hand in initView rather than bound, and hidden whenever the server reports no
     * records for page 1.
     */
    SmartRefreshLayout mRefreshLayout;
    /**
     * Request code for the feedback screen, matched in onActivityResult.
     */
    private static final int MONITORINGBREAKDOWNFRAGMENT_REQUEST_FOR_FB = 200;

    /**
     * Created once in initRv and handed to the adapter there; later loads only clear or append to
     * it, so the adapter always works on this instance.
     */
    private List<BreakdownListBean.RecordsBean> mList;
    /**
     * Generation counter: refreshData increments it, and each request captures the value at send
     * time so stale callbacks can recognise themselves.
     */
    private int mRequestGen;
    private MonitoringBreakdownAdapter mMonitoringBreakdownAdapter;
    /**
     * Set only after the feedback screen returns RESULT_OK, and cleared once the empty first page
     * has triggered the home switch events.
     */
    private boolean isFb;

    @Override
    protected void initView(View rootView) {
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        initRv();
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Restarts paging: mPage is set to 0 so that getData's increment requests page 1, which clears
     * the list when it arrives.
     */
    public void refreshData() {
        mRequestGen++;
        mPage = 0;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, which also picks up changes made in the details or
        // feedback screens.
        refreshData();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 10dp of spacing between rows, converted to pixels for the current display.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 10)));
        mList = new ArrayList<>();
        mMonitoringBreakdownAdapter = new MonitoringBreakdownAdapter(mContext);
        mMonitoringBreakdownAdapter.setOnClickListener(this);
        mMonitoringBreakdownAdapter.setData(mList);
        mRv.setAdapter(mMonitoringBreakdownAdapter);
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Load more does not touch the generation, so a later refresh still invalidates any page
        // request in flight.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * Advances mPage before sending, so the counter already points at the page being requested;
     * failure paths step it back so the same page is asked for again. Example: after a refresh
     * mPage is 1; load more sets it to 2, and if that call fails it returns to 1, so the next load
     * more requests page 2 again.
     */
    private void getData() {
        mPage++;
        final int page = mPage;
        // Both values are captured here because the callbacks run later and compare them against
        // the fields, which may have changed by then.
        final int requestGen = mRequestGen;
        Map<String, String> map = new HashMap<>();
        String areaId = ShareUtils.getString("areaId");
        // An empty stored areaId is sent as null rather than as an empty string.
        map.put("areaId", "".equals(areaId) ? null : areaId);
        map.put("pageNo", mPage + "");
        map.put("pageSize", mLimit + "");
        map.put("isFilter", "1");
        showLoading();
        ReqUtils.getService()
                .getBreakdownList(map)
                .enqueue(new Callback<EntityObject<BreakdownListBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<BreakdownListBean>> call,
                                           Response<EntityObject<BreakdownListBean>> response) {
                        // A response to a request made before the latest refresh is ignored.
                        if (requestGen != mRequestGen) {
                            return;
                        }
                        // A missing response body causes a NullPointerException inside this block,
                        // which is caught below and treated like a failed load.
                        try {
                            showLoadSuccess();
                            setCentreViewDismiss();
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mRefreshLayout.finishRefresh();
                            // Both indicators are finished because the callback cannot tell
                            // whether a refresh or a load-more started the request.
                            mRefreshLayout.finishLoadMore();
                            EntityObject<BreakdownListBean> o = response.body();
                            if (CodeUtils.isSuccess(o.getCode())) {
                                List<BreakdownListBean.RecordsBean> records = o.getResult().getRecords();
                                // Only page 1 clears the list, so later pages append after the
                                // rows already shown.
                                if (page == 1) {
                                    mList.clear();
                                }
                                mList.addAll(records);
                                mMonitoringBreakdownAdapter.notifyDataSetChanged();
                            } else if (o.getCode() == 9004 && page == 1) {
                                if (isFb){
                                    EventBus.getDefault().post(new HomeSwitchEvent("MonitoringDataFragment"));
                                    EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "onResume"));
                                    isFb = false;
                                }
                                mRefreshLayout.setVisibility(View.GONE);
                                showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                            }
                            // Any non-success code, including 9004, rolls the page counter back so
                            // the next load asks for the same page again.
                            if (!CodeUtils.isSuccess(o.getCode())) {
                                mPage--;
                            }
                        } catch (Exception e) {
                            mPage--;
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<BreakdownListBean>> call, Throwable t) {
                        // On failure the callback is also ignored when a newer page was requested
                        // since, so only the latest request rolls back mPage and shows the error.
                        if (requestGen != mRequestGen || page != mPage) {
                            return;
                        }
                        mPage--;
                        showLoadSuccess();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        showException();
                    }
                });

    }

    @Override
    public void onItemClick(int position) {
        // Opening details requires a permission flag stored in shared preferences; without it only
        // a notice is shown.
        if (!ShareUtils.getIBoolean("hasFaultLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        String id = mList.get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putString("faultId", id);
        skipActivity(BreakDownDetailsNewActivity.class, bundle);
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        BreakdownListBean.RecordsBean recordsBean = mList.get(position);
        handleQuickNavigation(recordsBean.getLat(), recordsBean.getLon());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        BreakdownListBean.RecordsBean recordsBean = mList.get(position);
        // The row's state string selects the action; a null state would make the String switch
        // throw a NullPointerException.
        final String state = recordsBean.getState();
        String faultEventId = recordsBean.getId();
        switch (state) {
            case "未处理":
                if (!ShareUtils.getIBoolean("hasFaultEventHandlingPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                // An unhandled fault needs the handling permission before the on-site request is
                // sent.
                faultToScene(faultEventId);
                break;
            case "前往现场":
                Bundle data = new Bundle();
                data.putString("faultId", faultEventId);
                // A successful return from this screen is recorded in onActivityResult, and the
                // resume that follows reloads the list.
                skipActivityForResult(BreakDownFBActivity.class, data, MONITORINGBREAKDOWNFRAGMENT_REQUEST_FOR_FB);
                break;
            case "已完成":
                // Completed and maintenance-notified rows have no right-button action.
                break;
            case "通知维保":
                break;
        }
    }

    /**
     * Reports that the user is going to the fault site, sending the fault id and the last stored
     * location; the request is skipped when location service or permission is off.
     */
    private void faultToScene(String faultEventId) {
        Map<String, String> params = new HashMap<>();
        params.put("faultId", faultEventId);
        double myLocationLat = ShareUtils.getDouble("myLocationLat");
        double myLocationLon = ShareUtils.getDouble("myLocationLon");

        if (!YJUtils.getLocStatue(getActivity())) {
            showInfo("未打开定位服务或App定位权限未开启");
            return;
        }
        params.put("lat", myLocationLat + "");
        params.put("lon", myLocationLon + "");
        ReqUtils.getService()
                .faultToScene(params)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call,
                                           Response<EntityObject<Object>> response) {
                        try {
                            EntityObject<Object> o = response.body();
                            if (CodeUtils.isSuccess(o.getCode())) {
                                // On success the list is reloaded from page 1 so the row shows its
                                // new state, and a preference flag records that the user now has a
                                // related event.
                                refreshData();
                                ShareUtils.putBoolean("hasRelatedEvent", true);
                            }
                        } catch (Exception ignored) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * Fetches the emergency contacts for the fault at this position and chooses the dialog by how
     * many come back.
     */
    public void getTenantList(int position) {
        String faultEventId = mList.get(position).getId();
        Map<String, String> map = new HashMap<>();
        map.put("type", "fault");
        map.put("eventId", faultEventId);
        ReqUtils.getService()
                .getTenantList(map)
                .enqueue(new Callback<EntityObject<List<EmerContactBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<EmerContactBean>>> call,
                                           Response<EntityObject<List<EmerContactBean>>> response) {
                        try {
                            EntityObject<List<EmerContactBean>> entityObject = response.body();
                            int code = entityObject.getCode();
                            if (CodeUtils.isSuccess(code)) {
                                List<EmerContactBean> result = entityObject.getResult();
                                // A null or empty result and code 9004 both end in the same
                                // no-contacts notice; one contact gets a call confirmation and two
                                // or more get a selectable list.
                                if (result == null || result.size() == 0) {
                                    showInfo("暂无紧急联系人");
                                } else if (result.size() == 1) {
                                    handleCallSingleContact(result);
                                } else {
                                    handleCallMultiContact(result);
                                }
                            } else if (code == 9004) {
                                showInfo("暂无紧急联系人");
                            }
                        } catch (Exception ignored) {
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
     * Reuses the shared confirm dialog created by initCancelSureRxdialog, showing the single
     * number with the confirm button relabelled to start the call.
     */
    private void handleCallSingleContact(List<EmerContactBean> contactList) {
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContentGravityCenter();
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
                // The phone value is captured as final when the dialog is built, so the call uses
                // the number that was displayed.
                Utils.callPhone(getActivity(), phone);
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.show();
    }

    /**
     * Builds a centred dialog listing all contacts with their count; tapping a row calls that
     * contact and leaves the dialog open until it is closed.
     */
    private void handleCallMultiContact(final List<EmerContactBean> contactList) {
        new CommonCenterDialog(mContext, R.layout.dialog_emer_contact) {
            @Override
            protected void initViewAndEvent(View view) {

                View closeDialog = view.findViewById(R.id.close_dialog);
                TextView contact_counts = view.findViewById(R.id.contact_counts);
                contact_counts.setText(contactList.size() + "位");
                RecyclerView contactRv = view.findViewById(R.id.contacts_rv);
                // Qualified with the outer fragment because the anonymous dialog subclass may have
                // its own members with the same names.
                contactRv.setLayoutManager(new LinearLayoutManager(MonitoringBreakdownFragment.this.mContext));
                EmerContactsAdapter emerContactsAdapter = new EmerContactsAdapter(MonitoringBreakdownFragment.this.mContext);
                emerContactsAdapter.setData(contactList);
                emerContactsAdapter.setOnItemClickListener(new EmerContactsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        EmerContactBean emerContactBean = contactList.get(position);
                        String contactPhone = emerContactBean.getPhone();
                        Utils.callPhone(getActivity(), contactPhone);
                    }
                });
                contactRv.setAdapter(emerContactsAdapter);

                closeDialog.setOnClickListener(new View.OnClickListener() {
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
        // Results other than RESULT_OK are ignored, so a cancelled feedback screen never sets
        // isFb.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == MONITORINGBREAKDOWNFRAGMENT_REQUEST_FOR_FB) {
            isFb = true;
        }
    }

    /**
     * Offers navigation to the fault location through whichever of three map apps are installed,
     * passing the same coordinate map to each one.
     */
    public void handleQuickNavigation(double destination_lat, double destination_lng) {
        final Map<String, String> map = new HashMap<>();
        map.put("gd_lat", destination_lat + "");
        map.put("gd_lng", destination_lng + "");
        String destination_name = "故障设备位置";
        map.put("destination", destination_name);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.select_navigation_dialog, null);
        TextView autonaviMap = inflate.findViewById(R.id.autonavi_map);
        TextView tencentMap = inflate.findViewById(R.id.tencent_map);
        TextView baiduMap = inflate.findViewById(R.id.baidu_map);
        TextView cancel = inflate.findViewById(R.id.cancel);

        // Each app is detected by checking whether its package name is in the returned collection;
        // buttons for missing apps are hidden.
        boolean isInstalledAutonavi = YJUtils.checkInstalledPackage("com.autonavi.minimap")
                .contains("com.autonavi.minimap");
        boolean isInstalledQQMap = YJUtils.checkInstalledPackage("com.tencent.map")
                .contains("com.tencent.map");
        boolean isInstalledBaiDuMap = YJUtils.checkInstalledPackage("com.baidu.BaiduMap")
                .contains("com.baidu.BaiduMap");
        boolean isInstall = false;
        if (!isInstalledAutonavi) {
            autonaviMap.setVisibility(View.GONE);
        } else {
            isInstall = true;
        }
        if (!isInstalledQQMap) {
            tencentMap.setVisibility(View.GONE);
        } else {
            isInstall = true;
        }
        if (!isInstalledBaiDuMap) {
            baiduMap.setVisibility(View.GONE);
        } else {
            isInstall = true;
        }
        // If no map app is installed the dialog is never shown and only a notice appears.
        if (!isInstall) {
            showInfo("没有可用地图导航，建议下载地图后打开");
            return;
        }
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
        // The dialog shows only the buttons left visible above; cancel dismisses it, while the app
        // buttons launch navigation without dismissing it.
        showBottomDialog(inflate);
    }
}
