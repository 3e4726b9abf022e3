/*
 * Binds each user to a row showing a round avatar loaded with Universal Image Loader, the nickname
 * and the account. The display options are built once per adapter and reused for every row.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AllUserBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AllUserAdapter extends CommonAdapter<AllUserBean.DataBean.UserListBean> {




    /**
     * The same fanyi image is shown while loading, when the URI is empty and when loading fails.
     * Images are cached in memory and on disk, and considerExifParams makes the loader follow the
     * EXIF orientation.
     */
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyi)  //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.fanyi)
            .showImageOnFail(R.mipmap.fanyi)     //设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)                      // 设置下载的图片是否缓存在SD卡中
            .cacheInMemory(true)                 //设置下载的图片是否缓存在内存中
            .considerExifParams(true)
            .build();

    public AllUserAdapter(Context context, List<AllUserBean.DataBean.UserListBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, AllUserBean.DataBean.UserListBean userListBean) {

        // ImageLoader.getInstance() must already have been initialized with a configuration before
        // displayImage is called.
        ImageLoader.getInstance().displayImage(userListBean.getFace(), (CircleImageView) holder.getView(R.id.civ_header), mUserImageOptions);
        holder.setText(R.id.tv_name,userListBean.getNickName());
        holder.setText(R.id.tv_phone,userListBean.getAccount());
    }
}
