/*
 * Shows area names as a single-choice list; only the row whose position equals the stored index is
 * drawn as selected.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.DutyAreaListBean;

/**
 * 区域单选列表，选中项由 setSelectIndex 指定（-1 为未选）
 */
@AdapterViewInject(contentViewId = R.layout.item_dev_install_select_site)
public class DevInstallSelectSiteAdapter extends BaseRvAdapter<DutyAreaListBean> {
    /**
     * -1 matches no position, so no row is selected at first.
     */
    private int mSelectIndex = -1;

    public DevInstallSelectSiteAdapter(Context context) {
        super(context);
    }

    /**
     * Only records the index; rows repaint on their next bind, so the list must be refreshed for
     * the change to show.
     */
    public void setSelectIndex(int selectIndex) {
        mSelectIndex = selectIndex;
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        // For example, with index 2, row 2 gets #4980F9 text and a visible check, and every other
        // row gets #333333 text.
        boolean selected = position == mSelectIndex;
        holder.mTvName.setText(getItem(position).getCompanyAreaName());
        holder.mTvName.setTextColor(Color.parseColor(selected ? "#4980F9" : "#333333"));
        // INVISIBLE rather than GONE keeps the check's space, so names stay aligned whether or not
        // the row is selected.
        holder.mIvCheck.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
