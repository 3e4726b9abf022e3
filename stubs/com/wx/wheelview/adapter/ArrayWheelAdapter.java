// Small working replacement for venshine's WheelView (com.wx.wheelview, not served), written from the app's
// calls: shows each item's text in one wheel row; the selected row uses the style's selected colour.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> extends BaseAdapter {

    private static final int LOOP_COPIES = 1000;

    private final Context mContext;
    private List<T> mData = new ArrayList<>();
    private boolean mLoop;
    private int mHalf;
    private int mItemHeight;
    private int mSelected;
    private int mTextColor = Color.parseColor("#A8A8A8");
    private int mSelectedTextColor = Color.BLACK;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    /**
     * 由 WheelView 调用：数据、是否循环、中间行上下各几行、行高（WheelView 随后重新装上本适配器）。
     */
    public void setWheel(List<T> data, boolean loop, int half, int itemHeight) {
        mData = data;
        mLoop = loop;
        mHalf = half;
        mItemHeight = itemHeight;
    }

    public void setColors(int textColor, int selectedTextColor) {
        mTextColor = textColor;
        mSelectedTextColor = selectedTextColor;
    }

    public void setSelected(int selected) {
        mSelected = selected;
    }

    /**
     * 列表行号对应的数据下标，空白行为 -1。
     */
    public int dataIndex(int position) {
        if (mData.isEmpty()) {
            return -1;
        }
        if (mLoop) {
            return position % mData.size();
        }
        int index = position - mHalf;
        return index >= 0 && index < mData.size() ? index : -1;
    }

    public int getDataSize() {
        return mData.size();
    }

    @Override
    public int getCount() {
        if (mData.isEmpty()) {
            return 0;
        }
        return mLoop ? mData.size() * LOOP_COPIES : mData.size() + mHalf * 2;
    }

    @Override
    public Object getItem(int position) {
        int index = dataIndex(position);
        return index < 0 ? null : mData.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int index = dataIndex(position);
        tv.setText(index < 0 ? "" : String.valueOf(mData.get(index)));
        tv.setTextColor(index == mSelected ? mSelectedTextColor : mTextColor);
        return tv;
    }
}
