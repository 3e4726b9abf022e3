/*
 * Fan list for sending invitations. Each row shows a nickname, an avatar loaded by Universal Image
 * Loader, a checkbox and an indicator view. Checkbox state is read from the isSelected map, keyed
 * by row position and seeded with false for each index at construction. Callers change selections
 * through the map returned by getIsSelected or replace the whole map with setIsSelected, then
 * refresh the list.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * 关注粉丝
 */

public class InvitationFanAdapter extends CommonAdapter<FanListNoPageBean.DataBean.MyFansListNoPageBean> {
    /**
     * Keys are row positions 0 to size-1 of the list as it was at construction; a row with no
     * entry cannot be unboxed into the checkbox state.
     */
    private HashMap<Integer, Boolean> isSelected;
    private List<FanListNoPageBean.DataBean.MyFansListNoPageBean> mData;
    private DisplayImageOptions mUserImageOptions;

    public InvitationFanAdapter(Context context, List<FanListNoPageBean.DataBean.MyFansListNoPageBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mUserImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.fanyi)
                .showImageForEmptyUri(R.mipmap.fanyi)
                .showImageOnFail(R.mipmap.fanyi)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .considerExifParams(true)
                .build();
        // Kept only to size the selection map below.
        mData = datas;
        isSelected = new HashMap<Integer, Boolean>();
        // Seeds one false per row so every checkbox starts unchecked.
        for (int i = 0; i < mData.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    /**
     * The checkbox is set from the map on every bind, so a recycled row shows its own position's
     * selection, not the previous row's.
     */
    @Override
    public void convert(ViewHolder holder, FanListNoPageBean.DataBean.MyFansListNoPageBean myFansListNoPageBean) {
        holder.setText(R.id.tv_name, myFansListNoPageBean.getNickNameFans());
        ImageLoader.getInstance().displayImage(myFansListNoPageBean.getFaceFans(),
                (CircleImageView) holder.getView(R.id.civ_header), mUserImageOptions);
        ((CheckBox) holder.getView(R.id.check_box)).setChecked((Boolean) getIsSelected().get(holder.getPosition()));

        // An inRoom value of "0" hides the indicator view, and any other value shows it; getInRoom
        // must not be null.
        if (myFansListNoPageBean.getInRoom().equals("0")) {
            holder.setVisible(R.id.view, false);
        } else {
            holder.setVisible(R.id.view, true);
        }
    }

    /**
     * Returns the live map, so changes the caller makes show on the next bind.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the map; the new one needs an entry for every visible position.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }
}
