/*
 * Lists time ranges given as text of the form start-end, each side as HH:mm:ss, and shows each one
 * as a styled span with the connector word in grey. Ranges that end on or before their start also
 * get a red next-day marker. Taps on the time text and on the delete button are reported through
 * the base adapter's child-click mechanism.
 */
package com.valdario.firewall.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.utils.ResUtils;
import com.valdario.firewall.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CameraSettingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CameraSettingAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Rows are never recycled, so an empty item left without text and the delete button hidden
        // on the first row cannot carry over into other rows.
        helper.setIsRecyclable(false);
        if (!item.equals("")){
            // Non-empty items must contain a hyphen; for "22:00:00-06:00:00" the start is
            // "22:00:00" and the end is "06:00:00".
            String startTime=item.split("-")[0];
            String endTime=item.split("-")[1];

            SpannableStringBuilder ssb;
            // Only a strictly later end counts as same-day; equal times (2) and unparsable times
            // (0) both take the next-day branch.
            if (timeCompare(startTime,endTime) == 3) {
                //正常
                ssb = new SpannableStringBuilder(startTime +" 至 " + endTime);
                // With eight-character times the connector sits at index 9, so the grey span
                // covers 9 to 10.
                int j = (startTime +" 至 "+endTime).indexOf("至");
                ssb.setSpan(new ForegroundColorSpan(ResUtils.getResources().getColor(R.color.grgray)), j, j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                //夸天
                ssb = new SpannableStringBuilder(startTime +" 至 次日" + endTime);
                // In "22:00:00 至 次日06:00:00" the marker starts at index 11, and the red span
                // covers its two characters, 11 to 13.
                int k = (startTime +" 至 次日"+endTime).indexOf("次日");
                ssb.setSpan(new ForegroundColorSpan(ResUtils.getResources().getColor(R.color.red)), k, k + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                int z = (startTime +" 至 次日"+endTime).indexOf("至");
                ssb.setSpan(new ForegroundColorSpan(ResUtils.getResources().getColor(R.color.grgray)), z, z + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            helper.setText(R.id.tv_time,ssb);
        }

        if (helper.getLayoutPosition()==0){
            // Hides the delete button on the first row, so that range cannot be removed from the
            // list.
            helper.setGone(R.id.ib_del,false);

        }
        helper.addOnClickListener(R.id.ib_del);
        helper.addOnClickListener(R.id.tv_time);

    }


    /**
     * 比较两个时间的大小
     *
     * @return 后者早于前者返回 1;两时间相等返回 2;后者晚于前者返回 3;解析失败返回 0
     */
    private int timeCompare(String startDate, String endDate) {
        // Both strings are parsed against the same base day, so only the time of day takes part in
        // the comparison.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");// 设置日期格式
        int flag = 0;
        try {
            Date date1 = df.parse(startDate);
            Date date2 = df.parse(endDate);
            if (date2.getTime() < date1.getTime()) {
                flag = 1;
            } else if (date2.getTime() == date1.getTime()) {
                flag = 2;
            } else if (date2.getTime() > date1.getTime()) {
                flag = 3;
            }
        } catch (Exception exception) {
            // 解析失败时返回 0
        }

        return flag;
    }
}
