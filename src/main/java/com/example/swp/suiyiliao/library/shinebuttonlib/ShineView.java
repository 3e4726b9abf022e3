package com.example.swp.suiyiliao.library.shinebuttonlib;

import android.content.Context;
import android.view.View;

/**
 * 闪光动画所在的视图（ShineAnimator.startAnim 的对象）
 */
public class ShineView extends View {

    /**
     * Only this code constructor exists, so the view can't be inflated from an XML layout.
     */
    public ShineView(Context context) {
        super(context);
    }
}
