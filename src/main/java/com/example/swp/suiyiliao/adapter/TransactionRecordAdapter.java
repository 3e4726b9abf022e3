/*
 * Binds wallet log entries to rows showing the description, the time, a channel icon and a signed,
 * coloured amount. The numeric type code drives both the icon and the sign.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.graphics.Color;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.TransactionRecordBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

public class TransactionRecordAdapter extends CommonAdapter<TransactionRecordBean.DataBean.QbChargeCostLogBean> {

    public TransactionRecordAdapter(Context context, List<TransactionRecordBean.DataBean.QbChargeCostLogBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TransactionRecordBean.DataBean.QbChargeCostLogBean qbChargeCostLogBean) {

        holder.setText(R.id.Tview_mingchengx, qbChargeCostLogBean.getDescc());

        holder.setText(R.id.Tview_nianyuerix, qbChargeCostLogBean.getTime());

        // Each icon has two codes, the second being the first plus 100. 1/101 get the weixin icon,
        // 2/102 zhifubao and 3/103 yinhangka. Any other code gets liaobi.
        if (qbChargeCostLogBean.getType().equals("1") || qbChargeCostLogBean.getType().equals("101")) {
            holder.setImageResource(R.id.Img_jiaoyix, R.mipmap.weixin);
        } else if (qbChargeCostLogBean.getType().equals("2") || qbChargeCostLogBean.getType().equals("102")) {
            holder.setImageResource(R.id.Img_jiaoyix, R.mipmap.zhifubao);
        } else if (qbChargeCostLogBean.getType().equals("3") || qbChargeCostLogBean.getType().equals("103")) {
            holder.setImageResource(R.id.Img_jiaoyix, R.mipmap.yinhangka);
        } else {
            holder.setImageResource(R.id.Img_jiaoyix, R.mipmap.liaobi);
        }

        // The type must be an integer string here. Codes of 100 or more show "-" before num in
        // dark grey rgb(51,51,51), and lower codes show "+" in orange rgb(247,147,30). For
        // example, type "102" gives the zhifubao icon and a grey minus amount, while type "5"
        // gives liaobi and an orange plus amount.
        if (Integer.parseInt(qbChargeCostLogBean.getType()) >= 100) {
            holder.setText(R.id.Tview_jinqianx, "-"+qbChargeCostLogBean.getNum());
            holder.setTextColor(R.id.Tview_jinqianx, Color.rgb(51,51,51));
        } else {
            holder.setText(R.id.Tview_jinqianx, "+"+qbChargeCostLogBean.getNum());
            holder.setTextColor(R.id.Tview_jinqianx, Color.rgb(247,147,30));

        }
    }
}
