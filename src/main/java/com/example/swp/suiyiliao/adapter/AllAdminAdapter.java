/*
 * Binds each GroupUserBean to a row showing its name, an avatar loaded from the team member's
 * account and a checkbox that mirrors the bean's selected flag. A click on the row container is
 * passed with the row position to OnItemClickListener. The adapter never changes the selection
 * itself, so the listener has to update the bean and refresh the list for the checkbox to change.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.GroupUserBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.ArrayList;

public class AllAdminAdapter extends CommonAdapter<GroupUserBean> {

    private OnItemClickListener listener;

    private ArrayList<GroupUserBean> mList;

    public AllAdminAdapter(Context context, ArrayList<GroupUserBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mList = datas;
    }


    @Override
    public void convert(final ViewHolder holder, GroupUserBean dictsListBean) {
        holder.setText(R.id.tv_nickname, dictsListBean.getName());
        HeadImageView headImageView = holder.getView(R.id.hiv_head);
        headImageView.loadBuddyAvatar(dictsListBean.getTeamMember().getAccount());
        CheckBox mCheckBox = holder.getView(R.id.check_box);
        // The row position is stored as the checkbox tag so code that has only the view can find
        // the row.
        mCheckBox.setTag(holder.getPosition());
        mCheckBox.setChecked(dictsListBean.getSelected());
        holder.setOnClickListener(R.id.rlt_all, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check, so setListener must be called before any row is clicked.
                listener.onItemClick(view, holder.getPosition());
            }
        });

    }
    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View item, int position);
    }
}
