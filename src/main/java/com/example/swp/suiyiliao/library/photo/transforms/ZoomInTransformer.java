/*
 * Scales each pager page about its center according to its distance from the current slot, and
 * hides pages more than one page away.
 */
package com.example.swp.suiyiliao.library.photo.transforms;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import android.view.View;

public class ZoomInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // Pages on either side shrink linearly: positions -0.25 and 0.25 both give a scale of
        // 0.75, and position 0 gives 1.
        final float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(view.getWidth() * .5f);
        view.setPivotY(view.getHeight() * .5f);
        // Beyond one page the scale grows again (position 2 gives 1), so alpha 0 is what hides
        // those pages.
        view.setAlpha((position < -1f || position > 1f) ? 0f : 1f - (scale - 1f));
    }
}
