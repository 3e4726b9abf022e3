/*
 * Renders province names in red and gives the checked background to the entry whose dictionary id
 * equals a static selected value. Every SelectProvinceAdapter instance shares that value, which
 * callers set through setCurrPro before refreshing the list.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

public class SelectProvinceAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {

    /**
     * Holds an entry id, not a position. With the default 0, only an entry whose id is 0 appears
     * checked.
     */
    private static int mCurrPro;

    public SelectProvinceAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        //设置文字颜色
        holder.setTextColor(R.id.tv_city,mContext.getResources().getColor(R.color.color_red_f76b1c));
        // Matching by id keeps the mark on the same entry even if the list order changes.
        if (mCurrPro == dictsListBean.getId()){
            //当前选中项使用选中背景
            holder.setBackgroundRes(R.id.tv_city,R.drawable.tv_province_check);
        }else {
            holder.setBackgroundRes(R.id.tv_city,R.drawable.tv_province_no_check);
        }
        holder.setText(R.id.tv_city,dictsListBean.getName());
    }

    public static int getCurrPro() {
        return mCurrPro;
    }

    public static void setCurrPro(int currPro) {
        mCurrPro = currPro;
    }

}
