/*
 * Shows custom notice rules as rows, each with a numbered title, area, content, device-type
 * summary and an on/off switch. The row whose ID matches the one given to the constructor or to
 * setId is highlighted, and text colours follow whether the rule is enabled. Taps on the delete
 * and content areas are reported through the base adapter's child clicks. Switch changes go to the
 * listener set by setOnCheckChangeListener.
 */
package com.valdario.firewall.adapter;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.NoticeRuleBean;

import java.util.List;

public class CustomRuleAdapter extends BaseQuickAdapter<NoticeRuleBean.CustomListBean, BaseViewHolder> {
    private String id;
    private OnCheckChangeListener mListener;

    public CustomRuleAdapter(int layoutResId, @Nullable List<NoticeRuleBean.CustomListBean> data,String id) {
        super(layoutResId, data);
        this.id=id;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeRuleBean.CustomListBean item) {
        // Titles come from the layout position, so the first row is numbered 1 and the numbers
        // shift when rows move.
        helper.setText(R.id.tv_name,"规则"+(helper.getLayoutPosition()+1));
        helper.setText(R.id.tv_area,"区域："+item.getAreaName().replaceAll("区域","区域"));
        helper.setText(R.id.tv_content,item.getContext());
        //设备类型
        helper.setText(R.id.tv_equipment_text,"");
        if (item.getDeviceTypeNames()!=null){
            if (item.getDeviceTypeNames().size()==1){
                helper.setText(R.id.tv_equipment_text,"设备类型："+item.getDeviceTypeNames().get(0));
            }
            if (item.getDeviceTypeNames().size()>1){
                // With three names the text shows the first name followed by a count of 3.
                helper.setText(R.id.tv_equipment_text,"设备类型："+item.getDeviceTypeNames().get(0)+"等"+item.getDeviceTypeNames().size()+"个设备");
            }
        }

        helper.addOnClickListener(R.id.rl_delete);
        helper.addOnClickListener(R.id.rl_content);
        Switch sw= (Switch) helper.getView(R.id.sw_rule);
        // The old listener is detached before setChecked, so binding this item does not report a
        // change for the item that the holder showed before.
        sw.setOnCheckedChangeListener(null);
        // Only an enable value of exactly "ON" shows the switch on with the darker text colours;
        // null or any other value shows it off.
        if (item.getEnable()!=null &&item.getEnable().equals("ON")){
            sw.setChecked(true);
            helper.setTextColor(R.id.tv_area, Color.parseColor("#333333"));
            if (item.getDeviceTypeNames()!=null){
                helper.setTextColor(R.id.tv_equipment_text,Color.parseColor("#333333"));
            }
            helper.setTextColor(R.id.tv_content,Color.parseColor("#666666"));

        }else {
            sw.setChecked(false);
            helper.setTextColor(R.id.tv_area, Color.parseColor("#999999"));
            if (item.getDeviceTypeNames()!=null){
                helper.setTextColor(R.id.tv_equipment_text,Color.parseColor("#999999"));
            }
            helper.setTextColor(R.id.tv_content,Color.parseColor("#999999"));
        }

        //是否选择当前事件
        if (id!=null &&id.equals(item.getId())){
            helper.setBackgroundRes(R.id.sm,R.drawable.select_event_bg);
        }else {
            helper.setBackgroundRes(R.id.sm,R.drawable.white_middle_radius_solid);
        }

        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // mListener must be set before the user toggles a switch. Turning a switch off
                // reports false; then setChecked(true) runs this same listener again, which
                // reports true and leaves the switch on.
                item.setCheck(isChecked);
                mListener.setCheck(isChecked,item.getId());
                if (!isChecked){
                    sw.setChecked(true);
                }
            }
        });
    }
    public void setOnCheckChangeListener(OnCheckChangeListener l){
        this.mListener=l;
    }
    public interface OnCheckChangeListener{
        void setCheck(boolean isCheck,String id);
    }
    public void setId(String id) {
        this.id = id;
    }

}
