/*
 * Fills each related-event row with a "type | reason" line, the area name and a report time
 * formatted by YJUtils. It also loads the first of the record's comma-separated images into the
 * picture view through Glide. Taps on the picture are registered as a child click, so they reach
 * the BaseQuickAdapter child-click listener set by the caller.
 */
package com.valdario.firewall.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.RelatedEventsBean;
import com.valdario.firewall.utils.YJUtils;

import java.util.List;

public class AlarmRelateDevAdadpter extends BaseQuickAdapter<RelatedEventsBean, BaseViewHolder> {

    public AlarmRelateDevAdadpter(int layoutResId, List<RelatedEventsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelatedEventsBean item) {
        String reportTime = item.getReportTime();
        helper.setText(R.id.type, item.getDeviceTypeName() + " | " + item.getAlarmReason());
        helper.setText(R.id.address, item.getAreaName());
        helper.setText(R.id.time, YJUtils.formatSpecialTime(reportTime));

        ImageView view = helper.getView(R.id.iv_pic);
        // For images like "a.jpg,b.jpg" only a.jpg is loaded, with a placeholder, an error image
        // and 10-pixel rounded corners. An empty string clears the view so a recycled row does not
        // keep the previous picture.
        if (!item.getImages().equals("")) {
            String[] split = item.getImages().split(",");
            Glide.with(mContext).load(split[0])
                    .apply(new RequestOptions().placeholder(R.drawable.img_placeholder)
                            .error(R.drawable.img_error))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(view);
        } else {
            Glide.with(mContext).clear(view);
        }
        helper.addOnClickListener(R.id.iv_pic);
    }
}
