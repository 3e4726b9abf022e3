package com.example.swp.suiyiliao.customview.recyclerview;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 圆点页码指示器：在给定容器里放 count 个圆点，当前页高亮
 */
public class PageControl {

    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFFFF8800;

    private final ImageView[] mDots;
    private int mCurrentPage;

    public PageControl(Activity activity, LinearLayout container, int count) {
        // Old dots are removed, so building again into the same container doesn't stack them.
        container.removeAllViews();
        // Dot size is 6 dp in pixels; e.g. density 3 gives 18 px dots with 9 px margins on each
        // side.
        int size = (int) (6 * activity.getResources().getDisplayMetrics().density);
        mDots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            container.addView(dot, lp);
            mDots[i] = dot;
            setDot(i, i == 0);
        }
    }

    /**
     * 取消原当前页圆点的高亮，高亮 page
     */
    public void selectPage(int page) {
        if (page < 0 || page >= mDots.length) {
            return;
        }
        // mCurrentPage changes only through setCurrentPage, so callers keep it in step for the
        // right dot to be cleared.
        if (mCurrentPage >= 0 && mCurrentPage < mDots.length) {
            setDot(mCurrentPage, false);
        }
        setDot(page, true);
    }

    public void setCurrentPage(int page) {
        mCurrentPage = page;
    }

    private void setDot(int index, boolean selected) {
        // A new drawable on every call, so no two dots share one drawable's color.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        mDots[index].setImageDrawable(shape);
    }
}
