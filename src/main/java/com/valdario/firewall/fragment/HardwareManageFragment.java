/*
 * Top-level device management screen that lists duty areas with device counts, in a mode chosen by
 * the "type" argument. initData starts two independent requests. getData fills the area list,
 * asking for "device" or "name" grouping. getTopDeviceSta fills the project header and stores
 * projectName and count. Those stored values are forwarded to HardwareListActivity when the header
 * or an item is clicked, so they are null if that happens before the count response arrives. mType
 * also decides header visibility, which count is shown, and the selectPosition passed on.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.HardwareListActivity;
import com.valdario.firewall.adapter.HardwareManageAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DutyAreaListBean;
import com.valdario.firewall.bean.HardwareStaBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description : 设备管理页面
 */
@YJViewInject(contentViewId = R.layout.fragment_hardware_manage)
public class HardwareManageFragment extends BaseLazyFragment implements HardwareManageAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.rl_project)
    RelativeLayout mRlProject;

    /**
     * Read from the "type" argument. Bundle.getInt gives 0 when the key is missing, which selects
     * device mode.
     */
    private int mType;

    private HardwareManageAdapter mHardwareManageAdapter;
    private List<DutyAreaListBean> mList;

    /**
     * projectName and count are set only by setTitleContent and are forwarded to
     * HardwareListActivity on clicks.
     */
    private String projectName;
    private String count;


    @Override
    protected void initView(View view) {
        mType = getArguments().getInt("type");
        initRv();
        // Mode 0 hides the project row and area label. getTopDeviceSta still fills in the hidden
        // project text.
        if (mType == 0) {
            mRlProject.setVisibility(View.GONE);
            tvArea.setVisibility(View.GONE);
        }
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mHardwareManageAdapter = new HardwareManageAdapter(mContext);
        mList = new ArrayList<>();
        mHardwareManageAdapter.setData(mList);
        mHardwareManageAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mHardwareManageAdapter);
    }

    @Override
    protected void initData() {
        getData();
        getTopDeviceSta();
    }

    private void getTopDeviceSta() {
        Map<String, Object> map = new HashMap<>();
        // The count request always uses equipmentType 0 and tab 1, whatever mType is.
        map.put("equipmentType", 0);
        map.put("tab", 1);
        ReqUtils.getService().getDeviceCount(map).enqueue(new Callback<EntityObject<HardwareStaBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareStaBean>> call, Response<EntityObject<HardwareStaBean>> response) {
                try {
                    EntityObject<HardwareStaBean> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        HardwareStaBean hardwareStaBean = object.getResult();
                        // Mode 0 shows the project-wide device count, and other modes show
                        // nameCount.
                        if (mType == 0) {
                            setTitleContent(hardwareStaBean.getProjectName(), hardwareStaBean.getProjectDeviceCount());
                        } else {
                            setTitleContent(hardwareStaBean.getProjectName(), hardwareStaBean.getNameCount());
                        }
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage());
                    // On an exception, such as a null body, the HTTP status message is shown.
                    showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareStaBean>> call, Throwable t) {

            }
        });

    }

    /**
     * For example, ("P", "5") stores both values and shows "P(5)".
     */
    public void setTitleContent(String projectName, String count) {
        this.projectName = projectName;
        this.count = count;
        mTvProjectName.setText(projectName + "(" + count + ")");
    }

    @Override
    protected void lazyLoadData() {

    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        if (mType == 0) {
            // The loading state is started only in mode 0, but showLoadSuccess runs on every
            // response.
            showLoading();
            map.put("type", "device");
        } else {
            map.put("type", "name");
        }
        map.put("equipmentType", 0);
        ReqUtils.getService().getDutyArea(map).enqueue(new Callback<EntityObject<List<DutyAreaListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<DutyAreaListBean>>> call, Response<EntityObject<List<DutyAreaListBean>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<DutyAreaListBean>> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        List<DutyAreaListBean> list = object.getResult();
                        mList.clear();
                        // A null result makes addAll throw, and the catch turns that into
                        // showException.
                        mList.addAll(list);
                        mHardwareManageAdapter.notifyDataSetChanged();
                    } else if (object.getCode() == 9004) {
                        setCentreViewShow(R.drawable.common_no_data_icon ,"暂无数据");
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<DutyAreaListBean>>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {
        mRlProject.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The project row opens the unfiltered list: selectPosition 0 in mode 0, otherwise 3,
            // with tab -1.
            bundle.putInt("selectPosition", mType == 0 ? 0 : 3);
            bundle.putString("projectName", projectName);
            bundle.putString("count", count);
            bundle.putInt("tab", -1);
            skipActivity(HardwareListActivity.class, bundle);
        });
    }

    @Override
    public void onItemClick(int position) {
        DutyAreaListBean dutyAreaListBean = mList.get(position);
        Bundle bundle = new Bundle();
        // Mode 1 maps to selectPosition 2, and any other mode passes mType unchanged, e.g. 0 stays
        // 0. Area items use tab 1, and their numeric count is passed as a string.
        bundle.putInt("selectPosition", mType == 1 ? 2 : mType);
        bundle.putString("projectName", projectName);
        bundle.putString("areaName", dutyAreaListBean.getCompanyAreaName());
        bundle.putString("areaId", dutyAreaListBean.getCompanyAreaId());
        bundle.putString("count", count);
        bundle.putString("itemCount", String.valueOf(dutyAreaListBean.getCount()));
        bundle.putInt("tab", 1);
        skipActivity(HardwareListActivity.class, bundle);
    }
}
