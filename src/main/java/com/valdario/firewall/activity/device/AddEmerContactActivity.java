/*
 * Collects a name and phone number for an emergency contact and posts them to one of two server
 * endpoints, chosen by the "type" extra read in initView. The toolbar's right button checks the
 * input and dispatches to handleAddEmer or handleBreakerNodeEmer. Each request shows a loading
 * state, then either closes the screen on success or shows an error. The address-book icon checks
 * the READ_CONTACTS permission, opens AddressBookActivity for a result, and onActivityResult
 * copies the chosen contact into both fields. One shared TextWatcher shows or hides each field's
 * clear button.
 */
package com.valdario.firewall.activity.device;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.IXUILayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.person.AddressBookActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.SystemContactBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.Utils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加紧急联系人
 */

@YJViewInject(contentViewId = R.layout.activity_add_emer_contact, title = "紧急联系人")
public class AddEmerContactActivity extends ToolbarAppBaseActivity {

    /**
     * These view fields are assigned by AddEmerContactActivity_ViewBinding from the layout and set
     * back to null when it unbinds.
     */
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.address_book_iv)
    ImageView mAddressBookIv;
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.rl_phone_clear)
    RelativeLayout mRlPhoneClear;
    @BindView(R.id.rl_name_clear)
    RelativeLayout mRlNameClear;

    /**
     * Request code used by both launches in handleRequestAddressBook, and matched in
     * onActivityResult to recognise the picker's result.
     */
    private static final int SELECT_ADDRESS_BOOK_REQUEST = 100;
    /**
     * A value of 0 sends the contact through addTenant; any other value sends it through
     * breakerNodeAddContacts.
     */
    private int mType;
    private String mDeviceId;
    /**
     * mName and mPhoneNum are written only by onToolBarRightFirstClick, after trimming, and then
     * read by the request builders.
     */
    private String mName;
    private String mPhoneNum;
    /**
     * Sent only on the breaker-node path.
     */
    private String mNodeId;

    @Override
    protected void initView() {
        // getExtras is used without a check, so the launching intent must carry extras; a missing
        // "type" key reads as 0 and selects the addTenant path.
        Bundle extras = getIntent().getExtras();
        mType = extras.getInt("type");
        mDeviceId = extras.getString("deviceId");
        mNodeId = extras.getString("nodeId");

        setToolBarRightText("完成");
        setToolBarRightTextColor("#3b7ded");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onToolBarRightFirstClick() {
        // Checks run in order: empty name, empty phone, phone format. The first failing check
        // shows its message and returns, so no request is sent. Because of trim, input of only
        // spaces counts as empty.
        mName = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            showInfo("名称不能为空");
            return;
        }

        mPhoneNum = mEtPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(mPhoneNum)) {
            showInfo("电话不能为空");
            return;
        }

        boolean isPhoneNum = Utils.filterPhone(mPhoneNum);
        if (isPhoneNum == false) {
            showInfo("请检查手机格式");
            return;
        }

        // For example, type 0 with name "Li" and a valid phone calls handleAddEmer, while type 1
        // calls handleAddBreakerNodeEmer.
        if (mType == 0) {
            handleAddEmer();
        } else {
            handleAddBreakerNodeEmer();
        }


    }

    /**
     * Sends name, phone, deviceId and nodeId. On a non-success code it shows the server's own
     * message, where handleAddEmer shows fixed text.
     */
    private void handleAddBreakerNodeEmer() {
        Map<String, String> map = new HashMap<>();
        map.put("name", mName);
        map.put("phone", mPhoneNum);
        map.put("deviceId", mDeviceId);
        map.put("nodeId", mNodeId);
        // The loading state is shown before the asynchronous call, and onResponse clears it first.
        showLoading();
        Call<EntityObject<Object>> entityObjectCall = ReqUtils.getService().breakerNodeAddContacts(map);
        entityObjectCall.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    // Retrofit returns a null body for an unsuccessful HTTP status. The getCode
                    // call then throws, and the catch shows the generic exception message.
                    EntityObject<Object> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        showSuccess("添加成功");
                        // The screen closes only on success, so the typed input stays in place
                        // after an error.
                        closeActivity();
                    } else {
                        showError(body.getMessage());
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

    /**
     * Sends name, phone and deviceId, without nodeId, to addTenant.
     */
    private void handleAddEmer() {
        Map<String, String> map = new HashMap<>();
        map.put("name", mName);
        map.put("phone", mPhoneNum);
        map.put("deviceId", mDeviceId);
        showLoading();
        Call<EntityObject<Object>> entityObjectCall = ReqUtils.getService().addTenant(map);
        entityObjectCall.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        showSuccess("添加成功");
                        closeActivity();
                    } else {
                        showError("添加失败");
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


    @Override
    protected void initEvent() {
        // Both fields share this watcher. It re-reads both fields instead of using s, so an edit
        // to either one refreshes both clear buttons. INVISIBLE keeps each button's layout space.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameEtContent = mEtName.getText().toString().trim();
                String phoneEtEContent = mEtPhoneNum.getText().toString().trim();
                if (nameEtContent.isEmpty()) {
                    mRlNameClear.setVisibility(View.INVISIBLE);
                } else {
                    mRlNameClear.setVisibility(View.VISIBLE);
                }
                if (phoneEtEContent.isEmpty()) {
                    mRlPhoneClear.setVisibility(View.INVISIBLE);
                } else {
                    mRlPhoneClear.setVisibility(View.VISIBLE);
                }
            }
        };
        mEtName.addTextChangedListener(textWatcher);
        mEtPhoneNum.addTextChangedListener(textWatcher);
    }

    /**
     * Converts a 3dp radius and a 6dp shadow size to pixels for this screen's density, and passes
     * 0.5f as the third argument.
     */
    private void setShadow(IXUILayout layout) {
        layout.setRadiusAndShadow(DensityUtils.dp2px(this, 3), DensityUtils.dp2px(this, 6),
                0.5f);
    }

    /**
     * Emptying a field here fires the watcher, which then hides that field's clear button.
     */
    @OnClick({R.id.rl_name_clear, R.id.address_book_iv, R.id.rl_phone_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_name_clear:
                mEtName.setText("");
                break;
            case R.id.address_book_iv:
                handleRequestAddressBook();
                break;
            case R.id.rl_phone_clear:
                mEtPhoneNum.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with SELECT_ADDRESS_BOOK_REQUEST is handled. A cancelled or unknown
        // result leaves both fields unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case SELECT_ADDRESS_BOOK_REQUEST:
                        // The picker must return a Serializable SystemContactBean under
                        // "systemContactBean". Setting the text triggers the watcher, so both
                        // clear buttons appear.
                        Bundle extras = data.getExtras();
                        SystemContactBean systemContactBean = (SystemContactBean) extras.getSerializable("systemContactBean");
                        mEtName.setText(systemContactBean.getName());
                        mEtPhoneNum.setText(systemContactBean.getNum());
                        break;
                }
                break;
        }
    }

    private void handleRequestAddressBook() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // If the permission is already granted, the picker opens with no prompt.
        boolean granted = rxPermissions.isGranted(android.Manifest.permission.READ_CONTACTS);
        if (granted) {
            skipActivityForResult(AddressBookActivity.class, SELECT_ADDRESS_BOOK_REQUEST);
        } else {
            // The permission is requested only on API M and above. Below that, a missing
            // permission means the tap opens nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // requestEach emits one Permission per requested permission, here exactly one.
                // Granting it opens the picker, and denying it opens nothing.
                rxPermissions.requestEach(android.Manifest.permission.READ_CONTACTS).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            skipActivityForResult(AddressBookActivity.class, SELECT_ADDRESS_BOOK_REQUEST);
                        } else {
                            boolean shouldShowRequestPermissionRationale = permission.shouldShowRequestPermissionRationale;
                        }
                    }
                });
            }
        }
    }

}
