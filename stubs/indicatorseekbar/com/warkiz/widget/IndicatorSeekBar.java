// Stand-in for IndicatorSeekBar: a SeekBar that reports SeekParams and shows an indicator while dragged.
// The indicator's content comes from the layout in app:isb_indicator_content_layout (a plain TextView without).
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;
import android.widget.TextView;

public class IndicatorSeekBar extends SeekBar {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private final Indicator indicator;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only isb_indicator_content_layout is read here, while the library also honours
        // isb_show_indicator, so this stub shows the indicator on every drag.
        int layout = attrs.getAttributeResourceValue(RES_AUTO, "isb_indicator_content_layout", 0);
        indicator = new Indicator(layout != 0 ? LayoutInflater.from(context).inflate(layout, null) : new TextView(context));
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                indicator.move(IndicatorSeekBar.this);
                listener.onSeeking(new SeekParams(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                indicator.show(IndicatorSeekBar.this);
                listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                indicator.hide();
                listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }
}
