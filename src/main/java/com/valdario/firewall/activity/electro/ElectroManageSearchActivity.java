/*
 * Runs a paged keyword search and shows the resulting ElectroBean records in a list. Each row can
 * open a details screen, start navigation to the record's coordinates, or open a feedback screen.
 * The Enter key, the search button and pull-to-refresh all go through refreshData, which resets
 * the page; load-more goes through getData and continues from the current page. Each request
 * carries the saved location, the page number, a fixed page size of 10 and the trimmed query. The
 * reply replaces the list when it is page 1 and is appended otherwise. When the feedback screen
 * returns, the row that opened it is updated in place, with no new request.
 */
package com.valdario.firewall.activity.electro;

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
import com.valdario.firewall.activity.exception.ExceptionFBActivity;
import com.valdario.firewall.adapter.ElectroAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ElectroBean;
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

@YJViewInject(contentViewId = R.layout.activity_alarm_manage_search, title = "")
public class ElectroManageSearchActivity extends ToolbarAppBaseActivity implements View.OnKeyListener, ElectroAdapter.OnClickListener {
    private static final int REQUEST_TO_ALARM_DETAILS = 100;
    /**
     * Request code that onActivityResult matches to recognize a reply from the feedback screen.
     */
    private static final int REQUEST_FOR_FEEDBACK = 200;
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
     * List handed to the adapter in initRv. It is cleared and appended in place, and each change
     * is followed by notifyDataSetChanged.
     */
    private List<ElectroBean.RecordsBean> mList;
    private ElectroAdapter mAdapter;
    /**
     * Trimmed query from the latest getData call. It is also passed to the adapter as its
     * keywords.
     */
    private String mSearchContent;
    /**
     * Row whose feedback screen was opened last. onActivityResult updates the row at this index
     * when the result comes back.
     */
    private int mSelectedFeedbackPosition;

    @Override
    protected void initView() {
        setToolBarHide();
        initRv();

        mEtSearch.setShowNormal();
        mEtSearch.requestFocus();
        // Showing the keyboard is deferred by 100 ms on mHandler, after focus has been requested.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftKeyBoard(mEtSearch);
            }
        }, 100);
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        mList = new ArrayList<>();
        mAdapter = new ElectroAdapter(this, true);
        mAdapter.setOnClickListener(this);
        mAdapter.setData(mList);
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setAdapter(mAdapter);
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
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more calls getData directly. It requests the page after mPage and keeps the
                // rows already shown.
                getData();
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter starts a search, so one press searches once. Returning
        // true consumes the event.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            refreshData();
            return true;
        }
        return false;
    }

    public void refreshData() {
        // The page is reset to 0 because getData increments before sending. A refresh therefore
        // requests page 1, and the reply handler uses page 1 to clear the list.
        mPage = 0;
        getData();
    }

    private void getData() {
        mSearchContent = mEtSearch.getText().toString().trim();
        // An empty or whitespace-only query sends no request. It stops both spinners and clears
        // the shown results.
        if (mSearchContent.isEmpty()) {
            showInfo("搜索内容为空");
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mList.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }

        mAdapter.setKeywords(mSearchContent);
        // mPage is advanced before the request and put back on failure. For example, a failed load
        // of page 3 leaves mPage at 2, and the next load-more asks for page 3 again.
        mPage += 1;
        Map<String, String> req = new HashMap<>();
        // The location is read from saved preferences and sent as "lat,lon".
        req.put("latlon", ShareUtils.getDouble("myLocationLat") + "," + ShareUtils.getDouble("myLocationLon"));
        req.put("pageNo", "" + mPage);
        req.put("pageSize", "10");
        req.put("order", "1");
        req.put("vagueSearchParam", mSearchContent);

        showLoading();
        ReqUtils.getService().getElectro(req)
                .enqueue(new Callback<EntityObject<ElectroBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<ElectroBean>> call, Response<EntityObject<ElectroBean>> response) {
                        // Both spinners are finished before the body is read. An exception while
                        // handling the body shows the error message and takes the page back.
                        try {
                            showLoadSuccess();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            EntityObject<ElectroBean> body = response.body();
                            if (CodeUtils.isSuccess(body.getCode())) {
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                setCentreViewDismiss();
                                List<ElectroBean.RecordsBean> records = body.getResult().getRecords();
                                // Page 1 replaces the list and later pages append to it. With 10
                                // rows per page, page 2 leaves 20 rows.
                                if (mPage == 1) {
                                    mList.clear();
                                }
                                mList.addAll(records);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Code 9004 on the first page hides the list and shows an empty
                                // state. On later pages, or for any other non-success code, the
                                // current rows stay and no message appears.
                                if (body.getCode() == 9004 && mPage == 1) {
                                    mRefreshLayout.setVisibility(View.GONE);
                                    showEmpty(R.drawable.no_event_data_icon, "未找到相关信息，请确认该信息是否存在");
                                }
                            }
                        } catch (Exception e) {
                            KLog.e("Exception:" + e);
                            // Any exception here rolls the page back just as onFailure does. A
                            // null body is one example, since it throws at getCode.
                            mPage -= 1;
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<ElectroBean>> call, Throwable t) {
                        showLoadSuccess();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mPage -= 1;
                        showException();
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // Opening details requires the saved permission flag; without it, only a message is shown.
        if (!ShareUtils.getIBoolean("hasExceptionLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        ElectroBean.RecordsBean bean = mList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId());
        skipActivity(ElectroDetailActivity.class, bundle);
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        ElectroBean.RecordsBean bean = mList.get(position);
        // The record's latlon is split on the comma and both parts are parsed. A value without a
        // comma, or with parts that are not numbers, throws here.
        String latlon = bean.getLatlon();
        String[] split = latlon.split(",");
        YJUtils.handleQuickNavigation(this, Double.parseDouble(split[0]), Double.parseDouble(split[1]),
                "违规充电设备位置", bean.getId());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        if (!ShareUtils.getIBoolean("hasExceptionEventHandlingPermission")) {
            showInfo("暂无权限");
            return;
        }
        // The position is saved because the activity result carries nothing that identifies the
        // row.
        mSelectedFeedbackPosition = position;
        ElectroBean.RecordsBean bean = mList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("exceptionId", bean.getId());
        skipActivityForResult(ExceptionFBActivity.class, bundle, REQUEST_FOR_FEEDBACK);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or any other result code, leaves the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_FOR_FEEDBACK) {
            // feedbackType comes from the result extras. The row is updated locally instead of
            // reloading the list.
            Bundle bundle = data.getExtras();
            ElectroBean.RecordsBean bean = mList.get(mSelectedFeedbackPosition);
            bean.setProcessState(2);
            bean.setFeedback(bundle.getString("feedbackType"));
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_search})
    public void onViewClicked(View view) {
        // rl_back closes the screen. tv_search runs a fresh search from page 1 and hides the
        // keyboard.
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
