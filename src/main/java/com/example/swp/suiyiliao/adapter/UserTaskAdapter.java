/*
 * Binds tasks to display-only rows with no listener wired. Each row shows the publisher's name and
 * photo, the publish time, the published price, the language pair, a time limit in days and hours,
 * the task text and a state badge. The user type from shared preferences, read once per adapter,
 * decides between plain and collapsible text.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.library.util.CollapsibleTextViewThree;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

public class UserTaskAdapter extends CommonAdapter<TaskBarBean.DataBean.TasksListBean> {
    /**
     * Initialised after the super constructor, so it reads preferences through the mContext that
     * constructor left. An empty value is treated like "0" below.
     */
    private final String userType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");

    public UserTaskAdapter(Context context, List<TaskBarBean.DataBean.TasksListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TaskBarBean.DataBean.TasksListBean tasksListBean) {
        holder.setText(R.id.tv_nickname, tasksListBean.getPubName());
        holder.setText(R.id.tv_pubtime, mContext.getString(R.string.release_task_input) + tasksListBean.getPubDateTime());
        // Shows the published price, not a rebate price, run through MathUtil.doubleTrans before
        // the money label is appended.
        holder.setText(R.id.tv_money, MathUtil.doubleTrans(tasksListBean.getPubPrice()) + mContext.getString(R.string.money));
        holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + tasksListBean.getCompTime());
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.tv_language, tasksListBean.getFromLangName() + "/" + tasksListBean.getToLangName());
        } else {
            holder.setText(R.id.tv_language, tasksListBean.getFromLangEn() + "/" + tasksListBean.getToLangEn());
        }

        // The code from isHasDayOrHour picks the text. "1" gives dayHourChange("2") with the days
        // label and dayHourChange("3") with the hours label. "2" gives days only and "3" hours
        // only. Other codes give the raw compTime. Every branch sets tv_time, so this is the text
        // the row ends up showing.
        if (WorldUtils.getInstance().isHasDayOrHour(tasksListBean.getCompTime()).equals("1")) {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(tasksListBean.getCompTime()).equals("2")) {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(tasksListBean.getCompTime()).equals("3")) {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + tasksListBean.getCompTime());
        }
        // An empty or "0" user type gets the plain tv_tourist text, and any other type gets the
        // CollapsibleTextViewThree. Each branch sets both visibilities, so only one content view
        // shows.
        if (TextUtils.isEmpty(userType) || userType.equals("0")) {
            holder.setVisible(R.id.tv_tourist, true);
            holder.setVisible(R.id.ctv_content, false);
            holder.setText(R.id.tv_tourist, tasksListBean.getPubContent());
        } else {
            holder.setVisible(R.id.tv_tourist, false);
            holder.setVisible(R.id.ctv_content, true);
            CollapsibleTextViewThree textViewThree = (CollapsibleTextViewThree) holder.getView(R.id.ctv_content);
            textViewThree.setFlag(false);
            textViewThree.setDesc(tasksListBean.getPubContent(), TextView.BufferType.NORMAL);
        }
        // Status "1" shows the app_to_be_recieved text on the qiqiu badge. Any other status shows
        // app_recieved on ic_translate_no.
        if (tasksListBean.getStatus().equals("1")) {
            holder.setText(R.id.tv_words, mContext.getString(R.string.app_to_be_recieved));
            holder.setBackgroundRes(R.id.tv_state, R.mipmap.qiqiu);
        } else {
            holder.setText(R.id.tv_words, mContext.getString(R.string.app_recieved));
            holder.setBackgroundRes(R.id.tv_state, R.mipmap.ic_translate_no);
        }
        UserPhotoUtil.isEmptyUserPhoto(mContext, tasksListBean.getSex(), (ImageView) holder.getView(R.id.civ_photo), tasksListBean.getFace());

    }
}
