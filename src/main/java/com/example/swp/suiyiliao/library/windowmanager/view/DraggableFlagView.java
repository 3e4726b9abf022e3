package com.example.swp.suiyiliao.library.windowmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可拖拽的数字红点：拖离原位超过自身尺寸的三倍后松开即消失并回调 onFlagDismiss，否则弹回原位。
 */
public class DraggableFlagView extends View {
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private float mDownX;
    private float mDownY;
    private OnDraggableFlagViewListener mListener;

    public interface OnDraggableFlagViewListener {
        void onFlagDismiss(DraggableFlagView view);
    }

    public DraggableFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnDraggableFlagViewListener(OnDraggableFlagViewListener listener) {
        mListener = listener;
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is the smaller half-side, so the circle fits a non-square view.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), mCirclePaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifting the baseline by half of (ascent + descent) centres the text vertically on the
        // circle.
        canvas.drawText(mText, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because getX/getY would move with the
                // translation applied during the drag.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                // This stops the parent, such as a list, from taking the gesture over once the
                // drag starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - mDownX);
                setTranslationY(event.getRawY() - mDownY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real UP can dismiss, and CANCEL always springs back. For a 20px view the
                // finger must end more than 60px from home.
                boolean dismiss = event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.hypot(getTranslationX(), getTranslationY()) > 3 * Math.max(getWidth(), getHeight());
                // Translation is reset before hiding, so a view made visible again reappears in
                // place.
                setTranslationX(0);
                setTranslationY(0);
                if (dismiss) {
                    setVisibility(GONE);
                    if (mListener != null) {
                        mListener.onFlagDismiss(this);
                    }
                }
                break;
        }
        return true;
    }
}
