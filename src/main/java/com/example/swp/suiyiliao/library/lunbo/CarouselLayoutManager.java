package com.example.swp.suiyiliao.library.lunbo;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播布局：当前项居中，两侧各排 maxVisibleItems 项（circleLayout 时首尾相接），子项间隔一个子项的尺寸；
 * 每次布局后由 PostLayoutListener 给出各子项的缩放和位移，离中心远的先添加，居中项画在最上层。
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    private final int mOrientation;
    private final boolean mCircleLayout;
    private int mMaxVisibleItems = 2;
    private PostLayoutListener mPostLayoutListener;
    private final List<OnCenterItemSelectionListener> mSelectionListeners = new ArrayList<>();
    // 子项沿滚动方向的尺寸（取第一项）
    private int mItemSize;
    // 滚动距离：位置 p 居中时为 p * mItemSize
    private int mScrollOffset;
    /**
     * Set by scrollToPosition, applied on the next layout, then cleared.
     */
    private int mPendingPosition = RecyclerView.NO_POSITION;
    /**
     * Starts as NO_POSITION so the first layout with items always notifies listeners.
     */
    private int mCenterItemPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        mOrientation = orientation;
        mCircleLayout = circleLayout;
    }

    /**
     * Requests layout so the new transforms apply at once.
     */
    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
        requestLayout();
    }

    /**
     * 中心项每侧最多排几项
     */
    public void setMaxVisibleItems(int maxVisibleItems) {
        mMaxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        mSelectionListeners.add(listener);
    }

    /**
     * 当前居中项的适配器位置，无数据时为 RecyclerView.NO_POSITION
     */
    public int getCenterItemPosition() {
        return mCenterItemPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Nothing measured yet, or no items: there is nothing to scroll to.
        if (mItemSize == 0 || state.getItemCount() == 0) {
            return;
        }
        // Pixels from the current offset to the target; e.g. item size 200, offset 300 and
        // position 3 give 600 - 300 = 300.
        int distance = position * mItemSize - mScrollOffset;
        if (mCircleLayout) {
            // 循环时走较近的一边
            int total = state.getItemCount() * mItemSize;
            // Normalised into [0, total), then moved into (-total/2, total/2]. With 5 items of 200
            // (total 1000), 800 becomes -200: one step back instead of four forward.
            distance = ((distance % total) + total) % total;
            if (distance > total / 2) {
                distance -= total;
            }
        }
        if (mOrientation == RecyclerView.HORIZONTAL) {
            recyclerView.smoothScrollBy(distance, 0);
        } else {
            recyclerView.smoothScrollBy(0, distance);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || mItemSize == 0 || delta == 0) {
            return 0;
        }
        // A circular layout takes the whole delta; fill wraps the offset afterwards.
        int consumed = delta;
        if (!mCircleLayout) {
            int max = (state.getItemCount() - 1) * mItemSize;
            // Keeps the offset within [0, (count-1)*itemSize]; e.g. 5 items of 200, offset 700 and
            // delta 300 consume only 100. Returning less than delta tells RecyclerView the end was
            // reached.
            consumed = Math.max(-mScrollOffset, Math.min(delta, max - mScrollOffset));
        }
        mScrollOffset += consumed;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            selectCenter(RecyclerView.NO_POSITION);
            return;
        }
        // Item size is measured once, from position 0, and used for every item; nothing here
        // measures it again later.
        if (mItemSize == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            mItemSize = mOrientation == RecyclerView.HORIZONTAL
                    ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
            removeAndRecycleView(first, recycler);
            // A zero-size first item leaves nothing laid out; the next layout measures again.
            if (mItemSize == 0) {
                return;
            }
        }
        if (mPendingPosition != RecyclerView.NO_POSITION) {
            // A pending position past the end lands on the last item.
            mScrollOffset = Math.min(mPendingPosition, state.getItemCount() - 1) * mItemSize;
            mPendingPosition = RecyclerView.NO_POSITION;
        }
        fill(recycler, state);
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        int total = count * mItemSize;
        if (mCircleLayout) {
            // Circular offsets wrap into [0, total); e.g. total 1000 turns -200 into 800.
            mScrollOffset = ((mScrollOffset % total) + total) % total;
        } else {
            // Linear offsets stay within [0, total - itemSize]; the upper bound centers the last
            // item.
            mScrollOffset = Math.max(0, Math.min(mScrollOffset, total - mItemSize));
        }
        // Every view is scrapped and the visible set rebuilt; scraps left unused are recycled
        // below.
        detachAndScrapAttachedViews(recycler);
        float center = (float) mScrollOffset / mItemSize;
        // Fractional center; e.g. offset 450 with item size 200 gives 2.25, so item 2 is centered.
        int centerIndex = Math.round(center);
        // 循环时每个位置只排一次
        int side = mCircleLayout ? Math.min(mMaxVisibleItems, (count - 1) / 2) : mMaxVisibleItems;
        // Outer pairs are added first and the center last, so it draws on top; e.g. side 2 adds
        // -2, +2, -1, +1, then 0.
        for (int distance = side; distance >= 0; distance--) {
            layoutItem(recycler, centerIndex - distance, center, count);
            if (distance != 0) {
                layoutItem(recycler, centerIndex + distance, center, count);
            }
        }
        // Copied first, because recycling a view removes it from the scrap list being iterated.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        // For linear layouts the clamping above already keeps centerIndex in range, so wrap leaves
        // it unchanged.
        selectCenter(wrap(centerIndex, count));
    }

    private void layoutItem(RecyclerView.Recycler recycler, int index, float center, int count) {
        // Linear indices outside the data are skipped, which leaves empty space at the ends.
        int position = mCircleLayout ? wrap(index, count) : index;
        if (position < 0 || position >= count) {
            return;
        }
        View child = recycler.getViewForPosition(position);
        addView(child);
        measureChildWithMargins(child, 0, 0);
        int width = getDecoratedMeasuredWidth(child);
        int height = getDecoratedMeasuredHeight(child);
        float diff = index - center;
        // Pixel offset from the center slot; diff 1.5 with item size 200 shifts 300 px.
        int shift = Math.round(diff * mItemSize);
        int left;
        int top;
        if (mOrientation == RecyclerView.HORIZONTAL) {
            // Centered in the padded area along the scroll axis; on the other axis it sits at the
            // leading padding.
            left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2 + shift;
            top = getPaddingTop();
        } else {
            left = getPaddingLeft();
            top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2 + shift;
        }
        layoutDecoratedWithMargins(child, left, top, left + width, top + height);
        if (mPostLayoutListener != null) {
            // Set after layout, so translation moves only the drawn view, not its laid-out bounds.
            ItemTransformation transformation = mPostLayoutListener.transformChild(child, diff, mOrientation);
            child.setScaleX(transformation.mScaleX);
            child.setScaleY(transformation.mScaleY);
            child.setTranslationX(transformation.mTranslationX);
            child.setTranslationY(transformation.mTranslationY);
        }
    }

    private static int wrap(int index, int count) {
        // Modulo that stays non-negative for negative indices; e.g. wrap(-1, 5) is 4.
        return ((index % count) + count) % count;
    }

    private void selectCenter(int position) {
        // Listeners hear only changes, in the order they were added.
        if (position != mCenterItemPosition) {
            mCenterItemPosition = position;
            for (OnCenterItemSelectionListener listener : mSelectionListeners) {
                listener.onCenterItemChanged(position);
            }
        }
    }

    /**
     * 布局后对子项的变换（缩放、位移）
     */
    public interface PostLayoutListener {
        ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation);
    }

    /**
     * 居中项改变；无居中项时为 -1
     */
    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }
}
