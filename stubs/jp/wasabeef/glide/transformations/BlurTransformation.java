// Small working replacement for wasabeef's glide-transformations BlurTransformation for Glide 3 (the served
// 4.x is for Glide 4), written from the app's calls: scales the bitmap down by `sampling`, then box-blurs it
// with `radius`.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {

    private final int mRadius;
    private final int mSampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        mRadius = radius;
        mSampling = sampling;
    }

    /**
     * This uses a box blur, where the library uses RenderScript or its FastBlur stack blur, so the
     * same radius looks different.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / mSampling);
        int height = Math.max(1, toTransform.getHeight() / mSampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / mSampling, 1f / mSampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        int[] in = new int[width * height];
        int[] out = new int[width * height];
        bitmap.getPixels(in, 0, width, 0, 0, width, height);
        // 水平、竖直各两遍盒式模糊，近似高斯模糊
        for (int i = 0; i < 2; i++) {
            blur(in, out, width, height, mRadius);
            blur(out, in, height, width, mRadius);
        }
        bitmap.setPixels(in, 0, width, 0, 0, width, height);
        return bitmap;
    }

    // 对每一行做滑动窗口平均，结果按转置写出
    private static void blur(int[] in, int[] out, int width, int height, int radius) {
        int last = width - 1;
        int div = radius * 2 + 1;
        int inIndex = 0;
        for (int y = 0; y < height; y++) {
            int outIndex = y;
            int ta = 0, tr = 0, tg = 0, tb = 0;
            for (int i = -radius; i <= radius; i++) {
                int rgb = in[inIndex + Math.min(Math.max(i, 0), last)];
                ta += (rgb >>> 24);
                tr += (rgb >> 16) & 0xff;
                tg += (rgb >> 8) & 0xff;
                tb += rgb & 0xff;
            }
            for (int x = 0; x < width; x++) {
                out[outIndex] = ((ta / div) << 24) | ((tr / div) << 16) | ((tg / div) << 8) | (tb / div);
                int rgb1 = in[inIndex + Math.min(x + radius + 1, last)];
                int rgb2 = in[inIndex + Math.max(x - radius, 0)];
                ta += (rgb1 >>> 24) - (rgb2 >>> 24);
                tr += ((rgb1 >> 16) & 0xff) - ((rgb2 >> 16) & 0xff);
                tg += ((rgb1 >> 8) & 0xff) - ((rgb2 >> 8) & 0xff);
                tb += (rgb1 & 0xff) - (rgb2 & 0xff);
                outIndex += height;
            }
            inIndex += width;
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + mRadius + ", sampling=" + mSampling + ")";
    }
}
