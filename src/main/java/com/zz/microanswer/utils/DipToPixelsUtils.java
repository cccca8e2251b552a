package com.zz.microanswer.utils;

import android.content.Context;

public class DipToPixelsUtils {

    /**
     * dp to whole pixels, rounded: 0.5 dp at density 1.0 gives 1.
     */
    public static int dipToPixels(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
