/*
 * Shows group members as a nickname, an avatar that the NIM UIKit HeadImageView loads by account,
 * and an admin badge.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.GroupUserBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.List;

public class SetAdminAdapter extends CommonAdapter<GroupUserBean> {

    private List<GroupUserBean> datas;

    public SetAdminAdapter(Context context, List<GroupUserBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.datas = datas;
    }

    @Override
    public void convert(ViewHolder holder, GroupUserBean groupUserBean) {
        holder.setText(R.id.tv_nickname,groupUserBean.getName());

        HeadImageView headImageView = (HeadImageView) holder.getView(R.id.hiv_head);
        // The avatar is keyed by the team member's account, so getTeamMember must be non-null for
        // every entry.
        headImageView.loadBuddyAvatar(groupUserBean.getTeamMember().getAccount());

        // The badge is made visible on every row, whatever the member's role.
        holder.setVisible(R.id.iv_sign_admin,true);

        holder.setImageResource(R.id.iv_sign_admin,R.mipmap.sign_manager);
    }
}
