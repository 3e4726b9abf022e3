package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

/**
 * 童年话题列表：每行是 item_exchange_topic 的固定内容，条目本身不带数据
 */
public class ChildhoodTopicAdapter extends CommonAdapter<String> {

    public ChildhoodTopicAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item) {
    }
}
