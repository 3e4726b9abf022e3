package com.example.swp.suiyiliao.customview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚动到底部时回调的 NestedScrollView（用于加载更多评论）
 */
public class Scrollviewfresh extends NestedScrollView {

    private OnScrollToBottomListener mListener;
    /**
     * Starts false, so the first callback fires on reaching the bottom.
     */
    private boolean mIsBottom;

    public Scrollviewfresh(Context context) {
        super(context);
    }

    public Scrollviewfresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the first child is measured, as a scroll view holds one.
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        // 到达或离开底部时各回调一次，不会在底部反复触发
        boolean isBottom = t + getHeight() >= child.getMeasuredHeight();
        if (isBottom != mIsBottom) {
            mIsBottom = isBottom;
            if (mListener != null) {
                mListener.onScrollBottomListener(isBottom);
            }
        }
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }
}
