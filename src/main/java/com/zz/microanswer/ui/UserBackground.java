/*
 * Paints a white header background whose top edge is a quadratic curve that setRadios bends step
 * by step. init fixes division at 39 dp and builds the shapes; getNewPath rebuilds a curved cap
 * and a band running from division to twice division with that cap cut out. onDraw fills a
 * rectangle below the band and then draws both shapes. Horizontal extents are fixed at 360 dp
 * rather than taken from the view width.
 */
package com.zz.microanswer.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.zz.microanswer.utils.DipToPixelsUtils;

/**
 * 贝塞尔曲线实现用户界面的头部显示
 */
public class UserBackground extends View {
    private Path path;
    private Path path2;
    private Paint paint;
    private Context mContext;

    //圆弧显示的中点Y坐标
    private int y = 0;

    private Paint RectPaint;

    //分割圆弧区域和上半部分的点
    private int division;

    public UserBackground(Context context) {
        this(context, null);
    }

    public UserBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        RectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectPaint.setColor(Color.WHITE);
        RectPaint.setAntiAlias(true);
        RectPaint.setStyle(Paint.Style.FILL);


        division = DipToPixelsUtils.dipToPixels(mContext, 39);
        getNewPath();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void getNewPath() {
        path = new Path();
        path.moveTo(0, division);
        // Curve from (0, division) to (360 dp, division), with its control point at (180 dp, y).
        // Its apex is at (division + 2y + division) / 4: with y = 0 it is division / 2 above the
        // band, and with y = 2 × division it is 1.5 × division, inside the band.
        path.quadTo(DipToPixelsUtils.dipToPixels(mContext, 180), y, DipToPixelsUtils.dipToPixels(mContext, 360), division);

        path2 = new Path();
        path2.addRect(0, division, DipToPixelsUtils.dipToPixels(mContext, 360), division * 2, Path.Direction.CW);

        // Path.op needs API 19, hence the KITKAT target. DIFFERENCE removes the part of the cap
        // that dips into the band, so that area stays unfilled.
        path2.op(path, Path.Op.DIFFERENCE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, division * 2, DipToPixelsUtils.dipToPixels(mContext, 360), DipToPixelsUtils.dipToPixels(mContext, 515), RectPaint);
        canvas.drawPath(path, paint);
        canvas.drawPath(path2, RectPaint);
    }

    public void setRadios(float radios) {
        //总距离为division * 2,每次需要增加的距离是radios * division
        float v = radios * division;
        // y is an int, so the compound assignment truncates; with division = 117 px and radios =
        // 0.1, v is 11.7 and y goes from 0 to 11. y keeps an out-of-range value, so a later call
        // with the opposite sign can bring it back into range.
        y += v;
        if (y < 0 || y > division * 2) {
            return;
        }

        // Once the control point reaches division, the cap is drawn transparent, leaving only the
        // band with its curved hole.
        if (y >= division) {
            paint.setColor(Color.TRANSPARENT);
        } else {
            paint.setColor(Color.WHITE);
        }

        getNewPath();
        invalidate();
    }


    public void reset() {
        y = 0;
        paint.setColor(Color.WHITE);
        getNewPath();
        invalidate();
    }
}
