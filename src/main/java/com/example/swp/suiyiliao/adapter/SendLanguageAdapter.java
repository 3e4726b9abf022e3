/*
 * Lists languages for sending in a conversation. Each row shows the Chinese or English name
 * depending on the WorldUtils locale check, plus a flag image that Glide loads from the entry's
 * value field and crops to a circle.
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
import com.example.swp.suiyiliao.utils.WorldUtils;

import java.util.List;

public class SendLanguageAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {
    /*发送交流中语言列表Adapter*/

    public SendLanguageAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {

        // The locale is checked on every bind, so refreshing the list after a language switch
        // updates the text.
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.tv_language_content,dictsListBean.getName());
        } else {
            holder.setText(R.id.tv_language_content,dictsListBean.getName_en());
        }

        // The image source is the value field. Glide decodes it at 100 by 100 pixels, fits it and
        // crops it to a circle, and failed loads show the same default circle as the placeholder.
        Glide.with(mContext)
                .load(dictsListBean.getValue())
                .placeholder(R.drawable.circle_default)
                .error(R.drawable.circle_default)
                .crossFade()
                .override(100, 100)
                .fitCenter()
                .transform(new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv_national_flag));

    }
}
