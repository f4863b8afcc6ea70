/*
 * Shows one anomaly event, looked up by the "exceptionId" extra, and lets the user act on it: open
 * the device, site or report record, navigate, submit handling feedback, post comments with
 * photos, and call emergency contacts. initView reads the id, prepares the activity list and
 * records the newest call-log date; initData then calls getExceptionDetails, whose success fires
 * the device and activity-list requests and fills the views through setData. Comments go from
 * showAddCommentDialog, with images gathered through onActivityResult, to upLoadMedia, then
 * handleSubmit, then a list refresh. Calls go from callEmerPhone to handleCallPhone; onResume then
 * runs getCallRecord, which reports a new matching call-log entry through handleFeedbackCallEmer.
 */
package com.valdario.firewall.activity.exception;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.TimeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.IXUILayout;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.activity.site.SiteDetailActivity;
import com.valdario.firewall.activity.site.node.SiteNodeDetailActivity;
import com.valdario.firewall.adapter.EmerContactsAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.EmerContactBean;
import com.valdario.firewall.bean.ExceptionDetailsBean;
import com.valdario.firewall.bean.ExceptionDynamicListBean;
import com.valdario.firewall.bean.HardwareInfoDetailsBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.dialog.EventAddressDelDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DayUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.map.MapUtils;
import com.valdario.firewall.view.CommonCenterDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 异常事件详情
 */
@YJViewInject(contentViewId = R.layout.activity_exception_details, title = "有人事件详情")
public class ExceptionDetailsActivity extends ToolbarAppBaseActivity {

    /**
     * Both formatters are built in initData: mSimpleDateFormat parses server timestamps in
     * yyyy-MM-dd HH:mm:ss form, and mSdf turns the parsed value back into a date-only string for
     * the DayUtils today and yesterday checks in setData.
     */
    private SimpleDateFormat mSdf;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Event id from the intent extras. It is reused as the details and activity-list id, the
     * comment's anomalyLogId, the feedback screen's extra and the call report's eventId.
     */
    private String mExceptionId;
    /**
     * Null until getExceptionDetails first succeeds, and replaced on each reload after feedback
     * returns RESULT_OK.
     */
    private ExceptionDetailsBean mExceptionDetailsBean;

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rl_call_contact)
    RelativeLayout mRlCallContact;
    @BindView(R.id.rl_to_report_record)
    RelativeLayout mRlToReportRecord;
    @BindView(R.id.tv_alarm_reason)
    TextView mTvAlarmReason;
    @BindView(R.id.tv_alarm_counts)
    TextView mTvAlarmCounts;
    @BindView(R.id.rl_quick_navigation)
    RelativeLayout mRlQuickNavigation;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_address_details)
    TextView mTvAddressDetails;
    @BindView(R.id.tv_alarm_time)
    TextView mTvAlarmTime;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.tv_fb_time)
    TextView mTvFbTime;
    @BindView(R.id.tv_fb_type)
    TextView mTvFbType;
    @BindView(R.id.rl_bottom_btn)
    RelativeLayout mRlBottomBtn;
    @BindView(R.id.tv_contact_hint)
    TextView mTvContactHint;
    @BindView(R.id.iv_contact_hint)
    ImageView mIvContactHint;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.parent_address)
    TextView mParentAddress;
    @BindView(R.id.ll_title)
    XUILinearLayout llTitle;
    @BindView(R.id.ll_content)
    XUILinearLayout llContent;

    @BindView(R.id.tv_bottom)
    TextView mTvBottom;

    @BindView(R.id.fm_bottom)
    XUIFrameLayout mFmBottom;
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    /**
     * The adapter keeps the same mList reference, so getExceptionDynamic clears and refills this
     * list in place instead of assigning a new one.
     */
    private ExceptionDynamicAdapter mExceptionDynamicAdapter;
    private List<ExceptionDynamicListBean> mList;
    @BindView(R.id.ll_add_comment)
    LinearLayout mLlAddComment;
    @BindView(R.id.tv_event_status)
    TextView mTvEventStatus;
    @BindView(R.id.tv_record_counts)
    TextView mTvRecordCounts;

    /**
     * Request codes that onActivityResult uses to tell results apart; the gallery picker returns
     * under PictureConfig.CHOOSE_REQUEST instead.
     */
    private static final int REQUEST_FOR_FEEDBACK = 0x00c8;   // 反馈详情返回
    private static final int REQUEST_TAKE_PHOTO = 0x0064;   // 拍照回传

    /**
     * Text placed in the comment box each time the dialog opens; reset to empty 800 ms after a
     * successful submit.
     */
    private String mCommentContent = "";
    /**
     * A new adapter is created each time the comment dialog opens; onActivityResult notifies
     * whichever adapter is current after adding paths.
     */
    private CommonMediaAdapter mAdapter;
    /**
     * Local paths of the images picked for the comment, capped at 8 by the adapter and the
     * pickers. Created when the dialog first opens and kept across dismissals, so picks survive
     * closing the dialog; set to null 800 ms after a successful submit so the next dialog starts
     * empty.
     */
    private List<String> mSelectImageList;
    /**
     * Server strings returned by the image upload and sent as the comment's "pictures"; it is
     * cleared before a text-only submit so strings from an earlier upload are not sent again.
     */
    private List<String> mUploadImgList = new ArrayList<>();
    /**
     * Send button of the dialog currently open, held so onSendFailed can enable it again after an
     * error.
     */
    private TextView mTvSend;
    /**
     * Name and phone of the contact last chosen to call. getCallRecord matches the call log
     * against the phone, and handleFeedbackCallEmer sends both values.
     */
    private String mEmerNameParams;
    private String mEmerPhoneParams;
    /**
     * Status text sent in the call report; getCallRecord overwrites it from the call duration
     * before each report.
     */
    private String mCallEmerStatus = "未接通";
    /**
     * Set once a call is started. onResume checks the call log only while it is true, and it is
     * cleared once a matching new entry has been reported.
     */
    private boolean isExecuteGetCallRecord;
    private Uri callUri = CallLog.Calls.CONTENT_URI;
    /**
     * Only number, date and duration are read, both for the entry snapshot and in getCallRecord.
     */
    private String[] columns = {CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION};
    /**
     * DATE value of the newest call-log entry already accounted for. It is taken when the screen
     * opens and updated after each report, so an entry that existed before or was already reported
     * is not reported again.
     */
    private String lastFirstCallRecordDate;
    /**
     * Created in getEnterFirstCallRecord during initView; callEmerPhone and getCallRecord use it,
     * so both rely on initView having run.
     */
    private RxPermissions mRxPermissions;
    @BindView(R.id.ll_device_info)
    RelativeLayout mLlDeviceInfo;

    /**
     * Filled by getDeviceDetails when its response code is a success; otherwise it keeps its
     * previous value.
     */
    private HardwareInfoDetailsBean mHardwareInfoDetailsBean;

    @Override
    protected void initView() {
        // The id must be read before initData runs, because every request below uses it.
        mExceptionId = getIntent().getExtras().getString("exceptionId");
        setToolBarHide();
        initRv();
        setShadow(mFmBottom);
        // The call-log snapshot is taken on entry, before any call can be placed from here, so
        // later calls show up as entries with a different date.
        getEnterFirstCallRecord();

        // Corner radius 0, shadow elevation 10 dp and shadow alpha 0.5 for the title and content
        // cards; setShadow uses radius 3 dp and elevation 6 dp for the bottom bar.
        llTitle.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.5f);
        llContent.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.5f);
    }

    private void setShadow(IXUILayout layout) {
        layout.setRadiusAndShadow(DensityUtils.dp2px(this, 3), DensityUtils.dp2px(this, 6), 0.5f);
    }

    private void initRv() {
        mRvDynamic.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, which the activity-list response fills in later.
        mExceptionDynamicAdapter = new ExceptionDynamicAdapter(this,2);
        mList = new ArrayList<>();
        mExceptionDynamicAdapter.setData(mList);
        mExceptionDynamicAdapter.setSavedInstanceState(mSavedInstanceState);
        mRvDynamic.setAdapter(mExceptionDynamicAdapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Created here rather than at field declaration; setData depends on both, and it only runs
        // after getExceptionDetails, which is called next.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdf = new SimpleDateFormat("yyyy年MM月dd日");
        getExceptionDetails();
    }

    /**
     * Shows loading and fetches the event. On a success code it stores the bean, fires the device
     * and activity-list requests without waiting for them, and fills the views. A null body, a
     * failure code's message or any exception thrown inside, including one from setData, ends in
     * showError or showException. Loading is cleared before the code is checked.
     */
    private void getExceptionDetails() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", mExceptionId);
        showLoading();
        ReqUtils.getService().getAnomalyLogMsg(paramsMap).enqueue(new Callback<EntityObject<ExceptionDetailsBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ExceptionDetailsBean>> call, Response<EntityObject<ExceptionDetailsBean>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<ExceptionDetailsBean> respResult = response.body();
                    if (CodeUtils.isSuccess(respResult.getCode())) {
                        mExceptionDetailsBean = respResult.getResult();
                        getDeviceDetails();
                        getExceptionDynamic();
                        setData();
                    } else {
                        showError(respResult.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<ExceptionDetailsBean>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Requires mExceptionDetailsBean to be set, since it reads its device id. A non-success code
     * is ignored without a message; a transport failure or exception shows the error state.
     */
    public void getDeviceDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", mExceptionDetailsBean.getDeviceId());
        ReqUtils.getService().getDeviceDetails(map).enqueue(new Callback<EntityObject<HardwareInfoDetailsBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareInfoDetailsBean>> call, Response<EntityObject<HardwareInfoDetailsBean>> response) {
                try {
                    EntityObject<HardwareInfoDetailsBean> respResult = response.body();
                    if (CodeUtils.isSuccess(respResult.getCode())) {
                        mHardwareInfoDetailsBean = respResult.getResult();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareInfoDetailsBean>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Replaces the event's activity list with the server's copy. It is called after details load,
     * after a comment is posted and after a call report. A failure code or a parsing exception
     * leaves the list unchanged without a message.
     */
    private void getExceptionDynamic() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", mExceptionId);
        ReqUtils.getService().getAnomalyDynamic(paramsMap).enqueue(new Callback<EntityObject<List<ExceptionDynamicListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ExceptionDynamicListBean>>> call, Response<EntityObject<List<ExceptionDynamicListBean>>> response) {
                try {
                    EntityObject<List<ExceptionDynamicListBean>> respResult = response.body();
                    if (CodeUtils.isSuccess(respResult.getCode())) {
                        List<ExceptionDynamicListBean> result = respResult.getResult();
                        mList.clear();
                        mList.addAll(result);
                        mExceptionDynamicAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ExceptionDynamicListBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * processState 1 means unprocessed: the handle button shows, and the feedback fields and
     * comment entry are hidden. Any other value shows the feedback text, its time and the comment
     * entry, and hides the handle button.
     */
    private void setData() {
        if (mExceptionDetailsBean.getProcessState() == 1) {
            mTvEventStatus.setText("未处理");
            mTvFbType.setVisibility(View.GONE);
            mTvFbTime.setVisibility(View.GONE);
            mRlBottomBtn.setVisibility(View.VISIBLE);
            mLlAddComment.setVisibility(View.GONE);
        } else {
            mTvEventStatus.setText("已处理");
            mTvFbType.setVisibility(View.VISIBLE);
            mTvFbTime.setVisibility(View.VISIBLE);
            mRlBottomBtn.setVisibility(View.GONE);
            mLlAddComment.setVisibility(View.VISIBLE);
            mTvFbType.setText(mExceptionDetailsBean.getFeedback());
            String processAt = mExceptionDetailsBean.getProcessAt();
            try {
                // Today or yesterday shows the word plus the time part after the space, such as
                // "今天 HH:mm:ss". Older values show the whole timestamp with hyphens turned to
                // slashes, such as "yyyy/MM/dd HH:mm:ss". A parse failure leaves the time view as
                // it was.
                Date parse = mSimpleDateFormat.parse(processAt);
                String format = mSdf.format(parse);
                boolean isToday = DayUtils.IsToday(format);
                boolean isYesterday = DayUtils.IsYesterday(format);
                if (isToday) {
                    mTvFbTime.setText("反馈时间 " + "今天" + " " + processAt.split(" ")[1]);
                } else if (isYesterday) {
                    mTvFbTime.setText("反馈时间 " + "昨天" + " " + processAt.split(" ")[1]);
                } else {
                    mTvFbTime.setText("反馈时间 " + processAt.replace("-", "/"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Alarm time uses the same today, yesterday and slash rules as the feedback time, without
        // the label prefix.
        String createTime = mExceptionDetailsBean.getCreateTime();
        try {
            Date parse = mSimpleDateFormat.parse(createTime);
            String format = mSdf.format(parse);
            boolean isToday = DayUtils.IsToday(format);
            boolean isYesterday = DayUtils.IsYesterday(format);
            if (isToday) {
                mTvAlarmTime.setText("今天" + " " + createTime.split(" ")[1]);
            } else if (isYesterday) {
                mTvAlarmTime.setText("昨天" + " " + createTime.split(" ")[1]);
            } else {
                mTvAlarmTime.setText(createTime.replace("-", "/"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //累计次数
        int anomalyCount = mExceptionDetailsBean.getAnomalyCount();
        mTvAlarmCounts.setText("累计次数 " + anomalyCount);
        mTvAddress.setText(mExceptionDetailsBean.getAddressName());
        mTvAddressDetails.setText(mExceptionDetailsBean.getDevicePlace());
        // The parent-site line is only made visible when a parent name is present; nothing here
        // hides it again.
        if (!TextUtils.isEmpty(mExceptionDetailsBean.getParentAddressName())) {
            mParentAddress.setVisibility(View.VISIBLE);
            mParentAddress.setText("所属场所：" + mExceptionDetailsBean.getParentAddressName());
        }
        mTvAlarmReason.setText(mExceptionDetailsBean.getDeviceTypeName() + " " + mExceptionDetailsBean.getAnomalyCause());

        // latlon is read as "lat,lon": the first part is taken as latitude and the second as
        // longitude.
        String latlon = mExceptionDetailsBean.getLatlon();
        String[] lanOn = latlon.split(",");
        LatLng alarmPosition = new LatLng(Double.parseDouble(lanOn[0]), Double.parseDouble(lanOn[1]));
        // The user's position comes from the last values saved under these ShareUtils keys, not
        // from a fresh location fix.
        LatLng myLocationLatLon = new LatLng(ShareUtils.getDouble("myLocationLat"), ShareUtils.getDouble("myLocationLon"));
        double distance = MapUtils.calculateLineDistance(myLocationLatLon, alarmPosition);
        DecimalFormat df = new DecimalFormat("0.0");
        // The distance is in metres and shown with one decimal. For example, 1530 becomes "1.5km"
        // and 850.26 becomes "850.3m".
        if (distance >= 1000) {
            mTvDistance.setText(df.format(distance / 1000) + "km");
        } else {
            mTvDistance.setText(df.format(distance) + "m");
        }
        mTvRecordCounts.setText(mExceptionDetailsBean.getAnomalyCount() + "次");
    }

    @OnClick({R.id.ib_back, R.id.ll_title, R.id.rl_to_report_record,
            R.id.rl_quick_navigation, R.id.rl_bottom_btn, R.id.ll_add_comment,
            R.id.rl_call_contact, R.id.ll_device_info})
    public void onViewClicked(View view) {
        // Most branches first check a stored permission flag from ShareUtils and show "暂无权限"
        // instead of acting when it is false.
        switch (view.getId()) {
            case R.id.ib_back:
                closeActivity();
                break;
            case R.id.ll_add_comment:
                if (!ShareUtils.getIBoolean("hasExceptionCommentPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                showAddCommentDialog();
                break;
            case R.id.ll_device_info:
                // The deleted-device dialog is checked before the permission flag. A deviceFlag of
                // 1 shows the IMEI, with a button that copies it, and does not open the device
                // page.
                if (mExceptionDetailsBean != null && mExceptionDetailsBean.getDeviceFlag() == 1) {
                    initCancelSureRxdialog(1);
                    mRxDialogSureCancel.setTitle("该设备已被删除");
                    mRxDialogSureCancel.setContent("设备{" + mExceptionDetailsBean.getImei() + "}已被删除");
                    mRxDialogSureCancel.setContentGravityCenter();
                    mRxDialogSureCancel.setContentColor("#666666");
                    mRxDialogSureCancel.setCancel("复制编号");
                    mRxDialogSureCancel.setSure("我知道了");
                    mRxDialogSureCancel.setCancelListener(v -> {
                        mRxDialogSureCancel.dismiss();
                        showSuccess("复制成功！");
                        YJUtils.copyText("编号", mExceptionDetailsBean.getImei());
                    });
                    mRxDialogSureCancel.setSureListener(v -> mRxDialogSureCancel.dismiss());
                    mRxDialogSureCancel.show();
                    return;
                }
                if (!ShareUtils.getIBoolean("hasHardwareLookPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle hardwareInfoBundle = new Bundle();
                hardwareInfoBundle.putString("deviceId", mExceptionDetailsBean.getDeviceId());
                // isVideo is true when the device type code contains "camera".
                hardwareInfoBundle.putBoolean("isVideo",  mExceptionDetailsBean.getDeviceTypeCode().contains("camera"));
                skipActivity(HardwareInfoActivity.class, hardwareInfoBundle);
                break;
            case R.id.ll_title:
                if (mExceptionDetailsBean == null) {
                    return;
                } else if (mExceptionDetailsBean.getAddressStatus() == 4) {
                    showAddressDelDialog();
                    return;
                }
                if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle bundle = new Bundle();
                // The bean passed on carries only the address id. An empty parent name opens the
                // site page, and any other name opens the node page.
                AddressListBean.RecordsBean bean = new AddressListBean.RecordsBean();
                bean.setId(mExceptionDetailsBean.getAddressId());
                bundle.putSerializable("data", bean);
                if (mExceptionDetailsBean.getParentAddressName().isEmpty()) skipActivity(SiteDetailActivity.class, bundle);
                else skipActivity(SiteNodeDetailActivity.class, bundle);
                break;

            case R.id.rl_bottom_btn:
                if (!ShareUtils.getIBoolean("hasExceptionEventHandlingPermission")) {
                    showInfo("暂无权限");
                    return;
                }

                Bundle bundle2 = new Bundle();
                bundle2.putString("exceptionId", mExceptionId);
                // On RESULT_OK, onActivityResult reloads the whole event, so the status and the
                // feedback fields update.
                skipActivityForResult(ExceptionFBActivity.class, bundle2, REQUEST_FOR_FEEDBACK);
                break;
            case R.id.rl_call_contact:
                List<EmerContactBean> emerContactBeans = mExceptionDetailsBean.getTenants();
                if (emerContactBeans == null || emerContactBeans.size() == 0) {
                    showInfo("暂无紧急联系人");
                    return;
                }
                // A single contact gets a confirm dialog showing the number; two or more get a
                // list where each row dials directly.
                if (emerContactBeans.size() == 1) {
                    handleCallSingleContact(emerContactBeans);
                } else {
                    handleCallMultiContact(emerContactBeans);
                }
                break;
            case R.id.rl_quick_navigation:
                // Navigation goes to the address coordinates, not to the device latlon used for
                // the distance.
                YJUtils.handleQuickNavigation(this, mExceptionDetailsBean.getAddressLat(),
                        mExceptionDetailsBean.getAddressLon(), "异常设备位置", mExceptionId);
                break;
            case R.id.rl_to_report_record:
                Bundle eventBundle = new Bundle();
                eventBundle.putString("exceptionId", mExceptionId);
                skipActivity(ExceptionReportRecordActivity.class, eventBundle);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the site record by address id and shows it in the deleted-address dialog. Loading is
     * cleared on both response and failure; a failure code shows the server message, and
     * exceptions are swallowed.
     */
    private void showAddressDelDialog() {
        showLoading();
        ReqUtils.getService().queryAddressDetails(mExceptionDetailsBean.getAddressId()).enqueue(new Callback<EntityObject<SiteAddressBean>>() {
            @Override
            public void onResponse(Call<EntityObject<SiteAddressBean>> call, Response<EntityObject<SiteAddressBean>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        SiteAddressBean siteAddressBean = response.body().getResult();
                        new EventAddressDelDialog(ExceptionDetailsActivity.this, siteAddressBean).show();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<SiteAddressBean>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * Builds a fresh dialog view and adapter on every open but shares mSelectImageList, so images
     * picked earlier reappear. The camera and gallery limits are 8 minus the images already
     * picked; for example, 3 picked allows 5 more.
     */
    private void showAddCommentDialog() {
        // 反馈dialog
        View sure = mLayoutInflater.inflate(R.layout.exception_add_comment, null);
        EditText etComment = (EditText) sure.findViewById(R.id.et_comment_content);
        RecyclerView rvPic = (RecyclerView) sure.findViewById(R.id.rv_comment_pic);
        ImageView ivTakePhoto = (ImageView) sure.findViewById(R.id.iv_take_photo);
        ImageView ivAlbum = (ImageView) sure.findViewById(R.id.iv_album);
        TextView tvSend = (TextView) sure.findViewById(R.id.tv_send_comment);
        mTvSend = tvSend;
        etComment.setText(mCommentContent);
        rvPic.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        mAdapter = new CommonMediaAdapter(this);
        if (mSelectImageList == null) {
            mSelectImageList = new ArrayList<>();
        }
        mAdapter.setData(mSelectImageList);
        mAdapter.setSelectMax(8);
        mAdapter.setOnClickListener(new CommonMediaAdapter.OnClickListener() {
            @Override
            public void onAddClick(int adapterPosition) {

            }

            @Override
            public void onPreClick(int adapterPosition) {
                // Preview gets a copy, so later changes to the picked list do not affect a preview
                // already open.
                List<String> pathList = new ArrayList<>();
                pathList.addAll(mSelectImageList);
                PreviewMediaActivity.statAct(ExceptionDetailsActivity.this, 0, pathList, adapterPosition);
            }
        });
        rvPic.setAdapter(mAdapter);
        ivTakePhoto.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("takeType", 3);
            bundle.putInt("takeLimitCounts", 8 - mSelectImageList.size());
            skipActivityForResult(CameraActivity.class, bundle, REQUEST_TAKE_PHOTO);
        });
        ivAlbum.setOnClickListener(v -> {
            handleSelectAlbum(8 - mSelectImageList.size());
        });
        tvSend.setOnClickListener(v -> {
            String commentContent = etComment.getText().toString().trim();
            // A comment needs text or at least one image; whitespace-only text counts as empty
            // because it is trimmed.
            if (commentContent.isEmpty() && mSelectImageList.size() == 0) {
                showInfo("请输入发送的内容");
                return;
            }
            // Disabled to block repeat taps while sending. onSendFailed enables it again on
            // errors, and a successful submit dismisses the dialog.
            tvSend.setEnabled(false);
            if (mSelectImageList.size() == 0) {
                mUploadImgList.clear();
                handleSubmit(commentContent);
            } else {
                upLoadMedia(mSelectImageList, commentContent);
            }
        });
        showBottomDialog(sure);
        // The keyboard is opened 500 ms after the dialog is shown and hidden when the dialog is
        // dismissed.
        mHandler.postDelayed(() -> showSoftKeyBoard(etComment), 500);
        mBottomDialog.setOnDismissListener(v -> hideSoftKeyBoard(etComment));
    }

    private void handleSelectAlbum(int maxSelectNum) {
        // Images only, multiple selection, with compression; onActivityResult reads back each
        // item's compress path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())        //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .isCamera(false)
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)
                .compress(true)
                .glideOverride(200, 200)
                .hideBottomControls(true)
                .isGif(false)
                .openClickSound(false)
                .previewEggs(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Sends every picked file in one multipart form, each as a part named "files" with the file's
     * own name. On success, the server's returned strings become the comment's pictures and the
     * comment is posted.
     */
    private void upLoadMedia(List<String> strings, String commentContent) {
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);   // FORM 表单提交
        for (int i = 0; i < strings.size(); i++) {
            File file = new File(strings.get(i));
            RequestBody imageBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            builder.addFormDataPart("files", file.getName(), imageBody);
        }
        KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
        ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                EntityObject<List<String>> entity = response.body();
                // Success here is a literal code of 200, not CodeUtils.isSuccess. Any other code
                // or a missing body does not post the comment; loading ends and sending is enabled again.
                if (entity != null && entity.getCode() == 200) {
                    // Cleared first, so only this upload's results are sent with the comment.
                    mUploadImgList.clear();
                    List<String> result = entity.getResult();
                    mUploadImgList.addAll(result);
                    KLog.e("upLoadImg_endTime:" + TimeUtils.getNowString());
                    handleSubmit(commentContent);
                } else {
                    onSendFailed();
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                KLog.e("onFailure:" + t.getMessage());
                onSendFailed();
                showException();
            }
        });
    }

    /**
     * Ends the loading state and enables the current dialog's send button again. It relies on
     * mTvSend having been set when the dialog opened.
     */
    private void onSendFailed() {
        showLoadSuccess();
        mTvSend.setEnabled(true);
    }

    /**
     * The location values are read before the location-service check, but they are only added and
     * the request is only sent when the check passes. Otherwise it stops and enables sending
     * again. latlon is sent as "lat,lon", matching the order setData reads it in.
     */
    private void handleSubmit(String commentContent) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("anomalyLogId", mExceptionId);
        paramsMap.put("feedback", commentContent);
        paramsMap.put("pictures", mUploadImgList);
        double myLocationLat = ShareUtils.getDouble("myLocationLat");
        double myLocationLon = ShareUtils.getDouble("myLocationLon");
        String myLocationAddress = ShareUtils.getString("myLocationAddress");
        if (!YJUtils.getLocStatue(this)) {
            onSendFailed();
            showInfo("未打开定位服务或App定位权限未开启");
            return;
        }
        paramsMap.put("presentAddress", myLocationAddress);
        paramsMap.put("latlon", myLocationLat + "," + myLocationLon);
        ReqUtils.getService().feedbackAnomalyEventAndComment(paramsMap).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> respResult = response.body();
                    // On success it shows a message, closes the dialog, clears the draft 800 ms
                    // later and reloads the activity list so the new comment appears.
                    if (CodeUtils.isSuccess(respResult.getCode())) {
                        showSuccess("评价成功");
                        dismissBottomDialog();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mCommentContent = "";
                                mSelectImageList = null;
                            }
                        }, 800);
                        getExceptionDynamic();
                    } else {
                        showError(respResult.getMessage());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                onSendFailed();
                showException();
                KLog.e("onFailure:" + t.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled or failed results leave the state unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_FOR_FEEDBACK:
                        getExceptionDetails();
                        break;
                    case REQUEST_TAKE_PHOTO:
                        // Camera paths come in the "mediaPath" string list and are appended after
                        // the existing picks.
                        mSelectImageList.addAll(mSelectImageList.size(), data.getStringArrayListExtra("mediaPath"));
                        mAdapter.notifyDataSetChanged();
                        break;
                    case PictureConfig.CHOOSE_REQUEST:
                        // Gallery picks are converted to their compress paths and inserted at the
                        // front of the list, ahead of earlier picks.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            stringList.add(
                                    selectList.get(i).getCompressPath()
                            );
                        }
                        mSelectImageList.addAll(0, stringList);
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * The chosen name and phone are stored before dialing, so a later call-log match knows which
     * contact and number to report.
     */
    private void handleCallSingleContact(List<EmerContactBean> emerContactBeans) {
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContentGravityCenter();
        EmerContactBean bean = emerContactBeans.get(0);
        mEmerNameParams = bean.getName();
        mEmerPhoneParams = bean.getPhone();
        String phone = bean.getPhone();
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
                callEmerPhone(phone);
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.show();
    }

    /**
     * Tapping a row stores that contact and dials; the list dialog stays open until its close
     * button is pressed.
     */
    private void handleCallMultiContact(List<EmerContactBean> emerContactBeans) {
        CommonCenterDialog commonCenterDialog = new CommonCenterDialog(this, R.layout.dialog_emer_contact) {
            @Override
            protected void initViewAndEvent(View view) {
                RelativeLayout closeDialog = (RelativeLayout) view.findViewById(R.id.close_dialog);
                TextView contactCounts = (TextView) view.findViewById(R.id.contact_counts);
                contactCounts.setText(emerContactBeans.size() + "位");
                RecyclerView contactsRv = (RecyclerView) view.findViewById(R.id.contacts_rv);
                contactsRv.setLayoutManager(new LinearLayoutManager(ExceptionDetailsActivity.this));
                EmerContactsAdapter emerContactsAdapter = new EmerContactsAdapter(ExceptionDetailsActivity.this);
                emerContactsAdapter.setData(emerContactBeans);
                emerContactsAdapter.setOnItemClickListener(new EmerContactsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        EmerContactBean bean = emerContactBeans.get(position);
                        mEmerNameParams = bean.getName();
                        mEmerPhoneParams = bean.getPhone();
                        callEmerPhone(bean.getPhone());
                    }
                });
                contactsRv.setAdapter(emerContactsAdapter);
                closeDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        };
        commonCenterDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set only after a call is started here, so returning from the dialer reads
        // the call log 1000 ms later through getCallRecord.
        if (isExecuteGetCallRecord) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getCallRecord();
                }
            }, 1000);
        }
    }

    /**
     * On API 24 and above, it asks for READ_CALL_LOG and, once granted, stores the DATE of the
     * first row. That row is the newest entry under the default date-descending sort, and an empty
     * log leaves the value null. Below API 24 nothing is stored, so the newest entry later always
     * differs from the stored null.
     */
    public void getEnterFirstCallRecord() {
        mRxPermissions = new RxPermissions(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 判读版本是否在7.0以上
            mRxPermissions
                    .requestEach(Manifest.permission.READ_CALL_LOG)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            KLog.e(permission.name);
                            if (permission.granted) { // 允许权限
                                Cursor callCursor = getContentResolver().query(callUri, columns, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
                                if (callCursor.moveToFirst()) {
                                    lastFirstCallRecordDate = callCursor.getString(callCursor.getColumnIndex(CallLog.Calls.DATE));
                                }
                                callCursor.close();
                                KLog.e("lastFirstCallRecordDate:" + lastFirstCallRecordDate);
                            } else if (!permission.shouldShowRequestPermissionRationale) { // 禁止权限，并且勾选了禁止提示
                                ToastUtils.showInfo("请打开app内电话权限");
                            }
                        }
                    });
        }
    }


    /**
     * Dials only once CALL_PHONE is granted on API 23 and above; below, it dials at once.
     */
    public void callEmerPhone(String phoneNum) {
        // Each call subscribes to a new permission request on the shared mRxPermissions. A
        // permanent denial shows a toast, while an ordinary denial does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 判读版本是否在6.0以上
            mRxPermissions
                    .requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            KLog.e(permission.name);
                            if (permission.granted) { // 允许权限
                                handleCallPhone(phoneNum);
                            } else if (!permission.shouldShowRequestPermissionRationale) { // 禁止权限，并且勾选了禁止提示
                                ToastUtils.showInfo("请打开app内电话权限");
                            }
                        }
                    });
        } else {
            handleCallPhone(phoneNum);
        }
    }

    /**
     * Spaces are removed from the name before sending. Any response, whatever its code, reloads
     * the activity list so the call entry appears; a failure is ignored.
     */
    private void handleFeedbackCallEmer() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("eventId", mExceptionId);
        paramsMap.put("name", mEmerNameParams.replace(" ", ""));
        paramsMap.put("phone", mEmerPhoneParams);
        paramsMap.put("status", mCallEmerStatus);
        ReqUtils.getService().callEmergencyContact(paramsMap).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                getExceptionDynamic();
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * ACTION_CALL dials at once without a confirmation screen. The flag is set after starting the
     * call so the next onResume checks the call log.
     */
    private void handleCallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
        isExecuteGetCallRecord = true;
    }

    /**
     * Reads only the newest call-log entry. Example: the snapshot holds date D1, and the user
     * calls the stored number, so the newest entry has date D2, a number containing that phone,
     * and a duration of 42 seconds. The status becomes "已接听", the report is sent, the flag is
     * cleared and D2 becomes the snapshot. A duration of 0 gives "未接听". If the newest entry is
     * another number, nothing is reported and the flag stays set for the next resume.
     */
    private void getCallRecord() {
        if (!mRxPermissions.isGranted(Manifest.permission.READ_CALL_LOG)) {
            showInfo("无法获取通话记录，请授予权限");
            return;
        }
        Cursor callCursor = getContentResolver().query(callUri, columns, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        if (!callCursor.moveToFirst()) {
            callCursor.close();
            return;
        }
        String phoneNumber = callCursor.getString(callCursor.getColumnIndex(CallLog.Calls.NUMBER));
        // 通话时间，为1970年1月1日 00:00:00 GMT至通话时间的毫秒数值
        String moveToLastDate = callCursor.getString(callCursor.getColumnIndex(CallLog.Calls.DATE));
        String time = callCursor.getString(callCursor.getColumnIndex(CallLog.Calls.DATE));
        // 通话时长，秒数值
        int duration = callCursor.getInt(callCursor.getColumnIndex(CallLog.Calls.DURATION));
        callCursor.close();
        if (duration > 0) {
            mCallEmerStatus = "已接听";
        } else {
            mCallEmerStatus = "未接听";
        }
        // contains rather than equals, so a logged number with extra leading digits still matches
        // the stored phone.
        if (phoneNumber != null && phoneNumber.contains(mEmerPhoneParams) && !moveToLastDate.equals(lastFirstCallRecordDate)) {
            isExecuteGetCallRecord = false;
            handleFeedbackCallEmer();
            lastFirstCallRecordDate = moveToLastDate;
        }
    }
}
