/*
 * Binds one row per day: the date, a count sentence built from a "photos/videos" string, and up to
 * three thumbnails. CommonAdapter calls convert for each row. convert fills the text and the play
 * icon first, then sets or clears the three image slots. All slots share one set of placeholder
 * options. clearImage stops any pending load before blanking a slot, so a reused row does not show
 * another day's pictures.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.SummerCampDayBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SummerCampDayAdapter extends CommonAdapter<SummerCampDayBean.DataBean.ImageAndVideoCountListBean> {

    /**
     * The same placeholder is used for loading, empty URL and failure, with memory and disk
     * caching.
     */
    private DisplayImageOptions mTranslateImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.seize_image)
            .showImageForEmptyUri(R.mipmap.seize_image)
            .showImageOnFail(R.mipmap.seize_image)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();

    public SummerCampDayAdapter(Context context, List<SummerCampDayBean.DataBean.ImageAndVideoCountListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, SummerCampDayBean.DataBean.ImageAndVideoCountListBean imageAndVideoCountListBean) {
        holder.setText(R.id.tv_day, imageAndVideoCountListBean.getDate());
        // 计数格式为 "照片数/视频数"
        try {
            // The photo count is the text before "/" and the video count the text after it. "0/3"
            // shows "3个视频" (3 videos) with the play icon, "5/0" shows "5张照片" (5 photos) without
            // it, and "2/1" shows "2张照片和1个视频" (2 photos and 1 video) without it. "0/0" takes this
            // first branch and shows "0个视频" with the icon.
            if (imageAndVideoCountListBean.getImageAndVideoValueCount().
                    substring(0, imageAndVideoCountListBean.getImageAndVideoValueCount().indexOf("/")).
                    equals("0")) {
                // A value with no "/" makes indexOf return -1, so substring(0, -1) throws. A null
                // value throws too. Both are caught below, which leaves the count text and play
                // icon as they were.
                holder.setText(R.id.tv_count, imageAndVideoCountListBean.getImageAndVideoValueCount().
                        substring(imageAndVideoCountListBean.getImageAndVideoValueCount().indexOf("/") + 1,
                                imageAndVideoCountListBean.getImageAndVideoValueCount().length()) + "个视频");
                holder.setVisible(R.id.iv_play, true);
            } else if (imageAndVideoCountListBean.getImageAndVideoValueCount().
                    substring(imageAndVideoCountListBean.getImageAndVideoValueCount().indexOf("/") + 1,
                            imageAndVideoCountListBean.getImageAndVideoValueCount().length()).
                    equals("0")) {
                holder.setText(R.id.tv_count, imageAndVideoCountListBean.getImageAndVideoValueCount().
                        substring(0, imageAndVideoCountListBean.getImageAndVideoValueCount().indexOf("/")) + "张照片");
                holder.setVisible(R.id.iv_play, false);
            } else {
                holder.setText(R.id.tv_count, imageAndVideoCountListBean.getImageAndVideoValueCount().
                        substring(0, imageAndVideoCountListBean.getImageAndVideoValueCount().indexOf("/")) + "张照片" + "和" +
                        imageAndVideoCountListBean.getImageAndVideoValueCount().
                                substring(imageAndVideoCountListBean.getImageAndVideoValueCount().indexOf("/") + 1,
                                        imageAndVideoCountListBean.getImageAndVideoValueCount().length())
                        + "个视频");
                holder.setVisible(R.id.iv_play, false);
            }
        } catch (Exception e) {
        }
        // Images fill image3, then image2, then image1. Slots with no image are cleared so a
        // reused row does not keep thumbnails from an earlier day. A null list throws here.
        List<SummerCampDayBean.DataBean.ImageAndVideoCountListBean.UrlsImageBean> images = imageAndVideoCountListBean.getUrls_image();
        // Clearing follows the fill order: one image clears image1 and image2, and no images
        // clears all three.
        if (images.size() < 3) clearImage((ImageView) holder.getView(R.id.image1));
        if (images.size() < 2) clearImage((ImageView) holder.getView(R.id.image2));
        if (images.size() < 1) clearImage((ImageView) holder.getView(R.id.image3));
        // Traced by size: 1 fills image3; 2 fills image3 and image2; 3 or more fill all three
        // slots from the first three entries and ignore the rest.
        if (images.size() == 1) {
            ImageLoader.getInstance().displayImage(images.get(0).getUrl_image(),
                    (ImageView) holder.getView(R.id.image3),
                    mTranslateImageOptions);
        } else if (images.size() == 2) {
            ImageLoader.getInstance().displayImage(images.get(0).getUrl_image(),
                    (ImageView) holder.getView(R.id.image3),
                    mTranslateImageOptions);
            ImageLoader.getInstance().displayImage(images.get(1).getUrl_image(),
                    (ImageView) holder.getView(R.id.image2),
                    mTranslateImageOptions);
        } else if (images.size() > 2) {
            ImageLoader.getInstance().displayImage(images.get(0).getUrl_image(),
                    (ImageView) holder.getView(R.id.image3),
                    mTranslateImageOptions);
            ImageLoader.getInstance().displayImage(images.get(1).getUrl_image(),
                    (ImageView) holder.getView(R.id.image2),
                    mTranslateImageOptions);
            ImageLoader.getInstance().displayImage(images.get(2).getUrl_image(),
                    (ImageView) holder.getView(R.id.image1),
                    mTranslateImageOptions);
        }
    }

    /**
     * The pending load is cancelled first, so a download still in flight cannot land in the slot
     * after it has been blanked.
     */
    private void clearImage(ImageView view) {
        ImageLoader.getInstance().cancelDisplayTask(view);
        view.setImageDrawable(null);
    }

}
