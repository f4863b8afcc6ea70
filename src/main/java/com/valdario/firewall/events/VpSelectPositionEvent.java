/*
 * Carries one int page index, set in the constructor and read through its getter.
 */
package com.valdario.firewall.events;

/**
 * 切换事件管理页 ViewPager 到指定页
 */
public class VpSelectPositionEvent {
    private int selectPosition;

    public VpSelectPositionEvent(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
