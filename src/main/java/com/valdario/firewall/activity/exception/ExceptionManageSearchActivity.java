/*
 * Searches exception events by a typed keyword and lists the matching records page by page, with
 * pull-to-refresh and load-more. Enter, the search button and pull-to-refresh all call
 * refreshData, which resets mPage so that getData fetches page 1 and replaces the list. Load-more
 * calls getData directly for the next page. A row can open event details, start navigation to the
 * event's coordinates, or open the feedback screen; details and feedback each check a stored
 * permission flag first. When feedback comes back, the chosen row is updated locally instead of
 * being fetched again.
 */
package com.valdario.firewall.activity.exception;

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
import com.valdario.firewall.adapter.ExceptionAllAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ExceptionListBean;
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

@YJViewInject(
        contentViewId = R.layout.activity_alarm_manage_search,
        title = ""
)
public class ExceptionManageSearchActivity extends ToolbarAppBaseActivity
        implements View.OnKeyListener, ExceptionAllAdapter.OnClickListener {

    private static final int REQUEST_TO_ALARM_DETAILS = 100;
    private static final int REQUEST_FOR_FEEDBACK = 200;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.et_search)
    SearchEditText mEtSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    private String mSearchContent;
    private ExceptionAllAdapter mExceptionAllAdapter;
    private List<ExceptionListBean.RecordsBean> mList;
    /**
     * Remembers which row opened ExceptionFBActivity, so onActivityResult can update that row;
     * this assumes mList has not changed in the meantime.
     */
    private int mSelectedFeedbackPosition;

    @Override
    protected void initView() {

        setToolBarHide();

        initRv();

        mEtSearch.setShowNormal();

        // Focus is taken at once, but the keyboard is shown by the runnable posted 100 ms later.
        mEtSearch.requestFocus();
        //自动弹出键盘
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

        mExceptionAllAdapter = new ExceptionAllAdapter(this);
        mExceptionAllAdapter.setOnClickListener(this);
        mExceptionAllAdapter.setData(mList);

        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations were switched off just before this (the cast assumes a
        // SimpleItemAnimator), so notifyDataSetChanged after a feedback update redraws rows
        // without the change cross-fade.
        mRv.setAdapter(mExceptionAllAdapter);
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

                // Skips the page reset, so the increment in getData asks for the next page and its
                // records are appended.
                getData();
            }
        });
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {

        // Only the ACTION_DOWN of Enter starts a search and is consumed; the matching key-up
        // returns false.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {

            refreshData();
            return true;
        }
        return false;
    }

    public void refreshData() {
        // mPage comes from the base class; setting it to 0 makes the increment in getData request
        // page 1, which clears mList before the results are added.
        mPage = 0;

        getData();
    }

    private void getData() {

        // The keyword is read again on every call, so load-more searches for what the field holds
        // now, which may differ from the first search.
        mSearchContent = mEtSearch.getText().toString().trim();

        // An empty keyword clears the results and returns without a request and without changing
        // mPage.
        if (mSearchContent.isEmpty()) {
            showInfo("搜索内容为空");

            mRefreshLayout.finishRefresh();

            mList.clear();
            mExceptionAllAdapter.notifyDataSetChanged();

            return;

        }

        mExceptionAllAdapter.setKeywords(mSearchContent);

        // Incremented before the request, and both failure paths undo it, so a failed page is
        // requested again on the next load-more. Example: after page 2 has loaded, a failed
        // load-more takes mPage from 2 to 3 and back to 2.
        mPage++;

        final Map<String, String> objectHashMap = new HashMap<>();
        // Sends the saved location as a "lat,lon" string, with fixed pageSize 10 and order 1.
        objectHashMap.put("latlon", ShareUtils.getDouble("myLocationLat") + ","
                + ShareUtils.getDouble("myLocationLon"));
        objectHashMap.put("pageNo", mPage + "");
        objectHashMap.put("pageSize", "10");
        objectHashMap.put("order", "1");

        objectHashMap.put("vagueSearchParam", mSearchContent);

        showLoading();
        ReqUtils.getService().anomalyPage(objectHashMap).
                enqueue(new Callback<EntityObject<ExceptionListBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<ExceptionListBean>> call,
                                           Response<EntityObject<ExceptionListBean>> response) {
                        try {
                            showLoadSuccess();
                            // Both spinners are closed whatever the outcome, because the same
                            // handler serves refresh and load-more.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            EntityObject<ExceptionListBean> body = response.body();
                            if (CodeUtils.isSuccess(body.getCode())) {
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                setCentreViewDismiss();
                                ExceptionListBean result = body.getResult();
                                List<ExceptionListBean.RecordsBean> records = result.getRecords();
                                // Page 1 replaces the list; later pages are appended to it.
                                if (mPage == 1) {
                                    mList.clear();
                                }
                                mList.addAll(records);
                                mExceptionAllAdapter.notifyDataSetChanged();

                            } else {
                                // Code 9004 on the first page hides the list and shows the empty
                                // view. On later pages, and for any other non-success code, the
                                // current list stays as it is and no message is shown.
                                if (body.getCode() == 9004 && mPage == 1) {
                                    mRefreshLayout.setVisibility(View.GONE);
                                    showEmpty(R.drawable.no_event_data_icon, "未找到相关信息，请确认该信息是否存在");
                                }
                            }
                        } catch (Exception e) {
                            KLog.e("Exception:" + e);
                            showException();
                            // A null body or result throws inside the try and ends up here, which
                            // rolls back the page count just as a network failure does.
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<ExceptionListBean>> call,
                                          Throwable throwable) {
                        showLoadSuccess();
                        showException();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mPage--;
                    }
                });
    }

    @Override
    public void onItemClick(int position) {

        // The flag is read at tap time, from values stored through ShareUtils.
        boolean hasExceptionLookPermission = ShareUtils.getIBoolean("hasExceptionLookPermission");
        if (!hasExceptionLookPermission) {

            showInfo("暂无权限");
            return;
        }

        String exceptionId = mList.get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putString("exceptionId", exceptionId);
        skipActivity(ExceptionDetailsActivity.class, bundle);
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        ExceptionListBean.RecordsBean recordsBean = mList.get(position);
        String latlon = recordsBean.getLatlon();
        // The record's latlon is split on the comma; index 0 is passed as latitude and index 1 as
        // longitude.
        String[] latAndLon = latlon.split(",");

        YJUtils.handleQuickNavigation(ExceptionManageSearchActivity.this
                , Double.parseDouble(latAndLon[0]), Double.parseDouble(latAndLon[1])
                , "异常设备位置"
                , recordsBean.getId());

    }


    @Override
    public void onItemRightBtnClick(int position) {


        boolean hasExceptionPermission = ShareUtils.getIBoolean("hasExceptionEventHandlingPermission");
        if (!hasExceptionPermission) {

            showInfo("暂无权限");
            return;
        }

        // Saved before leaving, because the result arrives later in onActivityResult.
        mSelectedFeedbackPosition = position;
        ExceptionListBean.RecordsBean recordsBean = mList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("exceptionId", recordsBean.getId());
        skipActivityForResult(ExceptionFBActivity.class, bundle, REQUEST_FOR_FEEDBACK);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled return changes nothing.
        if (resultCode != RESULT_OK) {
            return;

        }

        switch (requestCode) {


            case REQUEST_TO_ALARM_DETAILS:
                break;
            case REQUEST_FOR_FEEDBACK:

                Bundle extras = data.getExtras();

                // Instead of fetching again, the row picked in onItemRightBtnClick is set to
                // process state 2, given the returned feedbackType, and redrawn.
                ExceptionListBean.RecordsBean recordsBean = mList.get(mSelectedFeedbackPosition);
                recordsBean.setProcessState(2);
                recordsBean.setFeedback(extras.getString("feedbackType"));

                mExceptionAllAdapter.notifyDataSetChanged();

                break;
        }
    }
}
