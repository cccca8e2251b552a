package com.zz.microanswer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.zz.microanswer.constant.FileConstant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Longest side of the small copy that is shown in the chat and uploaded.
     */
    private static final int SMALL_MAX_SIDE = 800;

    /**
     * Image message content for a picked or shot image: "width,height,small,big". width and
     * height are the original's pixel size, small is a JPEG copy scaled to at most 800 px on its
     * longest side, saved under FileConstant.getImagePath(), big is the original path. For
     * example "3000,2000,/…/image/1500000000000.jpg,/…/DCIM/a.jpg". When the image can't be
     * decoded or the copy can't be written, small is the original path too.
     */
    public static String getPath(String img) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(img, options);
        int width = Math.max(options.outWidth, 0);
        int height = Math.max(options.outHeight, 0);

        String small = img;
        if (width > 0 && height > 0) {
            int sample = 1;
            while (Math.max(width, height) / (sample * 2) >= SMALL_MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(img, options);
            if (bitmap != null) {
                Bitmap scaled = bitmap;
                int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
                if (longest > SMALL_MAX_SIDE) {
                    float scale = (float) SMALL_MAX_SIDE / longest;
                    scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                            Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                }
                File file = new File(FileConstant.getImagePath() + System.currentTimeMillis() + ".jpg");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    if (scaled.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                        small = file.getAbsolutePath();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (scaled != bitmap) {
                    scaled.recycle();
                }
                bitmap.recycle();
            }
        }
        return width + "," + height + "," + small + "," + img;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The file's bytes as Base64 text (no line breaks), for sending the file as a text parameter.
     * "" when the file can't be read.
     */
    public static String encodeFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
