/*
 * Pages through invitations in a ViewPager, one card per InviteInfoBean, showing project, inviter,
 * area and a role-specific description with reject and accept buttons. instantiateItem inflates
 * and fills the card, adds it to the container and returns the view itself as the page key;
 * isViewFromObject and destroyItem rely on that key. Items come from the constructor list or
 * addItem, and button taps report the page position to the optional listener. getItemPosition
 * returning POSITION_NONE makes every page rebuild after notifyDataSetChanged.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.InviteInfoBean;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.YJRoleUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitationPagerAdapter extends PagerAdapter {

    Context mContext;
    List<InviteInfoBean> mList;
    private OnItemOptListener mOnItemOptListener;


    public InvitationPagerAdapter(Context context) {
        this.mContext = context;
    }

    public InvitationPagerAdapter(Context context, List<InviteInfoBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    /**
     * Creates the list on first use so the one-argument constructor also works; the caller still
     * has to call notifyDataSetChanged for the pager to show the new item.
     */
    public void addItem(InviteInfoBean obj) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(obj);
    }


    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // Valid because instantiateItem returns the page's root view as its key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with a null parent and added to the container by hand below, so the layout
        // root's own layout params are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invitation_pager, null);
        TextView user_name = view.findViewById(R.id.user_name);
        TextView duty_project = view.findViewById(R.id.duty_project);
        TextView duty_area = view.findViewById(R.id.duty_area);
        TextView role = view.findViewById(R.id.role);
        TextView role_describe = view.findViewById(R.id.role_describe);
        LinearLayout person_manage_ll = view.findViewById(R.id.person_manage_ll);
        TextView person_manage_content_tv = view.findViewById(R.id.person_manage_content);
        LinearLayout device_install_edit_ll = view.findViewById(R.id.device_install_edit_ll);
        TextView msg_notice_content_tv = view.findViewById(R.id.msg_notice_content);
        LinearLayout clockin_ll = view.findViewById(R.id.clock_in_ll);
        TextView duty_data_title_tv = view.findViewById(R.id.duty_data_title);
        TextView duty_data_content_tv = view.findViewById(R.id.duty_data_content);
        TextView refuse = view.findViewById(R.id.refuse);
        TextView accept = view.findViewById(R.id.accept);
        XUIRelativeLayout bottom_bar = view.findViewById(R.id.bottom_bar);

        // Reads mList without a null check; ViewPager only requests positions below getCount,
        // which is 0 while the list is null.
        InviteInfoBean inviteInfoBean = mList.get(position);
        inviteInfoBean.getId();
        duty_project.setText("项目名称: " + inviteInfoBean.getProjectName());
        user_name.setText("邀请人: " + inviteInfoBean.getCreateBy());
        duty_area.setText("负责区域: " + inviteInfoBean.getAreaName());
        String roleCode = inviteInfoBean.getRoleCode();
        // Admin invitations get the admin texts and show the person-management and duty-data
        // sections. Operator invitations show the clock-in section instead. Any other role code
        // leaves the role fields and section visibility as the layout defines them.
        if (YJRoleUtils.isAdmin(roleCode)) {
            role.setText("分配角色: " + "管理员");
            role_describe.setText("系统默认角色，拥有超级管理员赋予的超级管理员项目内的区域的管理权限。");
            person_manage_content_tv.setText("1.增加项目内所管理的区域的人员\n2.编辑项目内所管理的区域的人员信息\n3.删除/禁用所管辖区域的人员");
            person_manage_ll.setVisibility(View.VISIBLE);
            msg_notice_content_tv.setText("1.电话语音（默认硬件响应5分钟后无人前往处理时通知管理员）\n2.app通知\n3.短信通知");
            duty_data_title_tv.setText("值班数据(可查看项目内整体考勤数据)");
            duty_data_content_tv.setText("1.可以查看当前值班人员 \n2.可以查看值班人员考勤情况");
            duty_data_content_tv.setVisibility(View.VISIBLE);
        } else if (YJRoleUtils.isOperator(roleCode)) {
            role.setText("分配角色: " + "值班员");
            role_describe.setText("系统默认角色，拥有超级管理员/管理员赋予的项目内的指定区域的监控权限。");
            clockin_ll.setVisibility(View.VISIBLE);
            msg_notice_content_tv.setText("1.电话语音（预警就能收到电话通知）\n2.app通知\n3.短信通知");
        }
        // Radius and shadow sizes are given in dp and converted to pixels for the current screen
        // density, so the card looks the same across devices.
        bottom_bar.setRadiusAndShadow(DisplayUtil.dp2px(mContext, 4), DisplayUtil.dp2px(mContext, 20), 0.5f);
        // The captured position identifies the page for the listener; the listener is looked up at
        // click time, and a null listener makes the tap a no-op.
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onRejectClick(position);
                }
            }
        });
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onAcceptClick(position);
                }
            }
        });
        // The pager expects instantiateItem to add the page to the container itself; destroyItem
        // removes the same view again.
        container.addView(view);
        return view;
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        this.mOnItemOptListener = onItemOptListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as stale, so after notifyDataSetChanged all
        // pages are destroyed and re-created, which picks up added items and changed data.
        return POSITION_NONE;
    }

    public interface OnItemOptListener {
        void onRejectClick(int position);

        void onAcceptClick(int position);
    }
}
