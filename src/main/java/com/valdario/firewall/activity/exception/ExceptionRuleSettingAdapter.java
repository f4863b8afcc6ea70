/*
 * Shows each TimeSelectBean as one row holding its time text and a check icon, styled by the
 * bean's checked flag. BaseRvAdapter supplies items through getItem. setViewHolder gives it the
 * ViewHolder whose two fields bindView fills.
 */
package com.valdario.firewall.activity.exception;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.TimeSelectBean;

/**
 * 异常事件生成间隔的单选列表
 */
@AdapterViewInject(contentViewId = R.layout.item_exception_rule_setting)
public class ExceptionRuleSettingAdapter extends BaseRvAdapter<TimeSelectBean> {

    public ExceptionRuleSettingAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        // Only reads each bean's checked flag and never changes other items, so keeping a single
        // item checked is up to whoever updates the beans.
        TimeSelectBean bean = getItem(position);
        holder.mTvTime.setText(bean.getTime());
        holder.mTvTime.setTextColor(Color.parseColor(bean.isChecked() ? "#4980F9" : "#333333"));
        // INVISIBLE rather than GONE keeps the icon's space, so checked and unchecked rows have
        // the same layout.
        holder.mIvCheck.setVisibility(bean.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
