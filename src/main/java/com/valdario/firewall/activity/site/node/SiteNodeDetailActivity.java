/*
 * Shows the details of one site address node and lets the user edit it, delete it, add a child
 * under it, move it on the map or link devices to it. initView reads the list record passed as the
 * "data" extra, sets up the map, the reverse geocoder and three lists, and dims or shows the
 * action buttons from stored permission flags. initData then loads the full node by the record's
 * id, and setInfo fills every view from the result. siteAddressBean is null until that load
 * succeeds; every later handler reads it for ids, coordinates and contacts. Deletion is a chain of
 * a verify request, dialogs and the delete request, and a map adjustment comes back through
 * onActivityResult to updateSite.
 */
package com.valdario.firewall.activity.site.node;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.valdario.firewall.adapter.CommonImgAdapter;
import com.valdario.firewall.adapter.EventPdfAdapter;
import com.valdario.firewall.adapter.SiteTagAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.bean.PlaceLabelBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.bean.SiteNodeSelectBean;
import com.valdario.firewall.dialog.DelSiteNodeDialog;
import com.valdario.firewall.dialog.PermissionsDialog;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.ApiRequest;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.YJUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 场所子节点详情
 */
@YJViewInject(contentViewId = R.layout.activity_site_node_detail, title = "场所子节点详情")
public class SiteNodeDetailActivity extends ToolbarAppBaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Request code sent with the map adjustment screen and matched in onActivityResult; results
     * for any other request code are ignored there.
     */
    private static final int REQUEST_ADJUST_LOCATION = 0x190;
    @BindView(R.id.tv_below_num)
    TextView tvBelowNum;
    @BindView(R.id.tv_top_num)
    TextView tvTopNum;
    @BindView(R.id.tv_unit_num)
    TextView tvUnitNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_parent_name)
    TextView tvParentName;
    @BindView(R.id.tv_building_name)
    TextView tvBuildingName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_manager)
    LinearLayout llManager;
    @BindView(R.id.ll_architecture)
    LinearLayout llArchitecture;
    @BindView(R.id.ll_pic_title)
    LinearLayout llPicTitle;
    @BindView(R.id.tv_no_other)
    TextView tvNoOther;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_associated)
    TextView tvAssociated;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_enter_map_adjust)
    TextView tvEnterMapAdjust;
    @BindView(R.id.tv_hint_address)
    TextView tvHintAddress;
    @BindView(R.id.tv_building_location)
    TextView tvBuildingLocation;
    private CommonImgAdapter commonImgAdapter;
    private EventPdfAdapter eventPdfAdapter;
    private SiteTagAdapter siteTagAdapter;
    /**
     * Backing lists handed to the picture and attachment adapters as the same instances; setInfo
     * refills them in place, so the adapters see the new items.
     */
    private List<String> otherList, images;
    /**
     * Tag list handed to SiteTagAdapter; setInfo clears and refills it from the node's area
     * labels.
     */
    private List<PlaceLabelBean.Record> mTagList;
    /**
     * A count of granted storage permissions for the latest file tap.
     */
    private int permissionCounts;
    /**
     * 地图对象
     */
    private AMap mAMap;

    private TextureMapView mMapView;
    /**
     * The one node marker on the map; addMarker removes it before adding a new one, so at most one
     * marker is shown.
     */
    private Marker mDevMarker;
    /**
     * List record from the "data" extra; only its id, for the detail request, and its node count,
     * for tvLook, are read.
     */
    private AddressListBean.RecordsBean recordsBean;
    /**
     * Full node detail; null until initData succeeds, then read by the click handlers and changed
     * in place by the coordinate swap in setInfo and by updateSite.
     */
    private SiteAddressBean siteAddressBean;

    /**
     * Contacts split by setInfo: entries of type 1 go to dutyList and all others to managerList.
     * onClick uses their sizes to choose between a list dialog and a direct call.
     */
    private List<SiteAddressBean.AddressLinkmenVoListBean> dutyList = new ArrayList<>();
    private List<SiteAddressBean.AddressLinkmenVoListBean> managerList = new ArrayList<>();
    /**
     * Reverse geocoder; it stays null if its constructor throws in initView, and then addMarker
     * skips the lookup and tvHintAddress is never filled.
     */
    private GeocodeSearch mGeocodeSearch;

    @Override
    protected void initView() {
        // This must be present, because initData dereferences it for the node id.
        recordsBean = (AddressListBean.RecordsBean) getIntent().getSerializableExtra("data");
        initMapView();
        // An exception from the geocoder constructor is swallowed; the page still opens, and
        // address lookup is skipped.
        try{
            mGeocodeSearch = new GeocodeSearch(this);
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        }catch (Exception e){

        }

        // setInfo and initEvent both rely on the lists and adapters created here.
        initRvPic();
        initRvOther();
        initRvTag();
        //场所地址-增加/编辑/删除权限
        if (ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
            tvEdit.setTextColor(Color.parseColor("#333333"));
            YJUtils.setTextViewDrawable(tvEdit, R.drawable.ic_site_add, 1);
            tvDel.setTextColor(Color.parseColor("#333333"));
            YJUtils.setTextViewDrawable(tvDel, R.drawable.ic_site_del, 1);
            tvAdd.setTextColor(Color.parseColor("#333333"));
            YJUtils.setTextViewDrawable(tvAdd, R.drawable.ic_site_node_add, 1);
            tvEnterMapAdjust.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setTextColor(Color.parseColor("#4D333333"));
            YJUtils.setTextViewDrawable(tvEdit, R.drawable.ic_site_add_gray, 1);
            tvDel.setTextColor(Color.parseColor("#4D333333"));
            YJUtils.setTextViewDrawable(tvDel, R.drawable.ic_site_del_gray, 1);
            tvAdd.setTextColor(Color.parseColor("#4D333333"));
            YJUtils.setTextViewDrawable(tvAdd, R.drawable.ic_site_node_add_gray, 1);
            tvEnterMapAdjust.setVisibility(View.GONE);
        }

        //场所地址-设备关联权限
        if (ShareUtils.getIBoolean("hasSiteAddressAssociatedApparatusPermission")) {
            tvAssociated.setTextColor(Color.parseColor("#333333"));
            YJUtils.setTextViewDrawable(tvAssociated, R.drawable.ic_site_associated, 1);
        } else {
            tvAssociated.setTextColor(Color.parseColor("#4D333333"));
            YJUtils.setTextViewDrawable(tvAssociated, R.drawable.ic_site_associated_gray, 1);
        }
    }


    /**
     * 初始化地图
     */
    private void initMapView() {
        // onCreate must receive the saved state before getMap is called; onResume, onPause,
        // onLowMemory and onDestroy pass on the other lifecycle calls.
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setMapLanguage("zh_cn");
        mAMap.setMapType(1);
        // 设置logo的位置
        mAMap.getUiSettings().setLogoPosition(0);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    private void initRvPic() {
        images = new ArrayList<>();
        // Four-column grid; tapping an image opens the preview screen with the whole list and the
        // tapped index.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rv.setLayoutManager(manager);
        commonImgAdapter = new CommonImgAdapter(this);
        commonImgAdapter.setData(images);
        commonImgAdapter.setOnItemClickListener(position -> PreviewMediaActivity.statAct(this, 1, images, position));
        rv.setAdapter(commonImgAdapter);
    }

    private void initRvOther() {
        otherList = new ArrayList<>();
        rvOther.setLayoutManager(new LinearLayoutManager(this));
        // Rows are attachment URLs; initEvent adds the tap handler that either opens a PDF or
        // downloads the file.
        eventPdfAdapter = new EventPdfAdapter(R.layout.item_event_pdf, otherList);
        eventPdfAdapter.dismissIcon();
        rvOther.setAdapter(eventPdfAdapter);
    }

    private void initRvTag() {
        mTagList = new ArrayList<>();
        // Tags lie in one horizontal scrolling row.
        rvTag.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        siteTagAdapter = new SiteTagAdapter(R.layout.item_site_tag, mTagList);
        rvTag.setAdapter(siteTagAdapter);
    }

    @Override
    protected void initData() {
        showLoading();
        // The node id comes from the intent record. On success setInfo runs, and siteAddressBean
        // becomes available to the other handlers.
        ReqUtils.getService().queryAddressNodeDetails(recordsBean.getId()).enqueue(new Callback<EntityObject<SiteAddressBean>>() {
            @Override
            public void onResponse(Call<EntityObject<SiteAddressBean>> call, Response<EntityObject<SiteAddressBean>> response) {
                // The loading state is ended before the code is checked, so it clears on both the
                // success and the error branch. Any exception thrown while handling the body is
                // caught and shown as an error.
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        siteAddressBean = response.body().getResult();
                        setInfo();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<SiteAddressBean>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    private void setInfo() {
        // First pass by type: it sets the name label and hides sections. It handles types "2",
        // "5", "6", "7" and "8"; any other type keeps the layout's default name text.
        if (siteAddressBean.getType().equals("2")) {
            tvBuildingName.setText("楼栋名称：" + siteAddressBean.getAddressName());
        } else if (siteAddressBean.getType().equals("5")) {//单元类型
            tvBuildingName.setText("单元名称：" + siteAddressBean.getAddressName());
            llArchitecture.setVisibility(View.GONE);
            llPicTitle.setVisibility(View.GONE);
            tvRemark.setPadding(0, DisplayUtil.dip2px(this, 8), 0, 0);

        } else if (siteAddressBean.getType().equals("6")) {//楼层类型
            tvBuildingName.setText("楼层名称：" + siteAddressBean.getAddressName());
            llArchitecture.setVisibility(View.GONE);
            llPicTitle.setVisibility(View.GONE);
            tvRemark.setPadding(0, DisplayUtil.dip2px(this, 8), 0, 0);

            llArchitecture.setVisibility(View.GONE);
            tvBuildingLocation.setVisibility(View.VISIBLE);
            // A floor value of 1 shows the above-ground label; any other value, including 0, shows
            // the below-ground label.
            String location = siteAddressBean.getFloor() == 1 ? "地上" : "地下";
            tvBuildingLocation.setText("楼层位置：" + location);

        } else if (siteAddressBean.getType().equals("7")) {//房间类型
            tvBuildingName.setText("空间名称：" + siteAddressBean.getAddressName());
            llArchitecture.setVisibility(View.GONE);
        } else if (siteAddressBean.getType().equals("8")) {//房间的子节点
            tvBuildingName.setText("子空间名称：" + siteAddressBean.getAddressName());
            llArchitecture.setVisibility(View.GONE);
            llArchitecture.setVisibility(View.GONE);
            tvAdd.setVisibility(View.GONE);
            tvLook.setVisibility(View.GONE);
        }
        // Address status "3" hides the edit, add, view-children and associate buttons, while
        // delete stays visible.
        if (siteAddressBean.getAddressStatus().equals("3")) {
            tvEdit.setVisibility(View.GONE);
            tvAdd.setVisibility(View.GONE);
            tvLook.setVisibility(View.GONE);
            tvAssociated.setVisibility(View.GONE);
        }
        // Images arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two entries. The
        // empty check matters because splitting an empty string gives one empty entry.
        images.clear();
        if (!siteAddressBean.getImages().isEmpty()) {
            images.addAll(Arrays.asList(siteAddressBean.getImages().split(",")));
        }
        commonImgAdapter.notifyDataSetChanged();

        //兼容经纬度传反问题
        if (siteAddressBean.getLat() > 90){
            double lon = siteAddressBean.getLon();
            double lat = siteAddressBean.getLat();
            siteAddressBean.setLat(lon);
            siteAddressBean.setLon(lat);
        }
        //地图添加标注
        addMarker(new LatLng(siteAddressBean.getLat(), siteAddressBean.getLon()));
        moveCamaraTo(new LatLng(siteAddressBean.getLat(), siteAddressBean.getLon()));//移动的视角场景中心点位置设置中心点

        tvName.setText("主体场所：" + siteAddressBean.getMainAddressName());
        tvParentName.setText("所属场所：" + siteAddressBean.getParentAddressName());
        tvId.setText("场所ID：" + siteAddressBean.getIdentify());
        // Second pass by type: it sets the type label and hides the manager or architecture
        // sections. Among the listed codes, "1" is the only one that keeps the manager section,
        // and "2" the only one that keeps the architecture section.
        if (siteAddressBean.getType().equals("1")) {
            tvType.setText("单位");
            llArchitecture.setVisibility(View.GONE);
        } else if (siteAddressBean.getType().equals("2")) {
            tvType.setText("楼栋");
            llManager.setVisibility(View.GONE);
        } else if (siteAddressBean.getType().equals("3")) {
            tvType.setText("三小/九小场所");
            llManager.setVisibility(View.GONE);
            llArchitecture.setVisibility(View.GONE);
        } else if (siteAddressBean.getType().equals("4")) {
            tvType.setText("设施");
            llManager.setVisibility(View.GONE);
            llArchitecture.setVisibility(View.GONE);
        } else if (siteAddressBean.getType().equals("5")) {//单元类型
            tvType.setText("单元");
            llManager.setVisibility(View.GONE);
            llArchitecture.setVisibility(View.GONE);
        } else if (siteAddressBean.getType().equals("6")) {//楼层类型
            tvType.setText("楼层");
            llManager.setVisibility(View.GONE);
            llArchitecture.setVisibility(View.GONE);
        } else if (siteAddressBean.getType().equals("7")) {//房间类型
            tvType.setText("空间");
            llManager.setVisibility(View.GONE);
            llArchitecture.setVisibility(View.GONE);
        } else if (siteAddressBean.getType().equals("8")) {//房间子节点
            tvType.setText("子空间");
            llManager.setVisibility(View.GONE);
            llArchitecture.setVisibility(View.GONE);
        }

        // Each area label is copied into a PlaceLabelBean.Record with its id and name, and the
        // same mTagList instance is then given to the adapter.
        mTagList.clear();
        if (siteAddressBean.getAreaLabels().size() > 0) {
            for (int i = 0; i < siteAddressBean.getAreaLabels().size(); i++) {
                PlaceLabelBean.Record record = new PlaceLabelBean.Record(siteAddressBean.getAreaLabels().get(i).getId(), siteAddressBean.getAreaLabels().get(i).getLabelName());
                mTagList.add(record);
            }
        }
        siteTagAdapter.setNewData(mTagList);

        // An empty buzz code shows the placeholder text instead of a blank field.
        tvPwd.setText(siteAddressBean.getBuzzCode().isEmpty() ? "无" : siteAddressBean.getBuzzCode());

        // The contact lists are rebuilt only when the server returns at least one contact; with
        // none, both text views keep their layout text.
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
            // One contact shows "name | phone" with the phone coloured. Several contacts show the
            // first one plus a count: three duty contacts give "name | phone   等3人" with only the
            // "3" coloured.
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

        tvRemark.setText("备注：" + siteAddressBean.getRemark());
        tvAddress.setText(siteAddressBean.getAddressDetailed());
        tvUnitNum.setText("单元数：" + siteAddressBean.getUnitCount());
        tvTopNum.setText("地上层数：" + siteAddressBean.getOvergroundCount());
        tvBelowNum.setText("地下层数：" + siteAddressBean.getUndergroundCount());

        // Attachments are a comma-separated URL string like the images; an empty string shows the
        // no-attachment text instead of the list.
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

        // This runs after the type and status branches above, so the view-children button ends up
        // depending on the record's node count alone: 0 hides it and any other count shows it.
        tvLook.setVisibility(recordsBean.getNodeCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        // The handler reads siteAddressBean's current coordinates, so taps before initData
        // succeeds do nothing, and taps after a successful updateSite use the adjusted position.
        mAMap.setOnMapClickListener(latLng -> {
            if (siteAddressBean != null) {
                YJUtils.handleQuickNavigation(this, siteAddressBean.getLat(), siteAddressBean.getLon(), "场所位置", "");
            }
        });
        eventPdfAdapter.setOnItemClickListener((adapter, view, position) -> {
            // For ".../files/report.pdf", lastIndexOf finds the last slash and substring keeps it,
            // so pathName is "/report.pdf". That leading slash also goes to the download as the
            // file name.
            int index = otherList.get(position).lastIndexOf("/");
            String url = otherList.get(position);
            String pathName = otherList.get(position).substring(index);
            // Only an exact ".pdf" suffix opens the in-app viewer by URL; every other file is
            // downloaded after the storage permission is granted and then offered through a share
            // chooser.
            if (pathName.endsWith(".pdf")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                Intent intent = new Intent(SiteNodeDetailActivity.this, PDFActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                handlePermission(url, pathName);
            }
        });
    }

    private void handlePermission(String url, String pathName) {

        // requestEach emits once per requested permission. The download starts only when the
        // running count reaches exactly 2. permissionCounts is reset here, so it counts the
        // grants of this tap only.
        permissionCounts = 0;
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        permissionCounts += 1;
                        if (permissionCounts == 2)
                            downLoad(url, pathName);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        showInfo("权限被拒绝,无法预览文件");
                    } else {
                        showInfo("权限被拒绝,无法预览文件");
                    }
                });
    }

    /**
     * Each guarded case checks the stored flag at click time, because the buttons dimmed in
     * initView still receive clicks. The cases that read siteAddressBean expect initData to have
     * succeeded.
     */
    @OnClick({R.id.tv_look, R.id.tv_del, R.id.tv_edit, R.id.tv_manager, R.id.tv_duty, R.id.tv_id, R.id.tv_associated, R.id.tv_add,R.id.tv_enter_map_adjust})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_look:
                bundle = new Bundle();
                bundle.putSerializable("data", siteAddressBean);
                // The view-children screen receives the full node under the "data" key.
                skipActivity(SiteNodeManageActivity.class, bundle);
                break;
            case R.id.tv_del:

                if (!ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
                    showInfo("暂无权限");
                    return;
                }

                // Deletion starts with a verify request; the node is removed only from the sure
                // button of the confirmation dialog in showAddressNodeDialog.
                delAddressNodeVerify();
                break;

            case R.id.tv_edit:
                if (!ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
                    showInfo("暂无权限");
                    return;
                }

                bundle = new Bundle();
                bundle.putSerializable("node_detail", siteAddressBean);
                // The edit screen receives the full node under the "node_detail" key.
                skipActivity(AddSiteNodeActivity.class, bundle);
                break;

            case R.id.tv_associated:

                if (!ShareUtils.getIBoolean("hasSiteAddressAssociatedApparatusPermission")) {
                    showInfo("暂无权限");
                    return;
                }

                handleScan();
                break;

            case R.id.tv_add:
                if (!ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
                    showInfo("暂无权限");
                    return;
                }

                // The new child is described by this node as its parent: its name, id, type and
                // main site name, a level one deeper than this node's, and this node's address and
                // coordinates.
                SiteNodeSelectBean skipPar = new SiteNodeSelectBean(siteAddressBean.getAddressName(), siteAddressBean.getId(), siteAddressBean.getType(), siteAddressBean.getMainAddressName(), siteAddressBean.getLevel() + 1, siteAddressBean.getAddressDetailed(), siteAddressBean.getLat(), siteAddressBean.getLon());
                bundle = new Bundle();
                bundle.putSerializable("data", skipPar);
                skipActivity(AddSiteNodeTypeActivity.class, bundle);
                break;
            case R.id.tv_enter_map_adjust:
                if (!ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                bundle = new Bundle();
                // The current coordinates seed the adjust screen; the chosen position comes back
                // in onActivityResult.
                bundle.putDouble("lat",siteAddressBean.getLat());
                bundle.putDouble("lon",siteAddressBean.getLon());
                skipActivityForResult(EditDevAddressActivity.class, bundle, REQUEST_ADJUST_LOCATION);
                break;
            case R.id.tv_manager:
                // More than one contact opens a list dialog built from names and phones, exactly
                // one contact is called directly, and an empty list does nothing.
                if (managerList.size() > 1) {
                    List<AlarmEventDynamicsBean.VmsLogsBean> contactList = new ArrayList<>();
                    for (int i = 0; i < managerList.size(); i++) {
                        AlarmEventDynamicsBean.VmsLogsBean logsBean = new AlarmEventDynamicsBean.VmsLogsBean();
                        logsBean.setRealName(managerList.get(i).getLinkmenName());
                        logsBean.setPhone(managerList.get(i).getPhone());
                        contactList.add(logsBean);
                    }
                    InformPersonDialog informPersonDialog = new InformPersonDialog(this, contactList);
                    informPersonDialog.setTitle("消防安全管理人");
                    informPersonDialog.show();
                } else if (managerList.size() == 1) {
                    Utils.callPhone(this, managerList.get(0).getPhone());
                }
                break;
            case R.id.tv_duty:
                // Same rule as the manager case, using the duty list and its own dialog title.
                if (dutyList.size() > 1) {
                    List<AlarmEventDynamicsBean.VmsLogsBean> contactList = new ArrayList<>();
                    for (int i = 0; i < dutyList.size(); i++) {
                        AlarmEventDynamicsBean.VmsLogsBean logsBean = new AlarmEventDynamicsBean.VmsLogsBean();
                        logsBean.setRealName(dutyList.get(i).getLinkmenName());
                        logsBean.setPhone(dutyList.get(i).getPhone());
                        contactList.add(logsBean);
                    }
                    InformPersonDialog informPersonDialog = new InformPersonDialog(this, contactList);
                    informPersonDialog.setTitle("消防安全责任人");
                    informPersonDialog.show();
                } else if (dutyList.size() == 1) {
                    Utils.callPhone(this, dutyList.get(0).getPhone());
                }
                break;

            case R.id.tv_id:
                // Copies the node's identify value under the site ID label, then confirms with a
                // toast.
                YJUtils.copyText("场所ID", siteAddressBean.getIdentify());
                ToastUtils.showSuccess("复制成功");
                break;
        }
    }

    /**
     * Scanning needs the camera. If the permission is already granted, the scanner opens at once
     * with the association flag and this node's id.
     */
    private void handleScan() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAssociatedApparatus", true);
            bundle.putString("siteId",siteAddressBean.getId());
            skipActivity(ScanQrActivity.class, bundle);
        } else {
            // The explanation dialog stays up while the system prompt is shown and is dismissed on
            // any result.
            PermissionsDialog dialog = new PermissionsDialog(this);
            dialog.setTitle("关联设备");
            dialog.setContent("关联设备需要使用相机权限获取扫码信息");
            dialog.show();
            new RxPermissions(this).requestEach(Manifest.permission.CAMERA).
                    subscribe(permission -> {
                        dialog.dismiss();
                        if (permission.granted) {
                            //已经获取到相机权限
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isAssociatedApparatus", true);
                            bundle.putString("siteId",siteAddressBean.getId());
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
     * Asks the server how many devices and child nodes belong to this node before anything is
     * deleted.
     */
    private void delAddressNodeVerify() {
        showLoading();
        ReqUtils.getService().delAddressNodeVerify(siteAddressBean.getId()).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // The string form of the result object is parsed as JSON; a missing key or
                        // unparseable text throws and ends in showException.
                        JSONObject object = new JSONObject(response.body().getResult().toString());
                        int devCount = object.getInt("deviceCount");
                        int nodeCount = object.getInt("nodeCount");
                        // With devices attached, the delete type comes from DelSiteNodeDialog's
                        // sure listener; with none, type 3 is used directly. nodeCount only
                        // changes the confirmation text.
                        if (devCount > 0) {
                            DelSiteNodeDialog delSiteNodeDialog = new DelSiteNodeDialog(SiteNodeDetailActivity.this);
                            delSiteNodeDialog.show();
                            delSiteNodeDialog.setOnSureListener(type -> {
                                delSiteNodeDialog.dismiss();
                                showAddressNodeDialog(type, nodeCount);
                            });
                        } else {
                            showAddressNodeDialog(3, nodeCount);
                        }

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
     * Sends the deletion with the type chosen in the verify step. On success it posts a refresh
     * event addressed to SiteNodeManageActivity and closes this screen.
     */
    private void delAddressNode(int type) {
        showLoading();
        ReqUtils.getService().delAddressNode(siteAddressBean.getId(), type).enqueue(new Callback<EntityObject<Integer>>() {
            @Override
            public void onResponse(Call<EntityObject<Integer>> call, Response<EntityObject<Integer>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("节点删除成功！");
                        EventBus.getDefault().post(new RefreshDataEvent("SiteNodeManageActivity", "refreshData"));
                        closeActivity();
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
     * Prepares the inherited mRxDialogSureCancel; the delete request is sent only from its sure
     * button, using the type captured here.
     */
    private void showAddressNodeDialog(final int type, int nodeCount) {
        initCancelSureRxdialog(1);

        mRxDialogSureCancel.setTitle("删除场所节点？");
        // When nodeCount is above 0, the text warns that every child node is deleted as well.
        mRxDialogSureCancel.setContent(nodeCount > 0 ? "删除该节点会同时删除该节点下的所有子节点，确认删除？" : "确定删除该场所节点？");
        mRxDialogSureCancel.setContentColor("#666666");
        mRxDialogSureCancel.setSure("确定");
        mRxDialogSureCancel.setSureRed();
        mRxDialogSureCancel.show();

        mRxDialogSureCancel.setSureListener(v -> {
            mRxDialogSureCancel.dismiss();
            delAddressNode(type);
        });
    }

    /**
     * Downloads a non-PDF attachment into a fixed folder under the public Documents directory,
     * using pathName, which starts with "/", as the file name.
     */
    private void downLoad(String url, String pathName) {
        HashMap<String, String> params = new HashMap<>();
        String fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/bihu/";
        // No extra request parameters are sent; the URL alone identifies the file.
        ApiRequest.downLoadFile(this, params, url, new FileCallback(fileDir, pathName) {

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                KLog.e("onStart");
                // onStart and onFinish bracket the whole download with the loading state.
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
                //file 即为文件数据，文件保存在指定目录
                KLog.e("onSuccess");
                KLog.e(response.body().getPath());
                File file = new File(response.body().getPath());
                // FileProvider turns the saved file into a content URI under the package name plus
                // ".fileProvider"; getUriForFile throws if no provider with that authority covers
                // this folder.
                Uri contentUri = FileProvider.getUriForFile(SiteNodeDetailActivity.this, getPackageName() + ".fileProvider", file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                // The file is offered with a wildcard type through a chooser, so the user picks
                // the app that opens it.
                shareIntent.setType("*/*");
                startActivity(Intent.createChooser(shareIntent, "查看文件"));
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
    public void onLowMemory() {
        // Passes the low-memory signal on to the map view.
        mMapView.onLowMemory();
        super.onLowMemory();
    }

    /**
     * 在地图上添加marker
     */
    private void addMarker(LatLng latLng) {
        // Removing the old marker first keeps a single marker on the map when the position is
        // adjusted.
        if (mDevMarker != null) {
            mDevMarker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.installed_dev_marker_bg));
        // The anchor of 0.5, 0.5 centres the icon on the coordinate.
        options.anchor(0.5f, 0.5f).icon(icon)
                .position(latLng);
        mDevMarker = mAMap.addMarker(options);
        // Reverse geocoding runs asynchronously within a radius of 200; its answer arrives in
        // onRegeocodeSearched, which fills tvHintAddress.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, "autonavi");
        if (mGeocodeSearch != null) {
            mGeocodeSearch.getFromLocationAsyn(query);
        }

    }

    /**
     * 移动镜头
     */
    public void moveCamaraTo(LatLng latLng) {
        // The camera animates to the point at zoom level 20.
        CameraUpdate update = CameraUpdateFactory
                .newCameraPosition(CameraPosition.builder().target(latLng).zoom(20).build());
        mAMap.animateCamera(update);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, and missing extras fall back to
        // 0. The marker and camera move at once, while the bean's coordinates change only after
        // updateSite succeeds.
        if (requestCode == REQUEST_ADJUST_LOCATION && data != null) {
            double lat = data.getDoubleExtra("lat", 0);
            double lon = data.getDoubleExtra("lon", 0);
            addMarker(new LatLng(lat, lon));
            moveCamaraTo(new LatLng(lat, lon));
            updateSite(lat, lon);
        }
    }

    private void updateSite(double lat, double lon) {
        showLoading();
        // The server takes one "latlon" string with longitude first, so lat 30.5 and lon 114.3 are
        // sent as "114.3,30.5". The parent id is sent along with the node id.
        Map params = new HashMap<>();
        params.put("id", siteAddressBean.getId());
        params.put("latlon", lon + "," + lat);
        params.put("parentId", siteAddressBean.getParentId());

        ReqUtils.getService().updateAddressNode(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // The bean is updated only on success; on failure it keeps the old
                        // coordinates while the map already shows the new marker.
                        siteAddressBean.setLat(lat);
                        siteAddressBean.setLon(lon);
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


    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        if (mMapView != null) {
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

    /**
     * Only reverse geocoding is requested in this activity, so this callback has nothing to
     * handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only result code 1000 updates the hint; any other code leaves the previous text.
        if (i == 1000) {
            String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            tvHintAddress.setText(address);
        }
    }

    /**
     * Colours the text between the first "等" and the first "人". For "name | 123   等3人", start
     * falls just after "等" and end at "人", so only "3" is coloured.
     */
    private SpannableString getPersonSpannable(String p) {
        int start = p.indexOf("等") + 1;
        int end = p.indexOf("人");
        SpannableString spannableString = new SpannableString(p);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3b7ded")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colours everything after the first "|". For "name | 123", the span covers " 123", the phone
     * part.
     */
    private SpannableString getOnePersonSpannable(String p) {
        int start = p.indexOf("|") + 1;
        int end = p.length();
        SpannableString spannableString = new SpannableString(p);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3b7ded")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Public entry that closes this screen through the base class's closeActivity.
     */
    public void finishActivity() {
        closeActivity();
    }
}
