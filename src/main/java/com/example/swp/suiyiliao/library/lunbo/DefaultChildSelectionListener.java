package com.example.swp.suiyiliao.library.lunbo;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 轮播子项点击：点居中项回调 OnCenterItemClickListener，点其他项则把它滚到中间。
 */
public class DefaultChildSelectionListener {

    public interface OnCenterItemClickListener {
        void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, @NonNull View v);
    }

    public static void initCenterItemListener(@NonNull final OnCenterItemClickListener onCenterItemClickListener,
                                              @NonNull final RecyclerView recyclerView,
                                              @NonNull final CarouselLayoutManager carouselLayoutManager) {
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is a layout position, compared with the center position; the two can differ
                // briefly while adapter updates are pending.
                int position = recyclerView.getChildLayoutPosition(v);
                if (position == carouselLayoutManager.getCenterItemPosition()) {
                    onCenterItemClickListener.onCenterItemClicked(recyclerView, carouselLayoutManager, v);
                } else {
                    recyclerView.smoothScrollToPosition(position);
                }
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // One shared listener is set on each child as it attaches and cleared on detach.
                // It replaces any click listener the adapter set on the item root.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }
}
