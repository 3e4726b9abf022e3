/*
 * Binds dictionary entries to rows that show the entry's name as text and load its value as an
 * image URI, with caching and no placeholder images.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TrainAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {
    // 图片显示配置
    private DisplayImageOptions mImageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true).build();
    public TrainAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        // The name is the label. The value field is treated as the picture's URI and loaded into
        // iv_picture with the caching-only options above.
        holder.setText(R.id.tv_content,dictsListBean.getName());
        ImageLoader.getInstance().displayImage(dictsListBean.getValue(),(ImageView) holder.getView(R.id.iv_picture),
                mImageOptions);
    }
}
