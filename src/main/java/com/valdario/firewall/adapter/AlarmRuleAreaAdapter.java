/*
 * Shows each place as a checkbox labelled with its name, keeping the checked state on the bean
 * itself. Every toggle of the box is forwarded to an OnCheckBoxChangeListener, and the box is also
 * registered for child clicks. setOnCheckBoxChangeListener must be called before the user can
 * toggle a box, because the callback is invoked without a null check.
 */
package com.valdario.firewall.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.ProjectDetailsBean;

import java.util.List;

public class AlarmRuleAreaAdapter extends BaseQuickAdapter<ProjectDetailsBean.PlacesBean, BaseViewHolder> {
    private OnCheckBoxChangeListener mListener;

    public AlarmRuleAreaAdapter(int layoutResId, List<ProjectDetailsBean.PlacesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDetailsBean.PlacesBean item) {
        CheckBox ck = helper.getView(R.id.ck);
        ck.setText(item.getName());
        // Removing the old listener before setChecked stops a recycled row's rebind from firing
        // the previous item's listener and writing into that item's bean.
        ck.setOnCheckedChangeListener(null);
        ck.setChecked(item.isCheck());
        ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
                // Reports only the new state, not which place changed; the caller has to read the
                // beans for that.
                mListener.setCheck(isChecked);
            }
        });
        helper.addOnClickListener(R.id.ck);
    }

    public interface OnCheckBoxChangeListener {
        void setCheck(boolean isChecked);
    }

    public void setOnCheckBoxChangeListener(OnCheckBoxChangeListener listener) {
        mListener = listener;
    }
}
