/*
 * Shows a list of image URI strings, loading each into the row's miv_picture view through the
 * shared ImageLoader with caching enabled.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TaskPicturesAdapter extends CommonAdapter<String> {
    /**
     * Unlike the other adapters, these options set no loading, empty or failure image. Only memory
     * and disk caching and EXIF handling are configured.
     */
    private DisplayImageOptions ImageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true).build();

    public TaskPicturesAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, String s) {
        ImageLoader.getInstance().displayImage(s, (ImageView) holder.getView(R.id.miv_picture),
                ImageOptions);
    }
}
