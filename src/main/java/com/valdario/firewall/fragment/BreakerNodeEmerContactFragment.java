/*
 * Lists a breaker node's emergency contacts, which are reloaded by node id on every onResume. A
 * tap on a contact offers to call it through a confirm dialog. An edit toggle shows delete icons,
 * and a confirmed delete removes the contact on the server and then from the list. The add row
 * opens AddEmerContactActivity and is shown only while fewer than three contacts are known. mList
 * backs the adapter, and both the fetch callback and the delete callback change it in place.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.view.View;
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
 * 断路器紧急联系人
 */
@YJViewInject(contentViewId = R.layout.fragment_hardware_emer_contact)
public class BreakerNodeEmerContactFragment extends BaseLazyFragment implements EmerContactAdapter.OnItemClickListener {

    @BindView(R.id.tv_edit_emer_contacts)
    TextView mTvEditEmerContacts;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_no_emer_contact)
    TextView mTvNoEmerContact;
    @BindView(R.id.rl_add_emer_contact)
    XUIRelativeLayout mRlAddEmerContact;

    /**
     * Owned by this fragment and handed to the adapter once. Only its contents are cleared,
     * refilled or removed.
     */
    private List<EmerContactBean> mList;
    private EmerContactAdapter mEmerContactAdapter;
    private String mDeviceId;
    private String mNodeId;
    private Bundle mBundle;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(View view) {
        mBundle = getArguments();
        // The fragment must be created with arguments holding "deviceId" and "nodeId". Without
        // arguments, getArguments() returns null and this line throws.
        mDeviceId = getArguments().getString("deviceId");
        mNodeId = mBundle.getString("nodeId");
        setShadow(mRlAddEmerContact);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mEmerContactAdapter = new EmerContactAdapter(mContext);
        mList = new ArrayList<>();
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
        // Refetching on every resume brings in contacts added on AddEmerContactActivity once the
        // user comes back.
        getTenantList();
    }

    private void setShadow(IXUILayout view) {
        // Rounds the add row's corners by 3dp and gives it a 6dp shadow, both converted to pixels,
        // with a shadow alpha of 0.5.
        view.setRadiusAndShadow(DensityUtils.dp2px(mContext, 3), DensityUtils.dp2px(mContext, 6), 0.5f);
    }

    @Override
    protected void lazyLoadData() {

    }

    @OnClick({R.id.rl_add_emer_contact, R.id.tv_edit_emer_contacts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add_emer_contact:
                //添加紧急联系人
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("nodeId", mNodeId);
                skipActivity(AddEmerContactActivity.class, bundle);
                break;
            case R.id.tv_edit_emer_contacts:
                //编辑紧急联系人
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

    /**
     * Fetches the node's contacts. Any exception while handling the response goes to the shared
     * exception display, and the views stay as they were.
     */
    public void getTenantList() {
        Map<String, String> map = new HashMap<>();
        // The request is keyed by nodeId alone; mDeviceId is not sent.
        map.put("nodeId", mNodeId);
        ReqUtils.getService().getBreakerNodeEmerContacts(map).enqueue(new Callback<EntityObject<List<EmerContactBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EmerContactBean>>> call, Response<EntityObject<List<EmerContactBean>>> response) {
                try {
                    // Retrofit gives a null body for non-2xx responses. getCode then throws, and
                    // the catch shows the exception display.
                    EntityObject<List<EmerContactBean>> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mTvNoEmerContact.setVisibility(View.GONE);
                        mTvEditEmerContacts.setVisibility(View.VISIBLE);
                        List<EmerContactBean> mEmerContactList = entityObject.getResult();
                        // The add row stays visible below three contacts. For example, 2 contacts
                        // keep it shown, while 3 or more hide it.
                        if (mEmerContactList == null || mEmerContactList.size() < 3) {
                            mRlAddEmerContact.setVisibility(View.VISIBLE);
                        } else {
                            mRlAddEmerContact.setVisibility(View.GONE);
                        }
                        // A missing or empty result shows the empty hint and hides the edit
                        // button. mList is cleared in that case.
                        if (mEmerContactList == null || mEmerContactList.size() == 0) {
                            mTvEditEmerContacts.setVisibility(View.GONE);
                            mTvNoEmerContact.setVisibility(View.VISIBLE);
                            mList.clear();
                            mEmerContactAdapter.notifyDataSetChanged();
                        } else {
                            mList.clear();
                            mList.addAll(mEmerContactList);
                            mEmerContactAdapter.notifyDataSetChanged();
                        }
                    } else if (code == 9004) {
                        mTvEditEmerContacts.setVisibility(View.GONE);
                        mTvNoEmerContact.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<EmerContactBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    private void handleCallContact(final String phone) {
        // Prepares the shared mRxDialogSureCancel, which the following lines fill with the phone
        // number and a call button.
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContentGravityCenter();
        mRxDialogSureCancel.getContentView().setText(phone);
        mRxDialogSureCancel.getSureView().setText("呼叫");
        mRxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.callPhone(getActivity(), phone);
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.show();
    }

    @Override
    public void onItemClick(int position) {
        // The position is used directly as an index into mList, the list that backs the adapter.
        handleCallContact(mList.get(position).getPhone());
    }

    @Override
    public void onItemDeleteClick(int position) {
        handleDelEmerContact(position);
    }

    private void handleDelEmerContact(final int position) {
        // The bean is captured when the dialog opens, and the delete request sends only its id.
        final EmerContactBean emerContactBean = mList.get(position);
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext, 1);
        rxDialogSureCancel.setTitle("删除紧急联系人");
        rxDialogSureCancel.setContent("是否删除以下联系人？" + "\n\n" + emerContactBean.getName() + " " + emerContactBean.getPhone());
        rxDialogSureCancel.setSure("删除");
        rxDialogSureCancel.setSureRed();
        rxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("id", emerContactBean.getId());
                ReqUtils.getService().deleteBreakerNodeContacts(map).enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            EntityObject<Object> object = response.body();
                            if (CodeUtils.isSuccess(object.getCode())) {
                                ToastUtils.showSuccess("删除成功");
                                // Removes the contact captured when the dialog was opened.
                                mList.remove(emerContactBean);
                                mEmerContactAdapter.notifyDataSetChanged();
                                if (mList.size() == 0) {
                                    mTvEditEmerContacts.setVisibility(View.GONE);
                                    mTvNoEmerContact.setVisibility(View.VISIBLE);
                                }
                                // After a deletion there are fewer contacts than before, so the
                                // add row is shown again.
                                mRlAddEmerContact.setVisibility(View.VISIBLE);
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
                // The dialog closes as soon as the request is queued, so success or failure is
                // reported only by toast.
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
