/*
 * Shows a ranked table of areas with alarm statistics. Each row has a rank mark, the area name and
 * its alarm, fault and risk counts, on a background that alternates by row. The list arrives
 * through setData, and an optional listener receives the position of a tapped row.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.DataAnalysisBean;

import java.util.List;

public class TopFiveAdapter extends RecyclerView.Adapter<TopFiveAdapter.ViewHolder> {

    /**
     * Parsed once in the constructor so each bind reuses the same two color values.
     */
    private final int mWhiteColor;
    private final int mGrayColor;
    private Context mContext;
    private List<DataAnalysisBean.AlarmAreaListBean> data;

    public TopFiveAdapter(Context context) {
        mContext = context;
        mWhiteColor = Color.parseColor("#ffffff");
        mGrayColor = Color.parseColor("#F5F6F7");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_top_five, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DataAnalysisBean.AlarmAreaListBean bean = data.get(position);
        // Even positions get white and odd positions gray; for example, position 3 is gray.
        if (position % 2 == 0) {
            holder.mLlBg.setBackgroundColor(mWhiteColor);
        } else {
            holder.mLlBg.setBackgroundColor(mGrayColor);
        }
        // Only positions 0 to 4 get a fixed rank character; from position 5 on, no rank text is
        // set here.
        switch (position) {
            case 0 :
                holder.mTvRank.setText("\u2460");
                break;
            case 1 :
                holder.mTvRank.setText("\u2461");
                break;
            case 2 :
                holder.mTvRank.setText("\u2462");
                break;
            case 3 :
                holder.mTvRank.setText("\u2463");
                break;
            case 4 :
                holder.mTvRank.setText("\u2464");
                break;
        }
        holder.mTvSite.setText(bean.getAreaName());
        // Adding "" turns each count into a string, because setText given a raw int would read it
        // as a string resource id.
        holder.mTvAlarmCounts.setText("" + bean.getAlarmCount());
        holder.mTvFaultCounts.setText("" + bean.getFaultCount());
        holder.mTvRiskCounts.setText("" + bean.getRiskCount());
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener is set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Replaces the list reference without notifying RecyclerView; a null list shows as zero rows.
     */
    public void setData(List<DataAnalysisBean.AlarmAreaListBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_bg) LinearLayout mLlBg;
        @BindView(R.id.tv_rank) TextView mTvRank;
        @BindView(R.id.tv_site) TextView mTvSite;
        @BindView(R.id.tv_alarm_counts) TextView mTvAlarmCounts;
        @BindView(R.id.tv_fault_counts) TextView mTvFaultCounts;
        @BindView(R.id.tv_risk_counts) TextView mTvRiskCounts;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
