/*
 * Menu screen with three tappable rows, each of which opens another screen through skipActivity.
 * The electrical row and the roofing row both open ElectroManangeActivity, and the events row
 * opens ExceptionManageActivity. The layout and title come from the class annotation, and
 * ExceptionActivity_ViewBinding fills the row fields.
 */
package com.valdario.firewall.activity.exception;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.electro.ElectroManangeActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

@YJViewInject(contentViewId = R.layout.activity_exception, title = "异常管理")
public class ExceptionActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.ll_electro)
    LinearLayout llElectro;
    @BindView(R.id.ll_some_events)
    LinearLayout llSomeEvents;
    @BindView(R.id.ll_roofing_events)
    LinearLayout llRoofingEvents;

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        //电气安全
        llElectro.setOnClickListener(v -> {
            skipActivity(ElectroManangeActivity.class);
        });
        //一些事件
        llSomeEvents.setOnClickListener(v -> {
            skipActivity(ExceptionManageActivity.class);
        });
        //屋面事件
        llRoofingEvents.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // This flag is the only thing that tells the roofing entry apart from the electrical
            // one, which opens the same screen with no Bundle.
            bundle.putBoolean("isRoofing",true);
            skipActivity(ElectroManangeActivity.class,bundle);
        });
    }


}
