/*
 * Lists hardware devices, one per row, with the device code, a combined install address, a
 * detailed address, a device type label, a signal level and a status indicator. When search
 * keywords are set, KeywordUtil highlights matches in a fixed blue in the code and both address
 * lines; otherwise plain text is shown. setData and setKeywords do not redraw, so their changes
 * appear on the next bind. Row taps go to an optional OnItemClickListener with the bound position.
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
import com.valdario.firewall.bean.HardwareListBean;
import com.valdario.firewall.utils.KeywordUtil;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.SignalView;

import java.util.List;

public class HardwareListAdapter extends RecyclerView.Adapter<HardwareListAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dev_num)
        TextView mTvDevNum;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_address_details)
        TextView mTvAddressDetails;
        @BindView(R.id.device_type)
        TextView mDeviceType;
        @BindView(R.id.signal_view)
        SignalView mSignalView;
        @BindView(R.id.tv_status)
        LittleCircleTextView mTvStatus;
        @BindView(R.id.tv_imei)
        TextView tvImei;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private boolean isVideo = false;

    public void isVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    private Context mContext;
    private List<HardwareListBean.RecordsBean> data;

    public HardwareListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Null means no search mode; any non-null value, even an empty string, takes the highlighting
     * branch.
     */
    private String keywords;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hardware_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        HardwareListBean.RecordsBean recordsBean = data.get(position);
        String deviceInstallDetailAddress = "";

        // Joins the two address parts: both empty gives "", one empty gives the other, and both
        // present gives "name—detail", e.g. "A" and "B" give "A—B". Both getters must return
        // non-null, since equals is called on them.
        if (!recordsBean.getAddressName().equals("") || !recordsBean.getDeviceInstallDetailAddress().equals("")) {
            if (recordsBean.getAddressName().equals("") && !recordsBean.getDeviceInstallDetailAddress().equals("")) {
                deviceInstallDetailAddress = recordsBean.getDeviceInstallDetailAddress();
            } else if (!recordsBean.getAddressName().equals("") && recordsBean.getDeviceInstallDetailAddress().equals("")) {
                deviceInstallDetailAddress = recordsBean.getAddressName();
            } else {
                deviceInstallDetailAddress = recordsBean.getAddressName() + "—" + recordsBean.getDeviceInstallDetailAddress();
            }
        }

        // The device type text comes from YJUtils in both branches and is never highlighted.
        if (keywords == null) {
            holder.mTvDevNum.setText("编码 "+recordsBean.getImei());
            holder.mTvAddress.setText(deviceInstallDetailAddress);
            holder.mTvAddressDetails.setText(recordsBean.getAddressDetailed());
            holder.mDeviceType.setText(YJUtils.getDeviceTypeText(recordsBean.getDeviceType()));
        } else {
            // Every highlighted field uses the same color resource, and KeywordUtil marks the
            // keywords within the given text.
            holder.mTvDevNum.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_4980F9), "编码 "+recordsBean.getImei(), keywords));
            holder.mTvAddress.setText(KeywordUtil.matcherSearchTitle( mContext.getResources().getColor(R.color.color_4980F9),deviceInstallDetailAddress, keywords));
            holder.mTvAddressDetails.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_4980F9),recordsBean.getAddressDetailed(), keywords));
            holder.mDeviceType.setText(YJUtils.getDeviceTypeText(recordsBean.getDeviceType()));
        }

        // Signal strength and device status are handed to the custom views, which decide how to
        // draw them.
        holder.mSignalView.setSignal(recordsBean.getSignal());
        holder.mTvStatus.setDevStatus(recordsBean.getStatus());

        // The tap reports the position captured at bind time and is ignored while no listener is
        // set.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Replaces the list reference without notifying; getItemCount treats a null list as empty.
     */
    public void setData(List<HardwareListBean.RecordsBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    public interface OnItemClickListener {

        void onItemClick(int pos);

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }


}
