/*
 * Organization settings menu that opens one settings screen per row and passes each the project
 * id. initView reads the project id and a status value from the intent extras, and the status is
 * forwarded only to the watermark screen. On first open a one-time guide highlights the event
 * notification rule row.
 */
package com.valdario.firewall.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.mine.event.EventPostingActivity;
import com.valdario.firewall.activity.mine.site.SiteAreaActivity;
import com.valdario.firewall.activity.mine.site.SiteClassificationActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

/**
 * @des 组织设置
 */

@YJViewInject(contentViewId = R.layout.activity_project_setting, title = "组织设置")
public class ProjectSetting extends ToolbarAppBaseActivity {
    @BindView(R.id.rl_site_type)
    RelativeLayout rlSiteType;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.rl_change_super_admin)
    RelativeLayout mRlChangeSuperAdmin;
    @BindView(R.id.rl_set_watermark)
    RelativeLayout mRlSetWatermark;
    @BindView(R.id.rl_event_notification_rule)
    RelativeLayout rlEventNotificationRule;
    @BindView(R.id.rl_site_tag)
    RelativeLayout rlSiteTag;

    private String mProjectId;
    /**
     * Only used when opening the watermark screen.
     */
    private int mStatus;

    @Override
    protected void initView() {
        // Both values are read once from the extras the caller supplies.
        Bundle bundle = getIntent().getExtras();
        mProjectId = bundle.getString("projectId");
        mStatus = bundle.getInt("status");
    }

    @Override
    protected void initEvent() {
        // Shown once under the "project_setting" label; tapping outside does not close it, and the
        // guide layout's R.id.tv_next view moves on.
        NewbieGuide.with(this).setShowCounts(1).setLabel("project_setting").addGuidePage(GuidePage.newInstance().addHighLight(rlEventNotificationRule, HighLight.Shape.RECTANGLE).setEverywhereCancelable(false).setLayoutRes(R.layout.super_man_setting_guide, R.id.tv_next)).show();
    }

    /**
     * One handler for all six rows, picking the target screen by the clicked view's id.
     */
    @OnClick({R.id.rl_area, R.id.rl_set_watermark, R.id.rl_change_super_admin, R.id.rl_event_notification_rule, R.id.rl_site_tag, R.id.rl_site_type})
    public void onViewClicked(View view) {
        // Built before the switch so every target screen receives the project id.
        Bundle bundle = new Bundle();
        bundle.putString("projectId", mProjectId);
        switch (view.getId()) {
            case R.id.rl_site_type://场所分类
                skipActivity(SiteClassificationActivity.class, bundle);
                break;
            case R.id.rl_area://区域设置
                skipActivity(SiteAreaActivity.class, bundle);
                break;
            case R.id.rl_set_watermark://设置水印
                bundle.putInt("status", mStatus);
                skipActivity(SetWatermarkActivity.class, bundle);
                break;
            case R.id.rl_change_super_admin://更改超级管理员
                skipActivity(ChangeSuperAdminActivity.class, bundle);
                // Opens the admin change screen, then closes this menu 1000 ms later through
                // mHandler instead of staying underneath.
                mHandler.postDelayed(() -> closeActivity(), 1000);
                break;
            case R.id.rl_event_notification_rule://事件通知设置
                skipActivity(EventPostingActivity.class, bundle);
                break;
            case R.id.rl_site_tag://场所标签管理
                skipActivity(PlaceLabelManagementActivity.class, bundle);
                break;
        }
    }
}
