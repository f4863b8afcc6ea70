/*
 * Lists a project's places in a RecyclerView, one name per row, with a divider under every row
 * except the last. setData only stores the list reference and does not notify, so the caller
 * triggers the refresh. Clicks report the row position to an optional listener.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.ProjectDetailsBean;

import java.util.List;

/**
 * 部位
 */
public class ProjectSiteAdapter extends RecyclerView.Adapter<ProjectSiteAdapter.ViewHolder> {

    private Context mContext;
    private List<ProjectDetailsBean.PlacesBean> data;
    private OnItemClickListener mOnItemClickListener;

    public ProjectSiteAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_site, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ProjectDetailsBean.PlacesBean placesBean = data.get(position);
        holder.mTvSiteName.setText(placesBean.getName());
        // With three places, rows 0 and 1 show the divider and row 2 hides it. Visibility is set
        // both ways because holders are recycled. If the list grows without a rebind, the former
        // last row keeps its divider hidden.
        holder.mLine.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which matches the list index as long
                // as the list changes only through a full refresh.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setData(List<ProjectDetailsBean.PlacesBean> list) {
        data = list;
    }

    @Override
    public int getItemCount() {
        // Data is null before setData, which gives an empty list.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_site_name)
        TextView mTvSiteName;
        @BindView(R.id.line)
        View mLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
