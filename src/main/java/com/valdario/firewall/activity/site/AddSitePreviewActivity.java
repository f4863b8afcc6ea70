/*
 * Shows a read-only preview of a site record whose values all come from the launching Intent, then
 * creates or updates that record on the server. initView sets up the map and the reverse geocoder,
 * and initData fills the text fields, lists and marker from those values, so the map and geocoder
 * must exist before initData runs. On submit, image entries that are already URLs go straight into
 * mUploadImgList. Local files are uploaded first, and their returned references are added to the
 * same list. addSite or updateSite then sends one form map, chosen by whether siteAddressBean is
 * null. On success, EventBus events are posted to other screens.
 */
package com.valdario.firewall.activity.site;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.adapter.CommonImgAdapter;
import com.valdario.firewall.adapter.SiteDutyPersonAdapter;
import com.valdario.firewall.adapter.SiteTagAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.PlaceLabelBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.view.CommonButtonTextView;

import java.io.File;
import java.util.ArrayList;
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

/**
 * Registered as its own reverse-geocode listener, so the address text found for the marker
 * position arrives in onRegeocodeSearched and fills the hint field.
 */
@YJViewInject(contentViewId = R.layout.activity_add_site_preview, title = "预览")
public class AddSitePreviewActivity extends ToolbarAppBaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Not bound by annotation; initMapView looks it up, and onDestroy sets it to null after
     * releasing it.
     */
    TextureMapView mMapView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_submit)
    CommonButtonTextView tvSubmit;
    @BindView(R.id.tv_coding)
    TextView tvCoding;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_administrative)
    TextView tvAdministrative;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.rv_duty)
    RecyclerView mRvDuty;
    @BindView(R.id.rv_manager)
    RecyclerView mRvManager;
    @BindView(R.id.tv_unit_num)
    TextView tvUnitNum;
    @BindView(R.id.tv_top_num)
    TextView tvTopNum;
    @BindView(R.id.tv_below_num)
    TextView tvBelowNum;
    @BindView(R.id.tv_hint_address)
    TextView tvHintAddress;
    @BindView(R.id.rv_pic)
    RecyclerView mRvPic;
    private LatLng siteLatLng;
    /**
     * All read from the Intent in initData. business, coding and pwd are checked with isEmpty, so
     * they must arrive non-null. administrativeCode and areaId are sent under the keys areaId and
     * companyAreaId.
     */
    private String name, business, coding, type, typeId, administrative, area, address, pwd, administrativeCode, areaId;
    /**
     * Holds both local file paths and already-uploaded entries; an entry that starts with "http"
     * counts as uploaded, and the submit handler moves it out of this list.
     */
    private List<String> images;
    private List<PlaceLabelBean.Record> selectTagList;
    private SiteTagAdapter siteTagAdapter;
    private SiteDutyPersonAdapter dutyPersonAdapter;
    private SiteDutyPersonAdapter managerPersonAdapter;
    private List<String> duty;
    private List<String> manager;
    /**
     * Value 0 to 3 that picks which layout sections show in initData; it is sent to the server as
     * indexType + 1.
     */
    private int indexType;
    private int unitNum;
    private int topNum;
    private int belowNum;
    private String gridNum;
    /**
     * Boxed Boolean read with a default of false; addSite unboxes it to choose between the event
     * path and the success screen.
     */
    private Boolean isRelevancy;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Null means a new site is being created; non-null means edit mode, and its id is sent by
     * updateSite.
     */
    private SiteAddressBean siteAddressBean;
    private AMap mAMap;
    /**
     * The one marker on the map; addMarker removes the old one before adding a new one.
     */
    private Marker mDevMarker;
    @BindView(R.id.tv_grid_num)
    TextView tvGridNum;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.ll_architecture)
    LinearLayout llArchitecture;
    @BindView(R.id.ll_grid_num)
    LinearLayout llGridNum;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    @BindView(R.id.ll_manager)
    LinearLayout llManager;
    private Boolean isEmphasis;
    /**
     * Server-side image entries collected before the form is sent: existing URLs first, then the
     * results of upload. addSite and updateSite join them into one comma string.
     */
    private List<String> mUploadImgList;

    @Override
    protected void initView() {
        // Runs first so that mAMap exists before initData calls addMarker and moveCamaraTo.
        initMapView();
        isRelevancy = getIntent().getBooleanExtra("isRelevancy", false);
        // The GeocodeSearch constructor may throw; the error is only logged and mGeocodeSearch
        // stays null, so addMarker skips the address lookup and the hint field keeps its layout
        // text.
        try {
            mGeocodeSearch = new GeocodeSearch(this);
        } catch (Exception e) {
            KLog.e("GeocodeSearch:" + e.getMessage());
        }
        // Whether this extra is present decides add versus update in every submit path.
        siteAddressBean = (SiteAddressBean) getIntent().getSerializableExtra("siteAddressBean");

        if (mGeocodeSearch != null) {
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        }
    }

    @Override
    protected void initData() {
        // Created here, before any click, because the submit handler and the upload callback both
        // add to it.
        mUploadImgList = new ArrayList<>();
        name = getIntent().getStringExtra("name");
        business = getIntent().getStringExtra("business");
        coding = getIntent().getStringExtra("coding");
        isEmphasis = getIntent().getBooleanExtra("isEmphasis", false);
        type = getIntent().getStringExtra("type");
        typeId = getIntent().getStringExtra("typeId");
        administrative = getIntent().getStringExtra("administrative");
        administrativeCode = getIntent().getStringExtra("administrativeCode");
        area = getIntent().getStringExtra("area");
        areaId = getIntent().getStringExtra("areaId");
        address = getIntent().getStringExtra("address");
        pwd = getIntent().getStringExtra("pwd");
        gridNum = getIntent().getStringExtra("gridNum");
        // Used for the marker, the camera target and the latlon form value, so a missing extra
        // fails at the first of these.
        siteLatLng = getIntent().getParcelableExtra("siteLatLng");
        images = getIntent().getStringArrayListExtra("images");
        // the last entry is not an image and is dropped
        images.remove(images.size() - 1);
        // Unchecked cast of the serialized tag list; it must be non-null, since its size is read
        // just below.
        selectTagList = (List<PlaceLabelBean.Record>) getIntent().getSerializableExtra("selectTagList");
        duty = getIntent().getStringArrayListExtra("duty");
        manager = getIntent().getStringArrayListExtra("manager");
        indexType = getIntent().getIntExtra("indexType", 0);
        unitNum = getIntent().getIntExtra("unitNum", 0);
        topNum = getIntent().getIntExtra("topNum", 0);
        belowNum = getIntent().getIntExtra("belowNum", 0);

        tvName.setText(name);
        // An empty value shows a placeholder text instead of a blank field.
        tvBusiness.setText(business.isEmpty() ? "暂无" : business);
        tvCoding.setText(coding.isEmpty() ? "暂无" : coding);
        tvUnit.setText(isEmphasis ? "是" : "否");
        tvType.setText(type);
        tvGridNum.setText(gridNum);
        tvAdministrative.setText(administrative);
        tvArea.setText(area);
        tvAddress.setText(address);
        tvPwd.setText(!pwd.isEmpty() ? pwd : "暂无");

        // Only the empty case is changed; for a non-empty list the tag list and its fallback text
        // keep their visibility from the layout.
        if (selectTagList.size() == 0) {
            tvTag.setVisibility(View.VISIBLE);
            rvTag.setVisibility(View.GONE);
        }
        if (duty.size() == 0) {
            mRvDuty.setVisibility(View.GONE);
            tvDuty.setVisibility(View.VISIBLE);

        }
        if (manager.size() == 0) {
            mRvManager.setVisibility(View.GONE);
            tvManager.setVisibility(View.VISIBLE);
        }
        // 0 hides the building counts and grid number; 1 shows the building counts and hides
        // business and manager; 2 and 3 both hide the building counts and manager. Any other value
        // leaves the layout defaults.
        if (indexType == 0){
            llArchitecture.setVisibility(View.GONE);
            llGridNum.setVisibility(View.GONE);
        }else if(indexType == 1){
            llArchitecture.setVisibility(View.VISIBLE);
            llBusiness.setVisibility(View.GONE);
            llManager.setVisibility(View.GONE);
        } else if(indexType == 2){
            llArchitecture.setVisibility(View.GONE);
            llManager.setVisibility(View.GONE);
        } else if(indexType == 3){
            llArchitecture.setVisibility(View.GONE);
            llManager.setVisibility(View.GONE);
        }

        // The counts are always shown with their label prefix, even when a section above hides
        // them.
        tvUnitNum.setText("单元数：" + unitNum);
        tvTopNum.setText("地上层数：" + topNum);
        tvBelowNum.setText("地下层数：" + belowNum);
        initRvPic();
        initRvTag();
        // addMarker also starts the asynchronous reverse lookup whose result later fills
        // tvHintAddress.
        addMarker(siteLatLng);
        moveCamaraTo(siteLatLng);
        initDutyRv();
        initManagerRv();
    }

    @Override
    protected void initEvent() {
        // Each tap sorts the images again before sending anything. Entries already moved out of
        // images on an earlier tap are not moved twice.
        tvSubmit.setOnClickListener(view -> {
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).startsWith("http")) {
                    mUploadImgList.add(images.get(i));
                    images.remove(i);
                    i--;
                }
            }
            // Local files left over are uploaded first, and the upload callback goes on to addSite
            // or updateSite. If none are left, the form is sent at once.
            if (images.size() > 0) {
                upLoadImgs();
            } else {
                if (siteAddressBean == null) {
                    addSite();
                } else {
                    updateSite();
                }
            }
        });
    }


    private void initMapView() {
        // The map view needs its lifecycle forwarded: onCreate here with the saved state, and
        // onLowMemory and onDestroy below.
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setMapLanguage("zh_cn");
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        //是否显示缩放控件
        mAMap.getUiSettings().setZoomControlsEnabled(false);
    }

    private void initRvPic() {
        // Four images per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRvPic.setLayoutManager(gridLayoutManager);
        CommonImgAdapter imgAdapter = new CommonImgAdapter(this);
        imgAdapter.setData(images);
        // Opens the full preview on the shared images list at the tapped position; the 1 is passed
        // through unchanged.
        imgAdapter.setOnItemClickListener((position -> {
            PreviewMediaActivity.statAct(AddSitePreviewActivity.this, 1, images, position);
        }));
        mRvPic.setAdapter(imgAdapter);
    }


    private void initRvTag() {
        // Tags scroll in one horizontal row.
        rvTag.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        siteTagAdapter = new SiteTagAdapter(R.layout.item_site_tag, selectTagList);
        rvTag.setAdapter(siteTagAdapter);
    }

    private void initDutyRv() {
        mRvDuty.setLayoutManager(new LinearLayoutManager(this));
        // Duty and manager lists use the same adapter and item layout, each over its own list of
        // strings.
        dutyPersonAdapter = new SiteDutyPersonAdapter(R.layout.item_site_duty_person, duty);
        mRvDuty.setAdapter(dutyPersonAdapter);
    }

    private void initManagerRv() {
        mRvManager.setLayoutManager(new LinearLayoutManager(this));
        managerPersonAdapter = new SiteDutyPersonAdapter(R.layout.item_site_duty_person, manager);
        mRvManager.setAdapter(managerPersonAdapter);
    }


    private void addMarker(LatLng latLng) {
        // Keeps at most one marker on the map.
        if (mDevMarker != null) {
            mDevMarker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        BitmapDescriptor p = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.installed_dev_marker_bg));
        // Anchor 0.5, 0.5 centres the icon on the point instead of placing its corner there.
        options.anchor(0.5f, 0.5f).icon(p).position(latLng);
        mDevMarker = mAMap.addMarker(options);
        // Reverse-geocode query with a 200 radius and AMap coordinates; the result is delivered
        // later to onRegeocodeSearched, not returned here.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);
        if (mGeocodeSearch != null) {
            mGeocodeSearch.getFromLocationAsyn(query);
        }
    }

    private void upLoadImgs() {
        // The loading state stays up on success, because addSite or updateSite takes over and
        // clears it in its own callback.
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            // Each local path becomes one "files" form part named after the file.
            builder.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
        }
        ReqUtils.getService().uploads(builder.build())
                .enqueue(new Callback<EntityObject<List<String>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                        EntityObject<List<String>> body = response.body();
                        // Success here is a direct comparison with 200, while addSite and
                        // updateSite use CodeUtils.isSuccess.
                        if (body != null && body.getCode() == 200) {
                            // Returned references are appended after the existing URLs. Clearing
                            // images means a later tap skips the upload and sends the form with
                            // the references already collected.
                            mUploadImgList.addAll(body.getResult());
                            images.clear();
                            if (siteAddressBean == null) {
                                addSite();
                            } else {
                                updateSite();
                            }
                        } else {
                            // Clears the loading state before showing the error, so the user can
                            // tap submit again.
                            showLoadSuccess();
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                        showLoadSuccess();
                        showException();
                        KLog.e("onFailure:" + t.getMessage());
                    }
                });
    }

    private void addSite() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // Joins entries with commas and no trailing comma, for example [u1, u2] gives "u1,u2". The
        // images key is left out when nothing was uploaded.
        if (mUploadImgList.size() > 0) {
            StringBuilder idBuilder = new StringBuilder();
            for (int i = 0; i < mUploadImgList.size(); i++) {
                if (i == mUploadImgList.size() - 1) {
                    idBuilder.append(mUploadImgList.get(i));
                } else {
                    idBuilder.append(mUploadImgList.get(i));
                    idBuilder.append(",");
                }
            }
            map.put("images", idBuilder.toString());
        }
        map.put("addressName", name);
        map.put("businessNumber", business);
        map.put("addressNumber", coding);
        map.put("areaTypeId", typeId);
        map.put("buzzCode", pwd);
        map.put("griddingNumber", gridNum);
        map.put("areaId", administrativeCode);
        map.put("companyAreaId", areaId);
        map.put("addressDetailed", address);
        // Tag ids are joined the same way under labelId; the key is left out when no tag is
        // selected.
        if (selectTagList.size() > 0) {
            StringBuilder idBuilder = new StringBuilder();
            for (int j = 0; j < selectTagList.size(); j++) {
                if (j == selectTagList.size() - 1) {
                    idBuilder.append(selectTagList.get(j).getId());
                } else {
                    idBuilder.append(selectTagList.get(j).getId());
                    idBuilder.append(",");
                }
            }
            map.put("labelId", idBuilder.toString());
        }
        // Longitude comes first, so a point at latitude 39.9 and longitude 116.4 is sent as
        // "116.4,39.9".
        map.put("latlon", siteLatLng.longitude + "," + siteLatLng.latitude);
        map.put("unitCount", unitNum);
        map.put("overgroundCount", topNum);
        map.put("undergroundCount", belowNum);
        if (duty.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int k = 0; k < duty.size(); k++) {
                if (k == duty.size() - 1) {
                    // Commas inside one entry become "-", so they cannot be taken for the
                    // separator between entries. For example, "a,b" and "c" become "a-b,c".
                    builder.append(duty.get(k).replace(",", "-"));
                } else {
                    builder.append(duty.get(k).replace(",", "-"));
                    builder.append(",");
                }
            }
            map.put("principal", builder.toString());
        }

        if (manager.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int k = 0; k < manager.size(); k++) {
                if (k == manager.size() - 1) {
                    builder.append(manager.get(k).replace(",", "-"));
                } else {
                    builder.append(manager.get(k).replace(",", "-"));
                    builder.append(",");
                }
            }
            map.put("addressPrincipal", builder.toString());
        }
        // Maps the 0-based indexType to 1 through 4.
        map.put("type", indexType + 1);
        ReqUtils.getService().addAddress(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                // showLoadSuccess runs before the body is read. Any exception thrown while reading
                // the response is caught and reported here.
                try {
                    // A null body throws here, and the catch below turns that into the generic
                    // exception message.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // the new site id is returned in the message field
                        String id = response.body().getMessage();
                        // Posts action strings addressed by screen name; the subscribers that
                        // receive these events decide what to do with them.
                        EventBus.getDefault().post(new RefreshDataEvent("AddSitePreviewActivity", "finishActivity"));
                        EventBus.getDefault().post(new RefreshDataEvent("AddSiteActivity", "finishActivity"));
                        EventBus.getDefault().post(new RefreshDataEvent("AddSiteTypeActivity", "finishActivity"));
                        EventBus.getDefault().post(new RefreshDataEvent("SiteManageActivity", "refreshData"));
                        // In the relevancy flow, the new id goes out in a getSiteById event
                        // instead of opening the success screen.
                        if (isRelevancy) {
                            EventBus.getDefault().post(new RefreshDataEvent("SiteManageActivity", "finishActivity"));
                            CommonEvent commonEvent = new CommonEvent("getSiteById");
                            commonEvent.setId(id);
                            EventBus.getDefault().post(commonEvent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("siteId", id);
                            // The success screen receives the new id under the key siteId.
                            skipActivity(AddSiteSuccessActivity.class, bundle);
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

    private void updateSite() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // Unlike addSite, the images key is always sent, as an empty string when there are no
        // image entries.
        StringBuilder idBuilder = new StringBuilder();
        if (mUploadImgList.size() > 0) {
            for (int i = 0; i < mUploadImgList.size(); i++) {
                if (i == mUploadImgList.size() - 1) {
                    idBuilder.append(mUploadImgList.get(i));
                } else {
                    idBuilder.append(mUploadImgList.get(i));
                    idBuilder.append(",");
                }
            }

        }
        map.put("images", idBuilder.toString());
        // The id of the record being edited; only reached when siteAddressBean is non-null.
        map.put("id", siteAddressBean.getId());
        map.put("addressName", name);
        map.put("businessNumber", business);
        map.put("addressNumber", coding);
        map.put("areaTypeId", typeId);
        map.put("buzzCode", pwd);
        map.put("griddingNumber", gridNum);
        map.put("areaId", administrativeCode);
        map.put("companyAreaId", areaId);
        map.put("addressDetailed", address);
        if (selectTagList.size() > 0) {
            StringBuilder idBuilderTag = new StringBuilder();
            for (int j = 0; j < selectTagList.size(); j++) {
                if (j == selectTagList.size() - 1) {
                    idBuilderTag.append(selectTagList.get(j).getId());
                } else {
                    idBuilderTag.append(selectTagList.get(j).getId());
                    idBuilderTag.append(",");
                }
            }
            map.put("labelId", idBuilderTag.toString());
        }
        map.put("latlon", siteLatLng.longitude + "," + siteLatLng.latitude);
        map.put("unitCount", unitNum);
        map.put("overgroundCount", topNum);
        map.put("undergroundCount", belowNum);
        if (duty.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int k = 0; k < duty.size(); k++) {
                if (k == duty.size() - 1) {
                    builder.append(duty.get(k).replace(",", "-"));
                } else {
                    builder.append(duty.get(k).replace(",", "-"));
                    builder.append(",");
                }
            }
            map.put("principal", builder.toString());
        }

        if (manager.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int k = 0; k < manager.size(); k++) {
                if (k == manager.size() - 1) {
                    builder.append(manager.get(k).replace(",", "-"));
                } else {
                    builder.append(manager.get(k).replace(",", "-"));
                    builder.append(",");
                }
            }
            map.put("addressPrincipal", builder.toString());
        }
        map.put("type", indexType + 1);
        ReqUtils.getService().updateAddress(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    // Same success check and null-body handling as addSite; this path shows a
                    // success message and does not open another screen.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        EventBus.getDefault().post(new RefreshDataEvent("AddSitePreviewActivity", "finishActivity"));
                        EventBus.getDefault().post(new RefreshDataEvent("AddSiteActivity", "finishActivity"));
                        EventBus.getDefault().post(new RefreshDataEvent("SiteManageActivity", "refreshData"));
                        EventBus.getDefault().post(new RefreshDataEvent("SiteDetailActivity", "initData"));
                        showSuccess("修改成功！");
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

    public void moveCamaraTo(LatLng loc) {
        // Animates to a fixed zoom level of 20, centred on the given point.
        CameraUpdate c = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(loc).zoom(20).build());
        mAMap.animateCamera(c);

    }

    @Override
    public void onLowMemory() {
        // Forwarded so the map view can free its own memory before the base class handles the
        // callback.
        mMapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        // The null check makes the cleanup run once; the map and its view are released and their
        // references dropped.
        if (mMapView != null) {
            mMapView.onDestroy();
            mAMap.removecache();
            mAMap.clear();
            mMapView = null;
            mAMap = null;
        }
        super.onDestroy();
    }

    /**
     * Only reverse lookups are issued, so forward geocode results never need handling.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The hint is changed only when the lookup succeeds and returns an address; on any failure
        // it keeps its earlier text.
        if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null
                && regeocodeResult.getRegeocodeAddress() != null) {
            tvHintAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }

    }

    /**
     * Public entry point that closes this screen through the base class closeActivity.
     */
    public void finishActivity() {
        closeActivity();
    }
}
