/*
 * Shows a search screen that loads the user's past searches from the server each time it becomes
 * visible and lists them as tags. A typed query sent with the search button or the Enter key opens
 * SearchResultActivity, and so does a tapped history tag. The clear icon asks the server to delete
 * the history. All three paths pass the text under the same "searchContent" extra. Server replies
 * arrive through Retrofit callbacks, which then toggle the empty-state text against the tag
 * layout.
 */
package com.valdario.firewall.activity.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HistoryBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.view.KingoitFlowLayout;
import com.valdario.firewall.view.SearchEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_search)
@Deprecated
public class SearchActivity extends ToolbarAppBaseActivity implements KingoitFlowLayout.ItemClickListener, View.OnKeyListener {


    @BindView(R.id.back_rl)
    RelativeLayout mBackRl;
    @BindView(R.id.search_et)
    SearchEditText mSearchEt;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.clear_history)
    ImageView mClearHistory;
    @BindView(R.id.flow_layout)
    KingoitFlowLayout mFlowLayout;
    @BindView(R.id.no_data)
    TextView mNoData;
    /**
     * Rebuilt as a fresh list on every history load, so repeated resumes do not stack duplicate
     * entries.
     */
    private List<String> mSearchHistoryList;


    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        // Focus is requested before the delayed keyboard call so that the keyboard opens for the
        // search field; the Runnable runs on the main-thread handler 100 ms after this method
        // posts it.
        setToolBarHide();
        mSearchEt.setShowNormal();
        mSearchEt.requestFocus();
        AppApplication.getInstance().getMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftKeyBoard(mSearchEt);//弹出键盘
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the tags whenever the user comes back,
        // for example from the result screen after a new search.
        getSearchHistory();
    }

    @Override
    protected void initEvent() {

        mSearchEt.setOnKeyListener(this);
    }


    @OnClick({R.id.back_rl, R.id.clear_history, R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                closeActivity();
                break;
            case R.id.clear_history:
                handleClearHistory();
                break;
            case R.id.search_tv:
                handleSearch();
                break;
            default:
                break;
        }
    }

    private void handleClearHistory() {

        // An empty map is sent as the request body. On success, only the visibility of the two
        // views changes; the tags already in mFlowLayout are hidden, not removed.
        ReqUtils.getService().deleteSearchHistory(new HashMap<>()).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // Success requires both a parsed body and code 1. A null body, such as on an HTTP
                // error status, is reported as a failed clear.
                if (response.body() != null && response.body().getCode() == 1) {
                    mNoData.setVisibility(View.VISIBLE);
                    mFlowLayout.setVisibility(View.GONE);
                    showInfo("清空成功");
                } else {
                    showInfo("清空失败");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showInfo("服务器异常~");
            }
        });
    }

    @Override
    public void onClick(String content, List<String> words) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", content);
        skipActivity(SearchResultActivity.class, bundle);
    }

    // 监听键盘回车键事件
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter triggers a search, so one press starts one search and
        // not two. Returning true consumes it, so the field does not act on the Enter itself.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleSearch();
            return true;
        }
        return false;
    }

    private void handleSearch() {
        // Whitespace is trimmed, so "  router " searches for "router", and a field of only spaces
        // counts as empty.
        String searchContent = mSearchEt.getText().toString().trim();

        if (TextUtils.isEmpty(searchContent)) {
            showInfo("请输入搜索内容~");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        skipActivity(SearchResultActivity.class, bundle);
    }


    public void getSearchHistory() {
        mSearchHistoryList = new ArrayList<>();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        ReqUtils.getService().getSearchHistory().enqueue(new Callback<EntityObject<List<HistoryBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<HistoryBean>>> call, Response<EntityObject<List<HistoryBean>>> response) {
                handleGetSearchHistory(response.body());
            }

            @Override
            public void onFailure(Call<EntityObject<List<HistoryBean>>> call, Throwable t) {
                showInfo("服务器异常~");
            }
        });
    }

    private void handleGetSearchHistory(EntityObject<List<HistoryBean>> datas) {
        // A null body, a code other than 1, or a null result all show the empty state and return
        // before showTag. An empty but non-null list also shows the empty state, yet still reaches
        // showTag with no entries.
        if (datas != null && datas.getCode() == 1 && datas.getResult() != null) {
            List<HistoryBean> result = datas.getResult();
            if (result.isEmpty()) {
                mNoData.setVisibility(View.VISIBLE);
                mFlowLayout.setVisibility(View.GONE);
            } else {
                mNoData.setVisibility(View.GONE);
                mFlowLayout.setVisibility(View.VISIBLE);
            }
            for (HistoryBean bean : result) {
                // Search texts are appended in the order the server returned them.
                mSearchHistoryList.add(bean.getSearchContent());
            }
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mFlowLayout.setVisibility(View.GONE);
            return;
        }

        mFlowLayout.showTag(mSearchHistoryList, this);
    }
}
