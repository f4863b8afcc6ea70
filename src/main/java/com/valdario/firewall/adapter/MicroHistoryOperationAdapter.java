/*
 * Renders an operation history list. Each row shows either the user's avatar or the last two
 * characters of the user name in a circle, followed by the name and a time prefixed with today or
 * yesterday when that applies. The operation title and details complete the row.
 */
package com.valdario.firewall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.MicroOperationBean;
import com.valdario.firewall.utils.DayUtils;
import com.valdario.firewall.utils.YJUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MicroHistoryOperationAdapter extends BaseQuickAdapter<MicroOperationBean, BaseViewHolder> {

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy年MM月dd日");


    public MicroHistoryOperationAdapter(int layoutResId, List<MicroOperationBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MicroOperationBean item) {
        // An avatar takes priority over the name. Every branch leaves exactly one of process_icon
        // and process_tv visible, since setGone(id, true) shows a view and false removes it.
        if (item.getAvatar() != null) {
            CircleImageView circleImageView = helper.getView(R.id.process_icon);
            helper.setGone(R.id.process_icon, true);
            helper.setGone(R.id.process_tv, false);
            YJUtils.setHead(circleImageView, item.getAvatar());
        } else {

            String userName = item.getUserName();
            if (userName != null) {
                helper.setGone(R.id.process_icon, false);
                helper.setGone(R.id.process_tv, true);
                if (userName.length() > 2) {
                    // Keeps the last two characters, so "abcd" shows "cd"; names of two characters
                    // or fewer are shown whole.
                    helper.setText(R.id.process_tv, userName.substring(userName.length() - 2, userName.length()));
                } else {
                    helper.setText(R.id.process_tv, userName);
                }
            } else {
                // With neither avatar nor name, the icon is shown without any image being loaded
                // into it.
                helper.setGone(R.id.process_icon, true);
                helper.setGone(R.id.process_tv, false);
            }

        }
        helper.setText(R.id.tv_name, item.getUserName());

        try {
            // createTime must match yyyy-MM-dd HH:mm:ss. It is reformatted as a yyyy年MM月dd日 string
            // for DayUtils, and for today or yesterday only the HH:mm:ss part after the space
            // follows the prefix.
            Date dt = mSimpleDateFormat.parse(item.getCreateTime());
            String sdf = mSdf.format(dt);
            boolean isToday = DayUtils.IsToday(sdf);
            boolean isYestoday = DayUtils.IsYesterday(sdf);
            if (isToday) {
                helper.setText(R.id.tv_time, "今天 " + item.getCreateTime().split(" ")[1]);
            } else if (isYestoday) {
                helper.setText(R.id.tv_time, "昨天 " + item.getCreateTime().split(" ")[1]);
            } else {
                helper.setText(R.id.tv_time, item.getCreateTime());
            }
        } catch (Exception e) {
            // A null or unparsable createTime ends up here and is shown exactly as received.
            helper.setText(R.id.tv_time, item.getCreateTime());
        }
        helper.setText(R.id.tv_title, item.getOperationCibtebt());
        helper.setText(R.id.tv_content, item.getSpecificUpdate());


    }
}
