/*
 * Lists the automatic trip options for a breaker. Each row shows the option's text, a selection
 * mark when isChecked is true, and a divider between rows. A tap only reports the position through
 * OnItemClickListener. The adapter never changes an option's checked state itself, so moving the
 * mark is left to the listener and a refresh.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.BreakerNodeAutoTripOption;

import java.util.List;

/**
 * 断路器自动拉闸选项 Adapter
 */
public class BreakerAutoTripOptionAdapter extends RecyclerView.Adapter<BreakerAutoTripOptionAdapter.ViewHolder> {

    private List<BreakerNodeAutoTripOption> data;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public BreakerAutoTripOptionAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_breaker_auto_trip_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        BreakerNodeAutoTripOption autoTripOption = data.get(position);
        holder.mTvOption.setText(autoTripOption.getOptions());
        // GONE removes the mark's space for unchecked options instead of leaving a blank gap.
        holder.mSelectedIcon.setVisibility(autoTripOption.isChecked() ? View.VISIBLE : View.GONE);
        // The divider is hidden only on the last row, so with three options rows 0 and 1 show it
        // and row 2 does not.
        holder.mLine.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Passes the position captured at bind time, not one looked up at click time.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Stores the list by reference and does not notify the adapter.
     */
    public void setData(List<BreakerNodeAutoTripOption> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return (data == null) ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option)
        TextView mTvOption;
        @BindView(R.id.selected_icon)
        ImageView mSelectedIcon;
        @BindView(R.id.line)
        View mLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
