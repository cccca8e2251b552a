/*
 * Shows a swipeable full-screen gallery of the image addresses passed in the pic string-list
 * extra. onCreate binds the pager, and init hands the list to the nested adapter. The adapter
 * inflates one page per entry and loads its image through GlideUtils.
 */
package com.zz.microanswer.core.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.ui.HackyViewPager;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.util.ArrayList;

public class PictureViewActivity extends BaseActivity {
    @BindView(R.id.pictrue_view_pager)
    HackyViewPager pictrueViewPager;
    private ArrayList<String> mPicList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_viewer);
        ButterKnife.bind(this);
        init();
    }

    /**
     * A missing extra leaves mPicList null, which the adapter reports as zero pages.
     */
    private void init(){
        mPicList = getIntent().getStringArrayListExtra("pic");
        pictrueViewPager.setAdapter(new SamplePagerAdapter(mPicList));
    }

    static class SamplePagerAdapter extends PagerAdapter {

        private ArrayList<String> mPicList;

        public SamplePagerAdapter(ArrayList<String> picList){
            mPicList = picList;
        }

        @Override
        public int getCount() {
            // A null list and an empty list both give 0, so instantiateItem is never asked for a
            // page in those cases.
            return mPicList != null && mPicList.size() > 0 ? mPicList.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // The page is inflated without a parent, so its image gets layout params by hand to
            // fill the page before the view is added.
            View item = LayoutInflater.from(container.getContext()).inflate(R.layout.item_picture_viewer,null);
            ImageView img = (ImageView) item.findViewById(R.id.img_pic_viewer);
            img.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GlideUtils.loadImage(container.getContext(),mPicList.get(position),img);
            container.addView(item);
            return item;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough; destroyItem relies on the same thing when it casts the object back to a
            // View.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
