/*
 * Shows one image, named by the "path" argument, in a zoomable PhotoView. After the view is bound,
 * Glide loads the bitmap into a SimpleTarget, and that callback sizes it against the screen before
 * display. The bitmap arrives later than onCreateView returns, so all sizing and the zoom limit
 * are set in the callback. A tap on the photo closes the hosting activity.
 */
package com.zz.microanswer.core.message;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zz.microanswer.R;
import com.zz.microanswer.constant.IntConstant;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Needs a "path" string in its arguments bundle; getArguments() must not be null when the view is
 * created.
 */
public class SimpleImageFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView; it is null until then, so init() must run after
     * binding.
     */
    @BindView(R.id.iv_simple)
    PhotoView imageView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_img, container, false);
        // Binding has to come before init(), because init() touches imageView right away to set
        // the tap listener.
        ButterKnife.bind(this, view);
        init();

        return view;
    }

    private void init() {
        // The path is handed as-is to GlideUtils.loadBitmap, so it may be whatever source that
        // helper accepts.
        String path = getArguments().getString("path");

        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {

            // Runs when Glide delivers the decoded bitmap; bitmaps that fit inside the screen in
            // both dimensions are shown unchanged.
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // 图片超出屏幕时需要缩放
                if (resource.getWidth() > IntConstant.SCREEN_WIDTH || resource.getHeight() > IntConstant.SCREEN_HEIGHT) {
                    Matrix matrix = new Matrix();
                    if (resource.getWidth() > IntConstant.SCREEN_WIDTH && resource.getHeight() > IntConstant.SCREEN_HEIGHT) {// 宽高均大于屏幕的，缩小
                        // The shrink factor is the larger of the two size-to-screen ratios. For
                        // example, 2160x3840 on a 1080x1920 screen gives ratios 2 and 2, so scale
                        // is 2 and the bitmap is halved to 1080x1920.
                        float scale = (float) Math.max(resource.getWidth() / IntConstant.SCREEN_WIDTH, resource.getHeight() / IntConstant.SCREEN_HEIGHT);
                        matrix.postScale(1 / scale, 1 / scale);
                    } else if (resource.getWidth() > IntConstant.SCREEN_WIDTH && resource.getHeight() < IntConstant.SCREEN_HEIGHT) {// 宽大于屏幕、高小于屏幕的
                        // The shrink factor here is the screen height divided by the bitmap
                        // height. For example, a 960-high bitmap on a 1920-high screen gives scale
                        // 2, so the bitmap is halved and the zoom limit becomes 4.
                        float scale = IntConstant.SCREEN_HEIGHT / resource.getHeight();
                        matrix.postScale(1 / scale, 1 / scale);
                        // Whenever scale squared is 1.75 or less, the zoom limit is pinned at 2
                        // instead.
                        if (scale * scale <= 1.75) {
                            imageView.setMaximumScale(2);
                        } else {
                            imageView.setMaximumScale(scale * scale);
                        }
                    } else {
                        // Reached when the height exceeds the screen, or when the width exceeds it
                        // and the height exactly equals it. No shrink is applied here, so the
                        // matrix stays identity and only the zoom limit changes.
                        float scale = IntConstant.SCREEN_WIDTH / resource.getWidth();
                        if (scale * scale <= 1.75) {
                            imageView.setMaximumScale(2);
                        } else {
                            imageView.setMaximumScale(scale * scale);
                        }
                    }

                    // Builds a new filtered bitmap through the matrix; with an identity matrix it
                    // keeps the original size.
                    Bitmap mBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                    imageView.setImageBitmap(mBitmap);
                } else {
                    imageView.setImageBitmap(resource);
                }

            }
        };

        GlideUtils.loadBitmap(getContext(), path, target);

        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Any tap on the photo finishes the whole activity, not just this fragment.
                getActivity().finish();
            }
        });

    }
}
