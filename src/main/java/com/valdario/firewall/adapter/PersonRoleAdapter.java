/*
 * Renders each role name of a person as a chip, choosing a stroke background and text colour from
 * the role's text. The first time a TextView is bound, its layout background and text colours are
 * stored in a view tag. An empty role can then restore them, even if the view was earlier styled
 * for another role.
 */
package com.valdario.firewall.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;

import java.util.List;

public class PersonRoleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PersonRoleAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvRole = helper.getView(R.id.tv_role);
        // Saved only once per view, so later binds never replace the layout defaults with a role
        // style.
        if (tvRole.getTag(R.id.tv_role) == null) {
            tvRole.setTag(R.id.tv_role, new Object[]{tvRole.getBackground(), tvRole.getTextColors()});
        }
        // Any non-empty role not matched below falls to the last branch, which uses the same
        // orange style as the first and fifth labels.
        if (!item.equals("")) {
            if (item.equals("第三方成员")) {
                helper.setBackgroundRes(R.id.tv_role, R.drawable.common_orange_stroke_bg);
                helper.setTextColor(R.id.tv_role, Color.parseColor("#FF7E33"));
            } else if (item.equals("超级管理员")) {
                helper.setBackgroundRes(R.id.tv_role, R.drawable.common_green_stroke_bg);
                helper.setTextColor(R.id.tv_role, Color.parseColor("#2DA641"));
            } else if (item.equals("管理员")) {
                helper.setBackgroundRes(R.id.tv_role, R.drawable.common_blue_stroke_bg);
                helper.setTextColor(R.id.tv_role, Color.parseColor("#4980F9"));
            } else if (item.equals("安全员")) {
                helper.setBackgroundRes(R.id.tv_role, R.drawable.common_yellow_stroke_bg);
                helper.setTextColor(R.id.tv_role, Color.parseColor("#FFAA00"));
            } else if (item.equals("值班员")) {
                helper.setBackgroundRes(R.id.tv_role, R.drawable.common_orange_stroke_bg);
                helper.setTextColor(R.id.tv_role, Color.parseColor("#FF7E33"));
            } else {
                helper.setBackgroundRes(R.id.tv_role, R.drawable.common_orange_stroke_bg);
                helper.setTextColor(R.id.tv_role, Color.parseColor("#FF7E33"));
            }
        } else {
            // An empty role, e.g. from splitting an empty role string, restores the defaults
            // stored above.
            Object[] defaults = (Object[]) tvRole.getTag(R.id.tv_role);
            tvRole.setBackground((Drawable) defaults[0]);
            tvRole.setTextColor((ColorStateList) defaults[1]);
        }
        helper.setText(R.id.tv_role, item);
    }
}
