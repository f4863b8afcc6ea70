/*
 * Lists the devices registered at one address, fetched page by page from the server. The address
 * record comes from the intent extras as "recordsBean" and fills the header, while initRv attaches
 * the adapter to mList, which is then changed in place. mPage holds the last requested page.
 * refreshData sets it to 0 and getDeviceList increments it before each request, so a refresh asks
 * for page 1 and each load more asks for the next page. Page 1 replaces the list and later pages
 * append. Taps open HardwareInfoActivity when the stored permission flag allows.
 */
package com.valdario.firewall.activity.device;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.HardwareListAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HardwareListBean;
import com.valdario.firewall.bean.HardwareNameListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_hardware_addr_dev_list)
public class HardwareAddrDevListActivity extends ToolbarAppBaseActivity implements HardwareListAdapter.OnItemClickListener {

    @BindView(R.id.click_enable_view)
    Button mClickEnableView;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_counts)
    TextView mTvCounts;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.tv_status)
    LittleCircleTextView mTvStatus;
    @BindView(R.id.view_out_side)
    View mViewOutSide;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private HardwareNameListBean.RecordsBean mRecordsBean;
    /**
     * Cleared and refilled in place, never replaced, followed by notifyDataSetChanged after each
     * change.
     */
    private List<HardwareListBean.RecordsBean> mList;
    private HardwareListAdapter mHardwareListAdapter;

    @Override
    protected void initView() {
        // getExtras must be non-null and hold "recordsBean", since the header and every request
        // read it.
        mRecordsBean = (HardwareNameListBean.RecordsBean) getIntent().getExtras().getSerializable("recordsBean");

        setToolBarHide();
        initRv();
        setData();
    }

    private void setData() {
        mTvAddress.setText(mRecordsBean.getAddressName());
        // The device count is shown with a unit suffix appended.
        mTvCounts.setText(mRecordsBean.getAddressDeviceCount() + "台");
        mTvStatus.setDevStatus(mRecordsBean.getAddressDeviceStatus());

    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        mHardwareListAdapter = new HardwareListAdapter(this);
        mList = new ArrayList<>();
        mHardwareListAdapter.setData(mList);
        mHardwareListAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mHardwareListAdapter);
    }


    @Override
    protected void initData() {
        refreshData();
    }

    public void refreshData() {
        // Set to 0 because getDeviceList increments before asking, so a refresh sends pageNo 1.
        mPage = 0;
        getDeviceList();
    }

    @Override
    protected void onToolBarRightFirstClick() {

    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getDeviceList());
    }

    @Override
    public void onItemClick(int position) {
        // Without the stored permission flag, a tap only shows a message.
        if (!ShareUtils.getIBoolean("hasHardwareLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", mList.get(position).getId());
        // isVideo is true when the device type contains "camera", for example "ip_camera".
        bundle.putBoolean("isVideo", mList.get(position).getDeviceType().contains("camera") ? true : false);
        skipActivity(HardwareInfoActivity.class, bundle);
    }

    @OnClick({R.id.view_out_side, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_out_side:
            // Tapping the outside area and the close icon both close the screen.
            case R.id.close:
                closeActivity();
                break;
        }
    }

    private void getDeviceList() {
        // After page 2 has loaded, the next load more sends pageNo 3.
        mPage++;
        Map<String, String> map = new HashMap<>();
        map.put("addressDeviceId", mRecordsBean.getAddressDeviceId());
        map.put("pageNo", mPage + "");
        // mLimit sets the page size for every request.
        map.put("pageSize", mLimit + "");
        showLoading();
        ReqUtils.getService().getDeviceListByAddressDeviceId(map)
                .enqueue(new Callback<EntityObject<HardwareListBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<HardwareListBean>> call, Response<EntityObject<HardwareListBean>> response) {
                        try {
                            // Both indicators are ended before parsing, so they stop even if
                            // parsing throws.
                            showLoadSuccess();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            EntityObject<HardwareListBean> entityObject = response.body();
                            int code = entityObject.getCode();
                            if (CodeUtils.isSuccess(code)) {
                                setCentreViewDismiss();
                                List<HardwareListBean.RecordsBean> records = entityObject.getResult().getRecords();
                                // Only the first page clears the list; later pages append to it.
                                if (mPage == 1) {
                                    mList.clear();
                                }
                                mList.addAll(records);
                                mHardwareListAdapter.notifyDataSetChanged();
                            } else {
                                // Code 9004 on the first page empties the list and shows the
                                // no-devices placeholder.
                                if (code == 9004 && mPage == 1) {
                                    mList.clear();
                                    mHardwareListAdapter.notifyDataSetChanged();
                                    setCentreViewShow(R.drawable.common_no_data_icon, "暂无设备");
                                }
                                // A page that brought nothing is asked again by the next load more.
                                mPage--;
                            }
                        } catch (Exception e) {
                            // A missing body or result lands here, and the page steps back so the
                            // same page is asked for again.
                            mPage--;
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<HardwareListBean>> call, Throwable t) {
                        // A network failure ends both indicators, steps the page back and shows an
                        // error.
                        mPage--;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        showException();
                    }
                });
    }
}
