/*
 * Screen with seven bound views whose toolbar is hidden through setToolBarHide in initView. Clicks
 * on close, tv_reedit and tv_sure all reach onViewClicked through the debounced listeners that its
 * binding class sets.
 */
package com.valdario.firewall.activity.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

@YJViewInject(
        contentViewId = R.layout.activity_install_name_repeat,
        title = "安装信息录入"
)
public class InstallNameRepeatActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.iv_device_pic)
    ImageView mIvDevicePic;
    @BindView(R.id.tv_imei)
    TextView mTvImei;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_reedit)
    TextView mTvReedit;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    @Override
    protected void initView() {
        setToolBarHide();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.close, R.id.tv_reedit, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                closeActivity();
                break;
            case R.id.tv_reedit:
                break;
            case R.id.tv_sure:
                break;
        }
    }
}
