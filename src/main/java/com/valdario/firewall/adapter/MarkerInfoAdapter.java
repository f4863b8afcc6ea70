/*
 * Lists map marker devices in a RecyclerView. Each row shows the code label and IMEI, the area, a
 * coloured online/fault/alarm/offline status, the address with the area text removed, and the
 * device type. Rows come from setData, and clicks are forwarded as positions to an optional
 * OnItemClickListener. Every bind also logs the bound item as JSON through KLog.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.MapMarkerBean;

import java.util.List;

public class MarkerInfoAdapter extends RecyclerView.Adapter<MarkerInfoAdapter.ViewHolder> {

    private Context mContext;
    private List<MapMarkerBean> data;
    private OnItemClickListener mOnItemClickListener;

    public MarkerInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_marker_info, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MarkerInfoAdapter.ViewHolder holder, final int position) {
        MapMarkerBean mapMarkerdata = data.get(position);
        // Builds a new Gson and serialises the whole item on every bind, including rebinds while
        // scrolling.
        KLog.e(new Gson().toJson(mapMarkerdata));
        if ("mainframe".equals(mapMarkerdata.getDeviceTypeCode())) {
            holder.mTvNumType.setText("编码");
        } else {
            holder.mTvNumType.setText("编码");
        }
        holder.mTvNum.setText(mapMarkerdata.getDeviceImei());
        String area = mapMarkerdata.getDeviceArea();
        holder.mTvInstallArea.setText(area);
        // Each comparison puts the literal on the left, so a null eventType reaches the final
        // branch instead of throwing.
        String eventType = mapMarkerdata.getEventType();
        // Any other eventType clears the status text, so a recycled holder shows no stale
        // status of its previous item.
        if ("normal".equals(eventType)) {
            holder.mTvDeviceStatus.setTextColor(Color.parseColor("#3B7DED"));
            holder.mTvDeviceStatus.setText("在线");
        } else if ("fault".equals(eventType)) {
            holder.mTvDeviceStatus.setTextColor(Color.parseColor("#FF7003"));
            holder.mTvDeviceStatus.setText("故障");
        } else if ("alarm".equals(eventType)) {
            holder.mTvDeviceStatus.setTextColor(Color.parseColor("#EF362B"));
            holder.mTvDeviceStatus.setText("预警");
        } else if ("offline".equals(eventType)) {
            holder.mTvDeviceStatus.setTextColor(Color.parseColor("#999999"));
            holder.mTvDeviceStatus.setText("离线");
        } else {
            holder.mTvDeviceStatus.setText("");
        }
        // Removes every occurrence of the area text, not only a leading one; an address made of
        // the area followed by the street shows just the street. String.replace throws on a null
        // area, so getDeviceArea and getAddress must both be non-null.
        holder.mTvInstallAddress.setText(mapMarkerdata.getAddress().replace(area, ""));
        holder.mTvDeviceType.setText(mapMarkerdata.getDeviceType());
        // A missing listener is tolerated here; the position reported is the one captured when the
        // row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Only replaces the reference; the RecyclerView is not notified, so the caller must refresh it
     * for the list to redraw.
     */
    public void setData(List<MapMarkerBean> data) {
        this.data = data;
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num_type)
        TextView mTvNumType;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.tv_device_status)
        TextView mTvDeviceStatus;
        @BindView(R.id.tv_install_area)
        TextView mTvInstallArea;
        @BindView(R.id.tv_install_address)
        TextView mTvInstallAddress;
        @BindView(R.id.tv_device_type)
        TextView mTvDeviceType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
