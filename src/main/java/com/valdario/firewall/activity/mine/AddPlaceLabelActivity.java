/*
 * Adds, edits or deletes a place label for a project. initView reads the project id and an
 * optional existing record from the intent; a record switches the screen to edit mode, with
 * prefilled fields and a visible delete link. The toolbar's right button then calls addLabel or
 * edtLabel. The delete link first asks the server how many places use the label, shows a confirm
 * dialog with that count, and only then calls delLabel. Each request shows a loading state, clears
 * it on any response or failure, and closes the screen on success.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.PlaceLabelBean;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加场所标签
 */
@YJViewInject(contentViewId = R.layout.activity_add_place_label, title = "添加场所标签")
public class AddPlaceLabelActivity extends ToolbarAppBaseActivity  {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_describe)
    EditText edtDescribe;
    @BindView(R.id.tv_del)
    TextView tvDel;

    /**
     * Sent unchanged in the add and edit requests; it is null if the intent carries no projectId
     * extra.
     */
    private String mProjectId;
    /**
     * Null in add mode and the record being edited otherwise; it decides which request the toolbar
     * button sends.
     */
    private PlaceLabelBean.Record data;

    @Override
    protected void initView() {
        mProjectId = getIntent().getStringExtra("projectId");
        data = (PlaceLabelBean.Record) getIntent().getSerializableExtra("data");
        // These are add mode's defaults; the branch below overrides the button text and title for
        // edit mode.
        setToolBarRightText("确定");
        setToolBarRightTextColor("#3B7DED");
        if (data != null) {
            setToolBarRightText("完成");
            setToolBarTitle("编辑场所标签");
            edtName.setText(data.getLabelName());
            edtDescribe.setText(data.getLabelContent());
            tvDel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onToolBarRightFirstClick() {
        if (data == null) {
            addLabel();
        }else {
            edtLabel();
        }
    }

    @Override
    protected void initEvent() {
        // Deleting starts with the verify request, not the delete itself; the count it returns
        // shapes the confirm text.
        tvDel.setOnClickListener(view -> {
            deleteVerify(data.getId());
        });
    }

    private void addLabel() {
        // Only the name is required; an empty description is sent as an empty string.
        String name = edtName.getText().toString();
        String content = edtDescribe.getText().toString();
        if (name.isEmpty()) {
            showInfo("请输入场所标签名称");
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", mProjectId);
        params.put("labelName", name);
        params.put("labelContent", content);
        // On success the screen closes and a RefreshDataEvent addressed to
        // PlaceLabelManagementActivity is posted so that screen can reload its list.
        ReqUtils.getService().addLabelList(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    // The loading state is cleared first, so it also goes away when a missing body
                    // makes the next lines throw.
                    showLoadSuccess();
                    EntityObject<Object> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        showSuccess("标签添加成功");
                        closeActivity();
                        EventBus.getDefault().post(new RefreshDataEvent("PlaceLabelManagementActivity", "refreshData"));
                    } else {
                        showError(object.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    private void edtLabel() {
        String name = edtName.getText().toString();
        String content = edtDescribe.getText().toString();
        if (name.isEmpty()) {
            showInfo("请输入场所标签名称");
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", mProjectId);
        params.put("labelName", name);
        params.put("labelContent", content);
        // The record's id tells the server which label to change; otherwise the payload matches
        // addLabel's.
        params.put("id", data.getId());
        ReqUtils.getService().edtLabelList(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        if (data == null) {
                            showSuccess("标签添加成功");
                        }else {
                            showSuccess("标签编辑成功");
                        }
                        closeActivity();
                    } else {
                        showError(object.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * 单个标签删除弹框
     */
    private void showDel(String id,int position){
        // The dialog is prepared before its title, content and button text are set.
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setTitle("删除标签");
        // The count from deleteVerify picks the text: 0 gives the plain question, while 3, for
        // example, gives a message saying 3 places are under this label.
        if (position == 0) {
            mRxDialogSureCancel.setContent("确定删除该场所标签？");
        } else {
            mRxDialogSureCancel.setContent("当前标签下共有"+position+"个场所，确定删除该场所标签？");
        }
        mRxDialogSureCancel.setContentColor("#999999");
        mRxDialogSureCancel.setContentGravityCenter();
        mRxDialogSureCancel.setSure("确定");
        mRxDialogSureCancel.show();
        // The dialog is dismissed before the delete request starts, so only the loading state
        // remains on screen while it runs.
        mRxDialogSureCancel.setSureListener(v -> {
            mRxDialogSureCancel.dismiss();
            delLabel(id);
        });
    }

    /**
     * 单个标签删除校验
     */
    private void deleteVerify(String id) {

        // Only reads the label's usage count; nothing is removed by this call.
        showLoading();
        ReqUtils.getService().delLabelVerify(id).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    // Only code 200 carries the count. result is turned back into text and parsed
                    // as JSON, so it must hold an integer "count". If it does not, the
                    // JSONException is caught and reported, and no dialog appears.
                    if (response.body().getCode() == 200) {
                        JSONObject jsonObject = new JSONObject(response.body().getResult().toString());
                        int count = jsonObject.getInt("count");
                        showDel(id,count);
                    }else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * 单个标签删除
     */
    private void delLabel(String id) {
        // Sends the delete by id; on success the screen closes, and on any other code the server's
        // message is shown and the screen stays open.
        showLoading();
        ReqUtils.getService().delLabelList(id).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        showSuccess("标签删除成功");
                        closeActivity();
                    } else {
                        showError(object.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }
}
