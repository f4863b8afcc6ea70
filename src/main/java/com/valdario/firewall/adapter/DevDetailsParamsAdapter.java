/*
 * Lists device telemetry entries from the list passed to setData as key and value text pairs in a
 * RecyclerView. Values that begin with the text null have that prefix removed before display.
 * setData does not notify the adapter, so the caller must refresh the rows after changing the
 * list.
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
import com.valdario.firewall.bean.DeviceTelemetryBean;

import java.util.List;

public class DevDetailsParamsAdapter extends RecyclerView.Adapter<DevDetailsParamsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * A null list gives zero rows, and each entry's value must be non-null when bound.
     */
    private List<DeviceTelemetryBean> data;
    private OnItemClickListener mOnItemClickListener;

    public DevDetailsParamsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dev_details_params, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DeviceTelemetryBean bean = data.get(position);
        String key = bean.getKey();
        String value = bean.getValue();
        holder.mKey.setText(key);
        // A value such as "null25" shows as "25", and a value of exactly "null" shows as empty
        // text.
        if (value.startsWith("null")){
           //截取null后面的字符
            holder.mValue.setText(value.substring(4));
        }else{
            holder.mValue.setText(value);
        }
    }

    public void setData(List<DeviceTelemetryBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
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
