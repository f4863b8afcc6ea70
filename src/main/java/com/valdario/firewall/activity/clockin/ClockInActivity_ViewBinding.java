/*
 * Connects ClockInActivity's view fields and its onViewClicked handler to views in the activity's
 * layout, and undoes those links in unbind. The one-argument constructor searches the window's
 * decor view; the two-argument one looks up each id in turn, casts it to the field's type and
 * stores it on the target. The three clickable views are also kept in fields of their own, so that
 * unbind can remove their listeners.
 */
package com.valdario.firewall.activity.clockin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClockInActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private ClockInActivity target;

    /**
     * The date label, punch button and settings frame, kept so unbind can detach their click
     * listeners.
     */
    private View view7f0a06ac;
    private View view7f0a015f;
    private View view7f0a02a2;

    public ClockInActivity_ViewBinding(ClockInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
        this.target = target;

        // A required lookup fails with an exception naming the field when the id is missing or the
        // view has the wrong type.
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
        target.mHeadTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'mHeadTv'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        view7f0a06ac = Utils.findRequiredView(source, R.id.selected_date_tv, "field 'mSelectedDateTv' and method 'onViewClicked'");
        target.mSelectedDateTv = Utils.castView(view7f0a06ac, R.id.selected_date_tv, "field 'mSelectedDateTv'", TextView.class);
        // The debouncing listener filters out rapid repeat taps and forwards the rest to
        // onViewClicked with the tapped view, which switches on its id.
        view7f0a06ac.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        view7f0a015f = Utils.findRequiredView(source, R.id.clock_in_out_btn, "field 'mClockInOutBtn' and method 'onViewClicked'");
        target.mClockInOutBtn = Utils.castView(view7f0a015f, R.id.clock_in_out_btn, "field 'mClockInOutBtn'", LinearLayout.class);
        view7f0a015f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDutyStateTv = Utils.findRequiredViewAsType(source, R.id.duty_state_tv, "field 'mDutyStateTv'", TextView.class);
        target.mClockTv = Utils.findRequiredViewAsType(source, R.id.clock_tv, "field 'mClockTv'", TextView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
        // Bound as a plain View, so no cast is needed.
        target.mVStatusbarFill = Utils.findRequiredView(source, R.id.v_statusbar_fill, "field 'mVStatusbarFill'");
        view7f0a02a2 = Utils.findRequiredView(source, R.id.fm_right, "field 'mFmRight' and method 'onViewClicked'");
        target.mFmRight = Utils.castView(view7f0a02a2, R.id.fm_right, "field 'mFmRight'", FrameLayout.class);
        view7f0a02a2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Toolbar.class);
    }

    /**
     * A second call throws IllegalStateException. Otherwise it nulls every bound field and removes
     * the three click listeners, so the views no longer refer back to the activity.
     */
    @Override
    public void unbind() {
        ClockInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadIv = null;
        target.mHeadTv = null;
        target.mName = null;
        target.mSelectedDateTv = null;
        target.mRv = null;
        target.mClockInOutBtn = null;
        target.mDutyStateTv = null;
        target.mClockTv = null;
        target.mNoData = null;
        target.mVStatusbarFill = null;
        target.mFmRight = null;
        target.mIvSetting = null;
        target.mTitleBar = null;

        view7f0a06ac.setOnClickListener(null);
        view7f0a06ac = null;
        view7f0a015f.setOnClickListener(null);
        view7f0a015f = null;
        view7f0a02a2.setOnClickListener(null);
        view7f0a02a2 = null;
    }
}
