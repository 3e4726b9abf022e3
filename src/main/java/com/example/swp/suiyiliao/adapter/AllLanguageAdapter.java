/*
 * Shows each translation language with its Chinese name when WorldUtils reports Chinese and its
 * English name otherwise, next to a flag image. The flag is loaded with Glide from the bean's
 * value field, scaled to 100 by 100, cropped into a circle, and replaced by a default circle while
 * loading or on error.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.LanguageBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.GlideCircleTransform;
import com.example.swp.suiyiliao.utils.WorldUtils;

import java.util.List;

public class AllLanguageAdapter extends CommonAdapter<LanguageBean.DataBean.TrnasLangsBean> {

    public AllLanguageAdapter(Context context, List<LanguageBean.DataBean.TrnasLangsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    @Override
    public void convert(ViewHolder holder, LanguageBean.DataBean.TrnasLangsBean trnasLangsBean) {

        if (WorldUtils.getInstance().isZh()){
            holder.setText(R.id.tv_language, trnasLangsBean.getName());
        }else {
            holder.setText(R.id.tv_language, trnasLangsBean.getName_en());

        }
        // The image is decoded at 100 by 100 pixels, fitted to center and then cropped to a
        // circle; circle_default covers both the loading and the failure cases.
        Glide.with(mContext)
                .load(trnasLangsBean.getValue())
                .fitCenter()
                .transform(new GlideCircleTransform(mContext))
                .crossFade()
                .override(100, 100)
                .placeholder(R.drawable.circle_default)
                .error(R.drawable.circle_default)
                .into((ImageView) holder.getView(R.id.civ_flag));


    }


}
