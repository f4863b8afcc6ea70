/*
 * Shows the sub-device groups of one host device in a list, with their combined count in a header
 * text. initView reads a device id and a serialized HostDeviceDetailsBean from the fragment
 * arguments and sets up the RecyclerView, giving its adapter the list mList. initData then copies
 * the bean's subset list into mList, refreshes the adapter and sums each entry's total. initData
 * depends on initView having run first, because it uses the bean and the list that initView
 * creates.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.HostDevDataAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HostDeviceDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：子设备数据页
 */
@YJViewInject(contentViewId = R.layout.fragment_host_dev_data)
public class HostDevDataFragment extends BaseLazyFragment {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.no_data)
    TextView mNoData;
    @BindView(R.id.host_dev_counts)
    TextView mHostDevCounts;

    private HostDevDataAdapter mHostDevDataAdapter;

    private String mDeviceId;
    private HostDeviceDetailsBean mDeviceDetailsBean;
    private List<HostDeviceDetailsBean.SubsetListBean> mSubsetList;
    private List<HostDeviceDetailsBean.SubsetListBean> mList;

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        // Throws if the fragment has no arguments; the cast below also throws if "data" holds
        // another type.
        mDeviceId = arguments.getString("deviceId");
        mDeviceDetailsBean = (HostDeviceDetailsBean) arguments.getSerializable("data");

        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mHostDevDataAdapter = new HostDevDataAdapter(mContext);
        mList = new ArrayList<>();
        mHostDevDataAdapter.setData(mList);
        mRv.setAdapter(mHostDevDataAdapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        mSubsetList = mDeviceDetailsBean.getSubsetList();
        // Adds to mList, the list initRv passed to the adapter, then asks the adapter to redraw.
        mList.addAll(mSubsetList);
        mHostDevDataAdapter.notifyDataSetChanged();
        int count = 0;
        // The header shows the sum of getTotal, not the number of entries: totals 3 and 5 give
        // "8个子设备", and an empty list gives 0.
        for (int i = 0; i < mSubsetList.size(); i++) {
            count += mSubsetList.get(i).getTotal();
        }
        mHostDevCounts.setText(count + "个子设备");
    }

    @Override
    protected void lazyLoadData() {

    }
}
