// Small working replacement for venshine's WheelView (com.wx.wheelview, not served), written from the app's
// calls: a ListView showing wheelSize rows that settles on the middle row; that row is the selection
// (reported through OnWheelItemSelectedListener). Optional looping, tap-to-select and the Holo border lines.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {

    public enum Skin {
        Holo
    }

    public static class WheelViewStyle {
        // 0 表示用默认颜色
        public int textColor;
        public int selectedTextColor;
        public int holoBorderColor;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private final int mItemHeight;
    private final Paint mBorderPaint = new Paint();
    private ArrayWheelAdapter<T> mAdapter;
    private List<T> mData = new ArrayList<>();
    private int mWheelSize = 5;
    private boolean mLoop;
    private boolean mClickable;
    private Skin mSkin;
    private int mSelected;
    private OnWheelItemSelectedListener<T> mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mBorderPaint.setColor(0xFFD5D5D5);
        mBorderPaint.setStrokeWidth(Math.max(1, mItemHeight / 40));
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
                    int top = getFirstVisiblePosition();
                    if (-getChildAt(0).getTop() > mItemHeight / 2) {
                        top++;
                    }
                    settle(top);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mClickable && mAdapter != null && mAdapter.dataIndex(position) >= 0) {
                    settle(position - mWheelSize / 2);
                }
            }
        });
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        mAdapter = adapter;
        refresh();
    }

    /**
     * 可见行数（奇数，中间一行为选中行）。
     */
    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        refresh();
        requestLayout();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setWheelData(List<T> data) {
        mData = data;
        mSelected = 0;
        refresh();
    }

    public void setStyle(WheelViewStyle style) {
        if (style.holoBorderColor != 0) {
            mBorderPaint.setColor(style.holoBorderColor);
        }
        if (mAdapter != null) {
            mAdapter.setColors(style.textColor != 0 ? style.textColor : 0xFFA8A8A8,
                    style.selectedTextColor != 0 ? style.selectedTextColor : 0xFF000000);
            rebindVisible();
        }
        invalidate();
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        refresh();
    }

    public void setWheelClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    // 重新装数据，并把当前选中项滚到中间（重新 setAdapter，避免 notifyDataSetChanged 冲掉待定的位置）
    private void refresh() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setWheel(mData, mLoop, mWheelSize / 2, mItemHeight);
        mAdapter.setSelected(mSelected);
        setAdapter(mAdapter);
        setSelectionFromTop(topFor(mSelected), 0);
    }

    // 就地重绑可见行（颜色随选中项变化），不触发整表刷新
    private void rebindVisible() {
        for (int i = 0; i < getChildCount(); i++) {
            mAdapter.getView(getFirstVisiblePosition() + i, getChildAt(i), this);
        }
    }

    private int topFor(int index) {
        if (mLoop && !mData.isEmpty()) {
            // 从中段开始，上下都能继续滚
            return mAdapter.getCount() / 2 / mData.size() * mData.size() + index - mWheelSize / 2;
        }
        return index;
    }

    private void settle(int top) {
        int index = mAdapter.dataIndex(top + mWheelSize / 2);
        if (index < 0) {
            // 非循环时滚过了头：停在最近的一项
            index = top < 0 ? 0 : mAdapter.getDataSize() - 1;
            top = index;
        }
        if (index < 0) {
            return;
        }
        setSelectionFromTop(top, 0);
        if (index != mSelected) {
            mSelected = index;
            mAdapter.setSelected(index);
            rebindVisible();
            if (mListener != null) {
                mListener.onItemSelected(index, mData.get(index));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSkin == Skin.Holo) {
            int half = mWheelSize / 2;
            canvas.drawLine(0, mItemHeight * half, getWidth(), mItemHeight * half, mBorderPaint);
            canvas.drawLine(0, mItemHeight * (half + 1), getWidth(), mItemHeight * (half + 1), mBorderPaint);
        }
    }
}
