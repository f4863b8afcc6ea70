/*
 * Binds site records into list rows showing ID, name, address, distance, a type label and a
 * colored status badge. setIsRelevancy, called before rows are bound, switches rows into a
 * selection mode. In that mode the row shows the device count and a checkbox, grays the distance
 * and hides the detail action. Taps on the ID, distance, look and detail views are routed to the
 * adapter's child-click listener.
 */
package com.valdario.firewall.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.utils.YJUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SiteManageAdapter extends BaseQuickAdapter<AddressListBean.RecordsBean, BaseViewHolder> {
    /**
     * When true, the checkbox stays hidden even in relevancy mode.
     */
    private boolean isRoofing;
    private Boolean isRelevancy = false;



    public SiteManageAdapter(int layoutResId, List<AddressListBean.RecordsBean> data,boolean isRoofing) {
        super(layoutResId, data);
        this.isRoofing = isRoofing;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.RecordsBean item) {
        // Keeps this holder out of the recycled pool, so views that are changed only in some
        // branches are not carried into another record's row.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_id, "场所ID：" + item.getIdentify());
        helper.setText(R.id.tv_name, item.getAddressName());
        helper.setText(R.id.tv_address, item.getAddressDetailed());
        // The device count is visible only in relevancy mode.
        helper.setGone(R.id.tv_count,isRelevancy);
        helper.setText(R.id.tv_count, "已关联设备数量：" + item.getCount());
        if (isRelevancy) {
            helper.setTextColor(R.id.tv_distance, Color.parseColor("#999999"));
            YJUtils.setTextViewDrawable((TextView) helper.getView(R.id.tv_distance), R.drawable.ic_gray_location, 1);
            helper.setGone(R.id.tv_detail, false);
        }
        double d = item.getDistance();
        DecimalFormat df = new DecimalFormat("0.0");
        // Distances are in meters. A value of 850 shows "850.0m", while 1534 is divided to 1.534
        // and shows "1.5km".
        if (d >= 1000) {
            helper.setText(R.id.tv_distance, df.format(d / 1000) + "km");
        } else {
            helper.setText(R.id.tv_distance, df.format(d) + "m");
        }
        // Type codes 1 to 4 map to fixed labels. Any other code leaves tv_type unchanged.
        if (item.getType().equals("1")) {
            helper.setText(R.id.tv_type, "单位");
        } else if (item.getType().equals("2")) {
            helper.setText(R.id.tv_type, "楼栋");
        } else if (item.getType().equals("3")) {
            helper.setText(R.id.tv_type, "三小/九小场所");
        }else if (item.getType().equals("4")) {
            helper.setText(R.id.tv_type, "设施");
        }
        // Status codes 0 to 3 each set a background, text color and text for the badge. Any other
        // code leaves the badge unchanged.
        switch (item.getAddressStatus()) {
            case "0"://使用中
                helper.setBackgroundRes(R.id.tv_statue, R.drawable.site_use_bg);
                helper.setTextColor(R.id.tv_statue, Color.parseColor("#2DA641"));
                helper.setText(R.id.tv_statue, "使用中");
                break;
            case "1"://暂停使用
                helper.setBackgroundRes(R.id.tv_statue, R.drawable.site_pause_bg);
                helper.setTextColor(R.id.tv_statue, Color.parseColor("#ED6A0C"));
                helper.setText(R.id.tv_statue, "暂停使用");
                break;
            case "2"://搬迁
                helper.setBackgroundRes(R.id.tv_statue, R.drawable.site_removal_bg);
                helper.setTextColor(R.id.tv_statue, Color.parseColor("#ED6A0C"));
                helper.setText(R.id.tv_statue, "已搬迁");
                break;
            case "3"://作废
                helper.setBackgroundRes(R.id.tv_statue, R.drawable.site_cancellation_bg);
                helper.setTextColor(R.id.tv_statue, Color.parseColor("#EA0000"));
                helper.setText(R.id.tv_statue, "已作废");
                break;

        }

        helper.setGone(R.id.iv_check,isRelevancy);
        // The look action appears only when the site has child nodes.
        helper.setGone(R.id.tv_look, item.getNodeCount()>0);
        helper.addOnClickListener(R.id.tv_id, R.id.tv_distance, R.id.tv_look,R.id.tv_detail);

        if (isRelevancy && item.getSelect()) {
            helper.setImageResource(R.id.iv_check, R.drawable.common_cb_checked);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.common_cb_unchecked);
        }
        // Overrides the visibility set above: in relevancy mode, the checkbox shows only when
        // isRoofing is false.
        if (isRelevancy){
            helper.setGone(R.id.iv_check,!isRoofing);
        }
    }

    public void setIsRelevancy(Boolean isRelevancy){
        this.isRelevancy =isRelevancy;
    }

}
