/*
 * Binds company entries to list rows through CommonAdapter's convert callback. Each row shows a
 * cover image loaded asynchronously by Universal Image Loader, the company name, the English name,
 * and up to three tag labels taken from a comma-separated string. Every row shares one
 * DisplayImageOptions instance, which shows the same placeholder while loading, for an empty URI
 * and on failure, and caches images in memory and on disk.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AllCompanyBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MoreCompanyAdapter extends CommonAdapter<AllCompanyBean.DataBean.CompanysBean> {


    /**
     * The options are built once per adapter and reused for each displayImage call.
     */
    private DisplayImageOptions adOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.seize_image) // resource or drawable 设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.seize_image)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.seize_image)  //设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)//是否緩存都內存中
            .cacheOnDisk(true)//是否緩存到sd卡上
            .considerExifParams(true)  //是否考慮JPEG圖像EXIF參數（旋轉，翻轉）
            .build();

    public MoreCompanyAdapter(Context context, List<AllCompanyBean.DataBean.CompanysBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, AllCompanyBean.DataBean.CompanysBean companysBean) {


        // The loader fills the view asynchronously, and the placeholder set in adOptions shows
        // until the image arrives.
        ImageLoader.getInstance().displayImage(companysBean.getFace(), (ImageView) holder.getView(R.id.iv_cover), adOptions);

        holder.setText(R.id.tv_company_name,companysBean.getCompName());

        // A null English name is written as an empty string, so a recycled row does not keep
        // another company's text.
        if (companysBean.getCompNameEn() != null ){

            holder.setText(R.id.tv_company_english_name,companysBean.getCompNameEn());
        }else holder.setText(R.id.tv_company_english_name,"");

        // The tag string is split on commas. For example, "a,b" gives two elements, so labels 1
        // and 2 are shown and label 3 is hidden. "a,b,c,d" gives four elements, and the first
        // three are shown.
        String[] labels = companysBean.getSbTag().split(",");

        // Unused label views are hidden so a recycled row does not keep labels from a longer
        // earlier list. More than three labels shows the first three.
        if (labels.length == 1){
            holder.setVisible(R.id.tv_company_label_1,true);
            holder.setVisible(R.id.tv_company_label_2,false);
            holder.setVisible(R.id.tv_company_label_3,false);
            holder.setText(R.id.tv_company_label_1,labels[0]);
        } else if (labels.length == 2){
            holder.setVisible(R.id.tv_company_label_1,true);
            holder.setVisible(R.id.tv_company_label_2,true);
            holder.setVisible(R.id.tv_company_label_3,false);

            holder.setText(R.id.tv_company_label_1,labels[0]);
            holder.setText(R.id.tv_company_label_2,labels[1]);

        } else if (labels.length >= 3){
            holder.setVisible(R.id.tv_company_label_1,true);
            holder.setVisible(R.id.tv_company_label_2,true);
            holder.setVisible(R.id.tv_company_label_3,true);

            holder.setText(R.id.tv_company_label_1,labels[0]);
            holder.setText(R.id.tv_company_label_2,labels[1]);
            holder.setText(R.id.tv_company_label_3,labels[2]);
        }

    }


}
