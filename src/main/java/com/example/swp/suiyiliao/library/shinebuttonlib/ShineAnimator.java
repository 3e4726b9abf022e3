/*
 * A value animator that runs a float from 1 up to a maximum after a start delay; startAnim only
 * calls start.
 */
package com.example.swp.suiyiliao.library.shinebuttonlib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

/**
 * 闪光动画类
 */
public class ShineAnimator extends ValueAnimator {
    //自定义画布
    Canvas canvas;
    float MAX_VALUE =1.5f;
    long ANIM_DURATION = 1500;

    /**
     * The defaults run the value from 1 to 1.5 over 1500 ms, starting after 200 ms.
     */
    ShineAnimator(){
        setFloatValues(1f, MAX_VALUE);
        setDuration(ANIM_DURATION);
        setStartDelay(200);
    }

    ShineAnimator(long duration,float max_value,long start_delay){
        setFloatValues(1f, max_value);
        setDuration(duration);
        setStartDelay(start_delay);
    }

    public void startAnim(final ShineView v, int centerAnimX, int centerAnimY) {
        start();
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }
}
