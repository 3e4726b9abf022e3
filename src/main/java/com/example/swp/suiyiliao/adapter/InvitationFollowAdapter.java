/*
 * Followed-user list for sending invitations. Each row shows a nickname, an avatar loaded by
 * Universal Image Loader, a checkbox and an indicator view. Checkbox state comes from the
 * isSelected map keyed by row position, which the constructor seeds with false for each index.
 * Callers toggle entries through getIsSelected or swap the map with setIsSelected, then refresh,
 * so the map and the list must keep the same positions.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * 我的关注
 */

public class InvitationFollowAdapter extends CommonAdapter<FollowListNoPageBean.DataBean.MyAttentionListNoPageBean> {
    /**
     * Position-keyed selection state; the keys cover only the rows present when the adapter was
     * built.
     */
    private HashMap<Integer, Boolean> isSelected;
    private List<FollowListNoPageBean.DataBean.MyAttentionListNoPageBean> mData;
    private DisplayImageOptions mUserImageOptions;

    public InvitationFollowAdapter(Context context, List<FollowListNoPageBean.DataBean.MyAttentionListNoPageBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mUserImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.fanyi)
                .showImageForEmptyUri(R.mipmap.fanyi)
                .showImageOnFail(R.mipmap.fanyi)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .considerExifParams(true)
                .build();
        // Kept to size the selection map.
        mData = datas;
        isSelected = new HashMap<Integer, Boolean>();
        for (int i = 0; i < mData.size(); i++) {
            // One false per row, so the list opens with nothing selected.
            getIsSelected().put(i, false);
        }
    }

    /**
     * Every bind reads the checkbox state from the map for the holder's position, which keeps
     * recycled rows from showing stale checks.
     */
    @Override
    public void convert(ViewHolder holder, FollowListNoPageBean.DataBean.MyAttentionListNoPageBean myAttentionListNoPageBean) {
        holder.setText(R.id.tv_name, myAttentionListNoPageBean.getNickNameAttention());
        ImageLoader.getInstance().displayImage(myAttentionListNoPageBean.getFaceAttention(),
                (CircleImageView) holder.getView(R.id.civ_header), mUserImageOptions);
        ((CheckBox) holder.getView(R.id.check_box)).setChecked((Boolean) getIsSelected().get(holder.getPosition()));

        // The indicator is hidden when inRoom is "0" and shown for any other value; getInRoom must
        // not be null.
        if (myAttentionListNoPageBean.getInRoom().equals("0")) {
            holder.setVisible(R.id.view, false);
        } else {
            holder.setVisible(R.id.view, true);
        }
    }

    /**
     * Returns the live map; edits take effect on the next bind.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the map, which must hold an entry for every position that will be bound.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }
}
