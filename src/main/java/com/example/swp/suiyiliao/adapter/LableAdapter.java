package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.CommonBean;

import java.util.List;

/**
 * 标签多选列表（EnterLabelActivity）：与 LabelActivity 的 AllLabelAdapter 相同
 */
public class LableAdapter extends AllLabelAdapter {

    /**
     * This class adds no behaviour, so any change to AllLabelAdapter also applies to
     * EnterLabelActivity.
     */
    public LableAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }
}
