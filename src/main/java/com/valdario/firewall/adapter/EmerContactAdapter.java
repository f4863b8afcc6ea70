/*
 * Extends the read-only contact list with a delete icon that is shown only in edit mode and
 * reports the tapped row through a typed listener.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;

/**
 * 可编辑的紧急联系人列表：编辑状态下显示删除图标，点击回调 onItemDeleteClick
 */
@AdapterViewInject(contentViewId = R.layout.item_emer_contact)
public class EmerContactAdapter extends EmerContactsAdapter {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Edit-mode flag; it starts false, so the icon stays hidden until setDeleteIconVisible(true)
     * is called.
     */
    private boolean mDeleteIconVisible;

    public EmerContactAdapter(Context context) {
        super(context);
    }

    public void setDeleteIconVisible(boolean visible) {
        mDeleteIconVisible = visible;
        // Refreshes every row at once, since each row reads the flag only while binding.
        notifyDataSetChanged();
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, final int position) {
        // The parent hides the delete icon, so this call must come first for the line below to
        // decide the final visibility.
        super.bindView(baseViewHolder, position);
        ViewHolder holder = (ViewHolder) baseViewHolder;
        holder.mIvDelete.setVisibility(mDeleteIconVisible ? View.VISIBLE : View.GONE);
        // The position is captured from this bind; with no listener set through the method below,
        // taps do nothing.
        holder.mIvDelete.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemDeleteClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener extends BaseRvAdapter.OnItemClickListener {
        void onItemDeleteClick(int position);
    }
}
