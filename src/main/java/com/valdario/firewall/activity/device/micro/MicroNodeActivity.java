/*
 * Shows one node's screen with two rows that open the alarm settings and the trip settings
 * screens. initData reads the node's id, name, code and property from the launching intent and
 * puts the name into the toolbar title. The row listeners set in initEvent pass those same four
 * values on unchanged. The listeners read the fields when a row is clicked, so they see whatever
 * initData stored.
 */
package com.valdario.firewall.activity.device.micro;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

@YJViewInject(contentViewId = R.layout.activity_micro_node, title = "节点")
public class MicroNodeActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rl_alarm_setting)
    RelativeLayout rlAlarmSetting;
    @BindView(R.id.rl_auto_setting)
    RelativeLayout rlAutoSetting;

    String nodeId;
    String nodeName;
    String nodeCode;
    String property;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The base class's initData runs first, then this method reads the node extras.
        super.initData();
        nodeId = getIntent().getStringExtra("nodeId");
        nodeName = getIntent().getStringExtra("nodeName");
        nodeCode = getIntent().getStringExtra("nodeCode");
        property = getIntent().getStringExtra("property");
        // For example, nodeName "A1" gives the title 节点(A1), and a missing extra gives 节点(null)
        // through string concatenation.
        setToolBarTitle("节点" + "(" + nodeName + ")");
    }

    @Override
    protected void initEvent() {
        // Both listeners build a fresh Bundle with the same four keys. Only the activity they open
        // differs.
        rlAlarmSetting.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("nodeId", nodeId);
            bundle.putString("nodeName", nodeName);
            bundle.putString("nodeCode", nodeCode);
            bundle.putString("property", property);
            skipActivity(MicroAlarmSettingActivity.class, bundle);
        });
        rlAutoSetting.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("nodeId", nodeId);
            bundle.putString("nodeName", nodeName);
            bundle.putString("nodeCode", nodeCode);
            bundle.putString("property", property);
            skipActivity(MicroTripSettingActivity.class, bundle);
        });

    }
}
