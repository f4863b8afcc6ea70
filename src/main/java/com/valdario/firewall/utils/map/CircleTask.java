/*
 * Pulses an AMap Circle as a repeating TimerTask: each run scales the radius captured at
 * construction by one plus the elapsed fraction of the duration. The cycle restarts once more than
 * two durations have passed.
 */
package com.valdario.firewall.utils.map;

import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.model.Circle;

import java.util.TimerTask;

public  class CircleTask extends TimerTask {
    private Circle circle;
    private double r;

    public CircleTask(Circle circle,long millisecond) {
        this.circle = circle;
        this.r = circle.getRadius();
        if(millisecond > 0){
            this.duration = millisecond;
        }
    }

    private final Interpolator interpolator = new LinearInterpolator();

    /**
     * Field initializers run before the constructor body, so a positive millisecond argument still
     * overrides this default, and start marks construction time.
     */
    private long duration = 1000;
    private long start = SystemClock.uptimeMillis();

    @Override
    public void run() {
        try {
            long elapsed = SystemClock.uptimeMillis() - start;
            float t = (float) elapsed / duration;
            float v = interpolator.getInterpolation(t);
            // LinearInterpolator returns t unchanged; with duration 1000, 500 ms elapsed gives
            // 1.5·r, growing towards about 3·r before the restart.
            double radius = v+1 ;
            double newRadius = r * radius;
            circle.setRadius(newRadius);
            if (t > 2.0) {
                start = SystemClock.uptimeMillis();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
