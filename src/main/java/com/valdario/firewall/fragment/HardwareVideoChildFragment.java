/*
 * Lists duty areas for equipment type 1 on the video tab and opens a device list for the area the
 * user taps. initData starts two independent requests: one stores the project name and device
 * count in projectName and count, and the other refills mList, the list given to the adapter in
 * initRv. onItemClick combines both results with the tapped area in the bundle for
 * HardwareListActivity, so a tap made before the count request succeeds passes a null project name
 * and count.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
 * description:视频
 */
@YJViewInject(contentViewId = R.layout.fragment_hardware_video_child)
public class HardwareVideoChildFragment extends BaseLazyFragment implements HardwareManageAdapter.OnItemClickListener{


    @BindView(R.id.rv)
    RecyclerView mRv;

    private HardwareManageAdapter mHardwareManageAdapter;
    /**
     * Refilled in place by getData and read by position in onItemClick, so its contents must match
     * what the adapter shows.
     */
    private List<DutyAreaListBean> mList;

    /**
     * Sent as "tab" in the count request and as both "selectPosition" and "tab" to the next
     * screen; nothing in this class changes it from 1.
     */
    private int mType = 1;
    /**
     * Both stay null until setTitleContent runs from a successful count response.
     */
    private String projectName,count;


    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(View view) {
        initRv();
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
    protected void lazyLoadData() {
    }


    @Override
    protected void initData() {
        // The two requests run at the same time and may finish in either order; neither one reads
        // the other's result.
        getTopDeviceSta();
        getData();

    }

    /**
     * 顶部区域
     */
    private void getTopDeviceSta() {
        Map<String, Object> params = new HashMap<>();
        params.put("equipmentType", 1);
        params.put("tab", mType);
        ReqUtils.getService().getDeviceCount(params).enqueue(new Callback<EntityObject<HardwareStaBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareStaBean>> call, Response<EntityObject<HardwareStaBean>> response) {
                try {
                    EntityObject<HardwareStaBean> body = response.body();
                    // A non-success response is ignored and a failed one is reported; either way
                    // the title fields keep their previous values.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        HardwareStaBean hardwareStaBean = body.getResult();
                        setTitleContent(hardwareStaBean.getProjectName(),hardwareStaBean.getProjectDeviceCount());
                    }
                } catch (Exception e) {
                    // Also reached when the body is null, because getCode then throws.
                    showException();
                }
            }

            // Network failures are dropped here, while getData reports them with showException.
            @Override
            public void onFailure(Call<EntityObject<HardwareStaBean>> call, Throwable t) {
            }
        });
    }

    /**
     * 数据
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "device");
        params.put("equipmentType", 1);

        ReqUtils.getService().getDutyArea(params).enqueue(new Callback<EntityObject<List<DutyAreaListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<DutyAreaListBean>>> call, Response<EntityObject<List<DutyAreaListBean>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<DutyAreaListBean>> body = response.body();
                    // A null body throws on getCode and ends in the catch, which shows the
                    // exception view.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        List<DutyAreaListBean> body1 = body.getResult();
                        // Clearing before adding replaces the previous result, so a repeated call
                        // does not duplicate areas.
                        mList.clear();
                        mList.addAll(body1);
                        mHardwareManageAdapter.notifyDataSetChanged();
                    } else if (body.getCode() == 9004) {
                        setCentreViewShow(R.drawable.common_no_data_icon, "暂无数据");
                    }

                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<DutyAreaListBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * 赋值
     */
    public void setTitleContent(String projectName, String count){
        this.projectName = projectName;
        this.count = count;
    }

    @Override
    public void onItemClick(int position) {

        DutyAreaListBean dutyAreaListBean = mList.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("selectPosition",mType);
        bundle.putString("projectName",projectName);
        bundle.putString("areaName", dutyAreaListBean.getCompanyAreaName());
        bundle.putString("areaId", dutyAreaListBean.getCompanyAreaId());
        bundle.putString("count",count);
        // The area's own device count goes in as a string, next to the project-wide count.
        bundle.putString("itemCount",String.valueOf(dutyAreaListBean.getCount()));
        bundle.putBoolean("isVideo",true);
        bundle.putInt("tab",mType);
        skipActivity(HardwareListActivity.class, bundle);

    }
}
