package com.example.swp.suiyiliao.customview.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 画廊式横向列表：停下时居中对齐一项，离中心越远的项越小、越透明；居中项变化时回调 OnViewSelectedListener
 */
public class GalleryRecyclerView extends RecyclerView {

    private boolean mCanAlpha;
    private boolean mCanScale;
    private float mBaseAlpha = 1f;
    private float mBaseScale = 1f;
    private OnViewSelectedListener mListener;
    /**
     * Last position reported to the listener; it starts as NO_POSITION so the first settle always
     * reports.
     */
    private int mSelectedPosition = NO_POSITION;

    public GalleryRecyclerView(Context context) {
        super(context);
        init();
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        new LinearSnapHelper().attachToRecyclerView(this);
        // Transforms are reapplied on every scroll step so sizes follow the finger; selection is
        // reported only once scrolling is idle.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformChildren();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    dispatchSelected();
                }
            }
        });
    }

    public void setCanAlpha(boolean canAlpha) {
        mCanAlpha = canAlpha;
    }

    public void setCanScale(boolean canScale) {
        mCanScale = canScale;
    }

    public void setBaseAlpha(float baseAlpha) {
        mBaseAlpha = baseAlpha;
    }

    public void setBaseScale(float baseScale) {
        mBaseScale = baseScale;
    }

    public void setOnViewSelectedListener(OnViewSelectedListener listener) {
        mListener = listener;
    }

    /**
     * 布局完成后把第 position 项滚到中间
     */
    public void setSelectPosition(final int position) {
        // Posted so it runs after the first layout. The inner post waits for the layout from
        // scrollToPosition, which only brings the item on screen; then its view exists and
        // scrollBy can center it.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToPosition(position);
                post(new Runnable() {
                    @Override
                    public void run() {
                        View view = getLayoutManager().findViewByPosition(position);
                        if (view != null) {
                            // Offset of the item's center from the list's center; e.g. an item
                            // spanning 500..800 in a 1080-wide list gives 650 - 540 = 110.
                            scrollBy((view.getLeft() + view.getRight()) / 2 - getWidth() / 2, 0);
                        }
                        // Reports the centered item here too, so the listener learns of it without
                        // waiting for a user scroll.
                        dispatchSelected();
                    }
                });
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Also applied after layout, so items look right before any scrolling happens.
        transformChildren();
    }

    private void transformChildren() {
        int center = getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children not yet measured are skipped; dividing by their zero width would fail.
            if (child.getWidth() == 0) {
                continue;
            }
            // Distance from the center measured in child widths, capped at 1: factor is 1 at the
            // center and 0 one width away or more. With base scale 0.8 and half a width off,
            // factor is 0.5 and scale 0.9.
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center) / child.getWidth();
            float factor = 1f - Math.min(1f, distance);
            if (mCanScale) {
                float scale = mBaseScale + (1f - mBaseScale) * factor;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            if (mCanAlpha) {
                // Same formula as the scale; base alpha is the value at one child width or more
                // from the center.
                child.setAlpha(mBaseAlpha + (1f - mBaseAlpha) * factor);
            }
        }
    }

    private void dispatchSelected() {
        int center = getWidth() / 2;
        View nearest = null;
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Integer centers here; on a tie the earlier child wins.
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (distance < minDistance) {
                minDistance = distance;
                nearest = child;
            }
        }
        if (nearest == null) {
            return;
        }
        int position = getChildAdapterPosition(nearest);
        // Only changes are reported; settling again on the same item stays silent.
        if (position != NO_POSITION && position != mSelectedPosition) {
            mSelectedPosition = position;
            if (mListener != null) {
                mListener.onSelected(nearest, position);
            }
        }
    }

    public interface OnViewSelectedListener {
        void onSelected(View view, int position);
    }
}
