/*
 * A floating view hosted by the window manager: dragging moves its window, and a short tap sends
 * the "com.syl.window.click" broadcast. It can also show timing, either as a countdown text or as
 * a running chronometer. Callers must pass the window's layout params through setParams before any
 * drag, because the move branch writes into them and calls updateViewLayout on this view. Each
 * timer setter first cancels any running countdown, so an older TimeCount cannot keep updating the
 * text.
 */
package com.example.swp.suiyiliao.library.windowmanager.view;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;

public class FloatLayout extends FrameLayout {
    private final WindowManager mWindowManager;
    private Context mContext;
    private WindowManager.LayoutParams mWmParams;
    private final ImageView mFloatView;
    private final TextView mTimeView;
    private final DraggableFlagView mDraggableFlagView;
    private TimeCount mTimeCount;
    /**
     * startTime and endTime bracket one press, from ACTION_DOWN to ACTION_UP, and the gap between
     * them decides whether the press counts as a click.
     */
    private long startTime;
    private long endTime;
    /**
     * The finger's position inside the view at ACTION_DOWN, kept as an offset so the window does
     * not jump under the finger while it is dragged.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    private boolean isclick;
    private final Chronometer mChronometer;

    public FloatLayout(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.float_littlemonk_layout, this);
        mFloatView = (ImageView) findViewById(R.id.float_id);
        mTimeView = (TextView) findViewById(R.id.tv_time);
        mDraggableFlagView = (DraggableFlagView) findViewById(R.id.main_dfv);
        mChronometer = (Chronometer) findViewById(R.id.chronometer);
        // The dismiss callback is empty, so dismissing the flag triggers no action in this class.
        mDraggableFlagView
                .setOnDraggableFlagViewListener(new DraggableFlagView.OnDraggableFlagViewListener() {
                    @Override
                    public void onFlagDismiss(DraggableFlagView view) {
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared on every press so that a tap from an earlier gesture cannot fire again.
                isclick = false;
                startTime = System.currentTimeMillis();
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float mMoveStartX = event.getX();
                float mMoveStartY = event.getY();
                // Both axes must move more than 3 px from the touch-down point, so a purely
                // horizontal or vertical drag of any length leaves the window in place.
                if ((Math.abs(mTouchStartX - mMoveStartX) > 3 && Math.abs(mTouchStartY
                        - mMoveStartY) > 3)) {
                    // The raw screen position minus the grab offset gives the window position:
                    // touching local (20,30) at raw (220,530) puts the window at (200,500).
                    // Returning early skips the click check below.
                    mWmParams.x = (int) (x - mTouchStartX);
                    mWmParams.y = (int) (y - mTouchStartY);
                    mWindowManager.updateViewLayout(this, mWmParams);
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
                // A press of 100 ms or less counts as a click: 80 ms fires the broadcast, 150 ms
                // does not.
                if ((endTime - startTime) > 100.0) {
                    isclick = false;
                } else {
                    isclick = true;
                }
                break;
        }
        // Only ACTION_UP can set isclick to true, and the next ACTION_DOWN clears it, so one short
        // tap sends one broadcast.
        if (isclick) {
            sendBroadCast();
        }
        return true;
    }

    private void sendBroadCast() {
        Intent intent = new Intent();
        intent.setAction("com.syl.window.click");
        mContext.sendBroadcast(intent);
    }

    public void setParams(WindowManager.LayoutParams wmParams) {
        this.mWmParams = wmParams;
    }

    public void setDragFlagViewVisibility(int visibility) {
        mDraggableFlagView.setVisibility(visibility);
    }

    public void setDragFlagViewText(int number) {
        mDraggableFlagView.setText("" + number);
    }

    /**
     * Counts down time milliseconds, one tick per second; when it finishes, the text is hidden and
     * the chronometer is shown.
     */
    public void setDurationViewText(long time) {
        cancelTimer();
        mTimeView.setVisibility(View.VISIBLE);
        mTimeCount = new TimeCount(time, 1000);
        mTimeCount.start();
    }

    private void cancelTimer() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            try {
                mTimeView.setVisibility(View.GONE);
                mChronometer.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            try {
                // Integer division rounds down, so 4500 ms left shows 4.
                mTimeView.setText((millisUntilFinished / 1000) + "秒后开始计费");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Skips the countdown and shows the chronometer running at once, hiding the countdown text.
     */
    public void setDurationViewText2(long time) {
        cancelTimer();
        mTimeView.setVisibility(View.GONE);
        mChronometer.setVisibility(View.VISIBLE);
        // time is the number of seconds already elapsed, so the base is set that far in the past:
        // time = 90 starts the display at 01:30 and counts up from there.
        mChronometer.setBase(SystemClock.elapsedRealtime() - 1000 * time);
        mChronometer.start();
    }
}
