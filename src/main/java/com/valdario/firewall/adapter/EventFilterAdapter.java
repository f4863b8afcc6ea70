/*
 * Supplies option names for one filter group at a time to FeedClassAdapter. It holds whichever of
 * the feedback, device-type or brand lists was set last and reads each entry's label by its
 * runtime class.
 */
package com.valdario.firewall.adapter;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.bean.EventFilterOptionBean;
import com.valdario.firewall.bean.SiteBean;

import java.util.List;

/**
 * 事件筛选弹窗的单选标签：反馈类型、设备类型或设备品牌，显示最后一次设置的那组
 */
@AdapterViewInject(contentViewId = R.layout.item_event_filter)
public class EventFilterAdapter extends FeedClassAdapter {
    /**
     * The last list handed to any setter, kept by reference; null until one is called.
     */
    private List<?> mOptions;

    public EventFilterAdapter(Context context) {
        super(context);
    }

    public void setFeedbackList(List<EventFilterOptionBean.FeedbackStatusBean> list) {
        mOptions = list;
    }

    public void setDeviceTypeList(List<EventFilterOptionBean.DeviceTypesBean> list) {
        mOptions = list;
    }

    public void setBrandList(List<SiteBean> list) {
        mOptions = list;
    }

    /**
     * Picks the label by the entry's class: feedback status text, then device type name, and
     * otherwise the brand name from SiteBean, so an entry of any other type fails the cast.
     */
    @Override
    protected String getName(int position) {
        Object option = mOptions.get(position);
        if (option instanceof EventFilterOptionBean.FeedbackStatusBean) {
            return ((EventFilterOptionBean.FeedbackStatusBean) option).getFeedbackStatus();
        } else if (option instanceof EventFilterOptionBean.DeviceTypesBean) {
            return ((EventFilterOptionBean.DeviceTypesBean) option).getDeviceTypeName();
        }
        return ((SiteBean) option).getName();
    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is set.
        return mOptions == null ? 0 : mOptions.size();
    }
}
