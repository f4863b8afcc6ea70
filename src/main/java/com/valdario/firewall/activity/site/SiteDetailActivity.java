/*
 * Shows one site's details, fetched by the id of the list record passed in the "data" extra, and
 * offers the actions a user may take on it. initView builds the map, the photo pager, both lists
 * and the permission-dependent button styling. initData loads a SiteAddressBean that setInfo
 * renders, and every later action reads that shared bean. Status changes, location adjustment,
 * cancellation and deletion each call the server; a status change reloads the page, and
 * cancellation or deletion closes it. Closing or changing the site also posts a refresh event to
 * the site list.
 */
package com.valdario.firewall.activity.site;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.InformPersonDialog;
import com.valdario.firewall.activity.alarm.PDFActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.activity.scan.EditDevAddressActivity;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.activity.site.node.SiteNodeManageActivity;
import com.valdario.firewall.adapter.EventPdfAdapter;
import com.valdario.firewall.adapter.SiteImgAdapter;
import com.valdario.firewall.adapter.SiteTagAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.bean.PlaceLabelBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.dialog.PermissionsDialog;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.ApiRequest;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.HeadZoomScrollView;
import com.valdario.firewall.view.PLEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the scroll listener so the custom title bar can fade in as the page scrolls, and the
 * geocode listener so a reverse-geocoding result for the marker can be shown in the address hint.
 */
@YJViewInject(contentViewId = R.layout.activity_site_detail, title = "场所详情")
public class SiteDetailActivity extends ToolbarAppBaseActivity implements HeadZoomScrollView.OnScrollListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_change_statue)
    TextView tvChangeStatue;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_cancellation)
    TextView tvCancellation;
    @BindView(R.id.tv_associated)
    TextView tvAssociated;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_child)
    TextView tvChild;
    //下面的属性值
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.ll_manager)
    LinearLayout llManager;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    @BindView(R.id.ll_architecture)
    LinearLayout llArchitecture;
    @BindView(R.id.ll_grid_num)
    LinearLayout llGridNum;
    @BindView(R.id.tv_coding)
    TextView tvCoding;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_grid_num)
    TextView tvGridNum;
    @BindView(R.id.back_return)
    RelativeLayout backReturn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.title_bar_rl)
    RelativeLayout mTitleBarRl;
    @BindView(R.id.scroll_view)
    HeadZoomScrollView mScrollView;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_place)
    ImageView ivPlace;
    @BindView(R.id.fl)
    FrameLayout frameLayout;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.page)
    TextView mPage;

    /**
     * Detail record loaded by initData; null until that request succeeds, and read by setInfo, the
     * click handlers, the status dialog and the location update.
     */
    private SiteAddressBean siteAddressBean;
    /**
     * Backing list for the tag RecyclerView; setInfo rebuilds it from the site's area labels.
     */
    private List<PlaceLabelBean.Record> mTagList;
    /**
     * Request code for the map adjustment screen; onActivityResult only acts on results carrying
     * this code.
     */
    private static final int REQUEST_ADJUST_LOCATION = 400;//调整场所位置
    private SiteTagAdapter siteTagAdapter;
    /**
     * Created from the layout in initView, and must exist before initMapView runs; onDestroy sets
     * it to null after releasing it.
     */
    TextureMapView mMapView;
    private AMap mAMap;
    /**
     * The single site marker; addMarker removes the previous one before adding a new one, so at
     * most one is on the map.
     */
    private Marker mDevMarker;
    /**
     * Stays null if constructing GeocodeSearch throws in initView; addMarker checks for null
     * before querying.
     */
    private GeocodeSearch mGeocodeSearch;
    /**
     * mPhotoList holds the site's image URLs for the pager, and otherList holds the attachment
     * URLs for the file list; both are split from comma-separated strings in setInfo.
     */
    private List<String> mPhotoList, otherList;
    private SiteImgAdapter mAdapter;
    /**
     * Passed unchanged to SiteImgAdapter when the pager is built.
     */
    private int mPreviewType = 1;
    /**
     * Page shown first in the pager and used for the first "n/total" counter text.
     */
    private int mClickedPosition = 0;
    private EventPdfAdapter eventPdfAdapter;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.more_function)
    RelativeLayout moreFunction;
    @BindView(R.id.ll_manager_node)
    LinearLayout llManagerNode;
    @BindView(R.id.tv_hint_address)
    TextView tvHintAddress;
    @BindView(R.id.tv_top_num)
    TextView tvTopNum;
    @BindView(R.id.tv_below_num)
    TextView tvBelowNum;
    @BindView(R.id.tv_unit_num)
    TextView tvUnitNum;
    @BindView(R.id.tv_administrative)
    TextView tvAdministrative;
    @BindView(R.id.tv_enter_map_adjust)
    TextView tvEnterMapAdjust;
    @BindView(R.id.tv_no_other)
    TextView tvNoOther;
    /**
     * Index of the chosen option in the status-change dialog, or -1 when nothing is selected; the
     * confirm button refuses to submit while it is -1.
     */
    private int selectTflPosition = -1;
    /**
     * Options offered in the status-change dialog, always the statuses other than the current one.
     */
    private List<String> tagTflList;
    private TagAdapter<String> tagTflAdapter;

    /**
     * List record from the previous screen; its id is used both to load details and to send status
     * updates.
     */
    private AddressListBean.RecordsBean recordsBean;
    @BindView(R.id.tv_data_tag)
    TextView tvDataTag;
    /**
     * Contacts of type 1, filled by setInfo and read when the duty row is tapped.
     */
    private List<SiteAddressBean.AddressLinkmenVoListBean> dutyList = new ArrayList<>();
    /**
     * Contacts of any other type, filled by setInfo and read when the manager row is tapped.
     */
    private List<SiteAddressBean.AddressLinkmenVoListBean> managerList = new ArrayList<>();
    /**
     * Number of storage permissions granted in the current request; handlePermission resets it to
     * 0 so the download starts only once both have been granted.
     */
    private int permissionCounts;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void initView() {
        // The map view has to be looked up before initMapView, which forwards onCreate to it and
        // gets the AMap from it.
        mMapView = findViewById(R.id.map_view);
        initMapView();
        setToolBarHide();
        // Needed by initData, which sends this record's id to request the full details.
        recordsBean = (AddressListBean.RecordsBean) getIntent().getSerializableExtra("data");
        mPhotoList = new ArrayList<>();
        // Built before any data arrives so setInfo only has to refill mPhotoList and notify the
        // adapter.
        initVp();
        // The geocoder constructor may throw; any failure is swallowed and mGeocodeSearch stays
        // null, so the address hint is simply never filled.
        try {
            mGeocodeSearch = new GeocodeSearch(this);
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        } catch (Exception e) {

        }
        initRvTag();
        initRvOther();
        // Flags saved in ShareUtils only set the look of the action buttons here: full "#333333"
        // text when allowed, and the same gray with a partial alpha byte ("#4D333333") plus a gray
        // icon when not. The click handlers check the same flags again before acting.
        if (ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
            tvEdit.setTextColor(Color.parseColor("#333333"));
            YJUtils.setTextViewDrawable(tvEdit, R.drawable.ic_site_add, 1);
            tvDel.setTextColor(Color.parseColor("#333333"));
            YJUtils.setTextViewDrawable(tvDel, R.drawable.ic_site_del, 1);
            // The map-adjust entry is shown only to users allowed to add, edit and delete sites,
            // because it ends up saving a new location.
            tvEnterMapAdjust.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setTextColor(Color.parseColor("#4D333333"));
            YJUtils.setTextViewDrawable(tvEdit, R.drawable.ic_site_add_gray, 1);
            tvDel.setTextColor(Color.parseColor("#4D333333"));
            YJUtils.setTextViewDrawable(tvDel, R.drawable.ic_site_del_gray, 1);
            tvEnterMapAdjust.setVisibility(View.GONE);
        }
        if (ShareUtils.getIBoolean("hasSiteAddressChangeStatuePermission")) {
            tvChangeStatue.setTextColor(Color.parseColor("#333333"));
            YJUtils.setTextViewDrawable(tvChangeStatue, R.drawable.ic_site_change_statue, 1);
        } else {
            tvChangeStatue.setTextColor(Color.parseColor("#4D333333"));
            YJUtils.setTextViewDrawable(tvChangeStatue, R.drawable.ic_site_change_statue_gray, 1);
        }
        if (ShareUtils.getIBoolean("hasSiteAddressCancellationPermission")) {
            tvCancellation.setTextColor(Color.parseColor("#333333"));
            YJUtils.setTextViewDrawable(tvCancellation, R.drawable.ic_site_cancellation, 1);
        } else {
            tvCancellation.setTextColor(Color.parseColor("#4D333333"));
            YJUtils.setTextViewDrawable(tvCancellation, R.drawable.ic_site_cancellation_gray, 1);
        }
        if (ShareUtils.getIBoolean("hasSiteAddressAssociatedApparatusPermission")) {
            tvAssociated.setTextColor(Color.parseColor("#333333"));
            YJUtils.setTextViewDrawable(tvAssociated, R.drawable.ic_site_associated, 1);
        } else {
            tvAssociated.setTextColor(Color.parseColor("#4D333333"));
            YJUtils.setTextViewDrawable(tvAssociated, R.drawable.ic_site_associated_gray, 1);
        }

    }

    @Override
    protected void initData() {
        // The loading indicator is cleared in both callbacks before anything else runs, so it does
        // not stay visible on error.
        showLoading();
        ReqUtils.getService().queryAddressDetails(recordsBean.getId()).enqueue(new Callback<EntityObject<SiteAddressBean>>() {
            @Override
            public void onResponse(Call<EntityObject<SiteAddressBean>> call, Response<EntityObject<SiteAddressBean>> response) {
                showLoadSuccess();
                // A null body or an error in setInfo is caught here and reported; the screen may
                // then stay partly empty.
                try {
                    // Any success code from CodeUtils stores the result and renders it; other
                    // codes show the server's message.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        siteAddressBean = response.body().getResult();
                        setInfo();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    // A null body, or any exception thrown while setInfo runs, lands here and
                    // shows a generic error, which can leave the screen partly filled.
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<SiteAddressBean>> call, Throwable t) {
                // Network failure: the loading state is cleared and a generic error is shown, and
                // siteAddressBean stays as it was.
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * Fills every view from siteAddressBean. Besides setting text, it picks images, visibility and
     * colours from the type and status codes, and moves the map to the site. It is called again
     * after a status change, so each list it fills is cleared first.
     */
    private void setInfo() {
        // With no images, a placeholder picked by site type code ("1" to "4") replaces the photo
        // pager; any other type leaves the image view unchanged.
        if (siteAddressBean.getImages().isEmpty()) {
            ivPlace.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            if (siteAddressBean.getType().equals("1")) {
                ivPlace.setImageResource(R.mipmap.img_unit);
            } else if (siteAddressBean.getType().equals("2")) {
                ivPlace.setImageResource(R.mipmap.img_building);
            } else if (siteAddressBean.getType().equals("3")) {
                ivPlace.setImageResource(R.mipmap.img_sanxiao);
            } else if (siteAddressBean.getType().equals("4")) {
                ivPlace.setImageResource(R.mipmap.img_facility);
            }
        } else {
            ivPlace.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            mPhotoList.clear();
            // Images arrive as one comma-separated string; "a.jpg,b.jpg" becomes two pages, and
            // the counter reads "1/2" when mClickedPosition is 0.
            mPhotoList.addAll(Arrays.asList(siteAddressBean.getImages().split(",")));
            mPage.setText(mClickedPosition + 1 + "/" + mPhotoList.size());
            // The counter is hidden when there is only one photo.
            if (mPhotoList.size() == 1) {
                mPage.setVisibility(View.GONE);
            } else {
                mPage.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        }
        //纬度大于90时说明经纬度颠倒，互换
        if (siteAddressBean.getLat() > 90) {
            // Latitude can never be above 90, so a larger value means the pair arrived in reverse;
            // for example lat 116.4 with lon 39.9 becomes lat 39.9, lon 116.4 before the marker is
            // placed.
            double doubleLon = siteAddressBean.getLon();
            double doubleLat = siteAddressBean.getLat();
            siteAddressBean.setLat(doubleLon);
            siteAddressBean.setLon(doubleLat);
        }
        // addMarker also starts a reverse-geocode lookup, so the address hint is filled in later
        // through onRegeocodeSearched.
        addMarker(new LatLng(siteAddressBean.getLat(), siteAddressBean.getLon()));
        moveCamaraTo(new LatLng(siteAddressBean.getLat(), siteAddressBean.getLon()));
        tvName.setText(siteAddressBean.getAddressName());
        // Status codes: "0" in use, "1" paused, "2" relocated, "3" voided and "4" deleted. A
        // voided site hides the edit, status-change, cancel, associate, node and map-adjust
        // actions, and a deleted site hides the whole bottom bar as well.
        if (siteAddressBean.getAddressStatus().equals("0")) {
            tvStatue.setBackgroundResource(R.drawable.site_use_bg);
            tvStatue.setTextColor(Color.parseColor("#2DA641"));
            tvStatue.setText("使用中");
        } else if (siteAddressBean.getAddressStatus().equals("1")) {
            tvStatue.setBackgroundResource(R.drawable.site_pause_bg);
            tvStatue.setTextColor(Color.parseColor("#ED6A0C"));
            tvStatue.setText("暂停使用");
        } else if (siteAddressBean.getAddressStatus().equals("2")) {
            tvStatue.setBackgroundResource(R.drawable.site_removal_bg);
            tvStatue.setTextColor(Color.parseColor("#ED6A0C"));
            tvStatue.setText("已搬迁");
        } else if (siteAddressBean.getAddressStatus().equals("3")) {
            tvStatue.setBackgroundResource(R.drawable.site_cancellation_bg);
            tvStatue.setTextColor(Color.parseColor("#EA0000"));
            tvStatue.setText("已作废");
            tvEdit.setVisibility(View.GONE);
            tvChangeStatue.setVisibility(View.GONE);
            tvCancellation.setVisibility(View.GONE);
            tvAssociated.setVisibility(View.GONE);
            llManagerNode.setVisibility(View.GONE);
            tvEnterMapAdjust.setVisibility(View.GONE);
        } else if (siteAddressBean.getAddressStatus().equals("4")) {
            tvStatue.setBackgroundResource(R.drawable.site_cancellation_bg);
            tvStatue.setTextColor(Color.parseColor("#EA0000"));
            tvStatue.setText("已删除");
            tvEnterMapAdjust.setVisibility(View.GONE);
            llManagerNode.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        tvId.setText("场所ID：" + siteAddressBean.getIdentify());
        // Type codes choose the nature label and hide the rows that do not apply: "1" hides the
        // building and grid rows, "2" hides the business and manager rows, "3" hides the manager
        // and building rows, and "4" also hides the child-node entry.
        if (siteAddressBean.getType().equals("1")) {
            tvQuality.setText("场所性质：单位");
            llArchitecture.setVisibility(View.GONE);
            llGridNum.setVisibility(View.GONE);
        } else if (siteAddressBean.getType().equals("2")) {
            tvQuality.setText("场所性质：楼栋");
            llBusiness.setVisibility(View.GONE);
            llManager.setVisibility(View.GONE);
        } else if (siteAddressBean.getType().equals("3")) {
            tvQuality.setText("场所性质：三小/九小场所");
            llManager.setVisibility(View.GONE);
            llArchitecture.setVisibility(View.GONE);
        } else if (siteAddressBean.getType().equals("4")) {
            tvQuality.setText("场所性质：设施");
            llManager.setVisibility(View.GONE);
            llArchitecture.setVisibility(View.GONE);
            tvChild.setVisibility(View.GONE);
        }
        tvType.setText("场所类型：" + (siteAddressBean.getAreaTypeName().isEmpty() ? "无" : siteAddressBean.getAreaTypeName()));

        // Rebuilt from the area labels each time so a reload does not duplicate tags; each label
        // is copied into a PlaceLabelBean.Record with its id and name.
        mTagList.clear();
        if (siteAddressBean.getAreaLabels().size() > 0) {
            for (int i = 0; i < siteAddressBean.getAreaLabels().size(); i++) {
                PlaceLabelBean.Record record = new
                        PlaceLabelBean.Record(siteAddressBean.getAreaLabels().get(i).getId(), siteAddressBean.getAreaLabels().get(i).getLabelName());
                mTagList.add(record);
            }
        }
        siteTagAdapter.setNewData(mTagList);
        // Empty strings show the placeholder "无" in place of a blank field; the same rule applies
        // to the other numbers and the buzz code.
        tvCoding.setText(siteAddressBean.getAddressNumber().isEmpty() ? "无" : siteAddressBean.getAddressNumber());
        tvBusiness.setText(siteAddressBean.getBusinessNumber().isEmpty() ? "无" : siteAddressBean.getBusinessNumber());
        tvGridNum.setText(siteAddressBean.getGriddingNumber().isEmpty() ? "无" : siteAddressBean.getGriddingNumber());
        tvPwd.setText(!siteAddressBean.getBuzzCode().isEmpty() ? siteAddressBean.getBuzzCode() : "无");
        // Contacts are split by type: type 1 goes to the duty list and every other type to the
        // manager list. The lists are cleared only when the server returned at least one contact.
        if (siteAddressBean.getAddressLinkmenVoList().size() > 0) {
            dutyList.clear();
            managerList.clear();
            int dutyNum = 0;
            int managerNum = 0;
            for (int i = 0; i < siteAddressBean.getAddressLinkmenVoList().size(); i++) {
                if (siteAddressBean.getAddressLinkmenVoList().get(i).getType() == 1) {
                    dutyNum++;
                    dutyList.add(siteAddressBean.getAddressLinkmenVoList().get(i));
                } else {
                    managerNum++;
                    managerList.add(siteAddressBean.getAddressLinkmenVoList().get(i));
                }
            }
            // One contact shows "name | phone" with the phone coloured. Several show the first
            // contact followed by the count, for example "A | 123   等3人", with only the "3"
            // coloured.
            if (dutyNum == 1) {
                tvDuty.setText(getOnePersonSpannable(dutyList.get(0).getLinkmenName() + " | " + dutyList.get(0).getPhone()));
            } else if (dutyNum > 1) {
                tvDuty.setText(getPersonSpannable(dutyList.get(0).getLinkmenName() + " | " + dutyList.get(0).getPhone() + "   等" + dutyNum + "人"));
            }
            if (managerNum == 1) {
                tvManager.setText(getOnePersonSpannable(managerList.get(0).getLinkmenName() + " | " + managerList.get(0).getPhone()));
            } else if (managerNum > 1) {
                tvManager.setText(getPersonSpannable(managerList.get(0).getLinkmenName() + " | " + managerList.get(0).getPhone() + "   等" + managerNum + "人"));
            }
        }
        tvAdministrative.setText(siteAddressBean.getAreaName());
        tvArea.setText(siteAddressBean.getCompanyAreaName());
        tvAddress.setText(siteAddressBean.getAddressDetailed());
        tvUnitNum.setText("单元数：" + siteAddressBean.getUnitCount());
        tvTopNum.setText("地上层数：" + siteAddressBean.getOvergroundCount());
        tvBelowNum.setText("地下层数：" + siteAddressBean.getUndergroundCount());
        // Attachments also arrive as one comma-separated string. When it is empty, the list is
        // hidden and a "none" text is shown in its place.
        if (!siteAddressBean.getAddressAnnex().isEmpty()) {
            rvOther.setVisibility(View.VISIBLE);
            tvNoOther.setVisibility(View.GONE);
            otherList.clear();
            otherList.addAll(Arrays.asList(siteAddressBean.getAddressAnnex().split(",")));
            eventPdfAdapter.setNewData(otherList);
        } else {
            rvOther.setVisibility(View.GONE);
            tvNoOther.setVisibility(View.VISIBLE);
        }

    }

    //初始化地图
    private void initMapView() {
        // mSavedInstanceState comes from the base class; the map view needs onCreate before getMap
        // returns a usable map.
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
        //设置高德地图默认中文
        mAMap.setMapLanguage(AMap.CHINESE);
        //设置显示普通地图
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //设置logo的位置
        mAMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        //隐藏缩放控制器
        mAMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume and pause calls passed to it by hand;
        // onLowMemory and onDestroy below do the same.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    private void initRvTag() {
        mTagList = new ArrayList<>();
        // Tags scroll in one horizontal row.
        rvTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        siteTagAdapter = new SiteTagAdapter(R.layout.item_site_tag, mTagList);
        rvTag.setAdapter(siteTagAdapter);
    }

    private void initRvOther() {
        otherList=new ArrayList<>();
        rvOther.setLayoutManager(new LinearLayoutManager(this));
        eventPdfAdapter = new EventPdfAdapter(R.layout.item_event_pdf,otherList);
        // dismissIcon is called on the attachment adapter before it is attached to the list.
        eventPdfAdapter.dismissIcon();
        rvOther.setAdapter(eventPdfAdapter);
    }

    @Override
    protected void initEvent() {
        // Tapping the map opens quick navigation to the site's stored coordinates, and does
        // nothing until details have loaded.
        mAMap.setOnMapClickListener(latLng -> {
            if (siteAddressBean != null) {
                YJUtils.handleQuickNavigation(SiteDetailActivity.this, siteAddressBean.getLat(), siteAddressBean.getLon(), "场所位置", "");
            }
        });
        mScrollView.setOnScrollListener(this);
        backReturn.setOnClickListener(v -> closeActivity());
        // Each attachment URL is split at its last "/" to get the file name. ".../docs/plan.pdf"
        // gives "/plan.pdf", with the slash kept, and opens in the PDF screen. Any other extension
        // is downloaded after the storage permissions are granted.
        eventPdfAdapter.setOnItemClickListener((adapter, view, position) -> {
            int index = otherList.get(position).lastIndexOf("/");
            String url = otherList.get(position);   //获取url
            String pathName = otherList.get(position).substring(index);    //获取保存文件名

            if (pathName.endsWith(".pdf")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                Intent intent = new Intent(this, PDFActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                handlePermission(url, pathName);
            }

        });
    }

    /**
     * requestEach emits one result per permission, so the counter has to reach 2, meaning both
     * storage permissions were granted, before downLoad is called. Any denial only shows a
     * message.
     */
    private void handlePermission(String url, String pathName) {
        permissionCounts = 0;
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        permissionCounts++;
                        if (permissionCounts == 2) {
                            downLoad(url, pathName);
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        showInfo("权限被拒绝,无法预览文件");
                    } else {
                        showInfo("权限被拒绝,无法预览文件");
                    }
                });
    }

    /*
     * 下载文件，并保存到手机指定文件夹下
     */
    private void downLoad(String url, String pathName) {
        Map<String, String> params = new HashMap<>();
        // Files are saved under a folder in the public Documents directory. The name passed to
        // FileCallback already starts with "/".
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/bihu/";
        ApiRequest.downLoadFile(this, params, url, new FileCallback(path, pathName) {

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                KLog.e("onStart");
                // The loading indicator runs from onStart to onFinish; onError also clears it
                // before showing the failure message.
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                KLog.e("onFinish");
                showLoadSuccess();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                KLog.e("onSuccess");
                KLog.e(response.body().getPath());

                File path = new File(response.body().getPath());
                // The saved file is exposed through the app's FileProvider, using the authority
                // package name + ".fileProvider". It is offered through a share chooser with a
                // wildcard type so any installed app can open it.
                Uri pathUri = FileProvider.getUriForFile(SiteDetailActivity.this, SiteDetailActivity.this.getPackageName() + ".fileProvider", path);
                Intent intent;
                intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_STREAM, pathUri);
                intent.setType("*/*");
                startActivity(Intent.createChooser(intent, "查看文件"));
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<File> response) {
                super.onError(response);
                KLog.e("onError");
                showLoadSuccess();
                showError("文件下载失败");
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the adjust-location request and only when a result Intent came back; a
        // missing extra defaults to 0. The marker and camera move at once, and then the new
        // position is saved with updateSite.
        if (requestCode == REQUEST_ADJUST_LOCATION && data != null) {
            double lat = data.getDoubleExtra("lat", 0);
            double lon = data.getDoubleExtra("lon", 0);
            siteAddressBean.setLat(lat);
            siteAddressBean.setLon(lon);
            addMarker(new LatLng(siteAddressBean.getLat(), siteAddressBean.getLon()));
            moveCamaraTo(new LatLng(siteAddressBean.getLat(), siteAddressBean.getLon()));
            updateSite();
        }
    }

    private void updateSite() {
        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("id", siteAddressBean.getId());
        // The server receives the position as "lon,lat"; lat 30.5 and lon 114.3 are sent as
        // "114.3,30.5".
        param.put("latlon", siteAddressBean.getLon() + "," + siteAddressBean.getLat());
        ReqUtils.getService().updateAddress(param).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("位置调整成功！");
                    } else {
                        showError(response.body().getMessage());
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
     * Each permission-gated action checks its ShareUtils flag again here, because initView only
     * greys the buttons and leaves them clickable.
     */
    @OnClick({R.id.tv_device, R.id.tv_change_statue, R.id.tv_associated,
            R.id.tv_cancellation, R.id.tv_del, R.id.tv_edit, R.id.more_function, R.id.tv_child, R.id.tv_duty,
            R.id.tv_manager, R.id.tv_id, R.id.tv_enter_map_adjust})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        List<AlarmEventDynamicsBean.VmsLogsBean> resultList;
        switch (view.getId()) {
            case R.id.tv_child:
                bundle.putSerializable("data", siteAddressBean);
                skipActivity(SiteNodeManageActivity.class, bundle);
                break;
            case R.id.tv_del:
                if (!ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                // Delete and cancel share one flow keyed by a status value: 2 means delete and 1
                // means cancel (void). The flow is a device-count query, then two confirmation
                // dialogs, then the request itself.
                queryDeviceCountByAddress(2);
                break;
            case R.id.tv_cancellation:
                if (!ShareUtils.getIBoolean("hasSiteAddressCancellationPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                queryDeviceCountByAddress(1);
                break;
            case R.id.tv_associated:
                if (!ShareUtils.getIBoolean("hasSiteAddressAssociatedApparatusPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                handleScan();
                break;
            case R.id.tv_device:
                bundle.putSerializable("addressId", siteAddressBean.getId());
                skipActivity(SiteDeviceActivity.class,bundle);
                break;
            case R.id.tv_change_statue:
                if (!ShareUtils.getIBoolean("hasSiteAddressChangeStatuePermission")) {
                    showInfo("暂无权限");
                    return;
                }
                changeSiteStatue();
                break;
            case R.id.tv_edit:
                if (!ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                // The edit screen takes a zero-based type index; type "3" becomes 2, and an empty
                // type becomes 0.
                bundle.putInt("indexType", siteAddressBean.getType().isEmpty() ? 0 : Integer.parseInt(siteAddressBean.getType()) - 1);
                bundle.putSerializable("siteAddressBean", siteAddressBean);
                skipActivity(AddSiteActivity.class, bundle);
                break;
            case R.id.more_function:
                skipActivity(SiteHistoryActivity.class);
                break;
            case R.id.tv_duty:
                // With several contacts, tapping lists all of them in a dialog; with exactly one,
                // it dials that contact directly; with none, nothing happens.
                if (dutyList.size() > 1) {
                    resultList = new ArrayList<>();
                    for (int i = 0; i < dutyList.size(); i++) {
                        // Contacts are copied into VmsLogsBean objects because the dialog takes
                        // that bean type; only the name and phone are set.
                        AlarmEventDynamicsBean.VmsLogsBean vmsLogsBean = new AlarmEventDynamicsBean.VmsLogsBean();
                        vmsLogsBean.setRealName(dutyList.get(i).getLinkmenName());
                        vmsLogsBean.setPhone(dutyList.get(i).getPhone());
                        resultList.add(vmsLogsBean);
                    }
                    InformPersonDialog informPersonDialog = new InformPersonDialog(this, resultList);
                    informPersonDialog.setTitle("消防安全责任人");
                    informPersonDialog.show();
                } else if (dutyList.size() == 1) {
                    Utils.callPhone(this, dutyList.get(0).getPhone());
                }
                break;
            case R.id.tv_manager:
                if (managerList.size() > 1) {
                    resultList = new ArrayList<>();
                    for (int i = 0; i < managerList.size(); i++) {
                        AlarmEventDynamicsBean.VmsLogsBean vmsLogsBean = new AlarmEventDynamicsBean.VmsLogsBean();
                        vmsLogsBean.setRealName(managerList.get(i).getLinkmenName());
                        vmsLogsBean.setPhone(managerList.get(i).getPhone());
                        resultList.add(vmsLogsBean);
                    }
                    InformPersonDialog informPersonDialog = new InformPersonDialog(this, resultList);
                    informPersonDialog.setTitle("消防安全管理人");
                    informPersonDialog.show();
                } else if (managerList.size() == 1) {
                    Utils.callPhone(this, managerList.get(0).getPhone());
                }
                break;
            case R.id.tv_id:
                // Copies the site identifier to the clipboard under the label "场所ID".
                YJUtils.copyText("场所ID", siteAddressBean.getIdentify());
                ToastUtils.showSuccess("复制成功");
                break;
            case R.id.tv_enter_map_adjust:
                if (!ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                // The current coordinates are handed to the map-adjust screen, whose result
                // returns through onActivityResult with REQUEST_ADJUST_LOCATION.
                bundle.putDouble("lat",siteAddressBean.getLat());
                bundle.putDouble("lon",siteAddressBean.getLon());
                skipActivityForResult(EditDevAddressActivity.class,bundle,REQUEST_ADJUST_LOCATION);
                break;
            default:
                break;
        }
    }

    private void handleScan() {
        // If the camera is already allowed, the scanner opens straight away with the site id and
        // an associate flag. Otherwise an explanation dialog stays up while the system request
        // runs and is dismissed as soon as the answer arrives.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAssociatedApparatus", true);
            bundle.putString("siteId", siteAddressBean.getId());
            skipActivity(ScanQrActivity.class, bundle);
        } else {
            PermissionsDialog permissionsDialog = new PermissionsDialog(this);
            permissionsDialog.setTitle("关联设备");
            permissionsDialog.setContent("关联设备需要使用相机权限获取扫码信息");
            permissionsDialog.show();
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.requestEach(Manifest.permission.CAMERA)
                    .subscribe(permission -> {
                        permissionsDialog.dismiss();
                        if (permission.granted) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isAssociatedApparatus", true);
                            bundle.putString("siteId", siteAddressBean.getId());
                            skipActivity(ScanQrActivity.class, bundle);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showInfo("系统相机权限被拒绝");
                        } else {
                            showInfo("请打开相机权限");
                        }
                    });
        }

    }

    /**
     * First step of cancel or delete: asks how many devices are linked to the site so the warning
     * can mention them. The result is unboxed into an int, so a null result lands in the catch
     * block.
     */
    private void queryDeviceCountByAddress(int status) {
        showLoading();
        ReqUtils.getService().queryDeviceCountByAddress(siteAddressBean.getId()).enqueue(new Callback<EntityObject<Integer>>() {
            @Override
            public void onResponse(Call<EntityObject<Integer>> call, Response<EntityObject<Integer>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        int deviceNum = response.body().getResult();
                        String content = "";
                        // With linked devices, the warning states the count and that the device
                        // links will be removed. Either way it warns that child nodes are voided
                        // or deleted along with the site, and the wording depends on status.
                        if (deviceNum > 0) {
                            content = status == 1 ? "1、当前场所已关联" + deviceNum + "个设备，场所作废后，将会解除设备与场所的关联关系" +
                                    "\n2、当前主体场所下的场所子节点将一并作废，是否继续操作？" :
                                    "1、当前场所已关联" + deviceNum + "个设备，场所删除后，将会解除设备与场所的关联关系" +
                                            "\n2、当前主体场所下的场所子节点将一并删除，是否继续操作？";
                        } else {
                            content = status == 1 ? "场所作废后,当前主体场所下的场所子节点将一并作废，是否继续操作？" :
                                    "场所删除后,当前主体场所下的场所子节点将一并删除，是否继续操作？";

                        }
                        initCancelSureRxdialog(1);
                        mRxDialogSureCancel.setTitle(status == 1 ? "作废场所" : "删除场所");
                        mRxDialogSureCancel.setContent(content);
                        mRxDialogSureCancel.setContentColor("#666666");
                        mRxDialogSureCancel.setSure("继续");
                        mRxDialogSureCancel.setSureRed();
                        mRxDialogSureCancel.show();
                        // Pressing "继续" leads to a second, stricter confirmation and does not send
                        // the change yet.
                        mRxDialogSureCancel.setSureListener(v -> {
                            mRxDialogSureCancel.dismiss();
                            showHintDeviceStatus(status);

                        });
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Integer>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * Second confirmation, which warns that devices go offline and stop monitoring. Only its
     * confirm button sends the actual request.
     */
    private void showHintDeviceStatus(int status) {
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setTitle(status == 1 ? "确认作废场所？" : "确认删除场所？");
        mRxDialogSureCancel.setContent("场所" + (status == 1 ? "作废" : "删除") + "后，设备将在平台下线，设备将不再监测场所隐患，请确保场所中设备已全部拆除");
        mRxDialogSureCancel.setContentColor("#666666");
        mRxDialogSureCancel.setSure("确认");
        mRxDialogSureCancel.setSureRed();
        mRxDialogSureCancel.show();
        mRxDialogSureCancel.setSureListener(v -> {
            mRxDialogSureCancel.dismiss();
            queryDeviceStatusByAddress(status);
        });
    }

    private void queryDeviceStatusByAddress(int status) {
        showLoading();
        // The same endpoint handles both actions, with status 1 to void and 2 to delete. On
        // success the site list is told to refresh and this screen closes, since the site is no
        // longer usable.
        ReqUtils.getService().queryDeviceStatusByAddress(siteAddressBean.getId(), status).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        EventBus.getDefault().post(new RefreshDataEvent("SiteManageActivity", "refreshData"));
                        showSuccess(status == 1 ? "场所已作废！" : "场所已删除！");
                        closeActivity();
                    } else {
                        showError(response.body().getMessage());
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
     * Builds the status-change bottom dialog. It shows the current status, offers the other
     * statuses as single tags, and counts trimmed characters of the reason as they are typed.
     * Status codes outside "0" to "2" leave the current-status text as laid out.
     */
    private void changeSiteStatue() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_change_site_statue, null);
        ImageButton closeIB = view.findViewById(R.id.ib_close);
        TextView tvStatue = view.findViewById(R.id.tv_statue);
        if (siteAddressBean.getAddressStatus().equals("0")) {
            tvStatue.setTextColor(Color.parseColor("#2DA641"));
            tvStatue.setText("使用中");
        } else if (siteAddressBean.getAddressStatus().equals("1")) {
            tvStatue.setTextColor(Color.parseColor("#ED6A0C"));
            tvStatue.setText("暂停使用");
        } else if (siteAddressBean.getAddressStatus().equals("2")) {
            tvStatue.setTextColor(Color.parseColor("#ED6A0C"));
            tvStatue.setText("已搬迁");
        }
        TagFlowLayout statueTfl = view.findViewById(R.id.tfl);
        PLEditText contentEdt = view.findViewById(R.id.edt_content);
        TextView tvLength = view.findViewById(R.id.tv_length);
        TextView cancelTv = view.findViewById(R.id.tv_cancel);
        TextView sureTv = view.findViewById(R.id.tv_sure);
        initTagTfl(statueTfl);
        contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, so leading and trailing spaces are not
                // counted.
                tvLength.setText(s.toString().trim().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        closeIB.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        cancelTv.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        sureTv.setOnClickListener(v -> {
            // With nothing selected, the method returns before dismissBottomDialog, so the dialog
            // stays open for the user to choose.
            if (selectTflPosition == -1) {
                showInfo("请选择变更状态!");
                return;
            } else {
                // The chosen tag text is mapped back to its status code (in use 0, paused 1,
                // relocated 2). The description is sent untrimmed.
                String selectItem = tagTflList.get(selectTflPosition);
                int addressStatus = 0;//0使用中 1暂停使用 2已搬迁
                if (selectItem.equals("使用中")) {
                    addressStatus = 0;
                } else if (selectItem.equals("暂停使用")) {
                    addressStatus = 1;
                } else if (selectItem.equals("已搬迁")) {
                    addressStatus = 2;
                }
                updateAddressStatus(addressStatus, contentEdt.getText().toString());
            }

            dismissBottomDialog();
        });
        showBottomDialog(view);
    }

    /**
     * Rebuilds the options and clears the selection each time the dialog opens, so a choice from
     * an earlier opening cannot carry over. A site in use is offered paused or relocated, and so
     * on, so the current status is never offered.
     */
    private void initTagTfl(TagFlowLayout statueTfl) {
        tagTflList = new ArrayList<>();
        selectTflPosition = -1;
        if (siteAddressBean.getAddressStatus().equals("0")) {
            tagTflList.add("暂停使用");
            tagTflList.add("已搬迁");
        } else if (siteAddressBean.getAddressStatus().equals("1")) {
            tagTflList.add("使用中");
            tagTflList.add("已搬迁");
        } else if (siteAddressBean.getAddressStatus().equals("2")) {
            tagTflList.add("使用中");
            tagTflList.add("暂停使用");
        }

        tagTflAdapter = new TagAdapter<String>(tagTflList) {
            @Override
            public View getView(FlowLayout parent, int position, String listBean) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_site_statue_tag, statueTfl, false);
                tv.setText(listBean);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // Selecting a tag colours it blue and records its index; unselecting turns it gray
                // and resets the index to -1.
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                selectTflPosition = position;
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                selectTflPosition = -1;
            }
        };

        statueTfl.setAdapter(tagTflAdapter);
        // Returning false from the click listener leaves selection handling to the layout, which
        // then calls onSelected and unSelected.
        statueTfl.setOnTagClickListener((view, position, parent) -> false);
    }

    private void updateAddressStatus(int status, String des) {
        showLoading();
        // Sends the status change for the id of the record passed in. On success it reloads the
        // details through initData, so status colours and hidden actions are redrawn, and tells
        // the site list to refresh.
        ReqUtils.getService().updateAddressStatus(recordsBean.getId(), status, des).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("修改成功！");
                        initData();
                        EventBus.getDefault().post(new RefreshDataEvent("SiteManageActivity", "refreshData"));
                    } else {
                        showError(response.body().getMessage());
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

    private void initVp() {
        mAdapter = new SiteImgAdapter(this, mPreviewType, mPhotoList);
        mVp.setAdapter(mAdapter);
        mVp.setCurrentItem(mClickedPosition, false);
        // Only page selection matters here: it updates the counter, so page index 2 of 5 reads
        // "3/5".
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPage.setText(position + 1 + "/" + mPhotoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tapping an image opens the full-screen preview at the tapped index with the whole photo
        // list.
        mAdapter.setOnImageClickListener(index -> {

            PreviewMediaActivity.statAct(SiteDetailActivity.this, 1, mPhotoList, index);
        });

    }

    @Override
    public void onScroll(int scrollY, int oldScrollY) {
        // The title bar fades in over the first 335 pixels of scroll. alpha is scrollY / 5, so it
        // runs from 0 to 66 and is only applied above 10, which always gives two digits. For
        // example, scrollY 100 gives alpha 20, which is written in front of the colour as
        // "#20007AFF". Between 1 and 54 pixels nothing changes.
        if (scrollY < 335 && scrollY > 0) {
            int deltaY = scrollY;
            int alpha = deltaY / 5;
            if (alpha > 10) {
                mTitleBarRl.setBackgroundColor(Color.parseColor("#" + alpha + "007AFF"));
                mTvTitle.setTextColor(Color.parseColor("#" + alpha + "ffffff"));
            }
        } else if (scrollY >= 335) {
            // Past 335 pixels the bar and title are fully opaque; at 0 or less both are fully
            // transparent.
            mTitleBarRl.setBackgroundColor(Color.parseColor("#007AFF"));
            mTvTitle.setTextColor(Color.parseColor("#ffffff"));
        } else {
            mTitleBarRl.setBackgroundColor(Color.parseColor("#00ffffff"));
            mTvTitle.setTextColor(Color.parseColor("#00ffffff"));
        }
    }

    /**
     * 添加场所位置标记，并查询该位置的地址
     */
    private void addMarker(LatLng latLng) {
        //移除之前添加的标记
        if (mDevMarker != null) {
            mDevMarker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.installed_dev_marker_bg));
        // The icon is centred on the point. The reverse lookup asks for an address within 200
        // metres, using AMap coordinates; its result arrives in onRegeocodeSearched.
        options.anchor(0.5f, 0.5f)
                .icon(bitmapDescriptor)
                .position(latLng);
        mDevMarker = mAMap.addMarker(options);
        //逆地理编码获取地址
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude,latLng.longitude), 200,
                GeocodeSearch.AMAP);
        if (mGeocodeSearch != null) {
            mGeocodeSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * 移动可视区域
     */
    public void moveCamaraTo(LatLng latLng) {
        // Animates straight to the site at zoom level 20, keeping the default bearing and tilt.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                CameraPosition.builder().target(latLng).zoom(20).build());
        mAMap.animateCamera(cameraUpdate);
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Writes the formatted address only when the lookup succeeded and returned an address;
        // otherwise the hint keeps its previous text.
        if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            tvHintAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
    }
    //设置两个字体颜色
    private SpannableString getPersonSpannable(String str) {
        //截取需要变色的字体范围
        int first = str.lastIndexOf("等") + 1;
        // Colours the text between the last "等" and the last "人", which is the contact count; in
        // "A | 123   等12人" that is "12".
        int end = str.lastIndexOf("人");
        SpannableString styledText = new SpannableString(str);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#3b7ded")),
                first, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }
    //设置一个字体颜色
    private SpannableString getOnePersonSpannable(String str) {
        // Colours everything after the first "|" to the end, which is the phone number with its
        // leading space.
        int first = str.indexOf("|") + 1;
        int end = str.length();
        SpannableString styledText = new SpannableString(str);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#3b7ded")),
                first, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }

    @Override
    public void onLowMemory() {
        // The map view is told about low memory before the activity's own handling.
        mMapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        // The map is released and cleared before super.onDestroy. The fields are set to null
        // afterwards, and the null check keeps this from running twice.
        if (null != mMapView) {
            mMapView.onDestroy();
            mAMap.removecache();
            mAMap.clear();
            mMapView = null;
            mAMap = null;
            if (mDevMarker != null) {
                mDevMarker.destroy();
            }
            mGeocodeSearch = null;
        }
        super.onDestroy();
    }

}
