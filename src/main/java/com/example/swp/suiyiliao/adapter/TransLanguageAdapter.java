/*
 * Binds language dictionary entries to list rows. Each row loads the flag image from the URL in
 * the entry's value into a circular view, and shows the Chinese or English name depending on the
 * app's current language. It marks the row when the entry's selected flag is set. Selection lives
 * in the entries, so callers change that flag and rebind to move the check mark.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.graphics.Color;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TransLanguageAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {

    /**
     * Shared by every row: the default circle drawable shows while an image loads, for a null or
     * empty URL, and when loading fails. Loaded images are cached both in memory and on disk.
     */
    private DisplayImageOptions mConutryImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.circle_default)
            .showImageForEmptyUri(R.drawable.circle_default)
            .showImageOnFail(R.drawable.circle_default)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();

    public TransLanguageAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        ImageLoader.getInstance().displayImage(dictsListBean.getValue(), (CircleImageView) holder.getView(R.id.civ_flag), mConutryImageOptions);
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.tv_language_content, dictsListBean.getName());
        } else {
            holder.setText(R.id.tv_language_content, dictsListBean.getName_en());
        }
//        设置状态
        if (dictsListBean.getSelected()) {
            holder.setBackgroundRes(R.id.iv_choose, R.mipmap.icon_choose);
        } else {
            // Setting a transparent colour, rather than leaving the view alone, keeps an
            // unselected entry from showing a check mark left by an earlier bind of the same view.
            holder.setBackgroundColor(R.id.iv_choose, Color.TRANSPARENT);
        }

    }
}
