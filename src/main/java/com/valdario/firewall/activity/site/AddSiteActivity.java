/*
 * Collects the details of one site, either new or prefilled from an existing SiteAddressBean, and
 * hands them in a Bundle to AddSitePreviewActivity when "next" is tapped. initView reads the
 * Intent extras: indexType picks which form sections are hidden, and a non-null siteAddressBean
 * switches to edit mode and fills every field. initView also sets up the map, the reverse
 * geocoder, the location helper and the photo and tag lists. initData starts four independent
 * requests whose results fill mProvinceBeans, mSiteList, tagTflList and siteTypeList, and the
 * bottom-sheet pickers later read from those fields. Placing a map marker starts a reverse-geocode
 * that writes the address hint. Photos from the camera screen or the picture selector are inserted
 * in front of a null placeholder that stays at the end of mSelectImageList.
 */
package com.valdario.firewall.activity.site;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.activity.scan.EditDevAddressActivity;
import com.valdario.firewall.adapter.BaseTreeRecyclerViewAdapter;
import com.valdario.firewall.adapter.DevInstallSelectSiteAdapter;
import com.valdario.firewall.adapter.SiteTagAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.DutyAreaListBean;
import com.valdario.firewall.bean.PlaceLabelBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.bean.site.ProvinceBean;
import com.valdario.firewall.bean.site.SiteClassificationBean;
import com.valdario.firewall.dialog.PermissionsDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.map.GaoDeHelper;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout and the default title come from this annotation. initView replaces the title for
 * indexType 0 to 3, adding a new-or-edit prefix in front of the site kind.
 */
@YJViewInject(contentViewId = R.layout.activity_add_site, title = "新建场所")
public class AddSiteActivity extends ToolbarAppBaseActivity implements GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener, CommonMediaAdapter.OnClickListener {

    @BindView(R.id.edt_name)//场所名称
    EditText edtName;
    @BindView(R.id.edt_business)//工商登记号
    EditText edtBusiness;
    @BindView(R.id.edt_coding)//场所编码
    EditText edtCoding;
    @BindView(R.id.tv_type)//场所类型
    TextView tvType;
    @BindView(R.id.tv_administrative)//行政区划
    TextView tvAdministrative;
    @BindView(R.id.tv_area)//所属区域
    TextView tvArea;
    @BindView(R.id.rv_son)
    RecyclerView mRv;//图片列表
    @BindView(R.id.tv_tag)//场所标签
    TextView tvTag;
    @BindView(R.id.edt_address)//详细地址
    EditText edtAddress;
    @BindView(R.id.edt_pwd)//社会编码
    EditText edtPwd;
    @BindView(R.id.rv_tag)//标签列表
    RecyclerView rvTag;
    @BindView(R.id.btn_rg)//重点单位
    RadioGroup btnRg;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_duty)
    LinearLayout llDuty;
    @BindView(R.id.ll_manager)
    LinearLayout llManager;
    @BindView(R.id.ll_add_duty)
    LinearLayout llAddDuty;
    @BindView(R.id.tv_add_duty)
    TextView tvAddDuty;
    @BindView(R.id.ll_add_manager)
    LinearLayout llAddManager;
    @BindView(R.id.tv_add_manager)
    TextView tvAddManager;
    /**
     * This section is made visible when the GPS provider is off. Tapping tv_location opens the
     * system location settings, and the result for request code 101 hides the section again once
     * GPS is on.
     */
    @BindView(R.id.ll_location)//开启位置
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Receives the formatted address from onRegeocodeSearched. It is hidden together with
     * tvEnterMapAdjust while GPS is off.
     */
    @BindView(R.id.tv_hint_address)
    TextView tvHintAddress;
    @BindView(R.id.tv_enter_map_adjust)
    TextView tvEnterMapAdjust;
    @BindView(R.id.edt_grid_num)//网格id
    EditText edtGridNum;
    @BindView(R.id.ll_grid_num)
    LinearLayout llGridNum;
    /**
     * Visible only in edit mode, where tvId shows the existing site's identify value.
     */
    @BindView(R.id.ll_id)
    LinearLayout llId;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.ll_business)//工商登记号显示隐藏
    LinearLayout llBusiness;
    @BindView(R.id.ll_architecture)//单元数显示隐藏
    LinearLayout llArchitecture;
    @BindView(R.id.ib_add_unit)//添加单元
    ImageButton ibAddUnit;
    @BindView(R.id.ib_subtract_unit)//减少单元
    ImageButton ibSubtractUnit;
    @BindView(R.id.edt_unit_num)//单元数
    EditText edtUnitNum;
    @BindView(R.id.ib_add_top)
    ImageButton ibAddTop;
    @BindView(R.id.ib_subtract_top)
    ImageButton ibSubtractTop;
    @BindView(R.id.edt_top_num)
    EditText edtTopNum;//地上层数
    @BindView(R.id.ib_add_below)
    ImageButton ibAddBelow;
    @BindView(R.id.ib_subtract_below)//地下层数
    ImageButton ibSubtractBelow;
    @BindView(R.id.edt_below_num)
    EditText edtBelowNum;//地下层数
    /**
     * Hidden for indexType 1, 2 and 3, so only the unit form (indexType 0) shows this hint.
     */
    @BindView(R.id.tv_red_duty)
    TextView tvRedDuty;//负责人红色提示


    /**
     * Set from siteAddressBean in edit mode or by the type picker's confirm button. A confirm with
     * nothing selected sets it to "". It is forwarded as "typeId".
     */
    private String mSelectTypeId;
    /**
     * Set by an item click in selectArea or from siteAddressBean in edit mode. Until then it is
     * null and is forwarded as such under "areaId".
     */
    private String mSelectAreaId;
    /**
     * Created in initRvTag, which must run before the edit-mode prefill adds records to it.
     * selectTag replaces it with a new list on a non-empty confirm and clears it on an empty one.
     */
    private List<PlaceLabelBean.Record> mSelectTagList;
    private CommonMediaAdapter mAdapter;
    /**
     * Image paths with a null entry kept last. Real paths are always inserted at index 0, and
     * onPreClick drops the last entry before previewing. The whole list, placeholder included, is
     * forwarded as "images".
     */
    private ArrayList<String> mSelectImageList;
    /**
     * The adapter's own maximum is set to this value minus one. Camera and gallery limits are this
     * value minus the list size, and the list size counts the placeholder. Example: with 3 photos
     * the list size is 4, so 9 - 4 = 5 more may be picked.
     */
    private int maxSelectNum = 9;
    private SiteTagAdapter siteTagAdapter;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Driven only by the radio group listener in initEvent. Stays false until rb_yes is checked.
     */
    private boolean isEmphasis = false;
    private GaoDeHelper mGaoDeHelper;
    /**
     * Site position. It comes from the first non-zero location fix for a new site, from
     * siteAddressBean in edit mode, or from the map-adjust result. While it is null, the
     * map-adjust link refuses to open and "siteLatLng" is forwarded as null.
     */
    private LatLng mSiteLatLng;
    /**
     * Request code for EditDevAddressActivity. The other codes handled in onActivityResult are 101
     * (location settings), 909 (CameraActivity) and PictureConfig.CHOOSE_REQUEST (gallery).
     */
    private static final int REQUEST_ADJUST_LOCATION = 400;
    private AMap mAMap;
    TextureMapView mMapView;
    /**
     * At most one marker is on the map, because addMarker removes the previous one before adding
     * the next.
     */
    private Marker mDevMarker;
    /**
     * The three counts mirror edtUnitNum, edtTopNum and edtBelowNum. The step buttons and
     * textWatcher keep units and underground floors in 0..10 and above-ground floors in 0..40.
     */
    private int unitNum = 0;
    private int topNum = 0;
    private int belowNum = 0;
    /**
     * Comes from getBooleanExtra with a default of false, so it is non-null when unboxed for the
     * bundle.
     */
    private Boolean isRelevancy;

    private SiteAddressBean siteAddressBean;

    /**
     * Selects one of the four form variants (0 to 3) that initView handles. The value is forwarded
     * unchanged as "indexType".
     */
    private int indexType;
    /**
     * Id of the administrative node confirmed in showSelectArea, or the saved area id in edit
     * mode. It becomes "" when the picker is confirmed with nothing selected.
     */
    private String administrativeCode;

    /**
     * Counts the granted results of one requestEach call. It is reset on every tap, and the camera
     * or gallery opens only when it reaches 3.
     */
    private int permissionCounts;
    /**
     * These two fields only hold the most recently created row. Submission reads rows back from
     * the children of llDuty and llManager instead.
     */
    private DutyLayout managerLayout;
    private DutyLayout dutyLayout;
    /**
     * Filled only in edit mode by splitting the saved contacts on type: type 1 goes to duty, every
     * other type goes to manager.
     */
    private List<SiteAddressBean.AddressLinkmenVoListBean> dutyList = new ArrayList<>();
    private List<SiteAddressBean.AddressLinkmenVoListBean> managerList = new ArrayList<>();
    /**
     * Root site types come from getSiteClass("0", null, 0). Every non-empty child response also
     * reassigns this field to that child batch. The type picker keeps its own adapter, built from
     * this list on its first open.
     */
    private List<Node> siteTypeList;
    /**
     * Root administrative divisions. The list holds either the single project province or the list
     * returned by getPartProvince, which replaces the list object and may set it to null.
     */
    private List<ProvinceBean> mProvinceBeans = new ArrayList<>();
    /**
     * Rebuilt on every opening of showSelectArea, reusing the previous adapter's nodes.
     * treeSiteAdapter is created only once.
     */
    private BaseTreeRecyclerViewAdapter treeAdapter;
    private BaseTreeRecyclerViewAdapter treeSiteAdapter;

    /**
     * One watcher is shared by the three count fields. Because it cannot tell which field changed,
     * it re-parses all three, and the fields are expected to hold digits only.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String unitT = edtUnitNum.getText().toString().trim();
            String topT = edtTopNum.getText().toString().trim();
            String belowT = edtBelowNum.getText().toString().trim();
            // An empty field leaves its count at the previous value. A value above the limit is
            // clamped. Example: typing 15 units sets unitNum to 10, writes "10" and shows a toast.
            // Writing "10" fires the watcher again, and that second pass sees 10, which is within
            // range, so it does not loop.
            if (!unitT.isEmpty()) {
                unitNum = Integer.parseInt(unitT);
                if (unitNum > 10) {
                    unitNum=10;
                    edtUnitNum.setText("10");
                    showInfo("单元数不能大于10");
                }
            }

            if (!topT.isEmpty()) {
                topNum = Integer.parseInt(topT);
                if (topNum > 40) {
                    topNum=40;
                    edtTopNum.setText("40");
                    showInfo("地上层数数不能大于40");
                }
            }

            if (!belowT.isEmpty()) {
                belowNum = Integer.parseInt(belowT);
                if (belowNum > 10) {
                    belowNum=10;
                    edtBelowNum.setText("10");
                    showInfo("地下层数数不能大于10");
                }
            }
        }
    };

    @Override
    protected void initView() {
        // Adjust-pan keeps the window size and shifts content so the focused field stays above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        indexType = getIntent().getIntExtra("indexType", 0);
        isRelevancy = getIntent().getBooleanExtra("isRelevancy", false);
        siteAddressBean = (SiteAddressBean) getIntent().getSerializableExtra("siteAddressBean");
        YJUtils.setEditTextInhibitInputSpeChat(edtBusiness);
        YJUtils.setEditTextInhibitInputSpeChat(edtCoding);
        YJUtils.setEditTextInhibitInputSpeChat(edtGridNum);


        // Each known indexType hides the sections that do not apply to it. Any other value keeps
        // the annotation title and leaves every section visible.
        if (indexType == 0) {
            setToolBarTitle((siteAddressBean == null ? "新建" : "编辑") + "【单位】场所");
            llGridNum.setVisibility(View.GONE);
            llArchitecture.setVisibility(View.GONE);
        } else if (indexType == 1) {
            setToolBarTitle((siteAddressBean == null ? "新建" : "编辑") + "【楼栋】场所");
            llBusiness.setVisibility(View.GONE);
            tvRedDuty.setVisibility(View.GONE);
            llAddManager.setVisibility(View.GONE);
            tvRedDuty.setVisibility(View.GONE);
        } else if (indexType == 2) {
            setToolBarTitle((siteAddressBean == null ? "新建" : "编辑") + "【三小/九小】场所");
            llArchitecture.setVisibility(View.GONE);
            llAddManager.setVisibility(View.GONE);
            tvRedDuty.setVisibility(View.GONE);
        } else if (indexType == 3) {
            setToolBarTitle((siteAddressBean == null ? "新建" : "编辑") + "【设施】场所");
            llArchitecture.setVisibility(View.GONE);
            llAddManager.setVisibility(View.GONE);
            tvRedDuty.setVisibility(View.GONE);
        }

        //定位
        initMapView();//地图加载

        // If the constructor throws, the exception is swallowed and mGeocodeSearch stays null.
        // addMarker then only draws the marker and skips the address lookup.
        try {
            mGeocodeSearch = new GeocodeSearch(this);
        } catch (Exception e) {

        }
        if (mGeocodeSearch != null) {
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        }
        // The activity is the location listener. onLocationChanged stops the helper after the
        // first non-zero fix.
        mGaoDeHelper = GaoDeHelper.Builder.with(this)
                .setLocListener(this)
                .build();
        mGaoDeHelper.startLocation();

        initRvPic();//初始化图片列表

        initRvTag();//初始化标签列表

        // A new site starts with one empty duty row and one empty manager row, neither with a
        // delete button.
        if (siteAddressBean == null) {
            addDuty(false);
            addManager(false);
        }

        // Checked once here. After returning from the location settings (request 101), the prompt
        // is hidden again if GPS has been turned on.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGPSOpen) {
            llLocation.setVisibility(View.VISIBLE);
            tvHintAddress.setVisibility(View.GONE);
            tvEnterMapAdjust.setVisibility(View.GONE);
        }

        if (siteAddressBean != null) {
            llId.setVisibility(View.VISIBLE);
            tvId.setText(siteAddressBean.getIdentify());
            // addMarker also starts a reverse-geocode, so the hint shows the address of the saved
            // position rather than the device's own.
            addMarker(new LatLng(siteAddressBean.getLat(), siteAddressBean.getLon()));
            moveCamaraTo(new LatLng(siteAddressBean.getLat(), siteAddressBean.getLon()));
            edtName.setText(siteAddressBean.getAddressName());
            edtBusiness.setText(siteAddressBean.getBusinessNumber());
            edtCoding.setText(siteAddressBean.getAddressNumber());
            tvType.setText(siteAddressBean.getAreaTypeName());
            mSelectTypeId = siteAddressBean.getAreaTypeId();
            edtGridNum.setText(siteAddressBean.getGriddingNumber());

            // Saved labels are converted to PlaceLabelBean.Record and shown as chips. The text
            // placeholder is hidden only when at least one label exists.
            if (siteAddressBean.getAreaLabels().size() > 0) {//场所标签
                for (int i = 0; i < siteAddressBean.getAreaLabels().size(); i++) {
                    PlaceLabelBean.Record record = new PlaceLabelBean.Record(siteAddressBean.getAreaLabels().get(i).getId(), siteAddressBean.getAreaLabels().get(i).getLabelName());
                    mSelectTagList.add(record);
                }
                tvTag.setVisibility(View.GONE);
                rvTag.setVisibility(View.VISIBLE);
                siteTagAdapter.setNewData(mSelectTagList);
            }

            edtPwd.setText(siteAddressBean.getBuzzCode());//社会编码
            tvAdministrative.setText(siteAddressBean.getAreaName());//行政区划
            administrativeCode = siteAddressBean.getAreaId();
            tvArea.setText(siteAddressBean.getCompanyAreaName());//所属区域
            mSelectAreaId = siteAddressBean.getCompanyAreaId();
            edtAddress.setText(siteAddressBean.getAddressDetailed());//详细地址
            // The images field is a comma-separated string. Each path is inserted at index 0, so
            // the order is reversed ahead of the placeholder. Example: "a,b" becomes [b, a, null].
            if (!siteAddressBean.getImages().isEmpty()) {
                String images[] = siteAddressBean.getImages().split(",");
                for (String image : images) {
                    mSelectImageList.add(0, image);
                }
                mAdapter.notifyDataSetChanged();
            }

            if (siteAddressBean.getAddressLinkmenVoList().size() > 0) {
                int dutyCount = 0;
                int managerCount = 0;
                for (int i = 0; i < siteAddressBean.getAddressLinkmenVoList().size(); i++) {//区分 负责人和管理人员
                    if (siteAddressBean.getAddressLinkmenVoList().get(i).getType() == 1) {
                        dutyCount++;
                        dutyList.add(siteAddressBean.getAddressLinkmenVoList().get(i));
                    } else {
                        managerCount++;
                        managerList.add(siteAddressBean.getAddressLinkmenVoList().get(i));
                    }
                }

                // The first row of each kind gets no delete button (i != 0), so at least one row
                // of each stays. With no saved contacts of a kind, one empty row is added instead.
                if (dutyCount > 0) {
                    for (int i = 0; i < dutyCount; i++) {
                        addDuty(i != 0, dutyList.get(i).getLinkmenName(), dutyList.get(i).getPhone());//向线性布局中添加负责人
                    }
                } else {
                    addDuty(false);
                }

                if (managerCount > 0) {
                    for (int i = 0; i < managerCount; i++) {
                        addManager(i != 0, managerList.get(i).getLinkmenName(), managerList.get(i).getPhone());//向线性布局中添加管理人员
                    }
                } else {
                    addManager(false);
                }

            } else {
                addDuty(false);
                addManager(false);
            }


            mSiteLatLng = new LatLng(siteAddressBean.getLat(), siteAddressBean.getLon());
            // The saved counts are strings parsed with Integer.parseInt, then echoed into the edit
            // texts.
            unitNum = Integer.parseInt(siteAddressBean.getUnitCount());
            topNum = Integer.parseInt(siteAddressBean.getOvergroundCount());
            belowNum = Integer.parseInt(siteAddressBean.getUndergroundCount());
            edtUnitNum.setText(siteAddressBean.getUnitCount());
            edtTopNum.setText(siteAddressBean.getOvergroundCount());
            edtBelowNum.setText(siteAddressBean.getUndergroundCount());

        }

    }

    /**
     * The four requests run in parallel and their callbacks can arrive in any order. Each one
     * writes a different field used by a picker, so a picker opened before its response arrives
     * sees no data.
     */
    @Override
    protected void initData() {
        getProjectAddress();
        getSiteData();
        getLabelList();
        getSiteClass("0", null, 0);

    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        // TextureMapView needs the activity lifecycle forwarded to it: onCreate here, and
        // onResume, onPause, onLowMemory and onDestroy further down.
        mMapView = (TextureMapView) findViewById(R.id.map_view);
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
        //设置语言
        mAMap.setMapLanguage("zh_cn");
        //地图类型
        mAMap.setMapType(1);
        //设置logo显示位置
        mAMap.getUiSettings().setLogoPosition(0);
        //设置缩放控件隐藏
        mAMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 初始化照片列表
     */
    private void initRvPic() {
        // The photo grid has four columns.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4,
                LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(gridLayoutManager);
        mAdapter = new CommonMediaAdapter(this);
        mSelectImageList = new ArrayList<>();
        // The null entry is the add tile. Every later insertion goes before it, so it keeps the
        // last index.
        mSelectImageList.add(null);

        mAdapter.setData(mSelectImageList);
        // 9 - 1 = 8, the same budget that excludes the placeholder slot.
        mAdapter.setSelectMax(maxSelectNum - 1);
        mAdapter.setAddPicIconType(2);
        mAdapter.setOnClickListener(this);
        mRv.setAdapter(mAdapter);
    }

    /**
     * 初始化标签列表
     */
    private void initRvTag() {
        mSelectTagList = new ArrayList<>();
        rvTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter holds the initial list object. Later selections hand it the new list through
        // setNewData.
        siteTagAdapter = new SiteTagAdapter(R.layout.item_site_tag, mSelectTagList);
        rvTag.setAdapter(siteTagAdapter);
    }

    /**
     * 动态添加负责人布局
     */
    private void addDuty(Boolean bol) {
        // The bol flag only decides whether the row shows a delete button. The delete listener
        // removes exactly the row it belongs to from llDuty.
        dutyLayout = new DutyLayout(this);
        if (bol) {
            dutyLayout.showDel();//显示布局的删除按钮
        }
        dutyLayout.setOnDelListener(layout -> llDuty.removeView(layout));
        llDuty.addView(dutyLayout);
    }

    /**
     * Same as addDuty(Boolean), but prefills the row's name and phone. Used when rebuilding saved
     * contacts.
     */
    private void addDuty(Boolean bol, String name, String mobile) {
        dutyLayout = new DutyLayout(this);
        dutyLayout.setEdtName(name);
        dutyLayout.setEdtPhone(mobile);
        if (bol) {
            dutyLayout.showDel();//显示布局的删除按钮
        }
        dutyLayout.setOnDelListener(layout -> llDuty.removeView(layout));
        llDuty.addView(dutyLayout);
    }

    /**
     * 动态添加管理人员布局
     */
    private void addManager(Boolean bol) {
        // Manager rows mirror duty rows but live in llManager.
        managerLayout = new DutyLayout(this);
        if (bol) {
            managerLayout.showDel();//显示布局的删除按钮
        }
        managerLayout.setOnDelListener(layout -> llManager.removeView(layout));
        llManager.addView(managerLayout);
    }

    private void addManager(Boolean bol, String name, String mobile) {
        managerLayout = new DutyLayout(this);
        managerLayout.setEdtName(name);
        managerLayout.setEdtPhone(mobile);
        if (bol) {
            managerLayout.showDel();//显示布局的删除按钮
        }
        managerLayout.setOnDelListener(layout -> llManager.removeView(layout));
        llManager.addView(managerLayout);
    }

    /**
     * 标点添加
     */
    private void addMarker(LatLng latLng) {

        // Drops the old marker so that only the latest position is shown.
        if (mDevMarker != null) {
            mDevMarker.remove();
        }

        MarkerOptions markerOptions = new MarkerOptions();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource
                (getResources(), R.drawable.installed_dev_marker_bg));
        // A 0.5/0.5 anchor centres the icon on the coordinate.
        markerOptions.anchor(0.5f, 0.5f)
                .icon(bitmapDescriptor)
                .position(latLng);
        mDevMarker = mAMap.addMarker(markerOptions);

        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Asks for the address within a 200 radius of the point, in the AMap coordinate system.
        // The answer arrives asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        if (mGeocodeSearch != null) {
            mGeocodeSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * Decides the root list for the administrative picker. A result with a non-empty key becomes
     * the single root. A null result or an empty key falls back to getPartProvince with a fixed
     * key, which then also ends the loading state.
     */
    private void getProjectAddress() {
        showLoading();
        ReqUtils.getService()
                .getProjectAddress()
                .enqueue(new Callback<EntityObject<ProvinceBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                ProvinceBean provinceBean = response.body().getResult();
                                if (provinceBean != null) {
                                    if (!provinceBean.getKey().equals("")) {//请求到具体区域
                                        showLoadSuccess();
                                        mProvinceBeans.add(provinceBean);
                                    } else {
                                        getPartProvince("100000000000");
                                    }
                                } else {
                                    getPartProvince("100000000000");
                                }
                            } else {
                                showLoadSuccess();
                                showError(response.body().getMessage());
                            }

                        } catch (Exception e) {
                            showLoadSuccess();
                            showException();
                        }

                    }

                    @Override
                    public void onFailure(Call<EntityObject<ProvinceBean>> call, Throwable t) {
                        showLoadSuccess();
                        showError(t.getMessage());
                    }
                });
    }

    /**
     * 获取省行政区划
     */
    private void getPartProvince(String key) {
        // On success the whole mProvinceBeans list is replaced by the result. Other codes and
        // parsing exceptions leave the previous list unchanged, with no message.
        ReqUtils.getService()
                .getAddressList(key)
                .enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                        try {
                            showLoadSuccess();
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                mProvinceBeans = response.body().getResult();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                        showLoadSuccess();
                        showError(t.getMessage());
                    }
                });
    }

    /**
     * 获取省数据
     */
    private void getProvince(String key, BaseTreeRecyclerViewAdapter mTreeAdapter, int position) {
        // Loads the children of a clicked administrative node. Each returned bean becomes a Node
        // flagged as expandable when it has children, and the nodes are inserted into the tree at
        // the clicked position. Failures show the error text, and parsing exceptions are ignored.
        ReqUtils.getService()
                .getAddressList(key)
                .enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                List<ProvinceBean> provinceBeanList = response.body().getResult();

                                List<Node> nodeList = new ArrayList<>();
                                Node node;
                                if (mTreeAdapter != null) {
                                    for (int i = 0; i < provinceBeanList.size(); i++) {
                                        node = new Node<>(provinceBeanList.get(i).getKey(), provinceBeanList.get(i).getParentId(), provinceBeanList.get(i).getTitle(), provinceBeanList.get(i).getChildren().size() > 0, provinceBeanList.get(i).getLevel());
                                        nodeList.add(node);
                                    }
                                    mTreeAdapter.addData(position, nodeList);
                                }

                            }

                        } catch (Exception e) {

                        }


                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                        showError(t.getMessage());
                    }
                });
    }

    /**
     * 请求数据
     */
    private void getSiteData() {
        // Requests the list of areas for the selectArea picker with type "device". Results are
        // appended to mSiteList rather than replacing it.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "device");//指定获取接口类型

        ReqUtils.getService()
                .getDutyArea(map)
                .enqueue(new Callback<EntityObject<List<DutyAreaListBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<DutyAreaListBean>>> call, Response<EntityObject<List<DutyAreaListBean>>> response) {

                        try {
                            EntityObject<List<DutyAreaListBean>> resultBean = response.body();
                            if (CodeUtils.isSuccess(resultBean.getCode())) {
                                //成功
                                List<DutyAreaListBean> dutyAreaListBean = resultBean.getResult();//责任区信息
                                mSiteList.addAll(dutyAreaListBean);
                            }
                        } catch (Exception e) {

                        }


                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<DutyAreaListBean>>> call, Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * 查询标签列表
     */
    private void getLabelList() {

        Map<String, Object> map = new HashMap<>();

        // Only the first page of up to 100 labels is requested, so the tag picker offers at most
        // that many.
        map.put("projectId", ShareUtils.getString("projectId"));
        map.put("pageNo", "1");
        map.put("pageSize", "100");

        ReqUtils.getService()
                .getLabelList(map)
                .enqueue(new Callback<EntityObject<PlaceLabelBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<PlaceLabelBean>> call, Response<EntityObject<PlaceLabelBean>> response) {

                        try {
                            EntityObject<PlaceLabelBean> resultBean = response.body();

                            if (CodeUtils.isSuccess(resultBean.getCode())) {
                                //成功
                                List<PlaceLabelBean.Record> siteTagList = resultBean.getResult().getRecords();
                                if (siteTagList != null) {
                                    // tagTflList stays null until a successful response with a
                                    // non-null records list arrives. A network failure is ignored
                                    // silently.
                                    tagTflList = new ArrayList<>();
                                    tagTflList.addAll(siteTagList);

                                }

                            } else {
                                showError(resultBean.getMessage());
                            }

                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFailure(Call<EntityObject<PlaceLabelBean>> call, Throwable t) {

                    }
                });
    }

    /**
     * The tag picker's adapter and its data. Both are rebuilt or filled elsewhere: the adapter in
     * initTagTfl and the list in getLabelList.
     */
    private TagAdapter<PlaceLabelBean.Record> tagTflAdapter;
    private List<PlaceLabelBean.Record> tagTflList;

    /**
     * 获取场所类型
     */
    private void getSiteClass(String parentId, BaseTreeRecyclerViewAdapter mTreeAdapter, int position) {
        // Serves both the root load (parentId "0", no adapter) and lazy child loads from the type
        // picker. Every returned item becomes an expandable Node. When an adapter is given, the
        // nodes are inserted after the clicked position.
        showLoading();
        ReqUtils.getService()
                .getAreaTypeList(ShareUtils.getString("projectId"), parentId)
                .enqueue(new Callback<EntityObject<List<SiteClassificationBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<SiteClassificationBean>>> call, Response<EntityObject<List<SiteClassificationBean>>> response) {
                        showLoadSuccess();
                        // A null body is checked before use, so only network failures and a null
                        // body show the exception message.
                        if (response.body() == null) {
                            showException();
                            return;
                        }
                        if (CodeUtils.isSuccess(response.body().getCode())) {

                            List<SiteClassificationBean> dataBeans = response.body().getResult();
                            if (dataBeans != null && dataBeans.size() > 0) {
                                siteTypeList = new ArrayList<>();
                                Node node = null;
                                for (int i = 0; i < response.body().getResult().size(); i++) {
                                    SiteClassificationBean bean = response.body().getResult().get(i);
                                    node = new Node<>(bean.getId(), bean.getParentId(), bean.getName(), true, bean.getSubsetCount() == 0 ? 5 : 1);
                                    siteTypeList.add(node);
                                }

                                if (mTreeAdapter != null) {
                                    mTreeAdapter.addData(position, siteTypeList);
                                }

                            }
                        } else {
                            showError(response.body().getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<SiteClassificationBean>>> call, Throwable t) {
                        showLoadSuccess();
                        showException();
                    }
                });
    }

    /**
     * 地图镜头切换到对应位置
     *
     * @param latLng 坐标
     */
    public void moveCamaraTo(LatLng latLng) {
        // Animates to the point at zoom level 20.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.builder()
                .target(latLng)
                .zoom(20)
                .build());
        mAMap.animateCamera(mCameraUpdate);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and asks for confirmation first. Only the dialog's confirm button
        // closes the screen, and the entered data is not kept.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            initCancelSureRxdialog(1);
            mRxDialogSureCancel.setTitle("提示");
            mRxDialogSureCancel.setContent("退出后将不会保存当前录入的信息");
            mRxDialogSureCancel.setContentColor("#666666");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setSure("确认");
            mRxDialogSureCancel.setSureColor("#3B7CED");
            mRxDialogSureCancel.setCancelColor("#323233");
            mRxDialogSureCancel.setSureListener(view -> closeActivity());
            mRxDialogSureCancel.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void initEvent() {
        // One watcher instance serves all three count fields.
        edtUnitNum.addTextChangedListener(textWatcher);
        edtTopNum.addTextChangedListener(textWatcher);
        edtBelowNum.addTextChangedListener(textWatcher);

        // The toolbar's back arrow shows the same discard confirmation as the hardware back key.
        mToolBar.setNavigationOnClickListener(v -> {
            initCancelSureRxdialog(1);
            mRxDialogSureCancel.setTitle("提示");
            mRxDialogSureCancel.setContent("退出后将不会保存当前录入的信息");
            mRxDialogSureCancel.setContentColor("#666666");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setSure("确认");
            mRxDialogSureCancel.setSureColor("#3B7CED");
            mRxDialogSureCancel.setCancelColor("#323233");
            mRxDialogSureCancel.setSureListener(confirmView -> closeActivity());
            mRxDialogSureCancel.show();
        });

        // Only the two radio ids change isEmphasis. No initial check is made here, so the default
        // false stands.
        btnRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_yes:
                    isEmphasis = true;
                    break;
                case R.id.rb_no:
                    isEmphasis = false;
                    break;
            }

        });

        // Tapping any chip in the selected-tag row reopens the tag picker.
        siteTagAdapter.setOnItemClickListener((adapter, view, position) -> selectTag());
    }

    @OnClick({R.id.ib_add_below, R.id.ib_add_top, R.id.ib_add_unit, R.id.ib_subtract_below, R.id.ib_subtract_top, R.id.ib_subtract_unit
            , R.id.tv_add_duty, R.id.tv_add_manager, R.id.tv_administrative, R.id.tv_area, R.id.tv_enter_map_adjust, R.id.tv_location, R.id.tv_next, R.id.tv_tag, R.id.tv_type})
    public void onViewClicked(View view) {
        // Always true, so rows added from this handler always get a delete button.
        Boolean bol = true;
        switch (view.getId()) {
            case R.id.tv_type://选择场所类型
                // Type data comes only from getSiteClass, so this toast appears while that
                // response has not arrived or was empty.
                if (siteTypeList == null || siteTypeList.size() == 0) {
                    showInfo("暂无场所类型");
                    return;
                }
                selectSiteType();
                break;
            case R.id.tv_administrative://选择行政区划
                // The list is null only after getPartProvince stored a null result. An empty list
                // passes this check and opens an empty tree.
                if (mProvinceBeans == null) {
                    showInfo("没有区域数据！");
                    return;
                }
                showSelectArea();
                break;
            case R.id.tv_area://责任区

                selectArea();
                break;
            case R.id.tv_tag://选择场所标签

                selectTag();
                break;
            case R.id.tv_add_duty://添加场所负责人
                // A new row can be added only after the last one yields data. Rows whose getData()
                // is empty or the text "false" block the addition. With no rows at all, the first
                // row is added without a check.
                if (llDuty.getChildCount() > 0) {//添加之前 检查上个添加的信息是否填写完整

                    DutyLayout dutyLayout = (DutyLayout) llDuty.getChildAt(llDuty.getChildCount() - 1);

                    if (dutyLayout.getData().isEmpty() || dutyLayout.getData().equals("false")) {
                        showInfo("请先检查填写信息后再次添加！");
                        return;
                    }
                }
                addDuty(bol);
                break;
            case R.id.tv_add_manager://添加管理人员
                if (llManager.getChildCount() > 0) {
                    //添加之前 检查上个添加的信息是否填写完整
                    DutyLayout dutyLayout = (DutyLayout) llManager.getChildAt(llManager.getChildCount() - 1);
                    if (dutyLayout.getData().isEmpty() || dutyLayout.getData().equals("false")) {
                        showInfo("请先检查填写信息后再次添加！");
                        return;
                    }
                }
                addManager(bol);
                break;
            case R.id.tv_location://开启位置服务
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Uses request 101 so that onActivityResult re-checks the GPS provider when the
                // user returns.
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_enter_map_adjust://跳转到地图微调
                Bundle bundle = new Bundle();
                if (mSiteLatLng == null) {
                    showInfo("未打开定位服务或App定位权限未开启");
                    return;
                }
                bundle.putDouble("lat", mSiteLatLng.latitude);
                bundle.putDouble("lon", mSiteLatLng.longitude);
                // The adjusted coordinate comes back under REQUEST_ADJUST_LOCATION.
                skipActivityForResult(EditDevAddressActivity.class, bundle, REQUEST_ADJUST_LOCATION);
                break;
            case R.id.tv_next://下一步
                String name = edtName.getText().toString();//场所名称
                String business = edtBusiness.getText().toString();//工商登记号
                String coding = edtCoding.getText().toString();//场所编码
                String type = tvType.getText().toString();//场所类型
                String administrative = tvAdministrative.getText().toString();//行政区划
                String area = tvArea.getText().toString();//所属区域
                String address = edtAddress.getText().toString();//详细地址
                String pwd = edtPwd.getText().toString();//社会编码
                String gridNum = edtGridNum.getText().toString();//网格编号
                // Only name, type, division, area and address are required, checked in this order.
                // The first empty one shows its toast and stops the step. Business number, coding,
                // social code and grid number may be empty.
                if (name.isEmpty()) {
                    showInfo("请输入场所名称");
                    return;
                }
                if (type.isEmpty()) {
                    showInfo("请选择场所类型");
                    return;
                }
                if (administrative.isEmpty()) {
                    showInfo("请选择行政区划");
                    return;
                }
                if (area.isEmpty()) {
                    showInfo("请选择区域");
                    return;
                }
                if (address.isEmpty()) {
                    showInfo("请输入详细地址");
                    return;
                }

                //场所负责人/重点部位责任人
                ArrayList<String> dutyName = new ArrayList<>();//负责人
                // A row reporting "false" stops the whole step without a toast from this method.
                // Empty rows are skipped, so blank rows do not block submission.
                for (int i = 0; i < llDuty.getChildCount(); i++) {

                    DutyLayout dutyLayout = (DutyLayout) llDuty.getChildAt(i);
                    if (dutyLayout.getData().equals("false")) {
                        return;
                    }
                    if (!dutyLayout.getData().isEmpty()) {
                        dutyName.add(dutyLayout.getData());
                    }

                }
                //管理人员
                ArrayList<String> managerName = new ArrayList<>();//管理人员
                for (int i = 0; i < llManager.getChildCount(); i++) {
                    DutyLayout dutyLayout = (DutyLayout) llManager.getChildAt(i);
                    if (dutyLayout.getData().equals("false")) {
                        return;
                    }
                    if (!dutyLayout.getData().isEmpty()) {
                        managerName.add(dutyLayout.getData());
                    }
                }

                // All values go to AddSitePreviewActivity in one bundle. siteAddressBean is passed
                // too, so the next screen receives null for a new site.
                Bundle b = new Bundle();
                //基础信息
                b.putString("name", name);//场所名称
                b.putString("business", business);//工商登记号
                b.putString("coding", coding);//场所编码
                b.putBoolean("isEmphasis", isEmphasis);//重点单位
                b.putString("type", type);//场所类型
                b.putString("typeId", mSelectTypeId);//场所类型id
                b.putString("administrative", administrative);//行政区划
                b.putString("administrativeCode", administrativeCode);//行政区划 相应code
                b.putString("area", area);//区域
                b.putString("areaId", mSelectAreaId);//区域相应id
                b.putString("address", address);//详细地址
                b.putString("pwd", pwd);//社会编码
                b.putString("gridNum", gridNum);//网格编号
                b.putParcelable("siteLatLng", mSiteLatLng);//经纬度

                //添加场所的照片
                b.putStringArrayList("images", mSelectImageList);

                b.putSerializable("selectTagList", (Serializable) mSelectTagList);//场所标签
                b.putStringArrayList("duty", dutyName);//场所负责人 重点位置责任人
                b.putStringArrayList("manager", managerName);//管理人员

                b.putInt("indexType", indexType);
                b.putInt("unitNum", unitNum);//单元数目
                b.putInt("topNum", topNum);//上层数目
                b.putInt("belowNum", belowNum);//下层数目
                b.putBoolean("isRelevancy", isRelevancy);
                b.putSerializable("siteAddressBean", siteAddressBean);
                skipActivity(AddSitePreviewActivity.class, b);
                break;

            // The step buttons change the count by one inside its range and rewrite the field.
            // Rewriting the field runs textWatcher, which then parses the same value.
            case R.id.ib_add_unit://添加单元数
                if (unitNum < 10) {
                    unitNum = unitNum + 1;
                    edtUnitNum.setText(unitNum + "");
                } else {
                    showInfo("单元数不能大于10");
                    return;
                }
                break;
            case R.id.ib_subtract_unit://减少单元数
                if (unitNum > 0) {
                    unitNum = unitNum - 1;
                    edtUnitNum.setText(unitNum + "");
                } else {
                    showInfo("单元数不能小于0");
                    return;
                }
                break;
            case R.id.ib_add_top://添加上层数
                if (topNum < 40) {//上层不能大于40层
                    topNum = topNum + 1;
                    edtTopNum.setText(topNum + "");
                } else {
                    showInfo("地上层数数不能大于40");
                    return;
                }
                break;
            case R.id.ib_subtract_top://减少上层数
                if (topNum > 0) {
                    topNum = topNum - 1;
                    edtTopNum.setText(topNum + "");
                } else {
                    showInfo("地上层数不能小于0");
                    return;
                }
                break;
            case R.id.ib_add_below://添加下层数
                if (belowNum < 10) {//下层不能大于10
                    belowNum = belowNum + 1;
                    edtBelowNum.setText(belowNum + "");
                } else {
                    showInfo("地下层数数不能大于10");
                    return;
                }
                break;
            case R.id.ib_subtract_below://减少下层数
                // belowNum < 1 is the same bound as belowNum > 0 used by the other decrement
                // buttons, just written the other way round.
                if (belowNum < 1) {
                    showInfo("地下层数不能小于0");
                    return;
                } else {
                    belowNum = belowNum - 1;
                    edtBelowNum.setText(belowNum + "");
                }
                break;
        }

    }

    /**
     * 选择行政区划
     */
    private void showSelectArea() {
        // Shows the administrative division tree in a bottom sheet. Its children are loaded lazily
        // through getProvince when a node is tapped.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_site_select_area, null);
        ImageView txtClose = view.findViewById(R.id.close);
        RecyclerView rv = view.findViewById(R.id.rv);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        rv.setLayoutManager(new LinearLayoutManager(this));
        List<Node> nodeList = new ArrayList<>();
        Node node;
        // On first open, or while the previous tree is still empty, root nodes are built from
        // mProvinceBeans. Later opens reuse every node of the previous adapter, so children loaded
        // before stay in the tree.
        if (treeAdapter == null || treeAdapter.getAllNodes().isEmpty()) {
            for (int i = 0; i < mProvinceBeans.size(); i++) {
                node = new Node<>(mProvinceBeans.get(i).getKey(), mProvinceBeans.get(i).getParentId(), mProvinceBeans.get(i).getTitle(), mProvinceBeans.get(i).getChildren().size() > 0, mProvinceBeans.get(i).getLevel());
                nodeList.add(node);
            }
        } else {
            nodeList = treeAdapter.getAllNodes();
        }

        // A new adapter is built for each opening because the RecyclerView is new each time. The
        // nodes are carried over by the branch above.
        treeAdapter = new BaseTreeRecyclerViewAdapter(rv,
                this, nodeList, 0, R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        treeAdapter.setSingle();
        rv.setAdapter(treeAdapter);

        // A node with no child nodes yet requests them from the server and is marked expanded. The
        // children are inserted by getProvince when the response arrives.
        treeAdapter.setOnTreeNodeClickListener((node1, position1) -> {
            if (node1.getChildren().size() == 0) {
                getProvince(node1.getId(), treeAdapter, position1);
                node1.setExpand(true);
            }
        });

        txtClose.setOnClickListener(v -> dismissBottomDialog());
        // The left button unchecks every selected node and redraws the tree.
        tvLeft.setOnClickListener(v -> {
            List<Node> checkedNodes = treeAdapter.getSelectedNode();
            for (Node checkedNode : checkedNodes) {
                treeAdapter.setChildChecked(checkedNode, false);
            }
            treeAdapter.notifyDataSetChanged();
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first selected node is used. Confirming with nothing selected clears
                // both the label and administrativeCode to "".
                List<Node> selectedNodes = treeAdapter.getSelectedNode();
                if (selectedNodes.size() > 0) {
                    administrativeCode = selectedNodes.get(0).getId();
                    tvAdministrative.setText(selectedNodes.get(0).getName());
                } else {
                    tvAdministrative.setText("");
                    administrativeCode = "";
                }
                dismissBottomDialog();
            }
        });

        showBottomDialog(view);
    }

    /**
     * 选择场所类型
     */
    private void selectSiteType() {
        // Reuses the division dialog layout and retitles it for site types.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_site_select_area, null);
        ImageView txtClose = view.findViewById(R.id.close);
        RecyclerView rv = view.findViewById(R.id.rv);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        TextView tvTitle = view.findViewById(R.id.title);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        tvTitle.setText("选择场所类型");
        tvHint.setText("场所类型");
        rv.setLayoutManager(new LinearLayoutManager(this));

        // Created only once from siteTypeList. Later openings attach the same adapter to the new
        // RecyclerView, so nodes loaded earlier stay expanded.
        if (treeSiteAdapter == null) {
            treeSiteAdapter = new BaseTreeRecyclerViewAdapter(rv,
                    this, siteTypeList, 0, R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        }
        treeSiteAdapter.setSingle();
        rv.setAdapter(treeSiteAdapter);

        // Same lazy loading as the division tree, but through getSiteClass. Each child request
        // also replaces siteTypeList.
        treeSiteAdapter.setOnTreeNodeClickListener((node1, position) -> {
            if (node1.getChildren().size() == 0) {
                getSiteClass(node1.getId(), treeSiteAdapter, position);
                node1.setExpand(true);
            }
        });

        txtClose.setOnClickListener(v -> dismissBottomDialog());
        tvLeft.setOnClickListener(v -> {
            List<Node> checkedNodes = treeSiteAdapter.getSelectedNode();
            for (Node checkedNode : checkedNodes) {
                treeSiteAdapter.setChildChecked(checkedNode, false);
            }
            treeSiteAdapter.notifyDataSetChanged();
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first selected node supplies both the shown name and mSelectTypeId. An empty
                // selection clears both.
                List<Node> selectedNodes = treeSiteAdapter.getSelectedNode();
                if (selectedNodes.size() > 0) {
                    tvType.setText(selectedNodes.get(0).getName());
                    mSelectTypeId = selectedNodes.get(0).getId();
                } else {
                    tvType.setText("");
                    mSelectTypeId = "";
                }
                dismissBottomDialog();
            }
        });

        showBottomDialog(view);
    }

    /**
     * Appended to by getSiteData. The picker reads it directly, so the picker is empty until that
     * request succeeds.
     */
    private List<DutyAreaListBean> mSiteList = new ArrayList<>();
    /**
     * Index into mSiteList, used to highlight the previous choice when the picker reopens. -1
     * means nothing has been chosen yet.
     */
    private int mSlectAreaPosition = -1;
    private int mLastSelectAreaPosition = -1;

    private void selectArea() {
        View view = LayoutInflater.from(this).inflate(R.layout.dev_install_select_site_dialog, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        RecyclerView rvSite = view.findViewById(R.id.rv_site);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvHint = view.findViewById(R.id.tv_hint);


        tvHint.setText("区域选择");//下拉提示转化
        rvSite.setLayoutManager(new LinearLayoutManager(this));
        DevInstallSelectSiteAdapter devInstallSelectSiteAdapter = new DevInstallSelectSiteAdapter(this);
        devInstallSelectSiteAdapter.setData(mSiteList);
        devInstallSelectSiteAdapter.setSelectIndex(mSlectAreaPosition);
        // Picking an item applies it at once and closes the sheet, with no separate confirm step.
        devInstallSelectSiteAdapter.setOnItemClickListener(position -> {
            mSlectAreaPosition = position;
            devInstallSelectSiteAdapter.setSelectIndex(position);
            devInstallSelectSiteAdapter.notifyDataSetChanged();
            DutyAreaListBean dutyAreaListBean = mSiteList.get(mSlectAreaPosition);
            mSelectAreaId = dutyAreaListBean.getCompanyAreaId();
            tvArea.setText(dutyAreaListBean.getCompanyAreaName());
            dismissBottomDialog();//场所选中后关闭弹框
        });
        rvSite.setAdapter(devInstallSelectSiteAdapter);


        ivClose.setOnClickListener(v -> dismissBottomDialog());

        showBottomDialog(view);
    }

    /**
     * 选择标签
     */
    private void selectTag() {
        // Shows every loaded label as a multi-select flow of chips. The previous selection is
        // restored by initTagTfl.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_site_select_statue, null);
        ImageView txtClose = view.findViewById(R.id.close);
        TagFlowLayout statueTfl = view.findViewById(R.id.statue_tfl);
        TextView tvTitle = view.findViewById(R.id.title);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        txtClose.setOnClickListener(v -> dismissBottomDialog());
        tvTitle.setText("选择场所标签");
        tvHint.setText("场所标签");
        // The adapter is called with no positions, which resets the chips' selection.
        tvLeft.setOnClickListener(v -> tagTflAdapter.setSelectedList());
        tvRight.setOnClickListener(v -> {
            // The selected positions index into tagTflList, so the chosen records are taken from
            // the list the chips were built from.
            Set<Integer> selectList = statueTfl.getSelectedList();

            if (selectList.size() > 0) {
                mSelectTagList = new ArrayList<>();
                for (Integer i : selectList) {
                    mSelectTagList.add(tagTflList.get(i));
                }

                tvTag.setVisibility(View.GONE);
                rvTag.setVisibility(View.VISIBLE);

                siteTagAdapter.setNewData(mSelectTagList);


            } else {
                // An empty confirm clears the selection and brings back the text placeholder in
                // place of the chip row.
                mSelectTagList.clear();
                tvTag.setVisibility(View.VISIBLE);
                rvTag.setVisibility(View.GONE);
            }

            dismissBottomDialog();
        });


        initTagTfl(statueTfl);

        showBottomDialog(view);


    }

    /**
     * tag数据
     */
    private void initTagTfl(TagFlowLayout statueTfl) {
        // A new adapter is built for each opening over the current tagTflList. Selected chips get
        // a blue background and unselected ones a grey background.
        tagTflAdapter = new TagAdapter<PlaceLabelBean.Record>(tagTflList) {
            @Override
            public View getView(FlowLayout parent, int position, PlaceLabelBean.Record siteLabelBean) {
                TextView mView = (TextView) mLayoutInflater.inflate(R.layout.item_site_label_flowtag,
                        statueTfl, false);
                mView.setText(siteLabelBean.getLabelName());
                return mView;
            }

            @Override
            public void onSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
            }

        };

        statueTfl.setAdapter(tagTflAdapter);
        statueTfl.setMaxSelectCount(-1);//不限制选则个数  -1
        // Preselects every position whose record equals one already chosen. Equality is whatever
        // PlaceLabelBean.Record.equals defines.
        if (mSelectTagList.size() > 0 && tagTflList != null) {

            Set<Integer> positionSet = new HashSet<>();

            for (int i = 0; i < mSelectTagList.size(); i++) {
                for (int j = 0; j < tagTflList.size(); j++) {
                    if (mSelectTagList.get(i).equals(tagTflList.get(j))) {
                        positionSet.add(j);
                    }
                }
            }

            tagTflAdapter.setSelectedList(positionSet);
        }
        statueTfl.setOnTagClickListener((view, position, parent) -> {
            return false;
        });
    }

    /**
     * Forward geocoding is not used; only reverse geocoding results are handled.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {


    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only a successful result is used. The formatted address is shown as returned.
        if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            tvHintAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
    }

    /**
     * A public wrapper that lets callers holding this activity close it through closeActivity.
     */
    public void finishActivity() {
        closeActivity();
    }

    @Override
    public void onLowMemory() {
        // Forwards the low-memory signal to the map before the superclass handles it.
        mMapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates, then destroys the map and drops the map references. Image files
        // cached by the picture library are deleted before the superclass runs.
        if (mGaoDeHelper != null) {
            mGaoDeHelper.stopLocation();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mAMap.removecache();
            mAMap.clear();
            mMapView = null;
            mAMap = null;
        }

        //清除所有图片缓存
        PictureFileUtils.deleteExternalCacheDirFile(this);
        super.onDestroy();
    }

    @Override
    public void onAddClick(int position) {
        handleUploadHeadPortrait();
    }

    @Override
    public void onPreClick(int position) {
        // Copies the list and drops the last entry, the null placeholder, so the preview only sees
        // real paths. The adapter position maps directly onto that copy.
        List<String> previewList = new ArrayList<>();
        previewList.addAll(mSelectImageList);
        previewList.remove(previewList.size() - 1);
        PreviewMediaActivity.statAct(this, 0, previewList, position);
    }


    /**
     * 选择拍照或相册
     */
    private void handleUploadHeadPortrait() {
        // Bottom sheet offering the camera, the album or cancel.
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_select_picture_dialog, null);
        TextView tvTakePicture = (TextView) view.findViewById(R.id.take_picture);
        TextView tvAlbum = (TextView) view.findViewById(R.id.album);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);

        tvTakePicture.setOnClickListener(view1 -> {

            // Reset on every tap, so grants counted during an earlier request do not carry over.
            permissionCounts = 0;
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int permissionCheck2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCheck3 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

            // The camera opens directly only when
            // camera, write and read storage are all granted already.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheck2 == PackageManager.PERMISSION_GRANTED && permissionCheck3 == PackageManager.PERMISSION_GRANTED) {

                getWindow().getDecorView().clearFocus();

                Bundle bundle = new Bundle();
                bundle.putInt("takeType", 3);
                // Remaining budget, for example 9 - 4 = 5 when three photos plus the placeholder
                // are present.
                bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size());

                skipActivityForResult(CameraActivity.class, bundle, 909);
            } else {

                PermissionsDialog permissionsDialog = new PermissionsDialog(this);
                permissionsDialog.setTitle("功能权限");
                permissionsDialog.setContent("使用此功能需要获取相机权限、存储权限");
                permissionsDialog.show();

                // requestEach emits one result per permission. The camera opens only when all
                // three results of this request are grants. One denial keeps the count below 3,
                // shows a toast, and nothing opens.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            permissionsDialog.dismiss();
                            if (permission.granted) {
                                permissionCounts++;
                                if (permissionCounts == 3) {
                                    getWindow().getDecorView().clearFocus();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("takeType", 3);
                                    bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size());

                                    skipActivityForResult(CameraActivity.class, bundle, 909);
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                showInfo("系统相机权限被拒绝");
                            } else {
                                showInfo("请打开相机权限");
                            }
                        });
            }

        });

        tvAlbum.setOnClickListener(v -> {
            // The album path checks and requests the same three permissions as the camera path,
            // camera included.
            permissionCounts = 0;
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int permissionCheck2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCheck3 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

            if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheck2 == PackageManager.PERMISSION_GRANTED && permissionCheck3 == PackageManager.PERMISSION_GRANTED) {

                initPictureSelector();

            } else {

                PermissionsDialog permissionsDialog = new PermissionsDialog(this);
                permissionsDialog.setTitle("功能权限");
                permissionsDialog.setContent("使用此功能需要获取相机权限、存储权限");
                permissionsDialog.show();

                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            permissionsDialog.dismiss();
                            if (permission.granted) {
                                permissionCounts++;
                                if (permissionCounts == 3) {
                                    initPictureSelector();
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                showInfo("系统相机权限被拒绝");
                            } else {
                                showInfo("请打开相机权限");
                            }
                        });
            }


        });

        tvCancel.setOnClickListener(view1 -> dismissBottomDialog());

        showBottomDialog(view);
    }


    /**
     * 选择图片
     */
    private void initPictureSelector() {

        // Opens the gallery for multiple images, limited to the remaining budget. Compression is
        // on, so the result is read through each item's compressed path. Compressed files and
        // camera output go to a subfolder of the app's external files directory.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum - mSelectImageList.size())
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .glideOverride(200, 200)
                .hideBottomControls(true)
                .isGif(false)
                .openClickSound(false)
                .previewEggs(true)
                .compressSavePath(getExternalFilesDir(null).getPath() + "/bihu")
                .compress(true)
                .setOutputCameraPath(getExternalFilesDir(null).getPath() + "/bihu")
                .minimumCompressSize(100)
                .synOrAsy(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each compressed path is inserted at index 0, so the new picks appear in reverse order
        // ahead of the existing ones, and the placeholder stays last.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {

            List<LocalMedia> selectPictureList;
            selectPictureList = PictureSelector.obtainMultipleResult(data);

            KLog.e("selectPictureList:" + selectPictureList.size());

            for (int i = 0; i < selectPictureList.size(); i++) {
                mSelectImageList.add(0, selectPictureList.get(i).getCompressPath());
            }
            mAdapter.notifyDataSetChanged();

            dismissBottomDialog();

        } else if (requestCode == REQUEST_ADJUST_LOCATION && data != null) {
            // Missing extras fall back to 0.0. The chosen position is also stored in ShareUtils
            // under dev_lon and dev_lat, then shown on the map, which starts a new
            // reverse-geocode.
            double lat = data.getDoubleExtra("lat", 0.0);
            double lon = data.getDoubleExtra("lon", 0.0);
            mSiteLatLng = new LatLng(lat, lon);
            ShareUtils.putDouble("dev_lon", mSiteLatLng.longitude);
            ShareUtils.putDouble("dev_lat", mSiteLatLng.latitude);
            addMarker(mSiteLatLng);
            moveCamaraTo(mSiteLatLng);
        } else if (requestCode == 101) {
            //如果手机里的GPS信息打开，那么就关闭定位服务提示view
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isGPSOpen) {
                llLocation.setVisibility(View.GONE);
                tvHintAddress.setVisibility(View.VISIBLE);
                tvEnterMapAdjust.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 909 && data != null) {

            // Camera paths are inserted as one block at the front, keeping their own order, ahead
            // of the earlier images and the placeholder.
            ArrayList<String> mediaPathList = data.getStringArrayListExtra("mediaPath");
            mSelectImageList.addAll(0, mediaPathList);
            mAdapter.notifyDataSetChanged();

            dismissBottomDialog();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        //纬度
        double latitude = aMapLocation.getLatitude();
        //经度
        double longitude = aMapLocation.getLongitude();
        // A zero latitude or longitude is treated as no fix, and location keeps running. In edit
        // mode the saved position is kept and the fix only stops the helper. Either way, the first
        // non-zero fix ends location updates.
        if (latitude != 0 && longitude != 0) {
            if (siteAddressBean == null) {
                mSiteLatLng = new LatLng(latitude, longitude);
                addMarker(mSiteLatLng);
                moveCamaraTo(mSiteLatLng);
            }
            mGaoDeHelper.stopLocation();
        }
    }
}
