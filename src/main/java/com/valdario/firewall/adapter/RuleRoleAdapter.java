/*
 * Shows roles, each with a checkbox, an arrow button that folds its user list, and a nested
 * RulePersonAdapter listing the role's users. Checking or unchecking a role applies the same state
 * to all its users. Toggling one user recomputes the role's box, which is checked only when every
 * user is checked. The shared flag mBoolean tells the role's listener whether a change came from
 * the user list, so that a user's toggle does not cascade back over the other users.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.utils.ResUtils;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.RulePersonBean;

import java.util.List;

/**
 * 规则角色选择
 */
public class RuleRoleAdapter extends BaseQuickAdapter<RulePersonBean, BaseViewHolder> {
    public RuleRoleAdapter(int layoutResId, @Nullable List<RulePersonBean> data) {
        super(layoutResId, data);
    }

    // 是否点击的角色的checkbox
    private boolean mBoolean = true;


    @Override
    protected void convert(BaseViewHolder helper, RulePersonBean item) {

        CheckBox view = helper.getView(R.id.ck);
        view.setText(item.getRoleName());
        // The listener is removed before the saved state is restored. The change is then not
        // treated as a user tap that would cascade to the users.
        view.setOnCheckedChangeListener(null);
        view.setChecked(item.isCheck());

        final RecyclerView recyclerView = helper.getView(R.id.rl);
        final ImageButton ib = helper.getView(R.id.ib);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is built on every bind. It works on the same user list object as
        // the role bean, so checks made in it are visible to the role logic below.
        RulePersonAdapter adapter = new RulePersonAdapter(R.layout.item_area_rule, item.getUserList());
        recyclerView.setAdapter(adapter);
        // 三角形的收缩
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow follows the list: a down arrow while the list is folded, and an up
                // arrow while it is shown.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    ib.setImageDrawable(ResUtils.getResources().getDrawable(R.drawable.gray_down_arrow));
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    ib.setImageDrawable(ResUtils.getResources().getDrawable(R.drawable.gray_top_arrow));
                }
            }
        });
        // 角色的点击
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                item.setCheck(isChecked);
                // mBoolean is true for a tap on the role box itself, and then every user takes the
                // role's state. It is false while the users' own callback sets the box, so that
                // the users' mixed states are kept.
                if (mBoolean) {
                    for (int i = 0; i < item.getUserList().size(); i++) {
                        item.getUserList().get(i).setCheck(isChecked);
                    }
                    adapter.notifyDataSetChanged();
                }
                // All role rows are rebound, which also rebuilds this role's nested list from the
                // updated beans.
                notifyDataSetChanged();

            }
        });
        adapter.setOnCheckBoxChangeListener(new RulePersonAdapter.OnCheckBoxChangeListener() {
            @Override
            public void setCheck(boolean bol) {
                // The role counts as checked only if no user is unchecked. With 3 users and one
                // unchecked, check becomes false.
                boolean check = true;
                for (int i = 0; i < item.getUserList().size(); i++) {
                    if (!item.getUserList().get(i).isCheck()) {
                        check = false;
                        break;
                    }
                }
                // The flag is lowered only around setChecked, which calls the role listener only
                // if the state actually changes. It is set back to true afterwards, so the next
                // tap on a role box cascades again.
                mBoolean = check;
                view.setChecked(check);
                item.setCheck(check);
                mBoolean = true;
            }
        });


    }
}
