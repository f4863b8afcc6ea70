/*
 * Shows a scanned circuit breaker's details for confirmation before install. The SweepDeviceBean
 * passed in the intent fills the text fields, the signal and status views, and the node list.
 * initView reads the bean and builds the list, and initData writes the fields, so both rely on the
 * bean being in the extras. Confirming forwards the same bean to InstallDevActivity and closes
 * this screen; tapping the device number copies it.
 */
package com.valdario.firewall.activity.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.IXUILayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.NodeInfoAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.SweepDeviceBean;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.SignalView;

@YJViewInject(contentViewId = R.layout.activity_breaker_install_confirm, title = "安装信息录入")
public class BreakerInstallConfirmActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_dev_imei)
    TextView mTvDevImei;
    @BindView(R.id.tv_dev_name)
    TextView mTvDevName;
    @BindView(R.id.tv_dev_type)
    TextView mTvDevType;
    @BindView(R.id.tv_phase_counts)
    TextView mTvPhaseCounts;
    @BindView(R.id.signal_view)
    SignalView mSignalView;
    @BindView(R.id.tv_circle_status)
    LittleCircleTextView mTvCircleStatus;
    @BindView(R.id.tv_node_counts)
    TextView mTvNodeCounts;
    @BindView(R.id.iv_dev_pic)
    ImageView mIvDevPic;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_node)
    XUILinearLayout mLlNode;
    @BindView(R.id.rl_confirm_to_edit)
    RelativeLayout mRlConfirmToEdit;
    private SweepDeviceBean mSweepDeviceBean;

    @Override
    protected void initView() {

        // The extras must carry a SweepDeviceBean under this key, or the field and list setup that
        // follow fail.
        mSweepDeviceBean = (SweepDeviceBean) getIntent().getExtras().getSerializable("SweepDeviceBean");

        setShadow(mLlNode);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        NodeInfoAdapter nodeInfoAdapter = new NodeInfoAdapter(this);
        // The node list is shown as the bean gives it, with no paging.
        nodeInfoAdapter.setData(mSweepDeviceBean.getDeviceBreakerNodes());
        mRv.setAdapter(nodeInfoAdapter);
    }

    @Override
    protected void initData() {

        setData();
    }

    private void setData() {
        mTvDevImei.setText(mSweepDeviceBean.getImei());
        mTvDevName.setText(mSweepDeviceBean.getName());
        mSweepDeviceBean.getDeviceType();

        mTvDevType.setText("断路器");

        mSignalView.setSignal(mSweepDeviceBean.getSignal());
        mTvCircleStatus.setDevStatus(mSweepDeviceBean.getStatus());
        mTvPhaseCounts.setText(mSweepDeviceBean.getProperty());
        // The count is appended in brackets; for example, nodeNum 3 gives 节点信息(3).
        mTvNodeCounts.setText("节点信息"+"("+mSweepDeviceBean.getNodeNum()+")");

    }

    private void setShadow(IXUILayout iXUILayout) {
        // Sets a 3 dp corner radius, a 6 dp shadow elevation and a shadow alpha of 0.5.
        iXUILayout.setRadiusAndShadow(DensityUtils.dp2px(this, 3.0F), DensityUtils.dp2px(this, 6.0F), 0.5f);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.rl_confirm_to_edit, R.id.tv_dev_imei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_confirm_to_edit:
                Bundle bundle = new Bundle();
                bundle.putSerializable("SweepDeviceBean", mSweepDeviceBean);
                skipActivity(InstallDevActivity.class, bundle);
                // Because this screen closes after starting the install screen, going back from
                // there skips this confirmation.
                closeActivity();
                break;
            case R.id.tv_dev_imei:
                // Removes any 编码 label text and the surrounding spaces, so 编码 86012 is copied as
                // 86012.
                YJUtils.copyText("设备号码", mTvDevImei.getText().toString().replace("编码", "").trim());
                showSuccess("复制成功");
                break;
        }
    }
}
