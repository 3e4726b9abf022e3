/*
 * Binds the user's own courses to rows on the home page. Each row shows a cover image loaded by
 * Universal Image Loader and the course title. Every row reads as free in orange, and its unit
 * label is hidden. No price field of the entry is read, so all courses look the same in the price
 * area.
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

public class MyCourseHomePageAdapter extends CommonAdapter<UserHomePageBean.DataBean.MySelfcoursesBean> {

    /**
     * The placeholder shows while loading, for an empty cover URL and on failure, and images are
     * cached in memory and on disk.
     */
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.seize_image) // resource or drawable 设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.seize_image)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.seize_image)  //设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)//是否緩存都內存中
            .cacheOnDisk(true)//是否緩存到sd卡上
            .considerExifParams(true)  //是否考慮JPEG圖像EXIF參數（旋轉，翻轉）
            .build();

    public MyCourseHomePageAdapter(Context context, List<UserHomePageBean.DataBean.MySelfcoursesBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, UserHomePageBean.DataBean.MySelfcoursesBean mySelfcoursesBean) {
        ImageLoader.getInstance().displayImage(mySelfcoursesBean.getCover_video(), (ImageView) holder.getView(R.id.iv_cover), mUserImageOptions);
        holder.setText(R.id.tv_course_name,mySelfcoursesBean.getCourse_title());
        // The fixed free label is written for every course, whatever the entry holds.
        holder.setText(R.id.tv_price,mContext.getString(R.string.app_free));
        // The colour is resolved from resources on every bind, so each row gets the same orange.
        holder.setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.color_orange_f37f5b));
        // The unit view is hidden on every bind, so a reused row never shows it.
        holder.setVisible(R.id.tv_unit,false);


    }



}
