/*
 * Shows the details of one project whose id arrives in the "projectId" intent extra. initView
 * reads that id and builds two lists: a two-column grid of device counts and a vertical list of
 * places. Each list is backed by an ArrayList that the activity shares with its adapter. initData
 * requests the project details asynchronously, and setData fills the header texts and refills both
 * shared lists in place before notifying the adapters. initData sends mProjectId, so initView must
 * already have run. A reply with a non-success code shows the server's message; a failed call, or
 * an exception while handling the reply, shows the generic error.
 */
package com.valdario.firewall.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.MyCreatePjDevCountsAdapter;
import com.valdario.firewall.adapter.ProjectSiteAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ProjectDetailsBean;
import com.valdario.firewall.bean.ProjectDetailsBean.PlacesBean;
import com.valdario.firewall.bean.ProjectDetailsBean.ProjectInfoBean;
import com.valdario.firewall.bean.ProjectDetailsBean.ProjectInfoBean.DeviceVOSBean;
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

@YJViewInject(
    contentViewId = R.layout.activity_my_join_project_details, title = "组织信息"
)
public class MyJoinProjectDetailsActivity extends ToolbarAppBaseActivity {
  /**
   * 设备总数
   */
  @BindView(R.id.tv_device_counts)
  TextView mTvDeviceCounts;
  /**
   * 设备列表
   */
  @BindView(R.id.rv_device_counts)
  RecyclerView mRvDeviceCounts;
  /**
   * 场所列表
   */
  @BindView(R.id.rv_site)
  RecyclerView mRvSite;
  /**
   * 项目名称
   */
  @BindView(R.id.tv_project_name)
  TextView mTvProjectName;
  /**
   * 项目起止日期
   */
  @BindView(R.id.tv_project_duration)
  TextView mTvProjectDuration;
  /**
   * 项目信息显示和隐藏
   */
  @BindView(R.id.ll_my_project_info)
  LinearLayout mLlMyProjectInfo;
  /**
   * The label of this view changes in setData according to the myProject flag.
   */
  @BindView(R.id.tv_area_hint)
  TextView mTvAreaHint;
  /**
   * This is null when the extra is missing, and that null is then sent as the request's projectId.
   */
  private String mProjectId;
  private MyCreatePjDevCountsAdapter mProjectDeviceCountsAdapter;
  /**
   * The activity owns this list and the adapter reads it. setData only clears and refills it and
   * never reassigns it, so the adapter keeps seeing the same instance.
   */
  private List<DeviceVOSBean> mProjectDeviceCountsList;
  private ProjectSiteAdapter mProjectSiteAdapter;
  private List<PlacesBean> mProjectSiteList;

  @Override
  protected void initEvent() {
  }

  @Override
  protected void initView() {
    //获取传递过来的projectId
    Bundle bundle = getIntent().getExtras();
    // The intent must carry extras: getExtras returns null when it has none, and the call on
    // bundle would then throw.
    mProjectId = bundle.getString("projectId");
    initDeviceCountsRv();
    initSiteRv();
  }




  /**
   * 初始化设备列表，绑定适配器
   */
  private void initDeviceCountsRv() {
    //设置布局管理器
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    mRvDeviceCounts.setLayoutManager(gridLayoutManager);
    //设置适配器
    mProjectDeviceCountsAdapter = new MyCreatePjDevCountsAdapter(this);
    mProjectDeviceCountsList = new ArrayList();
    // The adapter receives this exact list instance, so the later clear, addAll and
    // notifyDataSetChanged calls are enough to refresh the grid.
    mProjectDeviceCountsAdapter.setData(mProjectDeviceCountsList);
    mRvDeviceCounts.setAdapter(mProjectDeviceCountsAdapter);
  }

  /**
   * 初始化场所列表，绑定适配器
   */
  private void initSiteRv() {
    //设置布局管理器
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    mRvSite.setLayoutManager(linearLayoutManager);
    //设置适配器
    mProjectSiteAdapter = new ProjectSiteAdapter(this);
    mProjectSiteList = new ArrayList<>();
    mProjectSiteAdapter.setData(mProjectSiteList);
    mRvSite.setAdapter(mProjectSiteAdapter);
  }

  @Override
  protected void initData() {
    //入参
    Map<String, String> params = new HashMap<>();
    params.put("projectId", mProjectId);
    showLoading();
    // Retrofit on Android delivers these callbacks on the main thread, so they can update views
    // directly.
    ReqUtils.getService().getProjectDetailInfo(params).enqueue(
        new Callback<EntityObject<ProjectDetailsBean>>() {
          @Override
          public void onResponse(
              Call<EntityObject<ProjectDetailsBean>> call,
              Response<EntityObject<ProjectDetailsBean>> response) {
            // Any exception while handling the reply, such as a null body from a non-2xx response,
            // is caught and shown as an error.
            try {
              // The loading state ends before the code is checked, so both the success path and
              // the error path leave the loading view.
              showLoadSuccess();
              EntityObject<ProjectDetailsBean> object = response.body();
              if (CodeUtils.isSuccess(object.getCode())) {
                setData(object.getResult());
              } else {
                showError(object.getMessage());
              }
            } catch (Exception ex) {
              showException();
            }
          }

          @Override
          public void onFailure(
              Call<EntityObject<ProjectDetailsBean>> call,
              Throwable throwable) {
            showException();
          }
        });
  }

  /**
   * 更新UI
   *
   * @param result result
   */
  private void setData(ProjectDetailsBean result) {
    int myProject = result.getMyProject();
    // A myProject value of 0 hides the project info block and uses the longer area label. Any
    // other value, for example 1, shows the block with the short label "区域".
    mLlMyProjectInfo.setVisibility(myProject == 0 ? View.GONE : View.VISIBLE);
    mTvAreaHint.setText(myProject == 0? "我在该项目内负责的区域" : "区域");
    //设置项目名称
    mTvProjectName.setText(result.getProjectName());
    ProjectInfoBean projectInfo = result.getProjectInfo();
    //设置项目起止日期
    String beginAt = projectInfo.getBeginAt();
    String endAt = projectInfo.getEndAt();
    // The placeholder appears only when both dates are null. Otherwise each present value is cut at
    // its first space, so only the part before any time is shown; a missing value shows as empty.
    if(beginAt == null && endAt == null){
      mTvProjectDuration.setText("起止日期：暂无");
    }else {
      mTvProjectDuration.setText("起止日期：" + (beginAt == null ? "" : beginAt.split(" ")[0]) + "~"
          + (endAt == null ? "" : endAt.split(" ")[0]));
    }
    //设置设备总数
    mTvDeviceCounts.setText("设备总数（" + projectInfo.getTotalDevice() + "个）");
    //设备数量列表
    List<DeviceVOSBean> deviceVOS = projectInfo.getDeviceVOS();
    mProjectDeviceCountsList.clear();
    // A null device list makes addAll throw. The try in onResponse catches this and shows the
    // generic error, and the places list is then left unchanged.
    mProjectDeviceCountsList.addAll(deviceVOS);
    mProjectDeviceCountsAdapter.notifyDataSetChanged();
    //场所列表
    List<PlacesBean> places = result.getPlaces();
    mProjectSiteList.clear();
    mProjectSiteList.addAll(places);
    mProjectSiteAdapter.notifyDataSetChanged();
    // An empty places list shows the no-data view even though the device grid has been refilled.
    // Nothing in this method hides that view again.
    if (places.size() == 0){
      setCentreViewShow(R.drawable.common_no_data_icon, "暂无数据");
    }
  }
}
