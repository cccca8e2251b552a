/*
 * Builds a fixed horizontal row in code rather than from a layout: a title, a detail that takes
 * the remaining width, and an arrow. The title and detail texts may come from XML attributes, and
 * afterwards only the detail is read or changed.
 */
package com.zz.microanswer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.microanswer.R;
import com.zz.microanswer.utils.DipToPixelsUtils;

/**
 * One row of the user info screen: the label (attribute uivTitle) on the left, the current value
 * (the detail) on the right, then an arrow. The row itself takes the clicks.
 */
public class UserItemView extends LinearLayout {

    private TextView titleText;
    private TextView detailText;

    public UserItemView(Context context) {
        super(context);
        init(context, null);
    }

    public UserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 50 dp minimum height and 15 dp side padding, e.g. 100 px and 30 px at density 2.0.
        setMinimumHeight(DipToPixelsUtils.dipToPixels(context, 50));
        int padding = DipToPixelsUtils.dipToPixels(context, 15);
        setPadding(padding, 0, padding, 0);

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setTextColor(0xFF333333);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        detailText = new TextView(context);
        detailText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        detailText.setTextColor(0xFF999999);
        detailText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        detailText.setSingleLine(true);
        detailText.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the detail all the width left after the title and arrow,
        // so a long value ends in an ellipsis on one line instead of pushing the arrow off the
        // row.
        LayoutParams detailParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        detailParams.leftMargin = padding;
        detailParams.rightMargin = DipToPixelsUtils.dipToPixels(context, 8);
        addView(detailText, detailParams);

        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.ui_ic_item_arrow);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // attrs is null only for the code-only constructor; then the title stays empty, and the
        // detail stays empty until setDetail is called.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.userItemView);
            titleText.setText(typedArray.getString(R.styleable.userItemView_uivTitle));
            detailText.setText(typedArray.getString(R.styleable.userItemView_uivDetail));
            // The TypedArray must be recycled once read; a missing attribute yields null, which
            // TextView shows as empty text.
            typedArray.recycle();
        }
    }

    public String getDetail() {
        // Never null: an unset or null detail reads back as an empty string.
        return detailText.getText().toString();
    }

    public void setDetail(String detail) {
        detailText.setText(detail);
    }
}
