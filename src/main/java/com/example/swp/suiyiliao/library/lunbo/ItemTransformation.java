/*
 * Holds one item's scale and translation values as final package-private fields, so only classes
 * in this package can read them.
 */
package com.example.swp.suiyiliao.library.lunbo;

public class ItemTransformation {

    final float mScaleX;

    final float mScaleY;

    final float mTranslationX;

    final float mTranslationY;

    public ItemTransformation(float scaleX, float scaleY, float translationX, float translationY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        mTranslationX = translationX;
        mTranslationY = translationY;
    }
}
