/*
 * Lists payment methods, each with an icon, a localized name and a checkbox. Checked state lives
 * in a static map from row position to Boolean, and every position starts false when the adapter
 * is built. Because the list and map are static, getIsSelected and setIsSelected reach them
 * without an adapter instance. Building another PayAdapter replaces the shared list and map for
 * all users of the class.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.PayBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 付款方式条目
 */

public class PayAdapter extends CommonAdapter<PayBean> {


    /**
     * A static copy of the item list, read by initDate to know how many positions to fill.
     */
    private static List<PayBean> datas;
    private static HashMap<Integer, Boolean> isSelected;
    public PayAdapter(Context context, List<PayBean> datas, int layoutId) {
        super(context, datas, layoutId);

        this.datas = datas;
        isSelected = new HashMap<Integer, Boolean>();
        // 初始化数据
        initDate();
    }

    // 初始化isSelected的数据
    public static void initDate() {
        // Needs datas to be set first. It puts false for each index from 0 to size minus 1.
        for (int i = 0; i < datas.size(); i++) {
            getIsSelected().put(i, false);
        }
    }




    @Override
    public void convert(ViewHolder holder, PayBean payBean) {
        holder.setImageResource(R.id.iv_pay_image, payBean.getPayPicture());
        holder.setText(R.id.tv_pay_name, mContext.getString(payBean.getPayName()));
        CheckBox mCheckBox = holder.getView(R.id.cb_pay_box);
        // The checkbox carries its row position as its tag.
        mCheckBox.setTag(holder.getPosition());
        // The Boolean is unboxed here, so this needs the entry that initDate put for this
        // position.
        mCheckBox.setChecked(getIsSelected().get(holder.getPosition()));

    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the whole shared map, so later binds read their checked state from the new map.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        PayAdapter.isSelected = isSelected;
    }
}
