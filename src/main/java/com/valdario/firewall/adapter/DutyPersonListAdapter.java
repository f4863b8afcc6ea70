/*
 * Lists duty staff by name and phone, with a call icon that reports the row position to a
 * listener. The listener is set once through setOnItemClickListener. That method hands it to the
 * base adapter for ordinary row clicks and keeps a typed reference for the call icon.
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
import com.valdario.firewall.bean.DutyPersonListBean;

/**
 * 值班人员列表，点击电话图标回调 onCallPhoneClick
 */
@AdapterViewInject(contentViewId = R.layout.item_duty_person_list)
public class DutyPersonListAdapter extends BaseRvAdapter<DutyPersonListBean> {
    /**
     * Typed reference to the same listener given to the base class; it is null until set, and
     * while null icon taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public DutyPersonListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, final int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        DutyPersonListBean bean = getItem(position);
        holder.mTvName.setText(bean.getOperatorName());
        holder.mTvPhone.setText(bean.getOperatorTel());
        // The lambda captures the position from this bind, so the callback reports the index the
        // row had when it was last bound.
        holder.mIvCall.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onCallPhoneClick(position);
            }
        });
    }

    /**
     * Registers the listener with the base class first, then keeps it here. The call icon works
     * only with a listener set through this method.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Adds the call-icon callback to the base row-click interface, so one object handles both.
     */
    public interface OnItemClickListener extends BaseRvAdapter.OnItemClickListener {
        void onCallPhoneClick(int position);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.iv_call)
        ImageView mIvCall;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
