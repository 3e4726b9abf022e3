/*
 * Binds a list of picture path strings into cells, where the entry "MINE_GIVEN" shows a fixed
 * upload image with its delete icon hidden. Every other entry is loaded with Universal Image
 * Loader, either as a web address or as a local file. Each cell's delete icon reports its adapter
 * position to the listener registered through setOnItemDeleteClickListener. That listener must be
 * set before a delete icon is tapped, and the host decides how the entry is removed.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PictureTakeAdapter extends CommonAdapter<String> {

    /**
     * Assigned only through setOnItemDeleteClickListener and read only when a delete icon is
     * clicked.
     */
    private ItemDeleteClickListener listener;
    //ImageLoder配置选项
    private DisplayImageOptions mImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.default_error)      //加载图片时的图片
            .showImageForEmptyUri(R.mipmap.default_error)    //没有图片资源时的默认图片
            .showImageOnFail(R.mipmap.default_error)         //加载失败时的图片
            .cacheOnDisk(true)                              //启用外存缓存
            .cacheInMemory(true)                            //启用内存缓存
            .considerExifParams(true)                       //启用EXIF和JPEG图像格式
            .build();


    public PictureTakeAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, String path) {
        // Checked first, and equals is called on path, so every entry must be non-null.
        if (path.equals("MINE_GIVEN")) {
            holder.setImageResource(R.id.iv_picture, R.mipmap.update_certificate);
            holder.setVisible(R.id.iv_delete, false);
        } else {
            //如果本地文件地址中含有http，说明这个图片是网络图片
            holder.setVisible(R.id.iv_delete, true);
            if (path.contains("http://") || path.contains("https://")){
                ImageLoader.getInstance().displayImage(path, (ImageView) holder.getView(R.id.iv_picture), mImageOptions);
            }else {
                String pic_path = "file:///" + path;
                ImageLoader.getInstance().displayImage(pic_path, (ImageView) holder.getView(R.id.iv_picture), mImageOptions);
            }
        }
        // Attached on every bind, including the sentinel row whose icon is hidden; the position is
        // read from the holder at click time, not captured while binding.
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.ItemDeleteClickListener(holder.getPosition());
            }
        });
    }


    /**
     * The host receives the adapter position of the row whose delete icon was tapped.
     */
    public interface ItemDeleteClickListener {
        void ItemDeleteClickListener(int pos);
    }

    public void setOnItemDeleteClickListener(ItemDeleteClickListener listener) {
        this.listener = listener;
    }

}
