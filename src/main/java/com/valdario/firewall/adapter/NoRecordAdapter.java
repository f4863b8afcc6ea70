/*
 * Fills each record row with its alarm reason and a readable creation time. BaseQuickAdapter calls
 * convert once per item. convert parses the time with the full date-time pattern, reformats it
 * into the day-only pattern that DayUtils checks, and then shows a today or yesterday prefix or
 * the full value with slashes.
 */
package com.valdario.firewall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.NotGenerateLogBean;
import com.valdario.firewall.utils.DayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoRecordAdapter extends BaseQuickAdapter<NotGenerateLogBean.RecordsBean, BaseViewHolder> {
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Day-only pattern; its output is the string that DayUtils.IsToday and IsYesterday receive.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy年MM月dd日");

    public NoRecordAdapter(int layoutResId, List<NotGenerateLogBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotGenerateLogBean.RecordsBean item) {
        String createTime = item.getCreateTime();
        try {
            // createTime must match "yyyy-MM-dd HH:mm:ss". Otherwise parse throws and the time
            // text shows the raw value.
            Date parse = mSimpleDateFormat.parse(createTime);
            String substring = mSdf.format(parse);

            boolean today = DayUtils.IsToday(substring);
            boolean yesterday = DayUtils.IsYesterday(substring);

            if (today) {
                // The text after the space is the time of day. Older records keep both date and
                // time, with dashes turned into slashes.
                helper.setText(R.id.tv_time, "今天 " + createTime.split(" ")[1]);
            } else if (yesterday) {
                helper.setText(R.id.tv_time, "昨天 " + createTime.split(" ")[1]);
            } else {
                helper.setText(R.id.tv_time, createTime.replace("-", "/"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_time, createTime);
        }

        helper.setText(R.id.tv_case, item.getAlarmReason());
    }
}
