/*
 * Shows the confirmation screen after a child site node has been created and offers three actions
 * on it. initView reads the site id and the parent selection bean from the launching intent. It
 * also hides the toolbar and builds the add label. The click handlers in initEvent then reuse
 * those values at click time: adding another child node reopens type selection, binding opens the
 * QR scanner for this site, and back posts a refresh event and closes.
 */
package com.valdario.firewall.activity.site.node;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.SiteNodeSelectBean;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.utils.KeywordUtil;

import org.greenrobot.eventbus.EventBus;

@YJViewInject(contentViewId = R.layout.activity_add_site_success, title = "添加成功")
public class AddSiteNodeSuccessActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_back)
    TextView tvBack;

    private String siteId;
    private SiteNodeSelectBean selectBean;

    @Override
    protected void initView() {
        setToolBarHide();
        siteId = getIntent().getStringExtra("siteId");
        selectBean = (SiteNodeSelectBean) getIntent().getSerializableExtra("selectBean");
        // Builds the label from the full sentence, the phrase within it to mark, and the primary
        // colour.
        tvAdd.setText(KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.colorPrimary), "子节点场所创建成功，您可以继续添加子节点场所", "添加子节点场所"));
    }


    @Override
    protected void initEvent() {
        // Sends the same parent bean under "data", the key AddSiteNodeTypeActivity reads, then
        // closes this screen.
        tvAdd.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", selectBean);
            skipActivity(AddSiteNodeTypeActivity.class, bundle);
            closeActivity();
        });

        tvBind.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAssociatedApparatus", true);
            bundle.putString("siteId", siteId);
            // This screen is not closed here, so leaving the scanner returns to it.
            skipActivity(ScanQrActivity.class, bundle);
        });

        tvBack.setOnClickListener(view -> {
            // The event is tagged with a screen name and an action string; it is posted before
            // closing so the receiver can react while this screen finishes.
            EventBus.getDefault().post(new RefreshDataEvent("SiteNodeDetailActivity", "finishActivity"));
            closeActivity();

        });
    }
}
