/*
 * Lists the speak requests in a room, one row per RoomStateBean, through CommonAdapter's convert.
 * Each row loads the user's face and shows a time and a nickname line. Whether the user is already
 * speaking chooses the text and its colour, and isOwner decides whether the action buttons appear
 * at all. Taps on hang-up, accept, refuse and the avatar each go to their own method on one
 * listener, along with the row's position.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.RoomStateBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DisplayAdapter extends CommonAdapter<RoomStateBean> {

    /**
     * Fixed at construction for the life of the adapter; as a Boolean, it must not be null,
     * because convert unboxes it in each branch.
     */
    private Boolean isOwner;

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onHangUpItemClick(View view, int position);

        void onSureItemClick(View view, int position);

        void onRefuseItemClick(View view, int position);

        void onHeadItemClick(View view, int position);
    }

    public DisplayAdapter(Context context, List<RoomStateBean> datas, int layoutId, Boolean owner) {
        super(context, datas, layoutId);
        isOwner = owner;
    }

    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyi)            //设置图片下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.fanyi)        //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.fanyi)            //设置图片加载或解码过程中发生错误显示的图片
            .cacheInMemory(true)                                //设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)                                //设置下载的图片是否缓存在SD卡中
            .considerExifParams(true)                            //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .build();

    @Override
    public void convert(ViewHolder holder, RoomStateBean roomStateBean) {
        CircleImageView circleImageView = holder.getView(R.id.civ_head);
        ImageLoader.getInstance().displayImage(roomStateBean.getUserFace(), circleImageView, mUserImageOptions);

        // When getBooApply is true the user is speaking now, so the owner sees only the hang-up
        // control and everyone else sees none.
        if (roomStateBean.getBooApply()) {
            if (isOwner) {
                holder.setVisible(R.id.llt_speak_status, true);
                holder.setVisible(R.id.tv_hang_up, true);
                holder.setVisible(R.id.tv_sure, false);
                holder.setVisible(R.id.tv_refuse, false);
            }else {
                holder.setVisible(R.id.llt_speak_status, false);
                holder.setVisible(R.id.tv_hang_up, false);
                holder.setVisible(R.id.tv_sure, false);
                holder.setVisible(R.id.tv_refuse, false);
            }
            // Each branch sets the colour, time and text itself, because the holder may be reused
            // from a row that was in the other state.
            holder.setTextColorRes(R.id.tv_content, R.color.aquamarine_blue);
            holder.setText(R.id.tv_time, roomStateBean.getTime());
            holder.setText(R.id.tv_content, "【" + roomStateBean.getNickname() + "】 正在发言");

        } else {
            // For a pending request, the owner sees accept and refuse but not hang-up, and
            // non-owners see the whole status bar hidden.
            if (isOwner) {
                holder.setVisible(R.id.llt_speak_status, true);
                holder.setVisible(R.id.tv_hang_up, false);
                holder.setVisible(R.id.tv_sure, true);
                holder.setVisible(R.id.tv_refuse, true);
            }else {
                holder.setVisible(R.id.llt_speak_status, false);
                holder.setVisible(R.id.tv_hang_up, false);
                holder.setVisible(R.id.tv_sure, false);
                holder.setVisible(R.id.tv_refuse, false);
            }

            holder.setTextColorRes(R.id.tv_content, R.color.color_room_word);
            holder.setText(R.id.tv_time, roomStateBean.getTime());
            // For example, a nickname Li gives the line 【Li】 申请发言, where the speaking branch would
            // say 正在发言 instead.
            holder.setText(R.id.tv_content, "【" + roomStateBean.getNickname() + "】 申请发言");

        }
        // Handlers are attached on every bind, even to hidden buttons. setListener must be called
        // before any tap reaches them, because listener is used directly.
        holder.setOnClickListener(R.id.tv_hang_up, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fetched from the holder when the button is tapped, not when the
                // row was bound.
                listener.onHangUpItemClick(view, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.tv_sure, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSureItemClick(view, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.tv_refuse, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRefuseItemClick(view, holder.getPosition());
            }
        });
        // An avatar tap is reported through onHeadItemClick for both states and for owners and
        // non-owners alike.
        holder.setOnClickListener(R.id.civ_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onHeadItemClick(view, holder.getPosition());
            }
        });
    }
}
