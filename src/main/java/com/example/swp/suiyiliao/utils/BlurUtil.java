package com.example.swp.suiyiliao.utils;

import android.graphics.Bitmap;

/**
 * 图片模糊（先缩小再做横竖两次均值模糊）
 */
public class BlurUtil {

    /**
     * @param source       原图
     * @param radius       模糊半径（缩小后的像素）
     * @param downSampling 缩小倍数
     */
    public static Bitmap doBlur(Bitmap source, int radius, int downSampling) {
        // Math.max keeps each side at least 1px. For example, 1080x720 with factor 4 becomes
        // 270x180, and the result stays that size.
        int w = Math.max(1, source.getWidth() / downSampling);
        int h = Math.max(1, source.getHeight() / downSampling);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pix = new int[w * h];
        small.getPixels(pix, 0, w, 0, 0, w, h);
        // One buffer, sized for the longer side, serves both row and column passes.
        int[] line = new int[Math.max(w, h)];
        for (int y = 0; y < h; y++) {
            blurLine(pix, line, y * w, 1, w, radius);
        }
        for (int x = 0; x < w; x++) {
            // Column x starts at index x and steps a whole row, w, per pixel.
            blurLine(pix, line, x, w, h, radius);
        }
        return Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888);
    }

    // 对一行（或一列）像素做均值模糊，边缘取边上的像素
    private static void blurLine(int[] pix, int[] line, int start, int step, int len, int radius) {
        for (int i = 0; i < len; i++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                // Samples past either end repeat the edge pixel.
                int idx = Math.min(len - 1, Math.max(0, i + k));
                int p = pix[start + idx * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            // The divisor is the window size, for example 7 samples for radius 3. Alpha is
            // averaged too.
            int n = radius * 2 + 1;
            // Results go to the buffer first, so later pixels still average unblurred neighbours.
            line[i] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
        }
        for (int i = 0; i < len; i++) {
            pix[start + i * step] = line[i];
        }
    }
}
