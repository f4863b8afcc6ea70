/*
 * Landing screen for a user, with the toolbar hidden, that fills itself through three separate
 * asynchronous requests keyed by the userId and projectId stored in ShareUtils. The first fetches
 * user info for the name and joined role codes. The second fetches the data authorization scope,
 * shown as a line of device groups and a set of device type tags. The third fetches the permission
 * tree. The web and app tabs reload that tree with the PC or the app permission set, and a shared
 * sequence counter drops replies from superseded tree requests. Next opens SetNewPwdActivity, and
 * the back key goes to HomeActivity.
 */
package com.valdario.firewall.activity.home;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.RoleTreeRecyclerViewAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.RolePermissionBean;
import com.valdario.firewall.bean.UserDataAuthorizeBean;
import com.valdario.firewall.bean.UserInfoBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.tree.Node;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新用户首页
 */
@YJViewInject(contentViewId = R.layout.activity_new_user_first)
public class NewUserFirstActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_role)
    TextView tvRole;

    @BindView(R.id.tfl)
    TagFlowLayout tagFlowLayout;

    @BindView(R.id.rv_role)
    RecyclerView mRvRole;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_web)
    TextView tvWeb;
    @BindView(R.id.tv_app)
    TextView tvApp;

    @BindView(R.id.tv_equipment)
    TextView tvEquipment;

    /**
     * Rebuilt by initDeviceTypeTfl each time an authorization scope reply succeeds.
     */
    private TagAdapter<String> mDeviceTypeAdapter;
    private List<String> mDeviceTypeList;

    private UserInfoBean mUserInfoBean;

    /**
     * Flat, parent-first list of tree nodes; setDataList replaces it on every tree reload.
     */
    private List<Node> dataList;
    private RoleTreeRecyclerViewAdapter roleAdapter;

    private UserDataAuthorizeBean dataAuthorizeBean;

    /**
     * Raised by each tree request, which keeps its own copy. A reply whose copy no longer matches
     * is ignored. Example: web sends with 1, an app click raises it to 2, and a late web reply
     * sees 1 != 2 and is dropped, so the last tab clicked wins.
     */
    private int mRoleRequestSeq;

    @Override
    protected void initView() {
        setToolBarHide();
        // Only the layout manager is set here, because the adapter is created later in setDataList
        // once a tree reply arrives.
        mRvRole.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData() {
        // The three calls are enqueued with no ordering between their callbacks, and each one
        // fills its own views. The PC tree is loaded first, the same as a click on the web tab.
        getUserData();
        getRolePcByRoleId();
        getUserDataAuthorizeScope();
    }

    @Override
    protected void initEvent() {
        // Highlights the web tab and removes the app tab's background (resource 0 clears it), then
        // reloads the tree with the PC set.
        tvWeb.setOnClickListener(v -> {
            tvWeb.setTextColor(Color.parseColor("#FFFFFF"));
            tvWeb.setBackgroundResource(R.drawable.blue_lefttop_4_radius_solid);
            tvApp.setTextColor(Color.parseColor("#333333"));
            tvApp.setBackgroundResource(0);
            getRolePcByRoleId();
        });

        // Mirror of the web tab: highlights app, clears web, and loads the app permission set.
        tvApp.setOnClickListener(v -> {
            tvApp.setTextColor(Color.parseColor("#FFFFFF"));
            tvApp.setBackgroundResource(R.drawable.blue_righttop_4_radius_solid);
            tvWeb.setTextColor(Color.parseColor("#333333"));
            tvWeb.setBackgroundResource(0);
            getRoleAppByRoleId();
        });

        tvNext.setOnClickListener(v -> skipActivity(SetNewPwdActivity.class));
    }


    private void initDeviceTypeTfl() {
        // mDeviceTypeList must be filled before this runs. Each tag is inflated with attachToRoot
        // false, because the flow layout adds the returned view itself.
        mDeviceTypeAdapter = new TagAdapter<String>(mDeviceTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, String one) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_role_device_tag,
                        tagFlowLayout, false);
                tv.setText(one);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(mDeviceTypeAdapter);
    }

    private void setDataList(List<RolePermissionBean> beanList) {
        // A fresh list and a new adapter are built on each call, so nodes from the previous tab
        // never mix in. A null beanList throws inside getNodes, and the caller's catch turns that
        // into showException.
        dataList = new ArrayList<>();
        getNodes(beanList);
        roleAdapter = new RoleTreeRecyclerViewAdapter(mRvRole, this, dataList, 0, R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        mRvRole.setAdapter(roleAdapter);

    }


    /**
     * Shows the loading state before the request. Both a response and a failure end it, and
     * showLoadSuccess is called first in onResponse, before the body is read.
     */
    private void getUserData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", ShareUtils.getString("userId"));
        map.put("projectId", ShareUtils.getString("projectId"));
        showLoading();
        ReqUtils.getService().userInfo(map).enqueue(new Callback<EntityObject<UserInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<UserInfoBean>> call, Response<EntityObject<UserInfoBean>> response) {
                showLoadSuccess();
                try {
                    EntityObject<UserInfoBean> entityObject = response.body();
                    // A null body or result throws inside the try, and the name and role views
                    // then stay as they were.
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        mUserInfoBean = entityObject.getResult();
                        tvName.setText(mUserInfoBean.getUsername());
                        // Each code except the last is followed by 、: [a, b, c] gives a、b、c, and
                        // an empty list gives an empty string.
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < mUserInfoBean.getRoleCode().size(); j++) {
                            if (j != mUserInfoBean.getRoleCode().size() - 1) {
                                sb.append(mUserInfoBean.getRoleCode().get(j) + "、");
                            } else {
                                sb.append(mUserInfoBean.getRoleCode().get(j));
                            }
                        }
                        tvRole.setText(sb.toString());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<UserInfoBean>> call, Throwable t) {
                showLoadSuccess();
            }
        });
    }


    /**
     * No loading state is shown for this request. On success the device groups become one line of
     * text and the device types become tags.
     */
    private void getUserDataAuthorizeScope() {
        ReqUtils.getService().getUserDataAuthorizeScope(ShareUtils.getString("userId"), ShareUtils.getString("projectId")).enqueue(new Callback<EntityObject<UserDataAuthorizeBean>>() {
            @Override
            public void onResponse(Call<EntityObject<UserDataAuthorizeBean>> call, Response<EntityObject<UserDataAuthorizeBean>> response) {
                try {
                    EntityObject<UserDataAuthorizeBean> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        dataAuthorizeBean = entityObject.getResult();
                        StringBuilder sb = new StringBuilder();
                        // The null check is in the loop condition, so a null group list gives an
                        // empty string instead of throwing.
                        for (int j = 0; dataAuthorizeBean.getDeviceGroupList() != null && j < dataAuthorizeBean.getDeviceGroupList().size(); j++) {
                            String s = dataAuthorizeBean.getDeviceGroupList().get(j);
                            if (j != dataAuthorizeBean.getDeviceGroupList().size() - 1) {
                                sb.append(s + "、");
                            } else {
                                sb.append(s);
                            }
                        }
                        tvEquipment.setText(sb.toString());

                        // A new list is built from each reply, so the adapter made next shows only
                        // this reply's types. A null type list gives no tags.
                        mDeviceTypeList = new ArrayList<>();
                        for (int i = 0; dataAuthorizeBean.getDeviceTypeList() != null && i < dataAuthorizeBean.getDeviceTypeList().size(); i++) {
                            String s = dataAuthorizeBean.getDeviceTypeList().get(i);
                            mDeviceTypeList.add(s);
                        }
                        initDeviceTypeTfl();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<UserDataAuthorizeBean>> call, Throwable t) {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not return to the previous screen. It opens HomeActivity and closes this one,
        // and returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击了返回!
            skipActivity(HomeActivity.class);
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Flattens the tree depth-first, each parent ahead of its children: A(B, C), D gives A, B, C,
     * D. The has-children flag comes from the children list size; a null children list counts as
     * no children.
     */
    private void getNodes(List<RolePermissionBean> beanList) {
        for (int j = 0; j < beanList.size(); j++) {
            // The node takes the bean's own parentId as its parent link rather than one taken from
            // the recursion. The has-children flag is worked out with the same null and size test
            // that guards the recursive call below.
            Node node = new Node(beanList.get(j).getId(), beanList.get(j).getParentId(), beanList.get(j).getName(), beanList.get(j).getChildren() != null && beanList.get(j).getChildren().size() > 0, beanList.get(j).getMenuType());
            dataList.add(node);
            if (beanList.get(j).getChildren() != null && beanList.get(j).getChildren().size() > 0) {
                getNodes(beanList.get(j).getChildren());
            }
        }
    }


    /**
     * Loads the app-side permission tree for the stored userId, using the mRoleRequestSeq counter
     * it shares with getRolePcByRoleId.
     */
    private void getRoleAppByRoleId() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", ShareUtils.getString("userId"));
        final int seq = ++mRoleRequestSeq;
        ReqUtils.getService().getRoleAppByRoleId(params).enqueue(new Callback<EntityObject<List<RolePermissionBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<RolePermissionBean>>> call, Response<EntityObject<List<RolePermissionBean>>> response) {
                // Ignores a reply that a later tab click has replaced.
                if (seq != mRoleRequestSeq) return;
                try {
                    EntityObject<List<RolePermissionBean>> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        setDataList(response.body().getResult());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            // On a network failure the tree already shown is left in place.
            @Override
            public void onFailure(Call<EntityObject<List<RolePermissionBean>>> call, Throwable t) {

            }
        });
    }

    /**
     * Same flow as getRoleAppByRoleId but for the PC permission set. It runs at load time and on
     * each click of the web tab.
     */
    private void getRolePcByRoleId() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", ShareUtils.getString("userId"));
        final int seq = ++mRoleRequestSeq;
        ReqUtils.getService().getRolePcByRoleId(params).enqueue(new Callback<EntityObject<List<RolePermissionBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<RolePermissionBean>>> call, Response<EntityObject<List<RolePermissionBean>>> response) {
                // Same stale-reply guard as the app request, using the shared counter.
                if (seq != mRoleRequestSeq) return;
                try {
                    EntityObject<List<RolePermissionBean>> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        setDataList(response.body().getResult());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<RolePermissionBean>>> call, Throwable t) {

            }
        });
    }
}
