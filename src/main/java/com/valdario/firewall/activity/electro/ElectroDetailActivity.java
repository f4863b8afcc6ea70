/*
 * Shows one abnormal electricity-use or roof-blocking event, loaded by the id passed in the Intent
 * extras, and lets the user claim it, send feedback, comment with photos, call emergency contacts,
 * navigate to the site and watch a floating live camera stream. initView reads the extras and sets
 * up the timeline list and the player, and initData loads the detail. A successful detail response
 * stores the bean and imei, requests the timeline, then fills the views through setData. The
 * bottom button's text, chosen in setData from processState, decides whether a click claims the
 * event or opens the feedback screen. Calls to contacts are tracked across leaving and returning:
 * the newest call-log date is saved on entry, and after a call onResume compares the newest record
 * against it to report whether the call was answered.
 */
package com.valdario.firewall.activity.electro;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.android.dahua.dhplaycomponent.IMediaPlayListener;
import com.android.dahua.dhplaycomponent.ITalkListener;
import com.android.dahua.dhplaycomponent.PlayManagerProxy;
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCameraParam;
import com.android.dahua.dhplaycomponent.camera.inner.Camera;
import com.android.dahua.dhplaycomponent.common.PlayStatusType;
import com.android.dahua.dhplaycomponent.common.TalkResultType;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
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
import com.valdario.firewall.activity.alarm.VideoPlayActivity;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.activity.exception.ExceptionDynamicAdapter;
import com.valdario.firewall.activity.exception.ExceptionReportRecordActivity;
import com.valdario.firewall.activity.site.SiteDetailActivity;
import com.valdario.firewall.activity.site.node.SiteNodeDetailActivity;
import com.valdario.firewall.adapter.EmerContactsAdapter;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.ElectroFBInfo;
import com.valdario.firewall.bean.EmerContactBean;
import com.valdario.firewall.bean.ExceptionDetailsBean;
import com.valdario.firewall.bean.ExceptionDynamicListBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.dialog.EventAddressDelDialog;
import com.valdario.firewall.events.RefreshDataEvent;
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

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//用电行为详情
@YJViewInject(contentViewId = R.layout.activity_electro_details, title = "用电行为详情")
public class ElectroDetailActivity extends ToolbarAppBaseActivity {

    /**
     * Message codes that the play and talk listeners at the end of the class post to
     * mPlayOnlineHander. The handler acts only on stream played, network error and play failed;
     * first frame and both talk codes fall to its default branch, where only the loading indicator
     * is hidden.
     */
    public final static int KEY_Handler_Stream_Played = 1;
    public final static int KEY_Handler_First_Frame = 2;
    public final static int KEY_Handler_Net_Error = 3;
    public final static int KEY_Handler_Play_Failed = 4;
    public final static int KEY_Handler_Talk_Success = 7;
    public final static int KEY_Handler_Talk_failed = 8;

    public static final int Stream_Main_Type = 1; //主码流
    public static final int Stream_Assist_Type = 2; //辅码流
    public static final int Stream_Third_Type = 3; //三码流

    /**
     * Each field marked BindView is filled by ButterKnife by view id and stays null until that
     * binding has run.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    XUILinearLayout llTitle;
    @BindView(R.id.tv_event_status)
    TextView mTvEventStatus;
    @BindView(R.id.tv_fb_type)
    TextView mTvFbType;
    @BindView(R.id.tv_fb_time)
    TextView mTvFbTime;
    @BindView(R.id.tv_alarm_reason)
    TextView mTvAlarmReason;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_alarm_counts)
    TextView mTvAlarmCounts;
    @BindView(R.id.tv_alarm_time)
    TextView mTvAlarmTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_address_details)
    TextView mTvAddressDetails;
    @BindView(R.id.tv_record_counts)
    TextView mTvRecordCounts;
    @BindView(R.id.tv_contact_hint)
    TextView mTvContactHint;
    @BindView(R.id.iv_contact_hint)
    ImageView mIvContactHint;
    @BindView(R.id.parent_address)
    TextView mParentAddress;
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    @BindView(R.id.rl_to_report_record)
    RelativeLayout mRlToReportRecord;
    /**
     * Its text doubles as state: onViewClicked opens feedback when the text is "反馈" and claims the
     * event for any other text, so setData's setText calls also pick the click action.
     */
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    /**
     * Comment entry shown in place of the bottom button whenever the user cannot act on the event.
     */
    @BindView(R.id.ll_add_comment)
    LinearLayout mLlAddComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_bottom_btn)
    RelativeLayout mRlBottomBtn;
    @BindView(R.id.ll_content)
    XUILinearLayout llContent;
    @BindView(R.id.rl_video)
    RelativeLayout mRlVideo;
    @BindView(R.id.rl_return_back)
    RelativeLayout mRlReturnBack;
    @BindView(R.id.rl_call_contact)
    RelativeLayout mRlCallContact;
    @BindView(R.id.rl_quick_navigation)
    RelativeLayout mRlQuickNavigation;
    @BindView(R.id.fm_bottom)
    XUIFrameLayout mFmBottom;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.ll_device_info)
    RelativeLayout mLlDeviceInfo;

    /**
     * Event id taken from the "id" extra; requests send it under the keys "id", "anomalyLogId",
     * "exceptionId" or "eventId" depending on the endpoint.
     */
    private String id;
    /**
     * Null until the first successful detail response. The rl_video click returns early while it
     * is null, because getLCRTCamera calls toUpperCase on it.
     */
    private String imei;
    /**
     * Null until getElectroDetail succeeds, and replaced on every reload. setData and most click
     * branches read it without a null check.
     */
    private ExceptionDetailsBean mExceptionDetailsBean;
    /**
     * Server paths returned by upLoadMedia and sent as "pictures" by handleSubmit. It is cleared
     * before a text-only comment so paths from an earlier upload are not sent again.
     */
    private List<String> mUploadImgList = new ArrayList<>();
    /**
     * Parses the server timestamps, while mSdf turns the parsed date into the day-only text that
     * DayUtils checks for today or yesterday. Both are created in initData, before
     * getElectroDetail can call setData.
     */
    private SimpleDateFormat mSimpleDateFormat;
    private SimpleDateFormat mSdf;
    private List<ExceptionDynamicListBean> mList;
    private ExceptionDynamicAdapter mExceptionDynamicAdapter;
    /**
     * Request codes told apart in onActivityResult, together with the picture selector's
     * CHOOSE_REQUEST.
     */
    private static final int REQUEST_TAKE_PHOTO = 100;
    private static final int REQUEST_FOR_FEEDBACK = 200;
    /**
     * Rebuilt each time the comment dialog opens; onActivityResult calls notifyDataSetChanged on
     * it after new photos are appended to mSelectImageList.
     */
    private CommonMediaAdapter mAdapter;
    //传递给图片选择器的集合
    private List<String> mSelectImageList;
    /**
     * Held so the upload and submit callbacks can enable the send button again after a failure.
     */
    private TextView mTvSendComment;
    /**
     * Created with the no-argument Handler constructor, so it handles messages on the thread that
     * builds the activity. Every message first hides the loading indicator.
     */
    protected Handler mPlayOnlineHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showLoadSuccess();
            switch (msg.what) {
                // Code 10086 adds the camera list and plays the current page, the same two steps
                // as playBatch.
                case 10086:
                    mPlayManager.addCameras(getCameras());
                    mPlayManager.playCurpage();
                    break;
                case KEY_Handler_Net_Error:
                    showError("网络异常");
                    // msg.obj carries the boxed window index that iMediaPlayListener stored, so
                    // the cast unboxes it back to an int.
                    int winIndex = (int) msg.obj;
                    stopPlay(winIndex);
                    break;
                case KEY_Handler_Stream_Played:
                    int index = (int) msg.obj;
                    mPlayManager.getSelectedWindowIndex();
                    break;
                // A failed play stops only the window that reported it, without a message to the
                // user.
                case KEY_Handler_Play_Failed:
                    winIndex = (int) msg.obj;
                    stopPlay(winIndex);
                    break;
                default:
                    break;
            }
        }
    };
    private String mEmerNameParams;
    private String mEmerPhoneParams;
    /**
     * Set by handleCallPhone and cleared only when getCallRecord finds a new log entry for the
     * dialed contact. Until then, every onResume schedules another call-log check.
     */
    private boolean isExecuteGetCallRecord; //拨打电话后，回到页面时在onResume中读取通话记录
    /**
     * Prefilled into the comment box each time the dialog opens, and reset to empty after a
     * successful comment.
     */
    private String mCommentContent = "";
    /**
     * Status sent by handleFeedbackCallEmer. getCallRecord overwrites it from the call duration
     * before any report is sent.
     */
    private String mCallEmerStatus = "未接通";

    /**
     * Created in getEnterFirstCallRecord from initView. callEmerPhone and getCallRecord use it
     * without a null check, so that call has to happen first.
     */
    private RxPermissions mRxPermissions;
    /**
     * DATE column, as a string, of the newest call-log row seen so far. A newest row with a
     * different date means a new call was logged.
     */
    private String lastFirstCallRecordDate;
    private Uri callUri = CallLog.Calls.CONTENT_URI;
    /**
     * Projection for both call-log queries; rows are read by column name, so the order here does
     * not matter.
     */
    private String[] columns = new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION};
    /**
     * Built in initView against mPlayWin. onPause and onResume still check it for null before use.
     */
    protected PlayManagerProxy mPlayManager;
    private PlayWindow mPlayWin;

    @Override
    protected void initView() {
        // getExtras must be non-null here, since getString is called on the result straight away.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        // isRoofing must be read before initRv, because the timeline adapter's mode depends on it.
        isRoofing = bundle.getBoolean("isRoofing", false);
        tvTitle.setText(isRoofing ? "天面封堵详情" : "用电行为详情");

        setToolBarHide();
        initRv();
        setShadow(mFmBottom);
        // Creates mRxPermissions and saves the call-log baseline before any call can be placed
        // from this screen.
        getEnterFirstCallRecord();
        //设置card
        llTitle.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this,
                10), 0.5f);
        llContent.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this,
                10), 0.5f);

        /**获取屏幕值*/
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // The video entry is shown only for roofing events.
        mRlVideo.setVisibility(isRoofing ? View.VISIBLE : View.GONE);
        // These views are looked up directly instead of through BindView. The visibility of
        // frameLayout is what onPause, onResume and the close button use to tell whether the video
        // is showing.
        frameLayout = findViewById(R.id.fl_video);
        btnFull = findViewById(R.id.full);
        mPlayWin = (PlayWindow) this.findViewById(R.id.play_window);
        mPlayWin.setDispatchTouchEvent(false);
        mPlayManager = new PlayManagerProxy();
        mPlayManager.init(this, 16, 1, mPlayWin);
        // Both listeners only translate player callbacks into messages for mPlayOnlineHander.
        mPlayManager.setOnTalkListener(iTalkListener);
        mPlayManager.setOnMediaPlayListener(iMediaPlayListener);
    }

    /**
     * Stops one player window by index. Click and lifecycle callers pass 0, the single window used
     * here, while the handler passes the index carried by the message.
     */
    private void stopPlay(int index) {
        mPlayManager.stopSingle(index);
    }

    /**
     * Each call builds a new camera from the current imei and adds it before playing the current
     * page, so imei must already be set; the rl_video branch checks for null before calling.
     */
    private void playBatch() {
        mPlayManager.addCameras(getCameras());
        mPlayManager.playCurpage();
    }

    /**
     * Always a single-element list holding the camera for this event's device.
     */
    private List<Camera> getCameras() {
        List<Camera> cameras = new ArrayList<>();
        cameras.add(getLCRTCamera());
        return cameras;
    }

    /**
     * The imei in upper case is used as both the device id and the encryption key, with channel 0
     * and the token held by AppApplication. For example, an imei "ab12" yields device id and key
     * "AB12". A null imei throws here.
     */
    private Camera getLCRTCamera() {
        LCRTCameraParam param = new LCRTCameraParam();
        param.setToken(AppApplication.getCameraToken());
        param.setBateMode(0);
        param.setChannelID(0);
        param.setDeviceID(imei.toUpperCase());
        param.setEncryptKey(imei.toUpperCase());
        return new LCRTCamera(param);
    }

    /**
     * Applies a 3 dp corner radius and a 6 dp shadow at 0.5 alpha to the bottom bar.
     */
    private void setShadow(IXUILayout view) {
        view.setRadiusAndShadow(DensityUtils.dp2px(this, 3), DensityUtils.dp2px(
                this, 6), 0.5f);
    }

    /**
     * getElectroDynamic clears and refills this same mList in place rather than replacing it, then
     * notifies the adapter, so the field must keep the list passed to setData here.
     */
    private void initRv() {
        mRvDynamic.setLayoutManager(new LinearLayoutManager(this));
        // Passes 3 for roofing events and 1 otherwise.
        mExceptionDynamicAdapter = new ExceptionDynamicAdapter(this, isRoofing ? 3 : 1);
        mList = new ArrayList<>();
        mExceptionDynamicAdapter.setData(mList);
        mExceptionDynamicAdapter.setSavedInstanceState(mSavedInstanceState);
        mRvDynamic.setAdapter(mExceptionDynamicAdapter);
    }

    /**
     * The two formats are built before getElectroDetail starts, because its response ends in
     * setData, which parses and formats with them.
     */
    @Override
    protected void initData() {
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdf = new SimpleDateFormat("yyyy年MM月dd日");
        getElectroDetail();
    }

    /**
     * Also called again after the event is claimed and after feedback returns, so it reloads the
     * whole view. Any exception while handling the response goes to showException. That includes
     * the null body that Retrofit gives for a non-2xx status, and an exception from setData.
     */
    private void getElectroDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        ReqUtils.getService().getElectroDetail(map).enqueue(new Callback<EntityObject<ExceptionDetailsBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ExceptionDetailsBean>> call,
                                   Response<EntityObject<ExceptionDetailsBean>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<ExceptionDetailsBean> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        mExceptionDetailsBean = entityObject.getResult();
                        imei = mExceptionDetailsBean.getImei();

                        // The timeline request is sent before setData runs, so it still goes out
                        // even if setData throws on bad detail fields.
                        getElectroDynamic();
                        setData();
                    } else {
                        showError(entityObject.getMessage());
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
     * Loads the timeline for this event. A non-success code leaves the current list unchanged,
     * while a transport failure shows the generic exception state.
     */
    private void getElectroDynamic() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        ReqUtils.getService().getElectroDynamic(map).enqueue(new Callback<EntityObject<List<ExceptionDynamicListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ExceptionDynamicListBean>>> call,
                                   Response<EntityObject<List<ExceptionDynamicListBean>>> response) {
                try {
                    EntityObject<List<ExceptionDynamicListBean>> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        List<ExceptionDynamicListBean> list = entityObject.getResult();
                        mList.clear();
                        mList.addAll(list);
                        mExceptionDynamicAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ExceptionDynamicListBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Picks one of three layouts from processState. With 1 (unclaimed), the claim button is shown.
     * With 3 (in progress), the feedback button is shown only to the assigned handler, and
     * everyone else gets the comment entry. Any other value counts as handled and shows the
     * feedback type and time. The times, counts, address and distance are then filled in for every
     * state.
     */
    private void setData() {
        //事件处理状态(1：未处理，3：处理中，其他：已处理)
        //处理中时，只有当前处理人显示底部按钮，其他人显示评价入口
        int processState = mExceptionDetailsBean.getProcessState();
        if (processState == 1) {
            mTvEventStatus.setText("未处理");
            mTvFbType.setVisibility(View.GONE);
            mTvFbTime.setVisibility(View.GONE);
            mRlBottomBtn.setVisibility(View.VISIBLE);
            mLlAddComment.setVisibility(View.GONE);
            // This text makes a tv_bottom click call getEvent.
            mTvBottom.setText("领取事件");
        } else if (processState == 3) {
            mTvEventStatus.setText("处理中");
            mTvFbType.setVisibility(View.GONE);
            mTvFbTime.setVisibility(View.GONE);
            // These values are only a default; the check below overrides them for anyone who is
            // not the assigned handler.
            mRlBottomBtn.setVisibility(View.VISIBLE);
            mLlAddComment.setVisibility(View.GONE);
            mTvBottom.setText("反馈");
            String processPersonId = mExceptionDetailsBean.getProcessPersonId();
            // A null processPersonId matches nobody, so the comment entry is shown.
            boolean isPersonTakeTask = processPersonId != null &&
                    ShareUtils.getString("userId").equals(processPersonId);
            if (isPersonTakeTask) {
                mRlBottomBtn.setVisibility(View.VISIBLE);
                mLlAddComment.setVisibility(View.GONE);
            } else {
                mRlBottomBtn.setVisibility(View.GONE);
                mLlAddComment.setVisibility(View.VISIBLE);
            }
        } else {
            mTvEventStatus.setText("已处理");
            mTvFbType.setVisibility(View.VISIBLE);
            mTvFbTime.setVisibility(View.VISIBLE);
            mRlBottomBtn.setVisibility(View.GONE);
            mLlAddComment.setVisibility(View.VISIBLE);

            mTvFbType.setText(mExceptionDetailsBean.getFeedback());
            // For handled events getFeedback must be non-null, since equals is called on it. The
            // four listed texts get orange, the high-power appliance text gets yellow, and any
            // other text gets blue.
            if (!mExceptionDetailsBean.getFeedback().equals("电瓶车违规充电") &&
                    !mExceptionDetailsBean.getFeedback().equals("天面堵塞") &&
                    !mExceptionDetailsBean.getFeedback().equals("天面封堵") &&
                    !mExceptionDetailsBean.getFeedback().equals("火警")) {
                if (mExceptionDetailsBean.getFeedback().equals("大功率电器充电")) {
                    //#C7AF14 c7af14_small_radius_solid
                    mTvFbType.setTextColor(Color.parseColor("#C7AF14"));
                    mTvFbType.setBackgroundResource(R.drawable.c7af14_small_radius_solid);
                } else {
                    mTvFbType.setTextColor(Color.parseColor("#3B7DED"));
                    mTvFbType.setBackgroundResource(R.drawable.ebf2fd_small_radius_solid);
                }
            } else {
                mTvFbType.setTextColor(Color.parseColor("#FF7E33"));
                mTvFbType.setBackgroundResource(R.drawable.fff2ea_small_radius_solid);
            }

            // processAt is expected as yyyy-MM-dd HH:mm:ss. Today or yesterday shows the word plus
            // the HH:mm:ss part after the space, and any other day shows the full timestamp with
            // every dash turned into a slash.
            String processAt = mExceptionDetailsBean.getProcessAt();
            Date parse = null;
            try {
                parse = mSimpleDateFormat.parse(processAt);
                String format = mSdf.format(parse);
                boolean isToday = DayUtils.IsToday(format);
                boolean isYesterday = DayUtils.IsYesterday(format);
                if (isToday) {
                    mTvFbTime.setText("反馈时间 今天 " + processAt.split(" ")[1]);
                } else if (isYesterday) {
                    mTvFbTime.setText("反馈时间 昨天 " + processAt.split(" ")[1]);
                } else {
                    mTvFbTime.setText("反馈时间 " + processAt.replace("-", "/"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The alarm time follows the same today, yesterday or slash-date rule as the feedback
        // time, without the prefix.
        String createTime = mExceptionDetailsBean.getCreateTime();
        Date parse = null;
        try {
            parse = mSimpleDateFormat.parse(createTime);
            String format = mSdf.format(parse);
            boolean isToday = DayUtils.IsToday(format);
            boolean isYesterday = DayUtils.IsYesterday(format);
            if (isToday) {
                mTvAlarmTime.setText("今天 " + createTime.split(" ")[1] + "");
            } else if (isYesterday) {
                mTvAlarmTime.setText("昨天 " + createTime.split(" ")[1] + "");
            } else {
                mTvAlarmTime.setText(createTime.replace("-", "/") + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int anomalyCount = mExceptionDetailsBean.getAnomalyCount();
        mTvAlarmCounts.setText("上报次数:" + anomalyCount);
        mTvAddress.setText(mExceptionDetailsBean.getDeviceAddress());
        mTvAddressDetails.setText(mExceptionDetailsBean.getDevicePlace());

        // This only makes the parent address visible; nothing here hides it again.
        if (!TextUtils.isEmpty(mExceptionDetailsBean.getParentAddressName())) {
            mParentAddress.setVisibility(View.VISIBLE);
            mParentAddress.setText("所属场所：" + mExceptionDetailsBean.getParentAddressName());
        }

        mTvAlarmReason.setText(mExceptionDetailsBean.getDeviceTypeName()
                + " | " + mExceptionDetailsBean.getAnomalyCause());

        // getLatlon is expected as "lat,lon". For example, "22.5,114.0" gives LatLng(22.5, 114.0).
        // A missing comma or a non-number throws, and getElectroDetail's handler catches it.
        String[] locations = mExceptionDetailsBean.getLatlon().split(",");
        LatLng mEnd = new LatLng(Double.parseDouble(locations[0]), Double.parseDouble(
                locations[1]));
        LatLng mStar = new LatLng(ShareUtils.getDouble(
                "myLocationLat"), ShareUtils.getDouble("myLocationLon"));
        // Straight-line distance in metres from the last location stored in ShareUtils to the
        // device.
        double lineDistance = MapUtils.calculateLineDistance(mStar, mEnd);

        DecimalFormat df = new DecimalFormat("0.0");
        // From 1000 m up the value is shown in km with one decimal. For example, 1234.5 m shows
        // "1.2km" and 850 m shows "850.0m".
        if (lineDistance >= 1000) {
            mTvDistance.setText(df.format(lineDistance / 1000) + "km");
        } else {
            mTvDistance.setText(df.format(lineDistance) + "m");
        }

        mTvRecordCounts.setText(mExceptionDetailsBean.getAnomalyCount() + "次");
    }

    /**
     * Makes the floating video frame draggable. ACTION_DOWN stores the offset between the view's
     * position and the finger's raw screen position. Each ACTION_MOVE adds that offset back, so
     * the frame moves with the finger without jumping. Returning true on DOWN is what makes the
     * view receive the MOVE events that follow.
     */
    @Override
    protected void initEvent() {
        frameLayout.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dX = view.getX() - event.getRawX();
                    dY = view.getY() - event.getRawY();
                    return true;

                case MotionEvent.ACTION_MOVE:
                    float newX = event.getRawX() + dX;
                    float newY = event.getRawY() + dY;

                    // Clamps the frame so it stays fully on screen. For example, a width of 1080
                    // and a frame 400 wide allow x from 0 to 680; a frame wider than the screen is
                    // pinned at 0.
                    newX = Math.max(0, Math.min(newX, screenWidth - view.getWidth()));
                    newY = Math.max(0, Math.min(newY, screenHeight - view.getHeight()));

                    view.setX(newX);
                    view.setY(newY);
                    return true;

                default:
                    return false;
            }
        });
    }

    @OnClick({R.id.ib_back, R.id.tv_bottom, R.id.tv_comment, R.id.rl_to_report_record, R.id.ll_add_comment,
            R.id.rl_call_contact, R.id.rl_quick_navigation, R.id.rl_video, R.id.ic_video_close,
            R.id.ll_device_info, R.id.full, R.id.ll_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Stops the inline window before opening the full-screen player for the same imei.
            case R.id.full:
                stopPlay(0);
                Bundle bundle = new Bundle();
                bundle.putString("imei", imei);
                skipActivity(VideoPlayActivity.class, bundle);
                break;
            case R.id.ib_back:
                closeActivity();
                break;
            case R.id.ic_video_close:
                stopPlay(0);
                frameLayout.setVisibility(View.GONE);
                break;
            // Both comment entries need the comment permission flag stored in ShareUtils.
            case R.id.ll_add_comment:
            case R.id.tv_comment:
                if (!ShareUtils.getIBoolean("hasExceptionCommentPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                showAddCommentDialog();
                break;
            case R.id.ll_device_info:
                // A device flag of 1 shows the deleted-device dialog instead of opening the
                // hardware page.
                if (mExceptionDetailsBean != null && mExceptionDetailsBean.getDeviceFlag() == 1) {
                    showDeviceDelDialog();
                    return;
                }
                if (!ShareUtils.getIBoolean("hasHardwareLookPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle bun = new Bundle();
                bun.putString("deviceId", mExceptionDetailsBean.getDeviceId());
                // The hardware page is told the device is a video device when its type code
                // contains "camera".
                bun.putBoolean("isVideo", mExceptionDetailsBean.getDeviceTypeCode().contains("camera"));
                skipActivity(HardwareInfoActivity.class, bun);
                break;
            case R.id.ll_title:
                if (mExceptionDetailsBean == null) return;
                // Address status 4 fetches the address and shows the deletion dialog instead of
                // opening the site.
                if (mExceptionDetailsBean.getAddressStatus() == 4) {
                    showAddressDelDialog();
                    return;
                }
                if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle b = new Bundle();
                AddressListBean.RecordsBean recordsBean = new AddressListBean.RecordsBean();
                recordsBean.setId(mExceptionDetailsBean.getAddressId());
                b.putSerializable("data", recordsBean);
                // Only the address id is set on the record passed along. A non-empty parent
                // address name opens the node detail page; otherwise the site detail page opens.
                if (!mExceptionDetailsBean.getParentAddressName().isEmpty()) {
                    skipActivity(SiteNodeDetailActivity.class, b);
                } else {
                    skipActivity(SiteDetailActivity.class, b);
                }
                break;
            case R.id.rl_call_contact:
                List<EmerContactBean> mEmerContactBeans = mExceptionDetailsBean.getTenants();
                // No contacts shows a notice, exactly one opens a confirm dialog, and more than
                // one opens a pick list.
                if (mEmerContactBeans == null || mEmerContactBeans.size() == 0) {
                    showInfo("暂无紧急联系人");
                    return;
                }
                if (mEmerContactBeans.size() == 1) {
                    handleCallSingleContact(mEmerContactBeans);
                } else {
                    handleCallMultiContact(mEmerContactBeans);
                }
                break;
            case R.id.rl_quick_navigation:
                YJUtils.handleQuickNavigation(this,
                        mExceptionDetailsBean.getAddressLat(),
                        mExceptionDetailsBean.getAddressLon(), "违规充电设备位置", id);
                break;
            case R.id.rl_to_report_record:
                Bundle bundle1 = new Bundle();
                bundle1.putString("exceptionId", id);
                skipActivity(ExceptionReportRecordActivity.class, bundle1);
                break;
            case R.id.rl_video:
                if (mExceptionDetailsBean != null && mExceptionDetailsBean.getDeviceFlag() == 1) {
                    showDeviceDelDialog();
                    return;
                }
                if (imei == null) return;
                frameLayout.setVisibility(View.VISIBLE);
                playBatch();
                break;
            // Requires the event-handling permission flag. The button text then picks between
            // opening feedback with a summary of the event and claiming the event.
            case R.id.tv_bottom:
                if (!ShareUtils.getIBoolean("hasExceptionEventHandlingPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                if (mTvBottom.getText().toString().equals("反馈")) {
                    Bundle fbBundle = new Bundle();
                    fbBundle.putString("exceptionId", id);
                    ElectroFBInfo data = new ElectroFBInfo();
                    data.setAddressName(mExceptionDetailsBean.getDeviceAddress());
                    data.setPlaceName(mExceptionDetailsBean.getDevicePlace());
                    data.setAlarmReason(mExceptionDetailsBean.getAnomalyCause());
                    data.setDeviceName(mExceptionDetailsBean.getDeviceTypeName());
                    data.setTime(mExceptionDetailsBean.getCreateTime());
                    data.setAlarmCount(mExceptionDetailsBean.getAnomalyCount());
                    fbBundle.putSerializable("data", data);
                    fbBundle.putBoolean("isRoofing", isRoofing);
                    // The result comes back to onActivityResult as REQUEST_FOR_FEEDBACK, which
                    // reloads this screen.
                    skipActivityForResult(ElectroFBActivity.class, fbBundle, REQUEST_FOR_FEEDBACK);
                } else {
                    getEvent(); //领取事件
                }
                break;
        }
    }

    /**
     * Shown only when the device flag is 1. The cancel button is relabelled to copy the imei to
     * the clipboard, and the confirm button just closes the dialog.
     */
    private void showDeviceDelDialog() {
        if (mExceptionDetailsBean != null) {
            if (mExceptionDetailsBean.getDeviceFlag() == 1) {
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
                mRxDialogSureCancel.setSureListener(v -> {
                    mRxDialogSureCancel.dismiss();
                });
                mRxDialogSureCancel.show();
            }
        }
    }

    /**
     * Fetches the address by id and passes the result to EventAddressDelDialog. The loading
     * indicator is cleared on both success and failure.
     */
    private void showAddressDelDialog() {
        showLoading();
        ReqUtils.getService().queryAddressDetails(mExceptionDetailsBean.getAddressId())
                .enqueue(new Callback<EntityObject<SiteAddressBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<SiteAddressBean>> call, Response<EntityObject<SiteAddressBean>> response) {
                        showLoadSuccess();
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                SiteAddressBean result = response.body().getResult();
                                new EventAddressDelDialog(ElectroDetailActivity.this, result).show();
                            } else {
                                showError(response.body().getMessage());
                            }
                        } catch (Exception e) {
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
     * Claims the event using the user's stored coordinates, sent as "lat,lon". It returns before
     * showing any loading when location service or permission is off, so no request is sent
     * without a position.
     */
    private void getEvent() {
        Map<String, String> map = new HashMap<>();
        map.put("anomalyLogId", id);
        double myLocationLat = ShareUtils.getDouble("myLocationLat");
        double myLocationLon = ShareUtils.getDouble("myLocationLon");
        if (YJUtils.getLocStatue(this)) {
            map.put("latlon", myLocationLat + "," + myLocationLon);
        } else {
            showInfo("未打开定位服务或App定位权限未开启");
            return;
        }
        showLoading();
        ReqUtils.getService().getElectroEvent(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // After a successful claim, the detail reload and the two EventBus refresh
                        // posts happen only when the stored userStatus is neither 3 nor 4. A
                        // non-success code shows nothing.
                        if (ShareUtils.getInt("userStatus") != 3 && ShareUtils.getInt("userStatus") != 4) {
                            getElectroDetail();
                            EventBus.getDefault().post(new RefreshDataEvent("ElectroFragment", "refreshData"));
                            EventBus.getDefault().post(new RefreshDataEvent("ElectroManangeActivity", "getCounts"));
                        }
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
            }
        });
    }

    /**
     * Builds a new bottom sheet on each call, with text, a four-column photo grid capped at 5
     * items, and camera, album and send actions. The draft photos come back from mSelectImageList,
     * so the remaining allowance is 5 minus the photos already picked. For example, 2 picked
     * photos leave 3 for the camera or album.
     */
    private void showAddCommentDialog() {
        View inflate = mLayoutInflater.inflate(R.layout.exception_add_comment, null);
        EditText etComment = inflate.findViewById(R.id.et_comment_content);
        RecyclerView rvCommentPic = inflate.findViewById(R.id.rv_comment_pic);
        ImageView ivTakePhoto = inflate.findViewById(R.id.iv_take_photo);
        ImageView ivAlbum = inflate.findViewById(R.id.iv_album);
        TextView tvSendComment = inflate.findViewById(R.id.tv_send_comment);
        mTvSendComment = tvSendComment;
        TextView mCurrentLength = inflate.findViewById(R.id.current_length);

        etComment.setText(mCommentContent);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, so leading and trailing spaces are not
                // counted; "  ab " shows 2.
                mCurrentLength.setText(s.toString().trim().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rvCommentPic.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        mAdapter = new CommonMediaAdapter(this);
        // The list is reused when it already exists, so photos picked before closing the sheet
        // reappear.
        if (mSelectImageList == null) {
            mSelectImageList = new ArrayList<>();
        }
        mAdapter.setData(mSelectImageList);
        mAdapter.setSelectMax(5);
        mAdapter.setOnClickListener(new CommonMediaAdapter.OnClickListener() {
            @Override
            public void onAddClick(int position) {
            }

            @Override
            public void onPreClick(int position) {
                // The preview gets its own copy of the selection, so the selection list itself is
                // not passed on.
                List<String> data = new ArrayList<>();
                data.addAll(mSelectImageList);
                PreviewMediaActivity.statAct(ElectroDetailActivity.this, 0, data, position);
            }
        });
        rvCommentPic.setAdapter(mAdapter);

        ivTakePhoto.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("takeType", 3);
            bundle.putInt("takeLimitCounts", 5 - mSelectImageList.size());
            skipActivityForResult(CameraActivity.class, bundle, REQUEST_TAKE_PHOTO);
        });

        ivAlbum.setOnClickListener(v -> {
            /*隐藏输入法*/
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before the gallery opens.
            imm.hideSoftInputFromWindow(inflate.getWindowToken(), 0);
            handleSelectAlbum(5 - mSelectImageList.size());
        });

        tvSendComment.setOnClickListener(v -> {
            String comment = etComment.getText().toString().trim();
            // A comment needs text, at least one photo, or both.
            if (comment.isEmpty() && mSelectImageList.size() == 0) {
                showInfo("请输入发送的内容");
                return;
            }
            // Disabled so a second tap cannot send twice. The upload and location failure paths
            // enable it again.
            tvSendComment.setEnabled(false);
            if (mSelectImageList.size() == 0) {
                mUploadImgList.clear();
                handleSubmit(comment);
            } else {
                // With photos, the upload runs first, and handleSubmit is called from its success
                // callback with the returned paths.
                upLoadMedia(mSelectImageList, comment);
            }
        });

        showBottomDialog(inflate);
        // The keyboard is shown 500 ms after the sheet opens, and the dismiss listener hides it
        // again when the sheet closes.
        mHandler.postDelayed(() -> showSoftKeyBoard(etComment), 500);
        mBottomDialog.setOnDismissListener(dialog -> hideSoftKeyBoard(etComment));
    }

    /*处理相册跳转选择*/
    private void handleSelectAlbum(int selectMax) {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(selectMax)
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false).isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(200, 200)
                .hideBottomControls(true)
                .isGif(false)
                .openClickSound(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Sends every selected file in one multipart form, each as a "files" part named after its
     * file. Success is checked by comparing the code to 200. On success the returned paths replace
     * mUploadImgList and handleSubmit runs, leaving the loading indicator up until the comment
     * request finishes.
     */
    private void upLoadMedia(List<String> selectPath, String comment) {
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int ii = 0; ii < selectPath.size(); ii++) {
            File image = new File(selectPath.get(ii));
            RequestBody imageBody = RequestBody.create(image, MediaType.parse("multipart/form-data"));
            builder.addFormDataPart("files", image.getName(), imageBody);
        }
        KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
        ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                EntityObject<List<String>> body = response.body();
                if (body != null && body.getCode() == 200) {
                    mUploadImgList.clear();
                    mUploadImgList.addAll(body.getResult());
                    KLog.e("upLoadImg_endTime:" + TimeUtils.getNowString());
                    handleSubmit(comment);
                } else {
                    showLoadSuccess();
                    mTvSendComment.setEnabled(true);
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                KLog.e("onFailure:" + t.getMessage());
                showLoadSuccess();
                mTvSendComment.setEnabled(true);
                showException();
            }
        });
    }

    /**
     * Posts the comment text and the uploaded picture paths along with the stored address and
     * coordinates. Without location the send is abandoned: loading is cleared and the button is
     * enabled again.
     */
    private void handleSubmit(String comment) {
        Map<String, Object> map = new HashMap<>();
        map.put("anomalyLogId", id);
        map.put("feedback", comment);
        map.put("pictures", mUploadImgList);
        double myLocationLat = ShareUtils.getDouble("myLocationLat");
        double myLocationLon = ShareUtils.getDouble("myLocationLon");
        String presentAddress = ShareUtils.getString("myLocationAddress");
        if (YJUtils.getLocStatue(this)) {
            map.put("presentAddress", presentAddress);
            map.put("latlon", myLocationLat + "," + myLocationLon);
        } else {
            showInfo("未打开定位服务或App定位权限未开启");
            showLoadSuccess();
            mTvSendComment.setEnabled(true);
            return;
        }
        ReqUtils.getService().commentElectro(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        showSuccess("评价成功");
                        dismissBottomDialog();
                        // The draft is cleared 800 ms after the sheet is dismissed, so the next
                        // dialog starts empty. The timeline reload then shows the new comment.
                        mHandler.postDelayed(() -> {
                            mCommentContent = "";
                            mSelectImageList = null;
                        }, 800);
                        getElectroDynamic();
                    } else {
                        showError(entityObject.getMessage());
                    }
                } catch (Exception e) {
                    mTvSendComment.setEnabled(true);
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
                KLog.e("onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * Results other than RESULT_OK are ignored. Feedback reloads the detail and tells the list
     * fragment to refresh. Camera paths are appended at the end of the selection, while album
     * paths are inserted at the front. For example, [a] plus album [b, c] gives [b, c, a], and
     * then camera [d] gives [b, c, a, d].
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_FOR_FEEDBACK:
                //反馈事件 刷新视图和数据
                EventBus.getDefault().post(new RefreshDataEvent("ElectroFragment", "refreshData"));
                getElectroDetail();
                break;
            case REQUEST_TAKE_PHOTO:
                ArrayList<String> mediaPath = data.getStringArrayListExtra("mediaPath");
                // Inserting at index size() is the same as appending.
                mSelectImageList.addAll(mSelectImageList.size(), mediaPath);
                mAdapter.notifyDataSetChanged();
                break;
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                List<String> files = new ArrayList<>();
                for (int ii = 0; ii < images.size(); ii++) {
                    // The compressed path is used because handleSelectAlbum turns compression on.
                    files.add(images.get(ii).getCompressPath());
                }
                mSelectImageList.addAll(0, files);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Stores the contact's name and phone so a later call-log check can report the call, then asks
     * for confirmation before dialing.
     */
    private void handleCallSingleContact(List<EmerContactBean> mEmerContactBeans) {
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setContentGravityCenter();
        EmerContactBean emerContactBean = mEmerContactBeans.get(0);
        mEmerNameParams = emerContactBean.getName();
        mEmerPhoneParams = emerContactBean.getPhone();
        String emerPhoneParams = emerContactBean.getPhone();
        mRxDialogSureCancel.setTitle("呼叫紧急联系人");
        mRxDialogSureCancel.getContentView().setText(emerPhoneParams);
        mRxDialogSureCancel.getSureView().setText("呼叫");
        mRxDialogSureCancel.setCancelListener(v -> mRxDialogSureCancel.dismiss());
        mRxDialogSureCancel.setSureListener(v -> {
            callEmerPhone(emerPhoneParams);
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.show();
    }

    /**
     * Shows all contacts in a list. Tapping one stores its name and phone and dials it, while the
     * dialog stays open until its close view is tapped.
     */
    private void handleCallMultiContact(List<EmerContactBean> mEmerContactBeans) {
        CommonCenterDialog commonCenterDialog = new CommonCenterDialog(this, R.layout.dialog_emer_contact) {

            @Override
            protected void initViewAndEvent(View view) {
                RelativeLayout mCloseDialog = view.findViewById(R.id.close_dialog);
                TextView mContactCounts = view.findViewById(R.id.contact_counts);
                mContactCounts.setText(mEmerContactBeans.size() + "位");
                RecyclerView mRvContacts = view.findViewById(R.id.contacts_rv);
                mRvContacts.setLayoutManager(new LinearLayoutManager(ElectroDetailActivity.this));
                EmerContactsAdapter emerContactsAdapter = new EmerContactsAdapter(ElectroDetailActivity.this);
                emerContactsAdapter.setData(mEmerContactBeans);
                emerContactsAdapter.setOnItemClickListener(position -> {
                    EmerContactBean emerContactBean = mEmerContactBeans.get(position);
                    mEmerNameParams = emerContactBean.getName();
                    mEmerPhoneParams = emerContactBean.getPhone();
                    callEmerPhone(emerContactBean.getPhone());
                });
                mRvContacts.setAdapter(emerContactsAdapter);

                mCloseDialog.setOnClickListener(v -> dismiss());
            }
        };
        commonCenterDialog.show();
    }

    /**
     * Stops window 0 only while the floating video frame is visible.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (frameLayout.getVisibility() == View.VISIBLE) {
            if (mPlayManager != null) {
                stopPlay(0);
            }
        }
    }

    /**
     * Plays window 0 again if the frame is still visible. After a call was placed from this
     * screen, the call log is read 1000 ms after returning.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (frameLayout.getVisibility() == View.VISIBLE) {
            if (mPlayManager != null) {
                mPlayManager.playSingle(0);
            }
        }

        if (isExecuteGetCallRecord) {
            mHandler.postDelayed(() -> getCallRecord(), 1000);
        }
    }

    /**
     * On Android N and later, asks for READ_CALL_LOG and, when granted, saves the date of the
     * newest call as the baseline. On older versions no request is made and the baseline stays
     * null. A permanent denial, where no rationale is shown, leads to a toast asking the user to
     * turn the phone permission on.
     */
    public void getEnterFirstCallRecord() {
        mRxPermissions = new RxPermissions(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mRxPermissions.requestEach(Manifest.permission.READ_CALL_LOG)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            KLog.e(permission.name);
                            if (permission.granted) {
                                Cursor cursor = getContentResolver().query(callUri, columns, null,
                                        null, CallLog.Calls.DEFAULT_SORT_ORDER);
                                // The default sort order of the call log is newest first, so the
                                // first row is the latest call.
                                if (cursor.moveToFirst()) {
                                    lastFirstCallRecordDate = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE));
                                }
                                cursor.close();
                                KLog.e("lastFirstCallRecordDate:" + lastFirstCallRecordDate);
                            } else if (!permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showInfo("请打开app内电话权限");
                            }
                        }
                    });
        }
    }

    /**
     * On Android M and later CALL_PHONE is requested at runtime before dialing; older versions
     * dial directly.
     */
    public void callEmerPhone(String phoneNum) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            KLog.e(permission.name);
                            if (permission.granted) {
                                handleCallPhone(phoneNum);
                            } else if (!permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showInfo("请打开app内电话权限");
                            }
                        }
                    });
        } else {
            handleCallPhone(phoneNum);
        }
    }

    /**
     * Reports the call outcome with spaces removed from the name. Any response reloads the
     * timeline, whatever its code, while a failure is ignored.
     */
    private void handleFeedbackCallEmer() {
        Map<String, String> map = new HashMap<>();
        map.put("eventId", id);
        map.put("name", mEmerNameParams.replace(" ", ""));
        map.put("phone", mEmerPhoneParams);
        map.put("status", mCallEmerStatus);
        ReqUtils.getService().callEmergencyContact(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                getElectroDynamic();
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
            }
        });
    }

    /**
     * ACTION_CALL dials straight away without a confirmation screen. Setting the flag makes the
     * next onResume check the call log.
     */
    private void handleCallPhone(String emerPhoneParams) {
        Intent intent = new Intent(Intent.ACTION_CALL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + emerPhoneParams);
        intent.setData(data);
        startActivity(intent);
        isExecuteGetCallRecord = true;
    }

    /**
     * Reads the newest call-log row and treats a duration above 0 as answered. A report is sent
     * only when that row's number contains the dialed phone and its date differs from the
     * baseline. Then the flag is cleared and the baseline moves to that date. For example, a
     * newest row for another number leaves the flag set, and the check runs again on the next
     * resume. Matching with contains lets a logged number with extra leading digits still match.
     */
    private void getCallRecord() {
        if (!mRxPermissions.isGranted(Manifest.permission.READ_CALL_LOG)) {
            showInfo("无法获取通话记录，请授予权限");
            return;
        }
        Cursor cursor = getContentResolver().query(callUri, columns, null,
                null, CallLog.Calls.DEFAULT_SORT_ORDER);
        if (!cursor.moveToFirst()) { //如果没有第一条，那么说明通话记录为空
            cursor.close();
            return;
        }
        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        String date = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE));
        cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE));
        /*通话时长大于0视为已接听*/
        int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));
        cursor.close();
        if (type > 0) {
            mCallEmerStatus = "已接听";
        } else {
            mCallEmerStatus = "未接听";
        }
        if (number != null) {
            if (number.contains(mEmerPhoneParams)) {//判断是否是最新一条通话其呼叫的对象
                if (!date.equals(lastFirstCallRecordDate)) {
                    isExecuteGetCallRecord = false;
                    handleFeedbackCallEmer();
                    lastFirstCallRecordDate = date;
                }
            }
        }
    }

    /**
     * Floating container for the live video; its visibility tells the lifecycle methods whether
     * playback is active.
     */
    FrameLayout frameLayout;
    ImageButton btnFull;
    private boolean isRoofing;
    /**
     * Offset between the frame's position and the finger at ACTION_DOWN, reused on every move.
     */
    private float dX, dY;
    private int screenWidth, screenHeight;

    /**
     * Wraps each status callback in a Message whose obj is the window index. Stream played, first
     * frame, network abort and play failed are forwarded; any other status sends nothing.
     */
    private IMediaPlayListener iMediaPlayListener = new IMediaPlayListener() {
        @Override
        public void onPlayeStatusCallback(int index, PlayStatusType playStatusType, int errorcode) {
            Message message = Message.obtain();
            message.obj = index;
            if (playStatusType == PlayStatusType.eStreamPlayed) {
                message.what = KEY_Handler_Stream_Played;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(message);
                }
            } else if (playStatusType == PlayStatusType.ePlayFirstFrame) {
                message.what = KEY_Handler_First_Frame;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(message);
                }
            } else if (playStatusType == PlayStatusType.eNetworkaAbort) {
                message.what = KEY_Handler_Net_Error;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(message);
                }
            } else if (playStatusType == PlayStatusType.ePlayFailed) {
                message.what = KEY_Handler_Play_Failed;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(message);
                }
            }
        }
    };

    /**
     * Forwards talk success or failure as empty messages; the handler only hides the loading
     * indicator for these codes.
     */
    private ITalkListener iTalkListener = new ITalkListener() {
        @Override
        public void onTalkResult(int index, TalkResultType talkResultType, String errorcode, int audioChannel) {
            if (talkResultType == TalkResultType.eTalkSuccess) {
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendEmptyMessage(KEY_Handler_Talk_Success);
                }
            } else if (talkResultType == TalkResultType.eTalkFailed) {
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendEmptyMessage(KEY_Handler_Talk_failed);
                }
            }
        }
    };
}
