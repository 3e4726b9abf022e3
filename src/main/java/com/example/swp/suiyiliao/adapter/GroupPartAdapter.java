/*
 * Shows group members as avatars marked with a role badge. HeadImageView loads each avatar from
 * the member's team account, and the badge is chosen from the manager and admin flags.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.GroupUserBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.List;

public class GroupPartAdapter extends CommonAdapter<GroupUserBean> {


    public GroupPartAdapter(Context context, List<GroupUserBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, GroupUserBean groupUserBean) {
        HeadImageView headImageView = holder.getView(R.id.hiv_head);
        headImageView.loadBuddyAvatar(groupUserBean.getTeamMember().getAccount());
        // The manager flag is checked first, so a member with both flags set gets the manager
        // badge. The badge is hidden when neither flag is set, which also clears a badge left on a
        // recycled row.
        if (groupUserBean.getSelfManager()) {
            holder.setVisible(R.id.iv_sign_admin, true);
            holder.setImageResource(R.id.iv_sign_admin, R.mipmap.sign_manager);
        } else if (groupUserBean.getSelfAdmin()) {
            holder.setVisible(R.id.iv_sign_admin, true);
            holder.setImageResource(R.id.iv_sign_admin, R.mipmap.sign_admin);
        } else {
            holder.setVisible(R.id.iv_sign_admin, false);
        }
    }
}
