/*
 * Lists the emergency contacts stored for one device and lets the user add, call or delete them.
 * initView reads the device id and binds the RecyclerView to mList, which is then changed in
 * place. onResume refetches the list each time the fragment resumes, so returning from
 * AddEmerContactActivity reloads it. Item taps come back through the adapter listener: a tap opens
 * a call confirmation, and the delete icon (shown only in edit mode) opens a delete confirmation
 * that calls delTenant and removes the entry locally on success. Both the fetch and the delete
 * paths switch between the no-data view and the add row plus edit button.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.IXUILayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.AddEmerContactActivity;
import com.valdario.firewall.adapter.EmerContactAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.EmerContactBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description : 设备内紧急联系人
 */
@YJViewInject(contentViewId = R.layout.fragment_hardware_emer_contact)
public class HardwareEmerContactFragment extends BaseLazyFragment implements EmerContactAdapter.OnItemClickListener {

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_no_emer_contact)
    TextView mTvNoEmerContact;
    @BindView(R.id.rl_add_emer_contact)
    XUIRelativeLayout mRlAddEmerContact;
    @BindView(R.id.tv_edit_emer_contacts)
    TextView mTvEditEmerContacts;

    /**
     * Read from the "deviceId" argument. It is sent with getTenantList and forwarded to
     * AddEmerContactActivity.
     */
    private String mDeviceId;

    // 紧急联系人
    private EmerContactAdapter mEmerContactAdapter;
    /**
     * The same instance is handed to the adapter by setData. Every update clears, adds to or
     * removes from it and then calls notifyDataSetChanged, rather than assigning a new list.
     */
    private List<EmerContactBean> mList;

    @Override
    protected void initView(View view) {
        // The fragment must be created with an arguments Bundle, or getString has nothing to be
        // called on.
        mDeviceId = getArguments().getString("deviceId");
        setShadow(mRlAddEmerContact);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mEmerContactAdapter = new EmerContactAdapter(mContext);
        mList = new ArrayList<>();
        // The adapter starts with an empty list and shows nothing until the first getTenantList
        // response fills mList.
        mEmerContactAdapter.setData(mList);
        mEmerContactAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mEmerContactAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData or lazyLoadData refetches on every resume. For
        // example, after adding a contact and returning, the new entry appears.
        getTenantList();
    }

    @Override
    protected void initEvent() {
    }

    private void setShadow(IXUILayout layout) {
        // Rounded corners of 3dp and a 6dp shadow at 0.5 alpha, each converted to pixels for the
        // current screen density.
        layout.setRadiusAndShadow(DensityUtils.dp2px(mContext, 3), DensityUtils.dp2px(mContext, 6), 0.5f);
    }

    @OnClick({R.id.rl_add_emer_contact, R.id.tv_add, R.id.tv_edit_emer_contacts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both add controls fall through to the same branch and open the add screen for the
            // current device.
            case R.id.tv_add:
            case R.id.rl_add_emer_contact:
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", mDeviceId);
                skipActivity(AddEmerContactActivity.class, bundle);
                break;
            case R.id.tv_edit_emer_contacts:
                // Edit mode is tracked only by the button text. "编辑" turns the delete icons on and
                // changes the text to "完成". Any other text turns them off and restores "编辑", so
                // changing this text elsewhere also changes the toggle.
                if ("编辑".equals(mTvEditEmerContacts.getText().toString().trim())) {
                    mEmerContactAdapter.setDeleteIconVisible(true);
                    mTvEditEmerContacts.setText("完成");
                } else {
                    mEmerContactAdapter.setDeleteIconVisible(false);
                    mTvEditEmerContacts.setText("编辑");
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoadData() {
    }

    /**
     * On success it replaces the contents of mList. Code 9004 shows the empty layout, and any
     * other code shows the server message. A null body or any exception while handling the
     * response ends in showException.
     */
    public void getTenantList() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", mDeviceId);
        ReqUtils.getService().getTenantList(map).enqueue(new Callback<EntityObject<List<EmerContactBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EmerContactBean>>> call, Response<EntityObject<List<EmerContactBean>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<EmerContactBean>> object = response.body();
                    // If response.body() is null, getCode() throws here and the catch below calls
                    // showException.
                    int code = object.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        // The success path first assumes there is data and shows the add row and
                        // edit button. The empty-result branch below reverses this.
                        llNoData.setVisibility(View.GONE);
                        mRlAddEmerContact.setVisibility(View.VISIBLE);
                        mTvEditEmerContacts.setVisibility(View.VISIBLE);
                        List<EmerContactBean> list = object.getResult();
                        // A null or empty result gets the same layout as code 9004: edit and add
                        // are hidden and the no-data view is shown. mList is cleared here.
                        if (list == null || list.size() == 0){
                            mTvEditEmerContacts.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            mRlAddEmerContact.setVisibility(View.GONE);
                            mList.clear();
                            mEmerContactAdapter.notifyDataSetChanged();
                            return;
                        }
                        // The list is replaced in place, so entries from an earlier load are
                        // dropped before the new ones are added.
                        mList.clear();
                        mList.addAll(list);
                        mEmerContactAdapter.notifyDataSetChanged();
                    } else if (code == 9004) {
                        mTvEditEmerContacts.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        mRlAddEmerContact.setVisibility(View.GONE);
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<EmerContactBean>>> call, Throwable t) {
                // A network failure ends the loading state and leaves the current list as it is.
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * The shared sure/cancel dialog gets its listeners set again on every call. That way the sure
     * button always dials the phone passed this time, then closes the dialog.
     */
    private void handleCallContact(final String phone) {
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContentGravityCenter();
        mRxDialogSureCancel.getContentView().setText(phone);
        mRxDialogSureCancel.getSureView().setText("呼叫");
        mRxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.callPhone(getActivity(), phone);
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.show();
    }


    @Override
    public void onItemClick(int position) {
        // The position indexes mList directly. This works because the adapter shows this same
        // list, and every change to it is followed by notifyDataSetChanged.
        handleCallContact(mList.get(position).getPhone());
    }

    @Override
    public void onItemDeleteClick(int position) {
        handleDelEmerContact(position);
    }

    private void handleDelEmerContact(final int position) {
        // The contact is read by position now and captured as final. The request and the later
        // removal both use this object, not the position.
        final EmerContactBean emerContactBean = mList.get(position);
        // A new dialog is built for each deletion, unlike the shared dialog used for calling.
        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext, 1);
        rxDialogSureCancel.setTitle("删除紧急联系人");
        rxDialogSureCancel.setContent("是否删除以下联系人？" + "\n\n" + emerContactBean.getName() + " " + emerContactBean.getPhone());
        rxDialogSureCancel.setSure("删除");
        rxDialogSureCancel.setSureRed();
        rxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // The delete request carries only the contact's id.
                map.put("id", emerContactBean.getId());
                ReqUtils.getService().delTenant(map).enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            // A null body throws here. That case, an error code and a network
                            // failure all end in the same "删除失败" toast.
                            int code = response.body().getCode();
                            if (CodeUtils.isSuccess(code)) {
                                ToastUtils.showSuccess("删除成功");
                                // This removes the contact captured when the delete icon was
                                // tapped.
                                mList.remove(emerContactBean);
                                mEmerContactAdapter.notifyDataSetChanged();
                                // Removing the last contact switches to the empty layout without
                                // refetching, the same layout an empty fetch shows.
                                if (mList.size() == 0) {
                                    mTvEditEmerContacts.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                    mRlAddEmerContact.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.showError("删除失败");
                            }
                        } catch (Exception e) {
                            ToastUtils.showError("删除失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        ToastUtils.showError("删除失败");

                    }
                });
                // The dialog closes as soon as the request is queued. The outcome is reported only
                // by toast.
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.show();
    }


}
