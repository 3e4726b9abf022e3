/*
 * Renders dictionary entries as list rows showing a name, the entry's title prefixed with "+", and
 * a circular image loaded with Glide. The caller supplies the row layout, which must contain
 * tv_country, tv_global_roaming and civ_national_flag.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.GlideCircleTransform;

import java.util.List;

public class GlobalRoamingAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {
    public GlobalRoamingAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * A title of "86" is shown as "+86". The image URL comes from getValue, and the same circular
     * drawable is shown while loading and when loading fails.
     */
    @Override
    public void convert(ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        holder.setText(R.id.tv_country, dictsListBean.getName());
        holder.setText(R.id.tv_global_roaming, "+" + dictsListBean.getTitle());
        Glide.with(mContext)
                .load(dictsListBean.getValue())
                .placeholder(R.drawable.circle_default)
                .error(R.drawable.circle_default)
                .crossFade()
                .override(100, 100)
                .fitCenter()
                .transform(new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.civ_national_flag));
    }
}
