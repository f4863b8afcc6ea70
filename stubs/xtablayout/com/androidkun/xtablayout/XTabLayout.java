// Stand-in for XTabLayout (com.androidkun.xtablayout): the served material TabLayout under the
// XTabLayout name. Its tabs are XTabLayout.Tab (made through createTabFromPool), and the XTabLayout
// listener type is handed on to TabLayout's own listener, so tabs, selection, listeners, custom
// views and setupWithViewPager are TabLayout's.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    /**
     * XTabLayout's own attributes, such as the indicator width and the selected tab's text size,
     * take no effect here: the attributes are read only as TabLayout's.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @NonNull
    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Nullable
    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        super.addOnTabSelectedListener(wrap(listener));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        super.setOnTabSelectedListener(wrap(listener));
    }

    private static TabLayout.OnTabSelectedListener wrap(final OnTabSelectedListener listener) {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected((Tab) tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected((Tab) tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected((Tab) tab);
            }
        };
    }

    public static class Tab extends TabLayout.Tab {

        @NonNull
        @Override
        public Tab setText(@Nullable CharSequence text) {
            return (Tab) super.setText(text);
        }

        @NonNull
        @Override
        public Tab setCustomView(int resId) {
            return (Tab) super.setCustomView(resId);
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
