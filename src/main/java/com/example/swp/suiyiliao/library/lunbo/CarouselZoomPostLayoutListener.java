/*
 * Computes a scale and an offset for each carousel item from its distance to the center. The
 * offset is applied along the layout axis, and both are returned as an ItemTransformation.
 */
package com.example.swp.suiyiliao.library.lunbo;

import android.support.annotation.NonNull;
import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public ItemTransformation transformChild(
            @NonNull View child, float itemPositionToCenterDiff, int orientation) {
        // At diff 0, atan(1) is pi/4, so the scale is 1. At diff 1, atan(2) is about 1.107, so the
        // scale is about 0.59.
        float scale = (float) (2 * (-2 * StrictMath.atan(Math.abs(itemPositionToCenterDiff) + 1) / Math.PI + 1));

        float dx = 0f;
        float dy = 0f;
        // 1 = vertical orientation
        if (1 == orientation) {
            dy = Math.signum(itemPositionToCenterDiff) * (child.getMeasuredHeight() * (1 - scale) / 2);
        } else {
            // Shifts by half the width lost to scaling, signed like the diff. For example, a width
            // of 200 at scale 0.59 gives 41; at diff 0 signum gives no shift.
            dx = Math.signum(itemPositionToCenterDiff) * (child.getMeasuredWidth() * (1 - scale) / 2);
        }

        // The center item is drawn at 1x, with distant items shrinking toward 0.
        return new ItemTransformation(scale, scale, dx, dy);
    }
}
