/*
 * Lists services in a RecyclerView, each row showing an icon looked up by the service id, the
 * name, and a red dot for unread entries. The caller supplies rows with setData and a click
 * callback with setOnItemClickListener. The adapter reports only the clicked position back.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.ManageServiceBean;

import java.util.List;

public class ManageServiceAdapter extends RecyclerView.Adapter<ManageServiceAdapter.ViewHolder> {

    private Context mContext;
    private List<ManageServiceBean> data;
    private OnItemClickListener mOnItemClickListener;

    public ManageServiceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manage_service, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ManageServiceAdapter.ViewHolder holder, final int position) {
        ManageServiceBean serviceBean = data.get(position);
        // Resolves a drawable named service_<id>, so id 3 gives service_3. getIdentifier returns 0
        // when no such drawable exists, and setImageResource(0) leaves the icon empty.
        int id = mContext.getResources().getIdentifier("service_" + serviceBean.getId(), "drawable", mContext.getPackageName());
        holder.mManageServiceIv.setImageResource(id);
        holder.mManageServiceName.setText(serviceBean.getServiceName());
        int isRead = serviceBean.getIsRead();
        // Only isRead == 1 hides the dot; 0 or any other value shows it.
        holder.mVRedDot.setVisibility(isRead == 1 ? View.GONE : View.VISIBLE);
        // The listener is called without a null check, so setOnItemClickListener must run before a
        // row can be clicked. The position passed is the one captured at bind time.
        holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(position));
    }

    /**
     * Only swaps the list reference; the RecyclerView is not notified, so the caller has to
     * trigger a refresh.
     */
    public void setData(List<ManageServiceBean> data) {
        this.data = data;
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.manage_service_iv)
        ImageView mManageServiceIv;
        @BindView(R.id.manage_service_name)
        TextView mManageServiceName;
        @BindView(R.id.v_red_dot)
        View mVRedDot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
