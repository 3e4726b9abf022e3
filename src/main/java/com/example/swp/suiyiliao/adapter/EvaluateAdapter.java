/*
 * Shows each dictionary entry as a checkbox labelled with its name, taking the checked state from
 * a map keyed by position that the constructor fills with false for every item. A click only
 * reports the position to the listener. The map is changed from outside through getIsSelected or
 * setIsSelected.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class EvaluateAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {
    private OnItemClickListener listener;
    /**
     * Keyed by list position. Every bound position needs an entry, because the value is unboxed
     * for setChecked.
     */
    private HashMap<Integer, Boolean> isSelected;

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public EvaluateAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        isSelected = new HashMap<>();
        //初始化状态
        for (int i = 0; i < datas.size(); i++) {
            // Adds one false entry for each item present now. Items added to the list later get no
            // entry from this loop.
            isSelected.put(i, false);
        }
    }

    @Override
    public void convert(final ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        holder.setText(R.id.cb_content, dictsListBean.getName());
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_content);
        checkBox.setChecked(getIsSelected().get(holder.getPosition()));
        holder.setOnClickListener(R.id.cb_content, new View.OnClickListener() {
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
