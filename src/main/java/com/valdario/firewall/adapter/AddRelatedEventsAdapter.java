/*
 * Shows related events as rows with a check icon, type and reason, area name and formatted report
 * time. The check image follows each bean's checked flag, so a change to that flag shows only
 * after the row is bound again. Rows are inflated from the annotated layout, and setViewHolder
 * supplies the holder whose fields the generated binding fills.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.RelatedEventsBean;
import com.valdario.firewall.utils.YJUtils;

/**
 * 可勾选的关联事件列表，勾选状态由页面在点击回调里切换
 */
@AdapterViewInject(contentViewId = R.layout.item_add_related_events)
public class AddRelatedEventsAdapter extends BaseRvAdapter<RelatedEventsBean> {

    public AddRelatedEventsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        // The cast is valid because setViewHolder always creates this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) baseViewHolder;
        RelatedEventsBean bean = getItem(position);
        // The icon is set on every bind in both cases, so a recycled row never keeps the previous
        // item's check state.
        holder.mIvCheck.setImageResource(bean.isChecked() ? R.drawable.ic_blue_checked : R.drawable.ic_gray_check);
        // Type name and alarm reason share one line joined by a bar; a null value is turned into
        // the text null by string concatenation.
        holder.mType.setText(bean.getDeviceTypeName() + " | " + bean.getAlarmReason());
        holder.mAddress.setText(bean.getAreaName());
        holder.mTime.setText(YJUtils.formatSpecialTime(bean.getReportTime()));
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Inner non-static class; its binding class is generated under the name
     * AddRelatedEventsAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.address)
        TextView mAddress;
        @BindView(R.id.time)
        TextView mTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
