/*
 * Shows a summary of a hidden-danger item raised from an alarm event: creation time, device type,
 * alarm reason and place. It has a close button and a bottom bar whose right button opens the
 * hidden-danger detail screen. Time, reason and risk id come from the alarm dynamics bean; device
 * type and place name come from the event details bean. The bottom bar is visible only when the
 * stored look-permission flag is true and the status passed in equals 1; otherwise it is gone.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.risk.HiddenDangerDetailsActivity;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.bean.EventDetailsInfoBean;
import com.valdario.firewall.utils.DayUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

import java.text.SimpleDateFormat;

public class HiddenOrderDialog extends RxDialog {
    private AlarmEventDynamicsBean alarmEventDynamicsBean;
    private EventDetailsInfoBean mEventDetailsInfoBean;
    /**
     * Read once in initView; only the value 1 can reveal the bottom bar.
     */
    private int status;

    public HiddenOrderDialog(Context context, AlarmEventDynamicsBean alarmEventDynamicsBean, EventDetailsInfoBean eventDetailsInfoBean, int status) {
        super(context);
        this.alarmEventDynamicsBean = alarmEventDynamicsBean;
        this.mEventDetailsInfoBean = eventDetailsInfoBean;
        this.status = status;
        initView();
    }

    private void initView() {
        setWidth(290);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hidden_order, null);
        ImageButton ibClose = view.findViewById(R.id.ib_close);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvDeviceType = view.findViewById(R.id.tv_device_type);
        TextView tvReason = view.findViewById(R.id.tv_reason);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        LinearLayout llBottom = view.findViewById(R.id.ll_bottom);

        if (ShareUtils.getIBoolean("hasHiddenLookPermission") && status == 1) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }

        // getCreateAt is parsed as yyyy-MM-dd HH:mm:ss and reformatted to yyyy年MM月dd日 for the
        // DayUtils checks. Today shows 今天 plus the text after the first space, yesterday shows 昨天
        // plus that text, and any other day shows the full value with dashes turned into slashes.
        // A null or unparsable value lands in the catch and leaves tvTime with its layout text.
        String timeStr = alarmEventDynamicsBean.getCreateAt();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String yearStr = new SimpleDateFormat("yyyy年MM月dd日").format(sdf.parse(timeStr));
            boolean today = DayUtils.IsToday(yearStr);
            boolean yesterday = DayUtils.IsYesterday(yearStr);

            if (today) {
                tvTime.setText("今天 " + timeStr.split(" ")[1]);
            } else if (yesterday) {
                tvTime.setText("昨天 " + timeStr.split(" ")[1]);
            } else {
                tvTime.setText(timeStr.replace("-", "/"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvDeviceType.setText(mEventDetailsInfoBean.getDeviceTypeName());
        tvReason.setText(alarmEventDynamicsBean.getAlarmReason());
        tvAddress.setText(mEventDetailsInfoBean.getPlaceName());

        ibClose.setOnClickListener(view1 -> dismiss());

        tvLeft.setOnClickListener(view1 -> dismiss());

        // Dismisses first, then starts HiddenDangerDetailsActivity with the event's risk id under
        // key "riskId". tvLeft and ibClose only dismiss.
        tvRight.setOnClickListener(view1 -> {
            dismiss();
            Intent intent = new Intent(mContext, HiddenDangerDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("riskId", alarmEventDynamicsBean.getRiskId());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        setContentView(view);
    }
}
