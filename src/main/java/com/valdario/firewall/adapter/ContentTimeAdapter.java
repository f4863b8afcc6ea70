/*
 * Base for record lists whose rows have a content line and a time line: bindView fetches the item
 * at the position and hands it, with the shared holder, to the subclass's bind.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.baseadapter.BaseRvAdapter;

/**
 * 带内容和时间两栏（tv_content、tv_time）的记录列表，布局由子类的注解给出，另有的栏由子类在行内查找
 */
public abstract class ContentTimeAdapter<T> extends BaseRvAdapter<T> {

    public ContentTimeAdapter(Context context) {
        super(context);
    }

    /**
     * 把一条记录的内容和时间填入行
     */
    protected abstract void bind(ViewHolder holder, T bean);

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        // Subclasses never see the position. Any other view in the row must be looked up from
        // holder.itemView, because the holder binds only these two fields.
        bind((ViewHolder) baseViewHolder, getItem(position));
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
