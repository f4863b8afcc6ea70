/*
 * Shows a screen with the toolbar hidden and two actions: tvAdd closes it and opens
 * PersonAddActivity, and tvBack only closes it.
 */
package com.valdario.firewall.activity.person;

import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

@YJViewInject(contentViewId = R.layout.activity_person_add_success, title = "添加人员成功")
public class PersonAddSuccessActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected void initView() {
        setToolBarHide();
    }

    @Override
    protected void initEvent() {
        tvAdd.setOnClickListener(view -> {
            closeActivity();
            skipActivity(PersonAddActivity.class);
        });
        tvBack.setOnClickListener(view -> {
            closeActivity();
        });
    }
}
