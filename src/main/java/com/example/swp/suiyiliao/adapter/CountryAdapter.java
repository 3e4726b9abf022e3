/*
 * Shows each country's name next to a round flag that Glide loads from the bean's title field. The
 * flag is scaled to 100 by 100 and uses a default circle while loading or on error.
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

public class CountryAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {

    public CountryAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    @Override
    public void convert(ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        holder.setText(R.id.tv_country,dictsListBean.getName());
        // The flag address is taken from getTitle; the image is decoded at 100 by 100 pixels,
        // fitted to center and then cropped to a circle.
        Glide.with(mContext)
                .load(dictsListBean.getTitle())
                .placeholder(R.drawable.circle_default)
                .error(R.drawable.circle_default)
                .crossFade()
                .override(100,100)
                .fitCenter()
                .transform(new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.civ_national_flag));


    }


}
