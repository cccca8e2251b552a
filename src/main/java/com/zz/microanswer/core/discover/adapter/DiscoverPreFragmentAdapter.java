/*
 * Pages come straight from the two lists the caller passes in, and the adapter keeps those lists
 * by reference rather than copying them.
 */
package com.zz.microanswer.core.discover.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 带标题的 Fragment 分页适配器：第 i 页是 fragments 的第 i 个，标题是 titles 的第 i 个
 * (TabLayout.setupWithViewPager 从 getPageTitle 取标签文字)。
 */
public class DiscoverPreFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<? extends Fragment> mFragments;
    private ArrayList<String> mTitles;

    public DiscoverPreFragmentAdapter(FragmentManager fm, ArrayList<? extends Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for a position that has no fragment yet, so
        // changing the list later does not replace a page that already exists.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragments list alone, so titles needs at least as many entries,
        // or getPageTitle throws for the extra positions.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
