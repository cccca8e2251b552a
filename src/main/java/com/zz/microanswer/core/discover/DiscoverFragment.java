/*
 * Hosts the discover screen: a tab strip over a pager of two DiscoverPreFragment pages, plus a
 * search icon that opens DiscoverSearchActivity. onCreateView inflates the layout, binds the views
 * and then calls init, which needs the bound pager and tabs. Each page gets its list position as
 * the "typeId" argument, so page 0 and page 1 follow the order of the two titles.
 */
package com.zz.microanswer.core.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.discover.adapter.DiscoverPreFragmentAdapter;

import java.util.ArrayList;

public class DiscoverFragment extends BaseFragment {
    @BindView(R.id.tab_discover)
    TabLayout tabDiscover;
    @BindView(R.id.view_pager_discover)
    ViewPager viewPagerDiscover;

    /**
     * Only the search icon is wired here. The activity is started through getActivity(), so this
     * relies on the fragment being attached.
     */
    @OnClick({ R.id.iv_discover_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_discover_search:
                Intent intent = new Intent(getActivity(),DiscoverSearchActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover,container,false);
        // Binding must come before init, because init uses viewPagerDiscover and tabDiscover,
        // which stay null until they are bound.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * 初始化
     */
    private void init(){
        ArrayList<String> titles = new ArrayList();
        titles.add(getResources().getString(R.string.recommend));
        titles.add(getResources().getString(R.string.around));

        ArrayList<DiscoverPreFragment> fragments = new ArrayList<>();
        for (int i=0; i<titles.size(); i++){
            DiscoverPreFragment discoverFragment = new DiscoverPreFragment();
            Bundle bundle = new Bundle();
            // The index becomes the page type that DiscoverPreFragment reads: 0 for the recommend
            // title, 1 for the around title.
            bundle.putInt("typeId", i);
            discoverFragment.setArguments(bundle);
            fragments.add(discoverFragment);
        }

        viewPagerDiscover.setOffscreenPageLimit(3);
        viewPagerDiscover.setAdapter(new DiscoverPreFragmentAdapter(getChildFragmentManager(), fragments, titles));
        // Runs after setAdapter, so the tabs are built from the adapter that was just set.
        tabDiscover.setupWithViewPager(viewPagerDiscover);
    }

}
