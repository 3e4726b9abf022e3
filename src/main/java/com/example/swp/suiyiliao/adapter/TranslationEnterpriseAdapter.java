package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.model.MemberModel;

import java.util.List;

/**
 * 添加企业译员：已输入的成员昵称列表（侧滑编辑/删除由 SwipeMenuListView 提供）
 */
public class TranslationEnterpriseAdapter extends CommonAdapter<MemberModel> {

    public TranslationEnterpriseAdapter(Context context, List<MemberModel> datas) {
        // The row layout is fixed here, so callers pass only the data.
        super(context, datas, R.layout.item_translation_member);
    }

    @Override
    public void convert(ViewHolder holder, MemberModel item) {
        // Only the member name is bound; other MemberModel fields are not shown.
        holder.setText(R.id.tv_member_name, item.getMemberName());
    }
}
