/*
 * Shows a grid of task pictures with a delete icon on each. An entry equal to "MINE_GIVEN" is
 * drawn as the add-picture tile with no delete icon. Other entries are loaded either as a web URL
 * or as a local file path. Delete clicks report the row position through ItemDeleteClickListener.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TaskPictureAdapter extends CommonAdapter<String> {
    /**
     * Every picture uses default_error while loading, when the URL is empty and when loading
     * fails.
     */
    private DisplayImageOptions mImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.default_error)
            .showImageForEmptyUri(R.mipmap.default_error)
            .showImageOnFail(R.mipmap.default_error)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .considerExifParams(true).build();

    // 自定义事件接口
    private ItemDeleteClickListener listener;

    // 自定义点击事件接口
    public interface ItemDeleteClickListener {
        /**
         * Receives the position of the row whose delete icon was tapped.
         */
        void ItemDeleteClickListener(int position);
    }
    public TaskPictureAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, String path) {
        // Comparing the path against the literal means a null path throws here. The sentinel row
        // swaps in the add image and hides delete.
        if (path.equals("MINE_GIVEN")) {
            holder.setImageResource(R.id.riv_picture,R.mipmap.tianjiazhaopian);
            holder.setVisible(R.id.iv_delete,false);
        } else {
            holder.setVisible(R.id.iv_delete,true);
            // The check is contains, not startsWith, so any path that includes a web scheme
            // anywhere is passed on unchanged.
            if (path.contains("http://") || path.contains("https://")) {
                ImageLoader.getInstance().displayImage(path, (RoundedImageView) holder.getView(R.id.riv_picture),
                        mImageOptions);
            } else {
                String s = "file:///" + path;
                ImageLoader.getInstance().displayImage(s, (RoundedImageView) holder.getView(R.id.riv_picture),
                        mImageOptions);
            }
        }

        // The handler is bound on every row, the sentinel included. The listener is called without
        // a null check, so setOnItemDeleteClickListener must run before a delete can be tapped.
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.ItemDeleteClickListener(holder.getPosition());
            }
        });
    }
    public  void  setOnItemDeleteClickListener( ItemDeleteClickListener listener){
        this.listener=listener;
    }
}
