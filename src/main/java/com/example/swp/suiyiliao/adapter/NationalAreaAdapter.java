/*
 * Binds room records to list rows showing the host nickname, room name, current and total count,
 * language and avatar, plus an hour, minute and second readout. The readout is worked out from
 * each room's creation time plus a shared offset, timeCurrent. updateListView replaces that offset
 * and redraws every row with it.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yilinrun.library.util.DateUtils;

import java.util.HashMap;
import java.util.List;

public class NationalAreaAdapter extends CommonAdapter<CountryVideoBean.DataBean.ResultRoomesBean> {

    /**
     * An offset added to every room's createTime. It starts at 0, so the first render formats
     * createTime on its own.
     */
    private long timeCurrent = 0L;

    public NationalAreaAdapter(Context context, List<CountryVideoBean.DataBean.ResultRoomesBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void updateListView(Context context, long timeCurrent) {
        this.timeCurrent = timeCurrent;
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, CountryVideoBean.DataBean.ResultRoomesBean resultRoomesBean) {
        holder.setText(R.id.tv_room_name, resultRoomesBean.getNickName());
        holder.setText(R.id.tv_room_theme, resultRoomesBean.getRName());
        holder.setText(R.id.tv_real_count, String.valueOf(resultRoomesBean.getNumber()));
        holder.setText(R.id.tv_language, resultRoomesBean.getLanguage());
        holder.setText(R.id.tv_total_count, " / " + String.valueOf(resultRoomesBean.getTotalNumber()));
        ImageLoader.getInstance().displayImage(resultRoomesBean.getFace(), (CircleImageView) holder.getView(R.id.civ_header), UserPhotoUtil.mUserImageGGOptions);
        // DateUtils.changeData gets createTime plus the current offset and returns a map read
        // through the keys "hour", "minute" and "second".
        HashMap<String, String> currentTime = DateUtils.changeData(resultRoomesBean.getCreateTime() + timeCurrent);
        holder.setText(R.id.tv_hour, currentTime.get("hour"));
        holder.setText(R.id.tv_minute, currentTime.get("minute"));
        holder.setText(R.id.tv_second, currentTime.get("second"));
    }
}
