/*
 * Lists clock-in records as type, time and address; a row with no time or no address collapses
 * that line instead of showing a blank.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.WorkRecordBean;

/**
 * 打卡记录；当天最后一条只有类型（下一步的打卡动作），没有时间和地点
 */
@AdapterViewInject(contentViewId = R.layout.item_clock_in, isOnItemClick = false)
public class ClockInAdapter extends BaseRvAdapter<WorkRecordBean> {

    public ClockInAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        WorkRecordBean bean = getItem(position);
        holder.mTvType.setText(bean.getType());
        holder.mTvTime.setText(bean.getTime());
        // Only null hides the line; an empty string leaves an empty line visible. Visibility is
        // set on every bind because holders are reused, so a row that hid the time must show it
        // again for the next record.
        holder.mTvTime.setVisibility(bean.getTime() == null ? View.GONE : View.VISIBLE);
        holder.mTvAddress.setText(bean.getAddress());
        // The address follows the same rule, e.g. a record with a type but null time and address
        // shows only its type line.
        holder.mTvAddress.setVisibility(bean.getAddress() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_address)
        TextView mTvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
