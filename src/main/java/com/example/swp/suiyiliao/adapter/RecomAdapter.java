/*
 * Binds recommended company entries. The logo is loaded through GlideUtils with a square
 * placeholder, then the company name, an optional English name, and up to three tag labels split
 * from a comma-separated tag string.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.RecomBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.GlideUtils;

import java.util.List;

public class RecomAdapter extends CommonAdapter<RecomBean.DataBean.RecomCompsBean> {

    public RecomAdapter(Context context, List<RecomBean.DataBean.RecomCompsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecomBean.DataBean.RecomCompsBean recomCompsBean) {

        GlideUtils.getInstance().displayImage2(mContext,recomCompsBean.getFace(),R.drawable.square_default,(ImageView) holder.getView(R.id.iv_enterprise_logo));
        holder.setText(R.id.tv_name,recomCompsBean.getCompName());
        // Hidden when null or empty, and set visible again otherwise, so a recycled row never
        // keeps an English name from an earlier entry.
        if (recomCompsBean.getCompNameEn() == null || TextUtils.isEmpty(recomCompsBean.getCompNameEn())) {
            holder.setVisible(R.id.tv_name_en, false);
        } else {
            holder.setVisible(R.id.tv_name_en, true);
            holder.setText(R.id.tv_name_en, recomCompsBean.getCompNameEn());
        }

        // String.split drops trailing empty pieces, so "A,B" gives two labels and "A,B,C,D" shows
        // only A, B and C. An empty tag string yields one empty element, so the first label shows
        // empty text.
        String[] lableArray = recomCompsBean.getTagsName().split(",");
        // Each branch sets all three label visibilities, so a recycled row never shows labels left
        // over from an earlier entry.
        if (lableArray != null && lableArray.length > 2) {
            holder.setVisible(R.id.tv_label_1, true);
            holder.setVisible(R.id.tv_label_2, true);
            holder.setVisible(R.id.tv_label_3, true);
            holder.setText(R.id.tv_label_1, lableArray[0]);
            holder.setText(R.id.tv_label_2, lableArray[1]);
            holder.setText(R.id.tv_label_3, lableArray[2]);
        } else if (lableArray != null && lableArray.length > 1) {
            holder.setVisible(R.id.tv_label_1, true);
            holder.setVisible(R.id.tv_label_2, true);
            holder.setVisible(R.id.tv_label_3, false);
            holder.setText(R.id.tv_label_1, lableArray[0]);
            holder.setText(R.id.tv_label_2, lableArray[1]);
        } else if(lableArray != null && lableArray.length > 0){
            holder.setVisible(R.id.tv_label_1, true);
            holder.setVisible(R.id.tv_label_2, false);
            holder.setVisible(R.id.tv_label_3, false);
            holder.setText(R.id.tv_label_1, lableArray[0]);
        }else {
            holder.setVisible(R.id.tv_label_1, false);
            holder.setVisible(R.id.tv_label_2, false);
            holder.setVisible(R.id.tv_label_3, false);
        }
    }
}
