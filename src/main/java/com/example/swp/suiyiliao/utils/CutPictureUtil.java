package com.example.swp.suiyiliao.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 调用系统裁剪图片；结果用requestCode 1返回给activity的onActivityResult
 */
public class CutPictureUtil {

    private static final int REQUEST_CROP = 1;
    private static final String CROP_FILE = "crop_picture.jpg";

    /**
     * @param isSquare 是否裁成正方形（头像）
     */
    public static void cropImage(Activity activity, Uri uri, boolean isSquare) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        if (isSquare) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // Only square crops get a fixed 1:1 ratio and a 300x300 output.
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
        }
        intent.putExtra("scale", true);
        // The crop is written to the file below instead of being returned as a bitmap in the
        // result Intent.
        intent.putExtra("return-data", false);
        // The output file name is fixed, so each crop overwrites the previous one.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getCropFile(activity)));
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 裁剪后图片的路径
     */
    public static String getCropPicturePath(Activity activity, Intent data) {
        // data is not read. The path is always the fixed crop file.
        return getCropFile(activity).getAbsolutePath();
    }

    private static File getCropFile(Activity activity) {
        // This falls back to internal cache when external storage is unavailable.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        return new File(dir, CROP_FILE);
    }
}
