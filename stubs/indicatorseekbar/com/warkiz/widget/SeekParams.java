// Stand-in for IndicatorSeekBar: what a seek bar reports while it moves.
package com.warkiz.widget;

public class SeekParams {
    public final int progress;

    public SeekParams(int progress) {
        this.progress = progress;
    }
}
