/*
 * Binds a country or area entry to a row. It shows the name in Chinese or English, chosen by
 * WorldUtils.isZh, plus a circular image loaded from the value field and a flag image loaded from
 * the title field through GlideUtils.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.SearchCountryBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.GlideUtils;
import com.example.swp.suiyiliao.utils.WorldUtils;

import java.util.List;

public class ExchangeAreaAdapter extends CommonAdapter<SearchCountryBean.DataBean.DictsListBean> {

    public ExchangeAreaAdapter(Context context, List<SearchCountryBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SearchCountryBean.DataBean.DictsListBean dictsListBean) {
        // The language is checked on every bind, so a language change shows the next time rows are
        // bound.
        if (WorldUtils.getInstance().isZh()){
            holder.setText(R.id.tv_exchange_name, dictsListBean.getName());
        } else {
            holder.setText(R.id.tv_exchange_name, dictsListBean.getName_en());
        }
        // The circle image falls back to circle_default and is passed 200, 200. The flag falls
        // back to seize_image and is passed 50, 40.
        GlideUtils.getInstance().displayCircleImage(mContext, dictsListBean.getValue(),
                R.drawable.circle_default, 200, 200, (ImageView) holder.getView(R.id.civ_exchange));
        GlideUtils.getInstance().displayImage3(mContext, dictsListBean.getTitle(), R.mipmap.seize_image,
                50, 40, (ImageView) holder.getView(R.id.iv_national_flag));

    }
}
