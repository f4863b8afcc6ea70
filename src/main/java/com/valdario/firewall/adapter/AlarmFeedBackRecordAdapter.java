/*
 * Draws a list of feedback records as a vertical timeline using BaseQuickAdapter. Each bind picks
 * a time field by position and shortens it to 今天 or 昨天 plus the clock time for today or yesterday.
 * It builds the content line around the operator name, fills the reason and description lines, and
 * toggles the timeline lines on the last entry. Finally it fills a three-column image grid whose
 * taps open PreviewMediaActivity. The first entry is shown in a reduced form without ll_content
 * and tv_tag.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.bean.DynamicRecordBean;
import com.valdario.firewall.utils.DayUtils;
import com.valdario.firewall.utils.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AlarmFeedBackRecordAdapter extends BaseQuickAdapter<DynamicRecordBean.RecordsBean, BaseViewHolder> {

    /**
     * Parses the stored time strings; mSdf turns them into a date-only string for the today and
     * yesterday checks.
     */
    private SimpleDateFormat mSimpleDateFormat;
    private SimpleDateFormat mSdf;

    public AlarmFeedBackRecordAdapter(int layoutResId, List<DynamicRecordBean.RecordsBean> data) {
        super(layoutResId, data);
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdf = new SimpleDateFormat("yyyy年MM月dd日");
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicRecordBean.RecordsBean item) {
        // Holders are not reused, so the margin and visibility changes made for the first and last
        // entries never appear on other rows.
        helper.setIsRecyclable(false);
        // The first entry hides ll_content and tv_tag and gets a 16 dp bottom margin under its
        // content text.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.ll_content, false);
            helper.setGone(R.id.tv_tag, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.content).getLayoutParams();
            layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
            helper.getView(R.id.content).requestLayout();
        }
        String createTime = "";
        // The first entry takes its time from updateTime; every other entry takes it from
        // feedbackTime.
        if (helper.getLayoutPosition() == 0) {
            createTime = item.getUpdateTime();
        } else {
            createTime = item.getFeedbackTime();
        }
        String textContent = item.getDynamicContent();
        String name = item.getOperator();
        String state = item.getFireContent();
        try {
            // 时间
            Date parse = mSimpleDateFormat.parse(createTime);
            String s = mSdf.format(parse);
            boolean today = DayUtils.IsToday(s);
            boolean yesterday = DayUtils.IsYesterday(s);
            if (today) {
                // The clock part is the text after the first space, so a value ending in "
                // 08:30:00" shows as 今天 08:30:00.
                helper.setText(R.id.time, "今天 " + createTime.split(" ")[1]);
            } else if (yesterday) {
                helper.setText(R.id.time, "昨天 " + createTime.split(" ")[1]);
            } else {
                // Older entries show the full value with every dash turned into a slash.
                helper.setText(R.id.time, createTime.replace("-", "/"));
            }
        } catch (Exception e) {
            // Any parse or split failure shows the raw time text.
            e.printStackTrace();
            helper.setText(R.id.time, createTime);
        }

        // 文本内容
        if (name != null) {
            // Text before the operator name is dropped, every copy of the name is removed from the
            // rest, and the name is put in front. Name "op" with text "note op confirmed" gives
            // "op： confirmed".
            if (textContent.contains(name)) {
                int index = textContent.indexOf(name);
                String s = textContent.substring(index).replace(name, "");
                helper.setText(R.id.content, name + "：" + s);
            } else {
                helper.setText(R.id.content, textContent);
            }
        } else {
            helper.setText(R.id.content, textContent);
        }

        // 火警情况
        helper.setGone(R.id.state, !(state == null));
        helper.setText(R.id.state, "火警情况：　　 " + state);

        // 预警原因
        helper.setText(R.id.reason, "预警原因：　　 " + item.getAlarmReason());

        // 现场情况描述
        helper.setText(R.id.describe, "现场情况描述：" + item.getContent());

        // 同步业主情况
        helper.setText(R.id.owner, "同步业主情况： " + (item.getOwnerStatus() == 0 ? "未同步" : "已同步"));

        // 显示图片
        String images = item.getImages();
        List<String> imgs = new ArrayList<>();



        // Every entry but the last shows progress_line.
        if (helper.getLayoutPosition() != mData.size() - 1) {
            helper.setGone(R.id.progress_line, true);
        } else {
            helper.setGone(R.id.progress_line, false);
        }

        // top_line is visible only on the last entry; setVisible makes it INVISIBLE elsewhere, so
        // it still takes up space.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setVisible(R.id.top_line, true);
        } else {
            helper.setVisible(R.id.top_line, false);
        }

        // The extra reason line is shown only when the alarm reason is 其他 (other).
        if (item.getAlarmReason().equals("其他")) {
            helper.setGone(R.id.reason_replenish, true);
            String replenish = item.getAlarmReplenish();
            helper.setText(R.id.reason_replenish, "预警原因补充： " + replenish);
        }


        // The same rule applies to the detailed fire reason: its extra line is shown only for 其他.
        if (item.getFireDynamicReason().equals("其他")) {
            helper.setGone(R.id.reason_detail_replenish, true);
            String replenish = item.getFireReplenish();
            helper.setText(R.id.reason_detail_replenish, "详细原因补充： " + replenish);
        }

        // 详细原因
        String fireDynamicReason = item.getFireDynamicReason();
        // The detailed reason line is shown when the dynamic content mentions 火警 (fire alarm).
        if (item.getDynamicContent().contains("火警")) {
            helper.setGone(R.id.reason_detail, true);
            helper.setText(R.id.reason_detail, "详细原因：　　 " + fireDynamicReason);
        }



        RecyclerView recyclerView = helper.getView(R.id.rv_son);
        // Images are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        CommonImgAdapter imgAdapter = new CommonImgAdapter(mContext);


        // Images arrive as one comma-separated string; a null or empty value yields no images.
        if (images != null && !images.equals("")) {
            String[] split = images.split(",");
            imgs.addAll(Arrays.asList(split));
        }
        // With no images the grid is hidden and ll_image gets a 10 dp bottom margin.
        if (imgs.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.ll_image).getLayoutParams();
            layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 10);
            helper.getView(R.id.ll_image).requestLayout();
        }

        imgAdapter.setData(imgs);
        imgAdapter.setOnItemClickListener(position -> {
            // The preview opens on the tapped image within this entry's full image list.
            PreviewMediaActivity.statAct(mContext, 1, imgs, position);
        });
        recyclerView.setAdapter(imgAdapter);
    }
}
