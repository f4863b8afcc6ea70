/*
 * Lets a user edit one project member's roles and data-permission scope. initView reads the member
 * id, an optional project id and an existing permission summary from the intent extras. initData
 * then starts four asynchronous requests: the member's details, the root regions, the sites and
 * the device types. Role choices are saved by addRole from the role bottom sheet, and data scope
 * by addRoleData from the permission bottom sheet. The lists' check flags and the all-selected
 * booleans live in fields, so selections and labels carry over when a sheet is opened again.
 */
package com.valdario.firewall.activity.person;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.BaseTreeRecyclerViewAdapter;
import com.valdario.firewall.adapter.DialogSelectDeviceTypeAdapter;
import com.valdario.firewall.adapter.DialogSelectSiteAdapter;
import com.valdario.firewall.adapter.DialogSelectSiteTypeAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DeviceTypBean;
import com.valdario.firewall.bean.RoleBean;
import com.valdario.firewall.bean.SiteBean;
import com.valdario.firewall.bean.UserDataAuthorizeBean;
import com.valdario.firewall.bean.UserInfoBean;
import com.valdario.firewall.bean.site.ProvinceBean;
import com.valdario.firewall.bean.site.SiteClassificationBean;
import com.valdario.firewall.dialog.DialogSelectRoleAdapter;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.tree.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_person_edit)
public class PersonEditActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.cancel_fl)
    FrameLayout mCancelFl;

    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.iv_name)
    ImageView mIvName;
    @BindView(R.id.phone_num)
    TextView mPhoneNum;

    @BindView(R.id.iv_number)
    ImageView mIvNumber;

    @BindView(R.id.sure_fl)
    FrameLayout mSureFl;
    /**
     * From the "projectId" extra and possibly null; getData sends it only when it is present.
     */
    private String mProjectId;
    /**
     * From the "userId" extra; every request in this class identifies the member by this value.
     */
    private String mUserId;
    /**
     * Read only by handleEditPerson and assigned nowhere in this class. The edit request therefore
     * leaves out roleCode (null, which Gson drops; roles are saved by addRole) and areaIdList.
     */
    private List<String> mSelctedAreaId = new ArrayList<>();
    /**
     * Only handleEditPerson reads this, as its roleCode value.
     */
    private String mSelectedRole;
    /**
     * Root region entries for the region tree. getProjectAddress appends a single root, or
     * getPartProvince replaces the whole list with a fetched level.
     */
    private List<ProvinceBean> mProvinceBeans = new ArrayList<>();
    private UserInfoBean mUserInfoBean;
    /**
     * Sites from getAreaList. Each entry's checked flag is the selection state shared by the
     * permission sheet, its select-all toggle, reset and addRoleData.
     */
    private List<SiteBean> mEquipmentList = new ArrayList<>();
    /**
     * Starts empty. Its checked entries add ids to areaTypeIds and names to the summary text on
     * save.
     */
    private List<SiteClassificationBean> mAreaTypeList = new ArrayList<>();
    /**
     * Device types for the stored project. Checked entries give the deviceTypeIds sent by
     * addRoleData.
     */
    protected List<DeviceTypBean> mDeviceTypeList = new ArrayList<>();
    /**
     * Filled on the first role tap with the super-administrator roles removed. Check flags
     * persist, so reopening the sheet shows the earlier picks.
     */
    private List<RoleBean> roleBeanList = new ArrayList<>();
    /**
     * Serializable permission summary passed in the intent; setData reads its area, device-group
     * and device-type name lists for the data label.
     */
    private UserDataAuthorizeBean dataAuthorizeBean;
    /**
     * Rebuilt on each role confirmation from the checked roles, then sent as roleIdList by
     * addRole.
     */
    private List<String> roleId;
    /**
     * The three select-all flags outlive the sheet, so each opening sets the toggle labels from
     * them before any list is shown.
     */
    private boolean isAdministrativeAll = false;
    private boolean isEquipmentAll = false;
    private boolean isGroupAll = false;
    /**
     * The four id lists below are rebuilt on each permission save. addRoleData does not read them;
     * it recomputes its ids from the lists and the tree.
     */
    private List<String> selectedNodeIds;
    private List<String> areaTypeIds;
    private List<String> deviceTypeIds;
    private List<String> companyAreaIds;

    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_data)
    TextView tvData;

    @Override
    protected void initView() {
        // The extras bundle must be present, because getString is called on it directly.
        Bundle bundle = getIntent().getExtras();
        mUserId = bundle.getString("userId");
        mProjectId = bundle.getString("projectId");
        dataAuthorizeBean = (UserDataAuthorizeBean) bundle.getSerializable("data");
        // The screen draws its own cancel and confirm controls, so the toolbar from the base class
        // is hidden.
        setToolBarHide();
    }

    @Override
    protected void initEvent() {
        //角色
        tvRole.setOnClickListener(v -> {
            // Roles load lazily: the first tap fetches them and getRoleList opens the sheet when
            // they arrive. Later taps reuse the cached list and its check states.
            if (roleBeanList.size() > 0) {
                showSelectRole();
            } else {
                getRoleList();
            }
        });
        //数据权限
        tvData.setOnClickListener(v -> {
            showDataPermission();
        });

    }

    @Override
    protected void initData() {
        // The four requests run in parallel with no ordering between them. A sheet opened before
        // the site or device-type reply arrives shows the list held at that moment.
        getData();
        getProjectAddress();
        getSiteList();
        getDeviceTypesByProjectId();
    }

    private void getProjectAddress() {
        showLoading();
        // Retrofit's enqueue on Android delivers callbacks on the main thread, so these handlers
        // update views directly.
        ReqUtils.getService().getProjectAddress().enqueue(new Callback<EntityObject<ProvinceBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                try {
                    // For a non-2xx reply Retrofit gives a null body. The resulting exception is
                    // thrown inside the try and reported.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        ProvinceBean provinceBean = response.body().getResult();
                        if (provinceBean != null) {
                            // A non-empty key means the project has one bound root region, so it
                            // becomes the single tree root. A null result or an empty key falls
                            // back to fetching a fixed level through getPartProvince.
                            if (provinceBean.getKey() != null && !provinceBean.getKey().equals("")) {
                                showLoadSuccess();
                                // Appends rather than replaces, so the root list keeps whatever it
                                // already held.
                                mProvinceBeans.add(provinceBean);
                            } else {
                                // The loading state stays up until getPartProvince's reply
                                // dismisses it.
                                getPartProvince("100000000000");
                            }
                        } else {
                            getPartProvince("100000000000");
                        }
                    }
                } catch (Exception e) {
                    showLoadSuccess();
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<ProvinceBean>> call, Throwable t) {
                showLoadSuccess();
                showError(t.getMessage());
            }
        });
    }

    private void getSiteList() {
        ReqUtils.getService().getAreaList().enqueue(new Callback<EntityObject<List<SiteBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                if (response.body() != null && CodeUtils.isSuccess(response.body().getCode())) {
                    // Replaces the list object. An open sheet's site adapter still holds the
                    // former list until the sheet is rebuilt.
                    mEquipmentList = response.body().getResult();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    private void getDeviceTypesByProjectId() {
        // Uses the project id saved in ShareUtils, not the intent's projectId, which may differ or
        // be absent.
        ReqUtils.getService().getDeviceTypesByProjectId(ShareUtils.getString("projectId"))
                .enqueue(new Callback<EntityObject<List<DeviceTypBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<DeviceTypBean>>> call, Response<EntityObject<List<DeviceTypBean>>> response) {
                        if (response.body() != null && CodeUtils.isSuccess(response.body().getCode())) {
                            // Like the site list, this swaps in a new list object that only later
                            // sheet openings pick up.
                            mDeviceTypeList = response.body().getResult();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<DeviceTypBean>>> call, Throwable t) {
                        showError(t.getMessage());
                    }
                });
    }

    private void getPartProvince(String level) {
        ReqUtils.getService().getAddressList(level).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    showLoadSuccess();
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // Replaces the root list wholesale with the fetched entries. A null body
                        // throws inside the try and is reported through showException.
                        mProvinceBeans = response.body().getResult();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    /**
     * Lazily loads the children of a tapped region and inserts them into the tree under the row at
     * position.
     */
    private void getProvince(String parentId, BaseTreeRecyclerViewAdapter treeAdapter, int position) {
        ReqUtils.getService().getAddressList(parentId).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<ProvinceBean> provinceBeans = response.body().getResult();
                        List<Node> nodeList = new ArrayList<>();
                        if (treeAdapter != null) {
                            for (int i = 0; i < provinceBeans.size(); i++) {
                                // Each child becomes a Node that is expandable only if the reply
                                // already lists children for it. A child with a null children list
                                // throws and is reported by the catch.
                                Node node = new Node<>(
                                        provinceBeans.get(i).getKey(),
                                        provinceBeans.get(i).getParentId(),
                                        provinceBeans.get(i).getTitle(), provinceBeans.get(i).getChildren().size() > 0,
                                        provinceBeans.get(i).getLevel());
                                nodeList.add(node);
                            }
                            // Inserted only when an adapter was passed; otherwise the fetched
                            // children are discarded.
                            treeAdapter.addData(position, nodeList);
                        }
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    private void getRoleList() {
        showLoading();
        ReqUtils.getService().getRoleList().enqueue(new Callback<EntityObject<List<RoleBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<RoleBean>>> call, Response<EntityObject<List<RoleBean>>> response) {
                try {
                    showLoadSuccess();
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // Replaces the cached roles with the fetched list, so fresh check flags
                        // start cleared.
                        roleBeanList = response.body().getResult();
                        for (int i = 0; i < roleBeanList.size(); i++) {
                            // Removes every role whose name contains the super-administrator text,
                            // so it can never be assigned here. The i-- keeps the element that
                            // shifted into slot i from being skipped. Example: for [A, S, S, B],
                            // i=1 removes S, i drops to 0, then i=1 checks the second S.
                            if (roleBeanList.get(i).getRoleName().contains("超级管理员")) {
                                roleBeanList.remove(i);
                                i--;
                            }
                        }
                        // Opens the sheet straight after the fetch, which completes the first role
                        // tap.
                        showSelectRole();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<RoleBean>>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // Sent as a string map of query values; projectId is added only when the intent supplied
        // one.
        params.put("userId", mUserId);
        if (mProjectId != null) {
            params.put("projectId", mProjectId);
        }
        showLoading();
        ReqUtils.getService().userInfo(params).enqueue(new Callback<EntityObject<UserInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<UserInfoBean>> call, Response<EntityObject<UserInfoBean>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<UserInfoBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mUserInfoBean = body.getResult();
                        // Called only on a success code. A null body or result throws in setData
                        // and is caught as an exception.
                        setData();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<UserInfoBean>> call, Throwable t) {
                showException();
            }
        });
    }

    private void setData() {
        mUserName.setText(mUserInfoBean.getUsername());
        mPhoneNum.setText(mUserInfoBean.getPhone());
        StringBuilder stringBuilder = new StringBuilder();
        // Joins role codes with "、" between items and none after the last. Example: [a, b, c]
        // gives "a、b、c", and an empty list leaves the label empty.
        for (int i = 0; i < mUserInfoBean.getRoleCode().size(); i++) {
            if (i != mUserInfoBean.getRoleCode().size() - 1) {
                stringBuilder.append(mUserInfoBean.getRoleCode().get(i) + "、");
            } else {
                stringBuilder.append(mUserInfoBean.getRoleCode().get(i));
            }
        }
        tvRole.setText(stringBuilder.toString());
        StringBuilder stringBuilder1 = new StringBuilder();
        // Area names, then device groups, then device types are each appended with a trailing "、",
        // and the final separator is cut off. Example: areas [X], no groups and types [Y] build
        // "X、Y、", shown as "X、Y"; no names at all shows "".
        for (String str : dataAuthorizeBean.getAreaNames()) {
            stringBuilder1.append(str + "、");
        }
        for (String str : dataAuthorizeBean.getDeviceGroupList()) {
            stringBuilder1.append(str + "、");
        }
        for (String str : dataAuthorizeBean.getDeviceTypeList()) {
            stringBuilder1.append(str + "、");
        }
        String str = stringBuilder1.toString();
        tvData.setText("" + (str.isEmpty() ? str : str.substring(0, str.length() - 1)));
    }

    /**
     * ButterKnife wires these four view ids to this handler, so a new clickable id must be added
     * to both the annotation and the switch.
     */
    @OnClick({R.id.cancel_fl, R.id.sure_fl, R.id.iv_name, R.id.iv_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_name:
                // The info icons show a short hint bubble above themselves instead of opening a
                // screen.
                showMsgPop(this, "即成员在项目内的姓名", mIvName);
                break;
            case R.id.iv_number:
                showMsgPop(this, "即成员登录庇虎的账号", mIvNumber);
                break;
            case R.id.cancel_fl:
                closeActivity();
                break;
            case R.id.sure_fl:
                //编辑人员
                handleEditPerson();
                break;
        }
    }

    /**
     * A background drawable plus focusable and outside-touchable settings let a tap outside
     * dismiss the popup. measure(0, 0) measures with UNSPECIFIED specs so the natural height is
     * known before showing. x is the anchor's horizontal centre on screen. Example:
     * anchor top at 800 and popup height 120 give y = 800 - 120 - 10 = 670.
     */
    private void showMsgPop(Context context, String text, View view) {
        PopupWindow popupWindow = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_msg, null);
        TextView shareFl = contentView.findViewById(R.id.tv_msg);
        shareFl.setText(text);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Measurement happens before showing, because a window that is not shown yet has no
        // laid-out height to read.
        contentView.measure(0, 0);
        int contentHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int xPos = location[0] + view.getWidth() / 2;
        int yPos = location[1] - contentHeight - 10; // 10是为了在view上方留出一些间距
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xPos, yPos);
    }

    /**
     * Builds a fresh bottom sheet on every opening over the shared roleBeanList. Taps only toggle
     * check flags, and nothing is sent until the confirm button is pressed.
     */
    private void showSelectRole() {
        View bottomDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_person_select_role, null);
        TextView mReset = bottomDialogView.findViewById(R.id.reset);
        TextView mSure = bottomDialogView.findViewById(R.id.sure);
        ImageButton ibClose = bottomDialogView.findViewById(R.id.ib_close);
        RecyclerView rvProject = bottomDialogView.findViewById(R.id.rv);
        rvProject.setLayoutManager(new LinearLayoutManager(this));
        DialogSelectRoleAdapter roleAdapter = new DialogSelectRoleAdapter(R.layout.adapter_dialog_select_role, roleBeanList);
        rvProject.setAdapter(roleAdapter);
        roleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Toggles in place. The adapter wraps the same list, so a full refresh redraws the new
            // state.
            roleBeanList.get(position).setCheck(!roleBeanList.get(position).isCheck());
            roleAdapter.notifyDataSetChanged();
        });
        ibClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        // Reset clears every check but keeps the sheet open and saves nothing.
        mReset.setOnClickListener(v -> {
            for (int i = 0; i < roleBeanList.size(); i++) {
                roleBeanList.get(i).setCheck(false);
            }
            roleAdapter.notifyDataSetChanged();
        });
        mSure.setOnClickListener(v -> {
            roleId = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            // The separator is skipped only when the index is the last one in the whole list, not
            // the last checked role, so the text can end with "、". Example: roles A, B, C with A
            // and B checked build "A、B、", and the trim below turns it into "A、B".
            for (int i = 0; i < roleBeanList.size(); i++) {
                if (roleBeanList.get(i).isCheck()) {
                    roleId.add(roleBeanList.get(i).getId());
                    String str = roleBeanList.get(i).getRoleName();
                    if (i != roleBeanList.size() - 1) {
                        stringBuilder.append(str + "、");
                    } else {
                        stringBuilder.append(str);
                    }
                }
            }
            // At least one role must be checked. With none, a hint appears and the sheet stays
            // open, because the return skips dismissBottomDialog.
            if (roleId.size() > 0) {
                String huTu = stringBuilder.toString();
                if (huTu.endsWith("、")) {
                    huTu = "" + huTu.substring(0, huTu.length() - 1);
                }
                // The label changes before addRole's reply, so it shows the new roles even when
                // the server rejects them.
                tvRole.setText(huTu);
                addRole();
            } else {
                showInfo("请选择角色");
                return;
            }
            dismissBottomDialog();
        });
        showBottomDialog(bottomDialogView);
    }

    /**
     * Sends the chosen role ids for this single user. On a failure code the body's message is
     * shown.
     */
    private void addRole() {
        showLoading();
        List<String> list = new ArrayList<>();
        list.add(mUserId);
        Map<String, Object> param = new HashMap<>();
        // The request assigns the roles in roleId to a one-element user list holding this member.
        param.put("roleIdList", roleId);
        param.put("userIdList", list);
        ReqUtils.getService().addSysUserRoleByUserS(param).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    // A null body throws and is reported through showException. A body with a
                    // failure code shows its own message instead.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("更改成功");
                    } else {
                        showError(response.body().getMessage());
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

    private void handleEditPerson() {
        // userName is read but is not added to the request map.
        String userName = mUserName.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        // areaIdList is included only when non-empty, so an empty list is left out of the body
        // rather than sent.
        if (!mSelctedAreaId.isEmpty()) {
            map.put("areaIdList", mSelctedAreaId);
        }
        map.put("userId", mUserId);
        map.put("roleCode", mSelectedRole);
        ReqUtils.getService().editUserInfo(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        showSuccess("编辑人员成功");
                    } else {
                        showError(body.getMessage());
                    }
                    // The screen closes after any parsed reply, success or failure code. A null
                    // body throws first, so the screen stays open and the exception is reported.
                    closeActivity();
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

    /**
     * Kept across sheet openings so its nodes (expanded children and check states) can seed the
     * next adapter, and so addRoleData can read the selected regions.
     */
    private BaseTreeRecyclerViewAdapter treeAdapter;

    /**
     * Builds the four-tab permission sheet: project, region tree, sites with site types, and
     * device groups with device types. Selections are written into shared fields and lists.
     * Nothing is sent until the save button calls addRoleData, and only after at least one region
     * is chosen.
     */
    private void showDataPermission() {
        View bottomDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_person_permission, null);
        LinearLayout llProject = bottomDialogView.findViewById(R.id.ll_project);
        LinearLayout llAdministrative = bottomDialogView.findViewById(R.id.ll_administrative);
        LinearLayout llSite = bottomDialogView.findViewById(R.id.ll_site);
        LinearLayout llEquipment = bottomDialogView.findViewById(R.id.ll_equipment);
        ImageButton ibClose = bottomDialogView.findViewById(R.id.ib_close);
        RecyclerView rvProject = bottomDialogView.findViewById(R.id.rv_project);
        TextView tvProject = bottomDialogView.findViewById(R.id.tv_project);
        TextView tvAdministrative = bottomDialogView.findViewById(R.id.tv_administrative);
        TextView tvAdministrativeAll = bottomDialogView.findViewById(R.id.tv_administrative_all);
        TextView tvSite = bottomDialogView.findViewById(R.id.tv_site);
        TextView tvEquipment = bottomDialogView.findViewById(R.id.tv_equipment);
        TextView tvEquipmentAll = bottomDialogView.findViewById(R.id.tv_equipment_all);
        TextView tvGroupAll = bottomDialogView.findViewById(R.id.tv_group_all);
        TextView tvLeft = bottomDialogView.findViewById(R.id.tv_left);
        TextView tvRight = bottomDialogView.findViewById(R.id.tv_right);
        if (isAdministrativeAll) {
            tvAdministrativeAll.setText("取消全选");
        } else {
            tvAdministrativeAll.setText("全选");
        }
        if (isEquipmentAll) {
            tvEquipmentAll.setText("取消全选");
        } else {
            tvEquipmentAll.setText("全选");
        }
        if (isGroupAll) {
            tvGroupAll.setText("取消全选");
        } else {
            tvGroupAll.setText("全选");
        }
        //项目
        rvProject.setLayoutManager(new LinearLayoutManager(this));
        // The project and site tabs are bound to new empty lists with no-op click handlers, so
        // they show no rows.
        DialogSelectRoleAdapter roleAdapter = new DialogSelectRoleAdapter(R.layout.adapter_dialog_select_site, new ArrayList<>());
        rvProject.setAdapter(roleAdapter);
        roleAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        //站点
        RecyclerView rvSite = bottomDialogView.findViewById(R.id.rv_site);
        rvSite.setLayoutManager(new LinearLayoutManager(this));
        DialogSelectRoleAdapter siteAdapter = new DialogSelectRoleAdapter(R.layout.adapter_dialog_select_site, new ArrayList<>());
        rvSite.setAdapter(siteAdapter);
        siteAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        //设备组
        RecyclerView rvEquipment = bottomDialogView.findViewById(R.id.rv_equipment);
        rvEquipment.setLayoutManager(new LinearLayoutManager(this));
        // This adapter wraps mEquipmentList itself, so toggling an entry's flag is the selection
        // state that save and addRoleData later read.
        DialogSelectSiteAdapter equipmentAdapter = new DialogSelectSiteAdapter(R.layout.adapter_dialog_select_site, mEquipmentList);
        rvEquipment.setAdapter(equipmentAdapter);
        equipmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            mEquipmentList.get(position).setChecked(!mEquipmentList.get(position).isChecked());
            adapter.notifyDataSetChanged();
            // After each toggle the whole list is checked again. The select-all flag and label
            // turn on only when every site is checked, and an empty list counts as all checked.
            boolean isAllTrue = true;
            for (int i = 0; i < mEquipmentList.size(); i++) {
                if (!mEquipmentList.get(i).isChecked()) {
                    isAllTrue = false;
                    break;
                }
            }
            isGroupAll = isAllTrue;
            if (isAllTrue) {
                tvGroupAll.setText("取消全选");
            } else {
                tvGroupAll.setText("全选");
            }
        });
        //站点类型
        RecyclerView rvSiteType = bottomDialogView.findViewById(R.id.rv_site_type);
        rvSiteType.setLayoutManager(new LinearLayoutManager(this));
        // Site types have no select-all control; each tap only flips the entry's flag.
        DialogSelectSiteTypeAdapter areaTypeAdapter = new DialogSelectSiteTypeAdapter(R.layout.adapter_dialog_select_site, mAreaTypeList);
        rvSiteType.setAdapter(areaTypeAdapter);
        areaTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAreaTypeList.get(position).setChecked(!mAreaTypeList.get(position).isChecked());
            adapter.notifyDataSetChanged();
        });
        //设备类型
        RecyclerView rvEquipmentType = bottomDialogView.findViewById(R.id.rv_equipment_type);
        rvEquipmentType.setLayoutManager(new LinearLayoutManager(this));
        DialogSelectDeviceTypeAdapter deviceTypeAdapter = new DialogSelectDeviceTypeAdapter(R.layout.adapter_dialog_select_site, mDeviceTypeList);
        rvEquipmentType.setAdapter(deviceTypeAdapter);
        deviceTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mDeviceTypeList.get(position).setChecked(!mDeviceTypeList.get(position).isChecked());
            adapter.notifyDataSetChanged();
            // Same recheck as for sites: isEquipmentAll follows whether every device type is
            // checked, so the toggle label stays in step with manual picks.
            boolean isAllTrue = true;
            for (int i = 0; i < mDeviceTypeList.size(); i++) {
                if (!mDeviceTypeList.get(i).isChecked()) {
                    isAllTrue = false;
                    break;
                }
            }
            isEquipmentAll = isAllTrue;
            if (isAllTrue) {
                tvEquipmentAll.setText("取消全选");
            } else {
                tvEquipmentAll.setText("全选");
            }
        });
        tvEquipmentAll.setOnClickListener(v -> {
            // Select-all flips the flag first and then forces every entry to match it. Example:
            // with two of three types checked the flag is false, so one tap checks all three and
            // the label becomes cancel.
            isEquipmentAll = !isEquipmentAll;
            for (int i = 0; i < mDeviceTypeList.size(); i++) {
                mDeviceTypeList.get(i).setChecked(isEquipmentAll);
            }
            deviceTypeAdapter.notifyDataSetChanged();
            if (isEquipmentAll) {
                tvEquipmentAll.setText("取消全选");
            } else {
                tvEquipmentAll.setText("全选");
            }
        });
        tvGroupAll.setOnClickListener(v -> {
            // Same flip-then-apply pattern for sites, driven by isGroupAll.
            isGroupAll = !isGroupAll;
            for (int i = 0; i < mEquipmentList.size(); i++) {
                mEquipmentList.get(i).setChecked(isGroupAll);
            }
            equipmentAdapter.notifyDataSetChanged();
            if (isGroupAll) {
                tvGroupAll.setText("取消全选");
            } else {
                tvGroupAll.setText("全选");
            }
        });
        //行政区划
        RecyclerView rvAdministrative = bottomDialogView.findViewById(R.id.rv_administrative);
        rvAdministrative.setLayoutManager(new LinearLayoutManager(this));
        List<Node> list = new ArrayList<>();
        // The tree survives reopening: the first opening, or one after an empty tree, builds root
        // nodes from mProvinceBeans, and every later opening reuses the previous adapter's full
        // node list, so expanded children and check states are kept.
        if (treeAdapter == null || treeAdapter.getAllNodes().isEmpty()) {
            // Each root node is expandable only when its bean already lists children. Deeper
            // levels are fetched on tap by getProvince.
            for (int i = 0; i < mProvinceBeans.size(); i++) {
                Node node = new Node<>(mProvinceBeans.get(i).getKey(), mProvinceBeans.get(i).getParentId(),
                        mProvinceBeans.get(i).getTitle(),
                        mProvinceBeans.get(i).getChildren().size() > 0, mProvinceBeans.get(i).getLevel());
                list.add(node);
            }
        } else {
            list = treeAdapter.getAllNodes();
        }
        // A new adapter is built on every opening, even when it reuses the previous node list.
        treeAdapter = new BaseTreeRecyclerViewAdapter(rvAdministrative, this, list, 0, R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        rvAdministrative.setAdapter(treeAdapter);
        treeAdapter.setOnTreeNodeClickListener((node, position) -> {
            // Children are fetched only for nodes that hold none yet. The node is marked expanded
            // before the reply arrives, and a node whose fetch returned nothing is fetched again
            // on the next tap.
            if (node.getChildren().size() == 0) {
                getProvince(node.getId(), treeAdapter, position);
                node.setExpand(true);
            }
        });
        treeAdapter.setCheckedChangeListener((node, position, isChecked, isAllSelect) -> {
            // The adapter reports whether all nodes are now selected, and that keeps
            // isAdministrativeAll and its label in step with single checks.
            isAdministrativeAll = isAllSelect;
            if (isAllSelect) {
                tvAdministrativeAll.setText("取消全选");
            } else {
                tvAdministrativeAll.setText("全选");
            }
        });
        tvAdministrativeAll.setOnClickListener(v -> {
            // Flips the region select-all flag and applies it to every node through setAllTrue or
            // setAllFalse, then redraws the tree.
            isAdministrativeAll = !isAdministrativeAll;
            if (isAdministrativeAll) {
                treeAdapter.setAllTrue();
                tvAdministrativeAll.setText("取消全选");
            } else {
                treeAdapter.setAllFalse();
                tvAdministrativeAll.setText("全选");
            }
            treeAdapter.notifyDataSetChanged();
        });
        //关闭
        ibClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        //重置
        tvLeft.setOnClickListener(v -> {
            // Reset clears all three select-all flags and every selection in the tree, sites, site
            // types and device types, but leaves the sheet open and sends nothing.
            isAdministrativeAll = false;
            tvAdministrativeAll.setText("全选");
            isEquipmentAll = false;
            tvEquipmentAll.setText("全选");
            isGroupAll = false;
            tvGroupAll.setText("全选");
            List<Node> mSelectNodes = treeAdapter.getSelectedNode();
            // Each selected node is cleared through setChildChecked with false, so the adapter
            // also handles that node's children.
            for (Node node : mSelectNodes) {
                treeAdapter.setChildChecked(node, false);
            }
            treeAdapter.notifyDataSetChanged();
            for (SiteBean siteBean : mEquipmentList) {
                siteBean.setChecked(false);
            }
            equipmentAdapter.notifyDataSetChanged();
            for (SiteClassificationBean siteBean : mAreaTypeList) {
                siteBean.setChecked(false);
            }
            areaTypeAdapter.notifyDataSetChanged();
            for (DeviceTypBean siteBean : mDeviceTypeList) {
                siteBean.setChecked(false);
            }
            deviceTypeAdapter.notifyDataSetChanged();
        });
        //保存
        tvRight.setOnClickListener(v -> {
            // At least one region node must be selected; otherwise a hint appears and the sheet
            // stays open.
            List<Node> mSelectNodes = treeAdapter.getSelectedNode();
            if (mSelectNodes.size() == 0) {
                showInfo("请选择区域");
                return;
            }
            // The summary text takes each chosen name followed by "、": regions first, then site
            // types, device types and sites. With at least one region it always ends in a
            // separator, which addRoleData trims.
            StringBuilder stringBuilder = new StringBuilder();
            selectedNodeIds = new ArrayList<>();
            for (Node node : mSelectNodes) {
                selectedNodeIds.add(node.getId());
                stringBuilder.append(node.getName() + "、");
            }
            areaTypeIds = new ArrayList<>();
            for (SiteClassificationBean siteBean : mAreaTypeList) {
                if (siteBean.isChecked()) {
                    areaTypeIds.add(siteBean.getId());
                    stringBuilder.append(siteBean.getName() + "、");
                }
            }
            deviceTypeIds = new ArrayList<>();
            for (DeviceTypBean deviceTypBea : mDeviceTypeList) {
                if (deviceTypBea.isChecked()) {
                    deviceTypeIds.add(deviceTypBea.getDeviceId());
                    stringBuilder.append(deviceTypBea.getName() + "、");

                }
            }
            companyAreaIds = new ArrayList<>();
            for (SiteBean mEquipmen : mEquipmentList) {
                if (mEquipmen.isChecked()) {
                    companyAreaIds.add(mEquipmen.getId());
                    stringBuilder.append(mEquipmen.getName() + "、");

                }
            }
            // The sheet closes right after the request starts, without waiting for its reply.
            addRoleData(stringBuilder.toString());
            dismissBottomDialog();
        });
        // The four tab handlers show one content panel and hide the other three. The active tab is
        // drawn white with blue text and the rest light grey with black text.
        tvProject.setOnClickListener(v -> {
            llProject.setVisibility(View.VISIBLE);
            llAdministrative.setVisibility(View.GONE);
            llSite.setVisibility(View.GONE);
            llEquipment.setVisibility(View.GONE);
            tvProject.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvProject.setTextColor(Color.parseColor("#3B7CED"));
            tvAdministrative.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAdministrative.setTextColor(Color.parseColor("#000000"));
            tvSite.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvSite.setTextColor(Color.parseColor("#000000"));
            tvEquipment.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvEquipment.setTextColor(Color.parseColor("#000000"));
        });
        tvAdministrative.setOnClickListener(v -> {
            llProject.setVisibility(View.GONE);
            llAdministrative.setVisibility(View.VISIBLE);
            llSite.setVisibility(View.GONE);
            llEquipment.setVisibility(View.GONE);
            tvProject.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvProject.setTextColor(Color.parseColor("#000000"));
            tvAdministrative.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvAdministrative.setTextColor(Color.parseColor("#3B7CED"));
            tvSite.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvSite.setTextColor(Color.parseColor("#000000"));
            tvEquipment.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvEquipment.setTextColor(Color.parseColor("#000000"));
        });
        tvSite.setOnClickListener(v -> {
            llProject.setVisibility(View.GONE);
            llAdministrative.setVisibility(View.GONE);
            llSite.setVisibility(View.VISIBLE);
            llEquipment.setVisibility(View.GONE);
            tvProject.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvProject.setTextColor(Color.parseColor("#000000"));
            tvAdministrative.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAdministrative.setTextColor(Color.parseColor("#000000"));
            tvSite.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvSite.setTextColor(Color.parseColor("#3B7CED"));
            tvEquipment.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvEquipment.setTextColor(Color.parseColor("#000000"));
        });
        tvEquipment.setOnClickListener(v -> {
            llProject.setVisibility(View.GONE);
            llAdministrative.setVisibility(View.GONE);
            llSite.setVisibility(View.GONE);
            llEquipment.setVisibility(View.VISIBLE);
            tvProject.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvProject.setTextColor(Color.parseColor("#000000"));
            tvAdministrative.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAdministrative.setTextColor(Color.parseColor("#000000"));
            tvSite.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvSite.setTextColor(Color.parseColor("#000000"));
            tvEquipment.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvEquipment.setTextColor(Color.parseColor("#3B7CED"));
        });
        showBottomDialog(bottomDialogView);
    }

    /**
     * Sends the data scope for this member: the selected regions as areaDTOS entries (id, name and
     * level), checked site ids as companyAreaIds and checked device-type ids. Site-type checks
     * only shape the summary text; they are not part of this body.
     */
    private void addRoleData(String data) {
        showLoading();
        List<Node> mSelectedNodes = new ArrayList<>();
        // With no tree adapter the region list stays empty and areaDTOS is sent as an empty array.
        if (treeAdapter != null) {
            mSelectedNodes = treeAdapter.getSelectedNode();
        }
        List<String> ids = new ArrayList<>();
        ids.add(mUserId);
        List<String> mEquipmentIds = new ArrayList<>();
        List<String> mDeviceIds = new ArrayList<>();
        for (int i = 0; i < mEquipmentList.size(); i++) {
            if (mEquipmentList.get(i).isChecked()) {
                mEquipmentIds.add(mEquipmentList.get(i).getId());
            }
        }
        for (int i = 0; i < mDeviceTypeList.size(); i++) {
            if (mDeviceTypeList.get(i).isChecked()) {
                mDeviceIds.add(mDeviceTypeList.get(i).getDeviceId());
            }
        }
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> areaDTOS = new ArrayList<>();
        for (Node node : mSelectedNodes) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("areaId", node.getId());
            map1.put("completeName", node.getName());
            map1.put("level", node.getLevels());
            areaDTOS.add(map1);
        }
        map.put("areaDTOS", areaDTOS);
        map.put("companyAreaIds", mEquipmentIds);
        map.put("deviceTypeIds", mDeviceIds);
        map.put("userIds", ids);
        ReqUtils.getService().setUserDataAuthorizeScope(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("编辑人员成功");
                        // The label changes only on a success code. Cutting the last character
                        // removes the trailing "、", which save always leaves because it requires
                        // one region. Example: "East、Sensor、" becomes "East、Sensor".
                        tvData.setText("" + data.substring(0, data.length() - 1));
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // Transport failures show the generic exception message, and the data label keeps
                // its previous text.
                showException();
            }
        });
    }
}
