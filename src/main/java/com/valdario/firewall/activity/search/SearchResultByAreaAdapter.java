/*
 * Renders search records as rows of area name and address, each with the search keyword
 * highlighted through KeywordUtil in one colour resource. Row clicks are reported by position to a
 * listener. The data list is stored by reference, so the caller adds to it and calls
 * notifyDataSetChanged itself.
 */
package com.valdario.firewall.activity.search;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.SearchResultBean;
import com.valdario.firewall.utils.KeywordUtil;

import java.util.List;

@Deprecated
public class SearchResultByAreaAdapter extends RecyclerView.Adapter<SearchResultByAreaAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied. A null list counts as empty in getItemCount.
     */
    private List<SearchResultBean.RecordsBean> data;
    private OnItemClickListener mOnItemClickListener;
    private String keyWords;

    public SearchResultByAreaAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_byarea, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only stored here. Rows already on screen keep their old highlight until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SearchResultBean.RecordsBean recordsBean = data.get(position);
        // The name and the address are highlighted the same way, with the same colour and keyword,
        // each built as its own SpannableString.
        SpannableString spannableString = KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_4980F9), recordsBean.getAreaName(), keyWords);
        holder.mName.setText(spannableString);
        SpannableString area = KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_4980F9), recordsBean.getAddress(), keyWords);
        holder.mArr.setText(area);
        // position is captured when the row is bound and is what the click reports. A click does
        // nothing if no listener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;
        private final TextView mArr;
        private final TextView mDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.search_item_name);
            mArr = itemView.findViewById(R.id.search_item_adrr);
            mDistance = itemView.findViewById(R.id.search_item_distance);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
