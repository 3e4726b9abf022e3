package com.example.swp.suiyiliao.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用的ListView适配器，子类只需实现convert
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;
    // 最多显示的条数，-1表示全部显示
    private int mDisplayCount = -1;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    /**
     * 限制显示的条数
     */
    public void setDisplayCount(int displayCount) {
        // Only refreshes when the value actually changes.
        if (mDisplayCount != displayCount) {
            mDisplayCount = displayCount;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int size = mDatas == null ? 0 : mDatas.size();
        // With a display count of 3 and 10 items, 3 rows show. A count of 0 shows none, and any
        // negative value shows all.
        return mDisplayCount >= 0 ? Math.min(mDisplayCount, size) : size;
    }

    @Override
    public T getItem(int position) {
        // Not null-checked. getCount is 0 when mDatas is null, so the list does not ask for rows.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView must come from this adapter, because its tag is read as a ViewHolder.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);
}
