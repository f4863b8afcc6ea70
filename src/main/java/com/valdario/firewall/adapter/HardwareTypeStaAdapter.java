/*
 * Shows one RecyclerView row per device type, with its display text, its count and a small circle
 * tinted by the type code. setData supplies the list, getItemCount sizes the view from it, and
 * onBindViewHolder reads the entry at each position to fill the row's two views. A row click is
 * forwarded by position to the optional listener. The list is held by reference, so callers set it
 * before rows are laid out and notify the adapter themselves after changing it.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.HardwareStaBean;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.DinTextView;
import com.valdario.firewall.view.LittleCircleTextView;

import java.util.List;

public class HardwareTypeStaAdapter extends RecyclerView.Adapter<HardwareTypeStaAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Held by reference; null counts as an empty list in getItemCount.
     */
    private List<HardwareStaBean.DeviceTypeCountBean> data;

    public HardwareTypeStaAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself;
        // passing parent still lets the layout root's params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hardware_type_sta, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position is below data.size() because getItemCount reported that size, so data is
        // non-null whenever this runs.
        HardwareStaBean.DeviceTypeCountBean deviceTypeCountBean = data.get(position);
        String typeCode = deviceTypeCountBean.getTypeCode();
        holder.mTvHardwareType.setTextContent(YJUtils.getDeviceTypeText(typeCode));
        // Appending an empty string turns the count into its text form, e.g. a count of 12 shows
        // as "12".
        holder.mTvHardwareCounts.setText(deviceTypeCountBean.getCount() + "");
        // Type codes are matched case-insensitively, so "SMOKE" and "smoke" get the same color;
        // water and waterlevel share one branch, as do manual and manualalarm.
        if ("smoke".equalsIgnoreCase(typeCode)) { //烟感
            holder.mTvHardwareType.setCircleColor("#FF3333");
        } else if ("electric".equalsIgnoreCase(typeCode)) { //智能电气
            holder.mTvHardwareType.setCircleColor("#FAD337");
        } else if ("water".equalsIgnoreCase(typeCode) || "waterlevel".equalsIgnoreCase(typeCode)) { //智能水系
            holder.mTvHardwareType.setCircleColor("#4DCB73");
        } else if ("gas".equalsIgnoreCase(typeCode)) {//智能燃气
            holder.mTvHardwareType.setCircleColor("#36CBCB");
        } else if ("manual".equalsIgnoreCase(typeCode) || "manualalarm".equalsIgnoreCase(typeCode)) {//手报
            holder.mTvHardwareType.setCircleColor("#3AA0FE");
        } else if ("firehydrant".equalsIgnoreCase(typeCode)) {//室内消火头
            holder.mTvHardwareType.setCircleColor("#45BAB6");
        } else if ("fireextinguisher".equalsIgnoreCase(typeCode)) {//灭火器
            holder.mTvHardwareType.setCircleColor("#3EAAF7");
        } else if ("mainframe".equalsIgnoreCase(typeCode)) {//网关主机
            holder.mTvHardwareType.setCircleColor("#FE9800");
        } else if ("infraredsmoke".equalsIgnoreCase(typeCode)) {//光电感烟
            holder.mTvHardwareType.setCircleColor("#FF5B5B");
        } else if ("electriccharge".equalsIgnoreCase(typeCode)) {//智能充电桩
            holder.mTvHardwareType.setCircleColor("#FAD337");
        } else {
            holder.mTvHardwareType.setCircleColor("#666666");
        }

        // The listener is set again on every bind because holders are recycled. The field is read
        // at click time, so a listener registered after binding still receives clicks, and with
        // none set the tap is ignored.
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
     * Only stores the reference and sends no change notification, so a caller replacing a visible
     * list must call a notify method afterward.
     */
    public void setData(List<HardwareStaBean.DeviceTypeCountBean> data) {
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

    /**
     * Inner holder whose two fields are filled by ButterKnife.bind in the constructor, matching
     * the ids in item_hardware_type_sta.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hardware_type)
        LittleCircleTextView mTvHardwareType;
        @BindView(R.id.tv_hardware_counts)
        DinTextView mTvHardwareCounts;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
