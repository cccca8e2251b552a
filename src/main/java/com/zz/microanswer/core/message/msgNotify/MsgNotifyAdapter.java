/*
 * Serves notification pages to a ViewPager from two parallel arrays that setData sets, with one
 * fragment and one title per position.
 */
package com.zz.microanswer.core.message.msgNotify;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 消息通知的分页：每页一个 fragment，标题与之一一对应。
 */
public class MsgNotifyAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;
    private String[] titles;

    public MsgNotifyAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(Fragment[] fragments, String[] titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // Before setData the count is 0, so no page position exists yet for getItem or
        // getPageTitle.
        return fragments == null ? 0 : fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed with the same position as fragments, so it needs at least as many
        // entries.
        return titles[position];
    }
}
