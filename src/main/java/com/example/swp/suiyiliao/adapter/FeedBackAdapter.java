/*
 * Shows feedback photo slots from a list of strings, each a remote URL, a local file path or the
 * marker "000000". The marker slot shows an add-picture image, a numbered badge for positions 0 to
 * 2 and no delete button. A real photo shows the delete button and is loaded through Universal
 * Image Loader. A delete tap reports the position to the listener, and changing the list is left
 * to the listener.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FeedBackAdapter extends CommonAdapter<String> {
    private OnItemClickListener listener;
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.default_error)        //载入时的图片
            .showImageForEmptyUri(R.mipmap.default_error)     //没有图片资源时的默认图片
            .showImageOnFail(R.mipmap.default_error)           //加载失败时的图片
            .cacheOnDisk(true)                               //启用硬盘缓存
            .cacheInMemory(true)                             //启用内存缓存
            .considerExifParams(true)                        //启用EXIF和JPEG图像格式
            .build();                                        //构建完成
    /**
     * The singleton is fetched once and reused for every bind.
     */
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public FeedBackAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String dataBean) {
        // Only an exact "000000" counts as the marker. Any other string is treated as a photo
        // source.
        if (dataBean.equals("000000")) {
            holder.setImageResource(R.id.riv_photo, R.mipmap.tianjiatupian);
            holder.setVisible(R.id.iv_number, true);
            int position = holder.getPosition();
            if (position == 0) {
                holder.setImageResource(R.id.iv_number, R.mipmap.zero);
            } else if (position == 1) {
                holder.setImageResource(R.id.iv_number, R.mipmap.first);
            } else if (position == 2) {
                holder.setImageResource(R.id.iv_number, R.mipmap.second);
            }
            holder.setVisible(R.id.iv_delete, false);
        } else {
            holder.setVisible(R.id.iv_delete, true);
            if (dataBean.contains("http://") || dataBean.contains("https://")) {
                mImageLoader.displayImage(dataBean, (RoundImageView) holder.getView(R.id.riv_photo),
                        mUserImageOptions);
            } else {
                mImageLoader.displayImage("file:///" + dataBean,
                        (RoundImageView) holder.getView(R.id.riv_photo), mUserImageOptions);
            }
            // A photo at position 2 gets the third badge. Badges for photos at other positions are
            // not set here.
            if (holder.getPosition() == 2) {
                holder.setImageResource(R.id.iv_number, R.mipmap.third);
                holder.setVisible(R.id.iv_number, true);
            }
        }
        // The handler is attached in both branches, but the delete view is visible only for
        // photos.
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                listener.onItemClick(view, holder.getPosition());
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
