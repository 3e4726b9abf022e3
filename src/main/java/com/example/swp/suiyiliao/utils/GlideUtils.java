/*
 * Wraps Glide request chains for loading images into ImageViews. The static displayImage overloads
 * need no instance; the other loaders go through the lazily created singleton from getInstance.
 * Each call starts with Glide.with(context), which binds the request to that context's lifecycle.
 * pauseRequests and resumeRequests control in-flight loads for a context, and clearMemory and
 * clearDiskCache empty Glide's caches.
 */
package com.example.swp.suiyiliao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.GlideCircleTransform;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 工具类
 */
public class GlideUtils {

    public static final int BLUR_VALUE = 20;
    /**
     * Multiplier for thumbnail(): Glide loads a copy at half the target size next to the full one
     * and shows it until the full image arrives.
     */
    public static final float THUMB_SIZE = 0.5f;
    /**
     * Pixels handed to setCornerRadius, so the first two displayCircleImage variants round the
     * corners rather than cut a full circle.
     */
    public static final int CORNER_RADIUS = 10;

    private static GlideUtils mInstance;

    private GlideUtils() { }

    /**
     * Creates the instance on the first call and returns that same object afterwards; the
     * non-static loaders are reached through it.
     */
    public static GlideUtils getInstance() {
        if (mInstance == null) {
            mInstance = new GlideUtils();
        }
        return mInstance;
    }

    /**
     * No placeholder or error drawable is set, so a failed load leaves the view to Glide's
     * defaults.
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads from a local resource id instead of a URL.
     */
    public static void displayImage(Context context, int id, ImageView imageView) {
        Glide.with(context).load(id).into(imageView);
    }

    /**
     * 加载普通图片
     *
     * @param context
     * @param imgUrl      图片链接
     * @param resId       默认图片
     * @param displayView 显示图片的view
     */
    public void displayImage(Context context, String imgUrl, int resId, ImageView displayView) {
        // resId serves as both placeholder and error image; centerCrop fills the view and trims
        // whatever overflows.
        Glide.with(context).load(imgUrl).
                error(resId).
                placeholder(resId).
                crossFade().
                centerCrop().
                into(displayView);
    }

    public void displayImage2(Context context, String imgUrl, int resId, ImageView displayView) {
        // fitCenter scales the whole image inside the view, so bars can show where aspect ratios
        // differ.
        Glide.with(context).load(imgUrl).
                error(resId).
                placeholder(resId).
                crossFade().
                fitCenter().
                into(displayView);
    }

    public void displayImage3(Context context, String imgUrl, int resId, int wide, int heigh, ImageView displayView) {
        // override decodes at wide by heigh pixels instead of the view's measured size before
        // fitCenter is applied.
        Glide.with(context).load(imgUrl).
                error(resId).
                placeholder(resId).
                crossFade().
                fitCenter().
                override(wide, heigh).
                into(displayView);
    }

    /**
     * 加载圆角头像
     *
     * @param context
     * @param imgUrl
     * @param resId
     * @param displayView
     */
    public void displayCircleImage(final Context context, String imgUrl, int resId, final ImageView displayView) {
        // asBitmap makes the target receive a Bitmap, which the custom setResource wraps in a
        // rounded drawable.
        Glide.with(context).load(imgUrl).asBitmap().
                placeholder(resId).
                animate(R.anim.crop_image_fade_anim).
                centerCrop().
                error(resId).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(new BitmapImageViewTarget(displayView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The plain bitmap set by super is replaced straight away by the rounded
                        // drawable.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(CORNER_RADIUS);
                        displayView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    public void displayCircleImage2(final Context context, String imgUrl, int resId, final ImageView displayView) {
        // Same as displayCircleImage except fitCenter, so the whole picture is kept before
        // rounding.
        Glide.with(context).load(imgUrl).asBitmap().
                placeholder(resId).
                animate(R.anim.crop_image_fade_anim).
                fitCenter().
                error(resId).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(new BitmapImageViewTarget(displayView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(CORNER_RADIUS);
                        displayView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    public void displayCircleImage(final Context context, String imgUrl, int resId, int wide, int height, ImageView displayView) {

        // Transformations run in array order, CenterCrop first and GlideCircleTransform on its
        // output; RESULT caches the transformed image so repeat loads skip reprocessing.
        Glide.with(context).load(imgUrl).
                placeholder(resId).
                error(resId).
                crossFade().override(wide, height).
                transform(new BitmapTransformation[]{new CenterCrop(context), new GlideCircleTransform(context)}).
                diskCacheStrategy(DiskCacheStrategy.RESULT).
                into(displayView);
    }

    /**
     * 加载模糊图片（高斯模糊）
     *
     * @param context
     * @param imgUrl      图片链接
     * @param resId       默认图片
     * @param displayView 显示图片的view
     */
    public void displayBlur(Context context, String imgUrl, int resId, ImageView displayView) {
        // The image is decoded at 500 by 300, center-cropped, then blurred with radius 14 after
        // downsampling by 3, which keeps the blur cheap.
        Glide.with(context).load(imgUrl).
                placeholder(resId).
                error(resId).
                crossFade().
                override(500, 300).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                bitmapTransform(new CenterCrop(context), new BlurTransformation(context, 14, 3)).
                priority(Priority.NORMAL).
                into(displayView);
    }

    /**
     * 加载gif图片
     *
     * @param context
     * @param imgUrl      图片链接
     * @param resId       默认图片
     * @param displayView 显示图片的view
     */
    public void displayGif(Context context, String imgUrl, int resId, ImageView displayView) {
        // asGif restricts the request to GIF decoding.
        Glide.with(context).load(imgUrl).asGif().
                placeholder(resId).
                error(resId).
                crossFade().
                priority(Priority.NORMAL).//设置优先级，使用默认为Priority.NORMAL
                diskCacheStrategy(DiskCacheStrategy.ALL).//设置缓存策略
                into(displayView);
    }

    /**
     * 加载gif缩略图
     *
     * @param context
     * @param imgUrl      图片链接
     * @param resId       默认图片
     * @param displayView 显示图片的view
     */
    public void displayGifThumbnail(Context context, String imgUrl, int resId, ImageView displayView) {
        // No placeholder is set, so the half-size thumbnail is the first thing shown.
        Glide.with(context).load(imgUrl).asGif().
                crossFade().
                priority(Priority.NORMAL).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                error(resId).
                thumbnail(THUMB_SIZE).
                into(displayView);
    }

    /**
     * Restarts requests held back by pauseRequests for the same context; without it, paused loads
     * do not resume.
     */
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * Holds back starting requests for this context, for example while a list scrolls fast; pair
     * with resumeRequests.
     */
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    /**
     * Glide requires this on the main thread.
     */
    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Glide requires this off the main thread because it deletes files.
     */
    public static void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }
}
