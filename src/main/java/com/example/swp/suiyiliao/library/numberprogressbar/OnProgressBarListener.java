/*
 * Declares a callback that receives a current value and its maximum.
 */
package com.example.swp.suiyiliao.library.numberprogressbar;

public interface OnProgressBarListener {

    void onProgressChange(int current, int max);
}
