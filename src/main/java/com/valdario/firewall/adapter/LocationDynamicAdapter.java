/*
 * Renders a timeline of location status entries. Each row's text colour, connector line and circle
 * markers are chosen from substrings of its position status: weak or lost GPS is grey, screen-off,
 * backgrounded or exited app is orange, and anything else is green. The first row gets special
 * visibility when its node is 14. In that case, if more rows follow, its circle takes the colour
 * of the second row's status instead of its own.
 */
package com.valdario.firewall.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.LocationDynamicBean;

import java.util.List;

public class LocationDynamicAdapter extends BaseQuickAdapter<LocationDynamicBean, BaseViewHolder> {


    public LocationDynamicAdapter(int layoutResId, List<LocationDynamicBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final LocationDynamicBean item) {
        helper.setText(R.id.time, item.getCreateTime());
        // The checks run in order, so a status that contains both a GPS phrase and an app phrase
        // is drawn grey.
        if (item.getPositionStatus().contains("路线异常：GPS信号弱") || item.getPositionStatus().contains("GPS关闭")) {
            helper.setText(R.id.content, item.getPositionStatus());
            helper.setTextColor(R.id.content, Color.parseColor("#A6000000"));
            helper.setBackgroundColor(R.id.progress_line, Color.parseColor("#cccccc"));
            helper.setBackgroundRes(R.id.process_tv, R.drawable.gray_circle);
            helper.setBackgroundRes(R.id.process_top, R.drawable.gray_circle);
        } else if (item.getPositionStatus().contains("操作息屏") || item.getPositionStatus().contains("操作APP进入后台") || item.getPositionStatus().contains("退出APP")) {
            helper.setText(R.id.content, item.getPositionStatus());
            helper.setTextColor(R.id.content, Color.parseColor("#ED6A0C"));
            helper.setBackgroundColor(R.id.progress_line, Color.parseColor("#ED6A0C"));
            helper.setBackgroundRes(R.id.process_tv, R.drawable.orange_circle);
            helper.setBackgroundRes(R.id.process_top, R.drawable.orange_circle);
        } else {
            helper.setText(R.id.content, item.getPositionStatus());
            helper.setTextColor(R.id.content, Color.parseColor("#2DA641"));
            helper.setBackgroundColor(R.id.progress_line, Color.parseColor("#2DA641"));
            helper.setBackgroundRes(R.id.process_tv, R.drawable.green_circle);
            helper.setBackgroundRes(R.id.process_top, R.drawable.green_circle);
        }
        // setGone(id, true) shows a view and false removes it. For a first row with node 14 that
        // is alone in the list, the top circle, line and content all show. With more rows, those
        // three are removed and only process_tv stays, recoloured from mData.get(1). Any other row
        // removes process_top and shows the line and content.
        if (helper.getLayoutPosition() == 0 && item.getNode() == 14) {
            if (mData.size() == 1) {
                helper.setGone(R.id.process_top, true);
                helper.setGone(R.id.progress_line, true);
                helper.setGone(R.id.content, true);
            } else if (mData.size() > 1) {
                helper.setGone(R.id.process_top, false);
                helper.setGone(R.id.progress_line, false);
                helper.setGone(R.id.content, false);
                // Uses the same substring order as the row's own colouring above, applied to the
                // second entry so the lone first circle matches it.
                if (mData.get(1).getPositionStatus().contains("路线异常：GPS信号弱") || mData.get(1).getPositionStatus().contains("GPS关闭")) {
                    helper.setBackgroundRes(R.id.process_tv, R.drawable.gray_circle);
                } else if (mData.get(1).getPositionStatus().contains("操作息屏") || mData.get(1).getPositionStatus().contains("操作APP进入后台") || mData.get(1).getPositionStatus().contains("退出APP")) {
                    helper.setBackgroundRes(R.id.process_tv, R.drawable.orange_circle);
                } else {
                    helper.setBackgroundRes(R.id.process_tv, R.drawable.green_circle);
                }
            }
        } else {
            helper.setGone(R.id.process_top, false);
            helper.setGone(R.id.progress_line, true);
            helper.setGone(R.id.content, true);
        }


    }
}
