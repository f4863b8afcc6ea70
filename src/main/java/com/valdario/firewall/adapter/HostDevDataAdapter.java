/*
 * Shows a host device's subsets as key/value rows: the subset type as the key, and its total with
 * a unit suffix as the value. The list set by setData drives getItemCount and onBindViewHolder,
 * and a row tap reports its position to the optional listener.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.HostDeviceDetailsBean;

import java.util.List;

public class HostDevDataAdapter extends RecyclerView.Adapter<HostDevDataAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<HostDeviceDetailsBean.SubsetListBean> data;

    public HostDevDataAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_host_dev_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        HostDeviceDetailsBean.SubsetListBean bean = data.get(position);
        holder.mKey.setText(bean.getType());
        // The total is concatenated with a counting suffix, e.g. a total of 3 is shown as "3个".
        holder.mValue.setText(bean.getTotal() + "个");
        // The listener field is read at click time, so a listener registered after binding still
        // receives clicks; with none set the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Only replaces the reference; the caller must notify the adapter to refresh rows.
     */
    public void setData(List<HostDeviceDetailsBean.SubsetListBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.key)
        TextView mKey;
        @BindView(R.id.value)
        TextView mValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
