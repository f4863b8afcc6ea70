/*
 * Shows a paged, pull-to-refresh list of device exception records fetched from the anomalyPage
 * service. The list is filtered by area, feedback type, device type and vendor, and ordered by
 * time or by the stored location. refreshData starts over at page one, and getData requests the
 * page after mPage; pull-to-refresh and load-more both feed the one list the adapter displays. A
 * request generation counter lets responses from before the latest refresh be dropped. Item taps
 * open details, navigation or the feedback screen, and a successful feedback result updates the
 * tapped record in place.
 */
package com.valdario.firewall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.exception.ExceptionDetailsActivity;
import com.valdario.firewall.activity.exception.ExceptionFBActivity;
import com.valdario.firewall.adapter.ExceptionAllAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ExceptionListBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.EventManageAreaEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Des: 异常-全部
 */
@YJViewInject(contentViewId = R.layout.fragment_exception)
public class ExceptionAllFragment extends BaseLazyFragment implements ExceptionAllAdapter.OnClickListener {

  /**
   * Request code for the feedback screen, matched in onActivityResult.
   */
  private static final int REQUEST_FOR_FEEDBACK = 100;
  @BindView(R.id.rv)
  RecyclerView mRv;

  SmartRefreshLayout mRefreshLayout;

  private ExceptionAllAdapter mExceptionAllAdapter;
  public List<ExceptionListBean.RecordsBean> mList;
  /**
   * Incremented by every refreshData; each request captures it so its callbacks can tell whether a
   * newer refresh has begun.
   */
  private int mRequestGen;
  private boolean mIsTimeOrder = true;
  public boolean mIsSelectArea = false;
  private List<String> mFeedbackList;
  private int mSelectedFeedbackPosition;
  private List<Node> selectedNode;
  public List<String> companyAreaIds;
  private String brandId;
  private String deviceId;

  @Override
  protected void initView(View parent) {
    mRefreshLayout = parent.findViewById(R.id.refresh_layout);
    initRv();
  }

  private void initRv() {
    mRv.setLayoutManager(new LinearLayoutManager(mContext));
    mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 8.0F)));
    mExceptionAllAdapter = new ExceptionAllAdapter(mContext);
    mList = new ArrayList<>();
    mExceptionAllAdapter.setData(mList);
    mExceptionAllAdapter.setOnClickListener(this);
    mRv.setAdapter(mExceptionAllAdapter);
  }

  @Override
  protected void initEvent() {
    mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
    mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
  }

  @Override
  protected void lazyLoadData() {
  }

  @Override
  protected void initData() {
    super.initData();
    refreshData();
  }

  public void refreshData() {
    // Bumping the generation before resetting the page makes any in-flight request stale. For
    // example, with mPage at 3, a refresh sets it to 0 and getData raises it to 1.
    mRequestGen++;
    mPage = 0;
    getData();
  }

  private void getData() {
    // mPage is advanced before the request and rolled back on failure, so after a failed load the
    // next load-more asks for the same page again.
    mPage++;
    final int page = mPage;
    final int requestGen = mRequestGen;
    Map<String, Object> params = new HashMap<>();
    showLoading();
    params.put("latlon", ShareUtils.getDouble("myLocationLat") + "," + ShareUtils.getDouble("myLocationLon"));
    params.put("pageNo", mPage + "");
    params.put("pageSize", "10");
    // Time order sends order=1. Distance order leaves the key out, while latlon is always built
    // from the saved location.
    if (mIsTimeOrder) params.put("order", "1");
    // feedBackList is put even when no feedback filter has been chosen, so its value may be null.
    params.put("feedBackList", mFeedbackList);
    if (selectedNode != null) {
      // Each selected area node becomes a map of id, level and name under areaDTOS.
      List<Map<String, Object>> areas = new ArrayList<>();
      for (int i = 0; i < selectedNode.size(); i++) {
        Map<String, Object> area = new HashMap<>();
        area.put("areaId", selectedNode.get(i).getId());
        area.put("level", selectedNode.get(i).getLevels());
        area.put("completeName", selectedNode.get(i).getName());
        areas.add(area);
      }
      params.put("areaDTOS", areas);
    }
    if (companyAreaIds != null) {
      params.put("companyAreaIds", companyAreaIds);
    }
    if (brandId != null) {
      params.put("deviceVendorId", brandId);
    }
    if (deviceId != null) {
      params.put("deviceTypeId", deviceId);
    }
    ReqUtils.getService().anomalyPage(params).enqueue(new Callback<EntityObject<ExceptionListBean>>() {
      @Override
      public void onResponse(Call<EntityObject<ExceptionListBean>> call, Response<EntityObject<ExceptionListBean>> response) {
        // A response to a request made before the latest refresh is ignored.
        if (requestGen != mRequestGen) {
          return;
        }
        try {
          showLoadSuccess();
          setCentreViewDismiss();
          mRefreshLayout.setVisibility(View.VISIBLE);
          mRefreshLayout.finishRefresh();
          mRefreshLayout.finishLoadMore();
          EntityObject<ExceptionListBean> obj = response.body();
          int code = obj.getCode();
          if (CodeUtils.isSuccess(code)) {
            List<ExceptionListBean.RecordsBean> records = obj.getResult().getRecords();
            // Page one replaces the list and later pages append, so records stay in page order.
            if (page == 1) mList.clear();
            mList.addAll(records);
            mExceptionAllAdapter.notifyDataSetChanged();
          } else if (code == 9004) {
            if (page == 1) {
              mRefreshLayout.setVisibility(View.GONE);
              showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
            }
          } else if (code == 500) {
            if (page == 1) {
              mRefreshLayout.setVisibility(View.GONE);
              showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
            }
          } else {
            // Any other code, or an exception such as a null body, undoes the page advance so the
            // same page is asked for next time.
            mPage--;
            showError(obj.getMessage());
          }
        } catch (Exception e) {
          mPage--;
          showException();
        }
      }

      @Override
      public void onFailure(Call<EntityObject<ExceptionListBean>> call, Throwable t) {
        // A failure is dropped if a refresh has happened since or a later page has been requested;
        // otherwise mPage steps back. For example, a load-more raises mPage from 2 to 3 and the
        // call fails. mPage returns to 2, and the next load-more requests page 3 again.
        if (requestGen != mRequestGen || page != mPage) {
          return;
        }
        mPage--;
        showLoadSuccess();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        showException();
      }
    });
  }

  @Override
  public void onItemClick(int position) {
    // Opening details requires the stored look-permission flag; without it only a message is
    // shown.
    if (!ShareUtils.getIBoolean("hasExceptionLookPermission")) {
      showInfo("暂无权限");
      return;
    }
    String exceptionId = mList.get(position).getId();
    Bundle b = new Bundle();
    b.putString("exceptionId", exceptionId);
    skipActivity(ExceptionDetailsActivity.class, b);
  }

  @Override
  public void onItemLeftBtnClick(int position) {
    YJUtils.handleQuickNavigation(mContext, mList.get(position).getAddressLat(), mList.get(position).getAddressLon(), "异常设备位置", mList.get(position).getId());
  }

  @Override
  public void onItemRightBtnClick(int position) {
    if (!ShareUtils.getIBoolean("hasExceptionEventHandlingPermission")) {
      showInfo("暂无权限");
      return;
    }
    // The position is kept so onActivityResult knows which record the feedback was for.
    mSelectedFeedbackPosition = position;
    ExceptionListBean.RecordsBean recordsBean = mList.get(position);
    Bundle b = new Bundle();
    b.putString("exceptionId", recordsBean.getId());
    skipActivityForResult(ExceptionFBActivity.class, b, REQUEST_FOR_FEEDBACK);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results other than RESULT_OK, such as a cancelled feedback screen, leave the list unchanged.
    if (resultCode != Activity.RESULT_OK) return;
    switch (requestCode) {
      case REQUEST_FOR_FEEDBACK:
        Bundle extras = data.getExtras();
        // The record is updated locally with process state 2 and the returned feedback type,
        // without refetching the page.
        ExceptionListBean.RecordsBean recordsBean = mList.get(mSelectedFeedbackPosition);
        recordsBean.setProcessState(2);
        recordsBean.setFeedback(extras.getString("feedbackType"));
        mExceptionAllAdapter.notifyDataSetChanged();
        break;
      default:
        break;
    }
  }

  public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
    selectedNode = eventManageAreaEvent.getSelectedNode();
    companyAreaIds = eventManageAreaEvent.getCompanyAreaIds();
    // Area selection counts as active when either filter is non-null; with both null it is false.
    mIsSelectArea = !(selectedNode == null && companyAreaIds == null);
    refreshData();
  }

  /**
   * When delivered by EventBus it runs on the main thread. Any other message leaves the order and
   * the list unchanged.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void setSort(CommonEvent event) {
    String code = event.getMsg();
    if ("exceptionTimeSort0".equals(code)) {
      mIsTimeOrder = true;
      refreshData();
    }
    if ("exceptionDistanceSort0".equals(code)) {
      mIsTimeOrder = false;
      refreshData();
    }
  }

  public void setSelectedFbTypeList(List<String> selectedFbTypeList, String selectedDeviceId, String selectedBrandId) {
    mFeedbackList = selectedFbTypeList;
    brandId = selectedBrandId;
    deviceId = selectedDeviceId;
    // Each filter change reloads from page one.
    refreshData();
  }
}
