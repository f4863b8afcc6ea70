/*
 * Shows device-type categories as a list of icon-and-label items, with one position drawn as
 * selected. Each bound item reads its category name and count, picks a selected or unselected icon
 * from a fixed name table, colours its label and shows "name(count)". The selected position and
 * the list are set from outside through setSelectedIndex and setData, and neither of these
 * refreshes the view. Taps are reported by position to the listener set with
 * setOnItemClickListener.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.valdario.firewall.bean.DeviceTypeOptionBean;

import java.util.List;

public class DeviceListClassifyAdapter extends RecyclerView.Adapter<DeviceListClassifyAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Position drawn as selected; it starts at 0, so the first item is highlighted until another
     * index is set.
     */
    private int selectedIndex;

    private List<DeviceTypeOptionBean> data;

    //item的监听事件
    private OnItemClickListener mOnItemClickListener;

    public DeviceListClassifyAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the index only; items already bound keep their look until the caller notifies the
     * adapter so that they are rebound.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_device_list_classify, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        DeviceTypeOptionBean bean = data.get(position);
        String name = bean.getName();
        // The count appears only in the label; it plays no part in the selection or the icon
        // choice.
        int count = bean.getCount();
        // Text colour is set on both branches, the unselected one restoring the layout's colour.
        // The icon is chosen in both branches from the same name table.
        if (selectedIndex == position) {
            // The selected item's label gets a fixed colour parsed from this hex string, which
            // stays until the holder is bound as unselected again.
            holder.mClassifyName.setTextColor(Color.parseColor("#3B7DED"));
            // Matching is by exact category name. 红外烟感 and 红外烟雾探测器 share icon 7, and a name that
            // is not in the table leaves the image view as it was.
            switch (name) {
                case "全部":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_0);
                    break;
                case "烟感":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_1);
                    break;
                case "电感":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_2);
                    break;
                case "水感":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_3);
                    break;
                case "气感":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_4);
                    break;
                case "手报":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_5);
                    break;
                case "主机":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_6);
                    break;
                case "红外烟感":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_7);
                    break;
                case "红外烟雾探测器":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_7);
                    break;
                case "消防栓":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_8);
                    break;
                case "灭火器":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_9);
                    break;
            }
        } else {
            holder.mClassifyName.setTextColor(holder.mDefaultNameColors);
            // Uses the same name table as above, mapped to the unselected variant of each icon.
            switch (name) {
                case "全部":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_unselected_0);
                    break;
                case "烟感":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_unselected_1);
                    break;
                case "电感":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_unselected_2);
                    break;
                case "水感":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_unselected_3);
                    break;
                case "气感":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_unselected_4);
                    break;
                case "手报":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_unselected_5);
                    break;
                case "主机":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_unselected_6);
                    break;
                case "红外烟感":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_unselected_7);
                    break;
                case "红外烟雾探测器":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_unselected_7);
                    break;
                case "消防栓":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_unselected_8);
                    break;
                case "灭火器":
                    holder.mClassifyIv.setImageResource(R.drawable.device_classify_unselected_9);
                    break;
            }
        }
        // The count is appended in parentheses, so the name 烟感 with count 3 reads 烟感(3).
        holder.mClassifyName.setText(name + "(" + count + ")");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调各点击事件
                if (mOnItemClickListener != null) {
                    // Reports the position captured when this item was bound.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }


    /**
     * Swaps the list reference without notifying; getItemCount reports zero while the list is
     * null.
     */
    public void setData(List<DeviceTypeOptionBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Holder for one category item; its views are bound by id in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_iv)
        ImageView mClassifyIv;
        @BindView(R.id.classify_name)
        TextView mClassifyName;
        /**
         * Label colours read from the inflated layout in the constructor, before any bind
         * recolours the text, so the unselected branch can return a recycled holder to them.
         */
        ColorStateList mDefaultNameColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mDefaultNameColors = mClassifyName.getTextColors();
        }
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //在Adapter中添加一个设置item监听的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; passing null turns tap reporting off, since the click
        // handler checks for null.
        mOnItemClickListener = listener;
    }

}
