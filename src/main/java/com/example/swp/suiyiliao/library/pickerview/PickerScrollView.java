package com.example.swp.suiyiliao.library.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下滚动的选择器：选中项在中间（字大、颜色深），上下各显示两项；手指上下拖动换项，松开时停在最近的一项并回调 onSelect。
 */
public class PickerScrollView extends View {
    /**
     * Two rows are drawn above and two below the selected one, so five rows are visible.
     */
    private static final int SIDE_COUNT = 2;
    private static final float MAX_TEXT_SP = 20f;
    private static final float MIN_TEXT_SP = 14f;

    private List<Pickers> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMaxTextSize;
    private final float mMinTextSize;
    private final float mItemHeight;
    // 手指拖动的偏移
    private float mMoveLen;
    private float mLastDownY;
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        mMaxTextSize = MAX_TEXT_SP * scaledDensity;
        mMinTextSize = MIN_TEXT_SP * scaledDensity;
        // Each row is twice the largest text size. For example, 20sp at scaledDensity 3 gives 60px
        // text and 120px rows.
        mItemHeight = mMaxTextSize * 2;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
    }

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<Pickers> datas) {
        mDataList = datas;
        mCurrentSelected = 0;
        invalidate();
    }

    /**
     * 设置选中项的位置
     */
    public void setSelected(int selected) {
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height holds 2 * SIDE_COUNT + 1 = 5 rows plus padding. resolveSize lets an
        // exact or smaller parent spec override it.
        int height = (int) (mItemHeight * (SIDE_COUNT * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int i = -SIDE_COUNT; i <= SIDE_COUNT; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float offset = i * mItemHeight + mMoveLen;
            // 离中间越远字越小、越淡
            float ratio = Math.max(0f, 1 - Math.abs(offset) / (mItemHeight * (SIDE_COUNT + 1)));
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * ratio);
            mPaint.setAlpha((int) (255 * (0.3f + 0.7f * ratio)));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Shifting the baseline by half of (ascent + descent) centres the glyphs vertically on
            // the row offset.
            canvas.drawText(mDataList.get(index).getShowConetnt(), getWidth() / 2f,
                    centerY + offset - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // mLastDownY is updated on every MOVE, so only the delta since the last event is
                // added.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Past half a row the selection moves one item and gives back one row of offset.
                // This keeps mMoveLen within half a row, except at the first or last item.
                while (mMoveLen > mItemHeight / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= mItemHeight;
                }
                while (mMoveLen < -mItemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += mItemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the list snaps back onto the current item. The listener fires on
                // every UP or CANCEL, even if the selection is unchanged.
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null && !mDataList.isEmpty()) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
        }
        // Always consuming the event keeps DOWN from being dropped, so MOVE and UP keep arriving.
        return true;
    }
}
