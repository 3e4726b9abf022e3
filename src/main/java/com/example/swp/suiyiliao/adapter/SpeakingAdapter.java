/*
 * Binds each RoomStateBean to a chat-room row with the user's avatar, a time and a line saying the
 * user is speaking or asking to speak. CommonAdapter calls convert once per row with a ViewHolder.
 * getBooApply and the isOwner flag given at construction together decide which of the status bar,
 * hang-up, accept and refuse controls show. The four clickable views all report to one
 * OnItemClickListener, passing the row position read from the holder.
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

public class SpeakingAdapter extends CommonAdapter<RoomStateBean> {
    // 默认情况下，加载用其他资源图片，URL为空，加载失败都用其他资源图片
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyi)
            .showImageForEmptyUri(R.mipmap.fanyi)
            .showImageOnFail(R.mipmap.fanyi)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true).build();

    /**
     * Set once by the constructor. When true, rows show the status bar with either a hang-up
     * action or accept and refuse actions; when false, all four controls stay hidden.
     */
    private Boolean isOwner;

    /**
     * Receives all four kinds of click. It is called without a null check, so setListener must run
     * before any row can be clicked.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * isOwner is unboxed in convert, so it should be a non-null Boolean.
     */
    public SpeakingAdapter(Context context, List<RoomStateBean> datas, int layoutId, Boolean isOwner) {
        super(context, datas, layoutId);
        this.isOwner = isOwner;
    }

    @Override
    public void convert(final ViewHolder holder, RoomStateBean roomStateBean) {
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.civ_head);
        ImageLoader.getInstance().displayImage(roomStateBean.getUserFace(),circleImageView,
                mUserImageOptions);
        // When getBooApply is true the row reads "正在发言" (speaking), so the owner only gets
        // hang-up. Otherwise it reads "申请发言" (asking to speak) and the owner gets accept and
        // refuse.
        if (roomStateBean.getBooApply()){
            if(isOwner) {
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
            // The content colour tells active speakers apart from pending requests. Time and text
            // are rewritten on every bind for the same recycling reason.
            holder.setTextColorRes(R.id.tv_content,R.color.aquamarine_blue);
            holder.setText(R.id.tv_time,roomStateBean.getTime());
            holder.setText(R.id.tv_content, "【" + roomStateBean.getNickname() + "】 正在发言");
        }else {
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
            holder.setTextColorRes(R.id.tv_content,R.color.color_room_word);
            holder.setText(R.id.tv_time, roomStateBean.getTime());
            holder.setText(R.id.tv_content, "【" + roomStateBean.getNickname() + "】 申请发言");
        }
        // Click handlers are replaced on every bind, and the position is read from the holder when
        // the click happens rather than captured now.
        holder.setOnClickListener(R.id.tv_hang_up, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // The avatar click is wired for every row, whether or not the viewer is the owner.
        holder.setOnClickListener(R.id.civ_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onHeadItemClick(view, holder.getPosition());
            }
        });
    }

    /**
     * Each callback gets the clicked view and the row's position in the adapter's data list.
     */
    public interface OnItemClickListener {
        void onHangUpItemClick(View view, int position);

        void onSureItemClick(View view, int position);

        void onRefuseItemClick(View view, int position);

        void onHeadItemClick(View view, int position);
    }
}
