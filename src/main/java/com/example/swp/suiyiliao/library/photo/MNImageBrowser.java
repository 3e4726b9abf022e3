package com.example.swp.suiyiliao.library.photo;

import android.content.Context;
import android.view.View;

import com.example.swp.suiyiliao.utils.PhotoUtil;

import java.util.ArrayList;

/**
 * 图片浏览：由应用自己的图片浏览页（PhotoUtil.imageBrower）从 position 开始显示 imageUrls；
 * view（转场起点）和 type（翻页效果）不影响显示。
 */
public class MNImageBrowser {

    public static void showImageBrowser(Context context, View view, int position, int type, ArrayList<String> imageUrls) {
        // position is passed unchanged, so it has to be a valid index into imageUrls.
        PhotoUtil.imageBrower(context, position, imageUrls);
    }
}
