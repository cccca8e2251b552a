/*
 * Serves a list of ChatFaceFragment pages to a ViewPager, one page per list entry in list order.
 */
package com.zz.microanswer.core.message.item;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zz.microanswer.core.message.ChatFaceFragment;

import java.util.ArrayList;

public class ChatViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, so the caller's list decides the page count and the page order.
     */
    private ArrayList<ChatFaceFragment> mFaceFragments;

    public ChatViewPagerAdapter(FragmentManager fm, ArrayList<ChatFaceFragment> faceFragments) {
        super(fm);
        this.mFaceFragments = faceFragments;
    }

    @Override
    public int getCount() {
        return mFaceFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFaceFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that no page keeps its place. After
        // notifyDataSetChanged it removes and re-creates every page instead of keeping the old
        // ones.
        return POSITION_NONE;
    }
}
