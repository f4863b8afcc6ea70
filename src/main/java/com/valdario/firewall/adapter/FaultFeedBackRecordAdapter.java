/*
 * Renders a fault feedback progress timeline, one record per row, with a formatted time, the
 * operator-prefixed activity text, fault reason, disposal method, site description, owner sync
 * status and a three-column grid of the record's images. The first row is styled differently: its
 * detail block and tag are hidden, it gets a larger bottom margin, and it shows the update time
 * rather than the feedback time. The connecting lines depend on whether the row is last. Tapping
 * an image opens PreviewMediaActivity at that index over the record's image list.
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

/**
 * desc   : 故障反馈进度记录
 */
public class FaultFeedBackRecordAdapter extends BaseQuickAdapter<DynamicRecordBean.RecordsBean, BaseViewHolder> {

    /**
     * mSimpleDateFormat parses the incoming time; mSdf then turns it into a date-only string that
     * DayUtils compares against today and yesterday.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy年MM月dd日");

    public FaultFeedBackRecordAdapter(int layoutResId, List<DynamicRecordBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicRecordBean.RecordsBean item) {
        // Holders are not recycled, so the hidden views and margins set for row 0 cannot carry
        // over to other rows that would reuse the view.
        helper.setIsRecyclable(false);

        String time;
        String content;
        String name;

        // setGone with false hides ll_content and tv_tag; the 16dp bottom margin is converted to
        // pixels and takes effect through requestLayout.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.ll_content, false);
            helper.setGone(R.id.tv_tag, false);
            View content1 = helper.getView(R.id.content);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content1.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtil.dip2px(mContext,16);
            helper.getView(R.id.content).requestLayout();
        }

        // The first row shows the record's update time; every other row shows its feedback time.
        if (helper.getLayoutPosition() == 0) {
            time = item.getUpdateTime();
        } else {
            time = item.getFeedbackTime();
        }

        content = item.getDynamicContent();
        name = item.getOperator();

        // The time must be "yyyy-MM-dd HH:mm:ss"; it is reformatted as a date only to check for
        // today or yesterday. If parsing fails or the time is null, the exception is caught and
        // the raw time is shown.
        try {
            Date parse = mSimpleDateFormat.parse(time);
            String v = mSdf.format(parse);
            boolean today = DayUtils.IsToday(v);
            boolean yesterday = DayUtils.IsYesterday(v);

            // Today and yesterday keep only the clock part after the space, e.g. "今天 08:30:00";
            // older times keep the full text with dashes turned into slashes.
            if (today) {
                helper.setText(R.id.time, "今天 " + time.split(" ")[1]);
            } else if (yesterday) {
                helper.setText(R.id.time, "昨天 " + time.split(" ")[1]);
            } else {
                String replace = time.replace("-", "/");
                helper.setText(R.id.time, replace);
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.time, time);
        }
        // When the content mentions the operator, the text before the first mention and every
        // occurrence of the name are dropped, and the name goes in front with a full-width colon;
        // e.g. name "X" and content "由X处理" give "X：处理".
        if (name != null) {
            if (content.contains(name)) {
                String replace = content.substring(content.indexOf(name)).replace(name, "");
                helper.setText(R.id.content, name + "：" + replace);
            } else {
                helper.setText(R.id.content, content);
            }
        } else {
            helper.setText(R.id.content, content);
        }
        helper.setText(R.id.reason, "故障原因：　　 " + item.getFaultReason());
        // disposeStatus 0, 1 and 2 map to fixed labels and any other value leaves the label blank;
        // on the owner line, ownerStatus 0 reads as not synced and any other value as synced.
        helper.setText(R.id.type, "处置方式：　　 " + (item.getDisposeStatus() == 0 ? "拆回检修" : item.getDisposeStatus() == 1 ? "现场排查解决" : item.getDisposeStatus() == 2 ? "其他" : ""));
        helper.setText(R.id.describe, "现场情况描述： " + item.getContent());
        helper.setText(R.id.owner, "同步业主情况： " + (item.getOwnerStatus() == 0 ? "未同步" : "已同步"));

        // progress_line shows on every row except the last; top_line is visible only on the last
        // row and invisible elsewhere.
        helper.setGone(R.id.progress_line, helper.getLayoutPosition() != mData.size() - 1);
        helper.setVisible(R.id.top_line, helper.getLayoutPosition() == mData.size() - 1);

        RecyclerView rvChild = helper.getView(R.id.rv_son);
        // A new child adapter is built on each bind, so each row owns its own image list and click
        // handler.
        rvChild.setLayoutManager(new GridLayoutManager(mContext, 3));
        CommonImgAdapter commonImgAdapter = new CommonImgAdapter(mContext);

        String images = item.getImages();
        List<String> imagesList = new ArrayList<>();
        // Images arrive as one comma-separated string, e.g. "a.jpg,b.jpg" gives two entries; null
        // or empty gives an empty list.
        if (images != null && !images.equals("")) {
            String[] split = images.split(",");
            List<String> strings = Arrays.asList(split);
            imagesList.addAll(strings);
        }

        // With no images the grid is hidden and ll_image gets a 10dp bottom margin.
        if (imagesList.size() == 0) {
            rvChild.setVisibility(View.GONE);

            View ll_image = helper.getView(R.id.ll_image);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_image.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtil.dip2px(mContext,10);
            helper.getView(R.id.ll_image).requestLayout();
        }

        commonImgAdapter.setData(imagesList);
        // The lambda closes over this row's imagesList, so the preview opens at the tapped index
        // within this record's images.
        commonImgAdapter.setOnItemClickListener(position -> PreviewMediaActivity.statAct(mContext, 1, imagesList, position));
        rvChild.setAdapter(commonImgAdapter);
    }
}
