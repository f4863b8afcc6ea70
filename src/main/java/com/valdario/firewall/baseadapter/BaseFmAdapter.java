/*
 * Feeds a ViewPager from two parallel lists: page i is fragments[i] and its title is titles[i].
 * The page count comes from the fragment list alone.
 */
package com.valdario.firewall.baseadapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：第 i 页为 fragments 的第 i 个，标题为 titles 的第 i 个
 */
public class BaseFmAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<T> mFragments;
    private final List<String> mTitles;

    public BaseFmAdapter(FragmentManager fm, List<T> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or this throws
        // IndexOutOfBoundsException.
        return mTitles.get(position);
    }
}
