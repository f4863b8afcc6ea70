/*
 * Shows one person's details within a project and runs account actions on that person. On every
 * resume, two independent Retrofit calls start: getData loads the profile and setData writes it
 * into the views, while getUserDataAuthorizeScope fills in the project, area and device scope. The
 * fields these callbacks set (mPhone, mStatus, mUserStatus, mUserInfoBean, dataAuthorizeBean) are
 * what the click handlers read later. The more-function popup dispatches to edit, change person,
 * enable/disable, delete, reset password and change phone, and every item except change person is
 * gated by a permission flag stored in ShareUtils. Changing person can take a number from a
 * contact picker started for a result, which onActivityResult writes back into the open dialog.
 */
package com.valdario.firewall.activity.person;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.SystemContactBean;
import com.valdario.firewall.bean.UserDataAuthorizeBean;
import com.valdario.firewall.bean.UserInfoBean;
import com.valdario.firewall.dialog.ChangeAccountDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.view.HeadZoomScrollView;
import com.valdario.firewall.view.popupWindow.PersonInfoPopWin;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @ClassName: PersonInfoActivity
 * @Description: 人员信息
 */
@YJViewInject(contentViewId = R.layout.activity_person_info)
public class PersonInfoActivity extends ToolbarAppBaseActivity implements HeadZoomScrollView.OnScrollListener {

    /**
     * Extras of the launching Intent, read once in initView; getString is called on it directly,
     * so the screen must be started with extras.
     */
    private Bundle mBundle;
    /**
     * Request code for the contact picker; onActivityResult matches on it to route the chosen
     * number into the change-person dialog.
     */
    private static final int SELECT_ADDRESS_BOOK_REQUEST = 100;

    /**
     * Id of the person shown; it is sent with every request on this screen and compared with the
     * logged-in user's stored id to decide whether the more-function button is hidden.
     */
    private String mUserId;
    //头像
    private String mAvatar;
    //电话
    private String mPhone;
    /**
     * Raw status text from the server ("启用" enabled, "禁用" disabled, anything else treated as an
     * invitation not yet accepted); it is null until the first profile response arrives.
     */
    private String mStatus;
    //1:启用 0:禁用
    private int mUserStatus = 1;
    /**
     * Last profile response; set by getData's callback and read by setData and by the
     * reset-password and change-phone menu items.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Last authorization scope; forwarded unchanged to PersonEditActivity as the "data" extra, and
     * still null if that request has not succeeded.
     */
    private UserDataAuthorizeBean dataAuthorizeBean;

    @BindView(R.id.back_return)
    RelativeLayout mBackReturn;
    @BindView(R.id.title_bar_rl)
    RelativeLayout mTitleBarRl;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Full-screen overlay whose colour setDark switches, dimming the page while the popup menu is
     * open.
     */
    @BindView(R.id.color_bg)
    View mColorBg;
    @BindView(R.id.user_pic)
    ImageView mUserPic;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.status_switch)
    TextView mStatusSwitch;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    /**
     * Container for the more-function icon; setData decides whether it is visible.
     */
    @BindView(R.id.more_function)
    RelativeLayout mMoreFunction;
    @BindView(R.id.more_function_iv)
    ImageView mMoreFunctionIv;
    @BindView(R.id.phone_num)
    TextView mPhoneNum;
    @BindView(R.id.call_phone)
    ImageView mCallPhone;
    /**
     * Its scroll offsets drive onScroll and the title bar fade.
     */
    @BindView(R.id.scroll_view)
    HeadZoomScrollView mScrollView;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_equipment)
    TextView tvEquipment;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;
    /**
     * Device type tags; initDeviceTypeTfl gives it a new adapter on each scope response.
     */
    @BindView(R.id.tfl)
    TagFlowLayout tagFlowLayout;

    /**
     * Kept as a field so that onActivityResult can write the picked contact number into the dialog
     * opened by handleChange.
     */
    private ChangeAccountDialog mChangePersonDialog;

    private TagAdapter<String> mDeviceTypeAdapter;
    /**
     * Device type names copied from the scope response; this is the backing list of the tag
     * adapter.
     */
    private List<String> mDeviceTypeList;
    /**
     * Optional project scope. When it is null, getData leaves it out and the scope request
     * receives null.
     */
    private String mProjectId;

    @Override
    protected void initView() {
        // The target ids come from the extras. The base toolbar is hidden and the status bar made
        // transparent with light icons, so the header shows through.
        mBundle = getIntent().getExtras();
        mUserId = mBundle.getString("userId");
        mProjectId = mBundle.getString("projectId");
        setToolBarHide();
        mImmersionBar.statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initEvent() {
        // Registers this activity so that onScroll receives each scroll position.
        mScrollView.setOnScrollListener(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // Both requests start on every resume, not only the first, so edits made in
        // PersonEditActivity or ResetPwdActivity show on return; the two run concurrently and
        // update separate views.
        super.onResume();
        //获取人员详情数据
        getData();
        getUserDataAuthorizeScope();
    }

    /**
     * 初始化设备类型
     */
    private void initDeviceTypeTfl() {
        // Builds a new adapter over the current mDeviceTypeList, so the list must be assigned
        // first; each tag inflates item_role_device_tag and shows the name as its text.
        mDeviceTypeAdapter = new TagAdapter<String>(mDeviceTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, String repairTypeBean) {
                TextView textView = (TextView) mLayoutInflater.inflate(
                        R.layout.item_role_device_tag, tagFlowLayout, false);
                textView.setText(repairTypeBean);
                return textView;
            }
        };
        tagFlowLayout.setAdapter(mDeviceTypeAdapter);
    }


    /**
     * 获取人员详情详情 数据
     */
    private void getData() {
        // Sends userId and, when present, projectId; on a success code it stores the result and
        // calls setData. A null body or any exception inside the callback ends in showException,
        // while a network failure only clears the loading state and leaves the views as they were.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUserId);
        KLog.e("projectId:" + mProjectId);
        if (mProjectId != null) {
            map.put("projectId", mProjectId);
        }
        showLoading();
        ReqUtils.getService()
                .userInfo(map)
                .enqueue(new Callback<EntityObject<UserInfoBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<UserInfoBean>> call, Response<EntityObject<UserInfoBean>> response) {
                        // Loading is cleared before parsing, so it ends even when parsing throws.
                        showLoadSuccess();
                        try {
                            EntityObject<UserInfoBean> entityObject = response.body();
                            // A non-success code is dropped without a message and the earlier data
                            // stays on screen.
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                mUserInfoBean = entityObject.getResult();
                                setData();
                            }

                        } catch (Exception ex) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<UserInfoBean>> call, Throwable t) {
                        showLoadSuccess();
                    }

                });

    }

    /**
     * 获取人员数据授权范围信息
     */
    private void getUserDataAuthorizeScope() {
        // One response fills the project, area and device group texts and the device type tags. A
        // null body or a null list makes the callback throw, which is reported by showException; a
        // network failure is ignored.
        ReqUtils.getService()
                .getUserDataAuthorizeScope(mUserId, mProjectId)
                .enqueue(new Callback<EntityObject<UserDataAuthorizeBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<UserDataAuthorizeBean>> call, Response<EntityObject<UserDataAuthorizeBean>> response) {
                        try {
                            EntityObject<UserDataAuthorizeBean> entityObject = response.body();
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                dataAuthorizeBean = entityObject.getResult();
                                // Project names are joined with newlines and no trailing
                                // separator; ["P1","P2"] gives "P1\nP2". An empty list leaves the
                                // text empty, unlike the area and device texts below.
                                StringBuilder sbProject = new StringBuilder();
                                for (int i = 0; i < dataAuthorizeBean.getProjectNames().size(); i++) {
                                    String str = dataAuthorizeBean.getProjectNames().get(i);
                                    if (i != dataAuthorizeBean.getProjectNames().size() - 1) {
                                        sbProject.append(str + "\n");
                                    } else {
                                        sbProject.append(str);
                                    }
                                }
                                tvProject.setText(sbProject.toString());
                                // Areas are joined with newlines like projects, but an empty
                                // result shows "无" (none).
                                StringBuilder sbArea = new StringBuilder();
                                for (int i = 0; i < dataAuthorizeBean.getAreaNames().size(); i++) {
                                    String str = dataAuthorizeBean.getAreaNames().get(i);
                                    if (i != dataAuthorizeBean.getAreaNames().size() - 1) {
                                        sbArea.append(str).append("\n");
                                    } else {
                                        sbArea.append(str);
                                    }
                                }
                                tvArea.setText(sbArea.toString().isEmpty() ? "无" : sbArea.toString());
                                // Device groups are joined with "、"; ["G1","G2","G3"] gives
                                // "G1、G2、G3", and an empty list shows "无".
                                StringBuilder sbDevice = new StringBuilder();
                                for (int i = 0; i < dataAuthorizeBean.getDeviceGroupList().size(); i++) {
                                    String str = dataAuthorizeBean.getDeviceGroupList().get(i);
                                    if (i != dataAuthorizeBean.getDeviceGroupList().size() - 1) {
                                        sbDevice.append(str).append("、");
                                    } else {
                                        sbDevice.append(str);
                                    }
                                }
                                tvEquipment.setText(sbDevice.toString().isEmpty() ? "无" : sbDevice.toString());
                                // A fresh list on each response, so a repeated response replaces
                                // the tags instead of appending to them.
                                mDeviceTypeList = new ArrayList<>();
                                for (int i = 0; i < dataAuthorizeBean.getDeviceTypeList().size(); i++) {
                                    String deviceTypeBean = dataAuthorizeBean.getDeviceTypeList().get(i);
                                    mDeviceTypeList.add(deviceTypeBean);
                                }
                                //初始化设备类型
                                initDeviceTypeTfl();
                            }

                        } catch (Exception ex) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<UserDataAuthorizeBean>> call, Throwable t) {
                    }

                });

    }


    private void setData() {
        // Must run after mUserInfoBean is set; besides the views, it sets mAvatar, mStatus,
        // mUserStatus and mPhone, which the click handlers depend on.
        mAvatar = mUserInfoBean.getAvatar();
        Glide.with(this).load(mAvatar).apply(new RequestOptions()).into(mUserPic);
        KLog.e(ShareUtils.getString("roleCode"));
        // Visible by default, then hidden when viewing yourself (stored "userId" equals mUserId)
        // or when the viewed person's role list contains "超级管理员" (super administrator).
        mMoreFunction.setVisibility(View.VISIBLE);
        //是当前登录账号
        if (ShareUtils.getString("userId").equals(mUserId)) {
            mMoreFunction.setVisibility(View.GONE);
        } else {
            //如果查询的是超级管理员
            if (mUserInfoBean.getRoleCode().contains("超级管理员")) {
                mMoreFunction.setVisibility(View.GONE);
            }
        }
        mName.setText(mUserInfoBean.getUsername());
        mStatus = mUserInfoBean.getStatus();
        // Only exact matches count. Any other status, null included, is labelled "未接受邀请"
        // (invitation not accepted) and leaves mUserStatus as it was.
        if ("启用".equals(mStatus)) {
            mStatusSwitch.setText("启用状态");
            mUserStatus = 1;
        } else if ("禁用".equals(mStatus)) {
            mStatusSwitch.setText("禁用状态");
            mUserStatus = 0;
        } else {
            mStatusSwitch.setText("未接受邀请");
        }
        mPhone = mUserInfoBean.getPhone();
        mPhoneNum.setText(mPhone);
        // Role names are joined with "、"; ["A","B"] gives "A、B", and an empty list gives an empty
        // label.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mUserInfoBean.getRoleCode().size(); i++) {
            if (i != mUserInfoBean.getRoleCode().size() - 1) {
                sb.append(mUserInfoBean.getRoleCode().get(i) + "、");
            } else {
                sb.append(mUserInfoBean.getRoleCode().get(i));
            }
        }
        tvRoleName.setText(sb.toString());
    }

    @OnClick({R.id.back_return, R.id.more_function, 2131363571, R.id.call_phone, R.id.user_pic})
    public void onViewClicked(View view) {
        // Dispatches the bound clicks by view id; an id without a case reaches default and does
        // nothing.
        switch (view.getId()) {
            case R.id.back_return:
                closeActivity();
                break;
            case R.id.user_pic:
                // Preview opens only when an avatar URL is present; the one-item list opens
                // PreviewMediaActivity at index 0.
                if (mAvatar != null && !mAvatar.equals("")) {
                    List<String> strings = new ArrayList<>();
                    strings.add(mAvatar);
                    PreviewMediaActivity.statAct(this, 1, strings, 0);
                }
                break;
            case R.id.more_function:
                handleMoreFunction();
                break;
            case R.id.call_phone:
                // Asks for confirmation, showing the number, before dialing through
                // Utils.callPhone.
                initCancelSureRxdialog(0);
                mRxDialogSureCancel.setContent(mPhone);
                mRxDialogSureCancel.setSure("呼叫");
                mRxDialogSureCancel.setContentGravityCenter();
                mRxDialogSureCancel.setSureListener(view1 -> {
                    Utils.callPhone(this, mPhone);
                    mRxDialogSureCancel.dismiss();
                });
                mRxDialogSureCancel.show();
                break;
            default:
                break;
        }
    }

    /**
     * 处理更多功能
     */
    private void handleMoreFunction() {
        // mPhone is set only by setData, so null means the profile has not loaded and the menu is
        // not opened.
        if (mPhone == null) {
            return;
        }
        // People who have not accepted the invitation get a message instead of the menu.
        if (mStatus.contains("未接受邀请")) {
            showInfo("该人员暂未接受邀请");
            return;
        }
        // The popup receives mUserStatus, and each item position maps to one action below. A
        // missing permission returns from the listener before the dismiss call at its end.
        PersonInfoPopWin personInfoPopWin = new PersonInfoPopWin(this, mUserStatus);
        personInfoPopWin.setOnMenuItemClickListener(position -> {
            switch (position) {
                //编辑
                case 0:
                    if (!ShareUtils.getIBoolean("hasPersonnelEditPermission")) {
                        showInfo("暂无权限");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The scope object is passed as-is, so it is null if the scope request has not
                    // succeeded.
                    bundle.putSerializable("data", dataAuthorizeBean);
                    bundle.putString("userId", mUserId);
                    bundle.putString("projectId", mProjectId);
                    skipActivity(PersonEditActivity.class, bundle);
                    break;
                //更换人员
                case 1:
                    handleChange();
                    break;
                //启用禁用账号
                case 2:
                    if (!ShareUtils.getIBoolean("hasPersonnelOnOffPermission")) {
                        showInfo("暂无权限");
                        return;
                    }
                    initCancelSureRxdialog(1);
                    // The wording follows the current state: a disabled account (0) is offered
                    // enabling, any other value disabling.
                    if (mUserStatus == 0) {
                        mRxDialogSureCancel.setTitle("启用账号");
                        mRxDialogSureCancel.setContent("启用后该账号将重新获取到所分配区域监管权限，是否启用？");
                        mRxDialogSureCancel.setSure("启用");
                    } else {
                        mRxDialogSureCancel.setTitle("禁用账号");
                        mRxDialogSureCancel.setContent("禁用将会导致该账号无法对区域进行监管，是否禁用？");
                        mRxDialogSureCancel.setSure("禁用");
                    }
                    mRxDialogSureCancel.setSureRed();
                    mRxDialogSureCancel.setSureListener(view1 -> {
                        handleForbiddenUser();
                        mRxDialogSureCancel.dismiss();
                    });
                    mRxDialogSureCancel.show();
                    break;
                //删除账号
                case 3:
                    if (!ShareUtils.getIBoolean("hasPersonnelDelPermission")) {
                        showInfo("暂无权限");
                        return;
                    }
                    initCancelSureRxdialog(1);
                    mRxDialogSureCancel.setTitle("删除账号");
                    mRxDialogSureCancel.setContent("删除后该账号将无法对该项目进行监管，是否确认删除？");
                    mRxDialogSureCancel.setSure("删除");
                    mRxDialogSureCancel.setSureRed();
                    mRxDialogSureCancel.setSureListener(view1 -> {
                        handleDeleteUser();
                        mRxDialogSureCancel.dismiss();
                    });
                    mRxDialogSureCancel.show();
                    break;
                //重置密码
                case 4:
                    if (!ShareUtils.getIBoolean("hasPersonnelRestPwdPermission")) {
                        showInfo("暂无权限");
                        return;
                    }
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("phone", mUserInfoBean.getPhone());
                    skipActivity(ResetPwdActivity.class, bundle1);
                    break;
                //修改手机号码
                case 5:
                    if (!ShareUtils.getIBoolean("hasPersonnelUpdatePhonePermission")) {
                        showInfo("暂无权限");
                        return;
                    }
                    Bundle bundle2 = new Bundle();
                    // Same screen as reset password; the "type" extra of 1 tells it to change the
                    // phone number instead.
                    bundle2.putInt("type", 1);
                    bundle2.putString("phone", mUserInfoBean.getPhone());
                    skipActivity(ResetPwdActivity.class, bundle2);
                    break;
                default:
                    break;
            }
            personInfoPopWin.dismiss();
        });
        // The overlay is removed however the popup closes; it is applied right after the popup is
        // shown.
        personInfoPopWin.setOnDismissListener(() -> setDark(false));
        personInfoPopWin.showPopupWindow(mMoreFunctionIv);
        setDark(true);
    }

    /**
     * 删除账号
     */
    private void handleDeleteUser() {
        // Sends userId to the delete endpoint. The screen closes after any parsed response,
        // success or error message, and stays open only on an exception or network failure.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUserId);
        showLoading();
        ReqUtils.getService()
                .userDelete(map)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            showLoadSuccess();
                            EntityObject<Object> entityObject = response.body();
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                showSuccess("删除人员成功");
                            } else {
                                showError(entityObject.getMessage());
                            }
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
     * 启用/禁用账号
     */
    private void handleForbiddenUser() {
        // The "type" sent is the target state: "1" enables a currently disabled account (0), and
        // "0" disables otherwise.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUserId);
        if (mUserStatus == 0) {
            map.put("type", "1");
        } else {
            map.put("type", "0");

        }
        ReqUtils.getService()
                .userForbidden(map)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            EntityObject<Object> entityObject = response.body();
                            // On success the label and mUserStatus are flipped locally, then
                            // getData reloads the profile so the server's status replaces the
                            // local change.
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                if (mUserStatus == 0) {
                                    showSuccess("已成功启用");
                                    mStatusSwitch.setText("启用状态");
                                    mUserStatus = 1;
                                } else {
                                    showSuccess("已成功禁用");
                                    mStatusSwitch.setText("禁用状态");
                                    mUserStatus = 0;
                                }
                                getData();
                            } else {
                                showError(entityObject.getMessage());
                            }

                        } catch (Exception ex) {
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
     * 更换人员
     */
    private void handleChange() {
        // A new dialog is built each time and replaces the field. Submission is refused when
        // empty, when Utils.filterPhone rejects it, or when it equals the logged-in user's stored
        // "userPhone"; otherwise changePerson runs and the dialog closes.
        mChangePersonDialog = new ChangeAccountDialog(this);
        mChangePersonDialog.setCancelListener(v -> mChangePersonDialog.dismiss());
        // The input's right button opens the contact picker, whose result onActivityResult puts
        // into this dialog.
        mChangePersonDialog.setInputRightBtnListener(v -> handleRequestAddressBook());
        mChangePersonDialog.setSureListener(v -> {
            String content = mChangePersonDialog.getInputContent();
            if (TextUtils.isEmpty(content)) {
                showInfo("请输入账号");
                return;
            }
            if (!Utils.filterPhone(content)) {
                showInfo("请检查手机格式");
                return;
            }
            if (content.equals(ShareUtils.getString("userPhone"))) {
                showInfo("你不能更换为自己");
                return;
            }
            //更换人员
            changePerson(content);
            mChangePersonDialog.dismiss();
        });
        mChangePersonDialog.show();
    }

    /**
     * 打开通讯录
     */
    private void handleRequestAddressBook() {
        // If the contacts permission is already held, the picker opens at once; otherwise it opens
        // only when the request is granted, and a denial does nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
        if (rxPermissions.isGranted(Manifest.permission.READ_CONTACTS)) {
            skipActivityForResult(AddressBookActivity.class, SELECT_ADDRESS_BOOK_REQUEST);
            return;
        }
        // The runtime request is made only on API 23 and above. Below that, an ungranted
        // permission means nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rxPermissions.requestEach(Manifest.permission.READ_CONTACTS)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {

                            if (permission.granted) {
                                skipActivityForResult(AddressBookActivity.class, SELECT_ADDRESS_BOOK_REQUEST);
                            }
                        }
                    });
        }
    }

    /**
     * 更换人员
     *
     * @param newPhone 手机号码
     */
    private void changePerson(String newPhone) {
        // Sends the old id and phone together with the new phone. The screen is not reloaded
        // afterwards; the result only shows a message.
        Map<String, String> map = new HashMap<>();
        map.put("oldUserId", mUserId);
        map.put("oldPhone", mPhone);
        map.put("newUserPhone", newPhone);
        // The contains check for a pending invitation comes first, then an exact "禁用"; any other
        // status is sent as "启用".
        if (mStatus.contains("未接受邀请")) {
            map.put("state", "未接受邀请");
        } else if ("禁用".equals(mStatus)) {
            map.put("state", "禁用");
        } else {
            map.put("state", "启用");
        }
        showLoading();
        ReqUtils.getService()
                .userChange(map)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            showLoadSuccess();
                            EntityObject<Object> entityObject = response.body();
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                showSuccess("更换成功");
                            } else {
                                showError(entityObject.getMessage());
                            }
                        } catch (Exception ex) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        showException();
                    }

                });

    }

    @Override
    public void onScroll(int scrollY, int oldScrollY) {
        // From 1 to 499 the bar fades in: tempAlpha = scrollY / 5 becomes the alpha pair of an
        // ARGB string, e.g. scrollY 100 gives 20 and "#20007AFF". tempAlpha stays at most 99 here,
        // so the string keeps eight digits. Values of 10 or less (scrollY under 55) change nothing
        // and keep the previous colour.
        if (scrollY < 500 && scrollY > 0) {
            int tempAlpha = scrollY / 5;
            if (tempAlpha > 10) {
                mTitleBarRl.setBackgroundColor(Color.parseColor("#" + tempAlpha + "007AFF"));
                mTvTitle.setTextColor(Color.parseColor("#" + tempAlpha + "ffffff"));
            }
        } else if (scrollY >= 500) {
            mTitleBarRl.setBackgroundColor(Color.parseColor("#007AFF"));
            mTvTitle.setTextColor(Color.parseColor("#ffffff"));
        } else {
            mTitleBarRl.setBackgroundColor(Color.parseColor("#00ffffff"));
            mTvTitle.setTextColor(Color.parseColor("#00ffffff"));
        }
    }

    /**
     * Called with true after the popup is shown and with false from its dismiss listener;
     * "#60000000" is translucent black and "#00ffffff" has zero alpha.
     */
    public void setDark(boolean dark) {
        if (dark) {
            mColorBg.setBackgroundColor(Color.parseColor("#60000000"));
        } else {
            mColorBg.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so data is read only on RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //联系人
            case SELECT_ADDRESS_BOOK_REQUEST:
                // The picker returns a SystemContactBean under "systemContactBean", and its number
                // fills the input of the dialog created by handleChange.
                Bundle bundle = data.getExtras();
                SystemContactBean systemContactBean = (SystemContactBean) bundle.getSerializable("systemContactBean");
                mChangePersonDialog.setInputContent(systemContactBean.getNum());
                break;
        }
    }
}
