/*
 * Fills each help row with the entry's title and content text; both values are set on every bind,
 * so a recycled row never keeps old text.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.HelpBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

public class HelpFeedAdapter extends CommonAdapter<HelpBean.DataBean.HelpListBean> {
    public HelpFeedAdapter(Context context, List<HelpBean.DataBean.HelpListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, HelpBean.DataBean.HelpListBean helpListBean) {
        holder.setText(R.id.tv_title, helpListBean.getTitle());
        holder.setText(R.id.tv_content, helpListBean.getContent());
    }
}
