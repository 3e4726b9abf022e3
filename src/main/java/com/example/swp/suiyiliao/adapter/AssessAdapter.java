/*
 * Shows evaluation tags as bordered text, orange when the bean is selected and gray when it is
 * not. The constructor clears the selected flag on every bean in the list it receives, so the same
 * objects held by the caller start out unselected.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

public class AssessAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {


    public AssessAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        initData(datas);
    }

    private void initData(List<CommonBean.DataBean.DictsListBean> datas) {
        for (int i = 0 ; i < datas.size(); i++) {

           // Changes the caller's beans in place, so a list reused from an earlier screen loses
           // its earlier selection.
           datas.get(i).setSelected(false);

        }
    }

    @Override
    public void convert(ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {

        holder.setText(R.id.Tview_pingjia, dictsListBean.getName());

        // The border and the text color are set together for both states so a recycled row never
        // keeps the other state's look.
        if (dictsListBean.getSelected() == true) {
            holder.setBackgroundRes(R.id.Tview_pingjia,R.drawable.textview_border_orange);
            holder.setTextColor(R.id.Tview_pingjia,mContext.getResources().getColor(R.color.color_orange_f7931e));
        }else {
            holder.setBackgroundRes(R.id.Tview_pingjia,R.drawable.textview_border_gray);
            holder.setTextColor(R.id.Tview_pingjia,mContext.getResources().getColor(R.color.pj_pop_gray));


        }
    }
}
