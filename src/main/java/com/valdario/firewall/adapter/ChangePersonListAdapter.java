/*
 * Shows a list of people to choose from. Each row has an avatar or a short text label, the name, a
 * coloured role badge, a divider, and a check mark on the selected row. The list comes from
 * setData and the selection from setSelectedIndex; neither call notifies the adapter, so the
 * caller must refresh the rows afterwards. A tap on a row passes its bind-time position to the
 * listener, if one is set.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.PersonListBean;
import com.valdario.firewall.utils.YJRoleUtils;
import com.valdario.firewall.utils.YJUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChangePersonListAdapter extends RecyclerView.Adapter<ChangePersonListAdapter.ViewHolder> {

    private Context mContext;
    private List<PersonListBean> data;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts at -1, which matches no position, so no row shows the check mark until an index is
     * set.
     */
    private int selectedIndex=-1;

    public ChangePersonListAdapter(Context context) {
        this.mContext = context;

    }
    public void setSelectedIndex(int index){
        selectedIndex=index;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_change_person_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
       // Set both ways on every bind, so a recycled row does not keep another row's check mark.
       holder.mIvSelectedIcon.setVisibility(position==selectedIndex?View.VISIBLE:View.GONE);
        PersonListBean bean = data.get(position);
        int userStatus = bean.getStatus();
        String realName = bean.getRealName();
        String roleCode = bean.getRoleCode();
        holder.mName.setText(realName);
        // Hides the divider under the last row only; the else branch restores it on recycled
        // holders.
        if (position==data.size()-1){
            holder.mLine.setVisibility(View.GONE);
        }else{
            holder.mLine.setVisibility(View.VISIBLE);
        }
        // This check runs before any role code, so a user status of 3 shows the third-party badge
        // whatever the role. The remaining checks run in order from super admin downward, the
        // first match wins, and the visitor badge is the fallback.
        if (bean.getUserStatus() ==3){
            //第三方成员
            holder.mTvRole.setText("第三方成员");
            holder.mTvRole.setBackgroundResource(R.drawable.common_orange_stroke_bg);
            holder.mTvRole.setTextColor(Color.parseColor("#FF7E33"));
        }else if (YJRoleUtils.isSuperAdmin(roleCode)) {
            //超级管理员
            holder.mTvRole.setText("超级管理员");
            holder.mTvRole.setBackgroundResource(R.drawable.common_green_stroke_bg);
            holder.mTvRole.setTextColor(Color.parseColor("#2DA641"));
        } else if (YJRoleUtils.isAdmin(roleCode)) {
            //普通管理员
            holder.mTvRole.setText("管理员");
            holder.mTvRole.setBackgroundResource(R.drawable.common_blue_stroke_bg);
            holder.mTvRole.setTextColor(Color.parseColor("#4980F9"));
        } else if (YJRoleUtils.isSafetyOfficer(roleCode)) {
            //安全员
            holder.mTvRole.setText("安全员");
            holder.mTvRole.setBackgroundResource(R.drawable.common_yellow_stroke_bg);
            holder.mTvRole.setTextColor(Color.parseColor("#FFAA00"));
        } else if (YJRoleUtils.isOperator(roleCode)) {
            //值班员
            holder.mTvRole.setText("值班员");
            holder.mTvRole.setBackgroundResource(R.drawable.common_orange_stroke_bg);
            holder.mTvRole.setTextColor(Color.parseColor("#FF7E33"));
        } else{
            //游客
            holder.mTvRole.setText("游客");
            holder.mTvRole.setBackgroundResource(R.drawable.common_orange_stroke_bg);
            holder.mTvRole.setTextColor(Color.parseColor("#FF7E33"));
        }

        String avatar= bean.getAvatar();
        // Reset on every bind, so a recycled row shows the text label only when one of the
        // branches below turns it on.
        holder.mHeadTv.setVisibility(View.GONE);
        // A status of 3 read from getStatus shows a not-accepted label; otherwise a missing avatar
        // falls back to a label made from the name.
        if (userStatus ==3){
            holder.mHeadTv.setText("未接受");
            holder.mHeadTv.setVisibility(View.VISIBLE);
        }else if(avatar == null){
            holder.mHeadTv.setVisibility(View.VISIBLE);
            if (realName !=null){
                // Names longer than two characters are cut to their last two, so a five-character
                // name shows its fourth and fifth characters.
                if (realName.length()>2){
                    realName = realName.substring(realName.length()-2,realName.length());
                }
                holder.mHeadTv.setText(realName);
            }else {
                holder.mHeadTv.setText("未知");
            }
        } else {
            // The image is loaded only when an avatar is present and the status is not 3.
            YJUtils.setHead(holder.mHeadIv,avatar);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setData(List<PersonListBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.head_tv)
        TextView mHeadTv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.tv_role)
        TextView mTvRole;
        @BindView(R.id.iv_selected_icon)
        ImageView mIvSelectedIcon;
        @BindView(R.id.line)
        View mLine;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
