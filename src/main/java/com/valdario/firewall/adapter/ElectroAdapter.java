package com.valdario.firewall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.ElectroBean;
import com.valdario.firewall.utils.KeywordUtil;
import com.valdario.firewall.utils.YJUtils;

import java.util.List;

/**
 * 用电行为（违规充电）事件列表：未处理（processState 1）可领取事件，处理中（3）可反馈，
 * 其余为已处理并显示反馈类型；全部页签（isAll）显示事件状态
 */
public class ElectroAdapter extends RecyclerView.Adapter<ElectroAdapter.ViewHolder> {
    private Context mContext;
    private List<ElectroBean.RecordsBean> data;
    private OnClickListener mOnClickListener;
    private String keywords;
    private final boolean mIsAll;

    public ElectroAdapter(Context context, boolean isAll) {
        mContext = context;
        mIsAll = isAll;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_electro, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ElectroBean.RecordsBean bean = data.get(position);
        holder.mTime.setText(YJUtils.formatSpecialTime(bean.getCreateTime()));
        holder.mAddress.setText(highlight(bean.getDeviceAddress()));
        holder.mTvAddressDetails.setText(highlight(bean.getDevicePlace()));
        holder.mTvAddressDetails.setVisibility(TextUtils.isEmpty(bean.getDevicePlace()) ? View.GONE : View.VISIBLE);
        holder.mType.setText(bean.getDeviceName() + " | " + bean.getAnomalyCause());
        holder.mTvCounts.setText(String.format("次数 | %d次", bean.getAnomalyCount()));
        holder.mTvState.setVisibility(mIsAll ? View.VISIBLE : View.GONE);
        int processState = bean.getProcessState();
        if (processState == 1 || processState == 3) {
            holder.mTvState.setText(processState == 1 ? "未处理" : "处理中");
            holder.mBottomBtn.setVisibility(View.VISIBLE);
            holder.mRightBtn.setText(processState == 1 ? "领取事件" : "反馈");
            holder.mTvFbType.setVisibility(View.GONE);
        } else {
            holder.mTvState.setText("已处理");
            holder.mBottomBtn.setVisibility(View.GONE);
            holder.mTvFbType.setText(bean.getFeedback());
            holder.mTvFbType.setVisibility(View.VISIBLE);
        }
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

    private CharSequence highlight(String text) {
        if (keywords == null || text == null) {
            return text;
        }
        return KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_4980F9), text, keywords);
    }

    public void setData(List<ElectroBean.RecordsBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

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
        @BindView(R.id.tv_counts)
        TextView mTvCounts;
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
        }
    }
}
