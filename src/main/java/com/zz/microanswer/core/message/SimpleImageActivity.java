/*
 * Full-screen image viewer that pages through images in a ViewPager, with one SimpleImageFragment
 * per path. With no paths list it shows only the single path extra. Otherwise it builds the
 * fragments from the list in reverse order and opens on the page that shows path.
 */
package com.zz.microanswer.core.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;

import java.util.ArrayList;

/**
 * 图片查看页面
 */

public class SimpleImageActivity extends BaseActivity {

    @BindView(R.id.rl_simple_image)
    RelativeLayout imageParent;
    /**
     * Fragment list the adapter reads from; it is filled in onCreate before the adapter is set.
     */
    private ArrayList<SimpleImageFragment> fragments;
    @BindView(R.id.view_pager_simple) ViewPager imageView;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_image);
        ButterKnife.bind(this);
        ArrayList<String> paths=getIntent().getStringArrayListExtra("paths");
        String path=getIntent().getStringExtra("path");
        int index=0;
        fragments=new ArrayList<>();
        if(paths==null||paths.size()==0){
            SimpleImageFragment fragment=new SimpleImageFragment();
            Bundle bundle=new Bundle();
            bundle.putString("path",path);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }else{
            // Iterates backwards so the last path becomes page 0; for example, paths [a,b,c] with
            // path b gives pages c,b,a and index 3-1-1 = 1.
            for(int i=paths.size()-1;i>=0;i--){
                // path must be non-null on this branch; if it matches no entry, index stays 0, and
                // among duplicates the lowest list index wins because it is visited last.
                if(path.equals(paths.get(i))){
                    index=paths.size()-1-i;
                }
                SimpleImageFragment fragment=new SimpleImageFragment();
                Bundle bundle=new Bundle();
                bundle.putString("path",paths.get(i));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        // Keeps up to three pages on each side of the current one alive.
        imageView.setOffscreenPageLimit(3);
        SimpleImageAdapter adapter=new SimpleImageAdapter(getSupportFragmentManager());
        imageView.setAdapter(adapter);
        imageView.setCurrentItem(index);
    }

    public class SimpleImageAdapter extends FragmentPagerAdapter{

        public SimpleImageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment; FragmentPagerAdapter calls this only when no fragment
            // is attached yet for that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
