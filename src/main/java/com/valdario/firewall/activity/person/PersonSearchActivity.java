/*
 * Searches people by free text and opens a chosen person's details. initView builds the list and
 * focuses the search box. Either Enter in that box or the search button calls getData, which sends
 * the trimmed text as vagueSearch and refills mList from the response. mList is handed to the
 * adapter and is also read by the item click handler, so a row's position indexes into it.
 */
package com.valdario.firewall.activity.person;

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

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.PersonProjectListAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.PersonProjectBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.view.SearchEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索人员
 */
@YJViewInject(contentViewId = R.layout.activity_person_search)
public class PersonSearchActivity extends ToolbarAppBaseActivity implements View.OnKeyListener {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.et_search)
    SearchEditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private String mSearchContent;
    private PersonProjectListAdapter mPersonListAdapter;
    /**
     * Rows for the adapter and the item click handler; getData clears and refills this one
     * instance and never assigns a new list.
     */
    private List<PersonProjectBean.RecordsBean> mList;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setToolBarHide();
        initRv();
        mEtSearch.setShowNormal();
        mEtSearch.requestFocus();
        // The keyboard request runs 100 ms later through mHandler, not straight after
        // requestFocus.
        mHandler.postDelayed(() -> showSoftKeyBoard(mEtSearch),100);
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mPersonListAdapter = new PersonProjectListAdapter(this);
        mList = new ArrayList<>();
        mPersonListAdapter.setSuperData(mList);
        mRv.setAdapter(mPersonListAdapter);
        // Two checks must pass before details open: the stored hasPersonnelDetailPermission flag,
        // then the row's state, where "3" stops with a toast. Otherwise the row id, the stored
        // projectId and the whole row as a Serializable go to PersonInfoActivity.
        mPersonListAdapter.setOnItemClickListener(position -> {
            if(!ShareUtils.getIBoolean("hasPersonnelDetailPermission")) {
                showInfo("暂无权限");
                return;
            }
            PersonProjectBean.RecordsBean recordsBean = mList.get(position);
            if (recordsBean.getState().equals("3")) {
                ToastUtils.showInfo("该人员暂未接受邀请");
                return;
            }
            Intent intent = new Intent(this, PersonInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("userId", recordsBean.getId());
            bundle.putString("projectId", ShareUtils.getString("projectId"));
            bundle.putSerializable("data", recordsBean);
            intent.putExtras(bundle);
            startActivity(intent);

        });
    }

    @Override
    protected void initEvent() {
        mEtSearch.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the key-down half of Enter starts a search and is consumed. Key-up and every other
        // key return false, so the edit text still handles them itself.
        if (KeyEvent.KEYCODE_ENTER == i && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            getData();
            return true;
        }
        return false;
    }

    private void getData() {
        mSearchContent = mEtSearch.getText().toString().trim();
        // A blank or whitespace-only query sends no request and empties the results already shown.
        if(mSearchContent.isEmpty()) {
            showInfo("搜索内容为空");
            mList.clear();
            mPersonListAdapter.notifyDataSetChanged();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("vagueSearch", mSearchContent);
        showLoading();
        ReqUtils.getService().getAreaPersonLists(params).enqueue(new Callback<EntityObject<PersonProjectBean>>() {
            @Override
            public void onResponse(Call<EntityObject<PersonProjectBean>> call, Response<EntityObject<PersonProjectBean>> response) {
                // Loading is hidden first for every response. A null body or result throws inside
                // this try and lands in the catch, which empties the list as well.
                try {
                    showLoadSuccess();
                    EntityObject<PersonProjectBean> entiy = response.body();
                    int code = entiy.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mTvNoData.setVisibility(View.GONE);
                        List<PersonProjectBean.RecordsBean> list = entiy.getResult().getRecords();
                        mList.clear();
                        mList.addAll(list);
                        mPersonListAdapter.setSuperData(mList);
                        mPersonListAdapter.notifyDataSetChanged();

                    } else if (code == 9004) {
                        mList.clear();
                        mPersonListAdapter.notifyDataSetChanged();
                        mTvNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    mList.clear();
                    mPersonListAdapter.notifyDataSetChanged();
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<PersonProjectBean>> call, Throwable t) {
                // A network failure leaves the previous results in place.
                showException();
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                closeActivity();
                break;
            case R.id.tv_search:
                getData();
                break;
        }
    }
}
