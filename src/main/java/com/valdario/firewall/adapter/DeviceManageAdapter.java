/*
 * Lists responsibility areas, each row showing the area name and its count.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.DutyAreaListBean;

/**
 * 责任区域列表：区域名和数量
 */
@AdapterViewInject(contentViewId = R.layout.item_device_manage)
public class DeviceManageAdapter extends BaseRvAdapter<DutyAreaListBean> {

    public DeviceManageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        DutyAreaListBean bean = getItem(position);
        holder.mTvName.setText(bean.getCompanyAreaName());
        // The count is turned into a string first. An int passed directly to setText is read by
        // Android as a string resource id, so a count of 5 would be looked up as a resource
        // instead of shown as "5".
        holder.mTvCount.setText(String.valueOf(bean.getCount()));
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_count)
        TextView mTvCount;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
