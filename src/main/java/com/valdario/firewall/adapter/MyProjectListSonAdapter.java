/*
 * Lists project names, one text row per entry, with a divider between rows. The caller supplies
 * the list through setData and an optional click callback; RecyclerView sizes the list with
 * getItemCount and fills recycled rows in onBindViewHolder. setData only stores the reference, so
 * refreshing the display is left to the caller.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.MyProgressListBean;

import java.util.List;

public class MyProjectListSonAdapter extends RecyclerView.Adapter<MyProjectListSonAdapter.ViewHolder> {

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Null until setData; because getItemCount returns zero for null, no row is bound against a
     * missing list.
     */
    private List<MyProgressListBean.ProjectInfoVOSBean> data;

    public MyProjectListSonAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyProjectListSonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_project_son, parent, false);
        return new MyProjectListSonAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyProjectListSonAdapter.ViewHolder holder, final int position) {
        MyProgressListBean.ProjectInfoVOSBean bean = data.get(position);
        holder.mTvProjectName.setText(bean.getName());

        // Only the last row hides its divider, and VISIBLE in the other branch undoes a hide left
        // on a recycled view. With two projects, position 1 hides it and position 0 shows it.
        if (position == data.size() - 1) {
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }

        // Each bind sets a fresh listener that carries the position captured at bind time; clicks
        // are ignored while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setData(List<MyProgressListBean.ProjectInfoVOSBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;
        @BindView(R.id.line)
        View mLine;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the clicked row.
         */
        void onItemClick(int position);
    }
}
