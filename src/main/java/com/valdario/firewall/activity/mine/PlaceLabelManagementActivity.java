/*
 * Shows a paged list of place labels for one project and lets the user add, edit and delete them.
 * The project id from the launching intent goes with every list request and is forwarded to the
 * add/edit screen. Each resume, pull-to-refresh and successful delete resets the page counter and
 * reloads page one, while load-more fetches the next page and appends it to the list the adapter
 * displays. A delete first asks the server how many places use the label, shows that count in a
 * confirm dialog, and sends the delete only after confirmation. The toolbar's right button toggles
 * a management mode on the adapter, gated by a stored permission flag.
 */
package com.valdario.firewall.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.PlaceLabelManagementAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.PlaceLabelBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @des 场所标签管理
 */

@YJViewInject(contentViewId = R.layout.activity_place_label_management, title = "场所标签管理")
public class PlaceLabelManagementActivity extends ToolbarAppBaseActivity {

    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_add)
    CommonButtonTextView tvAdd;

    private String mProjectId;
    /**
     * Handed to the adapter in initView; getData clears and appends to this same instance and then
     * calls notifyDataSetChanged, and click positions index straight into it.
     */
    private List<PlaceLabelBean.Record> mList;
    private PlaceLabelManagementAdapter adapter;
    /**
     * Management mode flag, flipped by the toolbar's right button and mirrored in its text, "完成"
     * while on and "管理" while off.
     */
    private boolean isEdt = false;

    @Override
    protected void initView() {
        // Read once here and reused for every page request and forwarded in every bundle sent to
        // AddPlaceLabelActivity.
        mProjectId = getIntent().getStringExtra("projectId");
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Spacing of 8dp between rows, converted to pixels for the current screen density.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this,DisplayUtil.dip2px(this,8)));
        adapter = new PlaceLabelManagementAdapter(R.layout.item_place_label_management,mList);
        mRv.setAdapter(adapter);
    }

    @Override
    protected void onToolBarRightFirstClick() {
        // With an empty list there is nothing to manage, so the tap is ignored; the right text is
        // only set once getData has put items in the list.
        if (mList.size() == 0){
            return;
        }
        // Permission comes from the stored "hasSiteLabelManagerPermission" flag; without it a
        // notice is shown and the mode is left as it was.
        if (!ShareUtils.getIBoolean("hasSiteLabelManagerPermission")){
            showInfo("暂无权限");
            return;
        }
        isEdt = !isEdt;
        setToolBarRightText(isEdt?"完成":"管理");
        adapter.setEdt(isEdt);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Refresh restarts from page one, while load-more lets getData advance mPage by one.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        adapter.setOnItemChildClickListener((adapter,view,position) -> {
            if (view.getId() == R.id.tv_edit){
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",mList.get(position));
                bundle.putString("projectId",mProjectId);
                // The chosen record goes in as Serializable "data" next to the project id; the add
                // button opens the same screen without "data".
                skipActivity(AddPlaceLabelActivity.class,bundle);
            }else if (view.getId() == R.id.tv_del){
                //先查询该标签下是否绑定有场所
                deleteVerify(mList.get(position).getId());

            }
        });
        // Uses the same permission flag as the toolbar button before opening the add screen.
        tvAdd.setOnClickListener(view -> {
            if (!ShareUtils.getIBoolean("hasSiteLabelManagerPermission")){
                showInfo("暂无权限");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("projectId",mProjectId);
            skipActivity(AddPlaceLabelActivity.class,bundle);
        });
    }

    /**
     * Called by deleteVerify with the server's place count; for example count 3 gives
     * "当前标签下共有3个场所，确定删除该场所标签？", while 0 gives the short prompt.
     */
    private void showDel(String id,int count){
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setTitle("删除标签");
        if (count == 0){
            mRxDialogSureCancel.setContent("确定删除该场所标签？");
        }else {
            mRxDialogSureCancel.setContent("当前标签下共有"+count+"个场所，确定删除该场所标签？");
        }
        mRxDialogSureCancel.setContentColor("#999999");
        mRxDialogSureCancel.setContentGravityCenter();
        mRxDialogSureCancel.setSure("确定");
        mRxDialogSureCancel.show();
        // Confirming dismisses the dialog first and then sends the delete for the id captured
        // here.
        mRxDialogSureCancel.setSureListener(v -> {
            mRxDialogSureCancel.dismiss();
            delLabel(id);
        });
    }

    /**
     * Reloads on every resume, so the list also shows changes made on the add/edit screen;
     * initData is empty, so this is the first load too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    public void refreshData(){
        // Set to 0 because getData increments before requesting, which makes this request page 1
        // and triggers the clear in onResponse.
        mPage = 0;
        getData();
    }

    private void getData(){
        // Advanced before the request and undone on failure, so a later load-more retries the same
        // page; for example a load-more from page 2 asks for 3, and on failure mPage returns to 2.
        mPage ++;
        Map<String,String> map = new HashMap<>();
        map.put("projectId",mProjectId);
        map.put("pageNo",mPage+"");
        map.put("pageSize",mLimit+"");
        ReqUtils.getService().getLabelList(map).enqueue(new Callback<EntityObject<PlaceLabelBean>>() {
            @Override
            public void onResponse(Call<EntityObject<PlaceLabelBean>> call, Response<EntityObject<PlaceLabelBean>> response) {
                try {
                    // Both are finished whichever gesture started the request, since this callback
                    // does not know which one did.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<PlaceLabelBean> entity = response.body();
                    if (CodeUtils.isSuccess(entity.getCode())) {
                        setCentreViewDismiss();
                        List<PlaceLabelBean.Record> records = entity.getResult().getRecords();
                        // Page one replaces the list instead of appending to it.
                        if (mPage == 1) {
                            mList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // The empty view appears only when page one comes back as an empty list; a
                        // null list leaves the cleared list without that view.
                        if (mPage == 1 && records != null && records.isEmpty()) {
                            showEmpty(R.drawable.no_event_data_icon, "暂无场所标签");
                        }
                        if(records != null) {
                            mList.addAll(records);
                            adapter.notifyDataSetChanged();
                        }
                        // The right button label and color are only set once there is something to
                        // manage.
                        if (mList.size() > 0){
                            setToolBarRightText(isEdt?"完成":"管理");
                            setToolBarRightTextColor("#3B7DED");
                        }
                    } else {
                        showError(entity.getMessage());
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply, such as a missing body or result,
                    // rolls the page back like a network failure.
                    mPage--;
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<PlaceLabelBean>> call, Throwable t) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mPage--;
                showException();
            }
        });
    }
    /**
     * 删除前验证
     */
    private void deleteVerify(String labelId){
        showLoading();
        ReqUtils.getService().delLabelVerify(labelId)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call,
                                           Response<EntityObject<Object>> response) {
                        try {
                            showLoadSuccess();
                            // The result is turned into text and read as a JSON object with a
                            // "count" field; if it cannot be parsed or lacks the key, the catch
                            // shows an error and no dialog appears.
                            if (response.body().getCode() == 200) {
                                int count = new JSONObject(response.body().getResult().toString()).getInt("count");
                                showDel(labelId, count);
                            } else {
                                showError(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        // Hides the loading state before showing the error so the two do not
                        // overlap.
                        showLoadSuccess();
                        showException();
                    }
                });
    }

    /**
     * 删除标签
     */
    private void delLabel(String labelId){
        showLoading();
        ReqUtils.getService().delLabelList(labelId)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call,
                                           Response<EntityObject<Object>> response) {
                        try {
                            showLoadSuccess();
                            // On success the list is reloaded from page one so the removed label
                            // disappears.
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                showSuccess("标签删除成功");
                                refreshData();
                            } else {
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


}
