/*
 * Binds event categories to rows that show the name, a status dot that is blue when enable equals
 * 1 and gray otherwise, and either a look label or an icon.
 */
package com.valdario.firewall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.DeviceTypBean;

import java.util.List;

/**
 * desc   : 事件分类
 */
public class EventTypeAdapter extends BaseQuickAdapter<DeviceTypBean, BaseViewHolder> {

    public EventTypeAdapter(int layoutResId, List<DeviceTypBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceTypBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // setGone shows the view when passed true, so the row named 规则说明 shows tv_look and hides
        // iv, and every other row hides tv_look and shows iv.
        if (item.getName().equals("规则说明")) {
            helper.setGone(R.id.tv_look, true);
            helper.setGone(R.id.iv, false);
        } else {
            helper.setGone(R.id.tv_look, false);
            helper.setGone(R.id.iv, true);
        }
        if (item.getEnable() == 1) {
            helper.setBackgroundRes(R.id.view, R.drawable.blue_circle);
        } else {
            helper.setBackgroundRes(R.id.view, R.drawable.gray_circle);
        }
    }

    /**
     * Swaps in the given list reference and redraws every row, so later edits to that same list
     * appear on the next bind.
     */
    public void setData(List<DeviceTypBean> mList) {
        this.mData = mList;
        notifyDataSetChanged();
    }
}
