/*
 * Lists the server's projects, marks the one matching the stored projectId, and on a tap stores
 * the chosen project as the current one. A tap then starts a chain. The project's role code is
 * fetched, and when it differs from the stored one it is saved and a RefreshDataEvent is posted
 * for HomeActivity. The single-area check runs next. Its result is written to ShareUtils, and the
 * screen returns RESULT_OK and closes once that check gets a response. If the check fails at the
 * network level, the info is saved but the screen stays open.
 */
package com.valdario.firewall.activity.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.ProjectSwitchAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ProjectListBean;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 切换项目页 - 停用
 */
@Deprecated
@YJViewInject(contentViewId = R.layout.activity_project_switch, title = "切换项目")
public class ProjectSwitchActivity extends ToolbarAppBaseActivity implements ProjectSwitchAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Refilled in place by getProjectList, and read by adapter position in onItemClick, so
     * positions must line up with the adapter's rows.
     */
    private List<ProjectListBean> mList;
    private ProjectSwitchAdapter mProjectSwitchAdapter;

    /**
     * Result of the single-area check, written out by saveSingleAreaInfo. The name and id stay
     * null until a successful check fills them.
     */
    private boolean isSingleArea;
    private String mSingleAreaName;
    private String mSingleAreaId;

    @Override
    protected void initView() {
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mProjectSwitchAdapter = new ProjectSwitchAdapter(this);
        mList = new ArrayList<>();
        mProjectSwitchAdapter.setData(mList);
        mProjectSwitchAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mProjectSwitchAdapter);
    }


    @Override
    protected void initData() {
        getProjectList();
    }

    @Override
    protected void initEvent() {

    }


    /**
     * 查询项目列表
     */
    private void getProjectList() {
        // The query map is sent empty, with no filter parameters.
        HashMap<String, String> map = new HashMap<>();
        showLoading();
        ReqUtils.getService().getProjects(map).enqueue(new Callback<EntityObject<List<ProjectListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProjectListBean>>> call, Response<EntityObject<List<ProjectListBean>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<ProjectListBean>> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        List<ProjectListBean> result = entityObject.getResult();
                        KLog.e(mGjson.toJson(result));
                        // Cleared and refilled in place. A null result makes addAll throw, and the
                        // catch below only logs it.
                        mList.clear();
                        mList.addAll(result);
                        handleSelectedIndex();
                    }
                } catch (Exception e) {
                    KLog.e("e.getMessage():" + e.getMessage() + "   e.getCause():" + e.getCause());
                }
            }

            // Selects the first row whose id equals the stored projectId, or -1 when none does,
            // then redraws the list. Example: a match on the third entry selects index 2 and stops
            // the loop.
            private void handleSelectedIndex() {
                String currentProjectId = ShareUtils.getString("projectId");
                boolean isChoose = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getId().equals(currentProjectId)) {
                        isChoose = true;
                        mProjectSwitchAdapter.setSelectedIndex(i);
                        mProjectSwitchAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                if (!isChoose) {
                    mProjectSwitchAdapter.setSelectedIndex(-1);
                    mProjectSwitchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProjectListBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The tapped project is stored before the role lookup, so that request reads the new
        // projectId.
        ProjectListBean bean = mList.get(position);
        ShareUtils.putString("projectId", bean.getId());
        ShareUtils.putString("projectName", bean.getName());
        ShareUtils.putInt("watermarkStatus", bean.getStatus());
        getRoleCodeByProjectId();
    }

    private void getRoleCodeByProjectId() {
        Map<String, String> params = new HashMap<>();
        params.put("projectId", ShareUtils.getString("projectId"));
        ReqUtils.getService().getRoleByProject(params).enqueue(new Callback<EntityObject<List<String>>>() {
                                                                   @Override
                                                                   public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                                                                       try {
                                                                           EntityObject<List<String>> entityObject = response.body();
                                                                           if (CodeUtils.isSuccess(entityObject.getCode())) {
                                                                               // Only the first role code is used. A changed code
                                                                               // is saved and posts a RefreshDataEvent naming
                                                                               // HomeActivity and getConfiguration, while an
                                                                               // unchanged code posts nothing. An empty result
                                                                               // throws and is caught, so the single-area check is
                                                                               // skipped.
                                                                               if (!ShareUtils.getString("roleCode").equals(entityObject.getResult().get(0))) {
                                                                                   ShareUtils.putString("roleCode", entityObject.getResult().get(0));
                                                                                   EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "getConfiguration"));
                                                                               }
                                                                               isSingleArea();

                                                                           }
                                                                       } catch (Exception e) {

                                                                       }
                                                                   }

                                                                   @Override
                                                                   public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                                                                       showException();
                                                                   }
                                                               }
        );
    }

    /**
     * 查询人员是否为单一区域
     */
    private void isSingleArea() {
        HashMap<String, String> map = new HashMap<>();
        // Sent with an empty map, so the check carries no project parameter of its own.
        ReqUtils.getService().isSingleArea(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        // A success code alone sets the flag. The result is turned into text and
                        // parsed as JSON for its name and id, and a parse error resets the flag to
                        // false.
                        isSingleArea = true;
                        JSONObject jsonObject = new JSONObject(entityObject.getResult().toString());
                        mSingleAreaName = jsonObject.getString("name");
                        mSingleAreaId = jsonObject.getString("id");
                    }
                } catch (Exception e) {
                    isSingleArea = false;
                } finally {
                    saveSingleAreaInfo();
                    ProjectSwitchActivity.this.setResult(RESULT_OK);
                    closeActivity();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // On a network failure the flag is saved as false but the screen is not closed.
                isSingleArea = false;
                saveSingleAreaInfo();
            }
        });
    }

    public void saveSingleAreaInfo() {
        // The name and id are written as they stand, which may be null if no check has succeeded.
        ShareUtils.putBoolean("isSingleArea", isSingleArea);
        ShareUtils.putString("singleAreaName", mSingleAreaName);
        ShareUtils.putString("singleAreaId", mSingleAreaId);
    }
}
