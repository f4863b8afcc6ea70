// Stand-in for NewbieGuide: a view that the guide leaves uncovered, as a circle or a rectangle.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int padding;

    public HighLight(View view, Shape shape, int padding) {
        this.view = view;
        this.shape = shape;
        this.padding = padding;
    }

    public Shape getShape() {
        return shape;
    }

    /** The view's bounds in the coordinates of the given view, grown by the padding. */
    public RectF getRect(View relativeTo) {
        int[] a = new int[2];
        int[] b = new int[2];
        view.getLocationInWindow(a);
        relativeTo.getLocationInWindow(b);
        float left = a[0] - b[0];
        float top = a[1] - b[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
    }
}
