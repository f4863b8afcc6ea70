package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.ExceptionReportRecordListBean;

/**
 * 异常事件的累计上报记录
 */
@AdapterViewInject(contentViewId = R.layout.item_exception_report_record, isOnItemClick = false)
public class ExceptionReportRecordAdapter extends BaseRvAdapter<ExceptionReportRecordListBean> {

    public ExceptionReportRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        ExceptionReportRecordListBean bean = getItem(position);
        holder.mTvContent.setText(bean.getContent());
        holder.mTvTime.setText(bean.getCreateTime());
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
