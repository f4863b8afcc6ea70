/*
 * Shows people with the InformPersonAdapter row layout and binding but turns off item clicks
 * through the annotation, and overrides nothing else.
 */
package com.valdario.firewall.activity.alarm;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;

/**
 * 紧急联系人通知列表，行与 InformPersonAdapter 相同，不可点击
 */
@AdapterViewInject(contentViewId = R.layout.item_inform_person, isOnItemClick = false)
public class EmerPersonAdapter extends InformPersonAdapter {

    public EmerPersonAdapter(Context context) {
        super(context);
    }
}
