/*
 * Base adapter for the event lists: it inflates the layout id given by the subclass, lets the
 * subclass fill each row through bindRow, then wires the row, left button and right button to one
 * OnClickListener by position. Subclasses fill rows with bindCommon, or with bindAnomaly for
 * anomaly records; both format the time and highlight the search keyword in the address text. Data
 * and keyword are set from outside, and neither setter refreshes the list.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.ExceptionDetailsBean;
import com.valdario.firewall.utils.KeywordUtil;
import com.valdario.firewall.utils.YJUtils;

import java.util.List;

/**
 * 事件列表（异常、用电行为、隐患）的共用部分：时间、状态、地址、类型，底部左右按钮和条目点击回调，
 * 设了搜索关键字时地址中的关键字高亮。子类给出布局并填一行
 */
public abstract class EventRowAdapter<T> extends RecyclerView.Adapter<EventRowAdapter<T>.ViewHolder> {
    private Context mContext;
    private final int mLayoutId;
    /**
     * Rows in display order, held by reference; null gives an empty list.
     */
    private List<T> data;
    private OnClickListener mOnClickListener;
    /**
     * Search text to highlight; null turns highlighting off.
     */
    private String keywords;

    public EventRowAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    /**
     * Takes effect on the next bind of each row.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false lets the layout's own size
        // attributes apply, while RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    protected abstract void bindRow(ViewHolder holder, T bean);

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The row is filled first, then all three click listeners are replaced, so a reused holder
        // never fires for its previous position.
        bindRow(holder, data.get(position));
        // Each lambda captures the position from this bind, and the callback receives that index.
        holder.mLeftBtn.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemLeftBtnClick(position);
            }
        });
        holder.mRightBtn.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemRightBtnClick(position);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(position);
            }
        });
    }

    /**
     * 时间、地址、位置详情（为空时隐藏）和类型
     */
    protected void bindCommon(ViewHolder holder, String time, String address, String place, String type) {
        holder.mTime.setText(YJUtils.formatSpecialTime(time));
        holder.mAddress.setText(highlight(address));
        holder.mTvAddressDetails.setText(highlight(place));
        // An empty or null place hides the detail line, leaving only the address line. Otherwise
        // the line is set visible again, because holders are reused.
        holder.mTvAddressDetails.setVisibility(TextUtils.isEmpty(place) ? View.GONE : View.VISIBLE);
        holder.mType.setText(type);
    }

    /**
     * 异常类事件的一行：类型后接异常原因，显示次数；state 为 null 时是已处理的事件，显示反馈类型，
     * 否则显示该状态和底部按钮
     */
    protected void bindAnomaly(ViewHolder holder, ExceptionDetailsBean bean, String type, String state, String rightBtnText) {
        // The type line joins the given label and the anomaly cause, e.g. type "A" and cause "B"
        // become "A | B".
        bindCommon(holder, bean.getCreateTime(), bean.getDeviceAddress(), bean.getDevicePlace(), type + " | " + bean.getAnomalyCause());
        // For example, an anomaly count of 3 shows as "次数 | 3次". tv_counts and tv_fb_type are
        // optional in the holder but used here without a null check, so any layout bound through
        // this method must contain both.
        holder.mTvCounts.setText(String.format("次数 | %d次", bean.getAnomalyCount()));
        // A pending state shows its label and the button bar with the given right-button text, and
        // hides the feedback type.
        if (state != null) {
            holder.mTvState.setText(state);
            holder.mBottomBtn.setVisibility(View.VISIBLE);
            holder.mRightBtn.setText(rightBtnText);
            holder.mTvFbType.setVisibility(View.GONE);
        } else {
            // A null state means handled: a fixed label, no buttons, and the feedback type shown
            // instead; rightBtnText is not used in this branch.
            holder.mTvState.setText("已处理");
            holder.mBottomBtn.setVisibility(View.GONE);
            holder.mTvFbType.setText(bean.getFeedback());
            holder.mTvFbType.setVisibility(View.VISIBLE);
        }
    }

    private CharSequence highlight(String text) {
        // Without a keyword, or with no text, the plain string is returned; otherwise KeywordUtil
        // colours the matches with color_4980F9.
        if (keywords == null || text == null) {
            return text;
        }
        return KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_4980F9), text, keywords);
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * One listener receives row taps and both button taps, each with the position the row had at
     * bind time.
     */
    public interface OnClickListener {
        void onItemClick(int position);

        void onItemLeftBtnClick(int position);

        void onItemRightBtnClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.address)
        TextView mAddress;
        @BindView(R.id.tv_address_details)
        TextView mTvAddressDetails;
        @BindView(R.id.type)
        TextView mType;
        @Nullable
        @BindView(R.id.tv_counts)
        TextView mTvCounts;
        @Nullable
        @BindView(R.id.tv_fb_type)
        TextView mTvFbType;
        @BindView(R.id.bottom_btn)
        RelativeLayout mBottomBtn;
        @BindView(R.id.left_btn)
        TextView mLeftBtn;
        @BindView(R.id.right_btn)
        TextView mRightBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs after the fields are bound on the line above; the state label starts visible,
            // and subclasses may hide it per row.
            mTvState.setVisibility(View.VISIBLE);
        }
    }
}
