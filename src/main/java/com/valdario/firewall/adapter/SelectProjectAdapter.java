/*
 * Shows a list of project names in a RecyclerView, with one inflated row per ProjectInfoVOSBean
 * and a divider under every row except the last. The caller supplies the list through setData.
 * setData does not notify, so the caller must refresh the adapter itself. A row tap is passed to
 * the registered OnItemClickListener as the row's index.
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

public class SelectProjectAdapter extends RecyclerView.Adapter<SelectProjectAdapter.ViewHolder> {

    private Context mContext;
    private List<MyProgressListBean.ProjectInfoVOSBean> data;
    private OnItemClickListener mOnItemClickListener;

    public SelectProjectAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public SelectProjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_project, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // This is only reached once data is non-null, because getItemCount reports 0 for a null
        // list.
        MyProgressListBean.ProjectInfoVOSBean bean = data.get(position);
        holder.mTvProjectName.setText(bean.getName());
        // With 3 items, rows 0 and 1 show the divider and row 2 hides it.
        holder.mLine.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the position captured when this row was bound. Nothing happens when
                    // no listener is set.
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


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;
        @BindView(R.id.line)
        View mLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
