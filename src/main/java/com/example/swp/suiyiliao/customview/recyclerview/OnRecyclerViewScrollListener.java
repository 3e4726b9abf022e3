package com.example.swp.suiyiliao.customview.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滚动停下且最后一项可见时回调 onLastItemVisible（可用于加载更多）
 */
public abstract class OnRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checked only when scrolling stops, so reaching the end fires once rather than on every
        // frame. Other layout managers never fire.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // An empty list never counts as being at its last item.
            if (manager.getItemCount() > 0 && manager.findLastVisibleItemPosition() == manager.getItemCount() - 1) {
                onLastItemVisible();
            }
        }
    }

    public void onLastItemVisible() {
    }
}
