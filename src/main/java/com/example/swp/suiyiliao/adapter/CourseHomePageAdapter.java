/*
 * Fills one row per subscribed course on a user's home page through CommonAdapter, which calls
 * convert with each entry and a holder for the layout passed to the constructor. convert loads the
 * cover from the course's video cover URL and sets the title. It shows the price as the free label
 * in orange and hides the unit label.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 类描述： 个人主页——课程适配器
 */
public class CourseHomePageAdapter extends CommonAdapter<UserHomePageBean.DataBean.SubscriptionCoursesBean> {

    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.seize_image)            //设置图片下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.seize_image)        //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.seize_image)            //设置图片加载或解码过程中发生错误显示的图片
            .cacheInMemory(true)                                //设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)                                //设置下载的图片是否缓存在SD卡中
            .considerExifParams(true)                            //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .build();

    public CourseHomePageAdapter(Context context, List<UserHomePageBean.DataBean.SubscriptionCoursesBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, UserHomePageBean.DataBean.SubscriptionCoursesBean subscriptionCoursesBean) {
        // getView's result is cast to ImageView, so the iv_cover view in the given layout must be
        // an ImageView.
        ImageLoader.getInstance().displayImage(subscriptionCoursesBean.getCover_video(), (ImageView) holder.getView(R.id.iv_cover), mUserImageOptions);

        holder.setText(R.id.tv_course_name, subscriptionCoursesBean.getCourse_title());
        // Every course gets the same free label as its price, and no price field of the entry is
        // read.
        holder.setText(R.id.tv_price, mContext.getString(R.string.app_free));
        holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_orange_f37f5b));
        // The unit label is hidden so that no unit appears next to the free label.
        holder.setVisible(R.id.tv_unit, false);
    }
}
