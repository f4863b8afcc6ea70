/*
 * Binds one change-record row: the create time shown relative to today, the device type, vendor
 * and model, the cause, the new event-type label and the operator. The time string is parsed with
 * the full pattern and reformatted to the year-month-day form that DayUtils receives, which
 * decides whether it is today or yesterday.
 */
package com.valdario.firewall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.EventChangeRecordBean;
import com.valdario.firewall.utils.DayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EventChangeRecordAdapter extends BaseQuickAdapter<EventChangeRecordBean.RecordsBean, BaseViewHolder> {


    private SimpleDateFormat mSimpleDateFormat;
    private SimpleDateFormat mSdf;

    public EventChangeRecordAdapter(int layoutResId, @Nullable List<EventChangeRecordBean.RecordsBean> data) {
        super(layoutResId, data);
        // The first pattern must match getCreateTime for parsing to succeed; the second is the
        // form handed to DayUtils.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdf = new SimpleDateFormat("yyyy年MM月dd日");
    }

    @Override
    protected void convert(BaseViewHolder helper, EventChangeRecordBean.RecordsBean item) {
        String data = item.getCreateTime();
        try {
            // If parsing fails or the time is null, tv_time shows the raw value (empty when null).
            Date parse = mSimpleDateFormat.parse(data);
            String format = mSdf.format(parse);
            boolean isToday = DayUtils.IsToday(format);
            boolean isYesterday = DayUtils.IsYesterday(format);
            // For today and yesterday only the text after the first space is kept, so a value
            // whose time part is 08:30:00 shows as 今天 08:30:00; older values have every dash
            // replaced with a slash.
            if (isToday) {
                helper.setText(R.id.tv_time, "今天 " + data.split(" ")[1]);
            } else if (isYesterday) {
                helper.setText(R.id.tv_time, "昨天 " + data.split(" ")[1]);
            } else {
                helper.setText(R.id.tv_time, data.replace("-", "/"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_time, data);
        }
        helper.setText(R.id.tv_type, item.getDeviceTypeName());
        // Vendor and model are joined with a dash.
        helper.setText(R.id.tv_brand, item.getDeviceVendorName() + "-" + item.getDeviceModelName());
        helper.setText(R.id.tv_telemeasuring_data, item.getEventCause());

        // Maps a deploy-type code to its label; any code other than anomaly, fault or alarm is
        // labelled 不生成事件, the same mapping EventCauseAdapter uses in reverse.
        String newDeployType = "";
        if (item.getNewDeployType().equals("anomaly")) {
            newDeployType = "异常事件";
        } else if (item.getNewDeployType().equals("fault")) {
            newDeployType = "故障事件";
        } else if (item.getNewDeployType().equals("alarm")) {
            newDeployType = "预警事件";
        } else {
            newDeployType = "不生成事件";
        }

        String oldDeployType = "";
        if (item.getOldDeployType().equals("anomaly")) {
            oldDeployType = "异常事件";
        } else if (item.getOldDeployType().equals("fault")) {
            oldDeployType = "故障事件";
        } else if (item.getOldDeployType().equals("alarm")) {
            oldDeployType = "预警事件";
        } else {
            oldDeployType = "不生成事件";
        }
        helper.setText(R.id.tv_change_type, newDeployType);
        helper.setText(R.id.tv_operator, item.getOperator());
    }
}
