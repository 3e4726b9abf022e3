package com.example.swp.suiyiliao.library.lunbo;

import android.support.v7.widget.RecyclerView;

/**
 * 滚动停下后把最靠近中心的项平滑移到正中。
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof CarouselLayoutManager) {
            int position = ((CarouselLayoutManager) layoutManager).getCenterItemPosition();
            // Runs on every idle state; once the item is centered, the computed scroll distance is
            // zero.
            if (position != RecyclerView.NO_POSITION) {
                recyclerView.smoothScrollToPosition(position);
            }
        }
    }
}
