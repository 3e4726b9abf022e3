/*
 * Rotates each pager page about its bottom center, in proportion to the page's offset from the
 * current position.
 */
package com.example.swp.suiyiliao.library.photo.transforms;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import android.view.View;

public class RotateDownTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        final float height = view.getHeight();
        // The two negative factors cancel, giving 18.75 degrees per page of offset: position 1
        // gives 18.75 and position -1 gives -18.75.
        final float rotation = ROT_MOD * position * -1.25f;

        view.setPivotX(width * 0.5f);
        view.setPivotY(height);
        view.setRotation(rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
