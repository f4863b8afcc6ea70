/*
 * Shows duty attendance records in a RecyclerView, one expandable row per record. setData must
 * supply the list before the list is drawn; getItemCount reports zero until then. onBindViewHolder
 * fills the avatar and picks the row's labels and values from the role code read through
 * ShareUtils. It then wires two click handlers: tapping the row header toggles the
 * ExpandableLayout and spins the arrow via createRotateAnimator, and tapping the whole item
 * reports the position to the listener given to setOnItemClickListener.
 */
package com.valdario.firewall.activity.stat;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.DutyStaBean;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJRoleUtils;
import com.valdario.firewall.utils.YJUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DutyStaNewAdapter extends RecyclerView.Adapter<DutyStaNewAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Records shown; the list passed to setData is stored as is and read at bind time.
     */
    private List<DutyStaBean.DataBean.UserWorkInfosBean> data;

    public DutyStaNewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_duty_sta_new, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are not reused, so one row's expanded state, arrow angle and visibility changes
        // never show up on a different record.
        holder.setIsRecyclable(false);
        DutyStaBean.DataBean.UserWorkInfosBean userWorkInfosBean = data.get(position);
        // The divider is hidden only under the last record.
        if (position == data.size() - 1) {
            holder.mLine.setVisibility(View.GONE);
        }else {
            holder.mLine.setVisibility(View.VISIBLE);
        }
        String avatar = userWorkInfosBean.getAvatar();
        String userName = userWorkInfosBean.getUserName();
        // Without an avatar the text badge is shown instead. It holds the last two characters of
        // the user name, so "abcd" gives "cd". A name of two or fewer characters is shown whole,
        // and a null name shows 未知 (unknown).
        if (avatar == null){
            holder.mTvHead.setVisibility(View.VISIBLE);
            if (userName != null){
                if (userName.length() > 2){
                    holder.mTvHead.setText(userName.substring(userName.length() - 2));
                }else {
                    holder.mTvHead.setText(userName);
                }
            }else {
                holder.mTvHead.setText("未知");
            }
        }else {
            YJUtils.setHead(holder.mIvHead,avatar);
        }
        // 角色
        String roleCode = ShareUtils.getString("roleCode");
        // Admins and super admins get a per-user summary: the name as title, days attended,
        // average hours and address.
        if (YJRoleUtils.isAdmin(roleCode) || YJRoleUtils.isSuperAdmin(roleCode)) {
            holder.mFm.setVisibility(View.VISIBLE);
            holder.mTvTitle.setText(userName);
            holder.mTvTitleOne.setText("出勤天数");
            holder.mTvTitleTwo.setText("平均时长");
            holder.mTvContentOne.setText(userWorkInfosBean.getDay() + "天");
            holder.mTvContentTwo.setText(userWorkInfosBean.getAvgHour() + "小时");
            holder.mTvContentThree.setText(userWorkInfosBean.getAddress());
        } else if (YJRoleUtils.isOperator(roleCode)) {
            holder.mFm.setVisibility(View.GONE);
            holder.mTvDate.setVisibility(View.VISIBLE);

            holder.mTvTitle.setText("日期");
            holder.mTvDate.setText(userWorkInfosBean.getDate());

            // A missing end time means the duty is still running, so the time range reads as the
            // begin time followed by 值班中... (on duty).
            String endAt = userWorkInfosBean.getEndAt() == null ? "值班中..." : userWorkInfosBean.getEndAt();
            holder.mTvTitleOne.setText("出勤时长");
            holder.mTvTitleTwo.setText("值班打卡时间");

            // The duration joins day and hour counts: day 1 and hour 3 show as 1天3时.
            holder.mTvContentOne.setText(userWorkInfosBean.getDay() + "天" + userWorkInfosBean.getHour() + "时");
            holder.mTvContentTwo.setText(userWorkInfosBean.getBeginAt() + "-" + endAt);
            holder.mTvContentThree.setText(userWorkInfosBean.getAddress());
        } else {
            holder.mFm.setVisibility(View.VISIBLE);
            holder.mTvTitle.setText(userName);
            holder.mTvTitleOne.setText("出勤天数");
            holder.mTvTitleTwo.setText("平均时长");
            holder.mTvContentOne.setText(userWorkInfosBean.getDay() + "天");
            holder.mTvContentTwo.setText(userWorkInfosBean.getAvgHour() + "小时");
            holder.mTvContentThree.setText(userWorkInfosBean.getAddress());
        }


        //点击子布局
        holder.mRootRl.setOnClickListener(v -> {
            // The arrow turns from 0 to 180 degrees while expanding and back while collapsing, so
            // its angle follows the expanded state.
            if (holder.mExpandableLayout.isExpanded()) {
                holder.mExpandableLayout.collapse();
                createRotateAnimator(holder.mIvArrow, 180f, 0f).start();
            } else {
                holder.mExpandableLayout.expand();
                createRotateAnimator(holder.mIvArrow, 0f, 180f).start();
            }
        });

        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                // position is the index captured when this row was bound; the listener is only
                // called once one has been set.
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    public void setData(List<DutyStaBean.DataBean.UserWorkInfosBean> data) {
        this.data = data;
    }

    //属性动画旋转
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        // Animates the View "rotation" property over 300 ms; the caller must start the returned
        // animator.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        return animator;
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Views of one row, filled through ButterKnife.bind in the constructor; the fields must not be
     * private so the binding can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fm)
        FrameLayout mFm;
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_head)
        TextView mTvHead;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;
        @BindView(R.id.root_rl)
        RelativeLayout mRootRl;
        @BindView(R.id.expandable_layout)
        ExpandableLayout mExpandableLayout;
        @BindView(R.id.line)
        View mLine;

        @BindView(R.id.tv_title_one)
        TextView mTvTitleOne;
        @BindView(R.id.tv_content_one)
        TextView mTvContentOne;

        @BindView(R.id.tv_title_two)
        TextView mTvTitleTwo;
        @BindView(R.id.tv_content_two)
        TextView mTvContentTwo;

        @BindView(R.id.tv_title_three)
        TextView mTvTitleThree;
        @BindView(R.id.tv_content_three)
        TextView mTvContentThree;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
