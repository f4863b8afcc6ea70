/*
 * Lets the user add or edit a named site area and pick an administrative address through cascading
 * bottom-sheet lists. Intent extras decide between add and edit mode. The area row starts a
 * three-level pick (province, city, county) through getProvince, and the address row starts a
 * two-level pick (street, village) under the chosen county through getStreet. Both pickers fetch
 * each level from the same address-list endpoint and recurse on item taps while the shared
 * selectIndex counter is below their last level, keeping choices in the select* fields. The
 * confirm button posts the name and project id, then broadcasts a refresh event and closes the
 * screen.
 */
package com.valdario.firewall.activity.mine.site;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.site.AreaAddressAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.site.AreaAddressBean;
import com.valdario.firewall.bean.site.ProvinceBean;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The annotation supplies the content layout and a default title; initView hides the toolbar, and
 * initData sets tvTitle when adding.
 */
@YJViewInject(contentViewId = R.layout.activity_site_area_edit, title = "区域编辑")
public class SiteAreaEditActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_clear)
    ImageButton btnClear;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Record id from the intent; null means a new area is being added, which changes the title,
     * the request body and the success message.
     */
    private String id;

    private String projectId;
    private String parentCode;
    private String areaName;

    /**
     * Items of the level currently listed in a picker; replaced on each successful fetch and
     * indexed by tap position in both pickers' click handlers.
     */
    private List<ProvinceBean> mProvinceBeans;
    /**
     * Read by the address row when no county was picked here: its fourth area supplies the
     * starting name and its third area's id is the parent code for the street list.
     */
    private AreaAddressBean mAddressBean;
    /**
     * Handed to each picker adapter with the list; set to the tapped item's title on every pick,
     * and shown in the first header tab by getStreet.
     */
    private String selectName;
    // current level of the address picker dialog, counted from 1
    private int selectIndex = 0;
    /**
     * Chosen nodes from the two pickers; picking a province clears city and county, picking a
     * county clears street and village, and picking a street clears village.
     */
    private ProvinceBean selectProvince;
    private ProvinceBean selectCity;
    private ProvinceBean selectCounty;
    private ProvinceBean selectStreet;
    private ProvinceBean selectVillage;

    @Override
    protected void initView() {
        setToolBarHide();
    }

    @Override
    protected void initData() {
        areaName = getIntent().getStringExtra("areaName");
        parentCode = getIntent().getStringExtra("parentCode");
        projectId = getIntent().getStringExtra("projectId");
        id = getIntent().getStringExtra("id");
        // With no id only the title changes; with an id the passed name, if present, prefills the
        // field.
        if (id == null){
            tvTitle.setText("添加区域");
        }else {
            if (areaName != null){
                edtName.setText(areaName);
            }
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.btn_back, R.id.rl_area, R.id.rl_address, R.id.btn_clear, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                closeActivity();
                break;
            case R.id.btn_clear:
                edtName.setText("");
                break;
            case R.id.rl_area:
                // Resetting the counter makes the first successful response land on level 1;
                // selectName starts as the picked province's title, or a fixed province name when
                // none is picked yet.
                selectIndex = 0;
                if (selectProvince != null) {
                    selectName =selectProvince.getTitle();
                }else {
                    selectName = "广东省";
                }
                getProvince("100000000000");
                break;
            case R.id.rl_address:
                selectIndex = 0;
                // A county picked on this screen gives the parent code for the street list;
                // otherwise the saved address bean stands in, and with neither the user is asked
                // to choose the province-city-county range first.
                if (selectCounty != null) {
                    selectName =selectCounty.getTitle();
                    getStreet(selectCounty.getKey());
                } else {
                    if (mAddressBean != null) {
                        if (selectStreet != null) {
                            selectName = selectStreet.getTitle();
                        }else {
                            if (mAddressBean.getFourthArea() != null) {
                                selectName = mAddressBean.getFourthArea().getName();
                            }
                        }
                        // If the bean has no third area, no request is sent and nothing is shown.
                        if (mAddressBean.getThreeArea()!= null) {
                            getStreet(mAddressBean.getThreeArea().getId());
                        }
                    } else {
                        showInfo("请选择省市区范围！");
                    }
                }
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmpty(edtName.getText())) {
                    showInfo("请填写区域名称！");
                    return;
                }
                editPlaceAreas();
                break;
        }
    }


    /**
     * Loads one level of the province/city/county picker for a parent code and opens a new bottom
     * dialog listing it. Each successful response bumps selectIndex, so nested calls from taps
     * show levels 1, 2 and 3 in turn. A response without a success code does nothing, and a
     * network failure only shows the error; neither changes the counter or the selection.
     */
    private void getProvince(String address) {

        ReqUtils.getService().getAddressList(address).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                if (response.body() != null && CodeUtils.isSuccess(response.body().getCode())) {
                    // Incremented only after success, so a failed fetch does not advance the
                    // level.
                    selectIndex++;
                    mProvinceBeans = response.body().getResult();

                    View view = LayoutInflater.from(SiteAreaEditActivity.this).inflate(R.layout.dialog_area_addrsss, null);
                    ImageButton btnClose = view.findViewById(R.id.btn_close);
                    TextView tvProvince = view.findViewById(R.id.tv_province);
                    View viewProvince = view.findViewById(R.id.view_province);
                    RelativeLayout rlCity = view.findViewById(R.id.rl_city);
                    TextView tvCity = view.findViewById(R.id.tv_city);
                    View viewCity = view.findViewById(R.id.view_city);
                    RelativeLayout rlCounty = view.findViewById(R.id.rl_county);
                    TextView tvCounty = view.findViewById(R.id.tv_county);
                    View viewCounty = view.findViewById(R.id.view_county);
                    RecyclerView rvAddress = view.findViewById(R.id.rl);
                    rvAddress.setLayoutManager(new LinearLayoutManager(SiteAreaEditActivity.this));
                    AreaAddressAdapter adapter1 = new AreaAddressAdapter(R.layout.item_area_addrsss, mProvinceBeans,selectName);
                    rvAddress.setAdapter(adapter1);
                    showBottomDialog(view);

                    // The first header tab shows the picked province. From level 2 on, the city
                    // and county tabs appear once those are set; for example, at level 3 after
                    // picking a province and city, the city tab is shown, the province tab's
                    // marker view is hidden and the two texts are recolored.
                    if (selectProvince != null) {
                        tvProvince.setText(selectProvince.getTitle());
                    }
                    if (selectIndex != 1) {
                        if (selectCity != null) {
                            rlCity.setVisibility(View.VISIBLE);
                            tvCity.setText(selectCity.getTitle());
                            viewProvince.setVisibility(View.GONE);
                            tvProvince.setTextColor(Color.parseColor("#323233"));
                            tvCity.setTextColor(Color.parseColor("#3B7DED"));
                        }
                        if (selectCounty != null) {
                            rlCounty.setVisibility(View.VISIBLE);
                            tvCounty.setText(selectCounty.getTitle());
                        }
                    }

                    btnClose.setOnClickListener(v -> dismissBottomDialog());


                    adapter1.setOnItemClickListener((adapter, view1, position) -> {
                        // The tap is interpreted by the current value of selectIndex, which is
                        // shared by every dialog opened from this method.
                        if (selectIndex == 1) {
                            selectProvince = mProvinceBeans.get(position);
                            selectName =mProvinceBeans.get(position).getTitle();
                            // A new province makes any earlier city and county invalid.
                            selectCity = null;
                            selectCounty = null;
                        } else if (selectIndex == 2) {
                            selectCity = mProvinceBeans.get(position);
                            selectName =mProvinceBeans.get(position).getTitle();
                        } else if (selectIndex == 3) {
                            selectCounty = mProvinceBeans.get(position);
                            selectName =mProvinceBeans.get(position).getTitle();
                            // Level 3 completes the range: the area row shows "province city
                            // county" separated by spaces. The street and village are cleared
                            // because they belonged to the previous county.
                            tvArea.setText(selectProvince.getTitle() + " " + selectCity.getTitle() + " " + selectCounty.getTitle());
                            tvAddress.setText("");
                            selectStreet = null;
                            selectVillage = null;
                            dismissBottomDialog();
                        }

                        // At levels 1 and 2 the children of the tapped item are fetched, which
                        // opens the next dialog and moves selectIndex to 2 or 3.
                        if (selectIndex < 3) {
                                getProvince(mProvinceBeans.get(position).getKey());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    /**
     * Same request-and-dialog cycle as getProvince, but two levels deep: level 1 lists the entries
     * under the given code, and level 2 lists those under the picked street.
     */
    private void getStreet(String code){
        ReqUtils.getService().getAddressList(code).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                // As in getProvince, a response without a success code leaves everything
                // unchanged.
                if (response.body() != null && CodeUtils.isSuccess(response.body().getCode())){
                    selectIndex++;
                    mProvinceBeans = response.body().getResult();

                    View view = LayoutInflater.from(SiteAreaEditActivity.this).inflate(R.layout.dialog_area_addrsss, null);
                    ImageButton btnClose = view.findViewById(R.id.btn_close);
                    TextView tvProvince = view.findViewById(R.id.tv_province);
                    View viewProvince = view.findViewById(R.id.view_province);
                    RelativeLayout rlCity = view.findViewById(R.id.rl_city);
                    TextView tvCity = view.findViewById(R.id.tv_city);
                    View viewCity = view.findViewById(R.id.view_city);
                    RelativeLayout rlCounty = view.findViewById(R.id.rl_county);
                    TextView tvCounty = view.findViewById(R.id.tv_county);
                    View viewCounty = view.findViewById(R.id.view_county);
                    RecyclerView rvAddress = view.findViewById(R.id.rl);
                    rvAddress.setLayoutManager(new LinearLayoutManager(SiteAreaEditActivity.this));
                    AreaAddressAdapter adapter1 = new AreaAddressAdapter(R.layout.item_area_addrsss, mProvinceBeans,selectName);
                    rvAddress.setAdapter(adapter1);
                    showBottomDialog(view);
                    // The single header tab shows the last picked name, replaced by the street
                    // title once a street exists.
                    tvProvince.setText(selectName);
                    if (selectStreet != null) {
                        tvProvince.setText(selectStreet.getTitle());
                    }

                    btnClose.setOnClickListener(v -> dismissBottomDialog());


                    adapter1.setOnItemClickListener((adapter, view1, position) -> {
                        if (selectIndex == 1) {
                            selectStreet = mProvinceBeans.get(position);
                            selectName =mProvinceBeans.get(position).getTitle();
                            // A new street makes any earlier village invalid.
                            selectVillage = null;
                        } else if (selectIndex == 2) {
                            selectVillage = mProvinceBeans.get(position);
                            selectName =mProvinceBeans.get(position).getTitle();
                            // Level 2 finishes the pick: the address row shows "street village"
                            // and the dialog closes.
                            tvAddress.setText(selectStreet.getTitle() + " " + selectVillage.getTitle());
                            dismissBottomDialog();
                        }

                        // Level 1 instead fetches the tapped street's children, moving selectIndex
                        // to 2.
                        if (selectIndex < 2) {
                            getStreet(mProvinceBeans.get(position).getKey());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    /**
     * Saves the area by posting a one-element JSON array holding name, projectId and, in edit mode
     * only, id. On success it shows a message matching the mode, posts the refresh event and
     * closes the screen.
     */
    private void editPlaceAreas(){

        Map map = new HashMap();
        if (id != null) {
            map.put("id", id);
        }
        map.put("name", edtName.getText().toString());
        map.put("projectId", projectId);

        // The body is a list even for one record, e.g. a single object with "name" and "projectId"
        // keys when adding.
        List<Map> list = new ArrayList<>();
        list.add(map);

        String mapStr = new Gson().toJson(list);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapStr);

        ReqUtils.getService().editPlaceAreas(requestBody).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // A missing body reports the HTTP response message; a body with a failing code
                // reports the server's message instead.
                if (response.body() == null) {
                    showError(response.message());
                    return;
                }
                if (CodeUtils.isSuccess(response.body().getCode())){
                    if (id != null) {
                        showSuccess("编辑成功！");
                    }else {
                        showSuccess("添加成功！");
                    }
                    // Posted only on success, before closing, with the target screen and method
                    // given as plain strings.
                    EventBus.getDefault().post(new RefreshDataEvent("SiteAreaActivity", "initData"));
                    closeActivity();
                }else  showError(response.body().getMessage());
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }
}
