/*
 * Rotates each pager page about its top center, in proportion to its offset, with no horizontal
 * shift.
 */
package com.example.swp.suiyiliao.library.photo.transforms;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import android.view.View;

public class RotateUpTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        // Position 1 gives -15 degrees and position -1 gives 15.
        final float rotation = ROT_MOD * position;

        view.setPivotX(width * 0.5f);
        view.setPivotY(0f);
        // Sets the horizontal translation to zero on every call, so the page rotates in place.
        view.setTranslationX(0f);
        view.setRotation(rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
