/*
 * Lists rooms with the host's round avatar, nickname, language, current and total head count, room
 * name and a time split into hours, minutes and seconds. The time comes from each room's
 * createTime plus the offset timeCurrent. updateListView sets that offset and redraws every row,
 * so calling it again moves all the displayed times at once.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.GlideCircleTransform;
import com.yilinrun.library.util.DateUtils;

import java.util.HashMap;
import java.util.List;

public class CompereAdapter extends CommonAdapter<QueryRoomBean.DataBean.RoomListBean> {

    /**
     * 时间基准点
     */
    private long timeCurrent = 0;



    public CompereAdapter(Context context, List<QueryRoomBean.DataBean.RoomListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * The context argument is not read; only the time is stored before the redraw.
     */
    public void updateListView(Context context, long time){
        this.timeCurrent = time;
        notifyDataSetChanged();

    }

    @Override
    public void convert(ViewHolder holder, QueryRoomBean.DataBean.RoomListBean roomListBean) {

        Glide.with(mContext)
                .load(roomListBean.getFace())
                .placeholder(R.mipmap.fanyi)
                .crossFade()
                .override(80,80)
                .fitCenter()
                .transform(new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv_header));

                holder.setText(R.id.tv_nickname, roomListBean.getNickName());
                holder.setText(R.id.tv_language_type, roomListBean.getLanguage());
                holder.setText(R.id.tv_real_count, String.valueOf(roomListBean.getNumber()));
                // With 3 people in a room of 10, the two fields read "3" and " / 10".
                holder.setText(R.id.tv_total_count, " / " + roomListBean.getTotalNumber());
                holder.setText(R.id.tv_room_info,roomListBean.getRName());

        // For createTime 5000 and an offset of 1000, changeData receives 6000; the returned map is
        // read by the keys "hour", "minute" and "second".
        HashMap<String, String> currentTime = DateUtils.changeData(roomListBean.getCreateTime()+ timeCurrent);
        holder.setText(R.id.tv_hour, currentTime.get("hour"));
        holder.setText(R.id.tv_minute, currentTime.get("minute"));
        holder.setText(R.id.tv_second, currentTime.get("second"));


    }

}
