package com.valdario.firewall.view.spacedevider;

import android.content.Context;

/**
 * Spacing between the label rows under the pie charts: space px between one label and the next.
 */
public class LabelSpacesItemDecoration extends SpacesItemDecoration {

    public LabelSpacesItemDecoration(Context context, int space) {
        super(context, space);
    }
}
