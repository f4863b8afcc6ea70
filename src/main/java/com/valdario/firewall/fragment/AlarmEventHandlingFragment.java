/*
 * Shows one processing state's alarm events as a paged list and lets the user act on each item.
 * Pages come from getAlarmList whenever the fragment resumes, is pulled to refresh, scrolls to
 * load more, or receives a filter, area or sort event for its own tab. Every request captures the
 * page number and a request generation, so late replies to older requests are dropped. Item
 * buttons open details, navigation, feedback screens, a 119 call report or a fire notice with
 * optional photo upload. A feedback screen that returns RESULT_OK reloads this list and posts
 * refresh events to the sibling alarm lists.
 */
package com.valdario.firewall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmConfirmFBActivity;
import com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity;
import com.valdario.firewall.activity.alarm.AlarmFBActivity;
import com.valdario.firewall.activity.alarm.AlarmMonitoringDetailsActivity;
import com.valdario.firewall.activity.electro.ElectroFBActivity;
import com.valdario.firewall.adapter.AlarmEventAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AlarmListBean;
import com.valdario.firewall.bean.ElectroFBInfo;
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
public class AlarmEventHandlingFragment extends BaseLazyFragment implements AlarmEventAdapter.OnClickListener {

    private AlarmEventAdapter mAlarmEventAdapter;
    /**
     * Read from the "processId" argument and sent as stateId on every list request, so it selects
     * which processing state this list shows.
     */
    private String mProcessId;
    /**
     * Only whether it is null matters: a non-null value sends isFilter "0", null sends "1".
     */
    private String mFromWhich;
    /**
     * Set only by setFilterParams and sent as-is, so it is null in the request until a filter
     * event arrives.
     */
    private String mSelectedDeviceType;
    private List<String> mSelectedAlarmReasonList;
    /**
     * True sends order 1 and false sends order 2; setSort switches it on "alarmTimeSort2" or
     * "alarmDistanceSort2".
     */
    private boolean mIsTimeOrder = true;
    SmartRefreshLayout mRefreshLayout;
    /**
     * Handed to the adapter once in initRv and then cleared or appended to in place before
     * notifyDataSetChanged, so the list shown is always this instance.
     */
    public List<AlarmListBean.RecordsBean> mList;
    /**
     * Bumped by each refreshData; a request remembers the value it started with. For example, a
     * page request sent at generation 4 that answers after a pull-to-refresh moved it to 5 is
     * ignored.
     */
    private int mRequestGen;
    // 是否选中了区域
    public boolean mIsSelectArea = false;
    /**
     * Decides whether projectId is sent and which tab position (1 when monitoring, 2 otherwise)
     * the filter and area events must carry to reach this fragment.
     */
    public boolean isMonitoring = false;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /* 设备厂商ID */
    private String brandId;
    /* 选中的树形区域节点 */
    private List<Node> selectedNode;
    /* 树形区域对应的Code */
    public List<String> companyAreaIds;
    /* 火情提示 */
    public CallNotificationDialog callNotificationDialog;
    /**
     * Used for all three feedback screens, though onActivityResult checks only the result code.
     */
    private static final int MONITORINGALARMFRAGMENT_REQUEST_FOR_FB = 100;

    @Override
    protected void initView(View view) {
        // Arguments are required here, since a null bundle makes the getString call below throw.
        Bundle bundle = getArguments();
        KLog.e(bundle);
        mProcessId = bundle.getString("processId");
        mFromWhich = bundle.getString("fromWhich");
        isMonitoring = bundle.getBoolean("isMonitoring", false);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 8)));
        // The adapter calls back into this fragment through the OnClickListener methods below,
        // each given an index into mList.
        mAlarmEventAdapter = new AlarmEventAdapter(mContext, false);
        mList = new ArrayList<>();
        mAlarmEventAdapter.setData(mList);
        mAlarmEventAdapter.setOnClickListener(this);
        mRv.setAdapter(mAlarmEventAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        KLog.e("initData");
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.e("onResume");
        // lazyLoadData only logs, so this is what loads the first page, and it runs again each
        // time the fragment resumes, for example on return from a details screen.
        refreshData();
    }

    @Override
    protected void lazyLoadData() {
        KLog.e("lazyLoadData");
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh starts over at page 1 with a new generation, while load-more below asks
        // for the next page in the same generation.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getData();
        });
    }

    /**
     * Example: with mPage at 3 and generation 5, this sets generation 6 and mPage 0, and getData
     * then raises mPage to 1 and requests the first page.
     */
    public void refreshData() {
        mRequestGen++;
        mPage = 0;
        getData();
    }

    private void getData() {
        // mPage is advanced before the request goes out and stepped back on failure, so the next
        // load-more asks for the same page again.
        mPage++;
        // These copies let the callback tell which page and which refresh cycle its reply belongs
        // to, since mPage and mRequestGen keep changing.
        final int page = mPage;
        final int requestGen = mRequestGen;
        Map<String, Object> map = new HashMap<>();
        ShareUtils.getString("areaId");
        // The project key is left out of the query in monitoring mode.
        if (!isMonitoring) {
            map.put("projectId", ShareUtils.getString("projectId"));
        }
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "" + mLimit);
        map.put("stateId", mProcessId);
        map.put("deviceTypeCode", mSelectedDeviceType);
        map.put("alarmTypeList", mSelectedAlarmReasonList);
        if (null != mFromWhich) map.put("isFilter", "0");
        else map.put("isFilter", "1");
        if (brandId != null) map.put("deviceVendorId", brandId);
        // The stored device location is sent with every request, whichever order is chosen.
        map.put("lat", ShareUtils.getDouble("myLocationLat"));
        map.put("lon", ShareUtils.getDouble("myLocationLon"));

        if (mIsTimeOrder) {
            map.put("order", 1);
        } else {
            map.put("order", 2);
        }
        // Each chosen tree node becomes one map of areaId, level and completeName inside areaDTOS;
        // with no area chosen the key is not sent at all.
        if (selectedNode != null) {
            List<Map<String, Object>> maps = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map<String, Object> itemMap = new HashMap<>();
                itemMap.put("areaId", selectedNode.get(i).getId());
                itemMap.put("level", selectedNode.get(i).getLevels());
                itemMap.put("completeName", selectedNode.get(i).getName());
                maps.add(itemMap);
            }
            map.put("areaDTOS", maps);
        }
        if (companyAreaIds != null) map.put("companyAreaIds", companyAreaIds);
        showLoading();
        ReqUtils.getService().getAlarmList(map).enqueue(new Callback<EntityObject<AlarmListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AlarmListBean>> call, Response<EntityObject<AlarmListBean>> response) {
                // A response to a request made before the latest refresh is ignored.
                if (requestGen != mRequestGen) {
                    return;
                }
                // Any exception in handling, such as a reply without a body, ends in the catch
                // block, which rolls the page back and shows the error view.
                try {
                    showLoadSuccess();
                    setCentreViewDismiss();
                    // Made visible again because an earlier empty first page may have hidden it.
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<AlarmListBean> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        List<AlarmListBean.RecordsBean> records = entityObject.getResult().getRecords();
                        // A first page replaces the list, while later pages are appended to it by
                        // the addAll below.
                        if (page == 1) mList.clear();
                        // An empty first page hides the list and shows the empty-state picture and
                        // message instead.
                        if (page == 1 && null != records && records.isEmpty()) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                        mList.addAll(records);
                        mAlarmEventAdapter.notifyDataSetChanged();
                    } else if (entityObject.getCode() == 9004) {
                        if (page == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                    } else {
                        // Any other code steps the page back and shows the server's message.
                        mPage--;
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    KLog.e("Exception:" + e.getCause());
                    mPage--;
                    mAlarmEventAdapter.notifyDataSetChanged();
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AlarmListBean>> call, Throwable t) {
                // A failure also counts only for the newest page. For example, if page 2 fails
                // after load-more already asked for page 3, it is skipped, so mPage is not stepped
                // back for a page that is no longer current.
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
    public void onAlarmMsgClick(int position) {

    }

    @Override
    public void onItemClick(int position) {
        // 用户状态为3或4时点击不跳转
        if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
            return;
        }
        // 如果没有预警查看权限   点击不跳转
        if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        Bundle bundle = new Bundle();
        // The details screen gets the record id, the whole record and the "inHand" marker.
        AlarmListBean.RecordsBean alarmListBean = mList.get(position);
        bundle.putString("alarmId", alarmListBean.getId());
        bundle.putSerializable("alarmInfo", alarmListBean);
        bundle.putSerializable("inHand", "inHand");
        // Records whose device name contains the camera word open the monitoring details screen,
        // and all others open the general alarm details.
        if (mList.get(position).getDeviceName().contains("摄像头")) {
            skipActivity(AlarmMonitoringDetailsActivity.class, bundle);
        } else {
            skipActivity(AlarmDetailsNewActivity.class, bundle);
        }
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        // Starts navigation to the alarm record's stored coordinates, using the record id and a
        // fixed location title.
        AlarmListBean.RecordsBean alarmListBean = mList.get(position);
        YJUtils.handleQuickNavigation(mContext,
                alarmListBean.getAddressLat(),
                alarmListBean.getAddressLon(),
                "预警设备位置",
                alarmListBean.getId());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        AlarmListBean.RecordsBean alarmListBean = mList.get(position);
        // Used only in the fire branch: 0 opens AlarmFBActivity, and any other value opens
        // AlarmConfirmFBActivity.
        int isReconfirm = alarmListBean.getIsReconfirm();
        Bundle bundle = new Bundle();

        // 判断为电瓶车预警
        if (alarmListBean.isBatteryCarAlarmFlag()) {
            // 如果没有电瓶车反馈权限   点击不跳转反馈界面
            if (!ShareUtils.getIBoolean("hasExceptionEventHandlingPermission")) {
                showInfo("暂无权限");
                return;
            }
            bundle.putString("exceptionId", alarmListBean.getId());
            bundle.putString("type", "isAlarm");
            ElectroFBInfo electroFBInfo = new ElectroFBInfo();
            electroFBInfo.setAddressName(alarmListBean.getAddressName());
            electroFBInfo.setPlaceName(alarmListBean.getPlaceName());
            electroFBInfo.setAlarmReason(alarmListBean.getAlarmReason());
            electroFBInfo.setDeviceName(alarmListBean.getDeviceName());
            electroFBInfo.setTime(alarmListBean.getReportTime());
            electroFBInfo.setAlarmCount(alarmListBean.getAlarmCount());
            bundle.putSerializable("data", electroFBInfo);
            // A RESULT_OK from this screen makes onActivityResult reload the list.
            skipActivityForResult(ElectroFBActivity.class, bundle, MONITORINGALARMFRAGMENT_REQUEST_FOR_FB);
        } else {
            // 跳转火警反馈界面
            bundle.putString("alarmId", alarmListBean.getId());
            bundle.putSerializable("alarmInfo", alarmListBean);
            if (alarmListBean.getDeviceName().contains("摄像头")) {
                // The camera flag is only put in the bundle when true, so the feedback screen
                // finds no key for other devices.
                bundle.putBoolean("isCamera", true);
            }
            if (isReconfirm == 0) {
                skipActivityForResult(AlarmFBActivity.class, bundle, MONITORINGALARMFRAGMENT_REQUEST_FOR_FB);
            } else {
                skipActivityForResult(AlarmConfirmFBActivity.class, bundle, MONITORINGALARMFRAGMENT_REQUEST_FOR_FB);
            }
        }
    }

    @Override
    public void onItemCall119BtnClick(int position) {
        // On confirm the phone dials 119, the call is reported for this alarm, and the dialog
        // closes; mList.get(position) is read at the moment of confirmation.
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
        callNotificationDialog.setOnNotificationListener((fire, images) -> {
            // The list always ends with the dialog's empty add slot, so only more than one entry
            // means photos. Without photos the notice is sent straight away with an empty image
            // string, and the upload is skipped.
            if (images.size() > 1) {
                uploadImages(fire, mList.get(position).getId(), images);
            } else {
                fireNotification(fire, mList.get(position).getId(), "");
            }
        });
        callNotificationDialog.show();
    }

    /**
     * Sends every entry except the last, which is the dialog's add slot, as a "files" part. For
     * example, three entries upload two files.
     */
    private void uploadImages(String str, String id, List<String> images) {
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < images.size() - 1; i++) {
            File file = new File(images.get(i));
            builder.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
        }
        KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
        ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                EntityObject<List<String>> entityObject = response.body();
                // On code 200 the returned ids are joined with commas, so ["a","b"] becomes "a,b",
                // and fireNotification then clears the loading view.
                if (entityObject != null && entityObject.getCode() == 200) {
                    List<String> imageIds = entityObject.getResult();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < imageIds.size(); i++) {
                        if (i != imageIds.size() - 1) {
                            stringBuilder.append(imageIds.get(i)).append(",");
                        } else {
                            stringBuilder.append(imageIds.get(i));
                        }
                    }
                    fireNotification(str, id, stringBuilder.toString());
                } else {
                    // A reply without a body or with any other code ends the flow here without
                    // sending the notice.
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
     * Posts the alarm id, the fire text and the comma-joined image ids; both callbacks clear the
     * loading view, including when no upload came first.
     */
    private void fireNotification(String fire, String alarmId, String images) {
        Map<String, String> map = new HashMap<>();
        map.put("eventId", alarmId);
        map.put("fire", fire);
        map.put("images", images);
        ReqUtils.getService().fireInform(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                EntityObject entityObject = response.body();
                if (entityObject != null && entityObject.getCode() == 200) {
                    showSuccess("火情消息已通过电话短信\n通知相关人员");
                } else {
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

    // 上报一键拨打119
    private void callOneOneLine(String alarmId) {
        Map<String, String> map = new HashMap<>();
        map.put("alarmId", alarmId);
        // 定位
        map.put("lat", "" + ShareUtils.getDouble("myLocationLat"));
        map.put("lon", "" + ShareUtils.getDouble("myLocationLon"));
        ReqUtils.getService().callOneOneNine(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {

            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Activity 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any screen started for a result that returns
        // RESULT_OK triggers this refresh.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // This list reloads first, then the unhandled, all and handled lists and the alarm
                // manage screen's counts are told to refresh by name.
                refreshData();
                // 处置成功后，给预警事件中所有Fragment发通知，让其刷新列表
                EventBus.getDefault().post(new RefreshDataEvent("AlarmEventUnhandledFragment", "refreshData"));
                EventBus.getDefault().post(new RefreshDataEvent("AlarmEventAllFragment", "refreshData"));
                EventBus.getDefault().post(new RefreshDataEvent("AlarmEventHandledFragment", "refreshData"));
                EventBus.getDefault().post(new RefreshDataEvent("AlarmManageNewActivity", "getAlarmCounts"));
                break;
        }
    }

    /**
     * 获取带过滤条件的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterParams(EventManageFilterEvent alarmManageFilterEvent) {
        // Events carry a tab position; only 1 in monitoring mode or 2 otherwise applies here, and
        // any other position is ignored.
        int position = alarmManageFilterEvent.getPosition();
        if ((isMonitoring && position == 1) || (!isMonitoring && position == 2)) {
            // All three values are overwritten, so an event with nulls clears the previous filter
            // before the reload from page 1.
            mSelectedDeviceType = alarmManageFilterEvent.getDeviceTypeCode();
            mSelectedAlarmReasonList = alarmManageFilterEvent.getSelectedAlarmReasonList();
            brandId = alarmManageFilterEvent.getBrandId();
            refreshData();
        }
    }

    /**
     * 树形控件选中监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
        int position = eventManageAreaEvent.getPosition();
        if ((isMonitoring && position == 1) || (!isMonitoring && position == 2)) {
            selectedNode = eventManageAreaEvent.getSelectedNode();
            companyAreaIds = eventManageAreaEvent.getCompanyAreaIds();
            // True as soon as either list is non-null, even if it is empty.
            mIsSelectArea = (selectedNode != null) || (companyAreaIds != null);
            refreshData();
        }
    }

    /**
     * 排序
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent commonEvent) {
        String msg = commonEvent.getMsg();
        // Only these two messages change the order, each followed by a reload from page 1; any
        // other message is ignored.
        if ("alarmTimeSort2".equals(msg)) {
            mIsTimeOrder = true;
            refreshData();
        }
        if ("alarmDistanceSort2".equals(msg)) {
            mIsTimeOrder = false;
            refreshData();
        }
    }
}
