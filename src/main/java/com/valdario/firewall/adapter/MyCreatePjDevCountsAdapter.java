/*
 * Shows a project's device types as rows, each with an icon, the type name and a count. The caller
 * hands over the list through setData and an optional click callback through
 * setOnItemClickListener. RecyclerView then sizes the list with getItemCount, inflates rows in
 * onCreateViewHolder and fills recycled rows in onBindViewHolder. setData only stores the
 * reference and does not notify the adapter, so the caller decides when the display refreshes.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.ProjectDetailsBean;
import com.valdario.firewall.utils.YJUtils;

import java.util.List;

public class MyCreatePjDevCountsAdapter extends RecyclerView.Adapter<MyCreatePjDevCountsAdapter.ViewHolder> {

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Stays null until setData is called; getItemCount reports zero meanwhile, so onBindViewHolder
     * never reads a null list.
     */
    private List<ProjectDetailsBean.ProjectInfoBean.DeviceVOSBean> data;

    public MyCreatePjDevCountsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyCreatePjDevCountsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_create_pj_dev_counts, parent, false);
        return new MyCreatePjDevCountsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyCreatePjDevCountsAdapter.ViewHolder holder, final int position) {
        ProjectDetailsBean.ProjectInfoBean.DeviceVOSBean deviceVOSBean = data.get(position);
        String deviceTypeName = deviceVOSBean.getName();
        // The device type name selects both the icon, through YJUtils.getPJDeviceIcon, and the
        // label text.
        holder.mIvDeviceType.setImageResource(YJUtils.getPJDeviceIcon(deviceTypeName));
        holder.mTvDeviceType.setText(deviceTypeName);
        // Concatenating with an empty string turns the count into a String, so setText always
        // receives text.
        holder.mTvDeviceCounts.setText(deviceVOSBean.getCount() + "");

        // Only the last row hides its divider; the other branch sets it visible again because a
        // recycled view may still carry GONE. With three items, position 2 hides it and positions
        // 0 and 1 show it.
        if (position == data.size() - 1) {
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the old one on every bind and reports the position captured at
        // bind time; with no listener set, a click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setData(List<ProjectDetailsBean.ProjectInfoBean.DeviceVOSBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_device_type)
        ImageView mIvDeviceType;
        @BindView(R.id.tv_device_type)
        TextView mTvDeviceType;
        @BindView(R.id.tv_device_counts)
        TextView mTvDeviceCounts;
        @BindView(R.id.line)
        View mLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
