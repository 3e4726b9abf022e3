/*
 * Renders province names from dictionary entries and gives the selected background to the row
 * whose adapter position equals a static index. The index is static, so every ProvinceAdapter
 * instance shares it. Callers set it with setCurrPro and then refresh the list so convert redraws
 * the backgrounds.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

public class ProvinceAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {

    //当前选中位置
    private static int mCurrPro;

    public ProvinceAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        // Compares against the row position, not the entry id, so the default value 0 highlights
        // the first row until another index is set.
        if ( mCurrPro == holder.getPosition()){
            //当前选中项使用选中背景
            holder.setBackgroundRes(R.id.tv_city,R.drawable.textview_province_plain);
        }else {
            holder.setBackgroundRes(R.id.tv_city,R.drawable.textview_province_transparent);
        }
        holder.setText(R.id.tv_city,dictsListBean.getName());
    }

    public static int getCurrPro() {
        return mCurrPro;
    }

    /**
     * Only stores the index; rows change only when the list is rebound.
     */
    public static void setCurrPro(int currPro) {
        mCurrPro = currPro;
    }

}
