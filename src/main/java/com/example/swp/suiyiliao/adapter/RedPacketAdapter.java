/*
 * Shows the user's red packets: the amount, a description split at its first slash into an
 * explanation line and a limit line, and the activity duration. The entry whose markRedBag equals
 * the value passed to the constructor gets a check mark.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.RedPacketBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

public class RedPacketAdapter extends CommonAdapter<RedPacketBean.DataBean.MyRedBagListBean> {
    // 只是个做标记的，将标记红包标签中的 markRedBag 字段，再去遍历数据中的 markRedBag ，相同则选中
    private String markRedBag;

    /**
     * markRedBag may be null, in which case no row shows the check mark.
     */
    public RedPacketAdapter(Context context, List<RedPacketBean.DataBean.MyRedBagListBean> datas, int layoutId,String markRedBag) {
        super(context, datas, layoutId);
        this.markRedBag = markRedBag;
    }

    @Override
    public void convert(ViewHolder holder, RedPacketBean.DataBean.MyRedBagListBean myRedBagListBean) {
        holder.setText(R.id.tv_money,String.valueOf(myRedBagListBean.getAmount()));
        // Splits at the first "/" only: "A/B" gives "A" and "B", and "A/B/C" gives "A" and "B/C".
        String frontMessage = myRedBagListBean.getDiscribe().substring(0, myRedBagListBean.getDiscribe().indexOf("/"));
        String afterMessage = myRedBagListBean.getDiscribe().substring(myRedBagListBean.getDiscribe().indexOf("/") + 1, myRedBagListBean.getDiscribe().length());
        holder.setText(R.id.tv_explain,String.valueOf(frontMessage));
        holder.setText(R.id.tv_limit,String.valueOf(afterMessage));
        holder.setText(R.id.tv_exercise_time,String.valueOf(myRedBagListBean.getActivityDuration()));

        // The null check comes first because equals is called on markRedBag; a match hides nothing
        // else, so several equal entries would all be checked.
        if (markRedBag != null && markRedBag.equals(myRedBagListBean.getMarkRedBag()) ) {
            holder.setVisible(R.id.iv_check,true);
        }else{
            holder.setVisible(R.id.iv_check,false);
        }

    }
}
