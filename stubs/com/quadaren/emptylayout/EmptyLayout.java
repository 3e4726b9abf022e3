// Small working replacement for Android-EmptyLayout (com.quadaren.emptylayout, not served), written from the
// app's calls: puts the view_empty layout beside the list as its empty view, with the given message.
// Uses the committed com.quadaren.emptylayout.R (pinned ids) from src/main/java.
package com.quadaren.emptylayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

public class EmptyLayout {

    private final Context mContext;
    private final AbsListView mListView;
    private View mEmptyView;
    private String mEmptyMessage;

    public EmptyLayout(Context context, AbsListView listView) {
        mContext = context;
        mListView = listView;
    }

    public void setEmptyMessage(String emptyMessage) {
        mEmptyMessage = emptyMessage;
    }

    /**
     * 列表没有数据时显示空白页（有数据时由列表自己隐藏它）。
     */
    public void showEmpty() {
        if (mEmptyView == null) {
            ViewGroup parent = (ViewGroup) mListView.getParent();
            mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty, parent, false);
            parent.addView(mEmptyView);
            mListView.setEmptyView(mEmptyView);
        }
        TextView message = (TextView) mEmptyView.findViewById(R.id.textViewMessage);
        if (message != null && mEmptyMessage != null) {
            message.setText(mEmptyMessage);
        }
    }
}
