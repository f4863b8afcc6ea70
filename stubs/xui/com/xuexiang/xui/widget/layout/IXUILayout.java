// Stand-in for XUI (widget.layout.IXUILayout): a layout with rounded corners and a shadow.
package com.xuexiang.xui.widget.layout;

public interface IXUILayout {

    /**
     * @param radius          圆角半径 px
     * @param shadowElevation 阴影高度 px
     * @param shadowAlpha     阴影透明度 0..1
     */
    void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha);
}
