/*
 * View click listener holding four LinearLayouts and four TextViews fixed at construction. Every
 * click forwards them, together with the clicked view, to
 * FaultManageActivity._lambda$showFilterDialogTwo$24. No other state is kept.
 */
package com.valdario.firewall.activity.fault;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final /* synthetic */ class FaultManageActivity$$ExternalSyntheticLambda3 implements View.OnClickListener {
    public final /* synthetic */ LinearLayout f$0;
    public final /* synthetic */ LinearLayout f$1;
    public final /* synthetic */ LinearLayout f$2;
    public final /* synthetic */ LinearLayout f$3;
    public final /* synthetic */ TextView f$4;
    public final /* synthetic */ TextView f$5;
    public final /* synthetic */ TextView f$6;
    public final /* synthetic */ TextView f$7;

    public /* synthetic */ FaultManageActivity$$ExternalSyntheticLambda3(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.f$0 = linearLayout;
        this.f$1 = linearLayout2;
        this.f$2 = linearLayout3;
        this.f$3 = linearLayout4;
        this.f$4 = textView;
        this.f$5 = textView2;
        this.f$6 = textView3;
        this.f$7 = textView4;
    }

    /**
     * Passes f$0 to f$7 in the order they were captured, then the clicked view, as the static
     * method's parameter list requires.
     */
    public final void onClick(View view) {
        FaultManageActivity._lambda$showFilterDialogTwo$24(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, view);
    }
}
