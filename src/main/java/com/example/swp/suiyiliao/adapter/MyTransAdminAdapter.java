/*
 * Binds enterprise translation tasks to list rows. Row text, the time-limit line and the picture
 * grid are built in the same way as for ordinary task rows. Whether the action area is shown
 * depends on comparing the task's translator id with the user id read from preferences once in the
 * constructor. Taps on the communicate and success bars and on blank grid space are forwarded
 * through OnItemClickListener with the holder's position at tap time. setListener must therefore
 * be called before rows are tapped.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.library.photo.MNImageBrowser;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.NoScrollTouchGridView;

import java.util.ArrayList;
import java.util.List;

public class MyTransAdminAdapter extends CommonAdapter<EnterpriseBean.DataBean.TransAdminTasksListBean> {

    /**
     * Single receiver shared by every row's handlers. It is read only when a tap occurs.
     */
    private OnItemClickListener listener;
    /**
     * Read once when the adapter is built. A later change to the stored "userID" preference is not
     * seen by this instance.
     */
    private String userId;

    public MyTransAdminAdapter(Context context, List<EnterpriseBean.DataBean.TransAdminTasksListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        // The default "" is returned when no "userID" entry is stored.
        userId = SharedPreferencesHelper.getPrefString(context, "userID", "");
    }

    /**
     * Called once per bound row. It resets the visibility of the action area before deciding
     * whether this user may act on the task.
     */
    @Override
    public void convert(final ViewHolder holder, EnterpriseBean.DataBean.TransAdminTasksListBean transAdminTasksListBean) {
        //发布者
        holder.setText(R.id.tv_pubname, transAdminTasksListBean.getPubName());
        //发布时间
        holder.setText(R.id.tv_pubdate_time, transAdminTasksListBean.getPubDateTime() + mContext.getString(R.string.release_task));
        //价钱
        holder.setText(R.id.tv_money, transAdminTasksListBean.getTransRebatePrice() + mContext.getString(R.string.money));
        //任务描述
        holder.setText(R.id.tv_context, transAdminTasksListBean.getPubContent());
        //Title
        holder.setText(R.id.tv_title, transAdminTasksListBean.getPubTitle());
        //语种
        if (WorldUtils.getInstance().isZh()) {
            // A Chinese locale shows the localized language names as "from/to"; any other locale
            // shows the English names.
            holder.setText(R.id.tv_language, transAdminTasksListBean.getFromLangName() + "/" + transAdminTasksListBean.getToLangName());
        } else {
            holder.setText(R.id.tv_language, transAdminTasksListBean.getFromLangEn() + "/" + transAdminTasksListBean.getToLangEn());
        }
        // Both views are made visible first, because lly_all may be hidden again further down when
        // the task belongs to another translator.
        holder.setVisible(R.id.tv_comp_time, true);
        holder.setVisible(R.id.lly_all, true);
        // Codes "1", "2" and "3" from isHasDayOrHour give days plus hours, days only or hours
        // only, each part labelled and separated by app_space. Any other code prints the raw
        // completion time.
        if (WorldUtils.getInstance().isHasDayOrHour(transAdminTasksListBean.getCompTime()).equals("1")) {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", transAdminTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", transAdminTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transAdminTasksListBean.getCompTime()).equals("2")) {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", transAdminTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transAdminTasksListBean.getCompTime()).equals("3")) {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", transAdminTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + transAdminTasksListBean.getCompTime());
        }

        // The task counts as this user's when its translator id equals the stored user id parsed
        // as an integer. Only then are action bars shown.
        if (transAdminTasksListBean.getTransId() == Integer.valueOf(userId)) {
            // Status "2" shows the communicate and success bars; "3" shows communicate only. Both
            // statuses use the ongoing badge.
            if (transAdminTasksListBean.getStatus().equals("2")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_orange);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_ongoing_task));

                holder.setVisible(R.id.lly_communicate, true);
                holder.setVisible(R.id.lly_success, true);
            } else if (transAdminTasksListBean.getStatus().equals("3")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_orange);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_ongoing_task));
                holder.setVisible(R.id.lly_communicate, true);
                holder.setVisible(R.id.lly_success, false);
            }
        } else {
            // For other translators' tasks the whole action area is hidden, and only the badge and
            // status text are set.
            holder.setVisible(R.id.lly_all, false);
            if (transAdminTasksListBean.getStatus().equals("2")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_orange);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_ongoing_task));

            } else if (transAdminTasksListBean.getStatus().equals("3")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_orange);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_ongoing_task));

            }
        }

        // No sex value is passed here, unlike the face address, so the avatar helper receives only
        // the face address to work with.
        UserPhotoUtil.isEmptyUserPhoto(mContext, null,
                (ImageView) holder.getView(R.id.civ_photo), transAdminTasksListBean.getFace());
        // 处理图片显示
        // 在服务端返回的数据中已经使用逗号分隔了
        String sourceStrArray[] = new String[0];
        String bigBitmapUrl[] = new String[0];
        // Each address field is one comma-joined string. A null field leaves its array empty.
        if (transAdminTasksListBean.getPubUrl_slt() != null) {
            sourceStrArray = transAdminTasksListBean.getPubUrl_slt().split("\\,");
        }
        if (transAdminTasksListBean.getPubUrl() != null) {
            bigBitmapUrl = transAdminTasksListBean.getPubUrl().split("\\,");
        }  // 将字符串数组转换为图片地址集合
        int currentLength;
        // At most three thumbnails are kept. For example, "x,y,z,w" gives x, y and z, while all
        // four full-size entries are kept below.
        if (sourceStrArray.length < 3) {
            currentLength = sourceStrArray.length;
        } else {
            currentLength = 3;
        }
        final ArrayList<String> photoUrls = new ArrayList<>();
        final ArrayList<String> bigPhotoUrls = new ArrayList<>();
        for (int i = 0; i < currentLength; i++) {
            String purl = sourceStrArray[i];
            photoUrls.add(purl);
        }
        // The full-size list is uncapped and is indexed by thumbnail position, so both fields must
        // list the images in the same order.
        for (int j = 0; j < bigBitmapUrl.length; j++) {
            String bigPurl = bigBitmapUrl[j];
            bigPhotoUrls.add(bigPurl);
        }
        // 获取显示图片的GridView
        NoScrollTouchGridView gvPicture = holder.getView(R.id.gv_picture);

        // An empty thumbnail string still splits into one empty entry, so the emptiness and
        // literal "null" checks are what hide the grid.
        if (transAdminTasksListBean.getPubUrl() != null && transAdminTasksListBean.getPubUrl_slt() != null && !TextUtils.isEmpty(transAdminTasksListBean.getPubUrl_slt()) && !transAdminTasksListBean.getPubUrl_slt().equals("null")) {
            holder.setVisible(R.id.gv_picture, true);
            // 适配器
            TaskPicturesAdapter mAdapter = new TaskPicturesAdapter(mContext, photoUrls,
                    R.layout.item_pictures);
            gvPicture.setAdapter(mAdapter);
        } else {
            holder.setVisible(R.id.gv_picture, false);
        }

        // Opens the full-size image at the index of the tapped thumbnail.
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MNImageBrowser.showImageBrowser(mContext, view, position, 0,
                        bigPhotoUrls);
            }
        });

        // A touch on empty grid space is passed on as a tap on the row itself.
        gvPicture.setOnTouchBlankPositionListener(new NoScrollTouchGridView.OnTouchBlankPositionListener() {
            @Override
            public void onTouchBlank(MotionEvent event) {
                listener.onBlankClick(holder.getPosition());
            }
        });

        // The position is read from the holder when the tap happens, not captured at bind time.
        holder.setOnClickListener(R.id.lly_communicate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSayItemClick(v, holder.getPosition());

            }
        });

        holder.setOnClickListener(R.id.lly_success, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSuccessItemClick(v, holder.getPosition());

            }
        });
    }

    /**
     * Callbacks for the communicate bar, the success bar and blank grid touches. Each callback
     * receives the row's adapter position.
     */
    public interface OnItemClickListener {
        void onSayItemClick(View v, int position);

        void onSuccessItemClick(View v, int position);

        void onBlankClick(int position);
    }


    /**
     * Replaces the shared listener used by all rows' handlers.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
