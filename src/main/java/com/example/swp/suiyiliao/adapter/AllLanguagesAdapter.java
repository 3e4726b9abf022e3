/*
 * Lists languages as checkboxes labelled in Chinese or English, depending on WorldUtils. Checked
 * state is kept by row position in a static map, not in the beans, so every instance reads and
 * writes the same map. The constructor replaces that map and marks each position false. Clicks go
 * to OnItemClickListener, which has to update the map and refresh the list for a checkbox to
 * change.
 */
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

public class AllLanguagesAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {

    private List<CommonBean.DataBean.DictsListBean> datas;
    private OnItemClickListener listener;

    /**
     * Being static, the map is reachable through getIsSelected without an adapter instance;
     * building a new adapter replaces the map the previous one used.
     */
    private static HashMap<Integer, Boolean> isSelected;

    public AllLanguagesAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.datas = datas;
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }

    /**
     * Adds a false entry for each position from 0 to size minus 1; rows added to the list after
     * construction get no entry.
     */
    private void initDate() {
        for (int i = 0; i < datas.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public void convert(final ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {

        if (WorldUtils.getInstance().isZh()){
            holder.setText(R.id.cb_language,dictsListBean.getName());

        }else {
            holder.setText(R.id.cb_language,dictsListBean.getName_en());

        }
        CheckBox mCheckBox=holder.getView(R.id.cb_language);
        mCheckBox.setTag(holder.getPosition());
        // Every bound position needs an entry, because a missing key returns null, which cannot be
        // unboxed into setChecked.
        mCheckBox.setChecked(getIsSelected().get(holder.getPosition()));
        holder.setOnClickListener(R.id.cb_language, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check, so setListener must be called before a checkbox is
                // tapped.
                listener.onItemClick(view,holder.getPosition());
            }
        });
    }


    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        AllLanguagesAdapter.isSelected = isSelected;
    }

    public interface OnItemClickListener {
        // item的点击事件
        void onItemClick(View item, int position);
    }
}
