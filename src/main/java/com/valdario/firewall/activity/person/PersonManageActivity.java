/*
 * Deprecated screen that lists duty areas of type "person" for the current project, with toolbar
 * icons for adding a member and searching. initView wires the list to an empty backing list, and
 * initData requests the areas once and appends them. The add icon checks the add permission before
 * opening PersonAddActivity, while search opens PersonSearchActivity with the stored project id.
 */
package com.valdario.firewall.activity.person;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.PersonManageAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DutyAreaListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
@YJViewInject(contentViewId = R.layout.activity_person_manage, title = "人员管理")
public class PersonManageActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.add_person_rl)
    RelativeLayout mAddPersonRl;
    @BindView(R.id.add_person)
    TextView mAddPerson;

    @BindView(R.id.tv_current_project)
    TextView mTvCurrentProject;

    @BindView(R.id.rv)
    RecyclerView mRv;
    private PersonManageAdapter mPersonManageAdapter;
    private List<DutyAreaListBean> mList;

    @Override
    protected void initView() {

        setToolBarRightSecondIv(R.drawable.icon_common_search);
        setToolBarRightFirstIv(R.drawable.icon_add_person);
        // The project name comes from the value stored under "projectName", the same key
        // PersonListActivity uses for its breadcrumb root.
        mTvCurrentProject.setText("当前项目：" + ShareUtils.getString("projectName"));
        initRv();

    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mPersonManageAdapter = new PersonManageAdapter(this);
        mList = new ArrayList<>();
        // The adapter shares mList, so appending to it and notifying is enough to show new rows.
        mPersonManageAdapter.setData(mList);
        mRv.setAdapter(mPersonManageAdapter);
    }

    @Override
    protected void initData() {
        Map<String, Object> params = new HashMap<>();
        // The "person" type is the only filter sent; no paging parameters are passed.
        params.put("type", "person");
        showLoading();
        Call<EntityObject<List<DutyAreaListBean>>> dutyArea = ReqUtils.getService().getDutyArea(params);
        dutyArea.enqueue(new Callback<EntityObject<List<DutyAreaListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<DutyAreaListBean>>> call, Response<EntityObject<List<DutyAreaListBean>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<DutyAreaListBean>> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        List<DutyAreaListBean> result = body.getResult();
                        // Results are appended without clearing, so calling initData again would
                        // add duplicate rows.
                        mList.addAll(result);
                        mPersonManageAdapter.notifyDataSetChanged();
                    } else  {
                        // A non-success code shows the server message and leaves the list empty.
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<DutyAreaListBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onToolBarRightFirstClick() {
        // Without add permission a notice is shown and the add screen is not opened.
        if (!ShareUtils.getIBoolean("hasPersonnelAddPermission")){
            showInfo("暂无权限");
            return;
        }
        skipActivity(PersonAddActivity.class);
    }

    @Override
    protected void onToolBarRightSecondClick() {
        // Only the project id is passed; the search screen receives no area or role filter.
        Bundle bundle = new Bundle();
        bundle.putString("projectId", ShareUtils.getString("projectId"));
        skipActivity(PersonSearchActivity.class,bundle);
    }
}
