/*
 * Shows a list of projects. Each row shows the project's name, an alarm count label, a check icon
 * on the selected row and a divider. The caller supplies the list through setData and the
 * highlighted row through setSelectedIndex. A row tap is passed to an OnItemClickListener as the
 * row's position. Neither setter refreshes the list, so the caller has to trigger a rebind itself.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.ProjectListBean;

import java.util.List;

/**
 * 项目切换
 **/
public class ProjectSwitchAdapter extends RecyclerView.Adapter<ProjectSwitchAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The value starts at 0, so the first row is highlighted until the caller sets another index.
     * An index outside the list highlights nothing.
     */
    private int selectedIndex;

    private OnItemClickListener mOnItemClickListener;


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public ProjectSwitchAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * This stays null until setData is called. getItemCount then returns 0, so onBindViewHolder is
     * never reached with a null list.
     */
    private List<ProjectListBean> data;

    @NonNull
    @Override
    public ProjectSwitchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_project_switch, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ProjectSwitchAdapter.ViewHolder holder, int position) {
        final int mPosition = position;
        ProjectListBean projectBean = data.get(mPosition);
        // Every branch below sets both the visible and the hidden state. A recycled holder
        // therefore keeps no leftover label, colour or icon from its earlier row.
        holder.mProjectName.setText(projectBean.getName());
        //告警数量显示
        if (projectBean.getCurrentEventCount() == 0) {
            holder.mAlarmLable.setVisibility(View.GONE);
        } else {
            // A count of 3, for example, shows the label as "告警3". A count of 0 hides the label
            // instead.
            holder.mAlarmLable.setText("告警" + projectBean.getCurrentEventCount());
            holder.mAlarmLable.setVisibility(View.VISIBLE);
        }
        //选中状态设置
        if (mPosition == selectedIndex) {
            holder.mProjectName.setTextColor(Color.parseColor("#3B7DED"));
            holder.mSelectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mProjectName.setTextColor(Color.parseColor("#333333"));
            holder.mSelectedIcon.setVisibility(View.GONE);
        }
        // The divider separates a row from the next one, so it is hidden only on the last row.
        // With 5 items, only position 4 hides it.
        holder.mLine.setVisibility(mPosition == data.size() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is the one captured when the row was bound. It may be out of date
                // if the list changes without a rebind.
                mOnItemClickListener.onItemClick(mPosition);
            }
        });

    }

    public void setData(List<ProjectListBean> data) {
        this.data = data;

    }

    @Override
    public int getItemCount() {

        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.project_name)
        TextView mProjectName;
        @BindView(R.id.alarm_lable)
        TextView mAlarmLable;
        @BindView(R.id.selected_icon)
        ImageView mSelectedIcon;
        @BindView(R.id.line)
        View mLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
