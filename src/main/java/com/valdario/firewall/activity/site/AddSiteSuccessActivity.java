/*
 * Shows the add-site success screen with three actions: start another site from the type picker,
 * open QR scanning for the new site, or close. The site id comes from the launching intent and is
 * passed on unchanged to the scan screen.
 */
package com.valdario.firewall.activity.site;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.utils.KeywordUtil;

/**
 * 描述:    添加场所成功
 */
@YJViewInject(contentViewId = R.layout.activity_add_site_success, title = "添加成功")
public class AddSiteSuccessActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    private String siteId;

    @Override
    protected void initView() {
        setToolBarHide();
        // Null if the launcher left out the extra; it is forwarded as is.
        siteId = getIntent().getStringExtra("siteId");
        // Colors the second string where it appears inside the first, using the primary color.
        tvAdd.setText(
                KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.colorPrimary),
                        "创建成功，您可以继续新建场所", "新建场所"));
    }

    @Override
    protected void initEvent() {
        tvAdd.setOnClickListener(
                v -> skipActivity(AddSiteTypeActivity.class));

        tvBind.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The association flag and the site id travel together in one bundle to the scan
            // screen.
            bundle.putBoolean("isAssociatedApparatus", true);
            bundle.putString("siteId", siteId);
            skipActivity(ScanQrActivity.class, bundle);
        });

        tvBack.setOnClickListener(v -> closeActivity());
    }
}
