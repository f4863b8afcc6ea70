/*
 * Runs a paged search over alarm records for the process state passed in the "processId" extra,
 * and lets the user open an alarm, navigate to it, start handling it or give feedback. The Enter
 * key, the search button and pull-to-refresh all call refreshData, which resets mPage to 0 so that
 * getData requests page 1. Load-more calls getData directly to fetch the next page. mList is
 * shared by the adapter and the network callbacks: page 1 replaces its contents and later pages
 * append. Item actions and returned results change single entries in place and then notify the
 * adapter. mOperatePosition links an opened detail screen to the row whose new state that screen
 * returns.
 */
package com.valdario.firewall.activity.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AlarmManageAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AlarmListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.SearchEditText;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 预警模块搜索页面
 */
@YJViewInject(contentViewId = R.layout.activity_alarm_manage_search, title = "预警管理")
public class AlarmManageSearchActivity extends ToolbarAppBaseActivity
    implements AlarmManageAdapter.OnClickListener, View.OnKeyListener {

  /**
   * Results for the two codes differ: the detail screen returns a new state for one row, while the
   * feedback screens cause a full reload.
   */
  private static final int REQUEST_TO_ALARM_DETAILS = 100;
  private static final int REQUEST_FOR_FEEDBACK = 200;

  @BindView(R.id.rl_back)
  RelativeLayout mRlBack;
  @BindView(R.id.et_search)
  SearchEditText mEtSearch;
  @BindView(R.id.tv_search)
  TextView mTvSearch;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.rv)
  RecyclerView mRv;

  private AlarmManageAdapter mAlarmManageAdapter;
  private List<AlarmListBean.RecordsBean> mList;

  private String mProcessId;
  private String mSearchContent;

  /**
   * Written in onItemClick when a detail screen is launched, and read in onActivityResult when
   * that screen returns.
   */
  private int mOperatePosition;  //position of the clicked item

  @Override
  protected void initView() {
    // The launching Intent must carry extras, or getExtras() returns null and this line throws.
    mProcessId = getIntent().getExtras().getString("processId");

    setToolBarHide();   //hide toolbar
    initRv();
    mEtSearch.setShowNormal();
    mEtSearch.requestFocus();

    // The keyboard is shown 100 ms later through mHandler, after the edit text has requested
    // focus.
    mHandler.postDelayed(() -> showSoftKeyBoard(mEtSearch), 100);
  }

  private void initRv() {
    mRv.setLayoutManager(new LinearLayoutManager(this));
    mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
    mList = new ArrayList<>();
    mAlarmManageAdapter = new AlarmManageAdapter(this);
    mAlarmManageAdapter.setOnClickListener(this);
    mAlarmManageAdapter.setData(mList);
    ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
    mRv.setAdapter(mAlarmManageAdapter);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initEvent() {
    mEtSearch.setOnKeyListener(this);
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
      }
    });
    // Skips the page reset, so getData asks for the page after the last one loaded and the
    // response is appended.
    mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
      }
    });
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Only the ACTION_DOWN of Enter starts a search, so one press searches once, and returning
    // true consumes the key.
    if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
      refreshData();
      return true;
    }
    return false;
  }

  public void refreshData() {
    // Set to 0 because getData increments the page before building the request, so the first
    // request sends pageNo 1.
    mPage = 0;
    getData();
  }

  private void getData() {
    mSearchContent = mEtSearch.getText().toString().trim();
    // An empty query sends no request: both loading indicators are stopped, the list is cleared,
    // and mPage is left unchanged.
    if (mSearchContent.isEmpty()) {
      showInfo("搜索内容为空");
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMore();
      mList.clear();
      mAlarmManageAdapter.notifyDataSetChanged();
      return;
    }
    mAlarmManageAdapter.setKeywords(mSearchContent);

    // The page is advanced before sending and rolled back on failure, so a retry requests the same
    // page. For example, with two pages loaded, load-more sends pageNo 3; if it fails, mPage
    // returns to 2.
    mPage++;
    Map<String, Object> map = new HashMap<>();
    String areaId = ShareUtils.getString("areaId");
    String projectId = ShareUtils.getString("projectId");
    map.put("projectId", projectId);
    map.put("pageNo", mPage + "");
    map.put("pageSize", mLimit + "");
    map.put("isFilter", "0");
    map.put("stateId", mProcessId);
    map.put("vagueSearch", mSearchContent);
    map.put("order", 1);
    showLoading();
    ReqUtils.getService().getAlarmList(map).enqueue(new Callback<EntityObject<AlarmListBean>>() {
      @Override
      public void onResponse(
          Call<EntityObject<AlarmListBean>> call, Response<EntityObject<AlarmListBean>> response) {
        try {
          showLoadSuccess();
          mRefreshLayout.finishRefresh();
          mRefreshLayout.finishLoadMore();
          EntityObject<AlarmListBean> object = response.body();
          if (CodeUtils.isSuccess(object.getCode())) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            setCentreViewDismiss();
            AlarmListBean alarmListBean = object.getResult();
            List<AlarmListBean.RecordsBean> records = alarmListBean.getRecords();
            // Page 1 replaces the old results, and any later page is appended to them.
            if (mPage == 1) {
              mList.clear();
            }
            mList.addAll(records);
            mAlarmManageAdapter.notifyDataSetChanged();
          } else if (object.getCode() == 9004) {
            if (mPage == 1) {
              mRefreshLayout.setVisibility(View.GONE);
              showEmpty(R.drawable.no_event_data_icon, "未找到相关信息，请确认该信息是否存在");
            }
          }
        } catch (Exception e) {
          // Any exception while reading the response, such as a null body from a non-2xx reply,
          // rolls the page back like a network failure does.
          KLog.e("Exception:" + e);
          showException();
          mPage--;
        }
      }

      @Override
      public void onFailure(Call<EntityObject<AlarmListBean>> call, Throwable t) {
        showLoadSuccess();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mPage--;
        showException();
      }
    });
  }

  /**
   * 预警列表点击事件回调
   */
  @Override
  public void onItemClick(int position) {
    // The permission check runs before the row is read, so nothing is launched without it.
    if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
      showInfo("暂无权限");
      return;
    }
    Bundle bundle = new Bundle();
    AlarmListBean.RecordsBean recordsBean = mList.get(position);
    bundle.putString("alarmId", recordsBean.getId());
    bundle.putSerializable("alarmInfo", recordsBean);

    // Records whose device name contains 摄像头 open the monitoring detail screen, and all others
    // open the regular detail screen. Both use the same request code.
    if (recordsBean.getDeviceName().contains("摄像头")) {
      skipActivityForResult(AlarmMonitoringDetailsActivity.class, bundle, REQUEST_TO_ALARM_DETAILS);
    } else {
      skipActivityForResult(AlarmDetailsNewActivity.class, bundle, REQUEST_TO_ALARM_DETAILS);
    }
    // The position is used only when the result comes back, so it is checked against the list size
    // in onActivityResult.
    mOperatePosition = position;
  }

  @Override
  public void onItemLeftBtnClick(int position) {
    AlarmListBean.RecordsBean recordsBean = mList.get(position);
    YJUtils.handleQuickNavigation(this,
        recordsBean.getLat(), recordsBean.getLon(), "预警设备位置", recordsBean.getId());
  }

  @Override
  public void onItemRightBtnClick(int position) {
    AlarmListBean.RecordsBean recordsBean = mList.get(position);
    int isReconfirm = recordsBean.getIsReconfirm();   //是否需要复核, 0：不需要复核
    String state = recordsBean.getState();
    // The three state texts choose the action, and any other state does nothing.
    switch (state) {
      case "未处理":
        alarmToScene(recordsBean.getId(), position); //前往现场
        break;
      case "处理中":
        Bundle bundle = new Bundle();
        bundle.putString("alarmId", recordsBean.getId());
        bundle.putSerializable("alarmInfo", recordsBean);
        // A value of 0 opens the plain feedback screen, and any other value opens the confirming
        // one. Both return under REQUEST_FOR_FEEDBACK.
        if (isReconfirm == 0) {
          skipActivityForResult(AlarmFBActivity.class, bundle, REQUEST_FOR_FEEDBACK);
        } else {
          skipActivityForResult(AlarmConfirmFBActivity.class, bundle, REQUEST_FOR_FEEDBACK);
        }
        break;
      case "已处理":
        if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
          showInfo("暂无权限");
          return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("alarmId", recordsBean.getId());
        bundle2.putSerializable("alarmInfo", recordsBean);
        // Opened without a request code, so whatever this screen returns does not update the row.
        skipActivity(AlarmDetailsNewActivity.class, bundle2);
        break;
    }
  }

  /**
   * 前往现场
   */
  private void alarmToScene(String id, final int position) {
    Map<String, Object> map = new HashMap<>();
    map.put("alarmId", id);
    double lat = ShareUtils.getDouble("myLocationLat");
    double lon = ShareUtils.getDouble("myLocationLon");
    // Without location access, no coordinates are sent and both status fields are "5"; otherwise
    // the stored coordinates are sent as strings with status "0".
    if (!YJUtils.getLocStatue(this)) {
      showInfo("未打开定位服务或App定位权限未开启");
      map.put("positionStatus", "5");
      map.put("gpsStatus", "5");
    } else {
      map.put("lat", lat + "");
      map.put("lon", lon + "");
      map.put("positionStatus", "0");
      map.put("gpsStatus", "0");
    }
    ReqUtils.getService().alarmToScene(map).enqueue(new Callback<EntityObject<Object>>() {
      @Override
      public void onResponse(
          Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
        try {
          EntityObject<Object> object = response.body();
          if (CodeUtils.isSuccess(object.getCode())) {
            // On success only this row's state is changed locally and a flag is stored, with no
            // list reload.
            mList.get(position).setState("处理中");
            mAlarmManageAdapter.notifyDataSetChanged();
            ShareUtils.putBoolean("hasRelatedEvent", true);
          }
        } catch (Exception e) {
          KLog.e("Exception:" + e);
          showException();
        }
      }

      @Override
      public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
        showException();
      }
    });
  }

  /***************************************** 通知事件处理结果 ********************************************/
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or non-OK result leaves the list unchanged.
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case REQUEST_TO_ALARM_DETAILS:
        String eventState = data.getStringExtra("processState");
        // The list may have been cleared or reloaded with fewer rows since the row was opened, so
        // the index is checked before use.
        if (mOperatePosition < mList.size()) {
          mList.get(mOperatePosition).setState(eventState);
          mAlarmManageAdapter.notifyDataSetChanged();
        }
        break;
      case REQUEST_FOR_FEEDBACK:
        refreshData();
        break;
    }
  }

  @OnClick({R.id.rl_back, R.id.tv_search})
  public void onViewClicked(View view) {
    // The search button runs the same reload as the Enter key and also hides the keyboard.
    switch (view.getId()) {
      case R.id.rl_back:
        closeActivity();
        break;
      case R.id.tv_search:
        refreshData();
        hideSoftKeyBoard();
        break;
    }
  }
}
