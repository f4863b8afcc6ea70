/*
 * Lists VmsLogsBean entries as rows showing name, phone and message. setViewHolder supplies this
 * file's holder type, and bindView casts it back.
 */
package com.valdario.firewall.activity.alarm;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;

/**
 * 通知人员列表：姓名、电话和通知结果，点击条目拨打
 */
@AdapterViewInject(contentViewId = R.layout.item_inform_person)
public class InformPersonAdapter extends BaseRvAdapter<AlarmEventDynamicsBean.VmsLogsBean> {

    public InformPersonAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        // The cast holds because setViewHolder only ever creates this ViewHolder.
        ViewHolder holder = (ViewHolder) baseViewHolder;
        AlarmEventDynamicsBean.VmsLogsBean bean = getItem(position);
        // A null name or phone shows as empty text, because TextView treats null text as empty.
        holder.mTvName.setText(bean.getRealName());
        holder.mTvPhone.setText(bean.getPhone());
        holder.mTvMsg.setText(bean.getVmsMsg());
        // A null message hides the line so the row shrinks to name and phone; an empty string
        // still keeps it visible.
        holder.mTvMsg.setVisibility(bean.getVmsMsg() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.tv_msg)
        TextView mTvMsg;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
