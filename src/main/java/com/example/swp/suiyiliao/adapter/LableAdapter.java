package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.WorldUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 标签多选列表（EnterLabelActivity）：选中状态按行号存在 getIsSelected() 中
 */
public class LableAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {

    private OnItemClickListener listener;
    private HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

    public LableAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(i, false);
        }
    }

    @Override
    public void convert(final ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.cb_language, dictsListBean.getName());
        } else {
            holder.setText(R.id.cb_language, dictsListBean.getName_en());
        }
        CheckBox checkBox = holder.getView(R.id.cb_language);
        checkBox.setChecked(isSelected.get(holder.getPosition()));
        holder.setOnClickListener(R.id.cb_language, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getPosition());
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public interface OnItemClickListener {
        // item的点击事件
        void onItemClick(View item, int position);
    }
}
