/*
 * Lists the user's fans. Each row has a nickname, a round avatar and a follow button whose label
 * and top icon show whether the follow is mutual. A click on the follow button goes to the
 * listener with the row position, and the adapter itself never changes the mark.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FanAdapter extends CommonAdapter<FanListBean.DataBean.MyFansListBean> {
    /**
     * Set through setListener, and it must be set before a follow button is clicked.
     */
    private OnItemClickListener mListener;

    public OnItemClickListener getListener() {
        return mListener;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyi)        //载入时的图片
            .showImageForEmptyUri(R.mipmap.fanyi)     //没有图片资源时的默认图片
            .showImageOnFail(R.mipmap.fanyi)           //加载失败时的图片
            .cacheOnDisk(true)                               //启用硬盘缓存
            .cacheInMemory(true)                             //启用内存缓存
            .considerExifParams(true)                        //启用EXIF和JPEG图像格式
            .build();                                        //构建完成

    public FanAdapter(Context context, List<FanListBean.DataBean.MyFansListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, FanListBean.DataBean.MyFansListBean myFansListBean) {
        holder.setText(R.id.tv_name, myFansListBean.getNickNameFans());
        ImageLoader.getInstance().displayImage(myFansListBean.getFaceFans(), (CircleImageView) holder.getView(R.id.civ_header),
                mUserImageOptions);

        // Mark "1" shows the mutual-follow text and icon. Any other value shows the add-follow
        // text and icon.
        if (myFansListBean.getMark().equals("1")) {
            holder.setText(R.id.tv_follow, mContext.getResources().getString(R.string.app_mutual_follow));
            Drawable followDrawable = mContext.getResources().getDrawable(R.mipmap.mutual_follow);
            // setCompoundDrawables draws a drawable inside its bounds, so the bounds are first set
            // to the drawable's minimum size. Without them the icon would have zero size. The icon
            // goes in the top slot, above the label.
            followDrawable.setBounds(0, 0,
                    followDrawable.getMinimumWidth(), followDrawable.getMinimumHeight());
            ((TextView) holder.getView(R.id.tv_follow)).setCompoundDrawables(null, followDrawable, null, null);
        } else {
            holder.setText(R.id.tv_follow, mContext.getResources().getString(R.string.app_add_follow));
            Drawable followDrawable = mContext.getResources().getDrawable(R.mipmap.add_follow);
            followDrawable.setBounds(0, 0,
                    followDrawable.getMinimumWidth(), followDrawable.getMinimumHeight());
            ((TextView) holder.getView(R.id.tv_follow)).setCompoundDrawables(null, followDrawable, null, null);
        }
        // getPosition is read at click time, so it reports the position the holder holds when the
        // button is tapped.
        holder.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, holder.getPosition());
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
