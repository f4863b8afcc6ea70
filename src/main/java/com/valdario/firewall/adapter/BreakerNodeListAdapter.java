/*
 * Shows a device's breaker nodes in a RecyclerView, with one inflated row per entry of the list
 * passed to setData. Each bind fills in the node number, the new-node dot, the name, the status,
 * and an open or closed switch label and icon. The rule for the switch depends on the device type
 * given to the constructor. Taps on the switch area and on the whole row are passed, with the row
 * position, to the listener set through setOnItemClickListener, and they are ignored while no
 * listener is set.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.BreakerNodeListBean;
import com.valdario.firewall.view.LittleCircleTextView;

import java.util.List;

/**
 * 断路器节点列表适配器
 */
public class BreakerNodeListAdapter extends RecyclerView.Adapter<BreakerNodeListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Set only through setData, which does not notify the adapter, so the caller must refresh the
     * rows after replacing the list; a null list gives zero rows.
     */
    private List<BreakerNodeListBean.DeviceBreakerNodesBean> data;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Picks the switch display rule in onBindViewHolder by comparing against a fixed device type
     * string; null takes the switch-code rule.
     */
    private String deviceType;

    public BreakerNodeListAdapter(Context context, String  deType) {
        this.mContext = context;
        this.deviceType =deType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_breaker_node_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BreakerNodeListBean.DeviceBreakerNodesBean bean = data.get(position);
        // Shows the second hyphen-separated part of the node code, so "A-07" shows "07" and
        // "A-07-2" also shows "07"; a code without a hyphen throws.
        holder.mTvNodeNum.setText(bean.getNodeCode().split("-")[1]);
        holder.mVNewNodeCircle.setVisibility(bean.isNewNode()?View.VISIBLE:View.GONE);
        String nodeName = bean.getNodeName();
        // A null name shows a placeholder label instead of blank text.
        holder.mTvNodeName.setText(nodeName==null?"暂无":nodeName);
        holder.mTvStatus.setDevStatus(bean.getNodeStatus());
        int switchStatus =bean.getSwitchStatus();
        //微羽按节点状态显示开关闸，normal 为开闸
        if (deviceType!=null &&deviceType.equals("微羽")){
            // For this device type the switch code is ignored and only the status "normal" counts
            // as open; getNodeStatus must not return null here.
            if (bean.getNodeStatus().equals("normal")){
                holder.mTvNodeSwitch.setText("开闸");
                holder.mIvModeSwitch.setImageResource(R.drawable.breaker_node_open);
            }else {
                holder.mTvNodeSwitch.setText("关闸");
                holder.mIvModeSwitch.setImageResource(R.drawable.breaker_node_close);
            }
        }else {
            // Codes 0 means open, 1 and 3 mean closed; other codes clear the label and icon so a
            // recycled row does not keep another node's state.
            if (switchStatus == 0){
                //0 开闸
                holder.mTvNodeSwitch.setText("开闸");
                holder.mIvModeSwitch.setImageResource(R.drawable.breaker_node_open);
            }else if(switchStatus == 1 ||switchStatus == 3){
                //1、3 关闸
                holder.mTvNodeSwitch.setText("关闸");
                holder.mIvModeSwitch.setImageResource(R.drawable.breaker_node_close);
            }else {
                holder.mTvNodeSwitch.setText("");
                holder.mIvModeSwitch.setImageDrawable(null);
            }
        }


        //开关
        holder.mLlNodeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onNodeSwitch(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setData(List<BreakerNodeListBean.DeviceBreakerNodesBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Implemented by the hosting screen: onItemClick receives taps on the whole row, and
     * onNodeSwitch receives taps on that row's switch area.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onNodeSwitch(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_node_num)
        TextView mTvNodeNum;
        @BindView(R.id.v_new_node_circle)
        View mVNewNodeCircle;
        @BindView(R.id.ll_node_switch)
        LinearLayout mLlNodeSwitch;
        @BindView(R.id.iv_node_switch)
        ImageView mIvModeSwitch;
        @BindView(R.id.tv_node_name)
        TextView mTvNodeName;
        @BindView(R.id.tv_status)
        LittleCircleTextView mTvStatus;
        @BindView(R.id.tv_node_switch)
        TextView mTvNodeSwitch;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through the matching binding class, so every listed ID
            // must exist in the row layout or construction throws.
            ButterKnife.bind(this, itemView);
        }

    }
}
