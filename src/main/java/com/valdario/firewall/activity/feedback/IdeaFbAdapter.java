/*
 * Shows a list of IdeaFbBean entries, each as a line of text with a checkbox image; the
 * AdapterViewInject annotation names the row layout item_idea_fb. setViewHolder wraps each row
 * view in the inner ViewHolder whose two fields ButterKnife fills, and bindView copies the bean's
 * content and checked flag into them. Because binding only reads the flag, a change in selection
 * appears only after the beans are updated and the rows are bound again.
 */
package com.valdario.firewall.activity.feedback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.IdeaFbBean;

/**
 * 意见反馈类型的单选列表
 */
@AdapterViewInject(contentViewId = R.layout.item_idea_fb)
public class IdeaFbAdapter extends BaseRvAdapter<IdeaFbBean> {

    public IdeaFbAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        // getItem comes from BaseRvAdapter and indexes its current data by the adapter position.
        IdeaFbBean bean = getItem(position);
        holder.mTvContent.setText(bean.getContent());
        // Checked beans show common_cb_checked and all others common_cb_unchecked; both branches
        // set the image, so a recycled row never keeps the previous icon.
        holder.mIvCheck.setImageResource(bean.isChecked() ? R.drawable.common_cb_checked : R.drawable.common_cb_unchecked);
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        // Returns the inner ViewHolder so bindView's cast to ViewHolder holds.
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
