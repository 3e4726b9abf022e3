/*
 * Opens the app's picture screens: each method builds an explicit Intent for one viewer activity,
 * puts the image data in extras and starts it from the given Context, which should be an Activity
 * because no new-task flag is set.
 */
package com.example.swp.suiyiliao.utils;

import android.content.Context;
import android.content.Intent;

import com.example.swp.suiyiliao.view.activity.BigPictureActivity;
import com.example.swp.suiyiliao.view.activity.ImagesPagerActivity;
import com.example.swp.suiyiliao.view.activity.ShowPicturesActivity;

import java.util.ArrayList;

public class PhotoUtil{
    /**
     * 图片浏览
     */
    public static void imageBrower(Context mContext, int position,ArrayList<String> urls2) {
        Intent intent = new Intent(mContext, ImagesPagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        intent.putExtra("image_is_drawable", false);
        mContext.startActivity(intent);
    }

    /**
     * Unlike imageBrower, no image_urls extra is put here; only the start index and a true
     * image_is_drawable flag are sent.
     */
    public static void imageBrower2(Context mContext, int position) {
        Intent intent = new Intent(mContext, ImagesPagerActivity.class);
        intent.putExtra("image_index", position);
        intent.putExtra("image_is_drawable", true);
        mContext.startActivity(intent);
    }

    /**
     * 放大图片
     */
    public static void EnlargedSheet(Context mContext, String urls2) {
        Intent intent = new Intent(mContext, BigPictureActivity.class);
        // Here image_urls holds a single String, not the ArrayList sent by imageBrower, so the
        // receiving screen has to read it as a String extra.
        intent.putExtra("image_urls", urls2);
        mContext.startActivity(intent);

    }
    /**
     * 显示图片
     */
    public static void ShowPicture(Context mContext, String urls2) {
        Intent intent = new Intent(mContext, ShowPicturesActivity.class);
        intent.putExtra("image_urls", urls2);
        mContext.startActivity(intent);

    }
}
