// Small working replacement for the private com.yilinrun.library (not served), written from the app's calls:
// disables the button and counts down "文字（59）" every interval seconds; at the end enables it and calls finish().
package com.yilinrun.library.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class CountDownButtonHelper {

    public interface OnFinishListener {
        void finish();
    }

    private final Button mButton;
    private final String mDefaultText;
    private final CountDownTimer mTimer;
    private OnFinishListener mListener;

    public CountDownButtonHelper(Button button, String defaultText, int max, int interval) {
        mButton = button;
        mDefaultText = defaultText;
        mTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mButton.setText(mDefaultText + "（" + millisUntilFinished / 1000 + "）");
            }

            @Override
            public void onFinish() {
                mButton.setEnabled(true);
                mButton.setText(mDefaultText);
                if (mListener != null) {
                    mListener.finish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }

    public void start() {
        mButton.setEnabled(false);
        mTimer.start();
    }
}
