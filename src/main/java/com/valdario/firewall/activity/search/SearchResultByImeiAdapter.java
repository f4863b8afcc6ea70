/*
 * Renders search records as IMEI rows. The IMEI, with an IMEI: prefix, is highlighted with the
 * search keyword, the address is shown as plain text, and an icon is chosen from the device type.
 * Row clicks go by position to an optional listener. The data list is kept by reference, so the
 * caller fills it and triggers redraws.
 */
package com.valdario.firewall.activity.search;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.SearchResultBean;
import com.valdario.firewall.utils.KeywordUtil;

import java.util.List;

@Deprecated
public class SearchResultByImeiAdapter extends RecyclerView.Adapter<SearchResultByImeiAdapter.ViewHolder> {

    private Context mContext;
    private List<SearchResultBean.RecordsBean> data;
    private OnItemClickListener mOnItemClickListener;
    private String keyWords;

    public SearchResultByImeiAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_byimei, parent, false);
        return new ViewHolder(view);
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SearchResultBean.RecordsBean recordsBean = data.get(position);
        // The prefix is joined before highlighting, so KeywordUtil receives the full label text
        // rather than the bare IMEI.
        SpannableString spannableString = KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_4980F9), "IMEI: " + recordsBean.getImei(), keyWords);
        holder.mName.setText(spannableString);
        String area = recordsBean.getAddress();
        holder.mArr.setText(area);
        // The drawable id is set on every bind, so a recycled row never keeps the icon of its
        // previous record.
        int iconResource = getIconResource(recordsBean.getDeviceType(), recordsBean.getState());
        holder.mIv.setImageResource(iconResource);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported position is the one captured at bind time; without a listener the
                // click is ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setData(List<SearchResultBean.RecordsBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Tests deviceType against four substrings in a fixed order and returns the drawable of the
     * first match, or device_default when none match. A type containing more than one of them gets
     * the earlier one. deviceType must be non-null, because contains is called on it directly.
     */
    public int getIconResource(String deviceType, String eventType) {
        int iconResource;
        if (deviceType.contains("水")) {
            iconResource = R.drawable.water_nomal;
        } else if (deviceType.contains("电")) {
            iconResource = R.drawable.electricity_nomal;
        } else if (deviceType.contains("气")) {
            iconResource = R.drawable.gas_nomal;
        } else if (deviceType.contains("烟")) {
            iconResource = R.drawable.smoke_nomal;
        } else {
            iconResource = R.drawable.device_default;
        }
        return iconResource;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;
        private final TextView mArr;
        private final TextView mDistance;
        private final ImageView mIv;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.search_item_name);
            mArr = itemView.findViewById(R.id.search_item_adrr);
            mDistance = itemView.findViewById(R.id.search_item_distance);
            mIv = itemView.findViewById(R.id.iv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
