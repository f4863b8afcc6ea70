/*
 * Runs a keyword search over fault records for one process state and shows the paged results in a
 * pull-to-refresh list. The Enter key, the search button, pull-down and any action that changes a
 * fault all go through refreshData, which resets the page counter; load-more calls getData
 * directly to fetch the next page. getData sends the keyword, project and state filters to the
 * fault list service and, in the callback, either replaces or extends the shared mList that the
 * adapter displays. Row buttons open details, start navigation, feedback or on-site arrival,
 * depending on permission flags and the row's state text.
 */
package com.valdario.firewall.activity.fault;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.BreakdownManageAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.BreakdownListBean;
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

@YJViewInject(contentViewId = R.layout.activity_break_down_manage, title = "故障管理")
public class FaultManageSearchActivity extends ToolbarAppBaseActivity implements BreakdownManageAdapter.OnClickListener, View.OnKeyListener {


    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.et_search)
    SearchEditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Request codes that onActivityResult uses to tell a return from the details screen, which
     * patches one row, from a return from feedback, which reloads the list.
     */
    private static final int REQUEST_TO_BREAKDOWN_DETAILS = 100;
    private static final int REQUEST_FOR_FEEDBACK = 200;

    private BreakdownManageAdapter mBreakdownManageAdapter;

    private String mProcessId, mSearchContent;
    /**
     * Row index of the last item opened through onItemClick, read back when the details screen
     * returns.
     */
    private int mOperatePosition;

    /**
     * The one list the adapter holds; it is cleared and refilled in place, never replaced, so
     * notifyDataSetChanged is enough to redraw.
     */
    private List<BreakdownListBean.RecordsBean> mList;


    @Override
    protected void initView() {
        // The launching intent must carry extras with "processId"; it is sent as the stateId
        // filter on every search.
        mProcessId = getIntent().getExtras().getString("processId");

        setToolBarHide();

        initRv();

        mEtSearch.setShowNormal();
        mEtSearch.requestFocus();
        //延迟弹出键盘
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftKeyBoard(mEtSearch);
            }
        }, 100);


    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Spacing between rows is 8dp, converted to pixels for this screen.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));

        mList = new ArrayList<>();
        mBreakdownManageAdapter = new BreakdownManageAdapter(this);
        mBreakdownManageAdapter.setOnClickListener(this);
        mBreakdownManageAdapter.setData(mList);
        mRv.setAdapter(mBreakdownManageAdapter);

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mEtSearch.setOnKeyListener(this);

        // Pull-down restarts at page 1, while pull-up fetches the next page with the same keyword
        // read fresh from the field.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });

    }

    /**
     * 监听键盘搜索按钮
     *
     * @param v       v
     * @param keyCode key
     * @param event   event
     * @return boolean
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 是否是回车键
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the key-down half of Enter triggers a search, so one press does not run it
            // twice.
            refreshData();
            return true;
        }
        return false;
    }


    @OnClick({R.id.rl_back, R.id.tv_search})
    public void onViewClicked(View view) {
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


    /**
     * 刷新
     */
    private void refreshData() {
        // Set to 0 because getData increments before requesting, so the first request asks for
        // page 1.
        mPage = 0;
        getData();
    }

    /**
     * 故障管理列表
     */

    private void getData() {
        mSearchContent = mEtSearch.getText().toString().trim();
        // An empty keyword ends any running refresh or load-more animation and empties the list
        // instead of querying; mPage is left as it was.
        if (mSearchContent.isEmpty()) {
            showInfo("搜索内容为空");
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mList.clear();
            mBreakdownManageAdapter.notifyDataSetChanged();
            return;
        }

        // The adapter gets the keyword so it can mark matches in the rows.
        mBreakdownManageAdapter.setKeywords(mSearchContent);

        // Example: after refreshData, mPage goes 0 to 1 and the list is replaced; a later
        // load-more makes it 2 and the results are appended.
        mPage++;
        Map maps = new HashMap();
        String areaId = ShareUtils.getString("areaId");
        String projectId = ShareUtils.getString("projectId");
        maps.put("projectId", projectId);
        maps.put("pageNo", mPage + "");
        maps.put("pageSize", mLimit + "");
        maps.put("isFilter", "0");
        maps.put("stateId", mProcessId);
        maps.put("vagueSearch", mSearchContent + "");
        // "order" is the only value put as a number rather than a string.
        maps.put("order", 1);

        showLoading();
        ReqUtils.getService().getBreakdownList(maps).enqueue(new Callback<EntityObject<BreakdownListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<BreakdownListBean>> call, Response<EntityObject<BreakdownListBean>> response) {
                try {
                    showLoadSuccess();
                    // Both animations are stopped on every reply, because the request may have
                    // come from either pull-down or pull-up.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<BreakdownListBean> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {

                        mRefreshLayout.setVisibility(View.VISIBLE);
                        setCentreViewDismiss();
                        List<BreakdownListBean.RecordsBean> records = entityObject.getResult().getRecords();
                        // Only the first page replaces the old results; later pages are appended.
                        if (mPage == 1) {
                            mList.clear();
                        }

                        mList.addAll(records);
                        mBreakdownManageAdapter.notifyDataSetChanged();
                    } else if (entityObject.getCode() == 9004) {
                        if (mPage == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "未找到相关信息，请确认该信息是否存在");
                        }
                    }

                } catch (Exception e) {
                    // Any exception while reading the reply, such as a null body, undoes the page
                    // increment so the next load-more asks for the same page again.
                    mPage--;
                    showException();
                }

            }

            @Override
            public void onFailure(Call<EntityObject<BreakdownListBean>> call, Throwable t) {
                showLoadSuccess();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A network failure also undoes the increment for the same reason.
                mPage--;
                showException();
            }
        });
    }


    @Override
    public void onItemClick(int position) {
        // Opening details needs the fault-view permission flag stored in shared preferences.
        if (!ShareUtils.getIBoolean("hasFaultLookPermission")) {
            showInfo("暂无权限");
            return;
        }

        String id = mList.get(position).getId();


        Bundle bundle = new Bundle();
        bundle.putString("faultId", id);
        skipActivityForResult(BreakDownDetailsNewActivity.class, bundle, REQUEST_TO_BREAKDOWN_DETAILS);
        // Recorded after the launch; the result arrives later, so the position is set by the time
        // onActivityResult reads it.
        mOperatePosition = position;
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        BreakdownListBean.RecordsBean recordsBean = mList.get(position);
        // Passes the row's stored coordinates and id to the shared navigation helper.
        YJUtils.handleQuickNavigation(this, recordsBean.getLat(), recordsBean.getLon(), "故障设备位置", recordsBean.getId());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        BreakdownListBean.RecordsBean recordsBean = mList.get(position);
        String state = recordsBean.getState();
        String faultId = recordsBean.getId();

        // The state text picks the action: 0 marks arrival on site, 1 opens feedback, 2 opens
        // details; any text not listed stays -1, and only 0, 1 and 2 lead to an action.
        int type = -1;
        switch (state) {
            case "未处理":
                type = 0;
                break;
            case "处理中":
                type = 1;
                break;
            case "已处理":
                type = 2;
                break;
            case "通知维保":
                type = 3;
                break;
        }

        switch (type) {
            case 0:
                // Arrival needs the event-handling permission; feedback in case 1 is opened
                // without a permission check.
                if (!ShareUtils.getIBoolean("hasFaultEventHandlingPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                faultToScene(faultId);
                break;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("faultId", faultId);
                skipActivityForResult(BreakDownFBActivity.class, bundle, REQUEST_FOR_FEEDBACK);
                break;
            case 2:
                if (!ShareUtils.getIBoolean("hasFaultLookPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("faultId", faultId);
                // Started without a request code, so returning from here does not update the row.
                skipActivity(BreakDownDetailsNewActivity.class, bundle2);
                break;
        }
    }


    /**
     * 到场
     */
    private void faultToScene(String faultId) {
        Map maps = new HashMap();
        maps.put("faultId", faultId);

        // The last saved device position is read from shared preferences, not fetched live.
        double lat = ShareUtils.getDouble("myLocationLat");
        double lon = ShareUtils.getDouble("myLocationLon");

        boolean locStatue = YJUtils.getLocStatue(this);
        // If location is off or not permitted, the request is not sent.
        if (!locStatue) {
            showInfo("未打开定位服务或App定位权限未开启");
            return;
        }
        maps.put("lat", lat + "");
        maps.put("lon", lon + "");

        ReqUtils.getService().faultToScene(maps).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        // A successful arrival changes the fault's state, so the list is reloaded
                        // from page 1 and a shared flag is set for other screens.
                        refreshData();
                        ShareUtils.putBoolean("hasRelatedEvent", true);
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Cancelled or other non-OK results change nothing.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_TO_BREAKDOWN_DETAILS:
                String processState = data.getStringExtra("processState");
                // The guard keeps a stale index from failing if the list was reloaded shorter
                // while the details screen was open.
                if (mOperatePosition < mList.size()) {
                    // Only the state of the row in memory is updated, with the "processState"
                    // string the details screen returns, without asking the server again.
                    mList.get(mOperatePosition).setState(processState);
                    mBreakdownManageAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_FOR_FEEDBACK:
                // Feedback may change more than one field, so the whole list is fetched again.
                refreshData();
                break;
        }

    }
}
