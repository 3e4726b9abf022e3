/*
 * Lists courses as a round cover image loaded with Glide, a title, a language name in Chinese or
 * English by the WorldUtils locale check, and a free or paid label chosen from the style field.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AllCourseBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.GlideCircleTransform;
import com.example.swp.suiyiliao.utils.WorldUtils;

import java.util.List;

public class ShowCourseAdapter extends CommonAdapter<AllCourseBean.DataBean.CoursesBean> {

    public ShowCourseAdapter(Context context, List<AllCourseBean.DataBean.CoursesBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, AllCourseBean.DataBean.CoursesBean coursesBean) {
        // Loads the cover_video field as the image source, decoded at 100 by 100 pixels and
        // cropped to a circle; the placeholder shows while loading.
        Glide.with(mContext)
                .load(coursesBean.getCover_video())
                .placeholder(R.drawable.circle_default)
                .crossFade()
                .override(100, 100)
                .fitCenter()
                .transform(new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv_course));
        holder.setText(R.id.tv_course_name,coursesBean.getCourse_title());
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.tv_course_language,coursesBean.getName());
        } else {
            holder.setText(R.id.tv_course_language,coursesBean.getName_en());
        }

        // A style of exactly "0" gets the free label; any other value, including an empty string,
        // gets the paid label. equals is called on the style, so it must be non-null.
        if (coursesBean.getStyle().equals("0")) {
            holder.setText(R.id.tv_course_style,mContext.getString(R.string.app_free));
        } else {
            holder.setText(R.id.tv_course_style,mContext.getString(R.string.app_curriculum_pay));
        }
    }
}
