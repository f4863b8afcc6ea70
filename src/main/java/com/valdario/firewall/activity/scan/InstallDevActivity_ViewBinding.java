/*
 * Wires an InstallDevActivity to its layout. Each view the activity needs is looked up by id under
 * a root view, checked against its expected class and stored in the activity's field. Eight of
 * those views also get a click listener that forwards to the activity's single onViewClicked
 * method. Every lookup is required, so the layout must already be in place when the constructor
 * runs. unbind undoes both halves, nulling the activity's fields and detaching the eight
 * listeners, and may be called only once per binding.
 */
package com.valdario.firewall.activity.scan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.RxRoundProgressBar;
import com.valdario.firewall.view.SignalView;

public class InstallDevActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private InstallDevActivity target;

    /**
     * Each clickable view is also kept here, typed as View, so unbind can remove the listener set
     * on it. There is one field per view that is given a listener.
     */
    private View tvDevImeiView;
    private View toSelectAddressView;
    private View tvAlbumView;
    private View tvEnterMapAdjustView;
    private View tvChangeSiteView;
    private View tvIdView;
    private View rlSelectSiteView;
    private View tvAddPersonView;

    /**
     * Searches from the window's decor view, so every id is looked for across the whole window.
     * The content view must already be set.
     */
    public InstallDevActivity_ViewBinding(InstallDevActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it. Views with a listener take
     * two steps, findRequiredView and then castView, so the untyped view can be both saved and
     * cast; plain fields use findRequiredViewAsType. A missing id or a view of the wrong class
     * throws IllegalStateException with a message naming the field. A layout change therefore
     * fails here at bind time rather than as a null later.
     */
    public InstallDevActivity_ViewBinding(final InstallDevActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; its value is copied into that view's own field
        // before being overwritten.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_dev_imei, "field 'mTvDevImei' and method 'onViewClicked'");
        target.mTvDevImei = Utils.castView(view, R.id.tv_dev_imei, "field 'mTvDevImei'", TextView.class);
        tvDevImeiView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run, so a rapid double tap reaches onViewClicked once. The clicked view is passed
        // on, and since eight views share this handler, the activity has to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get no listener and no tracking field; only the activity's field
        // holds them.
        target.mTvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'mTvDevName'", TextView.class);
        target.mTvDevType = Utils.findRequiredViewAsType(source, R.id.tv_dev_type, "field 'mTvDevType'", TextView.class);
        target.mTvPhaseCounts = Utils.findRequiredViewAsType(source, R.id.tv_phase_counts, "field 'mTvPhaseCounts'", TextView.class);
        target.mSignalView = Utils.findRequiredViewAsType(source, R.id.signal_view, "field 'mSignalView'", SignalView.class);
        target.mTvCircleStatus = Utils.findRequiredViewAsType(source, R.id.tv_circle_status, "field 'mTvCircleStatus'", LittleCircleTextView.class);
        target.mIvDevPic = Utils.findRequiredViewAsType(source, R.id.iv_dev_pic, "field 'mIvDevPic'", ImageView.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.to_select_address, "field 'mToSelectAddress' and method 'onViewClicked'");
        target.mToSelectAddress = Utils.castView(view, R.id.to_select_address, "field 'mToSelectAddress'", RelativeLayout.class);
        toSelectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_album, "field 'mTvAlbum' and method 'onViewClicked'");
        target.mTvAlbum = Utils.castView(view, R.id.tv_album, "field 'mTvAlbum'", TextView.class);
        tvAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_enter_map_adjust, "field 'mTvEnterMapAdjust' and method 'onViewClicked'");
        target.mTvEnterMapAdjust = Utils.castView(view, R.id.tv_enter_map_adjust, "field 'mTvEnterMapAdjust'", TextView.class);
        tvEnterMapAdjustView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvMapAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_address, "field 'mTvMapAddress'", TextView.class);
        target.llSite = Utils.findRequiredViewAsType(source, R.id.ll_site, "field 'llSite'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_change_site, "field 'tvChangeSite' and method 'onViewClicked'");
        target.tvChangeSite = Utils.castView(view, R.id.tv_change_site, "field 'tvChangeSite'", TextView.class);
        tvChangeSiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSiteStatue = Utils.findRequiredViewAsType(source, R.id.tv_site_statue, "field 'tvSiteStatue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onViewClicked'");
        target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
        tvIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_site, "field 'rlSelectSite' and method 'onViewClicked'");
        target.rlSelectSite = Utils.castView(view, R.id.rl_select_site, "field 'rlSelectSite'", RelativeLayout.class);
        rlSelectSiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_person, "field 'tvAddPerson' and method 'onViewClicked'");
        target.tvAddPerson = Utils.castView(view, R.id.tv_add_person, "field 'tvAddPerson'", TextView.class);
        tvAddPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views of the app's own classes, such as RxRoundProgressBar, SignalView,
        // LittleCircleTextView and CommonButtonTextView, get the same type check as platform
        // widgets, so the layout must declare exactly those classes or a subclass.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RxRoundProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.llSelf = Utils.findRequiredViewAsType(source, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvFailureOne = Utils.findRequiredViewAsType(source, R.id.tv_failure_one, "field 'tvFailureOne'", TextView.class);
        target.tvFailureTwo = Utils.findRequiredViewAsType(source, R.id.tv_failure_two, "field 'tvFailureTwo'", TextView.class);
        target.ivStatue = Utils.findRequiredViewAsType(source, R.id.iv_statue, "field 'ivStatue'", ImageView.class);
        target.llFeed = Utils.findRequiredViewAsType(source, R.id.ll_feed, "field 'llFeed'", LinearLayout.class);
        target.btnFeed = Utils.findRequiredViewAsType(source, R.id.btn_feed, "field 'btnFeed'", CommonButtonTextView.class);
    }

    /**
     * Reads target into a local first, so the activity's fields can still be cleared after
     * this.target is nulled. A second call finds null and throws IllegalStateException instead of
     * touching the views again.
     */
    @Override
    public void unbind() {
        InstallDevActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the views be released even while the activity object lives on.
        // Any activity code that reads these fields afterwards sees null.
        target.mTvDevImei = null;
        target.mTvDevName = null;
        target.mTvDevType = null;
        target.mTvPhaseCounts = null;
        target.mSignalView = null;
        target.mTvCircleStatus = null;
        target.mIvDevPic = null;
        target.mEtAddress = null;
        target.mToSelectAddress = null;
        target.mTvAlbum = null;
        target.mRv = null;
        target.mTvEnterMapAdjust = null;
        target.mTvMapAddress = null;
        target.llSite = null;
        target.tvChangeSite = null;
        target.llSiteInfo = null;
        target.tvName = null;
        target.tvSiteStatue = null;
        target.tvId = null;
        target.tvArea = null;
        target.rlSelectSite = null;
        target.llPerson = null;
        target.tvAddPerson = null;
        target.progressBar = null;
        target.tvProgress = null;
        target.llSelf = null;
        target.llProgress = null;
        target.tvStatue = null;
        target.tvHint = null;
        target.tvFailureOne = null;
        target.tvFailureTwo = null;
        target.ivStatue = null;
        target.llFeed = null;
        target.btnFeed = null;

        // Listeners are removed through the saved View references because each anonymous listener
        // holds the activity. Left in place, they would keep the activity reachable from the view
        // tree.
        tvDevImeiView.setOnClickListener(null);
        tvDevImeiView = null;
        toSelectAddressView.setOnClickListener(null);
        toSelectAddressView = null;
        tvAlbumView.setOnClickListener(null);
        tvAlbumView = null;
        tvEnterMapAdjustView.setOnClickListener(null);
        tvEnterMapAdjustView = null;
        tvChangeSiteView.setOnClickListener(null);
        tvChangeSiteView = null;
        tvIdView.setOnClickListener(null);
        tvIdView = null;
        rlSelectSiteView.setOnClickListener(null);
        rlSelectSiteView = null;
        tvAddPersonView.setOnClickListener(null);
        tvAddPersonView = null;
    }
}
