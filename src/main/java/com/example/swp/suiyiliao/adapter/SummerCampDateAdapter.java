/*
 * Shows dictionary entries as radio-button date choices, taking each button's checked state from a
 * caller-supplied boolean array indexed by row position. CommonAdapter calls convert per row.
 * Clicks are reported through OnItemClickListener with the row position. The adapter never writes
 * to the array itself, so checked state changes only when the caller updates the flags and the
 * rows are bound again.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

public class SummerCampDateAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {
    private OnItemClickListener listener;
    /**
     * Entry i is the checked state of row i. When it is null or empty, convert leaves the radio
     * button's checked state untouched.
     */
    private boolean[] mFlags;

    public boolean[] getFlags() {
        return mFlags;
    }

    public void setFlags(boolean[] flags) {
        mFlags = flags;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public SummerCampDateAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        holder.setText(R.id.rb_date, dictsListBean.getValue());
        if (mFlags != null && mFlags.length > 0) {
            // The index is the holder's position, so the array must be at least as long as the
            // data list or this lookup throws ArrayIndexOutOfBoundsException.
            if (mFlags[holder.getPosition()]) {
                ((RadioButton) holder.getView(R.id.rb_date)).setChecked(true);
            } else {
                ((RadioButton) holder.getView(R.id.rb_date)).setChecked(false);
            }
        }
        // The listener is called without a null check, so setListener must run before the first
        // click.
        holder.setOnClickListener(R.id.rb_date, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
