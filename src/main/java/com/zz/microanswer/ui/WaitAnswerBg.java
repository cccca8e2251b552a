/*
 * Draws three concentric stroked circles in the accent colour at the centre of the view, with
 * radii of 72, 109 and 146 dp. All sizes and the paint are set up once in init, so onDraw only
 * draws. A circle larger than half the view's width or height is clipped, so the outer ring needs
 * about 292 dp each way to show in full.
 */
package com.zz.microanswer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zz.microanswer.R;
import com.zz.microanswer.utils.DipToPixelsUtils;

public class WaitAnswerBg extends View {
    private int circleOne;
    private int circleTwo;
    private int circleThree;
    private Paint paint;
    /**
     * Pixel value of 0.5 dp, matching the stroke width set on the paint and subtracted from each
     * radius.
     */
    private int strokeWith;

    public WaitAnswerBg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaitAnswerBg(Context context) {
        this(context, null);
    }

    public WaitAnswerBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        circleOne = DipToPixelsUtils.dipToPixels(context, 72);
        circleTwo = DipToPixelsUtils.dipToPixels(context, 109);
        circleThree = DipToPixelsUtils.dipToPixels(context, 146);
        strokeWith = DipToPixelsUtils.dipToPixels(context, 0.5f);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DipToPixelsUtils.dipToPixels(context, 0.5f));
        paint.setColor(getResources().getColor(R.color.colorAccent));
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画3个同心圆
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleOne - strokeWith, paint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleTwo - strokeWith, paint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleThree - strokeWith, paint);
    }
}
