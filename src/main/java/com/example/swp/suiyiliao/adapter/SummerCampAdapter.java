/*
 * Feeds a RecyclerView with summer-camp posts: nickname, date, a picture whose height comes from
 * the data, an avatar, and a play icon when the post has a video. onCreateViewHolder inflates
 * item_summer_camp, and the ViewHolder looks up its child views once. onBindViewHolder then fills
 * those views for each position from the shared list. Item clicks go to an optional
 * OnItemClickListener.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.SummerCampBean;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SummerCampAdapter extends RecyclerView.Adapter<SummerCampAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The list passed to the constructor is stored by reference. Changes the caller makes to it
     * appear once RecyclerView is notified.
     */
    private List<SummerCampBean.DataBean.UrlListBean> mData;
    private OnItemClickListener mListener;
    /**
     * The same placeholder is used for loading, empty URL and failure, with memory and disk
     * caching. These options are shared by the picture and the avatar.
     */
    private DisplayImageOptions mTranslateImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.seize_image)
            .showImageForEmptyUri(R.mipmap.seize_image)
            .showImageOnFail(R.mipmap.seize_image)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();

    public OnItemClickListener getListener() {
        return mListener;
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public SummerCampAdapter(Context context, List<SummerCampBean.DataBean.UrlListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_summer_camp, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(mData.get(position).getNickname());
        // Keeps the first ten characters of the creation time, so a "yyyy-MM-dd HH:mm:ss" value
        // shows as "yyyy-MM-dd". A value shorter than ten characters makes substring throw.
        holder.tvTime.setText(mData.get(position).getCreatetime().substring(0, 10));

        ViewGroup.LayoutParams layoutParams = holder.ivImage.getLayoutParams();
        // getHight is parsed as an integer and used as a pixel height. A non-numeric value throws
        // NumberFormatException. The params are set on every bind so a recycled row takes this
        // item's height, not the previous one's.
        layoutParams.height = Integer.parseInt(mData.get(position).getHight());
        holder.ivImage.setLayoutParams(layoutParams);

        ImageLoader.getInstance().displayImage(mData.get(position).getUrl_image(), holder.ivImage, mTranslateImageOptions);
        ImageLoader.getInstance().displayImage(mData.get(position).getHead_image(), holder.civHeader, mTranslateImageOptions);
        // TextUtils.isEmpty treats both null and "" as having no video, and hides the play icon.
        if(TextUtils.isEmpty(mData.get(position).getUrl_video())){
            holder.ivPlay.setVisibility(View.GONE);
        }else {
            holder.ivPlay.setVisibility(View.VISIBLE);
        }
        // The handler is attached only if a listener exists at bind time. Rows bound before
        // setListener get no click handler until they are bound again.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the position matches where the
                    // row currently sits.
                    mListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Caches the five child views once per inflated row so that binding does no further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;
        private ImageView ivPlay;
        private CircleImageView civHeader;
        private TextView tvName;
        private TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
            civHeader = (CircleImageView) itemView.findViewById(R.id.civ_header);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
