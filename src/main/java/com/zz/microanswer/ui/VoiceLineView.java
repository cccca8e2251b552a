/*
 * Draws a row of equal-width bars, centred on the view's horizontal midline, whose heights scroll
 * in one direction as volume levels arrive. init reads colour, bar width, spacing, starting height
 * and direction from the voiceView attributes. The first onDraw fixes the bar count from the view
 * width and creates heights at the starting height. Each setVolume shifts heights by one slot,
 * writes the newest level at the leading end and requests a redraw. restore flattens all bars.
 * heights is created only inside drawRect, so setVolume and restore depend on a draw having
 * happened first.
 */
package com.zz.microanswer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zz.microanswer.R;
import com.zz.microanswer.utils.DipToPixelsUtils;

import java.util.LinkedList;

/**
 * 声音波纹
 */
public class VoiceLineView extends View {
    private int voiceLineColor;//声音条的颜色
    private float rectWidth;//矩形宽度
    private float rectSpace;//矩形间的间隔
    private Paint paintVoiceLine;//画矩形的画笔
    private float rectInitHeight;//矩形的初始高度

    private boolean isToRight = true;//声音波纹的传递的方向,true向右,false向左
    private LinkedList<Rect> rectList;//矩形集合,存储所有的矩形
    /**
     * One height in pixels per bar; index 0 is the leftmost bar.
     */
    private float heights[];
    /**
     * 0 means the bar count has not been computed yet; once it is non-zero it is never recomputed.
     */
    private int size = 0;//显示多少个声音波纹

    /**
     * This constructor has no attributes, so init applies the default bar width, spacing and
     * height.
     */
    public VoiceLineView(Context context) {
        super(context);
        init(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VoiceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.voiceView);
        voiceLineColor = typedArray.getColor(R.styleable.voiceView_voiceLineColor,
                getResources().getColor(R.color.voice_view));
        rectWidth = typedArray.getDimension(R.styleable.voiceView_voiceRectWidth,
                DipToPixelsUtils.dipToPixels(context, 3));
        rectSpace = typedArray.getDimension(R.styleable.voiceView_voiceSpace,
                DipToPixelsUtils.dipToPixels(context, 2.5f));
        rectInitHeight = typedArray.getDimension(R.styleable.voiceView_voiceStartHeight,
                DipToPixelsUtils.dipToPixels(context, 3));
        isToRight = typedArray.getBoolean(R.styleable.voiceView_voiceRightward, true);
        typedArray.recycle();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRect(canvas);
    }

    /**
     * 画声音波纹
     */
    private void drawRect(Canvas canvas) {
        if (paintVoiceLine == null) {
            paintVoiceLine = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintVoiceLine.setColor(voiceLineColor);
            paintVoiceLine.setAntiAlias(true);
            paintVoiceLine.setStyle(Paint.Style.FILL);
        }

        if (rectList == null) {
            rectList = new LinkedList<>();
        }
        // The step is truncated to whole pixels. With a 6 px width and a 5 px gap the step is 11,
        // so a 330 px wide view gets 30 bars.
        int distance = (int) (rectSpace + rectWidth);
        if (size == 0) {
            size = getWidth() / distance;
        }
        if (heights == null) {
            heights = new float[size];
            for (int i = 0; i < size; i++) {
                heights[i] = rectInitHeight;
            }
        }
        // New rects are appended on every draw, but only the first size entries are drawn. That is
        // why setVolume and restore clear the list before redrawing.
        for (int i = 0; i < size; i++) {
            Rect rect = new Rect((int) (i * distance), (int) (getHeight() / 2 -
                    heights[i] / 2),
                    (int) (i * distance + rectWidth),
                    (int) (getHeight() / 2 + heights[i] / 2));
            rectList.add(rect);
        }
        for (int i = 0; i < size; i++) {
            canvas.drawRect(rectList.get(i), paintVoiceLine);
        }
    }

    public void setVolume(int gain) {
        // gain / 100 is integer division. For gain 5000: 50 → log10 ≈ 1.699 → × 20 ≈ 33.98 → 33
        // px. Any gain below 100 gives log10(0) = -Infinity, which casts to Integer.MIN_VALUE and
        // so falls to the starting height.
        int db = (int) (Math.log10(gain / 100) * 20);
        //db是声音的分贝,最后的分贝传递到波纹的高度
        //每次设置都向后移一位,然后把第一个波纹设置为当前最新的声音高度

        if (isToRight) {
            // arraycopy handles the overlapping ranges correctly. Rightward, every height moves
            // one slot right, the last is dropped and slot 0 is freed; leftward is the mirror
            // image.
            System.arraycopy(heights, 0, heights, 1, heights.length - 1);
        } else {
            System.arraycopy(heights, 1, heights, 0, heights.length - 1);
        }
        // The decibel value is used directly as a pixel height, and anything at or below the
        // starting height is clamped to it.
        if (db <= rectInitHeight) {
            if (isToRight) {
                heights[0] = rectInitHeight;
            } else {
                heights[heights.length - 1] = rectInitHeight;
            }
        } else {
            if (isToRight) {
                heights[0] = db;
            } else {
                heights[heights.length - 1] = db;
            }
        }

        rectList.clear();
        // postInvalidate lets setVolume be called from a non-UI thread, such as a recorder
        // callback.
        postInvalidate();
    }

    public void restore() {
        // The length is recomputed from the current width rather than taken from size, and is used
        // to reset each bar to the starting height.
        int length = getWidth() / (int) (rectWidth + rectSpace);

        for (int i = 0; i < length; i++) {
            heights[i] = rectInitHeight;
        }
        rectList.clear();
        postInvalidate();
    }
}
