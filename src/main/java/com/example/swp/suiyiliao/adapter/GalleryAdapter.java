/*
 * Binds room members to RecyclerView rows, each showing an avatar and a speak-status badge in one
 * of two row layouts. Which layout is used depends on the total list size compared with
 * BaseConstants.mPersionNumber, so all rows switch together. Avatars load through Universal Image
 * Loader with options built once in the constructor. A tap on an avatar is passed to the
 * registered OnItemClickListener with the row's current adapter position, so setListener must be
 * called before any avatar can be tapped.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.QueryRoomMemberBean;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept by reference, so the caller changes it and then notifies the
     * adapter.
     */
    private List<QueryRoomMemberBean.DataBean.RoomMemberBean> mData;
    private OnItemClickListener listener;
    /**
     * Shared by every bind: one drawable serves as the loading, empty-URI and failure image, and
     * results are cached in memory and on disk.
     */
    private DisplayImageOptions mUserImageOptions;


    /**
     * Must be called before the first avatar tap, because both click handlers call the listener
     * directly.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public GalleryAdapter(Context context, List<QueryRoomMemberBean.DataBean.RoomMemberBean> datats) {
        mUserImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.fanyi)
                .showImageForEmptyUri(R.mipmap.fanyi)
                .showImageOnFail(R.mipmap.fanyi)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        mContext = context;
        mData = datats;
    }

    /**
     * Holds both the small and the big variant of the row, each with its own avatar and badge;
     * each bind makes exactly one of them visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivImage01;
        private CircleImageView ivImage02;
        private RelativeLayout rlt_small;
        private RelativeLayout rlt_big;
        private ImageView ivSpeakStatus01;
        private ImageView ivSpeakStatus02;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage01 = (CircleImageView) itemView.findViewById(R.id.iv_image_01);
            ivImage02 = (CircleImageView) itemView.findViewById(R.id.iv_image_02);
            rlt_small = (RelativeLayout) itemView.findViewById(R.id.rlt_small);
            rlt_big = (RelativeLayout) itemView.findViewById(R.id.rlt_big);
            ivSpeakStatus01 = (ImageView) itemView.findViewById(R.id.iv_speak_status_01);
            ivSpeakStatus02 = (ImageView) itemView.findViewById(R.id.iv_speak_status_02);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Compares the size of the whole list, not the position, so every row takes the same
        // layout. For example, with five members and a threshold of four, all rows use the small
        // container; with four members, all rows use the big one.
        if (mData.size() > BaseConstants.mPersionNumber) {
            holder.rlt_small.setVisibility(View.VISIBLE);
            holder.rlt_big.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(mData.get(position).getFace(), holder.ivImage01, mUserImageOptions);
            holder.ivImage01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time rather than using the captured
                    // position, so the reported index stays right after items are inserted or
                    // removed.
                    listener.onCheckItemClick(v, holder.getAdapterPosition());
                }
            });
            // The badge is made visible again first because a recycled holder may have had it
            // hidden by an earlier bind.
            holder.ivSpeakStatus01.setVisibility(View.VISIBLE);
            // Status "1", "2" and "5" each pick a badge, and any other value hides it.
            // getSpeakStatus must not be null, since equals is called on it.
            if (mData.get(position).getSpeakStatus().equals("1")) {
                holder.ivSpeakStatus01.setImageResource(R.mipmap.ic_apply);
            } else if (mData.get(position).getSpeakStatus().equals("2")) {
                holder.ivSpeakStatus01.setImageResource(R.mipmap.ic_speaking);
            } else if (mData.get(position).getSpeakStatus().equals("5")) {
                holder.ivSpeakStatus01.setImageResource(R.mipmap.ic_gag);
            }else{
                holder.ivSpeakStatus01.setVisibility(View.GONE);

            }

        } else {
            // Mirrors the small branch using the big container's avatar and badge, so the same
            // status codes give the same badges.
            holder.rlt_big.setVisibility(View.VISIBLE);
            holder.rlt_small.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(mData.get(position).getFace(), holder.ivImage02, mUserImageOptions);
            holder.ivImage02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCheckItemClick(v, holder.getAdapterPosition());
                }
            });
            holder.ivSpeakStatus02.setVisibility(View.VISIBLE);
            if (mData.get(position).getSpeakStatus().equals("1")) {
                holder.ivSpeakStatus02.setImageResource(R.mipmap.ic_apply);
            } else if (mData.get(position).getSpeakStatus().equals("2")) {
                holder.ivSpeakStatus02.setImageResource(R.mipmap.ic_speaking);
            } else if (mData.get(position).getSpeakStatus().equals("5")) {
                holder.ivSpeakStatus02.setImageResource(R.mipmap.ic_gag);
            }else{
                holder.ivSpeakStatus02.setVisibility(View.GONE);

            }
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Receives the tapped avatar view and the row's adapter position.
     */
    public interface OnItemClickListener {
        void onCheckItemClick(View v, int position);
    }
}
