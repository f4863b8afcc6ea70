/*
 * Shows a searchable, paged list of products, lets the user mark one, and returns it with
 * RESULT_OK under the "data" extra. The inherited mPage holds the last page asked for: refreshData
 * sets it to 0, and getOneThsProducts raises it before each request. So a refresh asks for page 1
 * and load-more asks for the next page, while a thrown exception or a network failure lowers it
 * again. The search text entered with Enter is kept in searchContent and reused by pull-to-refresh
 * and load-more.
 */
package com.valdario.firewall.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.DeviceRegisterSelectDeviceAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.OneThsProductBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.view.ClearEditText;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description:选择设备
 */

@YJViewInject(contentViewId = R.layout.activity_device_register_select_device, title = "选择设备")
public class DeviceRegisterSelectDeviceActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.edt_search)
    ClearEditText clearEditText;
    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Looked up by hand in initView rather than bound by annotation.
     */
    SmartRefreshLayout smartRefreshLayout;


    private List<OneThsProductBean.RecordBean> mList;

    private DeviceRegisterSelectDeviceAdapter adapter;
    /**
     * Empty at first, so the first load sends an empty search.
     */
    String searchContent = "";

    /**
     * The last record tapped; it stays null until a tap, and confirming needs it.
     */
    private OneThsProductBean.RecordBean bean;

    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.refresh_layout);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        mList = new ArrayList<>();
        adapter = new DeviceRegisterSelectDeviceAdapter(R.layout.item_device_register_select_device, mList);
        mRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        refreshData(searchContent);
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every record's flag before marking the tapped one, so only one record is
            // marked at a time; setNewData then redraws the list.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
            }
            mList.get(position).setSelect(true);
            adapter.setNewData(mList);
            bean=mList.get(position);
        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData(searchContent));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getOneThsProducts(searchContent));

        // Only Enter on key-down starts a search and consumes the event; other keys return false
        // and reach the field as usual.
        clearEditText.setOnKeyListener((v, keyCode, event) -> {
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                searchContent = clearEditText.getText().toString();
                refreshData(searchContent);
                hideSoftKeyBoard();
                return true;
            }
            return false;
        });

        tvSure.setOnClickListener(view -> {
            if (bean==null){
                showInfo("请先选择设备！");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", bean);
            intent.putExtras(bundle);
            // DeviceRegisterActivity reads this under request 102.
            setResult(RESULT_OK, intent);
            finish();
        });

    }

    public void refreshData(String searchContent) {
        // Reset to 0 because getOneThsProducts increments before it requests, so the refresh
        // fetches page 1.
        mPage = 0;
        getOneThsProducts(searchContent);
    }

    private void getOneThsProducts(String searchContent) {
        mPage++;
        // The full-screen loader appears only for page 1; load-more relies on the refresh layout's
        // footer.
        if (mPage == 1) {
            showLoading();
        }
        // Pages hold 20 records each.
        ReqUtils.getService().getOnethsProducts(mPage, 20, searchContent).enqueue(new Callback<EntityObject<OneThsProductBean>>() {
            @Override
            public void onResponse(Call<EntityObject<OneThsProductBean>> call, Response<EntityObject<OneThsProductBean>> response) {
                try {
                    showLoadSuccess();
                    int code = response.body().getCode();
                    // Both refresh and load-more are finished whichever one started the request.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    if (CodeUtils.isSuccess(code)) {
                        // Page 1 replaces the list and later pages add to it. For example, a
                        // refresh gives mPage 1 and 20 records, and one load-more gives mPage 2
                        // and 40 records.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        if (response.body().getResult() != null) {
                            // The empty-data view appears when both pages and total are 0; the
                            // record list is still added.
                            if (response.body().getResult().getPages() == 0 && response.body().getResult().getTotal() == 0) {
                                setCentreViewShow(R.drawable.common_no_data_icon, "暂无数据");
                            }
                            mList.addAll(response.body().getResult().getRecord());
                            adapter.setNewData(mList);
                        }
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    // Rolling mPage back makes the next load-more ask for the same page. For
                    // example, if page 3 fails, mPage returns to 2 and the retry asks for 3 again.
                    mPage--;
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    showException();

                }
            }

            @Override
            public void onFailure(Call<EntityObject<OneThsProductBean>> call, Throwable t) {
                mPage--;
                showLoadSuccess();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }


}
