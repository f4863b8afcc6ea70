/*
 * Binds a tab strip to a ViewPager in both directions: the pager's scroll and selection events
 * drive ScrollIndicatorView.onPageScrolled, and each tab's click calls setCurrentItem. setAdapter
 * installs the wrapped FragmentPagerAdapter, builds every tab view at once, then syncs the strip
 * to the current item. IndicatorFragmentPagerAdapter lets a subclass supply the page count, tab
 * views and fragments in one place, while an inner FragmentPagerAdapter forwards the pager's calls
 * to it.
 */
package com.valdario.firewall.view.indicatorviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins a ScrollIndicatorView to a ViewPager: one tab per page, a tapped tab opens its page, and
 * the tab colours and scroll bar follow the pages.
 */
public class IndicatorViewPager {

    private final ScrollIndicatorView mIndicatorView;
    private final ViewPager mViewPager;

    public IndicatorViewPager(ScrollIndicatorView indicatorView, ViewPager viewPager) {
        mIndicatorView = indicatorView;
        mViewPager = viewPager;
        // Registered in the constructor, so the strip follows the pager even before setAdapter.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicatorView.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Reports the new page with offset 0; further onPageScrolled calls during the
                // settle update it again.
                mIndicatorView.onPageScrolled(position, 0);
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        mViewPager.setAdapter(adapter.mPagerAdapter);
        // Tabs are built once here from the current getCount(); after the count changes,
        // setAdapter must run again for the strip to change.
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // There is no view to reuse, so convertView is always null.
            tabs.add(adapter.getViewForTab(i, null, mIndicatorView.getTabContainer()));
        }
        // A tap calls setCurrentItem(position), which moves the pager; the listener above then
        // moves the strip.
        mIndicatorView.setTabs(tabs, position -> mViewPager.setCurrentItem(position));
        // Syncs the colours and bar to the pager's current item without waiting for a scroll.
        mIndicatorView.onPageScrolled(mViewPager.getCurrentItem(), 0);
    }

    /**
     * Pages as fragments, each with the view of its tab.
     */
    public abstract static class IndicatorFragmentPagerAdapter {

        private final FragmentPagerAdapter mPagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            mPagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    // FragmentPagerAdapter calls this only when its FragmentManager holds no
                    // fragment for the position yet.
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        /**
         * POSITION_UNCHANGED keeps the existing fragments on notifyDataSetChanged; returning
         * POSITION_NONE has a page's fragment replaced.
         */
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }
    }
}
