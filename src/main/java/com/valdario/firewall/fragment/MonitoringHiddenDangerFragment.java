/*
 * Shows a paged list of hidden-danger records for the stored area, reloading from the first page
 * on every resume and pull-to-refresh and appending the next page on load-more. The inherited
 * counter mPage is incremented before each request and decremented on failure, so after a failed
 * request it points back at the last page loaded; page 1 replaces the list, later pages append.
 * Row taps open a details screen when a stored permission allows it, and the right-hand button
 * either opens the feedback screen for a result or posts a to-scene request and then reloads. A
 * successful return from the feedback screen sets isFb, which the next empty first page consumes
 * to switch the home screen to monitoring data.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.risk.HiddenDangerDetailsActivity;
import com.valdario.firewall.activity.risk.RiskFBActivity;
import com.valdario.firewall.adapter.MonitoringHiddenDangerAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HiddenDangerListBean;
import com.valdario.firewall.events.HomeSwitchEvent;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.fragment_monitoring_hidden_danger)
public class MonitoringHiddenDangerFragment extends BaseLazyFragment implements MonitoringHiddenDangerAdapter.OnClickListener {

    /**
     * Request code passed when launching RiskFBActivity; onActivityResult matches it to recognise
     * that screen's result.
     */
    private static final int MONITORINGHIDDENDANGERFRAGMENT_REQUEST_FOR_FB = 300;

    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Handed to the adapter in initRv and afterwards changed only by clear and addAll followed by
     * notifyDataSetChanged; item callbacks index into it by position.
     */
    private List<HiddenDangerListBean.RecordsBean> mList;
    private MonitoringHiddenDangerAdapter mMonitoringHiddenDangerAdapter;
    // 标志是否从RiskFBActivity成功返回
    private boolean isFb;

    @Override
    protected void initView(View rootView) {
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);

        initRv();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from the details and feedback screens; since
        // onActivityResult runs before onResume, isFb is already set when this reload's response
        // arrives.
        refreshData();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Set to 0 because getData increments before requesting, so the request is for page 1 and
        // its response replaces the list instead of appending.
        mPage = 0;

        getData();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 10.0F)));

        mList = new ArrayList<>();
        mMonitoringHiddenDangerAdapter = new MonitoringHiddenDangerAdapter(mContext);
        mMonitoringHiddenDangerAdapter.setOnClickListener(this);
        mMonitoringHiddenDangerAdapter.setData(mList);
        mRv.setAdapter(mMonitoringHiddenDangerAdapter);
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage is not reset, so this asks for the page after the last one loaded, e.g.
                // page 3 after pages 1 and 2.
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        mPage++;

        Map map = new HashMap<>();
        String areaId = ShareUtils.getString("areaId");
        // An empty stored areaId is sent as null rather than as an empty string.
        map.put("areaId", "".equals(areaId) ? null : areaId);
        map.put("pageNo", mPage + "");
        map.put("pageSize", mLimit + "");
        map.put("isFilter", "1");
        map.put("eventType", "1");
        showLoading();
        ReqUtils.getService().getHiddenDangerList(map).enqueue(new Callback<EntityObject<HiddenDangerListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HiddenDangerListBean>> call, Response<EntityObject<HiddenDangerListBean>> response) {
                // Any exception while handling the response, such as a missing body, is shown
                // as an error, the list stays as it was and the page is rolled back.
                try {
                    showLoadSuccess();
                    setCentreViewDismiss();

                    mRefreshLayout.setVisibility(View.VISIBLE);

                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                    EntityObject<HiddenDangerListBean> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        List<HiddenDangerListBean.RecordsBean> result = entityObject.getResult().getRecords();

                        // mPage is still the page just requested, so page 1 discards the rows
                        // shown before the refresh.
                        if (mPage == 1) {
                            mList.clear();
                        }

                        mList.addAll(result);
                        mMonitoringHiddenDangerAdapter.notifyDataSetChanged();
                    } else if (entityObject.getCode() == 9004) {
                        if (mPage == 1) {
                            // 从RiskFBActivity返回的
                            if (isFb){
                                // 切到监控数据页面
                                EventBus.getDefault().post(new HomeSwitchEvent("MonitoringDataFragment"));
                                // Posted together with the switch event; isFb is cleared right
                                // after so the switch happens once per feedback return.
                                EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "onResume"));
                                isFb = false;
                            }

                            // The list is hidden so the empty-state view takes its place; the
                            // success path makes it visible again.
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                    }
                } catch (Exception e) {
                    // Rolls back the increment so the next load-more retries the same page.
                    mPage--;
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HiddenDangerListBean>> call, Throwable t) {
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        boolean hasHiddenLookPermission = ShareUtils.getIBoolean("hasHiddenLookPermission");
        if (!hasHiddenLookPermission) {
            showInfo("暂无权限");
            return;
        }

        HiddenDangerListBean.RecordsBean recordsBean = mList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("riskId", recordsBean.getId());
        skipActivity(HiddenDangerDetailsActivity.class, bundle);
    }

    @Override
    public void onItemLeftBtnClick(int position) {

    }

    @Override
    public void onItemRightBtnClick(int position) {
        HiddenDangerListBean.RecordsBean recordsBean = mList.get(position);
        String riskId = recordsBean.getId();
        String state = recordsBean.getState();

        // Only these three state strings act and any other state does nothing: the first opens the
        // feedback screen for a result, the third posts the to-scene request, and the second only
        // shows a notice.
        switch (state) {
            case "前往现场":
                Bundle bundle = new Bundle();
                bundle.putString("riskId", riskId);
                skipActivityForResult(RiskFBActivity.class, bundle, MONITORINGHIDDENDANGERFRAGMENT_REQUEST_FOR_FB);
                break;
            case "已完成":
                showInfo("敬请期待！");
                break;
            case "未处理":
                riskToScene(riskId);
                break;
        }
    }

    /**
     * 前往现场
     */
    private void riskToScene(String riskId) {
        Map<String, String> map = new HashMap<>();
        map.put("riskId", riskId);
        // On a success code the list is rebuilt from page 1 so the row shows its new state; a
        // non-success code is ignored without a message.
        ReqUtils.getService().riskToScene(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        refreshData();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    // 处理各activity返回的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1时才处理返回数据
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // RiskFBActivity返回
            case MONITORINGHIDDENDANGERFRAGMENT_REQUEST_FOR_FB:
                // Nothing else happens here; the reload from the following onResume decides
                // whether to switch screens, and isFb stays set until a first page comes back with
                // 9004.
                isFb = true;
                break;

            default:
                break;
        }
    }
}
