/*
 * Adapts a list of strings into one-line rows for a RecyclerView and forwards row taps as list
 * positions. The owning window supplies the list through setData and listens for clicks, so the
 * adapter itself holds no menu logic.
 */
package com.valdario.firewall.view.popupWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;

import java.util.List;

class CommonPopAdapter extends RecyclerView.Adapter<CommonPopAdapter.ViewHolder> {
    private Context mContext;
    private List<String> menuItemList;

    public CommonPopAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only replaces the reference and does not notify the RecyclerView. A list set after the
     * adapter is attached is not redrawn until something else triggers a refresh.
     */
    public void setData(List<String> menuItemList) {
        this.menuItemList = menuItemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_common_pop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position passed in at bind time is the one captured by the click listener below.
        // That stays valid while the list is not changed in place.
        String s = menuItemList.get(position);
        holder.mMenuTv.setText(s);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener is registered.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, meaning setData was never called, shows zero rows.
        return menuItemList == null ? 0 : menuItemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mMenuTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mMenuTv = (TextView) itemView.findViewById(R.id.menu_tv);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
