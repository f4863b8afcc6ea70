/*
 * Shows a tree of place types one level at a time and lets the user browse, add, edit and delete
 * them. Each level is fetched from the service by project id and parent id, and a horizontal
 * breadcrumb list (mSelectList) records the path, starting from a root entry with id "0". Tapping
 * a row pushes it onto the breadcrumb and loads its children. Tapping a breadcrumb or pressing
 * back pops entries and reloads the children of the new last entry. selectId, selectName and
 * selectLevel mirror that last entry and go to the edit screen when adding. Deleting takes two
 * requests: a verify call picks which confirmation to show, then delArea deletes and reloads the
 * current level.
 */
package com.valdario.firewall.activity.mine.site;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.SelectedSiteTypeAdapter;
import com.valdario.firewall.adapter.site.SiteClassificationAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.site.SiteClassificationBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSure;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_site_area, title = "场所类型")
public class SiteClassificationActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rv_selected)
    RecyclerView mRvSelected;
    @BindView(R.id.rl)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add)
    CommonButtonTextView tvAdd;

    /**
     * Management mode, flipped by the toolbar's right button; while true, row taps don't drill
     * down and the iv_right control opens the editor instead.
     */
    private boolean isEdt = false;
    private SelectedSiteTypeAdapter selectedAdapter;
    /**
     * mList holds the rows of the level on screen and is replaced by each successful load;
     * mSelectList is the breadcrumb path, with the root entry at index 0.
     */
    private List<SiteClassificationBean> mList, mSelectList;
    private SiteClassificationAdapter mAdapter;
    /**
     * selectId starts as "0", the root breadcrumb's id, so the first load fetches the top level;
     * selectName stays empty while the root is current.
     */
    private String selectId = "0", selectName = "", mProjectId;
    private int selectLevel = 0;

    @Override
    protected void initView() {
        // Sent with every list request and put into every bundle passed to the edit screen.
        mProjectId = getIntent().getStringExtra("projectId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        mList = new ArrayList<>();
        // The adapter starts on an empty list; getData hands it each response list through
        // setNewData.
        mAdapter = new SiteClassificationAdapter(R.layout.item_site_class, mList);
        mRecyclerView.setAdapter(mAdapter);
        initRvSelected();
    }


    private void initRvSelected() {
        mSelectList = new ArrayList<>();
        // Root breadcrumb entry; its name is the one mapped back to an empty selectName whenever
        // the root becomes current again.
        SiteClassificationBean selectBean = new SiteClassificationBean();
        selectBean.setId("0");
        selectBean.setName("全部类型");
        mSelectList.add(selectBean);

        mRvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new SelectedSiteTypeAdapter(R.layout.item_selected_area, mSelectList);
        mRvSelected.setAdapter(selectedAdapter);
    }

    @Override
    protected void onToolBarRightFirstClick() {
        // Without the stored permission flag the mode is left unchanged and only a notice is
        // shown.
        if (!ShareUtils.getIBoolean("hasSiteTypeManagerPermission")) {
            showInfo("暂无权限");
            return;
        }
        isEdt = !isEdt;
        setToolBarRightText(isEdt ? "完成" : "管理");
        // Passes the new mode to the row adapter so the rows reflect it.
        mAdapter.setEdt(isEdt);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_add) {
                Bundle bundle = new Bundle();
                bundle.putString("projectId", mProjectId);
                // Adds a child under this row. The row's id becomes the parent id, and the level
                // sent is the row's.
                bundle.putString("id", mList.get(position).getId());
                bundle.putString("parentName", mList.get(position).getName());
                bundle.putInt("selectLevel", mList.get(position).getLevel());
                skipActivity(SiteClassificationEditActivity.class, bundle);
            } else if (view.getId() == R.id.tv_del) {
                // Deletion first asks the server whether the type may be removed; the actual
                // delete only happens from a dialog shown by that check.
                delAreaTypeVerify(mList.get(position).getId());
            } else if (view.getId() == R.id.iv_right) {
                // Outside management mode this control does nothing here; navigation is handled by
                // the row click listener.
                if (isEdt) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", mList.get(position).getName());
                    bundle.putString("id", mList.get(position).getId());
                    bundle.putString("parentId", mList.get(position).getParentId());
                    bundle.putString("describe", mList.get(position).getContent());
                    bundle.putString("projectId", mProjectId);
                    // parentName is the current breadcrumb's name (empty at root), not the row's
                    // own name, because the row being edited sits under the current parent.
                    bundle.putString("parentName", selectName);
                    bundle.putInt("selectLevel", mList.get(position).getLevel());
                    skipActivity(SiteClassificationEditActivity.class, bundle);
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows at level 3 are never opened, and in management mode no row opens.
            if (!isEdt && mList.get(position).getLevel() != 3) {
                // Pushes the row onto the path, e.g. [全部类型] tapping "A" becomes [全部类型, A], and A's
                // children are then loaded.
                mSelectList.add(mList.get(position));
                selectedAdapter.notifyDataSetChanged();
                selectId = mList.get(position).getId();
                selectName = mList.get(position).getName();
                selectLevel = mList.get(position).getLevel();
                getData(mList.get(position).getId());
                // Below the root, the add button creates children of the selected parent.
                tvAdd.setText("+ 添加子类型");
            }
        });

        selectedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops every entry after the tapped one, e.g. size 4 and position 1 removes indices 3
            // then 2, leaving two entries; tapping the last entry removes nothing and just reloads
            // it.
            for (int i = mSelectList.size() - 1; i > position; i--) {
                mSelectList.remove(i);
            }
            selectedAdapter.notifyDataSetChanged();
            selectId = mSelectList.get(position).getId();
            // The root's display name is turned into an empty parent name for the edit screen.
            selectName = mSelectList.get(position).getName().equals("全部类型") ? "" : mSelectList.get(position).getName();
            selectLevel = mSelectList.get(position).getLevel();
            getData(mSelectList.get(position).getId());
            // Back at the root, the button label returns to adding a top-level type.
            if (mSelectList.size() == 1) {
                tvAdd.setText("+ 添加类型");
            }
        });

        // Adds under the current parent; at the root that is id "0" with an empty parent name.
        tvAdd.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasSiteTypeManagerPermission")) {
                showInfo("暂无权限");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("projectId", mProjectId);
            bundle.putString("id", selectId);
            bundle.putString("parentName", selectName);
            bundle.putInt("selectLevel", selectLevel);
            skipActivity(SiteClassificationEditActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        // Loads the children of the current parent; also called after a successful delete to
        // refresh the same level with the breadcrumb unchanged.
        getData(selectId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here; repeated key events go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { //拦截返回键
            if (mSelectList.size() > 0) {
                // At the root, back closes the screen; deeper in the path it climbs one level
                // instead.
                if (mSelectList.size() == 1) {
                    closeActivity();
                } else {
                    //remove last item
                    mSelectList.remove(mSelectList.size() - 1);
                    selectedAdapter.notifyDataSetChanged();
                    // The new last entry becomes the current parent, with the same updates a
                    // breadcrumb tap would make.
                    selectId = mSelectList.get(mSelectList.size() - 1).getId();
                    selectName = mSelectList.get(mSelectList.size() - 1).getName().equals("全部类型") ? "" : mSelectList.get(mSelectList.size() - 1).getName();
                    selectLevel = mSelectList.get(mSelectList.size() - 1).getLevel();
                    getData(mSelectList.get(mSelectList.size() - 1).getId());
                    if (mSelectList.size() == 1) {
                        tvAdd.setText("+ 添加类型");
                    }
                }
            } else {
                closeActivity();
            }
            // Consuming the event keeps the default back handling from also closing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 类型查询
     */
    private void getData(String id) {
        // Every response path clears the loading state first; a failed call shows the exception
        // view.
        showLoading();
        ReqUtils.getService().getAreaTypeList(mProjectId, id)
                .enqueue(new Callback<EntityObject<List<SiteClassificationBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<SiteClassificationBean>>> call, Response<EntityObject<List<SiteClassificationBean>>> response) {
                        showLoadSuccess();
                        // A missing body, as Retrofit returns for non-success HTTP responses, is
                        // treated like a failed call.
                        if (response.body() == null) {
                            showException();
                            return;
                        }
                        if (CodeUtils.isSuccess(response.body().getCode())) {
                            if (mList != null) {
                                mList.clear();
                            }
                            // The listeners index mList by adapter position, so it is pointed at
                            // the same list the adapter receives below.
                            mList = response.body().getResult();
                            if (mList != null && mList.size() != 0) {
                                setCentreViewDismiss();
                                mAdapter.setNewData(mList);
                                // The manage button appears only when the level has rows; an empty
                                // level blanks it, while isEdt keeps its value.
                                setToolBarRightText(isEdt ? "完成" : "管理");
                                setToolBarRightTextColor("#3B7DED");
                            } else {
                                setCentreViewShow(R.drawable.common_no_data_icon, "暂无场所类型");
                                setToolBarRightText("");
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A non-success code shows the server's message and leaves the current
                            // rows as they were.
                            showError(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<SiteClassificationBean>>> call, Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * 提示dialog
     */
    private void showSureDialog() {
        // Informational only: its single button just dismisses it, and nothing is deleted.
        RxDialogSure sureDialog = new RxDialogSure(this);
        sureDialog.setContent("选中类别下含有已安装硬件，若删除将导致信息丢失，不可删除!");
        sureDialog.setTitle("温馨提示");
        sureDialog.show();
        sureDialog.setSureListener(v -> sureDialog.dismiss());
    }

    /**
     * 确定删除dialog
     *
     * @param deleteID 删除id
     */
    private void showDeleteDialog(String deleteID) {
        // Prepares the shared mRxDialogSureCancel from the base class before it is configured and
        // shown.
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setTitle("删除类型");
        mRxDialogSureCancel.setContent("请确定是否删除选中类别？");
        mRxDialogSureCancel.setContentColor("#999999");
        mRxDialogSureCancel.show();
        // Confirming starts the delete request and closes the dialog without waiting for the
        // result.
        mRxDialogSureCancel.setSureListener(v -> {
            delArea(deleteID);
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.setCancelListener(v -> mRxDialogSureCancel.dismiss());
    }

    /**
     * 删除场所类型验证
     *
     * @param deleteID 删除id
     */
    private void delAreaTypeVerify(String deleteID) {
        showLoading();
        ReqUtils.getService().delAreaTypeVerify(deleteID)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        showLoadSuccess();
                        if (response.body() == null) {
                            showException();
                            return;
                        }
                        if (CodeUtils.isSuccess(response.body().getCode())) {
                            try {
                                // The result is read as JSON text to get the number of places
                                // filed under this type.
                                JSONObject jsonObject = new JSONObject(response.body().getResult().toString());
                                int count = jsonObject.getInt("count");
                                // With places attached the dialog names the count, e.g. count 3
                                // warns that 3 places will become 【未分类】; with zero the plain
                                // confirmation is shown.
                                if (count > 0) {
                                    initCancelSureRxdialog(1);
                                    mRxDialogSureCancel.setTitle("删除类型");
                                    mRxDialogSureCancel.setContent("当前该场所类型下共有" + count + "个场所，删除后，场所类型将为【未分类】，请确认");
                                    mRxDialogSureCancel.setContentColor("#999999");
                                    mRxDialogSureCancel.show();
                                    mRxDialogSureCancel.setSureListener(v -> {
                                        delArea(deleteID);
                                        mRxDialogSureCancel.dismiss();
                                    });
                                    mRxDialogSureCancel.setCancelListener(v -> mRxDialogSureCancel.dismiss());
                                } else {
                                    showDeleteDialog(deleteID);
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            // Code 502, or a message containing the installed-device text, shows
                            // the cannot-delete dialog; 501 reports unhandled events; anything
                            // else shows the server message.
                            if (response.body().getCode() == 502) {
                                showSureDialog();
                            } else if (response.body().getCode() == 501) {
                                showError("删除失败，存在事件未处理");
                            } else if (response.body().getMessage().contains("该类别下包含已安装设备，不可删除")) {
                                showSureDialog();
                            } else {
                                showError(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        showError(t.getMessage());
                    }
                });
    }

    /**
     * 删除场所类型
     *
     * @param deleteID 删除id
     */
    private void delArea(String deleteID) {
        // No loading indicator is shown for this request; success reloads the current level
        // through initData.
        ReqUtils.getService().delAreaType(deleteID)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        if (response.body() == null) {
                            showException();
                            return;
                        }
                        if (CodeUtils.isSuccess(response.body().getCode())) {
                            showSuccess("删除成功！");
                            initData();
                        } else {
                            // Failures are mapped the same way as in the verify step.
                            if (response.body().getCode() == 502) {
                                showSureDialog();
                            }else if (response.body().getCode() == 501) {
                                showError("删除失败，存在事件未处理");
                            } else if (response.body().getMessage().contains("该类别下包含已安装设备，不可删除")) {
                                showSureDialog();
                            } else {
                                showError(response.body().getMessage());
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
