/*
 * Pager adapter over TabFragment pages. It passes no titles to DiscoverPreFragmentAdapter and
 * instead asks each page for its title.
 */
package com.zz.microanswer.core.user.adapter;

import android.support.v4.app.FragmentManager;

import com.zz.microanswer.core.discover.adapter.DiscoverPreFragmentAdapter;
import com.zz.microanswer.core.user.TabFragment;

import java.util.ArrayList;

/**
 * 我的回答/我的问题的两个选项卡页。标题随各页拿到的数量变化，所以每次从页面本身取 (TabFragment.getTitle)。
 */
public class UserListRecyclerViewAdapter extends DiscoverPreFragmentAdapter {
    private ArrayList<TabFragment> mFragments;

    public UserListRecyclerViewAdapter(FragmentManager fm, ArrayList<TabFragment> fragments) {
        super(fm, fragments, null);
        this.mFragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is read from the page at call time, so the current value is returned each time
        // it is asked.
        return mFragments.get(position).getTitle();
    }
}
