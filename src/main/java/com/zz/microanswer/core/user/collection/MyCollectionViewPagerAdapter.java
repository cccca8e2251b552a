/*
 * Adds nothing to DiscoverPreFragmentAdapter: it forwards the caller's collection pages and titles
 * unchanged.
 */
package com.zz.microanswer.core.user.collection;

import android.support.v4.app.FragmentManager;

import com.zz.microanswer.core.discover.adapter.DiscoverPreFragmentAdapter;

import java.util.ArrayList;

/**
 * 我的收藏的分页：问题页和回答页，标题由调用者给出。与发现页的分页适配器是同一种。
 */
public class MyCollectionViewPagerAdapter extends DiscoverPreFragmentAdapter {

    public MyCollectionViewPagerAdapter(FragmentManager fm, ArrayList<MyCollectionPreView> fragments, ArrayList<String> titles) {
        super(fm, fragments, titles);
    }
}
