/*
 * Runs the screen that invites a member into the current project. It collects an account number, a
 * name, one or more roles and a data-permission scope, then submits them. initData starts three
 * independent requests that fill the area tree, company area and device type lists. The role list
 * is fetched only when the role row is first tapped. Both bottom dialogs keep selections as
 * checked flags on those same beans and tree nodes, and the submit chain reads them back later.
 * Submission runs addPerson, getUserIdByName, addRole and addRoleData in that order, each step
 * started from the previous step's success callback, so the loading indicator stays up until the
 * last step ends or a step reports an error.
 */
package com.valdario.firewall.activity.person;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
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
import com.valdario.firewall.bean.SystemContactBean;
import com.valdario.firewall.bean.site.ProvinceBean;
import com.valdario.firewall.bean.site.SiteClassificationBean;
import com.valdario.firewall.dialog.DialogSelectRoleAdapter;
import com.valdario.firewall.dialog.PermissionsDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 邀请成员
 */
@YJViewInject(contentViewId = R.layout.activity_person_add, title = "添加成员")
public class PersonAddActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.edt_name)
    EditText mEdtName;
    /**
     * Visible only while the trimmed account text is non-empty, as set by the watcher in
     * initEvent; tapping it clears the account field.
     */
    @BindView(R.id.clear)
    RelativeLayout mClear;
    @BindView(R.id.account_number)
    EditText mAccountNumber;
    @BindView(R.id.address_book_iv)
    ImageView mAddressBookIv;
    @BindView(R.id.area_name)
    TextView mAreaName;
    @BindView(R.id.device_counts)
    TextView mDeviceCounts;
    @BindView(R.id.select_area)
    LinearLayout mSelectArea;
    @BindView(R.id.tv_role)
    TextView mtvRole;
    /**
     * Shows the summary of the chosen data scope, written by the confirm button of the
     * data-permission dialog.
     */
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.rl_remote_setting)
    RelativeLayout mRlRemoteSetting;
    @BindView(R.id.tv_question_hint)
    TextView mTvQuestionHint;
    @BindView(R.id.swt)
    Switch mSwt;
    @BindView(R.id.send_invitation)
    RelativeLayout mSendInvitation;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.iv_name)
    ImageView mIvName;
    @BindView(R.id.iv_number)
    ImageView mIvNumber;

    /**
     * Passed to skipActivityForResult when opening the contacts picker and matched in
     * onActivityResult; results with any other request code are ignored.
     */
    private static final int SELECT_ADDRESS_BOOK_REQUEST = 100;

    /**
     * Holds the SiteBean list from getAreaList, replaced whole on a successful response. Its
     * checked flags are toggled in the data dialog and read again by handleSendInvitation and
     * addRoleData to build area id lists.
     */
    private List<SiteBean> mEquipmentList = new ArrayList<>();
    /**
     * Filled only by getAreaTypeList; its checked flags are shown and reset inside the data
     * dialog.
     */
    private List<SiteClassificationBean> mAreaTypeList = new ArrayList<>();
    /**
     * Device types for the stored projectId. Checked entries contribute their getDeviceId values
     * to both the addPerson and the data-scope requests.
     */
    protected List<DeviceTypBean> mDeviceTypeList = new ArrayList<>();
    /**
     * Rebuilt from checked beans each time the data dialog is confirmed; the submit methods
     * recompute their lists from the beans instead.
     */
    private List<String> companyAreaIds;
    private List<String> deviceTypeIds;
    /**
     * The select-all flags outlive each dialog so that reopening restores the "全选"/"取消全选" labels.
     * isAdministrativeAll also decides the checked state of tree children loaded later in
     * getProvince.
     */
    private boolean isAdministrativeAll = false;
    private boolean isEquipmentAll = false;
    private boolean isGroupAll = false;
    /**
     * Empty until getRoleList succeeds. The role row checks its size to choose between showing the
     * dialog and fetching, and selections live as check flags on these beans.
     */
    private List<RoleBean> roleBeanList = new ArrayList<>();
    /**
     * Replaced by a new adapter each time the data dialog opens, but kept in a field so the next
     * opening can reuse its nodes and addRoleData can read the selected nodes. While it is null,
     * no administrative areas are submitted.
     */
    private BaseTreeRecyclerViewAdapter treeAdapter;
    /**
     * Roots of the administrative tree: either the single bean from getProjectAddress or the list
     * from getPartProvince. It is read only when the tree has to be built from scratch.
     */
    private List<ProvinceBean> mProvinceBeans = new ArrayList<>();
    private List<String> selectedNodeIds;
    /**
     * Null until the role dialog is confirmed. handleSendInvitation refuses to submit while it is
     * null or empty, and addRole sends it as roleIdList.
     */
    private List<String> roleId;

    @Override
    protected void initView() {
        // The toolbar text button leads through onToolBarRightFirstClick to the same
        // handleSendInvitation path as the send_invitation view.
        setToolBarRightText("确认添加");
        setToolBarRightTextColor("#007BF8");
    }

    @Override
    protected void initEvent() {
        // Watches the account field only to toggle the clear button. INVISIBLE rather than GONE
        // keeps the button's space in the layout so the row does not shift.
        mAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means an account of only spaces counts as empty and hides the clear
                // button.
                String accountNumber = mAccountNumber.getText().toString().trim();
                if (!accountNumber.isEmpty()){
                    mClear.setVisibility(View.VISIBLE);
                }else {
                    mClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The three requests are enqueued without waiting on each other, so their callbacks arrive
        // in any order. The data dialog uses whatever lists are in the fields when it is built.
        // Only getProjectAddress shows the loading indicator.
        getProjectAddress();
        getSiteList();
        getDeviceTypesByProjectId();
    }

    @Override
    protected void onToolBarRightFirstClick() {
        handleSendInvitation();
    }

    /**
     * 获取当前项目下区域树
     */
    private void getProjectAddress() {
        // The indicator is hidden either directly, when the result has a non-empty key, or by
        // getPartProvince's response on the fallback paths.
        showLoading();
        ReqUtils.getService().getProjectAddress().enqueue(new Callback<EntityObject<ProvinceBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        ProvinceBean result = response.body().getResult();
                        if (result != null) {
                            // With an empty key or a null result, the tree roots come from
                            // getPartProvince with the fixed key instead of from this result.
                            if (result.getKey().equals("")) {
                                getPartProvince("100000000000");
                            } else {
                                showLoadSuccess();
                                // Here the project's own area becomes the single tree root,
                                // appended to the list rather than replacing it.
                                mProvinceBeans.add(result);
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
            public void onFailure(Call<EntityObject<ProvinceBean>> call, Throwable throwable) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * 获取公司区域
     */
    private void getSiteList() {
        // No loading indicator is shown here. A successful response replaces mEquipmentList with a
        // new list object, and a non-success code leaves the old list in place.
        ReqUtils.getService().getAreaList()
                .enqueue(new Callback<EntityObject<List<SiteBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<SiteBean>>> call,
                                           Response<EntityObject<List<SiteBean>>> response) {
                        if (response.body() != null && CodeUtils.isSuccess(response.body().getCode())) {
                            mEquipmentList = response.body().getResult();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<SiteBean>>> call,
                                          Throwable throwable) {
                        showError(throwable.getMessage());
                    }
                });
    }

    /**
     * 站点分类
     */
    private void getAreaTypeList() {
        // Uses the projectId stored through ShareUtils, and the second argument is passed through
        // as given.
        ReqUtils.getService().getAreaTypeList(ShareUtils.getString("projectId"),"0")
                .enqueue(new Callback<EntityObject<List<SiteClassificationBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<SiteClassificationBean>>> call,
                                           Response<EntityObject<List<SiteClassificationBean>>> response) {
                        if (response.body() != null && CodeUtils.isSuccess(response.body().getCode())) {
                            mAreaTypeList = response.body().getResult();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<SiteClassificationBean>>> call, Throwable throwable) {
                        showError(throwable.getMessage());
                    }
                });
    }

    /**
     * 获取当前项目下所有站点下的所有设备类型
     */
    private void getDeviceTypesByProjectId() {
        // Scoped to the projectId stored through ShareUtils, the same key that getAreaTypeList
        // reads.
        ReqUtils.getService().getDeviceTypesByProjectId(ShareUtils.getString("projectId"))
                .enqueue(new Callback<EntityObject<List<DeviceTypBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<DeviceTypBean>>> call,
                                           Response<EntityObject<List<DeviceTypBean>>> response) {
                        if (response.body() != null && CodeUtils.isSuccess(response.body().getCode())) {
                            mDeviceTypeList = response.body().getResult();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<DeviceTypBean>>> call,
                                          Throwable throwable) {
                        showError(throwable.getMessage());
                    }
                });
    }

    /**
     * 请求行政区域列表(省)
     */
    private void getPartProvince(String key) {
        // Called from getProjectAddress's fallback paths. showLoadSuccess runs first inside try,
        // so the indicator is cleared even when the code is not a success.
        ReqUtils.getService().getAddressList(key).enqueue(new retrofit2.Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    showLoadSuccess();
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // The list is replaced rather than filled. The data dialog reads
                        // mProvinceBeans while treeAdapter is null or its tree still empty.
                        mProvinceBeans = response.body().getResult();
                    }
                }catch (Exception e){
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable throwable) {
                showError(throwable.getMessage());
            }
        });
    }

    /**
     * 请求行政区域列表
     */
    private void getProvince(String Id, BaseTreeRecyclerViewAdapter treeAdapter, int position) {
        // Loads the children of a tapped tree node. The adapter parameter shadows the field, so
        // the children are handed to the adapter that was current when the node was clicked,
        // together with its adapter position.
        ReqUtils.getService().getAddressList(Id).enqueue(new retrofit2.Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
               try {
                   if (CodeUtils.isSuccess(response.body().getCode())) {
                       List<ProvinceBean> result = response.body().getResult();
                       if (result != null) {
                           List<Node> children = new ArrayList<>();
                           Node child;
                           if (treeAdapter != null) {
                               for (int i = 0; i < result.size(); i++) {
                                   // Each child Node takes key, parentId, title, a has-children
                                   // flag derived from the child's own children list, and level. A
                                   // null children list throws here and ends in showException.
                                   child = new Node(result.get(i).getKey(), result.get(i).getParentId(),
                                           result.get(i).getTitle(), result.get(i).getChildren().size() > 0, result.get(i).getLevel());
                                   // Children inherit the current select-all state. For example,
                                   // after "全选" is tapped, expanding a province shows its newly
                                   // loaded entries already checked.
                                   child.setChecked(isAdministrativeAll);
                                   children.add(child);
                               }
                               treeAdapter.addData(position, children);
                           }
                       }
                   }
               }catch (Exception e){
                   showException();
               }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable throwable) {
                showError(throwable.getMessage());
            }
        });
    }

    /**
     * 获取所有设备角色
     */
    private void getRoleList() {
        // The indicator is hidden at the start of the response handler, before the result code is
        // examined.
        showLoading();
        ReqUtils.getService().getRoleList().enqueue(new retrofit2.Callback<EntityObject<List<RoleBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<RoleBean>>> call, Response<EntityObject<List<RoleBean>>> response) {
               try {
                   showLoadSuccess();
                   if (CodeUtils.isSuccess(response.body().getCode())) {
                       roleBeanList = response.body().getResult();
                       // Drops every role whose name contains "超级管理员". The i-- keeps the loop from
                       // skipping an entry that shifts down after a removal: for [A, S1, S2, B],
                       // removing S1 at i=1 makes S2 index 1, i goes back to 0 and then on to 1,
                       // so S2 is checked and removed too.
                       for (int i = 0; i < roleBeanList.size(); i++) {
                           if (roleBeanList.get(i).getRoleName().contains("超级管理员")) {
                               roleBeanList.remove(i);
                               i--;
                           }
                       }
                       // Opens the dialog as soon as the roles arrive, so the first tap on the
                       // role row needs no second tap.
                       showSelectRole();
                   }else {
                       showError(response.body().getMessage());
                   }
               }catch (Exception e){
                   showException();
               }
            }

            @Override
            public void onFailure(Call<EntityObject<List<RoleBean>>> call, Throwable throwable) {
                showError(throwable.getMessage());
            }
        });
    }


    /**
     * One ButterKnife click handler covers all listed view ids and switches on the clicked id.
     */
    @OnClick({R.id.ll_role, R.id.ll_data, R.id.address_book_iv, R.id.send_invitation, R.id.tv_question_hint,R.id.iv_name,
            R.id.iv_number,R.id.clear,R.id.rl_remote_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_book_iv:
                handleRequestAddressBook();
                break;
            case R.id.ll_role:
                // A cached non-empty list is reused. If the server returns no roles, or only
                // removed ones, every tap fetches again.
                if (roleBeanList.size()>0){
                    showSelectRole();
                }else {
                    //获取所有设备角色
                    getRoleList();
                }
                break;
            case R.id.ll_data:
                showDataPermission();
                break;
            case R.id.send_invitation:
                handleSendInvitation();
                break;
            case R.id.tv_question_hint:
                // A fresh explanation dialog is built on every tap, and its confirm button only
                // dismisses it.
                RxDialogSure rxDialogSure = new RxDialogSure(PersonAddActivity.this);
                rxDialogSure.setTitle("远程调控硬件说明");
                rxDialogSure.setContent("当前仅支持远程调控“红外烟感”、“断路器”这两类硬件。例如设置红外探测有人时间，电压预警阈值等");
                rxDialogSure.setContentGravityLeft();
                rxDialogSure.setSureListener(v -> {
                    rxDialogSure.dismiss();
                });
                rxDialogSure.show();
                break;

            case R.id.iv_name:
                // Each help icon shows its text in a popup anchored above that icon.
                showMsgPop(PersonAddActivity.this,"即成员在项目内的姓名",mIvName);
                break;
            case R.id.iv_number:
                showMsgPop(PersonAddActivity.this,"即成员登录庇虎的账号",mIvNumber);
                break;
            case R.id.clear:
                // Setting empty text fires the watcher from initEvent, which hides the clear
                // button again.
                mAccountNumber.setText("");
                break;
        }
    }

    /**
     * Places a small text popup above an anchor view. The content is measured with UNSPECIFIED
     * specs to get its natural height h. The popup's top-left corner is then put at the anchor's
     * horizontal center and h+10 pixels above the anchor's top. Example: an anchor at screen (200,
     * 800) with width 40 and h=60 puts the popup at (220, 730), so its left edge starts at the
     * anchor's center.
     */
    private void showMsgPop(Context context,String msg,View view){
        PopupWindow popupWindow = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_msg,null);

        TextView mTvMsg = contentView.findViewById(R.id.tv_msg);

        mTvMsg.setText(msg);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));//设置全透明
        popupWindow.setContentView(contentView);//设置显示的view
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//高度
        popupWindow.setFocusable(true);//获取焦点
        popupWindow.setOutsideTouchable(true);//设置popup以外区域可以点击


        //调整布局为wrap_content，否则无法显示全，测量获取宽高
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int h= contentView.getMeasuredHeight();
        //获取控件宽高
        int[] pos=new int[2];
        view.getLocationOnScreen(pos);
        int w = view.getWidth();
        //根据屏幕的宽高，计算弹出框位置
        popupWindow.showAtLocation(view,Gravity.NO_GRAVITY,pos[0]+w/2,pos[1]-h-10);

    }

    /**
     * 选择邀请角色
     */
    private void showSelectRole() {
        // Builds the role dialog over roleBeanList each time it opens. Because check flags live on
        // the beans, earlier picks reappear. Reset clears only the flags; roleId and the label
        // change only when Sure is pressed.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_person_select_role, null);
        TextView mTvReset = view.findViewById(R.id.reset);
        TextView mTvSure = view.findViewById(R.id.sure);
        ImageButton ib_close = view.findViewById(R.id.ib_close);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        DialogSelectRoleAdapter adapter = new DialogSelectRoleAdapter(R.layout.adapter_dialog_select_role, roleBeanList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            RoleBean siteBean = roleBeanList.get(position);
            // Toggles the tapped role's flag in place and redraws the whole list.
            siteBean.setCheck(!roleBeanList.get(position).isCheck());
            adapter.notifyDataSetChanged();
        });
        ib_close.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        mTvReset.setOnClickListener(v -> {
            for (int i = 0; i < roleBeanList.size(); i++) {
                roleBeanList.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
        });
        mTvSure.setOnClickListener(v -> {
            // roleId is rebuilt from scratch, so confirming with nothing checked leaves an empty
            // list and an empty label, and submission then asks for a role.
            roleId = new ArrayList<>();
            StringBuilder roleNames = new StringBuilder();
            for (int i = 0; i < roleBeanList.size(); i++) {
                if (roleBeanList.get(i).isCheck()) {
                    roleId.add(roleBeanList.get(i).getId());
                    String rolename = roleBeanList.get(i).getRoleName();
                    // The separator is skipped only when the checked role is the last list
                    // element, so a trailing one can remain. Example: roles [A, B, C] with A and B
                    // checked give "A、B、", which the step below trims to "A、B".
                    if (i != (roleBeanList.size() - 1)) {
                        roleNames.append(rolename + "、");
                    } else {
                        roleNames.append(rolename);
                    }
                }
            }
            String roleName = roleNames.toString();
            // 去掉末尾的分隔符
            if (roleName.endsWith("、")) {
                roleName = roleName.substring(0, roleName.length() - 1);
            }
            mtvRole.setText(roleName + "");
            dismissBottomDialog();
        });
        showBottomDialog(view);
    }

    /**
     * 选择数据权限
     */
    private void showDataPermission() {
        // Builds the data-permission dialog over the shared field lists. It has four panels
        // switched by tabs: project, administrative tree, site and equipment. All selection state
        // lives on the beans, the tree nodes and the three select-all flags, so it carries over
        // between openings.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_person_permission, null);
        LinearLayout ll_project = view.findViewById(R.id.ll_project);
        LinearLayout ll_administrative = view.findViewById(R.id.ll_administrative);
        LinearLayout ll_site = view.findViewById(R.id.ll_site);
        LinearLayout ll_equipment = view.findViewById(R.id.ll_equipment);
        ImageButton ib_close = view.findViewById(R.id.ib_close);

        //项目
        RecyclerView rv_project = view.findViewById(R.id.rv_project);
        TextView mTvProject = view.findViewById(R.id.tv_project);
        //行政区划
        TextView mTvAdministrative = view.findViewById(R.id.tv_administrative);
        TextView mTvAdministrativeAll = view.findViewById(R.id.tv_administrative_all);
        //区域
        TextView mTvSite = view.findViewById(R.id.tv_site);
        //设备
        TextView mTvEquipment = view.findViewById(R.id.tv_equipment);
        TextView mTvEquipmentAll = view.findViewById(R.id.tv_equipment_all);
        TextView mTvGroupAll = view.findViewById(R.id.tv_group_all);
        TextView mTvLeft = view.findViewById(R.id.tv_left);
        TextView mTvRight = view.findViewById(R.id.tv_right);
        // The labels are restored from the select-all flags kept in fields.
        if (isAdministrativeAll) {
            mTvAdministrativeAll.setText("取消全选");
        } else {
            mTvAdministrativeAll.setText("全选");
        }
        if (isEquipmentAll) {
            mTvEquipmentAll.setText("取消全选");
        } else {
            mTvEquipmentAll.setText("全选");
        }
        if (isGroupAll) {
            mTvGroupAll.setText("取消全选");
        } else {
            mTvGroupAll.setText("全选");
        }

        //项目
        rv_project.setLayoutManager(new LinearLayoutManager(this));
        DialogSelectRoleAdapter adapter_project = new DialogSelectRoleAdapter(R.layout.adapter_dialog_select_site, new ArrayList<>());
        rv_project.setAdapter(adapter_project);
        adapter_project.setOnItemClickListener((adapter, view1, position) -> {
        });
        RecyclerView rv_site = view.findViewById(R.id.rv_site);
        rv_site.setLayoutManager(new LinearLayoutManager(this));
        DialogSelectRoleAdapter adapter_site = new DialogSelectRoleAdapter(R.layout.adapter_dialog_select_site, new ArrayList<>());
        rv_site.setAdapter(adapter_site);
        adapter_site.setOnItemClickListener((adapter, view1, position) -> {
        });

        RecyclerView rv_equipment = view.findViewById(R.id.rv_equipment);
        rv_equipment.setLayoutManager(new LinearLayoutManager(this));
        // This list shows the company areas from mEquipmentList. After each toggle, isGroupAll is
        // recomputed as true only when every entry is checked: with three areas, checking the last
        // unchecked one turns the label to "取消全选", and unchecking any one turns it back.
        DialogSelectSiteAdapter equipmentAdapter = new DialogSelectSiteAdapter(R.layout.adapter_dialog_select_site, mEquipmentList);
        rv_equipment.setAdapter(equipmentAdapter);
        equipmentAdapter.setOnItemClickListener((adapter, view1, position) -> {
            SiteBean siteBean = mEquipmentList.get(position);
            siteBean.setChecked(!mEquipmentList.get(position).isChecked());
            adapter.notifyDataSetChanged();
            boolean groupAll = true;
            for (int i = 0; i < mEquipmentList.size(); i++) {
                if (mEquipmentList.get(i).isChecked() == false) {
                    groupAll = false;
                    break;
                }
            }
            isGroupAll = groupAll;

            if (isGroupAll) {
                mTvGroupAll.setText("取消全选");
            } else {
                mTvGroupAll.setText("全选");
            }
        });

        //站点分类
        RecyclerView rv_site_type = view.findViewById(R.id.rv_site_type);
        rv_site_type.setLayoutManager(new LinearLayoutManager(this));
        DialogSelectSiteTypeAdapter equipmentTypeAdapter = new DialogSelectSiteTypeAdapter(R.layout.adapter_dialog_select_site, mAreaTypeList);
        rv_site_type.setAdapter(equipmentTypeAdapter);
        // Site-type taps only flip the bean's flag and do not affect any select-all flag.
        equipmentTypeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            SiteClassificationBean siteBean = mAreaTypeList.get(position);
            siteBean.setChecked(!mAreaTypeList.get(position).isChecked());
            adapter.notifyDataSetChanged();
        });

        //设备分类
        RecyclerView rv_equipment_type = view.findViewById(R.id.rv_equipment_type);
        rv_equipment_type.setLayoutManager(new LinearLayoutManager(this));
        DialogSelectDeviceTypeAdapter adapter3 = new DialogSelectDeviceTypeAdapter(R.layout.adapter_dialog_select_site, mDeviceTypeList);
        rv_equipment_type.setAdapter(adapter3);
        // Device-type taps recompute isEquipmentAll the same way as areas: true only when every
        // device type is checked.
        adapter3.setOnItemClickListener((adapter, view1, position) -> {
            DeviceTypBean siteBean = mDeviceTypeList.get(position);
            siteBean.setChecked(!mDeviceTypeList.get(position).isChecked());
            adapter.notifyDataSetChanged();
            boolean groupAll = true;
            for (int i = 0; i < mDeviceTypeList.size(); i++) {
                if (mDeviceTypeList.get(i).isChecked() == false) {
                    groupAll = false;
                    break;
                }
            }
            isEquipmentAll = groupAll;
            if (isEquipmentAll) {
                mTvEquipmentAll.setText("取消全选");
            } else {
                mTvEquipmentAll.setText("全选");
            }
        });

        //设备全选
        mTvEquipmentAll.setOnClickListener(v -> {
            // The flag flips first and every item is then set to the new value. With some items
            // checked and the flag false, one tap therefore checks all of them.
            isEquipmentAll = !isEquipmentAll;
            for (int i = 0; i < mDeviceTypeList.size(); i++) {
                mDeviceTypeList.get(i).setChecked(isEquipmentAll);
            }
            adapter3.notifyDataSetChanged();
            if (isEquipmentAll) {
                mTvEquipmentAll.setText("取消全选");
            } else {
                mTvEquipmentAll.setText("全选");
            }
        });
        //区域全选
        mTvGroupAll.setOnClickListener(v -> {
            // Same toggle pattern for the company areas and isGroupAll.
            isGroupAll = !isGroupAll;
            for (int i = 0; i < mEquipmentList.size(); i++) {
                mEquipmentList.get(i).setChecked(isGroupAll);
            }
            equipmentAdapter.notifyDataSetChanged();
            if (isGroupAll) {
                mTvGroupAll.setText("取消全选");
            } else {
                mTvGroupAll.setText("全选");
            }
        });

        //行政区划列表
        RecyclerView rv_administrative = view.findViewById(R.id.rv_administrative);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_administrative.setLayoutManager(layoutManager);
        List<Node> dataList = new ArrayList<>();
        // The tree is built from mProvinceBeans the first time this dialog opens, or while the
        // previous tree is still empty. Later openings reuse the previous adapter's nodes, so
        // checked states and children loaded on expand carry over. A new adapter is still created
        // each time because the RecyclerView is inflated fresh with the dialog.
        if (treeAdapter == null || treeAdapter.getAllNodes().isEmpty()) {
            for (int i = 0; i < mProvinceBeans.size(); i++) {
                ProvinceBean provinceBean = mProvinceBeans.get(i);
                Node node = new Node<>(provinceBean.getKey(), provinceBean.getParentId(), provinceBean.getTitle(), provinceBean.getChildren().size() > 0, provinceBean.getLevel());
                dataList.add(node);
            }
        } else {
            dataList = treeAdapter.getAllNodes();
        }
        treeAdapter = new BaseTreeRecyclerViewAdapter(rv_administrative, PersonAddActivity.this, dataList, 0, R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        rv_administrative.setAdapter(treeAdapter);
        //添加自定义点击事件
        treeAdapter.setOnTreeNodeClickListener((node, position) -> {
            if (node.getChildren().size() == 0) {
                String id = node.getId();
                getProvince(id, treeAdapter, position);
                node.setExpand(true);
            }
        });
        // The last argument is false when a node is left unchecked, which clears the administrative
        // all-flag; a single check never sets it, only the select-all label does.
        treeAdapter.setCheckedChangeListener((node, pos, key, isCheck) -> {
            if (!isCheck) {
                isAdministrativeAll = false;
                mTvAdministrativeAll.setText("全选");
            }
        });

        //行政区划全选
        mTvAdministrativeAll.setOnClickListener(v -> {
            // Select-all goes through the adapter's setAllTrue or setAllFalse over its nodes, then
            // redraws. Children loaded afterwards take this flag in getProvince.
            isAdministrativeAll = !isAdministrativeAll;
            if (isAdministrativeAll) {
                treeAdapter.setAllTrue();
                mTvAdministrativeAll.setText("取消全选");
            } else {
                treeAdapter.setAllFalse();
                mTvAdministrativeAll.setText("全选");
            }
            treeAdapter.notifyDataSetChanged();
        });

        //项目
        mTvProject.setOnClickListener(v -> {
            // Each tab handler shows its own panel and hides the other three. It also gives its
            // own tab a white background and blue text while the others get grey and black.
            ll_project.setVisibility(View.VISIBLE);
            ll_administrative.setVisibility(View.GONE);
            ll_site.setVisibility(View.GONE);
            ll_equipment.setVisibility(View.GONE);
            String color = "#000000";

            mTvProject.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvProject.setTextColor(Color.parseColor("#3B7CED"));
            mTvAdministrative.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAdministrative.setTextColor(Color.parseColor(color));
            mTvSite.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvSite.setTextColor(Color.parseColor(color));
            mTvEquipment.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvEquipment.setTextColor(Color.parseColor(color));
        });
        //行政区划
        mTvAdministrative.setOnClickListener(v -> {
            // Administrative tab: same pattern, showing the tree panel.
            ll_project.setVisibility(View.GONE);
            ll_administrative.setVisibility(View.VISIBLE);
            ll_site.setVisibility(View.GONE);
            ll_equipment.setVisibility(View.GONE);
            String color = "#000000";

            mTvProject.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvProject.setTextColor(Color.parseColor(color));

            mTvAdministrative.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvAdministrative.setTextColor(Color.parseColor("#3B7CED"));
            mTvSite.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvSite.setTextColor(Color.parseColor(color));
            mTvEquipment.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvEquipment.setTextColor(Color.parseColor(color));
        });
        // Site tab: shows ll_site with the same highlighting scheme.
        mTvSite.setOnClickListener(v -> {
            ll_project.setVisibility(View.GONE);
            ll_administrative.setVisibility(View.GONE);
            ll_site.setVisibility(View.VISIBLE);
            ll_equipment.setVisibility(View.GONE);
            String color = "#000000";

            mTvProject.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvProject.setTextColor(Color.parseColor(color));
            mTvAdministrative.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAdministrative.setTextColor(Color.parseColor(color));
            mTvSite.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvSite.setTextColor(Color.parseColor("#3B7CED"));
            mTvEquipment.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvEquipment.setTextColor(Color.parseColor(color));
        });
        // Equipment tab: shows ll_equipment, which holds the area, site-type and device-type
        // lists.
        mTvEquipment.setOnClickListener(v -> {
            ll_project.setVisibility(View.GONE);
            ll_administrative.setVisibility(View.GONE);
            ll_site.setVisibility(View.GONE);
            ll_equipment.setVisibility(View.VISIBLE);
            String color = "#000000";
            mTvProject.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvProject.setTextColor(Color.parseColor(color));
            mTvAdministrative.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAdministrative.setTextColor(Color.parseColor(color));
            mTvSite.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvSite.setTextColor(Color.parseColor(color));
            mTvEquipment.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvEquipment.setTextColor(Color.parseColor("#3B7CED"));
        });

        ib_close.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        mTvLeft.setOnClickListener(v -> {
            // The left button clears every selection in the dialog: the three flags and labels,
            // the checked tree nodes and all three bean lists. The role choice and the tvData
            // summary stay as they were.
            isAdministrativeAll = false;
            mTvAdministrativeAll.setText("全选");
            isEquipmentAll = false;
            mTvEquipmentAll.setText("全选");
            isGroupAll = false;
            mTvGroupAll.setText("全选");
            // treeAdapter cannot be null here because it was assigned earlier in this method. Each
            // selected node is unchecked through setChildChecked.
            List<Node> allNode = treeAdapter.getSelectedNode();
            for (Node node : allNode) {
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
            equipmentTypeAdapter.notifyDataSetChanged();

            for (DeviceTypBean siteBean : mDeviceTypeList) {
                siteBean.setChecked(false);
            }
            adapter3.notifyDataSetChanged();

        });
        // The right button requires at least one checked tree node. It then builds a summary of
        // node names, checked device-type names and checked area names, each followed by "、".
        mTvRight.setOnClickListener(v -> {
            List<Node> currentNode = treeAdapter.getSelectedNode();
            StringBuilder content = new StringBuilder();
            if (currentNode.size() == 0) {
                showInfo("请选择区域");
                return;
            }
            selectedNodeIds = new ArrayList<>();
            for (int i = 0; i < currentNode.size(); i++) {
                Node node = currentNode.get(i);
                selectedNodeIds.add(node.getId());
                content.append(node.getName() + "、");
            }

            deviceTypeIds = new ArrayList<>();
            for (int i = 0; i < mDeviceTypeList.size(); i++) {
                if (mDeviceTypeList.get(i).isChecked()) {
                    deviceTypeIds.add(mDeviceTypeList.get(i).getDeviceId());
                    content.append(mDeviceTypeList.get(i).getName() + "、");
                }
            }
            companyAreaIds = new ArrayList<>();
            for (int i = 0; i < mEquipmentList.size(); i++) {
                if (mEquipmentList.get(i).isChecked()) {
                    companyAreaIds.add(mEquipmentList.get(i).getId());
                    content.append(mEquipmentList.get(i).getName() + "、");
                }
            }
            String str = content.toString();
            // Removes the final separator. Because at least one node was appended, str is never
            // empty here: nodes [X] and device type [Y] give "X、Y、" and then "X、Y".
            tvData.setText(str.substring(0, str.length() - 1));
            dismissBottomDialog();
        });
        showBottomDialog(view);
    }

    /**
     * 唤起系统通讯录权限
     */
    private void handleRequestAddressBook() {

        // If READ_CONTACTS is already granted, the picker opens at once. Otherwise an explanation
        // dialog stays up while the system prompt is shown and is dismissed when the result
        // arrives.
        RxPermissions rxPermissions = new RxPermissions(this);
        if (rxPermissions.isGranted(Manifest.permission.READ_CONTACTS)) {
            skipActivityForResult(AddressBookActivity.class, SELECT_ADDRESS_BOOK_REQUEST);
            return;
        }

        PermissionsDialog pd = new PermissionsDialog(this);
        pd.setTitle("添加成员");
        pd.setContent("使用此功能需要获取手机通讯录权限以获取手机号码。");
        pd.show();

        // requestEach emits one Permission per requested name, here exactly one. Only a grant
        // opens the picker.
        rxPermissions
                .requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(permission -> {
                    pd.dismiss();
                    if (permission.granted) {
                        skipActivityForResult(AddressBookActivity.class, SELECT_ADDRESS_BOOK_REQUEST);
                    } else {
                        if (!permission.shouldShowRequestPermissionRationale) {
                        }
                    }
                });
    }


    /**
     * 邀请成员
     */
    private void handleSendInvitation() {
        // The checks run in order and the first failure shows its message and returns: empty
        // account, account rejected by Utils.filterPhone, account equal to the stored userPhone,
        // empty name, no role. The loading indicator appears only after all of them pass.
        String mAccountNumberString = mAccountNumber.getText().toString().trim();
        String mEdtNameString = mEdtName.getText().toString().trim();
        if (TextUtils.isEmpty(mAccountNumberString)) {
            showInfo("请填写被邀请人的的账号");
            return;
        }
        if (!Utils.filterPhone(mAccountNumberString)) {
            showInfo("请检查账号格式");
            return;
        }
        if (mAccountNumberString.equals(ShareUtils.getString("userPhone"))) {
            showInfo("不能邀请自己");
            return;
        }
        if (TextUtils.isEmpty(mEdtNameString)) {
            showInfo("请填写姓名");
            return;
        }
        if (roleId == null || roleId.size() == 0) {
            showInfo("请选择用户角色");
            return;
        }

        // Areas and device types come from the current bean flags, not from the lists saved by the
        // dialog's confirm. Administrative tree nodes are not part of this request; addRoleData
        // sends them.
        List<String> companyAreaIdList = new ArrayList<>();
        List<String> deviceTypeIdList = new ArrayList<>();
        for (int i = 0; i < mEquipmentList.size(); i++) {
            if (mEquipmentList.get(i).isChecked()) {
                companyAreaIdList.add(mEquipmentList.get(i).getId());
            }
        }
        for (int i = 0; i < mDeviceTypeList.size(); i++) {
            if (mDeviceTypeList.get(i).isChecked()) {
                deviceTypeIdList.add(mDeviceTypeList.get(i).getDeviceId());
            }
        }

        // The resulting body is {"userDtos":[{"phone":…,"name":…}], "areaIds":[…],
        // "deviceIds":[…]} with one user entry.
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> userDtos = new ArrayList<>();
        Map<String, Object> map1 = new HashMap<>();


        showLoading();
        map1.put("phone", mAccountNumberString);
        map1.put("name", mEdtNameString);
        userDtos.add(map1);
        params.put("userDtos", userDtos);
        params.put("areaIds", companyAreaIdList);
        params.put("deviceIds", deviceTypeIdList);

        ReqUtils.getService().addPerson(params).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // On success the indicator stays up and the chain continues by looking up
                        // the new member's user id from the same phone.
                        getUserIdByName(mAccountNumberString);
                    } else {
                        showLoadSuccess();
                        showError(response.body().getMessage());
                    }
                }catch (Exception e){
                    showLoadSuccess();
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable throwable) {
                showException();
            }
        });
    }

    /**
     * Wraps the single phone in a list under "username" and passes the whole returned id list on
     * to addRole.
     */
    private void getUserIdByName(String phone) {
        List<String> usernames = new ArrayList<>();
        usernames.add(phone);
        Map<String, Object> map = new HashMap<>();
        map.put("username", usernames);
        ReqUtils.getService().getUserIdByName(map).enqueue(new retrofit2.Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                try{
                    EntityObject<List<String>> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        List<String> ids = entityObject.getResult();
                        addRole(ids);
                    }else {
                        showLoadSuccess();
                        showError(response.body().getMessage());
                    }
                }catch (Exception e){
                    showLoadSuccess();
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable throwable) {
                showException();
            }
        });
    }

    /**
     * Links the roles to the users with a body {"roleIdList": roleId, "userIdList": userIds}.
     * roleId is non-empty because handleSendInvitation checked it before the chain started.
     */
    private void addRole(List<String> userIds) {
        Map<String, Object> roleMap = new HashMap<>();
        roleMap.put("roleIdList", roleId);
        roleMap.put("userIdList", userIds);

        ReqUtils.getService().addSysUserRoleByUserS(roleMap).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try{
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        addRoleData(userIds);
                    }else {
                        showLoadSuccess();
                        showError(response.body().getMessage());
                    }
                }catch (Exception e){
                    showLoadSuccess();
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable throwable) {
                showException();
            }
        });
    }

    /**
     * 添加角色权限
     */
    private void addRoleData(List<String> userIds) {
        // If the data dialog was never opened, treeAdapter is null and an empty areaDTOS list is
        // sent.
        List<Node> currentNode = new ArrayList<>();
        if (treeAdapter != null) {
            currentNode = treeAdapter.getSelectedNode();
        }

        List<String> companyAreaIdList = new ArrayList<>();
        List<String> deviceTypeIdList = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> areaDTOS = new ArrayList<>();

        for (int i = 0; i < mEquipmentList.size(); i++) {
            if (mEquipmentList.get(i).isChecked()) {
                companyAreaIdList.add(mEquipmentList.get(i).getId());
            }
        }

        for (int i = 0; i < mDeviceTypeList.size(); i++) {
            if (mDeviceTypeList.get(i).isChecked()) {
                deviceTypeIdList.add(mDeviceTypeList.get(i).getDeviceId());
            }
        }

        // Each selected tree node becomes an entry with areaId, completeName and level taken from
        // the node.
        for (Node node : currentNode) {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", node.getId());
            map.put("completeName", node.getName());
            map.put("level", node.getLevels());
            areaDTOS.add(map);
        }

        params.put("areaDTOS", areaDTOS);
        params.put("companyAreaIds", companyAreaIdList);
        params.put("deviceTypeIds", deviceTypeIdList);
        params.put("userIds", userIds);
        ReqUtils.getService().setUserDataAuthorizeScope(params).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // As the last step of the chain, this clears the indicator before looking at the
                // result.
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // On success the add screen is closed and the success screen is opened.
                        closeActivity();
                        skipActivity(PersonAddSuccessActivity.class);
                    }else {
                        showError(response.body().getMessage());
                    }
                }catch (Exception e){
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable throwable) {
                showException();
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early without touching the account field.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_ADDRESS_BOOK_REQUEST:
                // The picker is expected to return a Serializable under "systemContactBean". Its
                // number goes into the account field, which also fires the watcher and shows the
                // clear button.
                Bundle dataBundle = data.getExtras();
                SystemContactBean systemContactBean = (SystemContactBean) dataBundle.getSerializable("systemContactBean");
                mAccountNumber.setText(systemContactBean.getNum());
                break;
            default:
                break;
        }
    }
}
