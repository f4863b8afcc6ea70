/*
 * Butter Knife binding for ForgetPasswordActivity. The constructor finds each bound view under a
 * root view and assigns it to the activity's package-private fields. It also routes clicks on the
 * clear, get-code and next-step views to onViewClicked through debouncing listeners. unbind nulls
 * the fields and detaches those listeners.
 */
package com.valdario.firewall.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private ForgetPasswordActivity target;

    /**
     * Kept only so unbind can detach the click listeners set in the constructor.
     */
    private View clearView;
    private View getCodeView;
    private View nextStepView;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
        // findRequiredView throws if the id is absent from the root; the description string names
        // the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
        target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", RelativeLayout.class);
        clearView = view;
        // DebouncingOnClickListener ignores clicks until the previous one has been posted through,
        // and its flag is shared by all instances, so the three views cannot fire together in one
        // frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
        target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'onViewClicked'");
        target.mNextStep = Utils.castView(view, R.id.next_step, "field 'mNextStep'", CommonButtonTextView.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvHintName = Utils.findRequiredViewAsType(source, R.id.tv_hint_name, "field 'tvHintName'", TextView.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.tvHintCode = Utils.findRequiredViewAsType(source, R.id.tv_hint_code, "field 'tvHintCode'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhone = null;
        target.mClear = null;
        target.mCode = null;
        target.mGetCode = null;
        target.mNextStep = null;
        target.llName = null;
        target.tvHintName = null;
        target.llCode = null;
        target.tvHintCode = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listener classes.
        clearView.setOnClickListener(null);
        clearView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
