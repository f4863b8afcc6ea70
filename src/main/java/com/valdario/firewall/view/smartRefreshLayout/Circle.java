/*
 * Plain holder for a ball's color, center coordinates and radius.
 */
package com.valdario.firewall.view.smartRefreshLayout;

/**
 * 小球
 */

public class Circle {
    public int color;
    public float x,y;
    public float radius;
}
