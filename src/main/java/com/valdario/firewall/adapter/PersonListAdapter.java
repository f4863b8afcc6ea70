/*
 * Lists project members, each with a name, a styled role badge, and either an avatar picture or a
 * text placeholder. onBindViewHolder styles the badge from the role name and picks the avatar area
 * from the status and avatar fields. Each row click first informs the optional listener, then
 * checks a stored permission flag and the member's status before opening PersonInfoActivity with
 * the member's user id. setData only stores the list, and getItemCount treats null as empty.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.person.PersonInfoActivity;
import com.valdario.firewall.bean.PersonListBean;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PersonListAdapter extends RecyclerView.Adapter<PersonListAdapter.ViewHolder> {

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    private List<PersonListBean> data;

    public PersonListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public PersonListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_person_list, parent, false);
        return new PersonListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PersonListAdapter.ViewHolder holder, final int position) {
        PersonListBean bean = data.get(position);
        //3未接受
        int status = bean.getStatus();
        String realName = bean.getRealName();
        bean.getRoleCode();

        holder.mName.setText(realName);

        // Role names are compared as exact strings, and each match sets a background drawable and
        // a text color. An unmatched name gets the same drawable and color as the first and fifth
        // branches.
        if (bean.getRoleName().equals("第三方成员")) {
            holder.mTvRole.setBackgroundResource(R.drawable.common_orange_stroke_bg);
            holder.mTvRole.setTextColor(Color.parseColor("#FF7E33"));
        } else if (bean.getRoleName().equals("超级管理员")) {
            holder.mTvRole.setBackgroundResource(R.drawable.common_green_stroke_bg);
            holder.mTvRole.setTextColor(Color.parseColor("#2DA641"));
        } else if (bean.getRoleName().equals("管理员")) {
            holder.mTvRole.setBackgroundResource(R.drawable.common_blue_stroke_bg);
            holder.mTvRole.setTextColor(Color.parseColor("#4980F9"));
        } else if (bean.getRoleName().equals("安全员")) {
            holder.mTvRole.setBackgroundResource(R.drawable.common_yellow_stroke_bg);
            holder.mTvRole.setTextColor(Color.parseColor("#FFAA00"));
        } else if (bean.getRoleName().equals("值班员")) {
            holder.mTvRole.setBackgroundResource(R.drawable.common_orange_stroke_bg);
            holder.mTvRole.setTextColor(Color.parseColor("#FF7E33"));
        } else {
            holder.mTvRole.setBackgroundResource(R.drawable.common_orange_stroke_bg);
            holder.mTvRole.setTextColor(Color.parseColor("#FF7E33"));
        }
        holder.mTvRole.setText(bean.getRoleName());

        String avatar = bean.getAvatar();
        // Hiding the placeholder first stops a recycled row from keeping it when this member has
        // an avatar.
        holder.mHeadTv.setVisibility(View.GONE);
        // Status 3 shows the not-accepted label instead of any avatar or name initials.
        if (status == 3) {
            holder.mHeadTv.setText("未接受");
            holder.mHeadTv.setVisibility(View.VISIBLE);
        } else {
            if (avatar == null) {
                holder.mHeadTv.setVisibility(View.VISIBLE);
                if (realName != null) {
                    // Names longer than two characters show only their last two, so "ABCD" shows
                    // "CD"; shorter names are shown whole.
                    if (realName.length() > 2) {
                        holder.mHeadTv.setText(realName.substring(realName.length() - 2));
                    } else {
                        holder.mHeadTv.setText(realName);
                    }
                } else {
                    // A null name falls back to a fixed placeholder label.
                    holder.mHeadTv.setText("未知");
                }
            } else {
                // YJUtils.setHead puts the avatar into the circular image, and the placeholder
                // stays hidden from the earlier step.
                YJUtils.setHead(holder.mHeadIv, avatar);
            }
        }

        // The listener is called before the permission check, so it hears of every click, even
        // when the detail screen is then refused.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
            // The flag is read from ShareUtils at click time, so a change applies without
            // rebinding the row.
            boolean boo = ShareUtils.getIBoolean("hasPersonnelDetailPermission");
            if (!boo) {
                ToastUtils.showInfo("暂无权限");
                return;
            }

            String userId = bean.getUserId();
            // Members with status 3 get a toast instead of a detail screen because they have not
            // accepted the invitation.
            if (status == 3) {
                ToastUtils.showInfo("该人员暂未接受邀请");
                return;
            }
            // The member's user id travels to the detail screen as the userId extra of this
            // intent.
            Intent detailIntent = new Intent(mContext, PersonInfoActivity.class);
            Bundle b = new Bundle();
            b.putString("userId", userId);
            detailIntent.putExtras(b);
            mContext.startActivity(detailIntent);

        });
    }

    public void setData(List<PersonListBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_tv)
        TextView mHeadTv;
        @BindView(R.id.head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.tv_role)
        TextView mTvRole;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the four annotated fields from the row view by id.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
