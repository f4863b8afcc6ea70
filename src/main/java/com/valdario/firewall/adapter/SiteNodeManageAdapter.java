/*
 * Binds site node records into list rows, like the site list but with the device count always set
 * and type codes 1 to 8 labelled. setIsRelevancy, called before binding, turns on a selection
 * mode. In that mode the row grays the distance, hides the detail action and shows a checkbox that
 * reflects each record's select flag. Taps on the ID, distance, look and detail views go to the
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

public class SiteNodeManageAdapter extends BaseQuickAdapter<AddressListBean.RecordsBean, BaseViewHolder> {
    private Boolean isRelevancy = false;

    public SiteNodeManageAdapter(int layoutResId, List<AddressListBean.RecordsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.RecordsBean item) {
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_id, "场所ID：" + item.getIdentify());
        helper.setText(R.id.tv_name, item.getAddressName());
        helper.setText(R.id.tv_address, item.getAddressDetailed());
        // This count comes from getDeviceCount, and this method never hides it.
        helper.setText(R.id.tv_count, "已关联设备数量：" + item.getDeviceCount());
        if (isRelevancy) {
            helper.setTextColor(R.id.tv_distance, Color.parseColor("#999999"));
            YJUtils.setTextViewDrawable((TextView) helper.getView(R.id.tv_distance), R.drawable.ic_gray_location, 1);
            helper.setGone(R.id.tv_detail, false);
        }
        double d = item.getDistance();
        DecimalFormat df = new DecimalFormat("0.0");
        // Values below 1000 are shown as meters with one decimal, so 20 gives "20.0m", while 2500
        // gives "2.5km".
        if (d >= 1000) {
            helper.setText(R.id.tv_distance, df.format(d / 1000) + "km");
        } else {
            helper.setText(R.id.tv_distance, df.format(d) + "m");
        }
        // Codes 1 to 8 get fixed labels. Any other code leaves the layout's text.
        if (item.getType().equals("1")) {
            helper.setText(R.id.tv_type, "单位");
        } else if (item.getType().equals("2")) {
            helper.setText(R.id.tv_type, "楼栋");
        } else if (item.getType().equals("3")) {
            helper.setText(R.id.tv_type, "三小/九小场所");
        }else if (item.getType().equals("4")) {
            helper.setText(R.id.tv_type, "设施");
        }else if (item.getType().equals("5")) {
            helper.setText(R.id.tv_type, "单元");
        }else if (item.getType().equals("6")) {
            helper.setText(R.id.tv_type, "楼层");
        }else if (item.getType().equals("7")) {
            helper.setText(R.id.tv_type, "空间");
        }else if (item.getType().equals("8")) {
            helper.setText(R.id.tv_type, "子空间");
            helper.setGone(R.id.tv_look, false);
        }
        // The look action is shown only when the node has child nodes.
        helper.setGone(R.id.tv_look, item.getNodeCount()>0);
        helper.addOnClickListener(R.id.tv_id);
        helper.addOnClickListener(R.id.tv_distance);
        helper.addOnClickListener(R.id.tv_look);
        helper.addOnClickListener(R.id.tv_detail);
        // The checkbox appears only in relevancy mode, and it is checked only when the record is
        // also selected.
        helper.setGone(R.id.iv_check, isRelevancy);

        if (isRelevancy && item.getSelect()) {
            helper.setImageResource(R.id.iv_check, R.drawable.common_cb_checked);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.common_cb_unchecked);
        }
    }

    public void setIsRelevancy(Boolean isRelevancy){
        this.isRelevancy =isRelevancy;
    }

}
