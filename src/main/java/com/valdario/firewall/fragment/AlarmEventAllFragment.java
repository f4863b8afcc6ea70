/*
 * Shows a paged list of alarm events in a RecyclerView, loaded from the alarm-list service using
 * filters, an area selection and a sort order that EventBus events write into fields. refreshData
 * increments a generation counter and resets the page. getData builds the request map, then its
 * callback replaces or extends mList, and drops any response whose captured generation is no
 * longer current. Taps and item buttons in the adapter arrive through the OnClickListener methods,
 * which open detail and feedback screens, start navigation, place a 119 call, send fire
 * notifications with optional uploaded photos, or accept an alarm. Results from started activities
 * update a row's state, reload this list and post refresh events to other list fragments and to
 * AlarmManageNewActivity.
 */
package com.valdario.firewall.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmConfirmFBActivity;
import com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity;
import com.valdario.firewall.activity.alarm.AlarmFBActivity;
import com.valdario.firewall.activity.alarm.AlarmMonitoringDetailsActivity;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.electro.ElectroFBActivity;
import com.valdario.firewall.adapter.AlarmEventAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AlarmListBean;
import com.valdario.firewall.bean.ElectroFBInfo;
import com.valdario.firewall.dialog.AlarmMsgDialog;
import com.valdario.firewall.dialog.CallFireDialog;
import com.valdario.firewall.dialog.CallNotificationDialog;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.EventManageAreaEvent;
import com.valdario.firewall.events.EventManageFilterEvent;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.fragment_alarm_event_unhandled)
public class AlarmEventAllFragment extends BaseLazyFragment implements AlarmEventAdapter.OnClickListener {

    /**
     * initRv passes this instance to the adapter's setData, so changes made here are followed by
     * notifyDataSetChanged rather than by handing the adapter a new list.
     */
    public List<AlarmListBean.RecordsBean> mList;
    /**
     * Generation of the current list load. refreshData increments it, and each getData callback
     * compares it with the value it captured, so a response from before a filter change or
     * pull-to-refresh cannot overwrite newer results.
     */
    private int mRequestGen;
    @BindView(R.id.rv)
    RecyclerView mRv;
    public CallNotificationDialog callNotificationDialog;
    private AlarmMsgDialog alarmMsgDialog;
    /**
     * Request code for the detail screens. Their OK result carries the new processState for the
     * row at mOperatePosition.
     */
    private static final int REQUEST_TO_ALARM_DETAILS = 100;
    /**
     * Request code for the feedback screens. Any OK result reloads this list and posts refresh
     * events to the other lists.
     */
    private static final int REQUEST_FOR_FEEDBACK = 200;
    private AlarmEventAdapter mAlarmEventAdapter;
    /**
     * Filter values written by setFilterParams. They are null until a filter event arrives and are
     * put into the request map as they are.
     */
    private String mSelectedDeviceType;
    private List<String> mSelectedAlarmReasonList;
    private String mSelectedFeedBack;
    private String brandId;
    /**
     * Area selection written by setAreaParams. When it is non-null, each node becomes one areaDTOS
     * entry in the request.
     */
    private List<Node>selectedNode;
    public List<String>companyAreaIds;
    /**
     * Row index whose screen was opened last. onActivityResult checks it against mList.size()
     * because the list can be reloaded in the meantime.
     */
    private int mOperatePosition;
    private String mProcessId;
    /**
     * True sends order 1 and false sends order 2. Only setSort changes it.
     */
    private boolean mIsTimeOrder = true;
    /**
     * Set by setAreaParams to true when either the node list or the company area ids are non-null.
     */
    public boolean mIsSelectArea = false;
    SmartRefreshLayout mRefreshLayout;
    @Override
    protected void initView(View rootView) {
        // Looked up from the root view directly, while mRv relies on @BindView.
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        initRv();
    }

    /**
     * Creates mList and hands it to the adapter, so anything that reads or fills mList depends on
     * initView having run first.
     */
    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 8)));
        mAlarmEventAdapter = new AlarmEventAdapter(mContext, true);
        mList = new ArrayList<>();
        mAlarmEventAdapter.setData((ArrayList<AlarmListBean.RecordsBean>) mList);
        mAlarmEventAdapter.setOnClickListener(this);
        mRv.setAdapter(mAlarmEventAdapter);

    }

    /**
     * Starts the first load. Its page-1 response replaces the list contents.
     */
    @Override
    protected void initData() {
        super.initData();
        KLog.e("initData");
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.e("onResume");
    }

    /**
     * Only logs. The list is loaded from initData instead.
     */
    @Override
    protected void lazyLoadData() {
        KLog.e("lazyLoadData");
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh restarts from page 1 under a new generation. Load-more keeps the
        // generation and asks for the next page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getData();
        });
    }

    /**
     * Setting mPage to 0 works because getData increments it before building the request. For
     * example, after pages 1 to 3 are loaded, refreshData sends pageNo 1, and the callback clears
     * mList before adding the records.
     */
    public void refreshData() {
        mRequestGen++;
        mPage = 0;
        getData();
    }

    /**
     * page and requestGen are captured before the asynchronous call, so the callback can tell
     * whether it still belongs to the latest load and whether it is the first page.
     */
    private void getData() {
        mPage++;
        final int page = mPage;
        final int requestGen = mRequestGen;
        Map map = new HashMap();
        ShareUtils.getString("areaId");
        map.put("projectId", ShareUtils.getString("projectId"));
        // Page number and page size are sent as strings. mLimit comes from the base class.
        map.put("pageNo", mPage + "");
        map.put("pageSize", mLimit + "");

        map.put("deviceTypeCode", mSelectedDeviceType);
        map.put("feedBack", mSelectedFeedBack);
        map.put("isFilter","0");

        map.put("alarmTypeList", mSelectedAlarmReasonList);

        // The last stored location is sent as doubles here, while callOneOneLine and alarmToScene
        // send the same values as strings.
        map.put("lat", ShareUtils.getDouble("myLocationLat"));
        map.put("lon", ShareUtils.getDouble("myLocationLon"));

        // Order 1 follows the alarmTimeSort0 message and order 2 follows alarmDistanceSort0, as
        // set in setSort.
        if (mIsTimeOrder) {
            map.put("order", 1);
        } else {
            map.put("order", 2);
        }
        // Each selected node becomes a map with areaId, level and completeName, so two nodes give
        // a two-entry areaDTOS list. The key is left out entirely when no area is selected.
        if (selectedNode != null) {
            List list = new ArrayList();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map map1 = new HashMap();
                map1.put("areaId", selectedNode.get(i).getId());
                map1.put("level", selectedNode.get(i).getLevels());
                map1.put("completeName", selectedNode.get(i).getName());
                list.add(map1);

            }
            map.put("areaDTOS", list);
        }
        if (companyAreaIds != null) {
            map.put("companyAreaIds",companyAreaIds);
        }
        if (brandId != null) {
            map.put("deviceVendorId", brandId);
        }
        // testStatus is always a one-element list holding "0".
        List list2 = new ArrayList();
        list2.add("0");
        map.put("testStatus", list2);
        // Either callback hides this with showLoadSuccess. A stale callback returns before that
        // point and leaves it to the newer request's callback.
        showLoading();
        Call<EntityObject<AlarmListBean>> call = ReqUtils.getService().getAlarmList(map);
        call.enqueue(new Callback<EntityObject<AlarmListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AlarmListBean>> call, Response<EntityObject<AlarmListBean>> response) {
                // A response to a request made before the latest refresh is ignored.
                if (requestGen != mRequestGen) {
                    return;
                }
                // Any exception while handling the response is logged and shown as the exception
                // view. One example is a null body, which Retrofit returns for a non-2xx response.
                try {
                    showLoadSuccess();
                    setCentreViewDismiss();
                    // Made visible again first, because an earlier empty page-1 result may have
                    // hidden it.
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<AlarmListBean> o = response.body();
                    if (CodeUtils.isSuccess(o.getCode())) {
                        List<AlarmListBean.RecordsBean> records = o.getResult().getRecords();
                        // Page 1 replaces the list. Later pages append to it.
                        if (page == 1)
                            mList.clear();
                        // An empty first page hides the list, shows the empty view and asks
                        // AlarmManageNewActivity to refresh. The empty records are still added and
                        // notified below, which leaves the adapter empty.
                        if (page == 1 && records != null && records.isEmpty()) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                            EventBus.getDefault().post(new RefreshDataEvent("AlarmManageNewActivity", "refreshData"));
                        }
                        mList.addAll(records);
                        mAlarmEventAdapter.notifyDataSetChanged();
                    } else if (o.getCode() == 9004) {
                        if (page == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                            EventBus.getDefault().post(new RefreshDataEvent("AlarmManageNewActivity", "refreshData"));
                        }
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    KLog.e("Exception:" + e.getCause() + e.getMessage());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AlarmListBean>> call, Throwable t) {
                // Example: load-more sends page 2 and fails while mPage is still 2. mPage drops
                // back to 1, so the next load-more asks for page 2 again. A failure from an older
                // page or generation leaves the counter alone.
                if (requestGen != mRequestGen || page != mPage) {
                    return;
                }
                // A network failure steps the page counter back, hides the loading view, finishes
                // refresh and load-more, and shows the exception message.
                mPage--;
                showLoadSuccess();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });

    }

    /**
     * Users whose stored userStatus is 3 or 4 get no response at all. Users without
     * hasAlarmLookPermission see a notice instead of the details screen.
     */
    @Override
    public void onItemClick(int position) {
        if ((ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4)) {
            return;
        }
        if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
            showInfo("暂无权限");
            return;
        }

        Bundle bundle = new Bundle();
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        bundle.putString("alarmId", recordsBean.getId());
        bundle.putSerializable("alarmInfo", recordsBean);
        // A row in the 处理中 state passes inHand. This is the same state string that alarmToScene
        // writes after an alarm is accepted.
        if (mList.get(position).getState().equals("处理中"))
            bundle.putString("inHand", "inHand");
        // Rows whose device name contains 摄像头 open the monitoring details screen. All other rows
        // open the regular details screen.
        if (mList.get(position).getDeviceName().contains("摄像头")) {
            skipActivityForResult(AlarmMonitoringDetailsActivity.class, bundle, REQUEST_TO_ALARM_DETAILS);
        } else {
            skipActivityForResult(AlarmDetailsNewActivity.class, bundle, REQUEST_TO_ALARM_DETAILS);
        }
        // Recorded after the launch. onActivityResult uses it to update this row.
        mOperatePosition = position;
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        // Starts navigation to the alarm's stored coordinates, with the alarm id, through YJUtils.
        YJUtils.handleQuickNavigation(mContext, recordsBean.getAddressLat(), recordsBean.getAddressLon(), "预警设备位置", recordsBean.getId());
    }


    /**
     * Acts on the row's state. 未处理 accepts the alarm, 处理中 opens a feedback screen, and 已处理 opens
     * the details. Any other state matches no case and does nothing.
     */
    @Override
    public void onItemRightBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        int isReconfirm = recordsBean.getIsReconfirm();//是否需要二次反馈
        String state = recordsBean.getState();
        switch (state) {
            case "未处理":
                // Skipped when DoubleUtils reports a fast repeated tap, so a double tap sends one
                // acceptance request rather than two.
                if (!DoubleUtils.isFastDoubleClick()) {
                    alarmToScene(recordsBean.getId(), position);
                }
                break;
            case "处理中":
                Bundle bundle = new Bundle();
                // Battery-vehicle alarms need the exception-handling permission. They go to
                // ElectroFBActivity with an ElectroFBInfo summary instead of the record itself.
                if (recordsBean.isBatteryCarAlarmFlag()) { //电瓶车告警
                    if (!ShareUtils.getIBoolean("hasExceptionEventHandlingPermission")) {
                        showInfo("暂无权限");
                        return;
                    }
                    bundle.putString("exceptionId", recordsBean.getId());
                    bundle.putString("type", "isAlarm");
                    ElectroFBInfo data = new ElectroFBInfo();
                    data.setAddressName(recordsBean.getAddressName());
                    data.setPlaceName(recordsBean.getPlaceName());
                    data.setAlarmReason(recordsBean.getAlarmReason());
                    data.setDeviceName(recordsBean.getDeviceName());
                    data.setTime(recordsBean.getReportTime());
                    data.setAlarmCount(recordsBean.getAlarmCount());
                    bundle.putSerializable("data", data);
                    skipActivityForResult(ElectroFBActivity.class, bundle, REQUEST_FOR_FEEDBACK);
                } else {  //普通告警
                    bundle.putString("alarmId", recordsBean.getId());
                    bundle.putSerializable("alarmInfo", recordsBean);
                    if (recordsBean.getDeviceName().contains("摄像头")) {
                        bundle.putBoolean("isCamera", true);
                    }
                    // isReconfirm 0 opens AlarmFBActivity. Any other value opens
                    // AlarmConfirmFBActivity.
                    if (isReconfirm == 0) {
                        skipActivityForResult(AlarmFBActivity.class, bundle, REQUEST_FOR_FEEDBACK);
                    } else {
                        skipActivityForResult(AlarmConfirmFBActivity.class, bundle, REQUEST_FOR_FEEDBACK);
                    }
                }
                break;
            case "已处理":
                if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                // Reuses the bundle variable declared in the previous case. The details screen
                // here is started without waiting for a result.
                bundle = new Bundle();
                bundle.putString("alarmId", recordsBean.getId());
                bundle.putSerializable("alarmInfo", recordsBean);
                skipActivity(AlarmDetailsNewActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemCall119BtnClick(int position) {
        // Confirming the dialog dials 119, reports the call with the alarm id and the stored
        // location, then closes the dialog.
        CallFireDialog callFireDialog = new CallFireDialog(mContext);
        callFireDialog.setOnClickCallFireListener(() -> {
            Utils.callPhone(getActivity(), "119");
            callOneOneLine(mList.get(position).getId());
            callFireDialog.dismiss();
        });
        callFireDialog.show();
    }

    @Override
    public void onItemCallNotificationBtnClick(int position) {
        callNotificationDialog = new CallNotificationDialog(mContext, getActivity());
        // uploadImages skips the last entry of the list, so a list of size 1 holds nothing to
        // upload. In that case the notification is sent with an empty image string.
        callNotificationDialog.setOnNotificationListener((fire, images) -> {
            if (images.size() > 1) {
                uploadImages(fire, mList.get(position).getId(), images);
            } else {
                fireNotification(fire, mList.get(position).getId(), "");
            }
        });
        callNotificationDialog.show();
    }

    /**
     * Uploads every entry except the last as a "files" part, then joins the returned paths with
     * commas for fireNotification. For example, images [a, b, c] uploads a and b, and results
     * ["p1", "p2"] become "p1,p2".
     */
    private void uploadImages(String fire, String alarmId, List<String> images) {
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < images.size() - 1; i++) {
            File file = new File(images.get(i));
            builder.addFormDataPart("files", file.getName(),
                    RequestBody.create(file, MediaType.parse("multipart/form-data")));
        }
        KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
        Call<EntityObject<List<String>>> call = ReqUtils.getService().uploads(builder.build());
        call.enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                EntityObject<List<String>> listEntityObject = response.body();
                // Only code 200 counts here, checked directly rather than through CodeUtils. On
                // success the loading view stays up until fireNotification's callback hides it.
                if (listEntityObject != null && listEntityObject.getCode() == 200) {
                    List<String> result = listEntityObject.getResult();
                    StringBuilder filePaths = new StringBuilder();
                    for (int i = 0; i < result.size(); i++) {
                        if (i != (result.size() - 1)) {
                            filePaths.append(result.get(i)).append(",");
                        } else {
                            filePaths.append(result.get(i));
                        }
                    }
                    fireNotification(fire, alarmId, filePaths.toString());
                } else {
                    showLoadSuccess();
                    showError("火情通知失败！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                showLoadSuccess();
                KLog.e("onFailure:" + t.getMessage());
                showException();
            }
        });

    }

    /**
     * Sends the fire description, the event id and the comma-joined image paths. The path is an
     * empty string when no photos were uploaded. Both callbacks hide the loading view that
     * uploadImages may have shown.
     */
    private void fireNotification(String fire, String alarmId, String path) {
        Map<String, String> map = new HashMap<>();
        map.put("eventId", alarmId);
        map.put("fire", fire);
        map.put("images", path);
        Call<EntityObject<Object>> call = ReqUtils.getService().fireInform(map);
        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                // A null body throws inside the try and is reported as a failed notification.
                try {
                    EntityObject<Object> object = response.body();
                    if (object.getCode() == 200) {
                        showSuccess("火情消息已通过电话短信\n通知相关人员");
                    } else {
                        showError("火情通知失败！");
                    }
                } catch (Exception e) {
                    showError("火情通知失败！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
                showError("火情通知失败！");
            }
        });


    }

    //一键报警
    private void callOneOneLine(String alarmId) {
        // Sends the alarm id and the stored location as strings. Both callbacks take no action, so
        // the user sees nothing from this request.
        Map map = new HashMap();
        map.put("alarmId", alarmId);
        map.put("lat", ShareUtils.getDouble("myLocationLat") + "");
        map.put("lon", ShareUtils.getDouble("myLocationLon") + "");
        Call<EntityObject<Object>> call = ReqUtils.getService().callOneOneNine(map);
        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {

            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }


    /**
     * The photo limit is 8 - path.size() + 1, so with 3 entries the camera may take 6 more. The
     * photos come back in onActivityResult under request code 300 and are added to this same
     * dialog.
     */
    @Override
    public void onAlarmMsgClick(int position) {
        alarmMsgDialog = new AlarmMsgDialog(mContext);
        alarmMsgDialog.setAddImageListener((path) -> {
            //关闭键盘
            getActivity().getWindow().getDecorView().clearFocus();
            Bundle bundle = new Bundle();
            bundle.putInt("takeType", 3);
            bundle.putInt("takeLimitCounts", 8 - path.size() + 1);
            skipActivityForResult(CameraActivity.class, bundle, 300);
        });
        alarmMsgDialog.show();
    }

    /**
     * Checks only the GPS provider, so a device with only network location enabled counts as off.
     */
    private boolean getLocStatue() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS是否正常启动
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps;
    }

    /**
     * Accepts the alarm. Without GPS, the coordinates are left out and both status fields are "5".
     * With GPS, the coordinates are sent as strings and both status fields are "0".
     */
    private void alarmToScene(String id, int position) {
        Map map = new HashMap();
        map.put("alarmId", id);
        double myLocationLat = ShareUtils.getDouble("myLocationLat");
        double myLocationLon = ShareUtils.getDouble("myLocationLon");
        if (!getLocStatue()) {
            showInfo("未打开定位服务或App定位权限未开启");
            map.put("positionStatus", "5");
            map.put("gpsStatus", "5");
        } else {
            map.put("lat", myLocationLat + "");
            map.put("lon", myLocationLon + "");
            map.put("positionStatus", "0");
            map.put("gpsStatus", "0");
        }
        showLoading();
        Call<EntityObject<Object>> call = ReqUtils.getService().alarmToScene(map);
        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // On success, users with userStatus 3 or 4 get no message, no local update
                        // and no reload.
                        if ((ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4)) {
                            return;
                        }
                        showSuccess("接警成功");
                        mOperatePosition = position;
                        // The row is updated in place for immediate feedback. refreshData then
                        // reloads from page 1 under a new generation, and the server's records
                        // replace it.
                        mList.get(position).setState("处理中");
                        mAlarmEventAdapter.notifyDataSetChanged();
                        ShareUtils.putBoolean("hasRelatedEvent", true);
                        refreshData();
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmManageNewActivity", "getAlarmCounts"));
                    } else {
                        // On a non-success code, or on any exception such as a null body, the
                        // unhandled list is told to refresh and this list reloads too.
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmEventUnhandledFragment", "refreshData"));
                        showError(response.body().getMessage());
                        refreshData();
                    }
                } catch (Exception e) {
                    EventBus.getDefault().post(new RefreshDataEvent("AlarmEventUnhandledFragment", "refreshData"));
                    showError(response.message());
                    refreshData();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // A network failure only hides the loading view.
                showLoadSuccess();
            }
        });
    }

    /**
     * Events whose position is not 0 are ignored. Every filter field is overwritten, so a null
     * value in the event clears that filter before the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterParams(EventManageFilterEvent alarmManageFilterEvent) {
        if (alarmManageFilterEvent.getPosition() == 0) {
            mSelectedFeedBack = alarmManageFilterEvent.getFeedBackContent();
            KLog.e("mSelectedFeedBack:" + mSelectedFeedBack);
            mSelectedDeviceType = alarmManageFilterEvent.getDeviceTypeCode();
            mSelectedAlarmReasonList = alarmManageFilterEvent.getSelectedAlarmReasonList();
            brandId = alarmManageFilterEvent.getBrandId();
            refreshData();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
        if (eventManageAreaEvent.getPosition() == 0) {
            selectedNode = eventManageAreaEvent.getSelectedNode();
            companyAreaIds = eventManageAreaEvent.getCompanyAreaIds();
            // True if either selection is non-null. A null node list also removes areaDTOS from
            // the next request.
            mIsSelectArea = selectedNode != null || companyAreaIds != null;
            refreshData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped, so the intent's data is only read after the
        // child screen reports success.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TO_ALARM_DETAILS) {
            String processState = data.getStringExtra("processState");
            // Guards against a list that shrank since the row was opened. Inside the guard, the
            // state is set to whatever processState holds, including null.
            if (mOperatePosition < mList.size()) {
                mList.get(mOperatePosition).setState(processState);
                mAlarmEventAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_FOR_FEEDBACK) {
            // Feedback changes an alarm's state, so this list and the three state-specific lists
            // reload, and AlarmManageNewActivity refreshes its fault counts.
            refreshData();
            EventBus.getDefault().post(new RefreshDataEvent("AlarmEventUnhandledFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("AlarmEventHandlingFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("AlarmEventHandledFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("AlarmManageNewActivity", "getFaultCounts"));
        } else if (requestCode == 300) {//照片
            ArrayList<String> strings = data.getStringArrayListExtra("mediaPath");
            alarmMsgDialog.addPath(strings);
        }
    }

    /**
     * Messages other than the two sort keys are ignored. Each matching message reloads from page
     * 1, even when the order is unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent commonEvent) {
        String msg = commonEvent.getMsg();
        if ("alarmTimeSort0".equals(msg)) {
            mIsTimeOrder = true;
            refreshData();
        }
        if ("alarmDistanceSort0".equals(msg)) {
            mIsTimeOrder = false;
            refreshData();
        }
    }
}
