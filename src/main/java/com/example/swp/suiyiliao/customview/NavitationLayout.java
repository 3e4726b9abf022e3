package com.example.swp.suiyiliao.customview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的标题导航栏：一排等宽标题、可选竖分隔线、底部背景线和跟随滑动的指示线
 */
public class NavitationLayout extends RelativeLayout {

    private LinearLayout mTitleLayout;
    private TextView[] mTitles;
    private View mBgLine;
    private View mNavLine;
    private int mNavLineMargin;
    private ViewPager mViewPager;
    private OnNaPageChangeListener mListener;
    private int mUnselectColor;
    private int mSelectColor;
    private int mUnselectSize;
    private int mSelectSize;

    public NavitationLayout(Context context) {
        super(context);
    }

    public NavitationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNaPageChangeListener(OnNaPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * @param unselectColor  未选中标题颜色（资源 id）
     * @param selectColor    选中标题颜色（资源 id）
     * @param unselectSize   未选中字号 sp
     * @param selectSize     选中字号 sp
     * @param titlePadding   标题左右内边距 dp
     * @param titleHeight    标题栏高度 dp
     * @param showDivider    标题之间是否画竖分隔线
     * @param dividerColor   分隔线颜色（资源 id）
     * @param dividerWidth   分隔线宽度 dp
     * @param dividerMarginTop    分隔线上边距 dp
     * @param dividerMarginBottom 分隔线下边距 dp
     */
    public void setViewPager(Context context, String[] titles, ViewPager viewPager, int unselectColor, int selectColor,
                             int unselectSize, int selectSize, int titlePadding, int titleHeight, boolean showDivider,
                             int dividerColor, float dividerWidth, float dividerMarginTop, float dividerMarginBottom) {
        mViewPager = viewPager;
        mUnselectColor = ContextCompat.getColor(context, unselectColor);
        mSelectColor = ContextCompat.getColor(context, selectColor);
        mUnselectSize = unselectSize;
        mSelectSize = selectSize;

        // A repeat call replaces the old title row.
        if (mTitleLayout != null) {
            removeView(mTitleLayout);
        }
        mTitleLayout = new LinearLayout(context);
        mTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
        // titleHeight is in dp.
        addView(mTitleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(titleHeight)));

        mTitles = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // A divider goes before every title except the first, so n titles get n-1 dividers.
            if (i > 0 && showDivider) {
                View divider = new View(context);
                divider.setBackgroundColor(ContextCompat.getColor(context, dividerColor));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(dividerWidth), LinearLayout.LayoutParams.MATCH_PARENT);
                lp.topMargin = dp(dividerMarginTop);
                lp.bottomMargin = dp(dividerMarginBottom);
                mTitleLayout.addView(divider, lp);
            }
            TextView tv = new TextView(context);
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp(titlePadding), 0, dp(titlePadding), 0);
            // A final copy is needed for the anonymous listener.
            final int position = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every title an equal share of the space left.
            mTitleLayout.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mTitles[i] = tv;
        }
        // mTitles must be built before selectTitle runs.
        selectTitle(viewPager.getCurrentItem());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the finger during a swipe, not only on page change.
                moveNavLine(position, positionOffset);
                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * 底部通栏背景线
     */
    public void setBgLine(Context context, int height, int color) {
        // Created only once. Later calls just update its height and colour.
        if (mBgLine == null) {
            mBgLine = new View(context);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(height));
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(mBgLine, lp);
        }
        mBgLine.getLayoutParams().height = dp(height);
        mBgLine.setBackgroundColor(ContextCompat.getColor(context, color));
    }

    /**
     * 选中标题下的指示线，margin 为其在标题内左右缩进 dp
     */
    public void setNavLine(Context context, int height, int color, int margin) {
        if (mNavLine == null) {
            mNavLine = new View(context);
            // Width starts at 0. moveNavLine sets it once the layout has a size.
            LayoutParams lp = new LayoutParams(0, dp(height));
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(mNavLine, lp);
        }
        mNavLine.getLayoutParams().height = dp(height);
        mNavLine.setBackgroundColor(ContextCompat.getColor(context, color));
        mNavLineMargin = dp(margin);
        // Can run before setViewPager, in which case the line starts under the first title.
        moveNavLine(mViewPager != null ? mViewPager.getCurrentItem() : 0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 布局过程中改指示线宽度不会生效，放到布局之后
        post(new Runnable() {
            @Override
            public void run() {
                if (mViewPager != null) {
                    moveNavLine(mViewPager.getCurrentItem(), 0);
                }
            }
        });
    }

    private void moveNavLine(int position, float offset) {
        // Skipped before layout or when there are no titles. The post in onSizeChanged runs it
        // again.
        if (mNavLine == null || mTitles == null || mTitles.length == 0 || getWidth() == 0) {
            return;
        }
        // Width 1080 with 3 titles gives tabWidth 360. A 20dp margin at density 3 is 60px, so the
        // line is 240px wide. At position 1 with offset 0.5 it sits at x = 1.5*360 + 60 = 600.
        float tabWidth = (float) getWidth() / mTitles.length;
        int lineWidth = (int) tabWidth - 2 * mNavLineMargin;
        // This runs on every scroll frame, so layout is requested only when the width changes.
        if (mNavLine.getLayoutParams().width != lineWidth) {
            mNavLine.getLayoutParams().width = lineWidth;
            mNavLine.requestLayout();
        }
        mNavLine.setTranslationX((position + offset) * tabWidth + mNavLineMargin);
    }

    private void selectTitle(int position) {
        // Only called from setViewPager and its page listener, after mTitles exists.
        for (int i = 0; i < mTitles.length; i++) {
            boolean selected = i == position;
            mTitles[i].setTextColor(selected ? mSelectColor : mUnselectColor);
            mTitles[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mSelectSize : mUnselectSize);
        }
    }

    private int dp(float value) {
        // The cast truncates. 0.5dp at density 1.5 is 0.75 and becomes 0px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Receives ViewPager callbacks after the bar has updated its own title and line.
     */
    public interface OnNaPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
