/*
 * Lists hot rooms showing host nickname, room name, an occupancy reading such as "3 / 10",
 * language, an hour/minute/second readout and a circular avatar. The readout comes from each
 * room's create time plus the shared offset timeCurrent. The caller changes that offset through
 * updateListView, which rebinds every visible row.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ShowBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.GlideCircleTransform;
import com.yilinrun.library.util.DateUtils;

import java.util.HashMap;
import java.util.List;

public class HotRoomsAdapter extends CommonAdapter<ShowBean.DataBean.HotRoomsBean> {
    /**
     * Added to every room's create time; it starts at 0, so the first draw uses the raw create
     * time.
     */
    private long timeCurrent = 0;

    public HotRoomsAdapter(Context context, List<ShowBean.DataBean.HotRoomsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Stores the new offset and calls notifyDataSetChanged so each visible row recomputes its
     * readout on the next bind.
     */
    public void updateListView(Context context, long time) {
        timeCurrent = time;
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, ShowBean.DataBean.HotRoomsBean hotRoomsBean) {
        holder.setText(R.id.tv_nickname, hotRoomsBean.getNickName());
        holder.setText(R.id.tv_room_info, hotRoomsBean.getRName());
        holder.setText(R.id.tv_real_count, String.valueOf(hotRoomsBean.getNumber()));
        holder.setText(R.id.tv_language_type, hotRoomsBean.getLanguage());
        // The leading " / " makes the total read after the real count, for example "3" then " /
        // 10".
        holder.setText(R.id.tv_total_count, " / " + String.valueOf(hotRoomsBean.getTotalNumber()));
        // A create time of 1000 with an offset of 500 passes 1500 to DateUtils.changeData, whose
        // result map is read under the keys "hour", "minute" and "second".
        long time = hotRoomsBean.getCreateTime() + timeCurrent;
        HashMap<String, String> map = DateUtils.changeData(time);
        holder.setText(R.id.tv_hour, map.get("hour"));
        holder.setText(R.id.tv_minute, map.get("minute"));
        holder.setText(R.id.tv_second, map.get("second"));
        // The avatar loads at 100x100 and is cropped to a circle, with a placeholder shown until
        // it arrives.
        Glide.with(mContext)
                .load(hotRoomsBean.getFace())
                .placeholder(R.mipmap.fanyi)
                .crossFade()
                .override(100, 100)
                .fitCenter()
                .transform(new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv_header));

    }
}
