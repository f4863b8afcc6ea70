/*
 * Binds classification rows whose icon, trailing image and add button depend on the name, the
 * level and a shared edit-mode flag. setEdt flips the flag and rebinds every row, so all rows
 * switch between browse and edit looks together. Add, delete and trailing-image taps are routed to
 * the adapter's child-click listener.
 */
package com.valdario.firewall.adapter.site;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.site.SiteClassificationBean;
import com.valdario.firewall.utils.YJUtils;

import java.util.List;

public class SiteClassificationAdapter extends BaseQuickAdapter<SiteClassificationBean, BaseViewHolder> {

    /**
     * Public and read in convert, so setting it directly only takes effect after the next rebind.
     * setEdt rebinds at once.
     */
    public boolean isEdt = false;

    public SiteClassificationAdapter(int layoutResId, @Nullable List<SiteClassificationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteClassificationBean item) {

        TextView tvName = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getName());
        helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
        helper.setGone(R.id.ll_edt, isEdt);
        // Exact name matches choose one of four category icons. Any other name, including
        // differently spaced text, gets the generic icon.
        if (item.getName().equals("重点单位")){
            YJUtils.setTextViewDrawable(tvName, R.mipmap.ic_site_key_unit,0);
        }else if (item.getName().equals("一般单位")){
            YJUtils.setTextViewDrawable(tvName, R.mipmap.ic_site_general_unit,0);
        }else if (item.getName().equals("出租屋")){
            YJUtils.setTextViewDrawable(tvName, R.mipmap.ic_site_let,0);
        }else if (item.getName().equals("三小场所")){
            YJUtils.setTextViewDrawable(tvName, R.mipmap.ic_site_small_places,0);
        }else{
            YJUtils.setTextViewDrawable(tvName, R.mipmap.ic_site_other,0);
        }

        if (isEdt) {
            helper.setImageResource(R.id.iv_right, R.drawable.ic_edit);
        } else {
            helper.setImageResource(R.id.iv_right, R.drawable.gray_right_arrow);
        }
        // Defaults for non-level-3 rows: the trailing image is shown and the add button hidden. A
        // level-3 row shows the add button instead, and its trailing image appears only while
        // editing.
        helper.setGone(R.id.iv_right, true);
        helper.setGone(R.id.tv_add, true);
        if (item.getLevel() == 3) {
            helper.setGone(R.id.tv_add, false);
            helper.setGone(R.id.iv_right, isEdt);
        }
        // These taps reach the child-click listener only when the view is visible.
        helper.addOnClickListener(R.id.tv_add);
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.iv_right);
    }


    /**
     * Unboxes the Boolean into the flag and rebinds every row.
     */
    public void setEdt(Boolean bol) {
        isEdt = bol;
        notifyDataSetChanged();
    }
}
