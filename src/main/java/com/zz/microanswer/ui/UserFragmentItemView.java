/*
 * A profile-menu row that inflates fragment_user_item_view and takes its icon, arrow image and
 * title from the userFragmentItemView attributes. Only the constructors that take attributes
 * inflate and bind the row. Callers then set the title and two count labels, and read one label
 * back with getCount. setNextImage flips the arrow between an up and a down image, and stores the
 * state in mCount. Each flip runs a short spin of the arrow.
 */
package com.zz.microanswer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zz.microanswer.R;

public class UserFragmentItemView extends RelativeLayout {
    private ImageView itemNext;
    private TextView titleText;
    private TextView countText;
    /**
     * Arrow state: 0 means the next setNextImage call shows the up image, and 1 means it shows the
     * down image. It starts at 0.
     */
    private int mCount;
    private TextView count;

    public UserFragmentItemView(Context context) {
        super(context);
    }

    public UserFragmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UserFragmentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.userFragmentItemView);
        // A resource id of 0 means the attribute is absent, so the layout's own image is kept.
        int imgRes = typedArray.getResourceId(R.styleable.userFragmentItemView_ufiImage, 0);
        int nextRes = typedArray.getResourceId(R.styleable.userFragmentItemView_ufiNext, 0);
        String text = typedArray.getString(R.styleable.userFragmentItemView_ufiTitle);
        // The inflated row is added as the single child of this RelativeLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_user_item_view, null);
        addView(view);
        ImageView itemRight = (ImageView) view.findViewById(R.id.iv_item_right);
        if (imgRes != 0) {
            itemRight.setImageResource(imgRes);
        }
        itemNext = (ImageView) view.findViewById(R.id.iv_next);
        if (nextRes != 0) {
            itemNext.setImageResource(nextRes);
        }

        titleText = (TextView) view.findViewById(R.id.tv_fragment_user_item_title);
        // With no ufiTitle attribute, text is null and the title shows empty.
        titleText.setText(text);

        countText = (TextView) view.findViewById(R.id.tv_thanks_count);
        count = (TextView) view.findViewById(R.id.tv_count);

        // Recycled only after every attribute has been read, since the TypedArray cannot be used
        // afterwards.
        typedArray.recycle();
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    /**
     * Hides the label for null, "" or exactly "0"; "00" or " 0" are still shown as they are.
     */
    public void setCount(String count) {
        if (TextUtils.isEmpty(count)) {
            countText.setVisibility(GONE);
        } else if ("0".equals(count)) {
            countText.setVisibility(GONE);
        } else {
            countText.setVisibility(VISIBLE);
            countText.setText(count);
        }
    }

    /**
     * Unlike setCount, only the exact string "0" hides this label; null or "" make it visible with
     * empty text.
     */
    public void setCountText(String text) {
        if ("0".equals(text)) {
            count.setVisibility(GONE);
        } else {
            count.setVisibility(VISIBLE);
            count.setText(text);
        }
    }

    /**
     * Each call toggles the state, so calls alternate between the up and down images.
     */
    public void setNextImage() {
        if (mCount == 0) {
            itemNext.setImageResource(R.mipmap.ic_next_up);
            mCount = 1;
        } else {
            mCount = 0;
            itemNext.setImageResource(R.mipmap.ic_next_down);
        }
        startAnimation();
    }

    /**
     * 启动动画
     */
    private void startAnimation() {
        // 旋转动画
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // A full 360° turn about the centre returns the arrow to where it started, so the lasting
        // change comes from the swapped image.
        animation.setDuration(300);
        itemNext.startAnimation(animation);
    }

    public int getCount() {
        // Parses tv_count as a decimal int; empty or non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(count.getText().toString());
    }
}
