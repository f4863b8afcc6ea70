/*
 * Shows a list of device-type counts handed over by the calling screen. The list arrives as a
 * serializable intent extra under "data" and is shown in a vertical RecyclerView with spacing
 * between rows. Rows have no click handling.
 */
package com.valdario.firewall.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.HardwareTypeListAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HardwareStaBean;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.List;

@YJViewInject(contentViewId = R.layout.activity_hardware_type_list, title = "设备类型")
public class HardwareTypeListActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    private List<HardwareStaBean.DeviceTypeCountBean> mList;

    @Override
    protected void initView() {
        // The extra is cast without a check, and this same list object is passed straight to the
        // adapter below.
        mList = (List<HardwareStaBean.DeviceTypeCountBean>) getIntent().getSerializableExtra("data");
        // An empty list still gets an adapter below. The centre view only adds the no-data icon
        // and message.
        if (mList.size() == 0) {
            setCentreViewShow(R.drawable.common_no_data_icon, "暂无设备");
        }
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The 8dp gap is converted to pixels for the current screen density before it is used.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        adapter = new HardwareTypeListAdapter(R.layout.item_hardware_type_list, mList);
        mRv.setAdapter(adapter);
    }


    private HardwareTypeListAdapter adapter;

    @Override
    protected void initEvent() {

    }
}
