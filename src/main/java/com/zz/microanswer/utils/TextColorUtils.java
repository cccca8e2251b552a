package com.zz.microanswer.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.zz.microanswer.R;

public class TextColorUtils {
    /**
     * 用高亮显示的方法改变给定字符串的显示样式
     *
     * @param highlight 拼接在content之后并高亮显示的字符串
     */
    public static SpannableStringBuilder getLightText(Context context, String content, String highlight) {
        String fulltext = content + highlight;
        SpannableStringBuilder builder = new SpannableStringBuilder(fulltext);
        // The appended highlight starts right after content. "ab" + "b" gives "abb" and colours 2..3,
        // the appended "b", even if content already holds highlight.
        int redStart = content.length();
        int redEnd = redStart + highlight.length();

        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), redStart, redEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
