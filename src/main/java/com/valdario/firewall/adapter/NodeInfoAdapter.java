/*
 * Lists breaker nodes one per row, with the node name beside its code, reading
 * DeviceBreakerNodesBean items from BaseRvAdapter's list. The annotation turns off item clicks for
 * these rows.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.BreakerNodeListBean;

/**
 * 断路器安装确认页的节点列表：节点名称和编号
 */
@AdapterViewInject(contentViewId = R.layout.item_node_info, isOnItemClick = false)
public class NodeInfoAdapter extends BaseRvAdapter<BreakerNodeListBean.DeviceBreakerNodesBean> {

    public NodeInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        BreakerNodeListBean.DeviceBreakerNodesBean bean = getItem(position);
        holder.mTvName.setText(bean.getNodeName());
        holder.mTvCode.setText(bean.getNodeCode());
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        // Returns the inner holder whose fields the ViewBinding fills, so the cast in bindView
        // matches.
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_code)
        TextView mTvCode;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
