/*
 * Shows feedback type options as text rows, each with a delete button whose visibility is switched
 * for the whole list at once. Row clicks, delete clicks and drag moves all go to one
 * OnItemClickListener, and any change to the data is left to it; the adapter only renders the list
 * given to setData. ButterKnife fills the ViewHolder fields from the
 * item_exception_fb_type_setting layout.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.exception.ItemTouchHelperAdapter;
import com.valdario.firewall.bean.ExceptionFbOptionBean;

import java.util.List;

/**
 * 类型设置
 */
public class ExceptionFBTypeSettingAdapter extends RecyclerView.Adapter<ExceptionFBTypeSettingAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Stored and triggers a full redraw; onBindViewHolder uses it to show or hide the delete icon.
     */
    private boolean isDeleteVisible;


    public void setDeleteIconVisible(boolean isDeleteVisible) {
        this.isDeleteVisible = isDeleteVisible;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.rl_delete)
        RelativeLayout mRlDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private Context mContext;
    private List<ExceptionFbOptionBean> data;


    public ExceptionFBTypeSettingAdapter(Context context) {
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_exception_fb_type_setting, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ExceptionFbOptionBean bean = data.get(position);
        holder.mTvContent.setText(bean.getContent());
        holder.mRlDelete.setVisibility(isDeleteVisible ? View.VISIBLE : View.GONE);

        // Both click handlers report the position captured when the row was bound, not the
        // holder's current adapter position.
        holder.mRlDelete.setOnClickListener(v ->
                mOnItemClickListener.onDeleteClick(position)
        );

        // A row tap is ignored while no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Stores the list without notifying, so it shows only after a redraw such as
     * setDeleteIconVisible or notifyDataSetChanged.
     */
    public void setData(List<ExceptionFbOptionBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Drag moves are only forwarded; the adapter neither reorders data nor notifies itself, so
     * reordering is left to the listener.
     */
    @Override
    public void onMove(int fromPosition, int toPosition) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onMove(fromPosition,toPosition);
        }
    }


    /**
     * Swipe gestures have no effect here; only moves are forwarded.
     */
    @Override
    public void onSwipe(int position) {

    }



    public interface OnItemClickListener {
        void onDeleteClick(int pos);

        void onItemClick(int pos);

        void onMove(int fromPosition, int toPosition);
    }

    /**
     * Stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    private void handleDeleteFbType() {
    }
}
