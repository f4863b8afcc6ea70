/*
 * Shows each device as a checkbox labelled with its name, keeps the checked state on the device
 * bean and forwards each toggle to a listener. The setter takes AlarmRuleAreaAdapter's listener
 * type, so the nested interface declared here is not used by this class. Unlike the area adapter,
 * it registers no child click. The listener must be set before any toggle, since it is called
 * without a null check.
 */
package com.valdario.firewall.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.ProjectDetailsBean;

import java.util.List;

public class AlarmRuleEquipmentAdapter extends BaseQuickAdapter<ProjectDetailsBean.ProjectInfoBean.DeviceVOSBean, BaseViewHolder> {
    private AlarmRuleAreaAdapter.OnCheckBoxChangeListener mListener;

    public AlarmRuleEquipmentAdapter(int layoutResId, List<ProjectDetailsBean.ProjectInfoBean.DeviceVOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDetailsBean.ProjectInfoBean.DeviceVOSBean item) {
        CheckBox ck = helper.getView(R.id.ck);
        ck.setText(item.getName());
        // Detaching first keeps setChecked during rebinding from triggering the listener attached
        // for the row's previous device.
        ck.setOnCheckedChangeListener(null);
        ck.setChecked(item.isCheck());
        ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
                mListener.setCheck(isChecked);
            }
        });
    }

    public interface OnCheckBoxChangeListener {
        void setCheck(boolean isChecked);
    }

    public void setOnCheckBoxChangeListener(AlarmRuleAreaAdapter.OnCheckBoxChangeListener listener) {
        mListener = listener;
    }
}
