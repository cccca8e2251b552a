/*
 * Shows an image clipped to a rounded rectangle: the corner radius is fixed in pixels at
 * construction, the clip path is rebuilt whenever the view's size changes, and every draw applies
 * it around the normal ImageView drawing.
 */
package com.zz.microanswer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image of a chat picture or map message: drawn clipped to a rectangle with rounded corners
 * (6 dp), like the chat bubbles around it.
 */
public class MyChatImageView extends ImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public MyChatImageView(Context context) {
        super(context);
        init(context);
    }

    public MyChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyChatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 6 dp in pixels, not rounded, e.g. 12 px at density 2.0.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reset first: addRoundRect appends, so without it the shape for the old size would stay
        // in the clip.
        clipPath.reset();
        rect.set(0, 0, w, h);
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count keeps the clip from affecting anything drawn after onDraw.
        canvas.restoreToCount(save);
    }
}
