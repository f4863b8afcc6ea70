/*
 * Binds one event cause per row inside an outer rule row, styles it by its enable flag, and shows
 * a check box only while the cause is in selectable mode. Clicks on tv_change and ib_check, plus
 * btn_delete when statue is "2", are registered as item-child clicks for the outer adapter's
 * listener. Row backgrounds depend on id and on whether the row is the last one.
 */
package com.valdario.firewall.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.EventListBean;

import java.util.List;

public class EventCauseChildAdapter extends BaseQuickAdapter<EventListBean.EventBean, BaseViewHolder> {
    private String statue;
    /**
     * Compared only against the empty string; when it is non-empty, statue-2 rows switch to the
     * select_event_bg background.
     */
    private String id;

    public EventCauseChildAdapter(int layoutResId, @Nullable List<EventListBean.EventBean> data, String statue, String id) {
        super(layoutResId, data);
        this.statue = statue;
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, EventListBean.EventBean item) {
        helper.isRecyclable();
        helper.setText(R.id.tv_case, item.getName());

        // An enabled cause gets a blue dot and dark text, a check box visible only while isShow
        // holds, and an icon that follows isCheck; a disabled cause gets a grey dot, grey text and
        // no check box. tv_change is hidden in both cases.
        if (item.getEnable() == 1) {
            helper.setBackgroundRes(R.id.view, R.drawable.blue_circle);
            helper.setGone(R.id.tv_change, false);
            helper.setGone(R.id.ib_check, item.isShow());
            helper.setImageResource(R.id.ib_check, item.isCheck() ? R.drawable.ic_blue_checked : R.drawable.ic_blue_check);
            helper.setTextColor(R.id.tv_case, Color.parseColor("#333333"));
        } else {
            helper.setBackgroundRes(R.id.view, R.drawable.gray_circle);
            helper.setGone(R.id.tv_change, false);
            helper.setGone(R.id.ib_check, false);
            helper.setTextColor(R.id.tv_case, Color.parseColor("#999999"));
        }
        helper.addOnClickListener(R.id.tv_change);
        helper.addOnClickListener(R.id.ib_check);

        // For statue "2", a non-empty id overrides the last-row styling. Otherwise the last row
        // hides its separator and gets the rounded bottom stroke: with 3 causes, the row at layout
        // position 2 gets the stroke and rows 0 and 1 keep the line and the #EEEEEE fill.
        if (statue.equals("2")) {
            helper.addOnClickListener(R.id.btn_delete);
            if (!id.equals("")) {
                helper.setBackgroundRes(R.id.ll_item, R.drawable.select_event_bg);
            } else if (helper.getLayoutPosition() == mData.size() - 1) {
                helper.setGone(R.id.line, false);
                helper.setBackgroundRes(R.id.ll_item, R.drawable.gray_bottom_radius_stroke);
            } else {
                helper.setGone(R.id.line, true);
                helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#EEEEEE"));
            }
        } else {
            if (helper.getLayoutPosition() == mData.size() - 1) {
                helper.setGone(R.id.line, false);
                helper.setBackgroundRes(R.id.ll_item, R.drawable.gray_bottom_radius_stroke);
            } else {
                helper.setGone(R.id.line, true);
                helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#EEEEEE"));
            }
        }
    }


    /**
     * Rebinds so the new id takes effect on every row.
     */
    public void setId(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    /**
     * Takes the list by reference and rebinds every row.
     */
    public void setShow(List<EventListBean.EventBean> mList) {
        mData = mList;
        notifyDataSetChanged();
    }
}
