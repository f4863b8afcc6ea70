/*
 * Lists emergency contacts with name and phone, always hiding the row's delete icon.
 * EmerContactAdapter reuses this binding and then decides the icon's visibility itself.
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
import com.valdario.firewall.bean.EmerContactBean;

/**
 * 紧急联系人列表（点击拨打）
 */
@AdapterViewInject(contentViewId = R.layout.item_emer_contact)
public class EmerContactsAdapter extends BaseRvAdapter<EmerContactBean> {

    public EmerContactsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        EmerContactBean bean = getItem(position);
        holder.mTvName.setText(bean.getName());
        holder.mTvPhone.setText(bean.getPhone());
        // Hidden on every bind because the shared item_emer_contact layout includes the delete
        // icon used in edit mode.
        holder.mIvDelete.setVisibility(View.GONE);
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
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
