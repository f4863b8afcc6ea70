/*
 * Shows one checkbox per user of a role. Each box is named after the user and reflects the user's
 * check flag. A toggle writes the new state back into that user bean and reports it through
 * OnCheckBoxChangeListener.
 */
package com.valdario.firewall.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.RulePersonBean;

import java.util.List;

/**
 * 角色的设置人员
 */
public class RulePersonAdapter extends BaseQuickAdapter<RulePersonBean.UserListBean, BaseViewHolder> {
    public RulePersonAdapter(int layoutResId, @Nullable List<RulePersonBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RulePersonBean.UserListBean item) {
        CheckBox view = helper.getView(R.id.ck);
        view.setText(item.getRealName());
        // The old listener is removed before setChecked. Restoring a reused box's state therefore
        // does not fire a callback for another user.
        view.setOnCheckedChangeListener(null);
        view.setChecked(item.isCheck());
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
                // The callback is called with no null check. setOnCheckBoxChangeListener must be
                // set before any box can be toggled.
                mListener.setCheck(isChecked);
            }
        });
    }

    private OnCheckBoxChangeListener mListener;
    public void setOnCheckBoxChangeListener(  OnCheckBoxChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckBoxChangeListener {
        void setCheck(boolean isChecked);
    }
}
