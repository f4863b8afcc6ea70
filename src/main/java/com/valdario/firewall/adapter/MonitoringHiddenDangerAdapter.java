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
import com.valdario.firewall.bean.HiddenDangerListBean;
import com.valdario.firewall.utils.YJUtils;

import java.util.List;

/**
 * 隐患事件列表：未处理的可前往现场，处理中（前往现场）的可现场反馈，其余状态不显示按钮
 */
public class MonitoringHiddenDangerAdapter extends RecyclerView.Adapter<MonitoringHiddenDangerAdapter.ViewHolder> {
    private Context mContext;
    private List<HiddenDangerListBean.RecordsBean> data;
    private OnClickListener mOnClickListener;

    public MonitoringHiddenDangerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_monitoring_hidden_danger, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        HiddenDangerListBean.RecordsBean bean = data.get(position);
        String state = bean.getState();
        holder.mTime.setText(YJUtils.formatSpecialTime(bean.getReportTime()));
        holder.mTvState.setText(state);
        holder.mAddress.setText(bean.getAddressName());
        holder.mTvAddressDetails.setText(bean.getPlaceName());
        holder.mTvAddressDetails.setVisibility(TextUtils.isEmpty(bean.getPlaceName()) ? View.GONE : View.VISIBLE);
        holder.mType.setText(bean.getRiskReason());
        if ("未处理".equals(state)) {
            holder.mBottomBtn.setVisibility(View.VISIBLE);
            holder.mRightBtn.setText("前往现场");
        } else if ("处理中".equals(state) || "前往现场".equals(state)) {
            holder.mBottomBtn.setVisibility(View.VISIBLE);
            holder.mRightBtn.setText("现场反馈");
        } else {
            holder.mBottomBtn.setVisibility(View.GONE);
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

    public void setData(List<HiddenDangerListBean.RecordsBean> data) {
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
        @BindView(R.id.bottom_btn)
        RelativeLayout mBottomBtn;
        @BindView(R.id.left_btn)
        TextView mLeftBtn;
        @BindView(R.id.right_btn)
        TextView mRightBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mTvState.setVisibility(View.VISIBLE);
        }
    }
}
