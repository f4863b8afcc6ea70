/*
 * Lists the areas of a project as an expandable tree and opens a device list for a chosen area.
 * initData starts two independent requests: getTopDeviceSta stores the project name and device
 * count, and getProjectAddress loads the root area, which setDataList turns into tree nodes and an
 * adapter. Tapping a node with no children yet fetches them through getProvince and hands them to
 * the adapter at that node's position. Every request carries equipmentType, so a subclass that
 * changes it gets the same tree for another device kind.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.HardwareListActivity;
import com.valdario.firewall.adapter.BaseTreeRecyclerViewAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HardwareStaBean;
import com.valdario.firewall.bean.site.ProvinceBean;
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
 * 设备项目及区域列表
 */
@YJViewInject(contentViewId = R.layout.fragment_hardware_area)
public class TerminalAreaFragment extends BaseLazyFragment {

    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Created only in setDataList, so it stays null until a root area has loaded.
     */
    private BaseTreeRecyclerViewAdapter adapter;

    /**
     * Each successful root load appends here, and the whole list is rebuilt into tree nodes.
     */
    private List<ProvinceBean> mProvinceBeans;
    /**
     * Filled by getTopDeviceSta. Until that request succeeds, the info listener passes null for
     * projectName and count.
     */
    private String projectName;
    private String count;
    /** 0 智能终端，1 视频设备(HardwareAreaFragment) */
    protected int equipmentType = 0;

    @Override
    protected void initView(View v) {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));

        mProvinceBeans = new ArrayList<>();
    }

    @Override
    protected void initData() {
        getTopDeviceSta();
        getProjectAddress();
    }

    @Override
    protected void initEvent() {
    }

    private void getProjectAddress() {
        showLoading();
        ReqUtils.getService().getAppProjectAreaList(equipmentType).enqueue(new Callback<EntityObject<ProvinceBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                // The loading state is cleared as soon as any response arrives, before the body is
                // checked. A success whose root has a non-empty id builds the tree. A success with
                // no root or an empty id shows the empty state, and so does code 9004. Any other
                // code shows the server message. A missing body throws inside the try and reaches
                // showException.
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        ProvinceBean result = response.body().getResult();
                        if (result != null) {
                            if (!result.getId().equals("")){
                                mProvinceBeans.add(result);
                                setDataList(mProvinceBeans);
                            } else {
                                showEmpty(R.drawable.no_event_data_icon, "暂无数据");
                            }
                        } else {
                            showEmpty(R.drawable.no_event_data_icon, "暂无数据");

                        }
                    } else if (response.body().getCode() == 9004) {
                        showEmpty(R.drawable.no_event_data_icon, "暂无数据");

                    } else {
                        showError(response.body().getMessage());

                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<ProvinceBean>> call, Throwable t) {
                // A network failure also clears the loading state and then shows the exception
                // message.
                showLoadSuccess();
                showError(t.getMessage());
            }
        });
    }

    /**
     * Loads the children of areaId and gives them to the adapter together with the clicked
     * position. Non-success codes are ignored, and a null adapter skips the insertion. Each child
     * becomes a tree node built the same way as in setDataList.
     */
    private void getProvince(String areaId, BaseTreeRecyclerViewAdapter adapter, int position) {
        ReqUtils.getService().getAppAreaList(areaId, equipmentType).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<ProvinceBean> result = response.body().getResult();
                        List<com.valdario.firewall.utils.tree.Node> mNodes = new ArrayList<>();
                        if (adapter != null) {
                            for (int i = 0; i < result.size(); i++) {
                                // The has-children flag is true when the bean already lists at
                                // least one child. For example, a bean with two children gives
                                // true and a bean with none gives false.
                                com.valdario.firewall.utils.tree.Node<Integer> mNode = new com.valdario.firewall.utils.tree.Node(
                                        result.get(i).getId(),
                                        result.get(i).getParentId(),
                                        result.get(i).getTitle(),
                                        result.get(i).getChildren().size() > 0,
                                        result.get(i).getLevel(),
                                        result.get(i).getAreaDeviceCount());
                                mNodes.add(mNode);
                            }
                            adapter.addData(position, mNodes);
                        }
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    /**
     * Converts each bean into a tree node from its id, parent id, title, child flag, level and
     * device count. It then creates a new adapter over those nodes and attaches it, so each call
     * starts the tree afresh and registers both listeners again.
     */
    private void setDataList(List<ProvinceBean> mProvinceBeans) {
        List<com.valdario.firewall.utils.tree.Node> mNodes = new ArrayList<>();
        for (int i = 0; i < mProvinceBeans.size(); i++) {
            com.valdario.firewall.utils.tree.Node<Integer> mNode = new com.valdario.firewall.utils.tree.Node(
                    mProvinceBeans.get(i).getId(),
                    mProvinceBeans.get(i).getParentId(),
                    mProvinceBeans.get(i).getTitle(),
                    mProvinceBeans.get(i).getChildren().size() > 0,
                    mProvinceBeans.get(i).getLevel(),
                    mProvinceBeans.get(i).getAreaDeviceCount());
            mNodes.add(mNode);
        }

        adapter = new BaseTreeRecyclerViewAdapter(mRv, getActivity(), mNodes, 0,
                R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, false);
        adapter.dismissIcon();
        mRv.setAdapter(adapter);

        // Only nodes with no children yet trigger a fetch, and such a node is marked expanded at
        // once, before its children arrive. For nodes that already have children this listener
        // does nothing.
        adapter.setOnTreeNodeClickListener((node, position) -> {
            if (node.getChildren().size() == 0) {
                getProvince(node.getId(), adapter, position);
                node.setExpand(true);
            }
        });
        // Opens the hardware list for one area, flagged administrative and hardware (video for
        // equipmentType 1), on the tab of equipmentType. The area's device count is passed as a string.
        adapter.setOnInfoListener((node, positoin) -> {
            Bundle b = new Bundle();
            b.putInt("selectPosition", equipmentType);
            b.putString("projectName", projectName);
            b.putString("areaName", node.getName());
            b.putString("areaId", node.getId());
            b.putString("count", count);
            b.putString("itemCount", String.valueOf(node.getAreaDeviceCount()));
            b.putBoolean("isAdministrative", true);
            b.putInt("level", node.getLevels());
            b.putBoolean(equipmentType == 0 ? "isHardware" : "isVideo", true);
            b.putInt("tab", equipmentType);
            skipActivity(HardwareListActivity.class, b);
        });
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Requests the project totals for this equipmentType. The result is only stored for the info
     * listener and is not shown by this fragment. Failures are ignored, leaving projectName and
     * count unchanged.
     */
    private void getTopDeviceSta() {
        Map<String, Object> map = new HashMap<>();
        map.put("equipmentType", equipmentType);
        ReqUtils.getService().getDeviceCount(map).enqueue(new Callback<EntityObject<HardwareStaBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareStaBean>> call, Response<EntityObject<HardwareStaBean>> response) {
                try {
                    EntityObject<HardwareStaBean> listEntityObject = response.body();
                    if (CodeUtils.isSuccess(listEntityObject.getCode())) {
                        HardwareStaBean result = listEntityObject.getResult();
                        setTitleContent(result.getProjectName(), result.getProjectDeviceCount());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareStaBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Stores the values without touching any view, unlike TerminalFragment's method of the same
     * name.
     */
    public void setTitleContent(String projectName, String count) {
        this.projectName = projectName;
        this.count = count;
    }
}
