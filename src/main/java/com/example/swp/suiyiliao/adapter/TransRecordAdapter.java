/*
 * Binds translation records to rows that show the text in the app's language and the record's
 * creation time. The same text goes into a one-line view and a multi-line view. The record's click
 * flag picks which of the two is visible, so flipping that flag and rebinding expands or collapses
 * the row.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.TransRecordBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.WorldUtils;

import java.util.List;

public class TransRecordAdapter extends CommonAdapter<TransRecordBean.DataBean.TransRecordsBean> {

    public TransRecordAdapter(Context context, List<TransRecordBean.DataBean.TransRecordsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TransRecordBean.DataBean.TransRecordsBean transRecordsBean) {


        // Both views are filled on every bind, so changing visibility later needs no new text.
        // Chinese uses transMsgCN and any other language uses transMsgEN.
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.tv_message, transRecordsBean.getTransMsgCN());
            holder.setText(R.id.tv_message_multi_line, transRecordsBean.getTransMsgCN());
        } else {
            holder.setText(R.id.tv_message, transRecordsBean.getTransMsgEN());
            holder.setText(R.id.tv_message_multi_line, transRecordsBean.getTransMsgEN());
        }


        holder.setText(R.id.tv_time, transRecordsBean.getCreateTime());

        // Exactly one view shows: click true gives only the multi-line text, false only the single
        // line.
        if (transRecordsBean.getClick()) {
            holder.setVisible(R.id.tv_message, false);
            holder.setVisible(R.id.tv_message_multi_line, true);
        } else {
            holder.setVisible(R.id.tv_message, true);
            holder.setVisible(R.id.tv_message_multi_line, false);
        }

    }
}
