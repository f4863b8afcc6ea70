/*
 * Butter Knife binding for ChangePwSendCodeActivity. The constructor looks up each view by id
 * under the given root, assigns it to the activity's package-private field and routes clicks on
 * next_step to onViewClicked. A required view that is missing or of the wrong type makes the
 * lookup throw. unbind nulls every field, removes the click listener and may run only once per
 * binding; a second call throws.
 */
package com.valdario.firewall.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class ChangePwSendCodeActivity_ViewBinding implements Unbinder {
    private ChangePwSendCodeActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View nextStepView;

    public ChangePwSendCodeActivity_ViewBinding(ChangePwSendCodeActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePwSendCodeActivity_ViewBinding(final ChangePwSendCodeActivity target, View source) {
        this.target = target;

        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edtNewPwd'", EditText.class);
        target.edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pwd, "field 'edtConfirmPwd'", EditText.class);
        target.tvHintPwd = Utils.findRequiredViewAsType(source, R.id.tv_hint_pwd, "field 'tvHintPwd'", TextView.class);
        target.tvHintNewPwd = Utils.findRequiredViewAsType(source, R.id.tv_hint_new_pwd, "field 'tvHintNewPwd'", TextView.class);
        target.tvHintConfirmPwd = Utils.findRequiredViewAsType(source, R.id.tv_hint_confirm_pwd, "field 'tvHintConfirmPwd'", TextView.class);
        target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
        target.llNewPwd = Utils.findRequiredViewAsType(source, R.id.ll_new_pwd, "field 'llNewPwd'", LinearLayout.class);
        target.llConfirmPwd = Utils.findRequiredViewAsType(source, R.id.ll_confirm_pwd, "field 'llConfirmPwd'", LinearLayout.class);
        // One lookup serves both the mNextStep field and the click binding, so the cast and the
        // listener act on the same view.
        View view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'onViewClicked'");
        target.mNextStep = Utils.castView(view, R.id.next_step, "field 'mNextStep'", CommonButtonTextView.class);
        nextStepView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePwSendCodeActivity target = this.target;
        // target is nulled on the first call, so this check rejects any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPwd = null;
        target.edtNewPwd = null;
        target.edtConfirmPwd = null;
        target.tvHintPwd = null;
        target.tvHintNewPwd = null;
        target.tvHintConfirmPwd = null;
        target.llPwd = null;
        target.llNewPwd = null;
        target.llConfirmPwd = null;
        target.mNextStep = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
