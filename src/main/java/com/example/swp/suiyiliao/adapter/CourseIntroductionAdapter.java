/*
 * Limits how many items of a string list CommonAdapter shows. While isAll is false, a list longer
 * than three is cut to three, and once isAll is true every item shows. The limit is set from
 * convert, so it changes only as rows are bound, and convert writes nothing into the row itself.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

public class CourseIntroductionAdapter extends CommonAdapter<String> {

    private boolean isAll;
    private List<String> mData;

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public CourseIntroductionAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
        mData = datas;
    }

    @Override
    public void convert(ViewHolder holder, String s) {
        if (!isAll) {
            if (mData.size() > 3) {
                setDisplayCount(3);
            }
        } else {
            setDisplayCount(mData.size());
        }
    }
}
