/*
 * Binds country course entries to list rows. Each row shows a title, a reading count made by
 * appending the number to a localized label, a cover image loaded by Universal Image Loader, and a
 * free or paid badge. The style code chooses the badge: "0" means free and any other value means
 * paid. Both branches set the text and the background, so a recycled row never keeps the previous
 * badge.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CountryCourseBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MoreCountryCourseAdapter extends CommonAdapter<CountryCourseBean.DataBean.CoursesBean> {


    /**
     * One options object per adapter, reused for every row's image request.
     */
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.seize_image) // resource or drawable 设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.seize_image)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.seize_image)  //设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)//是否緩存到sd卡上
            .cacheInMemory(true)//是否緩存都內存中
            .considerExifParams(true)  //是否考慮JPEG圖像EXIF參數（旋轉，翻轉）
            .build();

    public MoreCountryCourseAdapter(Context context, List<CountryCourseBean.DataBean.CoursesBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, CountryCourseBean.DataBean.CoursesBean coursesBean) {

        holder.setText(R.id.tv_name,coursesBean.getCourse_title());
        // The number is appended straight after the label text, and no separator is added here.
        holder.setText(R.id.tv_info,mContext.getString(R.string.app_reading_count) + coursesBean.getNumber());

        ImageLoader.getInstance().displayImage(coursesBean.getCover_video(), (ImageView) holder.getView(R.id.iv_cover), mUserImageOptions);

        // The style is compared as a string, so any value other than exactly "0" gets the paid
        // text and the charge background.
        if (coursesBean.getStyle().equals("0")) {
            holder.setText(R.id.tv_type,mContext.getString(R.string.app_free));
            holder.setBackgroundRes(R.id.tv_type,R.mipmap.free_background);
        } else {
            holder.setText(R.id.tv_type,mContext.getString(R.string.app_curriculum_pay));
            holder.setBackgroundRes(R.id.tv_type,R.mipmap.charge_background);
        }
    }


}
