/*
 * Shows one row per group, with a title and an inner list of that group's projects. Each bind
 * builds a fresh MyProjectListSonAdapter over the group's projects and hooks its item clicks. A
 * click opens MyJoinProjectDetailsActivity with the clicked project's id under "projectId".
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.mine.MyJoinProjectDetailsActivity;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.MyProgressListBean;

import java.util.List;

/**
 * 我的组织：每组一个标题和该组的项目（子列表 MyProjectListSonAdapter），点击项目进入项目详情
 */
@AdapterViewInject(contentViewId = R.layout.item_my_project_list, isOnItemClick = false)
public class MyProjectListAdapter extends BaseRvAdapter<MyProgressListBean> {

    public MyProjectListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        MyProgressListBean bean = getItem(position);
        holder.mTvTitle.setText(bean.getTitle());
        // The click listener captures this list, so a click resolves against the projects this row
        // was bound with.
        final List<MyProgressListBean.ProjectInfoVOSBean> projects = bean.getProjectInfoVOS();
        // A new child adapter and layout manager are made on every bind, so a recycled row drops
        // the previous group's list instead of showing it.
        MyProjectListSonAdapter sonAdapter = new MyProjectListSonAdapter(mContext);
        sonAdapter.setData(projects);
        sonAdapter.setOnItemClickListener(sonPosition -> {
            Intent intent = new Intent(mContext, MyJoinProjectDetailsActivity.class);
            // The child position indexes this group's projects, not the outer list: clicking the
            // second project of any group sends projects.get(1).getId().
            intent.putExtra("projectId", projects.get(sonPosition).getId());
            mContext.startActivity(intent);
        });
        holder.mRv.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mRv.setAdapter(sonAdapter);
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rv)
        RecyclerView mRv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
