/*
 * Shows chosen language labels as removable chips. An entry named "888888" is treated as the add
 * button: it has no delete control, uses the add background and has transparent text. Taps on a
 * delete control report the row position to LanguageDeleteClickListener, which must be registered
 * through setOnItemListener first.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

public class LableShowAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {
    private LanguageDeleteClickListener listener;

    public LableShowAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        // In the add-button branch the text is not replaced, but the transparent text color hides
        // any text left on a recycled view.
        if (dictsListBean.getName().equals("888888")) {
            holder.setVisible(R.id.tv_delete, false);
            holder.setBackgroundRes(R.id.tv_language, R.mipmap.add);
            holder.setTextColor(R.id.tv_language, Color.TRANSPARENT);
        } else {
            // Real labels restore the delete control, text, white color and chip background,
            // undoing what the add-button branch changed on a recycled row.
            holder.setVisible(R.id.tv_delete, true);
            holder.setText(R.id.tv_language, dictsListBean.getName());
            holder.setTextColor(R.id.tv_language, mContext.getResources().getColor(R.color.colorWhite));
            holder.setBackgroundRes(R.id.tv_language, R.drawable.edit_bac_type);
        }
        // The handler is attached on every bind, including the add-button row, where the delete
        // view is hidden.
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound.
                listener.itemDeleteClick(holder.getPosition());
            }
        });
    }

    public void setOnItemListener(LanguageDeleteClickListener listener) {
        this.listener = listener;
    }

    public interface LanguageDeleteClickListener {
        void itemDeleteClick(int position);
    }
}
