/*
 * Attaches debounced click listeners to three views of ScanQrActivity, back_return, input_imei_btn
 * and flash_switch_btn, and all three call the activity's onViewClicked with the clicked view. No
 * view is stored in an activity field, so unbind only has to undo the listeners.
 */
package com.valdario.firewall.activity.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ScanQrActivity_ViewBinding implements Unbinder {

    private ScanQrActivity target;

    private View backReturnView;
    private View inputImeiBtnView;
    private View flashSwitchBtnView;

    public ScanQrActivity_ViewBinding(ScanQrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanQrActivity_ViewBinding(final ScanQrActivity target, View source) {
        this.target = target;

        View view;
        // The lookup is still required: a layout missing one of these ids throws
        // IllegalStateException here, with a message naming onViewClicked.
        view = Utils.findRequiredView(source, R.id.back_return, "method 'onViewClicked'");
        backReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_imei_btn, "method 'onViewClicked'");
        inputImeiBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flash_switch_btn, "method 'onViewClicked'");
        flashSwitchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    /**
     * There are no activity fields to clear, so target is nulled directly and only the saved views
     * are touched. Calling unbind twice throws.
     */
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        backReturnView.setOnClickListener(null);
        backReturnView = null;
        inputImeiBtnView.setOnClickListener(null);
        inputImeiBtnView = null;
        flashSwitchBtnView.setOnClickListener(null);
        flashSwitchBtnView = null;
    }
}
