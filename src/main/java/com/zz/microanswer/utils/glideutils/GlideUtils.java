/*
 * Static helpers that start Glide image loads into an ImageView or a SimpleTarget. Each one ties
 * the request to the given context through Glide.with, loads either a path string or a drawable
 * resource id, optionally decodes as a bitmap or a GIF, applies at most one transformation (centre
 * crop, rounded corners or circle), sets optional placeholder and error drawables, and starts the
 * load. The overloads differ only in these options, so callers choose a method by the look and
 * fallbacks they need.
 */
package com.zz.microanswer.utils.glideutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;

public class GlideUtils {
    /**
     * centerCrop fills the view and trims the overflow. No placeholder or error drawable is set.
     */
    public static void loadImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .centerCrop()
                .into(imageView);
    }

    /**
     * No crop is applied. DiskCacheStrategy.RESULT keeps only the resized, transformed result on
     * disk, not the source data.
     */
    public static void loadCenterImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * asBitmap delivers a decoded Bitmap to the target's callback instead of a view, so an
     * animated source arrives as a still image.
     */
    public static void loadBitmap(Context context, String path, SimpleTarget target) {
        Glide.with(context)
                .load(path)
                .asBitmap()
                .into(target);
    }

    /**
     * Same as the path version, but it loads a drawable resource and forces bitmap decoding.
     */
    public static void loadImage(Context context, int drawableID, ImageView imageView) {
        Glide.with(context)
                .load(drawableID)
                .asBitmap()
                .centerCrop()
                .into(imageView);
    }

    /**
     * asGif makes the load fail when the source is not a GIF. SOURCE caches the original data,
     * which the frames are decoded from.
     */
    public static void loadGIFImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                // 设置要加载的gif路径
                .load(path)
                // 按gif方式加载
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * The placeholder shows while the path loads. No error drawable is set.
     */
    public static void loadImage(Context context, String path, ImageView imageView, int placeholderId) {
        Glide.with(context)
                .load(path)
                .asBitmap()
                .centerCrop()
                // 加载中显示的资源id
                .placeholder(placeholderId)
                .into(imageView);
    }

    /**
     * Loads a resource with both fallbacks set: the placeholder while loading and the error image
     * when the load fails.
     */
    public static void loadImage(Context context, int drawableID, ImageView imageView, int errorImageId, int placeholderId) {
        Glide.with(context)
                .load(drawableID)
                .asBitmap()
                .centerCrop()
                // 加载中显示的资源id
                .placeholder(placeholderId)
                // 加载失败的资源id
                .error(errorImageId)
                .into(imageView);
    }

    /**
     * bitmapTransform sets the rounding as the only transformation, so this and every other
     * rounded or circle method applies no centre crop. The radius goes straight to
     * RoundedCornersTransformation.
     */
    public static void loadRoundImage(Context context, String path, ImageView imageView, int radius) {
        Glide.with(context)
                .load(path)
                //圆角图片
                .bitmapTransform(new RoundedCornersTransformation(context, radius))
                .into(imageView);
    }

    public static void loadRoundImage(Context context, int drawableID, ImageView imageView, int radius) {
        Glide.with(context)
                .load(drawableID)
                //圆角图片
                .bitmapTransform(new RoundedCornersTransformation(context, radius))
                .into(imageView);
    }

    /**
     * With no radius given, the one-argument RoundedCornersTransformation constructor decides the
     * corners.
     */
    public static void loadRoundImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                //圆角图片
                .bitmapTransform(new RoundedCornersTransformation(context))
                .into(imageView);
    }

    public static void loadRoundImage(Context context, int drawableID, ImageView imageView) {
        Glide.with(context)
                .load(drawableID)
                //圆角图片
                .bitmapTransform(new RoundedCornersTransformation(context))
                .into(imageView);
    }

    /**
     * Rounded corners with a custom radius plus both a placeholder and an error image.
     */
    public static void loadRoundImage(Context context, String path, ImageView imageView, int errorImageId, int placeholderId, int radius) {
        Glide.with(context)
                .load(path)
                //圆角图片
                .bitmapTransform(new RoundedCornersTransformation(context, radius))
                // 加载中显示的资源id
                .placeholder(placeholderId)
                // 加载失败的资源id
                .error(errorImageId)
                .into(imageView);
    }

    public static void loadRoundImage(Context context, int drawableID, ImageView imageView, int errorImageId, int placeholderId, int radius) {
        Glide.with(context)
                .load(drawableID)
                //圆角图片
                .bitmapTransform(new RoundedCornersTransformation(context, radius))
                // 加载中显示的资源id
                .placeholder(placeholderId)
                // 加载失败的资源id
                .error(errorImageId)
                .into(imageView);
    }

    /**
     * Rounded corners with the default radius, plus a placeholder and an error image.
     */
    public static void loadRoundImage(Context context, String path, ImageView imageView, int errorImageId, int placeholderId) {
        Glide.with(context)
                .load(path)
                //圆角图片
                .bitmapTransform(new RoundedCornersTransformation(context))
                // 加载中显示的资源id
                .placeholder(placeholderId)
                // 加载失败的资源id
                .error(errorImageId)
                .into(imageView);
    }

    public static void loadRoundImage(Context context, int drawableID, ImageView imageView, int errorImageId, int placeholderId) {
        Glide.with(context)
                .load(drawableID)
                //圆角图片
                .bitmapTransform(new RoundedCornersTransformation(context))
                // 加载中显示的资源id
                .placeholder(placeholderId)
                // 加载失败的资源id
                .error(errorImageId)
                .into(imageView);
    }

    /**
     * CircleTransformation is the only transformation, so the image is cut to a circle without
     * first being cropped by scale type.
     */
    public static void loadCircleImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                //圆形图片
                .bitmapTransform(new CircleTransformation(context))
                .into(imageView);
    }

    public static void loadCircleImage(Context context, int drawableID, ImageView imageView) {
        Glide.with(context)
                .load(drawableID)
                //圆形图片
                .bitmapTransform(new CircleTransformation(context))
                .into(imageView);
    }

    /**
     * A circle with a loading placeholder. A failed load has no error drawable.
     */
    public static void loadCircleImage(Context context, String path, ImageView imageView, int placeholderId) {
        Glide.with(context)
                .load(path)
                //圆形图片
                .bitmapTransform(new CircleTransformation(context))
                // 加载中显示的资源id
                .placeholder(placeholderId)
                .into(imageView);
    }

    /**
     * Calling error before placeholder changes nothing, because each builder call sets its own
     * option.
     */
    public static void loadCircleImage(Context context, String path, ImageView imageView, int errorImageId, int placeholderId) {
        Glide.with(context)
                .load(path)
                //圆形图片
                .bitmapTransform(new CircleTransformation(context))
                // 加载失败的资源id
                .error(errorImageId)
                // 加载中显示的资源id
                .placeholder(placeholderId)
                .into(imageView);
    }

    /**
     * Resource-id version of the circle load with both the error and the placeholder drawables.
     */
    public static void loadCircleImage(Context context, int drawableID, ImageView imageView, int errorImageId, int placeholderId) {
        Glide.with(context)
                .load(drawableID)
                //圆形图片
                .bitmapTransform(new CircleTransformation(context))
                // 加载失败的资源id
                .error(errorImageId)
                // 加载中显示的资源id
                .placeholder(placeholderId)
                .into(imageView);
    }
}
