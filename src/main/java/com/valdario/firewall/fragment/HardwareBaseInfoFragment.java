/*
 * Shows one installed device's details and runs its self-inspection check. initView reads the
 * device id, imei, type and mode from the fragment arguments and prepares the map and photo grid.
 * initData then fetches the device record; setInfo fills the address, photos, map marker, node
 * counts and masked passwords, and the record is posted on EventBus. A follow-up request loads the
 * bound site, either as a circuit or as a node. The self-inspection dialog runs a 30-second
 * progress animation while a Timer polls the device every 3 seconds, and its close and submit
 * actions report the outcome through handleResultRecord. mHardwareInfoDetailsBean, message and
 * isOpen are shared by the network callbacks, click handlers and dialogs.
 */
package com.valdario.firewall.fragment;

import android.animation.ValueAnimator;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.activity.device.BreakerNodeListActivity;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.activity.site.SiteDetailActivity;
import com.valdario.firewall.activity.site.node.SiteNodeDetailActivity;
import com.valdario.firewall.adapter.CommonImgAdapter;
import com.valdario.firewall.adapter.HardwareClassifyAdapter;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.HardwareInfoDetailsBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.RxRoundProgressBar;
import com.valdario.firewall.view.dialogSourceFile.RxDialogEditSureCancel;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.fragment_hardware_base_info)
public class HardwareBaseInfoFragment extends BaseLazyFragment {

    @BindView(R.id.im_pwd)
    ImageView imPwd;
    @BindView(R.id.rl_node)
    RelativeLayout mRlNode;
    /**
     * Unlike the fields around it, this view is not ButterKnife-bound; initView looks it up before
     * initMap, which needs it.
     */
    TextureMapView mMapView;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_pic)
    LinearLayout mLlPic;
    @BindView(R.id.ll_camera)
    LinearLayout llCamera;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_abutment_pwd)
    TextView tvAbutmentPwd;
    @BindView(R.id.tv_initial_pwd)
    TextView tvInitialPwd;
    /**
     * Set only when the lonlat string splits into at least two parts; while it is null, map clicks
     * do nothing.
     */
    private LatLng mDevLatlng;
    private Marker mDevMarker;
    private AMap mAMap;
    @BindView(R.id.tv_map_address)
    TextView mTvMapAddress;
    @BindView(R.id.tv_install_time)
    TextView mTvInstallTime;
    @BindView(R.id.tv_site_detail)
    TextView tvSiteDetail;

    /**
     * Drives the 30-second 0→100 progress of the current self-inspection dialog;
     * clearProgressAnimator sets it back to null.
     */
    private ValueAnimator mProgessValueAnimator;

    /**
     * Null until the first successful details response; the click handlers, getNodeCounts and the
     * camera-name dialog read it.
     */
    private HardwareInfoDetailsBean mHardwareInfoDetailsBean;

    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;

    /**
     * Views from the latest inflated self-inspection dialog; each call to showSelfInspectionDialog
     * replaces them.
     */
    private LinearLayout mLlInspection;

    /**
     * Reset to false when a dialog opens; the animator reads it at 100% to decide whether to show
     * the failure panel.
     */
    private boolean isSelfSuccess;

    private CommonImgAdapter mCommonImgAdapter;

    /**
     * The timer and its task are created together in startTimer and cleared together in
     * clearTimer.
     */
    private TimerTask mCheckDevTimerTask;

    private Timer mCheckDevtimer;

    private String mDeviceId;
    private String mImei;

    /**
     * A value of 1 reveals the bottom bar with the go-home and continue-install actions.
     */
    private int mType;
    private String mDeviceType;

    @BindView(R.id.self_inspection)
    LinearLayout mSelfInspection;
    /**
     * The close button checks which of these result panels is visible to decide what outcome to
     * record.
     */
    private RelativeLayout mRlSelfInspectionFailure;
    private RelativeLayout mRlSelfInspectionSuccess;
    @BindView(R.id.tv_node_counts)
    TextView mTvNodeCounts;
    @BindView(R.id.tv_new_node_counts)
    TextView mTvNewNodeCounts;
    @BindView(R.id.ll_bottom_operation)
    LinearLayout mLlBottomOperation;
    @BindView(R.id.tv_go_home)
    TextView mTvGoHome;
    @BindView(R.id.tv_install_continue)
    TextView mTvInstallContinue;

    @BindView(R.id.ll_self_inspection)
    LinearLayout mLlSelfInspection;

    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_statue)
    TextView tvSiteStatue;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.ll_initial)
    LinearLayout llInitial;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_duty_person)
    TextView tvDutyPerson;

    /**
     * One list instance is shared with mCommonImgAdapter, so setInfo clears and refills it in
     * place rather than replacing it.
     */
    private List<String> mInstallPicList;
    /**
     * Filled by whichever site request succeeded; the copy action on the site ID reads it.
     */
    private SiteAddressBean siteAddressBean;
    /**
     * Latest message from the device-check poll, starting empty; it is shown as the failure cause
     * and sent as "result" in handleResultRecord.
     */
    private String message = "";
    /**
     * Whether passwords are shown in clear text; setInfo honours it, so a reload keeps the user's
     * current choice.
     */
    private boolean isOpen = false;


    /**
     * Index of the chosen failure reason in the feedback dialog; -1 means none chosen and blocks
     * submit.
     */
    private int mSelectFeedbackPosition = -1;
    @BindView(R.id.tv_site_area)
    TextView tvArea;
    @BindView(R.id.tv_camera_name)
    TextView tvCameraName;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;
    @BindView(R.id.tv_site_title)
    TextView tvSiteTitle;
    @BindView(R.id.ll_abutment)
    LinearLayout llAbutment;

    /**
     * Requires arguments holding deviceId, imei, deviceType and type; Bundle.getInt returns 0 when
     * type is absent, which leaves the bottom bar hidden. The photo grid is set up here, so its
     * list exists before setInfo runs.
     */
    @Override
    protected void initView(View view) {
        mMapView = (TextureMapView) view.findViewById(R.id.map_view);
        initMap();
        Bundle arguments = getArguments();
        mDeviceId = arguments.getString("deviceId");
        mImei = arguments.getString("imei");
        mDeviceType = arguments.getString("deviceType");

        mType = arguments.getInt("type");
        if (mType == 1) {
            mLlBottomOperation.setVisibility(View.VISIBLE);
        }
        initInstallPicRv();
    }

    /**
     * onCreate must receive the saved state and run before getMap, since every later map call goes
     * through mAMap.
     */
    private void initMap() {
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setMapLanguage("zh_cn");
        mAMap.setMapType(1);
        mAMap.getUiSettings().setLogoPosition(0);
        mAMap.getUiSettings().setZoomControlsEnabled(false);   // 隐藏地图缩放控件
    }


    /**
     * The device record is loaded at init time; lazyLoadData does nothing.
     */
    @Override
    protected void initData() {
        getDeviceDetails();
    }


    @Override
    protected void lazyLoadData() {

    }

    /**
     * 获取设备详情
     */
    public void getDeviceDetails() {
        // On a success code, stores the record, fills the views and posts it on EventBus. It then
        // picks the site request: an empty addressId hides the site section; addressNodeCount 0
        // loads circuit details; any other count loads node details. For example, addressId "A1"
        // with count 2 leads to getSiteNodeDetails("A1"). A non-success code hides the site
        // section and shows the server message.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", mDeviceId);
        ReqUtils.getService().getDeviceDetails(map).enqueue(new Callback<EntityObject<HardwareInfoDetailsBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareInfoDetailsBean>> call,
                                   Response<EntityObject<HardwareInfoDetailsBean>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<HardwareInfoDetailsBean> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        mHardwareInfoDetailsBean = object.getResult();
                        setInfo();
                        EventBus.getDefault().post(mHardwareInfoDetailsBean);
                        if (mHardwareInfoDetailsBean.getAddressId().isEmpty()) {//是否绑定场所、回路、节点
                            tvSiteTitle.setVisibility(View.GONE);
                            llSiteInfo.setVisibility(View.GONE);
                        } else {
                            if (mHardwareInfoDetailsBean.getAddressNodeCount() == 0) {//判断是会路detail还是节点detail
                                getSiteDetails(mHardwareInfoDetailsBean.getAddressId());
                            } else {
                                getSiteNodeDetails(mHardwareInfoDetailsBean.getAddressId());
                            }

                        }
                    } else {
                        tvSiteTitle.setVisibility(View.GONE);
                        llSiteInfo.setVisibility(View.GONE);
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void onFailure(Call<EntityObject<HardwareInfoDetailsBean>> call, Throwable t) {
                // A transport failure first clears the loading state, then shows the generic
                // exception prompt.
                showLoadSuccess();
                showException();
            }
        });
    }

    //    回路详情
    private void getSiteDetails(String addressId) {
        // Loads circuit details for the bound address and fills the site section, which is made
        // visible only on a success code.
        showLoading();
        ReqUtils.getService().queryAddressDetails(addressId).enqueue(new Callback<EntityObject<SiteAddressBean>>() {
            @Override
            public void onResponse(Call<EntityObject<SiteAddressBean>> call, Response<EntityObject<SiteAddressBean>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        tvSiteTitle.setVisibility(View.VISIBLE);
                        llSiteInfo.setVisibility(View.VISIBLE);
                        siteAddressBean = response.body().getResult();
                        tvName.setText(siteAddressBean.getAddressName());
                        // Status codes "0" to "3" each set their own background, text colour and
                        // label; any other value leaves the status view as it was.
                        if (siteAddressBean.getAddressStatus().equals("0")) {
                            tvSiteStatue.setBackgroundResource(R.drawable.site_use_bg);
                            tvSiteStatue.setTextColor(Color.parseColor("#2DA641"));
                            tvSiteStatue.setText("使用中");
                        } else if (siteAddressBean.getAddressStatus().equals("1")) {
                            tvSiteStatue.setBackgroundResource(R.drawable.site_pause_bg);
                            tvSiteStatue.setTextColor(Color.parseColor("#ED6A0C"));
                            tvSiteStatue.setText("暂停使用");
                        } else if (siteAddressBean.getAddressStatus().equals("2")) {
                            tvSiteStatue.setBackgroundResource(R.drawable.site_removal_bg);
                            tvSiteStatue.setTextColor(Color.parseColor("#ED6A0C"));
                            tvSiteStatue.setText("已搬迁");
                        } else if (siteAddressBean.getAddressStatus().equals("3")) {
                            tvSiteStatue.setBackgroundResource(R.drawable.site_cancellation_bg);
                            tvSiteStatue.setTextColor(Color.parseColor("#EA0000"));
                            tvSiteStatue.setText("已作废");
                        }
                        // The ID and area labels carry fixed prefixes, and the ID view is also the
                        // target of the copy action in onViewClicked.
                        tvId.setText("场所ID：" + siteAddressBean.getIdentify());
                        tvArea.setText("区域：" + siteAddressBean.getCompanyAreaName());
                    } else {
                        tvSiteTitle.setVisibility(View.GONE);
                        llSiteInfo.setVisibility(View.GONE);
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

    //    节点detail
    private void getSiteNodeDetails(String addressId) {
        // Same as getSiteDetails, including the status mapping, but queries the node endpoint;
        // getDeviceDetails chooses between them by addressNodeCount.
        showLoading();
        ReqUtils.getService().queryAddressNodeDetails(addressId).enqueue(new Callback<EntityObject<SiteAddressBean>>() {
            @Override
            public void onResponse(Call<EntityObject<SiteAddressBean>> call,
                                   Response<EntityObject<SiteAddressBean>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        tvSiteTitle.setVisibility(View.VISIBLE);
                        llSiteInfo.setVisibility(View.VISIBLE);
                        siteAddressBean = response.body().getResult();
                        tvName.setText(siteAddressBean.getAddressName());
                        if (siteAddressBean.getAddressStatus().equals("0")) {
                            tvSiteStatue.setBackgroundResource(R.drawable.site_use_bg);
                            tvSiteStatue.setTextColor(Color.parseColor("#2DA641"));
                            tvSiteStatue.setText("使用中");
                        } else if (siteAddressBean.getAddressStatus().equals("1")) {
                            tvSiteStatue.setBackgroundResource(R.drawable.site_pause_bg);
                            tvSiteStatue.setTextColor(Color.parseColor("#ED6A0C"));
                            tvSiteStatue.setText("暂停使用");
                        } else if (siteAddressBean.getAddressStatus().equals("2")) {
                            tvSiteStatue.setBackgroundResource(R.drawable.site_removal_bg);
                            tvSiteStatue.setTextColor(Color.parseColor("#ED6A0C"));
                            tvSiteStatue.setText("已搬迁");
                        } else if (siteAddressBean.getAddressStatus().equals("3")) {
                            tvSiteStatue.setBackgroundResource(R.drawable.site_cancellation_bg);
                            tvSiteStatue.setTextColor(Color.parseColor("#EA0000"));
                            tvSiteStatue.setText("已作废");
                        }
                        tvId.setText("场所ID：" + siteAddressBean.getIdentify());
                        tvArea.setText("区域：" + siteAddressBean.getCompanyAreaName());
                    } else {
                        tvSiteTitle.setVisibility(View.GONE);
                        llSiteInfo.setVisibility(View.GONE);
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
     * Fills the device section from mHardwareInfoDetailsBean, which must already be set;
     * mDeviceType selects the camera and disconnector extras.
     */
    private void setInfo() {

        // An empty install address shows a placeholder instead of a blank line.
        mTvAddressName.setText(mHardwareInfoDetailsBean.getDeviceInstallDetailAddress().equals("") ?
                "无" : mHardwareInfoDetailsBean.getDeviceInstallDetailAddress());
        // lonlat holds longitude first, then latitude, so the LatLng below swaps them:
        // "120.1,30.2" becomes LatLng(30.2, 120.1).
        String[] split = mHardwareInfoDetailsBean.getLonlat().split(",");

        // A null list hides the photo section; a non-null list, even an empty one, shows it and
        // refreshes the grid.
        List<String> images = mHardwareInfoDetailsBean.getImages();
        if (images != null) {
            mLlPic.setVisibility(View.VISIBLE);
            mInstallPicList.clear();
            mInstallPicList.addAll(images);
            mCommonImgAdapter.notifyDataSetChanged();
        } else {
            mLlPic.setVisibility(View.GONE);
        }
        // Any device type containing "camera" also shows the channel name row.
        if (mDeviceType.contains("camera")) {
            llCamera.setVisibility(View.VISIBLE);
            tvCameraName.setText(mHardwareInfoDetailsBean.getChannelName());
        }

        mTvMapAddress.setText(mHardwareInfoDetailsBean.getPlace());
        // Keeps the first 19 characters, the length of a yyyy-MM-dd HH:mm:ss stamp; a string
        // shorter than 19 characters makes substring throw.
        mTvInstallTime.setText(mHardwareInfoDetailsBean.getTime().substring(0, 19));

        mTvBrand.setText(mHardwareInfoDetailsBean.getFirm());

        // The marker and camera move happen only when the split gave at least two parts, so an
        // empty lonlat skips the map.
        if (split.length > 1) {
            mDevLatlng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            addMarker(mDevLatlng);
            moveCamaraTo(mDevLatlng);
        }

        // Disconnector devices, matched without regard to case, hide the self-inspection entry and
        // show the node row instead. The new-node badge appears only for a non-zero change count,
        // for example count 3 shows "3".
        if ("disconnector".equalsIgnoreCase(mDeviceType)) {
            mLlSelfInspection.setVisibility(View.GONE);
            mRlNode.setVisibility(View.VISIBLE);
            int nodeCount = mHardwareInfoDetailsBean.getNodeCount();
            mTvNodeCounts.setText("节点（" + nodeCount + "）");
            Integer nodeChanageCount = mHardwareInfoDetailsBean.getNodeChanageCount();
            if (nodeChanageCount == null || nodeChanageCount == 0) {
                mTvNewNodeCounts.setVisibility(View.GONE);
            } else {
                mTvNewNodeCounts.setText("" + mHardwareInfoDetailsBean.getNodeChanageCount());
                mTvNewNodeCounts.setVisibility(View.VISIBLE);
            }
        }
//      判断pwd
        if (TextUtils.isEmpty(mHardwareInfoDetailsBean.getDockingPwd()) && TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd())) {
            // When both passwords are empty, the whole password block is hidden.
            rlPwd.setVisibility(View.GONE);
        } else {
            // Each non-empty password gets its own row, masked with asterisks unless isOpen is
            // already true.
            rlPwd.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd())) {
                llInitial.setVisibility(View.VISIBLE);

                if (isOpen) {
                    tvInitialPwd.setText(mHardwareInfoDetailsBean.getManualPwd());
                } else {
                    tvInitialPwd.setText("**********");
                }
            }
            if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getDockingPwd())) {
                llAbutment.setVisibility(View.VISIBLE);
                if (isOpen) {
                    tvAbutmentPwd.setText(mHardwareInfoDetailsBean.getDockingPwd());
                } else {
                    tvAbutmentPwd.setText("**********");
                }
            }
        }

    }


    @Override
    protected void initEvent() {
        // Tapping the map hands the device coordinates to YJUtils for navigation; before a
        // location is parsed, taps are ignored.
        mAMap.setOnMapClickListener(lng -> {
            if (mDevLatlng == null) {
                return;
            }
            YJUtils.handleQuickNavigation(mContext, mDevLatlng.latitude,
                    mDevLatlng.longitude, "设备位置", "");
        });

        mSelfInspection.setOnClickListener((view) -> {
            showSelfInspectionDialog();
        });

        // Flips isOpen and its icon, then rewrites only the password rows that have a value, so
        // empty passwords stay hidden.
        imPwd.setOnClickListener((v) -> {
            if (isOpen) {
                isOpen = false;
                imPwd.setImageResource(R.drawable.ic_preview_close);
                if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd())) {
                    tvInitialPwd.setText("**********");
                }
                if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getDockingPwd())) {
                    tvAbutmentPwd.setText("**********");
                }
            } else {
                isOpen = true;
                imPwd.setImageResource(R.drawable.ic_preview);
                if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd())) {
                    tvInitialPwd.setText(mHardwareInfoDetailsBean.getManualPwd());
                }
                if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getDockingPwd())) {
                    tvAbutmentPwd.setText(mHardwareInfoDetailsBean.getDockingPwd());
                }
            }
        });
        // Asks the server to open the door for this deviceId; shows a success note on a success
        // code and the server message otherwise, and any exception's message is shown as well.
        tvOpen.setOnClickListener((v) -> {//开门
            Map<String, String> map = new HashMap<>();
            map.put("deviceId", mDeviceId);
            ReqUtils.getService().openTheDoor(map).enqueue(new Callback<EntityObject<Object>>() {
                @Override
                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                    try {
                        EntityObject<Object> object = response.body();
                        if (CodeUtils.isSuccess(object.getCode())) {
                            showInfo("开门成功！");
                        } else {
                            showInfo(object.getMessage());
                        }
                    } catch (Exception e) {
                        showInfo(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                    showException();
                }
            });
        });


    }


    /**
     * Sets up a four-column grid whose adapter shares mInstallPicList; tapping a photo opens the
     * preview with the whole list at that position.
     */
    private void initInstallPicRv() {
        mRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        mCommonImgAdapter = new CommonImgAdapter(mContext);
        mInstallPicList = new ArrayList<>();
        mCommonImgAdapter.setData(mInstallPicList);
        mCommonImgAdapter.setOnItemClickListener((position) -> {
            PreviewMediaActivity.statAct(mContext, 1, mInstallPicList, position);
        });
        mRv.setAdapter(mCommonImgAdapter);
    }

    /**
     * The site-ID copy needs siteAddressBean from a site request, and the node and site-detail
     * actions need the device record already loaded.
     */
    @OnClick({R.id.rl_node, R.id.tv_go_home, R.id.tv_install_continue, R.id.tv_site_detail, R.id.tv_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_id:
                YJUtils.copyText("场所id", siteAddressBean.getIdentify());
                showInfo("复制成功");
                break;
            case R.id.rl_node:
                // The node list receives the device id, with the firm value passed under the
                // "deviceType" key; opening it also hides the new-node badge.
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("deviceType", mHardwareInfoDetailsBean.getFirm());
                skipActivity(BreakerNodeListActivity.class, bundle);
                mTvNewNodeCounts.setVisibility(View.GONE);
                break;
            case R.id.tv_go_home:
                AppApplication.getInstance().toHomeActivity();
                break;
            case R.id.tv_install_continue:
                // Finishes the host activity before opening the scanner, so continuing to install
                // does not return to this screen.
                getActivity().finish();
                skipActivity(ScanQrActivity.class);
                break;
            case R.id.tv_site_detail:
                // Checks a stored permission flag first. The target screen gets a RecordsBean
                // carrying only the address id and is chosen by the same addressNodeCount rule as
                // in getDeviceDetails.
                if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
                    showInfo("暂无权限");
                } else {
                    Bundle bundle1 = new Bundle();
                    AddressListBean.RecordsBean recordsBean = new AddressListBean.RecordsBean();
                    recordsBean.setId(mHardwareInfoDetailsBean.getAddressId());
                    bundle1.putSerializable("data", recordsBean);
                    if (mHardwareInfoDetailsBean.getAddressNodeCount() == 0) { //都没有绑定就全部跳转回路详情
                        skipActivity(SiteDetailActivity.class, bundle1);
                    } else {
                        skipActivity(SiteNodeDetailActivity.class, bundle1);
                    }
                }
                break;
        }
    }

    /**
     * 显示自检弹框动画
     */
    private void showSelfInspectionDialog() {
        // Builds a new dialog on each call and rebinds the shared panel fields to it, so the timer
        // and animator callbacks update the dialog now showing.
        isSelfSuccess = false;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_self_inspection, null);
        ImageView ivClose = view.findViewById(R.id.close);
        TextView tvProcess = view.findViewById(R.id.tv_process);
        TextView tvCause = view.findViewById(R.id.tv_cause);
        TextView tvHint = view.findViewById(R.id.tv_hint);

        ivClose.setOnClickListener((v) -> {
            // Closing after a result records that result: 1 when the success panel is visible, 0
            // when the failure panel is. Closing mid-check asks for confirmation; confirming stops
            // polling and progress and records 0 with feedback index 3.
            if (mRlSelfInspectionSuccess.getVisibility() == View.VISIBLE) {
                handleResultRecord(1, -1, "");
                dismissBottomDialog();
            } else if (mRlSelfInspectionFailure.getVisibility() == View.VISIBLE) {
                handleResultRecord(0, -1, "");
                dismissBottomDialog();
            } else {
                RxDialogSureCancel cancel = new RxDialogSureCancel(mContext, 1);
                cancel.setCancel("关闭");
                cancel.setSure("继续检测");
                cancel.setContent("检测中断将无法获取硬件信息，是否关闭？");
                cancel.setTitle("检测中断");
                cancel.setCancelListener(view1 -> {
                    cancel.dismiss();
                    dismissBottomDialog();
                    clearTimer();
                    clearProgressAnimator();
                    handleResultRecord(0, 3, "");
                });
                cancel.setSureListener(view1 -> {
                    cancel.dismiss();
                });
                cancel.show();
            }
        });

        mLlInspection = view.findViewById(R.id.ll_inspection);
        ImageView ivScan = view.findViewById(R.id.iv_scan);
        Glide.with(mContext).load(R.drawable.device_test).into(ivScan);
        RxRoundProgressBar progressBar = view.findViewById(R.id.progress_bar);
        // Runs from 0 to 100 over 30000 ms, updating the bar and an integer percent. At the end
        // value, polling stops, and unless a success arrived the failure panel opens with the last
        // poll message as the cause.
        mProgessValueAnimator = ValueAnimator.ofFloat(0, 100);
        mProgessValueAnimator.setDuration(30000);
        mProgessValueAnimator.addUpdateListener(animator -> {
            float animatedValue = (float) animator.getAnimatedValue();
            progressBar.setProgress(animatedValue);
            tvProcess.setText(((int) animatedValue) + "%");
            if (animatedValue == 100) {
                clearTimer();
                if (!isSelfSuccess) {
                    mLlInspection.setVisibility(View.GONE);
                    mRlSelfInspectionFailure.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(message)) {
                        tvCause.setText(message);
                    }
                }
            }
        });
        mProgessValueAnimator.start();

        mRlSelfInspectionSuccess = view.findViewById(R.id.rl_self_inspection_success);
        RelativeLayout rlSubmit = view.findViewById(R.id.rl_submit);
        // Confirming a success records successFlag 1 with no feedback index, then closes the
        // dialog.
        rlSubmit.setOnClickListener((v) -> {
            handleResultRecord(1, -1, "");
            dismissBottomDialog();
        });

        mRlSelfInspectionFailure = view.findViewById(R.id.rl_self_inspection_failure);
        TextView tvFeedback = view.findViewById(R.id.tv_feedback);

        TextView tvTryAgain = view.findViewById(R.id.tv_try_again);
        // Retrying records the failed run first, then opens a fresh dialog, which restarts the
        // animation and polling.
        tvTryAgain.setOnClickListener((v) -> {
            handleResultRecord(0, -1, "");
            dismissBottomDialog();
            showSelfInspectionDialog();
        });
        tvFeedback.setOnClickListener((v) -> showSelfInspectionFeedback());

        // Made non-cancelable after showing, so only the dialog's own controls can close it.
        showBottomDialog(view);
        mBottomDialog.setCancelable(false);

        //        开始轮询设备
        startTimer();
    }

    /**
     * Resets the choice on every open, so a reason must be picked each time. The chosen list index
     * (0 to 2) is sent as the feedback value, and the trimmed free-text cause may be empty.
     */
    public void showSelfInspectionFeedback() {
        mSelectFeedbackPosition = -1;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_selfinspection_feedback, null);

        ImageView ivClose = view.findViewById(R.id.close);
        RecyclerView rvFeedback = view.findViewById(R.id.rv_feedback);
        RelativeLayout rlSubmit = view.findViewById(R.id.rl_submit);
        EditText edtCause = view.findViewById(R.id.edt_cause);

        ImageButton ibBack = view.findViewById(R.id.img_back);
        ibBack.setVisibility(View.VISIBLE);
        // The back button only closes this dialog and records nothing, unlike the close button,
        // which records a failure without feedback.
        ibBack.setOnClickListener((v) -> dismissBottomDialog());

        rvFeedback.setLayoutManager(new GridLayoutManager(mContext, 3));
        HardwareClassifyAdapter hardwareClassifyAdapter = new HardwareClassifyAdapter(mContext);
        List<String> strings = new ArrayList<>();
        strings.add("平台问题");
        strings.add("手机无信号");
        strings.add("硬件无信号");
        hardwareClassifyAdapter.setData(strings);
        hardwareClassifyAdapter.setSelectIndex(mSelectFeedbackPosition);
        hardwareClassifyAdapter.setOnItemClickListener(position -> {
            mSelectFeedbackPosition = position;
            hardwareClassifyAdapter.setSelectIndex(position);
            hardwareClassifyAdapter.notifyDataSetChanged();
        });
        rvFeedback.setAdapter(hardwareClassifyAdapter);

        ivClose.setOnClickListener((v) -> {
            handleResultRecord(0, -1, "");
            dismissBottomDialog();
        });
        rlSubmit.setOnClickListener((v) -> {
            if (mSelectFeedbackPosition == -1) {
                showInfo("请选择失败原因！");
                return;
            }
            String cause = edtCause.getText().toString().trim();

            handleResultRecord(0, mSelectFeedbackPosition, cause.isEmpty() ? "" : cause);
            dismissBottomDialog();
        });
        showBottomDialog(view);
        mBottomDialog.setCancelable(false);
    }

    /**
     * The first check runs at once, then every 3000 ms on the Timer's background thread; each run
     * only enqueues one device-check request.
     */
    private void startTimer() {
        mCheckDevtimer = new Timer();
        mCheckDevTimerTask = new TimerTask() {
            @Override
            public void run() {
                handleCheckDev();
            }
        };
        mCheckDevtimer.schedule(mCheckDevTimerTask, 0, 3000);
    }

    /**
     * Every response updates message, even a false result, so the latest server text is kept for
     * the failure cause. A true result stops polling and the animator, then swaps the progress
     * panel for the success panel.
     */
    private void handleCheckDev() {
        Map<String, String> params = new HashMap();
        params.put("imei", mImei);
        ReqUtils.getService().deviceCheck(params).enqueue(new Callback<EntityObject<Boolean>>() {
            @Override
            public void onResponse(Call<EntityObject<Boolean>> call, Response<EntityObject<Boolean>> response) {
                try {
                    EntityObject<Boolean> object = response.body();
                    message = object.getMessage();
                    if (object.getResult()) {
                        isSelfSuccess = true;
                        clearTimer();
                        clearProgressAnimator();
                        mLlInspection.setVisibility(View.GONE);
                        mRlSelfInspectionSuccess.setVisibility(View.VISIBLE);
                        isSelfSuccess = false;
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<Boolean>> call, Throwable t) {
            }
        });
    }

    /**
     * Requires the device record to have loaded; before that, mHardwareInfoDetailsBean is null.
     */
    public int getNodeCounts() {
        return mHardwareInfoDetailsBean.getNodeCount();
    }


    /**
     * Safe to call repeatedly thanks to the null check. Both objects are dropped because a
     * cancelled java.util.Timer cannot be scheduled again, so startTimer always builds new ones.
     */
    private void clearTimer() {
        if (mCheckDevtimer != null) {
            mCheckDevtimer.cancel();
            mCheckDevtimer.purge();
            mCheckDevtimer = null;
            mCheckDevTimerTask.cancel();
            mCheckDevTimerTask = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the host's lifecycle callbacks forwarded to it; onLowMemory and
        // onDestroy do the same.
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        // Polling stops before the map is torn down; the map references are then nulled so later
        // checks see it as gone.
        clearTimer();
        if (mMapView != null) {
            mMapView.onDestroy();
            mAMap.removecache();
            mAMap.clear();
            mMapView = null;
            mAMap = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        mMapView.onLowMemory();
        super.onLowMemory();
    }

    /**
     * Listeners are removed before cancel and end, so the end value that end() pushes does not run
     * the 100% branch and show the failure panel after a success.
     */
    private void clearProgressAnimator() {
        if (mProgessValueAnimator != null) {
            mProgessValueAnimator.removeAllUpdateListeners();
            mProgessValueAnimator.cancel();
            mProgessValueAnimator.end();
            mProgessValueAnimator = null;
        }
    }

    //步骤结果记录
    private void handleResultRecord(int successFlag, int feedback, String cause) {
        // successFlag is 1 for success and 0 for failure; a feedback of -1 leaves the key out. The
        // last poll message, the user's cause and the stored realName go with it. A reply with no
        // body shows the exception prompt, and a transport failure shows nothing.
        Map<String, Object> params = new HashMap();
        params.put("deviceId", mDeviceId);
        params.put("successFlag", successFlag);
        if (feedback != -1) {
            params.put("feedback", feedback);
        }

        params.put("result", message);
        params.put("resultText", cause);
        params.put("resultName", ShareUtils.getString("realName"));
        ReqUtils.getService().addSelfInspectionResult(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                if (response.body() == null) {
                    showException();
                    return;
                }
                if (CodeUtils.isSuccess(response.body().getCode())) {
                    showSuccess("反馈成功！");
                } else {
                    showError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });

    }

    /**
     * Removes any earlier marker first, so at most one device marker is on the map, centred on the
     * point.
     */
    private void addMarker(LatLng latLng) {
        if (mDevMarker != null) {
            mDevMarker.remove();
        }
        MarkerOptions markerOption = new MarkerOptions();
        BitmapDescriptor descriptor = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.installed_dev_marker_bg));
        markerOption.anchor(0.5f, 0.5f).icon(descriptor).position(latLng);
        mDevMarker = mAMap.addMarker(markerOption);
    }

    /**
     * Animates the map to centre on the point at zoom level 20.
     */
    public void moveCamaraTo(LatLng gps) {
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newCameraPosition(CameraPosition.builder().target(gps).zoom(20f).build());
        mAMap.animateCamera(cameraUpdate);
    }


    //类内部编辑相机名称的方法
    public void showEditCameraNameDialog() {
        // Prefills the current channel name from the loaded record; an empty trimmed entry is
        // rejected and leaves the dialog open.
        RxDialogEditSureCancel cancel = new RxDialogEditSureCancel(getActivity());
        cancel.setTitle("设备通道名称");
        EditText editText = cancel.getEditText();
        editText.setText(mHardwareInfoDetailsBean.getChannelName());
        cancel.setSureListener(view -> {
            String name = editText.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showInfo("输入不能为空");
                return;
            }
            editCameraName(name);
            cancel.dismiss();
        });
        cancel.setCancelListener(v -> cancel.dismiss());
        cancel.show();
    }

    /**
     * Sends the new name with the device imei as uniqueId; on success it reloads the details, so
     * setInfo shows the updated channel name.
     */
    private void editCameraName(String name) {
        Map<String, String> params = new HashMap();
        params.put("name", name);
        params.put("uniqueId", mHardwareInfoDetailsBean.getImei());
        ReqUtils.getService().editCameraName(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call,
                                   Response<EntityObject<Object>> response) {
                if (response.body() == null) {
                    showException();
                    return;
                }
                if (CodeUtils.isSuccess(response.body().getCode())) {
                    showSuccess("修改成功！");
                    getDeviceDetails();
                } else {
                    showError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });

    }
}
