/*
 * Shows area device records in a RecyclerView, one row per record, and reports row taps by
 * position. The caller supplies the records through setData and an optional listener through
 * setOnItemClickListener. onBindViewHolder reads the record at each position, fills the holder's
 * five text views and wires the tap to the listener.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.AreaDeviceListBean;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference and null until setData is called; while it is null the adapter reports
     * zero items, so no row is bound.
     */
    private List<AreaDeviceListBean.RecordsBean> data;

    //item的监听事件
    private OnItemClickListener mOnItemClickListener;

    /**
     * The context is used only to get the LayoutInflater for new rows.
     */
    public DeviceListAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_device_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AreaDeviceListBean.RecordsBean bean = data.get(position);
        // Main units show their identifier under a name label and every other device type under an
        // IMEI label; the value itself always comes from getImei.
        if ("mainframe".equals(bean.getDeviceTypeCode())) {
            holder.mTvNumType.setText("名称");
        } else {
            holder.mTvNumType.setText("IMEI");
        }
        holder.mTvNum.setText(bean.getImei());
        String areaName = bean.getAreaName();
        // Drops everything up to and including the first 省, so "A省B市" becomes "B市"; a name ending
        // in 省 becomes an empty string.
        if (areaName.contains("省")) {
            areaName = areaName.substring(areaName.indexOf("省") + 1, areaName.length());
        }
        holder.mInstallArea.setText(areaName);
        holder.mInstallAddress.setText(bean.getAddress());
        holder.mDeviceType.setText(bean.getDeviceType());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调各点击事件
                if (mOnItemClickListener != null) {
                    // Passes on the position captured when this row was bound.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }


    /**
     * Only swaps the list reference; nothing here notifies the RecyclerView, so the caller must
     * trigger a refresh afterwards.
     */
    public void setData(List<AreaDeviceListBean.RecordsBean> data) {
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
        @BindView(R.id.install_area)
        TextView mInstallArea;
        @BindView(R.id.install_address)
        TextView mInstallAddress;
        @BindView(R.id.device_type)
        TextView mDeviceType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //在Adapter中添加一个设置item监听的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
