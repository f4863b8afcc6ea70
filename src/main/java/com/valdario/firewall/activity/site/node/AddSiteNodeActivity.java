/*
 * Creates or edits one child node in a site hierarchy and sends it to the backend; the node kind
 * (building, unit, floor, space or sub-space) comes from indexType. initView reads the intent,
 * hides the sections that kind does not use, and sets up the map, location, geocoder, photo grid
 * and tag list. initData then fills the form from the parent selection (add) or from an existing
 * node (edit). Photos, tags, contact rows, counters and the map position live in fields that the
 * submit path in onViewClicked reads: local photos are uploaded first, and then addSite or
 * updateSite posts one form map. Each marker placement triggers a reverse geocode that fills the
 * address hint.
 */
package com.valdario.firewall.activity.site.node;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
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
import com.valdario.firewall.activity.site.DutyLayout;
import com.valdario.firewall.adapter.SiteTagAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.PlaceLabelBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.bean.SiteNodeSelectBean;
import com.valdario.firewall.dialog.PermissionsDialog;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.map.GaoDeHelper;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.PLEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form screen for one hierarchy node. It is also the reverse-geocode, location and media-grid
 * listener for the helpers it creates, so the callbacks below arrive on this instance. The
 * annotation title is the add-building default; initView replaces it for each node kind.
 */
@YJViewInject(contentViewId = R.layout.activity_add_site_node, title = "添加【楼栋】子节点")
public class AddSiteNodeActivity extends ToolbarAppBaseActivity implements GeocodeSearch.OnGeocodeSearchListener,
        AMapLocationListener, CommonMediaAdapter.OnClickListener {

    @BindView(R.id.tv_parent_name)
    TextView tvParentName;
    @BindView(R.id.tv_to_site)
    TextView tvToSite;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_remark)
    PLEditText edtRemark;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.rv_son)
    RecyclerView rvSon;
    @BindView(R.id.ll_add_duty)
    LinearLayout llAddDuty;
    @BindView(R.id.ll_add_manager)
    LinearLayout llAddManager;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.current_length)
    TextView currentLength;
    @BindView(R.id.tv_next)
    CommonButtonTextView tvNext;
    @BindView(R.id.tv_enter_map_adjust)
    TextView tvEnterMapAdjust;
    @BindView(R.id.edt_unit_num)
    EditText edtUnitNum;
    @BindView(R.id.edt_top_num)
    EditText edtTopNum;
    @BindView(R.id.edt_below_num)
    EditText edtBelowNum;
    @BindView(R.id.ib_add_unit)
    ImageButton ibAddUnit;
    @BindView(R.id.ib_subtract_unit)
    ImageButton ibSubtractUnit;
    @BindView(R.id.ib_add_top)
    ImageButton ibAddTop;
    @BindView(R.id.ib_subtract_top)
    ImageButton ibSubtractTop;
    @BindView(R.id.ib_add_below)
    ImageButton ibAddBelow;
    @BindView(R.id.ib_subtract_below)
    ImageButton ibSubtractBelow;
    /**
     * Not bound by annotation. initMapView looks it up, and onDestroy nulls it after destroying
     * the map.
     */
    TextureMapView mMapView;
    @BindView(R.id.tv_hint_address)
    TextView tvHintAddress;
    @BindView(R.id.tv_pic_hint)
    TextView tvPicHint;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_architecture)
    LinearLayout llArchitecture;
    @BindView(R.id.ll_floor)
    LinearLayout llFloor;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.ll_pic_title)
    LinearLayout llPicTitle;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_location_title)
    TextView tvLocationTitle;
    @BindView(R.id.ll_duty)
    LinearLayout llDuty;
    @BindView(R.id.tv_add_duty)
    TextView tvAddDuty;
    @BindView(R.id.ll_manager)
    LinearLayout llManager;
    @BindView(R.id.tv_add_manager)
    TextView tvAddManager;
    @BindView(R.id.tv_red_duty)
    TextView tvRedDuty;

    /**
     * Parent selection from the "data" extra. The add path reads the parent name, id, level,
     * address and starting coordinates from it; the edit path uses siteDetailBean instead.
     */
    private SiteNodeSelectBean siteAddressBean;
    /**
     * At most one marker is on the map, because addMarker removes the previous one before it adds
     * the next.
     */
    private Marker mDevMarker;
    /**
     * Position that is submitted as latlon. It stays null until initData, a location fix or the
     * map-adjust result sets it, and the map-adjust button refuses to open while it is null.
     */
    private LatLng mSiteLatLng;
    private AMap mAMap;
    private GaoDeHelper mGaoDeHelper;
    /**
     * Stays null if the constructor throws in initView, so every use checks for null first.
     */
    private GeocodeSearch mGeocodeSearch;
    private CommonMediaAdapter mAdapter;
    private SiteTagAdapter siteTagAdapter;
    /**
     * Photo grid data. A null placeholder for the add tile always sits at the last index, new
     * picks are inserted at index 0, and each other entry is either a local file path or an
     * already uploaded http URL.
     */
    private ArrayList<String> mSelectImageList;
    /**
     * Remote URLs collected during submit: existing http entries first, then the URLs returned by
     * the upload. addSite and updateSite join them with commas into "images".
     */
    private List<String> mUploadImgList;

    private TagAdapter<PlaceLabelBean.Record> tagTflAdapter;

    /**
     * Labels currently chosen. rvTag shows them, and their ids are sent as labelId.
     */
    private List<PlaceLabelBean.Record> mSelectTagList;
    /**
     * All labels from getLabelList. It stays null until the first successful response, and the
     * positions in the tag dialog index into this list.
     */
    private List<PlaceLabelBean.Record> tagTflList;
    /**
     * Limit that counts the placeholder, so the grid holds at most 8 photos; with 3 photos the
     * list size is 4 and 9 - 4 = 5 more may be picked.
     */
    private int maxSelectNum = 9;
    private static final int REQUEST_ADJUST_LOCATION = 400;
    /**
     * Grants counted across one requestEach run. It is reset on each tap, and the picker opens
     * only when it reaches 3.
     */
    private int permissionCounts;

    /**
     * Node kind. It is -1 when the extra is missing, and in edit mode the stored node type
     * overrides it.
     */
    private int indexType;
    /**
     * Building counters kept in fields. The +/- buttons change only these values and then mirror
     * them into the EditTexts, and the submit reads the fields. Button ranges: units 0..10, above
     * ground 0..40, below ground 0..10.
     */
    private int unitNum = 0;
    private int topNum = 0;
    private int belowNum = 0;
    /**
     * Non-null means edit mode. It picks the title, the initData branch and whether the submit
     * calls updateSite or addSite.
     */
    private SiteAddressBean siteDetailBean;
    /**
     * Holds only the most recently added row. Submission walks all children of llDuty and
     * llManager instead of using these fields.
     */
    private DutyLayout dutyLayout;
    private DutyLayout managerLayout;
    /**
     * Filled only in edit mode, by splitting the stored contacts: type 1 goes to duty and every
     * other type goes to manager. These are separate from the local lists with the same names in
     * updateSite.
     */
    private List<SiteAddressBean.AddressLinkmenVoListBean> dutyList = new ArrayList<>();
    private List<SiteAddressBean.AddressLinkmenVoListBean> managerList = new ArrayList<>();
    /**
     * 0 means no choice yet, 1 means above ground and -1 means below ground. A floor node cannot
     * be submitted while this is 0.
     */
    private int floor = 0;


    @Override
    protected void initView() {
        //上浮界面 防止键盘弹出时 布局顶上去了
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        indexType = getIntent().getIntExtra("indexType", -1);
        siteDetailBean = (SiteAddressBean) getIntent().getSerializableExtra("node_detail");
        //2楼栋、5单元、6楼层、7空间、8子空间
        if (siteDetailBean != null) {
            // The stored type is a string, so it is parsed here. The branches below pick the title
            // and hide the sections the kind does not use; buildings keep everything, and only
            // floors show the floor picker.
            indexType = Integer.parseInt(siteDetailBean.getType());
        }
        if (indexType == 2) {
            //2楼栋
            setToolBarTitle(siteDetailBean == null ? "添加【楼栋】子节点" : "编辑【楼栋】子节点");
            tvNameTitle.setText("楼栋名称");
        } else if (indexType == 5) {
            //5单元
            setToolBarTitle(siteDetailBean == null ? "添加【单元】子节点" : "编辑【单元】子节点");
            tvNameTitle.setText("单元名称");
            llArchitecture.setVisibility(View.GONE);
            llPicTitle.setVisibility(View.GONE);
            rvSon.setVisibility(View.GONE);
            tvPicHint.setVisibility(View.GONE);
            tvLocationTitle.setVisibility(View.GONE);
            rlLocation.setVisibility(View.GONE);
            tvHintAddress.setVisibility(View.GONE);

        } else if (indexType == 6) {
            //楼层
            setToolBarTitle(siteDetailBean == null ? "添加【楼层】子节点" : "编辑【楼层】子节点");
            tvNameTitle.setText("楼层名称");
            llFloor.setVisibility(View.VISIBLE);
            llArchitecture.setVisibility(View.GONE);
            llPicTitle.setVisibility(View.GONE);
            rvSon.setVisibility(View.GONE);
            tvPicHint.setVisibility(View.GONE);
            tvLocationTitle.setVisibility(View.GONE);
            rlLocation.setVisibility(View.GONE);
            tvHintAddress.setVisibility(View.GONE);
            llArchitecture.setVisibility(View.GONE);

        } else if (indexType == 7) {
            //空间
            tvNameTitle.setText("空间名称");
            setToolBarTitle(siteDetailBean == null ? "添加【空间】子节点" : "编辑【空间】子节点");
            llArchitecture.setVisibility(View.GONE);

        } else if (indexType == 8) {
            //子空间
            tvNameTitle.setText("子空间名称");
            setToolBarTitle(siteDetailBean == null ? "添加【子空间】子节点" : "编辑【子空间】子节点");
            llArchitecture.setVisibility(View.GONE);
            tvLocationTitle.setVisibility(View.GONE);
            rlLocation.setVisibility(View.GONE);
            tvHintAddress.setVisibility(View.GONE);
            llArchitecture.setVisibility(View.GONE);

        }
        // Read here but only dereferenced on the add path and in onLocationChanged, where the
        // siteDetailBean check comes first.
        siteAddressBean = (SiteNodeSelectBean) getIntent().getSerializableExtra("data");
        initMapView();
        // If construction throws, the exception is swallowed and mGeocodeSearch stays null; the
        // null check below and the one in addMarker then skip reverse geocoding.
        try {
            mGeocodeSearch = new GeocodeSearch(this);
        } catch (Exception e) {
        }
        if (mGeocodeSearch != null) {
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        }
        // Location starts at once. onLocationChanged stops it after the first fix that is not
        // zero.
        mGaoDeHelper = GaoDeHelper.Builder.with(this).setLocListener(this).build();
        mGaoDeHelper.startLocation();
        // Both lists must exist before initData runs, because initData writes into
        // mSelectImageList and mSelectTagList.
        initRvPic();
        initRvTag();
        // With GPS off, the location prompt is shown and the address hint and map-adjust link are
        // hidden; onActivityResult with code 101 reverses this once GPS is on.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps) {
            llLocation.setVisibility(View.VISIBLE);
            tvHintAddress.setVisibility(View.GONE);
            tvEnterMapAdjust.setVisibility(View.GONE);
        }

        mUploadImgList = new ArrayList<>();
        //直接添加一组负责人
        if (siteDetailBean == null) {
            // A new node starts with one responsible-person row that has no delete button, so that
            // row cannot be removed.
            addDuty(false);
        }
    }

    @Override
    protected void initData() {
        if (siteDetailBean == null) {
            // Add mode: names, address and the starting map point all come from the parent
            // selection.
            tvParentName.setText(siteAddressBean.getParentName());
            tvToSite.setText(siteAddressBean.getName());
            edtAddress.setText(siteAddressBean.getSiteAddress());
            mSiteLatLng = new LatLng(siteAddressBean.getLat(), siteAddressBean.getLon());
            addMarker(mSiteLatLng);
            moveCamaraTo(mSiteLatLng);
        } else {
            //编辑
            tvParentName.setText(siteDetailBean.getMainAddressName());
            tvToSite.setText(siteDetailBean.getParentAddressName());
            edtName.setText(siteDetailBean.getAddressName());
            List<SiteAddressBean.AreaLabel> areaLabels = siteDetailBean.getAreaLabels();
            // Stored labels are rebuilt as Record objects with id and name. initTagTfl later
            // matches them against the downloaded list with equals.
            mSelectTagList.clear();
            for (int i = 0; i < areaLabels.size(); i++) {
                mSelectTagList.add(new PlaceLabelBean.Record(areaLabels.get(i).getId(), areaLabels.get(i).getLabelName()));
            }
            if (mSelectTagList.size() > 0) {
                tvTag.setVisibility(View.GONE);
                rvTag.setVisibility(View.VISIBLE);
            }
            siteTagAdapter.setNewData(mSelectTagList);
            floor = siteDetailBean.getFloor();
            tvFloor.setText(siteDetailBean.getFloor() == 1 ? "地上" : "地下");
            edtPwd.setText(siteDetailBean.getBuzzCode());
            edtAddress.setText(siteDetailBean.getAddressDetailed());
            edtRemark.setText(siteDetailBean.getRemark());

            if (siteDetailBean.getImages() != null && !siteDetailBean.getImages().isEmpty()) {
                // Each stored URL is inserted before the placeholder, so the stored order is kept:
                // "a,b" loads as [a, b, null]. An empty or null images field skips the split.
                for (String image : siteDetailBean.getImages().split(",")) {
                    mSelectImageList.add(mSelectImageList.size() - 1, image);
                }
                // The grid keeps the same list object, so a notify is enough to redraw it.
                mAdapter.notifyDataSetChanged();
            }

            // Contacts are split by type. The first row of each group gets no delete button, and
            // the following rows get one.
            if (siteDetailBean.getAddressLinkmenVoList().size() > 0) {
                int dutyCount = 0;
                int managerCount = 0;
                for (int i = 0; i < siteDetailBean.getAddressLinkmenVoList().size(); i++) {
                    if (siteDetailBean.getAddressLinkmenVoList().get(i).getType() == 1) {
                        dutyCount++;
                        dutyList.add(siteDetailBean.getAddressLinkmenVoList().get(i));
                    } else {
                        managerCount++;
                        managerList.add(siteDetailBean.getAddressLinkmenVoList().get(i));
                    }
                }
                if (dutyCount > 0) {
                    for (int i = 0; i < dutyCount; i++) {
                        if (i == 0) {
                            addDuty(false, dutyList.get(i).getLinkmenName(), dutyList.get(i).getPhone());
                        } else {
                            addDuty(true, dutyList.get(i).getLinkmenName(), dutyList.get(i).getPhone());
                        }
                    }
                } else {
                    // A group with no stored entries still gets one empty row, so that section is
                    // never left empty.
                    addDuty(false);
                }
                if (managerCount > 0) {
                    for (int i = 0; i < managerCount; i++) {
                        if (i == 0) {
                            addManager(false, managerList.get(i).getLinkmenName(), managerList.get(i).getPhone());
                        } else {
                            addManager(true, managerList.get(i).getLinkmenName(), managerList.get(i).getPhone());
                        }
                    }
                } else {
                    addManager(false);
                }
            }
            // The stored coordinates are placed the same way as in add mode, which also starts a
            // reverse geocode.
            mSiteLatLng = new LatLng(siteDetailBean.getLat(), siteDetailBean.getLon());
            addMarker(mSiteLatLng);
            moveCamaraTo(mSiteLatLng);

            //目录数量
            unitNum = Integer.parseInt(siteDetailBean.getUnitCount());
            topNum = Integer.parseInt(siteDetailBean.getOvergroundCount());
            belowNum = Integer.parseInt(siteDetailBean.getUndergroundCount());
            // The counters were parsed into the fields above; these lines only display them.
            edtUnitNum.setText(siteDetailBean.getUnitCount());
            edtTopNum.setText(siteDetailBean.getOvergroundCount());
            edtBelowNum.setText(siteDetailBean.getUndergroundCount());

        }
        // Runs in both modes, so tagTflList is usually ready before the tag dialog opens.
        getLabelList();
    }

    /**
     * Must run before addMarker or moveCamaraTo, because both use mAMap. The map view gets the
     * base class's saved state for its own restore.
     */
    private void initMapView() {
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setMapLanguage(AMap.CHINESE);
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * Four-column grid that starts with only the placeholder. setSelectMax(8) matches maxSelectNum
     * minus the placeholder.
     */
    private void initRvPic() {
        int spanCount = 4;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                spanCount, GridLayoutManager.VERTICAL, false);
        rvSon.setLayoutManager(manager);
        mAdapter = new CommonMediaAdapter(this);
        mSelectImageList = new ArrayList<>();
        mSelectImageList.add(null);
        mAdapter.setData(mSelectImageList);
        mAdapter.setSelectMax(maxSelectNum - 1);
        mAdapter.setAddPicIconType(2);
        mAdapter.setOnClickListener(this);
        rvSon.setAdapter(mAdapter);
    }

    /**
     * Tapping any chosen tag reopens the full selection dialog instead of acting on that single
     * tag.
     */
    private void initRvTag() {
        mSelectTagList = new ArrayList<>();
        rvTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        siteTagAdapter = new SiteTagAdapter(R.layout.item_site_tag, mSelectTagList);
        rvTag.setAdapter(siteTagAdapter);
        siteTagAdapter.setOnItemClickListener((adapter, view, position) -> selectTag());
    }


    /**
     * Adds an empty contact row. show decides whether it gets a delete button, and deleting
     * removes the row from llDuty.
     */
    private void addDuty(Boolean show) {
        dutyLayout = new DutyLayout(this);
        if (show) {
            dutyLayout.showDel();
        }
        dutyLayout.setOnDelListener(layout -> llDuty.removeView(layout));
        llDuty.addView(dutyLayout);
    }

    /**
     * Same as the empty-row overload, but the row starts filled with a stored name and phone.
     */
    private void addDuty(Boolean show, String name, String phone) {
        dutyLayout = new DutyLayout(this);
        dutyLayout.setEdtName(name);
        dutyLayout.setEdtPhone(phone);
        if (show) {
            dutyLayout.showDel();
        }
        dutyLayout.setOnDelListener(layout -> llDuty.removeView(layout));
        llDuty.addView(dutyLayout);
    }

    /**
     * Manager version of addDuty; its rows go into llManager.
     */
    private void addManager(Boolean show) {
        managerLayout = new DutyLayout(this);
        if (show) {
            managerLayout.showDel();
        }
        managerLayout.setOnDelListener(layout -> llManager.removeView(layout));
        llManager.addView(managerLayout);
    }

    /**
     * Prefilled manager row, used when editing.
     */
    private void addManager(Boolean show, String name, String phone) {
        managerLayout = new DutyLayout(this);
        managerLayout.setEdtName(name);
        managerLayout.setEdtPhone(phone);
        if (show) {
            managerLayout.showDel();
        }
        managerLayout.setOnDelListener(layout -> llManager.removeView(layout));
        llManager.addView(managerLayout);
    }

    //选择楼层
    private void showSelectFloor() {
        // Bottom sheet for above or below ground. The current choice is highlighted, a tap on
        // either row sets floor to 1 or -1 and closes the sheet, and close leaves floor unchanged.
        View inflate = LayoutInflater.from(this).inflate(R.layout.select_floor_dialog, null);
        RelativeLayout rlTop = inflate.findViewById(R.id.rl_top);
        TextView tvTop = inflate.findViewById(R.id.tv_top);
        ImageView ivTop = inflate.findViewById(R.id.iv_top);
        RelativeLayout rlBelow = inflate.findViewById(R.id.rl_below);
        TextView tvBelow = inflate.findViewById(R.id.tv_below);
        ImageView ivBelow = inflate.findViewById(R.id.iv_below);
        ImageButton ibClose = inflate.findViewById(R.id.ib_close);

        if (floor == 1) {
            tvTop.setTextColor(Color.parseColor("#3B7DED"));
            ivTop.setVisibility(View.VISIBLE);
        } else if (floor == -1) {
            tvBelow.setTextColor(Color.parseColor("#3B7DED"));
            ivBelow.setVisibility(View.VISIBLE);
        }

        rlTop.setOnClickListener(v -> {
            floor = 1;
            dismissBottomDialog();
            tvFloor.setText("地上层");
        });

        rlBelow.setOnClickListener(v -> {
            floor = -1;
            dismissBottomDialog();
            tvFloor.setText("地下层");

        });

        ibClose.setOnClickListener(v -> dismissBottomDialog());

        showBottomDialog(inflate);
    }

    /**
     * One handler for all the counters, the map-adjust link, submit, tags, contact adds and the
     * floor picker, dispatched by view id.
     */
    @OnClick({R.id.ib_add_unit, R.id.ib_subtract_unit, R.id.ib_add_top, R.id.ib_subtract_top, R.id.ib_add_below,
            R.id.ib_subtract_below, R.id.tv_enter_map_adjust, R.id.tv_next, R.id.tv_tag, R.id.tv_add_duty,
            R.id.tv_add_manager, R.id.tv_floor})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The submit runs only when isFastDoubleShake returns true. Validation order is
                // name, then floor (floor nodes only), then detailed address.
                if (isFastDoubleShake()) {
                    String name = edtName.getText().toString();
                    String addressDetailed = edtAddress.getText().toString();
                    if (name.isEmpty()) {
                        showInfo("请输入名称！");
                        return;
                    }
                    if (indexType == 6 && floor == 0) {
                        showInfo("请选择楼层位置！");
                        return;
                    }
                    if (addressDetailed.isEmpty()) {
                        showInfo("请输入详细地址！");
                        return;
                    }

                    if (mSelectImageList.size() > 1) {
                        for (int i = 0; i < mSelectImageList.size() - 1; i++) {
                            if (mSelectImageList.get(i).startsWith("http")) {
                                mUploadImgList.add(mSelectImageList.get(i));
                                mSelectImageList.remove(i);
                                i--;
                            }
                        }
                    }

                    // If local files remain, the upload callback continues to addSite or
                    // updateSite; otherwise the submit goes straight on.
                    if (mSelectImageList.size() > 1) {
                        upLoadImgs();
                        return;
                    }

                    if (siteDetailBean == null) {
                        addSite();
                    } else {
                        updateSite();
                    }
                }
                break;
            case R.id.tv_tag:
                selectTag();
                break;

            // Each + button refuses at its cap and each - button refuses at zero, showing a
            // message. The counter field changes first and the EditText is then rewritten from it.
            case R.id.ib_add_unit:
                if (unitNum >= 10) {
                    showInfo("单元数不能大于10");
                    return;
                }

                unitNum = unitNum + 1;
                edtUnitNum.setText(unitNum + "");

                break;
            case R.id.ib_subtract_unit:
                if (unitNum > 0) {
                    unitNum = unitNum - 1;
                    edtUnitNum.setText(unitNum + "");
                } else {
                    showInfo("单元数不能小于0");
                }

                break;
            case R.id.ib_add_top:
                if (topNum >= 40) {
                    showInfo("地上层数数不能大于40");
                    return;
                }

                topNum = topNum + 1;
                edtTopNum.setText(topNum + "");

                break;
            case R.id.ib_subtract_top:
                if (topNum > 0) {
                    topNum = topNum - 1;
                    edtTopNum.setText(topNum + "");
                } else {
                    showInfo("地上层数不能小于0");
                }

                break;
            case R.id.ib_add_below:
                if (belowNum >= 10) {
                    showInfo("地下层数数不能大于10");
                    return;
                }

                belowNum = belowNum + 1;
                edtBelowNum.setText(belowNum + "");

                break;
            case R.id.ib_subtract_below:
                if (belowNum > 0) {
                    belowNum = belowNum - 1;
                    edtBelowNum.setText(belowNum + "");

                } else {
                    showInfo("地下层数不能小于0");
                }

                break;
            // Passes the current point to the adjust screen. The result returns under
            // REQUEST_ADJUST_LOCATION and is handled in onActivityResult.
            case R.id.tv_enter_map_adjust: {
                Bundle bundle = new Bundle();
                if (mSiteLatLng == null) {
                    showInfo("未打开定位服务或App定位权限未开启");
                    return;
                } else {
                    bundle.putDouble("lat", mSiteLatLng.latitude);
                    bundle.putDouble("lon", mSiteLatLng.longitude);
                }
                skipActivityForResult(EditDevAddressActivity.class, bundle, REQUEST_ADJUST_LOCATION);
            }
            break;

            // A new row is refused until the last row has content and does not report "false", so
            // at most one unfinished row exists at a time.
            case R.id.tv_add_duty:
                if (llDuty.getChildCount() > 0) {
                    DutyLayout dutyLayout = (DutyLayout) llDuty.getChildAt(llDuty.getChildCount() - 1);
                    if (dutyLayout.getData().isEmpty() || dutyLayout.getData().equals("false")) {
                        showInfo("请先检查填写信息后再次添加！");
                        return;
                    }
                }
                addDuty(true);
                break;
            case R.id.tv_add_manager:

                if (llManager.getChildCount() > 0) {
                    DutyLayout managerLayout = (DutyLayout) llManager.getChildAt(llManager.getChildCount() - 1);
                    if (managerLayout.getData().isEmpty() || managerLayout.getData().equals("false")) {
                        showInfo("请先检查填写信息后再次添加！");
                        return;
                    }
                }
                addManager(true);
                break;
            case R.id.tv_floor:
                showSelectFloor();
                break;

        }

    }

    /**
     * 上传图片
     */
    private void upLoadImgs() {
        // Sends every local path in one multipart request under the part name "files", using each
        // file's name. The loop bound leaves out the trailing placeholder.
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //多张图片循环
        for (int i = 0; i < mSelectImageList.size() - 1; i++) {
            File file = new File(mSelectImageList.get(i));
            RequestBody body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            builder.addFormDataPart("files", file.getName(), body);
        }
        ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                EntityObject<List<String>> body = response.body();
                // Only code 200 counts as success here. Otherwise showLoadSuccess ends the loading
                // state before the server message, or a generic error if there is no body, is
                // shown.
                if (body != null && body.getCode() == 200) {
                    // Returned URLs are appended after the remote ones moved earlier. The grid is
                    // then cut back to just the placeholder, because every photo is now in
                    // mUploadImgList.
                    mUploadImgList.addAll(body.getResult());
                    mSelectImageList.subList(0, mSelectImageList.size() - 1).clear();
                    mAdapter.notifyDataSetChanged();
                    if (siteDetailBean == null) {
                        addSite();
                    } else {
                        updateSite();
                    }
                } else {
                    showLoadSuccess();
                    if (body != null) {
                        showError(body.getMessage());
                    } else {
                        showException();
                    }
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                // Network failure: loading ends, a generic error is shown and the cause is logged.
                // The grid keeps its local paths.
                showLoadSuccess();
                showException();
                KLog.e("onFailure:" + t.getMessage());
            }
        });
    }


    /**
     * Builds the create request from the form state and posts it. images and labelId are
     * comma-joined and left out when empty, and building counters are sent only for type 2.
     */
    private void addSite() {
        Map<String, Object> findMap = new HashMap<>();
        //图片
        if (mUploadImgList.size() > 0) {
            // Joins with commas and no trailing one: [u1, u2] gives "u1,u2".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mUploadImgList.size(); i++) {
                if (i == mUploadImgList.size() - 1) {
                    //结尾，不需要逗号
                    builder.append(mUploadImgList.get(i));
                } else {
                    builder.append(mUploadImgList.get(i));
                    builder.append(",");
                }
            }
            findMap.put("images", builder.toString());
        }

        // Floor position is sent only for floor nodes; it is 1 or -1 because the submit checks
        // refuse 0.
        if (indexType == 6) {
            findMap.put("floor", floor);
        }

        //父节点id
        findMap.put("parentId", siteAddressBean.getId());
        //点位名称
        findMap.put("addressName", edtName.getText().toString());
        //场所标签
        if (mSelectTagList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSelectTagList.size(); i++) {
                if (i == mSelectTagList.size() - 1) {
                    //结尾，不需要逗号
                    builder.append(mSelectTagList.get(i).getId());
                } else {
                    builder.append(mSelectTagList.get(i).getId());
                    builder.append(",");
                }
            }
            findMap.put("labelId", builder.toString());
        }
        findMap.put("buzzCode", edtPwd.getText().toString());
        // latlon below is written longitude first: a point at latitude 30.5 and longitude 114.3 is
        // sent as "114.3,30.5".
        findMap.put("addressDetailed", edtAddress.getText().toString());
        //经度,维度
        findMap.put("latlon", mSiteLatLng.longitude + "," + mSiteLatLng.latitude);

        if (indexType == 2) {
            //楼栋才有的建筑结构
            findMap.put("unitCount", unitNum);
            findMap.put("overgroundCount", topNum);
            findMap.put("undergroundCount", belowNum);
        }

        // The new node sits one level below the parent, so a parent at level 2 gives 3.
        findMap.put("level", siteAddressBean.getLevel() + 1);


        //负责人
        ArrayList<String> data = new ArrayList<>();
        // A row that returns "false" stops the whole submit without sending anything. Empty rows
        // are skipped, so blank rows are allowed.
        for (int i = 0; i < llDuty.getChildCount(); i++) {
            DutyLayout dutyLayout = (DutyLayout) llDuty.getChildAt(i);
            if (dutyLayout.getData().equals("false")) {
                showLoadSuccess();
                return;
            }
            if (!dutyLayout.getData().isEmpty()) {
                data.add(dutyLayout.getData());
            }
        }

        //管理员
        ArrayList<String> data1 = new ArrayList<>();
        for (int i = 0; i < llManager.getChildCount(); i++) {
            DutyLayout managerLayout = (DutyLayout) llManager.getChildAt(i);
            if (managerLayout.getData().equals("false")) {
                showLoadSuccess();
                return;
            }
            if (!managerLayout.getData().isEmpty()) {
                data1.add(managerLayout.getData());
            }
        }
        //负责人
        if (data.size() > 0) {
            // Any comma inside one entry becomes "-", so that the joining comma is the only
            // separator between entries.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                if (i == data.size() - 1) {
                    builder.append(data.get(i).replace(",", "-"));
                } else {
                    builder.append(data.get(i).replace(",", "-"));
                    builder.append(",");
                }
            }
            findMap.put("principal", builder.toString());
        }

        //管理员
        if (data1.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data1.size(); i++) {
                if (i == data1.size() - 1) {
                    builder.append(data1.get(i).replace(",", "-"));
                } else {
                    builder.append(data1.get(i).replace(",", "-"));
                    builder.append(",");
                }
            }
            findMap.put("addressPrincipal", builder.toString());
        }


        // Loading starts only after the row checks. On the upload path loading is already showing,
        // which is why the early returns above call showLoadSuccess.
        showLoading();
        //备注
        findMap.put("remark", edtRemark.getText().toString());
        findMap.put("type", indexType);

        // A null body throws inside the try and is reported as a generic error. On success both
        // lists are refreshed through the event bus and this screen closes.
        ReqUtils.getService().addAddressNode(findMap).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("添加成功");
                        EventBus.getDefault().post(new RefreshDataEvent("SiteNodeManageActivity", "refreshData"));
                        closeActivity();
                        // The message field of a successful response is passed on as the new
                        // node's id, together with the parent selection.
                        String siteId = response.body().getMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("siteId", siteId);
                        bundle.putSerializable("selectBean", siteAddressBean);
                        skipActivity(AddSiteNodeSuccessActivity.class, bundle);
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
     * Edit version of addSite. It also sends the node id, takes parentId and level from the stored
     * node without adding 1, and on success refreshes the management list and the detail screen
     * instead of opening the success screen.
     */
    private void updateSite() {
        Map<String, Object> findMap = new HashMap<>();
        findMap.put("id", siteDetailBean.getId());
        //图片
        if (mUploadImgList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mUploadImgList.size(); i++) {
                if (i == mUploadImgList.size() - 1) {
                    //结尾，不需要逗号
                    builder.append(mUploadImgList.get(i));
                } else {
                    builder.append(mUploadImgList.get(i));
                    builder.append(",");
                }
            }
            findMap.put("images", builder.toString());
        }
        if (indexType == 6) {
            findMap.put("floor", floor);
        }
        //父节点id
        findMap.put("parentId", siteDetailBean.getParentId());
        //点位名称
        findMap.put("addressName", edtName.getText().toString());

        //场所标签
        if (mSelectTagList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSelectTagList.size(); i++) {
                if (i == mSelectTagList.size() - 1) {
                    //结尾，不需要逗号
                    builder.append(mSelectTagList.get(i).getId());
                } else {
                    builder.append(mSelectTagList.get(i).getId());
                    builder.append(",");
                }
            }
            findMap.put("labelId", builder.toString());
        }
        findMap.put("buzzCode", edtPwd.getText().toString());
        findMap.put("addressDetailed", edtAddress.getText().toString());
        //经度,维度
        findMap.put("latlon", mSiteLatLng.longitude + "," + mSiteLatLng.latitude);

        //楼栋才有的建筑结构
        if (indexType == 2) {
            findMap.put("unitCount", unitNum);
            findMap.put("overgroundCount", topNum);
            findMap.put("undergroundCount", belowNum);
        }
        // Level is sent unchanged, because editing does not move the node.
        findMap.put("level", siteDetailBean.getLevel());

        //负责人
        ArrayList<String> dutyList = new ArrayList<>();
        for (int i = 0; i < llDuty.getChildCount(); i++) {
            DutyLayout dutyLayout = (DutyLayout) llDuty.getChildAt(i);
            if (dutyLayout.getData().equals("false")) {
                showLoadSuccess();
                return;
            }
            if (!dutyLayout.getData().isEmpty()) {
                dutyList.add(dutyLayout.getData());
            }
        }
        //管理员
        ArrayList<String> managerList = new ArrayList<>();
        for (int i = 0; i < llManager.getChildCount(); i++) {
            DutyLayout managerLayout = (DutyLayout) llManager.getChildAt(i);
            if (managerLayout.getData().equals("false")) {
                showLoadSuccess();
                return;
            }
            if (!managerLayout.getData().isEmpty()) {
                managerList.add(managerLayout.getData());
            }
        }

        //负责人
        if (dutyList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < dutyList.size(); i++) {
                if (i == dutyList.size() - 1) {
                    builder.append(dutyList.get(i).replace(",", "-"));
                } else {
                    builder.append(dutyList.get(i).replace(",", "-"));
                    builder.append(",");
                }
            }
            findMap.put("principal", builder.toString());
        }

        //管理员
        if (managerList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < managerList.size(); i++) {
                if (i == managerList.size() - 1) {
                    builder.append(managerList.get(i).replace(",", "-"));
                } else {
                    builder.append(managerList.get(i).replace(",", "-"));
                    builder.append(",");
                }
            }
            findMap.put("addressPrincipal", builder.toString());
        }

        showLoading();
        //备注
        findMap.put("remark", edtRemark.getText().toString());
        findMap.put("type", indexType);

        ReqUtils.getService().updateAddressNode(findMap).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("修改成功");
                        //通知刷新  管理列表界面和 详情界面
                        EventBus.getDefault().post(new RefreshDataEvent("SiteNodeManageActivity", "refreshData"));
                        EventBus.getDefault().post(new RefreshDataEvent("SiteNodeDetailActivity", "initData"));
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
     * Replaces the single marker with one centred on latLng. A reverse geocode is then started
     * whose result arrives in onRegeocodeSearched; without a geocoder only the marker moves.
     */
    private void addMarker(LatLng latLng) {
        if (mDevMarker != null) {
            mDevMarker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.installed_dev_marker_bg));
        options.anchor(0.5F, 0.5F).icon(bd).position(latLng);
        mDevMarker = mAMap.addMarker(options);
        // Searches within 200 metres in the map's own coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);
        if (mGeocodeSearch != null) {
            mGeocodeSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * @param latLng 经纬度
     */
    public void moveCamaraTo(LatLng latLng) {
        // Animates to zoom 20 centred on latLng.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target
                (latLng).zoom(20).build());
        mAMap.animateCamera(mCameraUpdate);
    }

    @Override
    protected void initEvent() {
        // The toolbar back arrow asks for confirmation, because leaving drops every unsaved field;
        // only the confirm button closes the screen.
        mToolBar.setNavigationOnClickListener(v -> {
            initCancelSureRxdialog(1);
            mRxDialogSureCancel.setTitle("提示");
            mRxDialogSureCancel.setContent("退出后将不会保存当前录入的信息");
            mRxDialogSureCancel.setContentColor("#666666");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setSure("确认");
            mRxDialogSureCancel.setSureColor("#3B7CED");
            mRxDialogSureCancel.setCancelColor("#323233");
            mRxDialogSureCancel.setSureListener(v1 -> {
                closeActivity();
            });
            mRxDialogSureCancel.show();
        });
        edtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, so leading and trailing spaces are not
                // counted.
                currentLength.setText(String.valueOf(s.toString().trim().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Loads the first 100 labels of the stored project. Failures and exceptions are ignored, which
     * leaves tagTflList null so that selectTag can retry.
     */
    private void getLabelList() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", ShareUtils.getString("projectId"));
        map.put("pageNo", "1");
        map.put("pageSize", "100");
        ReqUtils.getService().getLabelList(map).enqueue(new Callback<EntityObject<PlaceLabelBean>>() {
            @Override
            public void onResponse(Call<EntityObject<PlaceLabelBean>> call, Response<EntityObject<PlaceLabelBean>> response) {
                try {
                    EntityObject<PlaceLabelBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        List<PlaceLabelBean.Record> records = body.getResult().getRecords();
                        // A fresh list replaces any earlier one, so a retry does not add
                        // duplicates.
                        if (records != null) {
                            tagTflList = new ArrayList<>();
                            tagTflList.addAll(records);
                        }
                    } else {
                        showError(body.getMessage());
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
     * Only reverse geocoding is used, so forward results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    //定位
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Zero latitude or longitude counts as no fix, and location keeps running until a real fix
        // arrives.
        final double lat = amapLocation.getLatitude();
        final double lon = amapLocation.getLongitude();
        if (lat != 0 && lon != 0) {
            // The fix moves the map only when adding under a parent that has no latitude; in edit
            // mode, or with parent coordinates, the stored point stays.
            if (siteDetailBean == null && siteAddressBean.getLat() == 0) {
                mSiteLatLng = new LatLng(lat, lon);
                addMarker(mSiteLatLng);
                moveCamaraTo(mSiteLatLng);
            }
            // Stops after the first real fix whether or not it was used.
            mGaoDeHelper.stopLocation();
        }
    }

    /**
     * Without a label list it shows a message, retries the download and returns; otherwise it
     * builds a multi-select sheet of all labels.
     */
    private void selectTag() {
        if (tagTflList == null) {
            showInfo("标签加载中，请稍后重试");
            getLabelList();
            return;
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_site_select_statue, null);
        ImageView close = inflate.findViewById(R.id.close);
        TagFlowLayout statueTfl = inflate.findViewById(R.id.statue_tfl);
        TextView title = inflate.findViewById(R.id.title);
        TextView hint = inflate.findViewById(R.id.tv_hint);
        TextView left = inflate.findViewById(R.id.tv_left);
        CommonButtonTextView right = inflate.findViewById(R.id.tv_right);
        //已经有值 立刻就high
        right.setEnable(mSelectTagList.size() > 0);
        close.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        title.setText("选择场所标签");
        hint.setText("场所标签");
        // The left button passes no positions, so the current selection in the sheet is reset.
        left.setOnClickListener(v -> tagTflAdapter.setSelectedList());
        right.setOnClickListener(v -> {
            // Positions index into tagTflList and come from a Set, so the chosen order is the
            // set's iteration order, not the tap order.
            Set<Integer> selectedList = statueTfl.getSelectedList();
            if (selectedList.size() > 0) {
                mSelectTagList = new ArrayList<>();
                for (Integer integer : selectedList) {
                    mSelectTagList.add(tagTflList.get(integer));
                }
                tvTag.setVisibility(View.GONE);
                rvTag.setVisibility(View.VISIBLE);
                siteTagAdapter.setNewData(mSelectTagList);
            } else {
                // Choosing nothing clears the list and shows the placeholder text again instead of
                // the tag row.
                mSelectTagList.clear();
                tvTag.setVisibility(View.VISIBLE);
                rvTag.setVisibility(View.GONE);
            }
            dismissBottomDialog();
        });
        initTagTfl(statueTfl, right);
        showBottomDialog(inflate);
    }

    /**
     * Builds the flow-layout adapter over all labels. A selected tag turns blue and enables the
     * confirm button; an unselected one turns gray.
     */
    private void initTagTfl(TagFlowLayout statueTfl, CommonButtonTextView tvRight) {
        tagTflAdapter = new TagAdapter<PlaceLabelBean.Record>(tagTflList) {
            @Override
            public View getView(FlowLayout parent, int position, PlaceLabelBean.Record record) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_site_label_flowtag, statueTfl, false);
                tv.setText(record.getLabelName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                tvRight.setEnable(true);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
            }
        };
        statueTfl.setAdapter(tagTflAdapter);
        // -1 lifts the selection cap, so any number of labels may be chosen.
        statueTfl.setMaxSelectCount(-1);
        // Each chosen label is matched against every downloaded label with equals. A label missing
        // from the download is simply not preselected.
        if (mSelectTagList.size() > 0) {
            Set<Integer> selectSet = new HashSet<>();
            for (int i = 0; i < mSelectTagList.size(); i++) {
                for (int j = 0; j < tagTflList.size(); j++) {
                    if (mSelectTagList.get(i).equals(tagTflList.get(j))) {
                        selectSet.add(j);
                    }
                }
            }
            tagTflAdapter.setSelectedList(selectSet);
        }
        // Returning false leaves the tap to the flow layout's own selection toggling.
        statueTfl.setOnTagClickListener((view, position, parent) -> {
            return false;
        });
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // An empty result leaves the previous hint in place.
        if (result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        String detailStr = result.getRegeocodeAddress().getFormatAddress();
        tvHintAddress.setText(detailStr);
    }

    /**
     * The grid's add tile opens the camera-or-album sheet.
     */
    @Override
    public void onAddClick(int position) {
        handleUploadHeadPortrait();
    }

    @Override
    public void onPreClick(int position) {
        // The preview gets a copy of the grid without the trailing placeholder, so position
        // matches the photo's index.
        List<String> images = new ArrayList<>();
        images.addAll(mSelectImageList);
        images.remove(images.size() - 1);
        PreviewMediaActivity.statAct(this, 0, images, position);
    }

    /**
     * 弹出拍照选择框
     */
    private void handleUploadHeadPortrait() {
        // Camera and album both need the camera and both storage permissions. If all are granted,
        // the action runs at once; otherwise they are requested with an explanation dialog.
        View inflate = LayoutInflater.from(this).inflate(R.layout.bottom_select_picture_dialog, null);
        TextView takePicture = inflate.findViewById(R.id.take_picture);
        TextView album = inflate.findViewById(R.id.album);
        TextView cancel = inflate.findViewById(R.id.cancel);
        takePicture.setOnClickListener(v -> {
            // Reset on each tap, so grants from an earlier request are not counted.
            permissionCounts = 0;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //已经拥有权限
                getWindow().getDecorView().clearFocus();
                Bundle bundle = new Bundle();
                bundle.putInt("takeType", 3);
                // The camera may return 9 minus the current list size, which includes the
                // placeholder; with 2 photos that is 9 - 3 = 4.
                bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size());
                skipActivityForResult(CameraActivity.class, bundle, 909);
                return;
            }
            PermissionsDialog permissionsDialog = new PermissionsDialog(this);
            permissionsDialog.setTitle("功能权限");
            permissionsDialog.setContent("使用此功能需要获取相机权限、存储权限");
            permissionsDialog.show();
            RxPermissions rxPermissions = new RxPermissions(this);
            // requestEach reports each of the three permissions separately, so the camera opens
            // only on the third grant. The dialog closes on the first report.
            rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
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
        });
        album.setOnClickListener(v -> {
            permissionCounts = 0;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //已经拥有权限
                initPictureSelector();
                return;
            }
            PermissionsDialog permissionsDialog = new PermissionsDialog(this);
            permissionsDialog.setTitle("功能权限");
            permissionsDialog.setContent("使用此功能需要获取相机权限、存储权限");
            permissionsDialog.show();
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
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
        });
        cancel.setOnClickListener(v -> dismissBottomDialog());
        showBottomDialog(inflate);
    }

    /**
     * Gallery picker for images only, with the same remaining-count rule as the camera. It
     * compresses into the app's external files folder, and the result arrives with CHOOSE_REQUEST.
     */
    private void initPictureSelector() {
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

    /**
     * Dispatches by request code: gallery picks, an adjusted map point, a return from GPS settings
     * (101), or camera shots (909). Result codes are not checked; a null data skips every branch
     * except 101.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> selectPictureList = PictureSelector.obtainMultipleResult(data);
            KLog.e("selectPictureList:" + selectPictureList.size());
            // Each compressed path is inserted at index 0, which keeps the placeholder last but
            // reverses the pick order: picks [a, b] give [b, a, ..., null].
            for (int i = 0; i < selectPictureList.size(); i++) {
                LocalMedia localMedia = selectPictureList.get(i);
                //压缩
                mSelectImageList.add(0, localMedia.getCompressPath());
            }
            mAdapter.notifyDataSetChanged();
            dismissBottomDialog();
        } else if (requestCode == REQUEST_ADJUST_LOCATION && data != null) {
            // Missing extras fall back to 0 for latitude or longitude.
            double adjustedLat = data.getDoubleExtra("lat", 0);
            double adjustedLon = data.getDoubleExtra("lon", 0);
            mSiteLatLng = new LatLng(adjustedLat, adjustedLon);
            // The adjusted point is also saved in shared preferences under dev_lon and dev_lat,
            // and then placed like any other point.
            ShareUtils.putDouble("dev_lon", mSiteLatLng.longitude);
            ShareUtils.putDouble("dev_lat", mSiteLatLng.latitude);
            addMarker(mSiteLatLng);
            moveCamaraTo(mSiteLatLng);
        } else if (requestCode == 101) {
            // Returning from the GPS settings shows the address hint and adjust link again, but
            // only if GPS is now on.
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gps) {
                llLocation.setVisibility(View.GONE);
                tvHintAddress.setVisibility(View.VISIBLE);
                tvEnterMapAdjust.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 909 && data != null) {
            //拍照回来
            mSelectImageList.addAll(0, data.getStringArrayListExtra("mediaPath"));
            // The camera paths were just prepended as one block in their returned order, which
            // keeps the placeholder last.
            mAdapter.notifyDataSetChanged();
            dismissBottomDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key shows the same confirmation as the toolbar and returns true, so
        // the system does not finish the screen by itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initCancelSureRxdialog(1);
            mRxDialogSureCancel.setTitle("提示");
            mRxDialogSureCancel.setContent("退出后将不会保存当前录入的信息");
            mRxDialogSureCancel.setContentColor("#666666");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setSure("确认");
            mRxDialogSureCancel.setSureColor("#3B7CED");
            mRxDialogSureCancel.setCancelColor("#323233");
            mRxDialogSureCancel.setSureListener(v -> closeActivity());
            mRxDialogSureCancel.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        // The map view needs the low-memory event forwarded to it.
        mMapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        // Location stops before the map is torn down. The map view is destroyed before its cache
        // and overlays are cleared, and both references are nulled.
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
        // Deletes the picker's external cache files, which include the compressed copies made for
        // this screen.
        PictureFileUtils.deleteExternalCacheDirFile(this);
        super.onDestroy();
    }


}
