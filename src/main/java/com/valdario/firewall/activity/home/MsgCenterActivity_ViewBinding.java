/*
 * Binds MsgCenterActivity's fields for the dynamic and system message rows and routes clicks on
 * both row layouts to onViewClicked(View). The clicked view is passed on so the activity can
 * switch on its id. Every lookup is required, so a missing id or a wrong view type throws during
 * construction. unbind nulls every field and removes both listeners, and a second call throws.
 */
package com.valdario.firewall.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
    private MsgCenterActivity target;

    private View rlDynamicMsgView;
    private View rlSysMsgView;

    public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
        // Binding against the decor view needs the activity's content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public MsgCenterActivity_ViewBinding(final MsgCenterActivity target, View source) {
        this.target = target;

        target.mIvDynamicMsg = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_msg, "field 'mIvDynamicMsg'", ImageView.class);
        target.mTvTheNewestDynamicMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_the_newest_dynamic_msg_time, "field 'mTvTheNewestDynamicMsgTime'", TextView.class);
        target.mTvTheNewestDynamicMsg = Utils.findRequiredViewAsType(source, R.id.tv_the_newest_dynamic_msg, "field 'mTvTheNewestDynamicMsg'", TextView.class);
        // One local view variable is reused for both clickable rows, and each row is also kept in
        // its own field for unbind.
        View view = Utils.findRequiredView(source, R.id.rl_dynamic_msg, "field 'mRlDynamicMsg' and method 'onViewClicked'");
        target.mRlDynamicMsg = Utils.castView(view, R.id.rl_dynamic_msg, "field 'mRlDynamicMsg'", RelativeLayout.class);
        rlDynamicMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 through lets the activity tell the two rows apart by id.
                target.onViewClicked(p0);
            }
        });
        target.mIvSysMsg = Utils.findRequiredViewAsType(source, R.id.iv_sys_msg, "field 'mIvSysMsg'", ImageView.class);
        target.mTvTheNewestSysMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_the_newest_sys_msg_time, "field 'mTvTheNewestSysMsgTime'", TextView.class);
        target.mTvTheNewestSysMsg = Utils.findRequiredViewAsType(source, R.id.tv_the_newest_sys_msg, "field 'mTvTheNewestSysMsg'", TextView.class);
        // Same pattern as the dynamic row: the row is looked up as a plain view, then cast and
        // given its own debounced listener.
        view = Utils.findRequiredView(source, R.id.rl_sys_msg, "field 'mRlSysMsg' and method 'onViewClicked'");
        target.mRlSysMsg = Utils.castView(view, R.id.rl_sys_msg, "field 'mRlSysMsg'", RelativeLayout.class);
        rlSysMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MsgCenterActivity target = this.target;
        // target doubles as the bound flag; it is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvDynamicMsg = null;
        target.mTvTheNewestDynamicMsgTime = null;
        target.mTvTheNewestDynamicMsg = null;
        target.mRlDynamicMsg = null;
        target.mIvSysMsg = null;
        target.mTvTheNewestSysMsgTime = null;
        target.mTvTheNewestSysMsg = null;
        target.mRlSysMsg = null;

        // Removing the listeners means the rows no longer hold the anonymous callbacks that refer
        // to the cleared activity.
        rlDynamicMsgView.setOnClickListener(null);
        rlDynamicMsgView = null;
        rlSysMsgView.setOnClickListener(null);
        rlSysMsgView = null;
    }
}
