/*
 * Shows a paged list of fault records for the stored area and lets the user act on each row.
 * Resuming the screen or pulling down resets the page counter and loads page one, while load-more
 * requests the next page. Each response either replaces or extends the mList that the adapter
 * displays. Row callbacks from the adapter read mList by position to open details, start map
 * navigation, or, depending on the row's state text, report arrival at the scene or open the
 * feedback screen. Permission flags, the area id and the user's location are read from ShareUtils.
 */
package com.valdario.firewall.activity.fault;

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
import com.valdario.firewall.adapter.EmerContactsAdapter;
import com.valdario.firewall.adapter.MonitoringBreakdownAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.BreakdownListBean;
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

/**
 * Implements the adapter's click listener, so taps on a row, its left button and its right button
 * arrive here with an adapter position into mList.
 */
@YJViewInject(contentViewId = R.layout.activity_monitoring_break_down, title = "实时故障列表")
public class MonitoringBreakDownActivity extends ToolbarAppBaseActivity implements MonitoringBreakdownAdapter.OnClickListener {

    @BindView(R.id.rv)
    RecyclerView mRv;


    /**
     * Looked up in initView rather than bound by annotation, so it must be assigned before
     * initEvent attaches its refresh and load-more listeners and before any getData response
     * touches it.
     */
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created once in initRv and afterwards only cleared or appended to by getData, so the
     * positions the adapter reports index straight into it.
     */
    private List<BreakdownListBean.RecordsBean> mList;
    private MonitoringBreakdownAdapter mMonitoringBreakdownAdapter;


    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.refresh_layout);

        initRv();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one every time the screen returns to the foreground, so changes made
        // in the details or feedback screens appear without any handling in onActivityResult.
        refreshData();
    }

    /**
     * 下拉刷新
     */
    public void refreshData() {
        // Set to zero, not one, because getData increments mPage before building the request. The
        // first request therefore asks for page 1, and the mPage == 1 check clears the old rows.
        mPage = 0;
        getData();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Puts 8 dp of spacing between rows, converted to pixels for the current screen density.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(
                this,
                DisplayUtil.dip2px(this, 8)));


        mList = new ArrayList<>();
        mMonitoringBreakdownAdapter = new MonitoringBreakdownAdapter(this);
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
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads the next page without resetting mPage, because getData increments it
                // first.
                getData();
            }
        });

    }

    /**
     * Advances the page counter before the request and rolls it back on failure or on an exception
     * while handling the response, so the same page is requested again on the next load-more.
     * Example: after pages 1 and 2 have loaded, mPage is 2; a load-more sets it to 3, and if the
     * call fails it returns to 2.
     */
    private void getData() {
        mPage++;
        final Map<String, String> params = new HashMap<>();
        String areaId = ShareUtils.getString("areaId");
        // An empty stored area id is put into the parameters as null instead of as an empty
        // string.
        areaId = "".equals(areaId) ? null : areaId;
        params.put("areaId", areaId);
        params.put("pageNo", mPage + "");
        params.put("pageSize", mLimit + "");
        params.put("isFilter", "1");
        showLoading();
        ReqUtils.getService().getBreakdownList(params).enqueue(new Callback<EntityObject<BreakdownListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<BreakdownListBean>> call, final Response<EntityObject<BreakdownListBean>> response) {
                try {
                    showLoadSuccess();
                    setCentreViewDismiss();
                    // Both the refresh and load-more indicators are finished on every response,
                    // whichever gesture started the load. The list is made visible again in case
                    // an earlier empty first page had hidden it.
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<BreakdownListBean> body = response.body();
                    // A null body makes getCode throw, which lands in the catch block, rolls back
                    // the page and shows the exception view.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        final List<BreakdownListBean.RecordsBean> records
                                = body.getResult().getRecords();
                        // Page 1 replaces all rows; later pages are appended after the existing
                        // ones.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(records);
                        mMonitoringBreakdownAdapter.notifyDataSetChanged();

                    } else if (body.getCode() == 9004) {
                        // Only on the first page does code 9004 swap the list for the empty
                        // placeholder. On a later page it leaves the existing rows and the page
                        // counter unchanged.
                        if (mPage == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                    }
                } catch (Exception e) {
                    mPage--;
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<BreakdownListBean>> call, Throwable t) {
                showLoadSuccess();
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Opening the details screen requires the stored fault look permission flag; without it
        // only a notice is shown.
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
        BreakdownListBean.RecordsBean faultBean = mList.get(position);
        // Passes the record's latitude and longitude to the map-app picker.
        handleQuickNavigation(faultBean.getLat(), faultBean.getLon());
    }

    /**
     * Request code for the feedback screen started from the right button.
     */
    private static final int MONITORINGBREAKDOWNFRAGMENT_REQUEST_FOR_FB = 200;

    @Override
    public void onItemRightBtnClick(int position) {
        BreakdownListBean.RecordsBean faultBean = mList.get(position);
        String state = faultBean.getState();
        String faultId = faultBean.getId();
        int i = -1;
        // Maps the row's state text to an action index: unhandled 0, in progress 1, completed 2,
        // maintenance notified 3. Any other text leaves the index at -1.
        switch (state) {
            case "未处理":
                i = 0;
                break;
            case "已完成":
                i = 2;
                break;
            case "处理中":
                i = 1;
                break;
            case "通知维保":
                i = 3;
                break;
            default:
                break;
        }
        // Only indexes 0 and 1 do anything. Completed, maintenance-notified and unrecognised
        // states fall to default, and the tap is ignored.
        switch (i) {
            case 0:
                // Reporting arrival at the scene needs the event handling permission flag.
                if (!ShareUtils.getIBoolean("hasFaultEventHandlingPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                faultToScene(faultId);
                break;
            case 1:
                // 故障反馈
                Bundle bundle = new Bundle();
                bundle.putString("faultId", faultId);
                // The feedback screen receives only the fault id, and its result is not examined
                // here because onActivityResult just delegates to super.
                skipActivityForResult(BreakDownFBActivity.class, bundle, MONITORINGBREAKDOWNFRAGMENT_REQUEST_FOR_FB);
                break;

            default:
                break;
        }
    }


    /**
     * Sends the fault id with the user's last stored coordinates. On a success code it reloads the
     * list from page one and sets the hasRelatedEvent flag in ShareUtils. Failures and null bodies
     * only show the exception view, with no retry.
     */
    private void faultToScene(String id) {
        final Map<String, String> params = new HashMap<>();
        params.put("faultId", id);
        double faultLocationLat = ShareUtils.getDouble("myLocationLat");
        double faultLocationLon = ShareUtils.getDouble("myLocationLon");
        // Location services and the app's location permission are checked after the stored
        // coordinates are read; if either is off, nothing is sent.
        if (!YJUtils.getLocStatue(this)) {
            showInfo("未打开定位服务或App定位权限未开启");
            return;
        }
        params.put("lat", faultLocationLat + "");
        params.put("lon", faultLocationLon + "");
        ReqUtils.getService().faultToScene(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        refreshData();
                        // 标记关联事件变化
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


    /**
     * Fetches the emergency contacts for the row's record, requested with type "fault". The count
     * picks the response: none shows a notice, exactly one shows a call confirmation, and two or
     * more show a selectable list.
     */
    public void getTenantList(int position) {
        String eventId = mList.get(position).getId();
        Map<String, String> params = new HashMap<>();
        params.put("type", "fault");
        params.put("eventId", eventId);
        ReqUtils.getService().getTenantList(params).enqueue(new Callback<EntityObject<List<EmerContactBean>>>() {

            @Override
            public void onResponse(Call<EntityObject<List<EmerContactBean>>> call, Response<EntityObject<List<EmerContactBean>>> response) {
                try {
                    EntityObject<List<EmerContactBean>> body = response.body();

                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<EmerContactBean> contactList = body.getResult();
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
     * Reuses the base class's sure/cancel dialog, showing the first contact's phone number centred
     * and relabelling the confirm button as call. Confirming dials the number and then closes the
     * dialog.
     */
    private void handleCallSingleContact(final List<EmerContactBean> contactList) {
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
                // 拨打号码
                Utils.callPhone(MonitoringBreakDownActivity.this, phone);
                mRxDialogSureCancel.dismiss();
            }
        });

        mRxDialogSureCancel.show();
    }

    /**
     * 多个紧急联系人的选择弹窗
     */
    private void handleCallMultiContact(final List<EmerContactBean> contactList) {
        // The count label shows how many contacts there are, so three contacts give "3位". Tapping
        // a row dials that contact without closing the dialog; only the close button dismisses it.
        CommonCenterDialog emerContactDialog = new CommonCenterDialog(this,
                R.layout.dialog_emer_contact) {
            @Override
            protected void initViewAndEvent(View view) {
                View closeDialog = view.findViewById(R.id.close_dialog);
                TextView contactCounts = view.findViewById(R.id.contact_counts);

                contactCounts.setText(contactList.size() + "位");

                RecyclerView contactsRv = view.findViewById(R.id.contacts_rv);
                contactsRv.setLayoutManager(new LinearLayoutManager(MonitoringBreakDownActivity.this));
                EmerContactsAdapter mEmerContactsAdapter = new EmerContactsAdapter(MonitoringBreakDownActivity.this);
                mEmerContactsAdapter.setData(contactList);
                mEmerContactsAdapter.setOnItemClickListener(new EmerContactsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        EmerContactBean emerContactBean = contactList.get(position);
                        Utils.callPhone(MonitoringBreakDownActivity.this, emerContactBean.getPhone());
                    }
                });
                contactsRv.setAdapter(mEmerContactsAdapter);
                closeDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        };
        emerContactDialog.show();
    }

    /**
     * Only delegates to super; the list is refreshed by onResume when the feedback screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the destination parameters for the navigation helpers and hides the option for each
     * map app whose package is not found. The bottom dialog is shown only when at least one option
     * remains. Example: with only the Tencent map installed, the other two options are hidden,
     * isHas becomes true, and the dialog offers one choice.
     */
    public void handleQuickNavigation(double gd_lat, double gd_lnt) {
        final Map<String, String> sendMap = new HashMap<>();
        sendMap.put("gd_lat", gd_lat + "");
        // The longitude argument gd_lnt is sent under the key gd_lng.
        sendMap.put("gd_lng", gd_lnt + "");
        sendMap.put("destination", "故障设备位置");

        View inflate = LayoutInflater.from(this).
                inflate(R.layout.select_navigation_dialog, null);
        TextView autonaviMap = inflate.findViewById(R.id.autonavi_map);
        TextView tencentMap = inflate.findViewById(R.id.tencent_map);
        TextView baiduMap = inflate.findViewById(R.id.baidu_map);
        TextView cancel = inflate.findViewById(R.id.cancel);
        boolean isHas = false;
        // An app counts as installed when the result of checkInstalledPackage contains its package
        // name.
        if (!YJUtils.checkInstalledPackage("com.autonavi.minimap").contains("com.autonavi.minimap")) {
            autonaviMap.setVisibility(View.GONE);
        } else {
            isHas = true;
        }
        if (!YJUtils.checkInstalledPackage("com.tencent.map").contains("com.tencent.map")) {
            tencentMap.setVisibility(View.GONE);
        } else {
            isHas = true;
        }
        if (!YJUtils.checkInstalledPackage("com.baidu.BaiduMap").contains("com.baidu.BaiduMap")) {
            baiduMap.setVisibility(View.GONE);
        } else {
            isHas = true;
        }
        // If no supported map app is installed, a hint is shown and no dialog opens.
        if (!isHas) {
            showInfo("没有可用地图导航，建议下载地图后打开");
            return;
        }
        autonaviMap.setOnClickListener(view -> {
            YJUtils.invokeAuToNaveMap(this, sendMap);
        });
        tencentMap.setOnClickListener(view -> {
            YJUtils.invokeQQMap(this, sendMap);
        });
        baiduMap.setOnClickListener(view -> {
            YJUtils.invokeBaiDuMap(this, sendMap);
        });
        // The cancel option closes the bottom dialog.
        cancel.setOnClickListener(view -> {
            dismissBottomDialog();
        });

        showBottomDialog(inflate);
    }
}
