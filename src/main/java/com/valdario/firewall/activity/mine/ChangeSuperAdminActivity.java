/*
 * Lets the user pick another project member as the new super administrator, then passes the choice
 * to ChangeSAdminCheckActivity for SMS verification. The member list for the project id extra is
 * loaded from the server, filtered by the search box text, and reloaded when Enter is pressed.
 * Tapping a row selects it unless its status is refused, and the confirm text turns blue while a
 * selection exists. Each successful reload clears the selection, so confirm refers to a row of the
 * list on screen.
 */
package com.valdario.firewall.activity.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.ChangePersonListAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.PersonListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.SearchEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_change_super_admin, title = "更换超级管理员")
public class ChangeSuperAdminActivity extends ToolbarAppBaseActivity implements ChangePersonListAdapter.OnItemClickListener, View.OnKeyListener {


    @BindView(R.id.search_et)
    SearchEditText mSearchEt;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private String mSearchContent;
    private String mProjectId;
    /**
     * This list is created here and given to the adapter once; reloads clear and refill the same
     * list instead of replacing it, so the adapter keeps seeing current data.
     */
    private List<PersonListBean> mList;
    private ChangePersonListAdapter mPersonListAdapter;
    /**
     * Null until a selectable row is tapped, and set back to null on every successful load.
     */
    private PersonListBean selectedPersonListBean;


    @Override
    protected void initView() {
        mProjectId = getIntent().getExtras().getString("projectId");
        setToolBarRightText("确认");
        // Confirm text stays grey while nothing is selected; onItemClick turns it blue.
        setToolBarRightTextColor("#999999");
        initRv();
    }


    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mPersonListAdapter = new ChangePersonListAdapter(this);
        mList = new ArrayList<>();
        mPersonListAdapter.setData(mList);
        mPersonListAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mPersonListAdapter);
    }

    @Override
    protected void initEvent() {
        mSearchEt.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the key-down half of Enter starts a search, so one press sends one request; other
        // keys return false so the view still handles them.
        if (KeyEvent.KEYCODE_ENTER == keyCode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            getData();
            return true;
        }
        return false;
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", mProjectId);
        // The trimmed search text filters by name; on the first load it is empty.
        map.put("realName", mSearchEt.getText().toString().trim());
        showLoading();
        ReqUtils.getService().getAreaPersonList(map).enqueue(new Callback<EntityObject<List<PersonListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<PersonListBean>>> call, Response<EntityObject<List<PersonListBean>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<PersonListBean>> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        List<PersonListBean> result = entityObject.getResult();
                        //剔除自己
                        for (int i = 0; i < result.size(); i++) {
                            String userId = result.get(i).getUserId();
                            // Only the first entry whose userId equals the stored userId is
                            // removed, and then the loop stops, so the current user does not
                            // appear as a choice.
                            if (ShareUtils.getString("userId").equals(userId)) {
                                result.remove(i);
                                break;
                            }
                        }
                        // The rows are about to change, so the old selection object and index are
                        // dropped and confirm goes back to grey.
                        selectedPersonListBean = null;
                        mPersonListAdapter.setSelectedIndex(-1);
                        setToolBarRightTextColor("#999999");
                        mList.clear();
                        mList.addAll(result);
                        mPersonListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<PersonListBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    protected void onToolBarRightFirstClick() {
        if (selectedPersonListBean == null) {
            showInfo("请指定新的超级管理员");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("userIdOfChanged", selectedPersonListBean.getUserId());
        bundle.putString("userNameOfChanged", selectedPersonListBean.getRealName());
        bundle.putString("projectId", mProjectId);
        // The check screen receives the chosen member's id and name plus the project id, and this
        // screen closes, so leaving verification does not come back here.
        skipActivity(ChangeSAdminCheckActivity.class, bundle);
        closeActivity();
    }

    @Override
    public void onItemClick(int position) {
        PersonListBean changePersonBean = mList.get(position);
        int acceptStatus = changePersonBean.getStatus();
        // Rows with status 0 or 3 are refused with a message and leave any earlier selection in
        // place; any other status can be selected.
        if (acceptStatus == 0) {
            showInfo("该人员处于禁用状态");
            return;
        } else if (acceptStatus == 3) {
            showInfo("该人员暂未接受邀请");
            return;
        }
        mPersonListAdapter.setSelectedIndex(position);
        mPersonListAdapter.notifyDataSetChanged();
        selectedPersonListBean = changePersonBean;
        setToolBarRightTextColor("#3B7DED");
    }
}
