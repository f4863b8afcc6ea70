/*
 * Adds or edits one site category and deletes an existing one, driven entirely by the Intent
 * extras read in initView. A null "name" extra selects add mode, otherwise edit mode, and that
 * choice decides the title, whether the delete button shows and which request the toolbar button
 * sends. Deletion runs in steps: delAreaTypeVerify asks the server how many sites use the type, a
 * confirmation dialog follows, and only then delArea sends the delete. Each successful add, update
 * or delete posts a RefreshDataEvent aimed at "SiteClassificationActivity" with "initData" so the
 * list screen reloads, and closes this screen.
 */
package com.valdario.firewall.activity.mine.site;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.view.ClearEditText;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSure;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout and default title are applied by the base activity; initData replaces the title with
 * one chosen by mode and parent.
 */
@YJViewInject(contentViewId = R.layout.activity_site_classification_edit, title = "场所编辑")
public class SiteClassificationEditActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.edit_name)
    ClearEditText editName;
    @BindView(R.id.edit_describe)
    ClearEditText editDescribe;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_parent_name)
    TextView tvParentName;

    /**
     * Filled once from Intent extras in initView; name staying null is the only marker of add
     * mode, checked in initData and onToolBarRightFirstClick.
     */
    private String name, describe, id, parentId, projectId, parentName;
    /**
     * Falls back to 0 when the caller passes no "selectLevel" extra; only addType sends it.
     */
    private int selectLevel = 0;


    @Override
    protected void initView() {
        name = getIntent().getStringExtra("name");
        describe = getIntent().getStringExtra("describe");
        id = getIntent().getStringExtra("id");
        parentId = getIntent().getStringExtra("parentId");
        parentName = getIntent().getStringExtra("parentName");
        projectId = getIntent().getStringExtra("projectId");
        selectLevel = getIntent().getIntExtra("selectLevel", 0);
        setToolBarRightText("确定");
        setToolBarRightTextColor("#3B7DED");

        // parentName must be supplied, as an empty string for a top-level type, because isEmpty is
        // called on it directly; a non-empty value shows the parent row and changes the right
        // toolbar text.
        if (!parentName.isEmpty()) {
            setToolBarRightText("完成");
            llParent.setVisibility(View.VISIBLE);
            tvParentName.setText(parentName);
        }
    }

    @Override
    protected void initData() {
        // In edit mode the fields are prefilled and the delete button is shown; parentName picks
        // the "type" or "sub-type" form of the title in both modes.
        if (name != null) {
            editName.setText(name);
            editDescribe.setText(describe);
            setToolBarTitle(parentName.isEmpty() ? "编辑类型" : "编辑子类型");
            tvDel.setVisibility(View.VISIBLE);
        } else {
            setToolBarTitle(parentName.isEmpty() ? "添加类型" : "添加子类型");
        }
    }

    @Override
    protected void initEvent() {
        // Delete never removes the type at once; it first asks the server how many sites still use
        // it.
        tvDel.setOnClickListener(v -> {
            delAreaTypeVerify(id);
        });
    }

    @Override
    protected void onToolBarRightFirstClick() {
        // Only the name is required; an empty description is sent as an empty string.
        if (TextUtils.isEmpty(editName.getText())) {
            showInfo("请输入场所类别！");
            return;
        }
        if (name == null) {
            addType();
        } else {
            updateType();
        }
    }

    /**
     * Builds an untyped map, serialises it with Gson and posts it as a JSON body; the "parentId"
     * key carries the id extra and "level" carries selectLevel as a JSON number.
     */
    private void addType() {
        showLoading();
        Map map = new HashMap();
        map.put("name", editName.getText().toString());
        map.put("projectId", projectId);
        map.put("parentId", id);
        map.put("content", editDescribe.getText().toString());
        map.put("level", selectLevel);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ReqUtils.getService().addAreaType(body).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // The loading indicator is hidden before any branch, so it is cleared on success,
                // on a server error and on a null body alike.
                showLoadSuccess();
                // Retrofit leaves body() null for non-2xx responses, so those fall into the
                // generic exception display.
                if (response.body() == null) { showException(); return; }
                if (CodeUtils.isSuccess(response.body().getCode())) {
                    showSuccess("添加成功！");
                    // The event names the target screen and method to call, letting the category
                    // list reload before this screen closes.
                    EventBus.getDefault().post(new RefreshDataEvent("SiteClassificationActivity", "initData"));
                    closeActivity();
                } else {
                    showError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Same request flow as addType, but sends both the type's own id and its parentId and no
     * level.
     */
    private void updateType() {
        showLoading();
        Map map = new HashMap();
        map.put("name", editName.getText().toString());
        map.put("projectId", projectId);
        map.put("id", id);
        map.put("parentId", parentId);
        map.put("content", editDescribe.getText().toString());
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ReqUtils.getService().updateAreaType(body).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                if (response.body() == null) { showException(); return; }
                if (CodeUtils.isSuccess(response.body().getCode())) {
                    showSuccess("修改成功！");
                    EventBus.getDefault().post(new RefreshDataEvent("SiteClassificationActivity", "initData"));
                    closeActivity();
                } else {
                    showError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Single-button notice that the category has installed hardware and cannot be deleted; its
     * button only dismisses it.
     */
    private void showSureDialog() {
        RxDialogSure rxDialogSure = new RxDialogSure(this);
        rxDialogSure.setContent("选中类别下含有已安装硬件，若删除将导致信息丢失，不可删除!");
        rxDialogSure.setTitle("温馨提示");
        rxDialogSure.show();
        rxDialogSure.setSureListener(v -> {
            rxDialogSure.dismiss();
        });
    }

    /**
     * Plain delete confirmation used when no sites use the type; confirming calls delArea and then
     * dismisses.
     */
    private void showDeleteDialog(String id) {
        // Prepares the base class's shared mRxDialogSureCancel, which is then configured here.
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setTitle("删除类型");
        mRxDialogSureCancel.setContent("请确定是否删除选中类别？");
        mRxDialogSureCancel.setContentColor("#999999");
        mRxDialogSureCancel.show();
        mRxDialogSureCancel.setSureListener(v -> {
            delArea(id);
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.setCancelListener(v -> {
            mRxDialogSureCancel.dismiss();
        });
    }

    // 删除前校验该类型下的场所数量
    private void delAreaTypeVerify(String id) {
        showLoading();
        ReqUtils.getService().delAreaTypeVerify(id).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                if (response.body() == null) { showException(); return; }
                if (CodeUtils.isSuccess(response.body().getCode())) {
                    try {
                        // The result object is turned back into text and parsed as JSON; it must
                        // contain an integer "count", and a parse failure shows no dialog.
                        JSONObject jsonObject = new JSONObject(response.body().getResult().toString());
                        int count = jsonObject.getInt("count");
                        // With a count of, say, 3, the dialog warns that 3 sites will become
                        // uncategorised before delArea is allowed to run.
                        if (count > 0) {
                            initCancelSureRxdialog(1);
                            mRxDialogSureCancel.setTitle("删除类型");
                            mRxDialogSureCancel.setContent("当前该场所类型下共有" + count + "个场所，删除后，场所类型将为【未分类】，请确认");
                            mRxDialogSureCancel.setContentColor("#999999");
                            mRxDialogSureCancel.show();
                            mRxDialogSureCancel.setSureListener(v -> {
                                delArea(id);
                                mRxDialogSureCancel.dismiss();
                            });
                            mRxDialogSureCancel.setCancelListener(v -> {
                                mRxDialogSureCancel.dismiss();
                            });

                        } else {
                            showDeleteDialog(id);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Code 502 and a message containing the installed-device text both lead to the
                    // same notice dialog; 501 shows a fixed error, and any other code shows the
                    // server's message.
                    if (response.body().getCode() == 502) {
                        showSureDialog();
                    } else if (response.body().getCode() == 501) {
                        showError("删除失败，存在事件未处理");
                    } else {
                        if (response.body().getMessage().contains("该类别下包含已安装设备，不可删除")) {
                            showSureDialog();
                        } else {
                            showError(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // Network failures show the throwable's message here instead of the generic
                // exception shown by add and update.
                showError(t.getMessage());
            }
        });
    }

    /**
     * Sends the delete without a loading indicator and maps failure codes exactly as
     * delAreaTypeVerify does.
     */
    private void delArea(String id) {
        ReqUtils.getService().delAreaType(id).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {


                // A null body, as for non-2xx responses, shows the generic exception.
                if (response.body() == null) { showException(); return; }
                if (CodeUtils.isSuccess(response.body().getCode())) {
                    showSuccess("删除成功！");
                    // On success the screen is closed and the same refresh event as add and update
                    // is posted.
                    closeActivity();
                    EventBus.getDefault().post(new RefreshDataEvent("SiteClassificationActivity", "initData"));
                } else {
                    if (response.body().getCode() == 502) {
                        showSureDialog();
                    } else if (response.body().getCode() == 501) {
                        showError("删除失败，存在事件未处理");
                    } else {
                        if (response.body().getMessage().contains("该类别下包含已安装设备，不可删除")) {
                            showSureDialog();
                        } else {
                            showError(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

}
