/*
 * Looks up the activity's views by resource id under a root view, stores them in the activity's
 * fields, and sends clicks on the close button and on the outside area to one shared onViewClicked
 * handler. The constructor must run after the layout is inflated, because each required lookup
 * throws when its id is missing or the view has another type. unbind undoes the work: it nulls the
 * view fields and detaches both listeners, and it may run only once.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.LittleCircleTextView;

public class HardwareAddrDevListActivity_ViewBinding implements Unbinder {
    /**
     * Marks whether the bindings are live; unbind sets it to null.
     */
    private HardwareAddrDevListActivity target;

    /**
     * Kept so unbind can remove the listener, whose anonymous class holds a reference to target.
     */
    private View mCloseClickView;
    private View mViewOutSideClickView;

    public HardwareAddrDevListActivity_ViewBinding(HardwareAddrDevListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public HardwareAddrDevListActivity_ViewBinding(final HardwareAddrDevListActivity target, View source) {
        this.target = target;

        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        View view;
        // One lookup serves both the field and the listener; castView then checks that the view is
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
        target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
        mCloseClickView = view;
        // Both listeners call the same onViewClicked, so the activity must tell the views apart by
        // the view it receives; the debouncing listener drops a click that follows the previous
        // one too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCounts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'mTvCounts'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", LittleCircleTextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mClickEnableView = Utils.findRequiredViewAsType(source, R.id.click_enable_view, "field 'mClickEnableView'", Button.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.view_out_side, "field 'mViewOutSide' and method 'onViewClicked'");
        // The field takes the view as found, with no cast.
        target.mViewOutSide = view;
        mViewOutSideClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HardwareAddrDevListActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAddress = null;
        target.mClose = null;
        target.mTvCounts = null;
        target.mTvStatus = null;
        target.mRv = null;
        target.mClickEnableView = null;
        target.mRefreshLayout = null;
        target.mViewOutSide = null;

        // Without removing the listeners, the views would keep the activity reachable after
        // unbinding.
        mCloseClickView.setOnClickListener(null);
        mCloseClickView = null;
        mViewOutSideClickView.setOnClickListener(null);
        mViewOutSideClickView = null;
    }
}
