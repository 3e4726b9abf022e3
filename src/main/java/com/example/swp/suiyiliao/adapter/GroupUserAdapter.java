/*
 * Lists group members with avatar, nickname and role badge, plus a letter header shown only on the
 * first row of each letter group. Headers are correct only when the list is sorted by sortLetters,
 * so that entries sharing a first letter sit next to each other. getPositionForSection finds the
 * first row for a letter and convert compares it with the row being bound.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AddAdminBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.ArrayList;

public class GroupUserAdapter extends CommonAdapter<AddAdminBean> {
    /**
     * Same list instance passed to the superclass, kept here so the section lookup can read each
     * entry's sortLetters.
     */
    private ArrayList<AddAdminBean> mList;

    public GroupUserAdapter(Context context, ArrayList<AddAdminBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mList = datas;
    }

    @Override
    public void convert(ViewHolder holder, AddAdminBean dictsListBean) {
        HeadImageView headImageView = holder.getView(R.id.hiv_head);
        headImageView.loadBuddyAvatar(dictsListBean.getTeamMember().getAccount());
        holder.setText(R.id.tv_nickname, dictsListBean.getName());
        // Manager takes precedence over admin; with neither flag set the badge is hidden so a
        // recycled row does not keep an old one.
        if (dictsListBean.getSelfManager()) {
            holder.setVisible(R.id.iv_sign_admin, true);
            holder.setImageResource(R.id.iv_sign_admin, R.mipmap.sign_manager);
        } else if (dictsListBean.getSelfAdmin()) {
            holder.setVisible(R.id.iv_sign_admin, true);
            holder.setImageResource(R.id.iv_sign_admin, R.mipmap.sign_admin);
        } else {
            holder.setVisible(R.id.iv_sign_admin, false);
        }
        // This character is not uppercased, while the lookup compares uppercased first characters,
        // so a header can only match when the stored letter is already uppercase. An empty
        // sortLetters throws here.
        char sedtion = dictsListBean.getSortLetters().charAt(0);
        // With sorted letters A, A, B, the lookup for A returns 0, so row 0 shows "A" and row 1
        // hides its header, and the lookup for B returns 2, so row 2 shows "B".
        if (holder.getPosition() == getPositionForSection((int) sedtion)) {
            holder.setVisible(R.id.tv_letter, true);
            holder.setText(R.id.tv_letter, dictsListBean.getSortLetters());
        } else {
            holder.setVisible(R.id.tv_letter, false);
        }
    }

    /**
     * Scans from the top and returns the index of the first entry whose uppercased first character
     * equals section, or -1 if none does. It costs one pass over the list on every bind.
     */
    public int getPositionForSection(int section) {
        int position;
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                position = i;
                return position;
            }
        }
        return -1;
    }
}
