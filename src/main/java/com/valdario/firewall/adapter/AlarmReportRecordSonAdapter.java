/*
 * Lists device telemetry entries as key/value rows in a RecyclerView. The caller passes the list
 * through setData, which does not refresh the view. Each bound row shows the entry's key and its
 * value, with a leading "null" removed from the value. A row tap reports its position to the
 * listener if one is set. setDeviceType only stores the type; nothing in this class reads it.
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

public class AlarmReportRecordSonAdapter extends RecyclerView.Adapter<AlarmReportRecordSonAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<DeviceTelemetryBean> data;
    private String deviceType;

    public AlarmReportRecordSonAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_alarm_report_record_son, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        DeviceTelemetryBean deviceTelemetryBean = data.get(position);
        holder.mTvKey.setText(deviceTelemetryBean.getKey());

        // The value must be non-null. A value starting with the four characters "null" has them
        // cut off, so "null25" shows "25" and "null" alone shows an empty text.
        if (deviceTelemetryBean.getValue().startsWith("null")) {
            holder.mTvValue.setText(deviceTelemetryBean.getValue().substring(4));
        } else {
            holder.mTvValue.setText(deviceTelemetryBean.getValue());
        }

        // The listener captures the position at bind time and is replaced on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

    }

    public void setData(List<DeviceTelemetryBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder never reads from an unset list.
        return data == null ? 0 : data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView mTvKey;
        @BindView(R.id.tv_value)
        TextView mTvValue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        mOnItemClickListener = onClickListener;
    }
}
