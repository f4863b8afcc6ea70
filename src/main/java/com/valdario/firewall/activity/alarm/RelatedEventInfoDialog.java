/*
 * Builds a dialog that adds one three-line TextView per related event to the layout's ll_content
 * container: type and reason, then area and address, then report time. The tv_sure button closes
 * it.
 */
package com.valdario.firewall.activity.alarm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

import java.util.List;

/**
 * 关联事件信息：每个关联事件一段，含设备类型、预警原因、区域、地址、上报时间
 */
public class RelatedEventInfoDialog extends RxDialog {

    public RelatedEventInfoDialog(Context context, List<AlarmEventDynamicsBean.RelatedInfoBean> relatedInfo) {
        super(context);
        initView(relatedInfo);
    }

    private void initView(List<AlarmEventDynamicsBean.RelatedInfoBean> relatedInfo) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_related_event_info, null);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        // Converts 8 dp to pixels: on a density-2.0 screen the padding is 16 px, and the int cast
        // drops any fraction.
        int padding = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        // An empty list leaves the container empty.
        for (AlarmEventDynamicsBean.RelatedInfoBean bean : relatedInfo) {
            TextView tv = new TextView(getContext());
            tv.setPadding(padding, padding, padding, padding);
            tv.setTextColor(0xFF333333);
            // Any null getter result appears as the text "null", because string concatenation
            // converts it that way.
            tv.setText(bean.getDeviceTypeName() + "  " + bean.getAlarmReason()
                    + "\n" + bean.getAreaName() + " " + bean.getAddress()
                    + "\n" + bean.getReportTime());
            llContent.addView(tv);
        }
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
        setContentView(view);
    }
}
