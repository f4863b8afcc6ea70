/*
 * Builds the legend for a pie chart, where each row pairs a colour swatch with a label and a
 * count. The palette depends on which chart the legend belongs to, chosen by setLabelPosition. The
 * row index picks the colour and cycles through the palette, so legend colours follow slice order.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.StaChartDataListBean;

/**
 * 饼图图例：色块、名称、数量。色块颜色与对应饼图的扇区颜色一致：
 * 1 用 setColorOne 给的颜色，2、4 用蓝色系，3、5 用彩色系（超出时循环使用）
 */
@AdapterViewInject(contentViewId = R.layout.item_pie_chart_label, isOnItemClick = false)
public class PieChartLabelAdapter extends BaseRvAdapter<StaChartDataListBean> {
    /**
     * Four shades, used for charts 2 and 4.
     */
    private static final String[] COLOR_BLUE = {"#2D82BF", "#53A8E2", "#76DDFB", "#DBECF8"};
    /**
     * Six colours, used for any chart number other than 1, 2 or 4, including the default 0.
     */
    private static final String[] COLOR_MULTI = {"#E85655", "#E8AB56", "#5682E8", "#45BAB6", "#5FB15F", "#3EAAF7"};
    /**
     * Starts at 0, which selects the six-colour palette until it is set.
     */
    private int mLabelPosition;
    private String[] mColorOne;

    public PieChartLabelAdapter(Context context) {
        super(context);
    }

    /**
     * Neither setter refreshes rows, so set both before the data is shown.
     */
    public void setLabelPosition(int labelPosition) {
        mLabelPosition = labelPosition;
    }

    /**
     * The palette for chart 1; if it is null or empty, the swatch colour is not set at all.
     */
    public void setColorOne(String[] colorOne) {
        mColorOne = colorOne;
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        StaChartDataListBean bean = getItem(position);
        String[] colors;
        if (mLabelPosition == 1) {
            colors = mColorOne;
        } else if (mLabelPosition == 2 || mLabelPosition == 4) {
            colors = COLOR_BLUE;
        } else {
            colors = COLOR_MULTI;
        }
        if (colors != null && colors.length > 0) {
            // The index wraps by palette size: with the four-colour set, row 5 takes
            // COLOR_BLUE[1], "#53A8E2"; with the six-colour set, row 7 takes "#E8AB56".
            holder.mVColor.setBackgroundColor(Color.parseColor(colors[position % colors.length]));
        }
        holder.mTvContent.setText(bean.getContent());
        // Concatenating with "" turns the count into its string form before it is shown.
        holder.mTvCount.setText(bean.getCount() + "");
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.v_color)
        View mVColor;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_count)
        TextView mTvCount;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
