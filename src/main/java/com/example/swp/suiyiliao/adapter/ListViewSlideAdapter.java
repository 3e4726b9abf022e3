package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.database.dao.RulePersonnelBen;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 企业成员管理列表：头像、成员名（没有则显示昵称）、帐号（侧滑编辑/删除由 SwipeMenuListView 提供）
 */
public class ListViewSlideAdapter extends CommonAdapter<RulePersonnelBen> {

    /**
     * One placeholder is used for loading, an empty URL and failure; images are cached in memory
     * and on disk.
     */
    private DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyi)
            .showImageForEmptyUri(R.mipmap.fanyi)
            .showImageOnFail(R.mipmap.fanyi)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public ListViewSlideAdapter(Context context, List<RulePersonnelBen> datas) {
        // The row layout is fixed here, so callers pass only the data.
        super(context, datas, R.layout.item_member_manage);
    }

    @Override
    public void convert(ViewHolder holder, RulePersonnelBen item) {
        ImageLoader.getInstance().displayImage(item.getTupian(), (ImageView) holder.getView(R.id.iv_member_face), mOptions);
        // A name that is null or the literal text "null" falls back to the nickname.
        if (item.getName() != null && !item.getName().equals("null")) {
            holder.setText(R.id.tv_member_name, item.getName());
        } else {
            holder.setText(R.id.tv_member_name, item.getNickName());
        }
        holder.setText(R.id.tv_member_phone, item.getPhone());
    }
}
