/*
 * Lists places with their device count and a status view. When a search keyword is set, the
 * address is shown with that keyword highlighted. The keyword is adapter state read by every later
 * bind, so it has to be set before the list refreshes.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.HardwareNameListBean;
import com.valdario.firewall.utils.KeywordUtil;
import com.valdario.firewall.view.LittleCircleTextView;

/**
 * 按地址（场所）汇总的硬件列表，搜索时高亮关键字
 */
@AdapterViewInject(contentViewId = R.layout.item_hardware_address)
public class HardwareAddressAdapter extends BaseRvAdapter<HardwareNameListBean.RecordsBean> {
    /**
     * Null means no search; any non-null value, even an empty one, goes through the highlighter.
     */
    private String keywords;

    public HardwareAddressAdapter(Context context) {
        super(context);
    }

    /**
     * Does not refresh rows; rows already bound keep their old highlight until they are bound
     * again.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        HardwareNameListBean.RecordsBean bean = getItem(position);
        if (keywords == null) {
            holder.mTvAddress.setText(bean.getAddressName());
        } else {
            // The highlight colour comes from the color_4980F9 resource, and KeywordUtil builds
            // the styled text from the address name and the keyword.
            holder.mTvAddress.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_4980F9), bean.getAddressName(), keywords));
        }
        // The count is concatenated after a fixed label, so a count of 3 shows the label followed
        // by 3.
        holder.mTvCount.setText("设备数 " + bean.getAddressDeviceCount());
        // The raw status is passed unchanged to setDevStatus.
        holder.mTvStatus.setDevStatus(bean.getAddressDeviceStatus());
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.tv_status)
        LittleCircleTextView mTvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
