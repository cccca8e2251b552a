package com.zz.microanswer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows face names in text as their pictures. paths[i] is the asset file of the face named
 * names[i] (for example "[微笑]"); null entries (the empty cells of a face page) are skipped. Each
 * face found in a text gets an ImageSpan over its name, so the text itself keeps the names.
 */
public class TextFaceUtil {

    /**
     * Face size in dp when the size argument is 0.
     */
    private static final int DEFAULT_SIZE = 20;

    private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    private Context context;
    private String[] paths;
    private HashMap<String, String> faces = new HashMap<>();
    private HashMap<String, Bitmap> bitmaps = new HashMap<>();

    public TextFaceUtil(Context context, String[] paths, String[] names) {
        this.context = context.getApplicationContext();
        this.paths = paths;
        if (paths != null && names != null) {
            for (int i = 0; i < paths.length && i < names.length; i++) {
                if (paths[i] != null && names[i] != null) {
                    faces.put(names[i], paths[i]);
                }
            }
        }
    }

    /**
     * The text with every known face name covered by its picture, size dp high (0: 20 dp). Other
     * spans of the text are not kept. Null or empty text is returned as it is.
     */
    public CharSequence replaceAll(CharSequence text, int size) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text.toString());
        Matcher matcher = FACE_PATTERN.matcher(spannable);
        while (matcher.find()) {
            String path = faces.get(matcher.group());
            if (path == null) {
                continue;
            }
            ImageSpan span = getSpan(path, size);
            if (span != null) {
                spannable.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * The face name with the picture of paths[pos] over it, at the default size; this is the text
     * a tap on the face at pos inserts.
     */
    public CharSequence replace(String name, int pos) {
        SpannableString spannable = new SpannableString(name);
        if (paths != null && pos >= 0 && pos < paths.length && paths[pos] != null) {
            ImageSpan span = getSpan(paths[pos], 0);
            if (span != null) {
                spannable.setSpan(span, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    private ImageSpan getSpan(String path, int size) {
        Bitmap bitmap = getBitmap(path);
        if (bitmap == null) {
            return null;
        }
        int px = DipToPixelsUtils.dipToPixels(context, size > 0 ? size : DEFAULT_SIZE);
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, px, px);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }

    /**
     * Decodes the asset once and keeps it.
     */
    private Bitmap getBitmap(String path) {
        Bitmap bitmap = bitmaps.get(path);
        if (bitmap == null) {
            InputStream is = null;
            try {
                is = context.getAssets().open(path);
                bitmap = BitmapFactory.decodeStream(is);
                if (bitmap != null) {
                    bitmaps.put(path, bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return bitmap;
    }
}
