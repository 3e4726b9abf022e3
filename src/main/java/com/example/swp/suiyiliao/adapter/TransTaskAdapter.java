/*
 * Binds published translation tasks to rows. Each row shows the publisher's name and photo, the
 * publish time, the rebate price, the language pair, a time limit split into days and hours, the
 * task text and a receive state. The user type stored in shared preferences decides how the text
 * is shown. A tap on the receive button goes to OnItemClickListener with the row's position, and
 * the host screen decides what receiving does.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.library.util.CollapsibleTextView;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

public class TransTaskAdapter extends CommonAdapter<TaskBarBean.DataBean.TasksListBean> {
    /**
     * Gets the tapped view and the holder's position as read at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    private OnItemClickListener mListener;
    public OnItemClickListener getListener() {
        return mListener;
    }
    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }
    /**
     * Initialised after the super constructor returns, so it reads preferences through the
     * mContext that constructor left. A later change to the stored type shows only in a new
     * adapter.
     */
    private final String userType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");

    public TransTaskAdapter(Context context, List<TaskBarBean.DataBean.TasksListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, TaskBarBean.DataBean.TasksListBean tasksListBean) {
        holder.setText(R.id.tv_nickname, tasksListBean.getPubName());
        holder.setText(R.id.tv_pubtime, mContext.getString(R.string.release_task_input) + tasksListBean.getPubDateTime());
        holder.setText(R.id.tv_money, tasksListBean.getTransRebatePrice() + mContext.getString(R.string.money));
        // Uses the Chinese language names when the app is in Chinese and the English names
        // otherwise, joined as from/to.
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.tv_language, tasksListBean.getFromLangName() + "/" + tasksListBean.getToLangName());
        } else {
            holder.setText(R.id.tv_language, tasksListBean.getFromLangEn() + "/" + tasksListBean.getToLangEn());
        }

        // The code from isHasDayOrHour picks the text. "1" shows dayHourChange("2") before the
        // days label and dayHourChange("3") before the hours label. "2" shows only the days part
        // and "3" only the hours part. Any other code shows the raw compTime after the limit
        // label. The check runs again in each else-if, so up to three times per row.
        if (WorldUtils.getInstance().isHasDayOrHour(tasksListBean.getCompTime()).equals("1")) {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(tasksListBean.getCompTime()).equals("2")) {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(tasksListBean.getCompTime()).equals("3")) {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + tasksListBean.getCompTime());
        }

        // An empty or "0" user type gets plain text, and any other type gets the collapsible view.
        // Each branch sets both visibilities, so only one content view shows.
        if (TextUtils.isEmpty(userType) || userType.equals("0")) {
            holder.setVisible(R.id.tv_tourist, true);
            holder.setVisible(R.id.ctv_content, false);
            holder.setText(R.id.tv_tourist, tasksListBean.getPubContent());
        } else {
            holder.setVisible(R.id.tv_tourist, false);
            holder.setVisible(R.id.ctv_content, true);
            CollapsibleTextView collapsibleTextView = (CollapsibleTextView) holder.getView(R.id.ctv_content);
            collapsibleTextView.setFlag(false);
            collapsibleTextView.setDesc(tasksListBean.getPubContent(), TextView.BufferType.NORMAL);
        }

        // Status "1" shows the app_recieve text on the qiqiu background. Every other status shows
        // app_recieved on ic_translate_no.
        if (tasksListBean.getStatus().equals("1")) {
            holder.setText(R.id.tv_words, mContext.getString(R.string.app_recieve));
            holder.setBackgroundRes(R.id.tv_state, R.mipmap.qiqiu);
        } else {
            holder.setText(R.id.tv_words, mContext.getString(R.string.app_recieved));
            holder.setBackgroundRes(R.id.tv_state, R.mipmap.ic_translate_no);
        }
        // The position is read when the button is tapped, not when the row is bound. A listener
        // has to be set by then, because the handler calls it without a check.
        holder.setOnClickListener(R.id.btn_receive, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(view, holder.getPosition());
            }
        });

        UserPhotoUtil.isEmptyUserPhoto(mContext, tasksListBean.getSex(), (ImageView) holder.getView(R.id.civ_photo), tasksListBean.getFace());
    }
}
