/*
 * Binds hot room types to RecyclerView rows. Each row shows a name in the current language, a
 * circular picture and a smaller second image. Both images load through Glide with the Context
 * kept from the constructor.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ShowBean;
import com.example.swp.suiyiliao.customview.GlideCircleTransform;
import com.example.swp.suiyiliao.utils.WorldUtils;

import java.util.List;

/**
 * 礼物轮播adapter
 */
public class GiftCarouselAdapter extends RecyclerView.Adapter<GiftCarouselAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference from the constructor; getItemCount reports its size directly.
     */
    private List<ShowBean.DataBean.HotRoomTypesBean> mData;

    public GiftCarouselAdapter(Context context, List<ShowBean.DataBean.HotRoomTypesBean> giftCarouselBeen) {
        mContext = context;
        mData = giftCarouselBeen;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPicture;
        private ImageView ivConutry;
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPicture = (ImageView) itemView.findViewById(R.id.iv_picture);
            ivConutry = (ImageView) itemView.findViewById(R.id.iv_conutry);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gift_carousel, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // WorldUtils decides the language: getName is shown when it reports Chinese, and
        // getName_en is shown otherwise.
        if (WorldUtils.getInstance().isZh()) {
            holder.tvName.setText(mData.get(position).getName());
        } else {
            holder.tvName.setText(mData.get(position).getName_en());
        }
        // The URL in getValue is loaded at 100x100 and cropped to a circle, with a circular
        // placeholder shown until it arrives.
        Glide.with(mContext)
                .load(mData.get(position).getValue())
                .placeholder(R.drawable.circle_default)
                .crossFade()
                .override(100, 100)
                .fitCenter()
                .transform(new GlideCircleTransform(mContext))
                .into(holder.ivPicture);
        // The URL in getTitle fills the small image at 50x50 with no circle transform; a separate
        // placeholder covers the loading time.
        Glide.with(mContext)
                .load(mData.get(position).getTitle())
                .placeholder(R.mipmap.seize_image)  // 展位图
                .crossFade()
                .fitCenter()
                .override(50, 50)//指定图片大小
                .into(holder.ivConutry);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
