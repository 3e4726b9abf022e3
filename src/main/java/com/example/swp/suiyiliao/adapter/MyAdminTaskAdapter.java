/*
 * Binds task entries to list rows. Each row shows the publisher, time, price, title, content,
 * language pair, a completion-time limit, a status badge, the publisher's photo and a grid of up
 * to three thumbnail pictures. When the user id read at construction equals the task's publisher
 * id, an action bar appears with communicate, delete or pay buttons chosen by status, and other
 * users see only the badge. Taps on the buttons and on blank grid space go to the
 * OnItemClickListener, with the row position. A tap on a picture opens an image browser over the
 * full-size URLs.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.library.photo.MNImageBrowser;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.NoScrollTouchGridView;

import java.util.ArrayList;
import java.util.List;

public class MyAdminTaskAdapter extends CommonAdapter<AdminTaskBean.DataBean.AdminTasksListBean> {

    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyi) // resource or drawable 设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.fanyi)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.fanyi)  //设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)//是否緩存都內存中
            .cacheOnDisk(true)//是否緩存到sd卡上
            .considerExifParams(true)  //是否考慮JPEG圖像EXIF參數（旋轉，翻轉）
            .build();


    /**
     * Read once in the constructor, so a later change to the stored id is not seen by this adapter
     * instance.
     */
    private final String userId;
    /**
     * Receives row actions. It is null until setListener is called, and every handler below
     * dereferences it.
     */
    private OnItemClickListener listener;

    public MyAdminTaskAdapter(Context context, List<AdminTaskBean.DataBean.AdminTasksListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        // Defaults to an empty string when nothing is stored, and then no row counts as the
        // user's own.
        userId = SharedPreferencesHelper.getPrefString(context, "userID", ""); //获取用户id
    }

    @Override
    public void convert(ViewHolder holder, AdminTaskBean.DataBean.AdminTasksListBean adminTasksListBean) {

        holder.setText(R.id.tv_pubname, adminTasksListBean.getPubName());
        holder.setText(R.id.tv_pubdate_time, adminTasksListBean.getPubDateTime() + mContext.getString(R.string.release_task));
        holder.setText(R.id.tv_money, MathUtil.doubleTrans(adminTasksListBean.getCostOrderPrice()) + mContext.getString(R.string.money));
        holder.setText(R.id.tv_context, adminTasksListBean.getPubContent());
        holder.setText(R.id.tv_title, adminTasksListBean.getPubTitle());

        // Language names come from the Chinese or English fields, depending on WorldUtils.isZh,
        // and are joined as from/to.
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.tv_language, adminTasksListBean.getFromLangName() + "/" + adminTasksListBean.getToLangName());
        } else {
            holder.setText(R.id.tv_language, adminTasksListBean.getFromLangEn() + "/" + adminTasksListBean.getToLangEn());
        }

        // The limit view is made visible on every bind, so a reused row always shows it.
        holder.setVisible(R.id.tv_comp_time, true);
        // isHasDayOrHour classifies the completion time. "1" shows days and hours, "2" shows only
        // days and "3" shows only hours. Each part comes from dayHourChange with the matching
        // code, "2" for days and "3" for hours. Any other result shows the raw completion time
        // after the limit label.
        if (WorldUtils.getInstance().isHasDayOrHour(adminTasksListBean.getCompTime()).equals("1")) {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) +
                    WorldUtils.getInstance().dayHourChange("2", adminTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days)
                    + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", adminTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(adminTasksListBean.getCompTime()).equals("2")) {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) +
                    WorldUtils.getInstance().dayHourChange("2", adminTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(adminTasksListBean.getCompTime()).equals("3")) {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) +
                    WorldUtils.getInstance().dayHourChange("3", adminTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + adminTasksListBean.getCompTime());

        // && short-circuits, so parseInt runs only when the stored id is non-empty. A row is the
        // user's own when its publisher id equals that number.
        if (!TextUtils.isEmpty(userId) && adminTasksListBean.getPubId() == Integer.parseInt(userId)) {
            holder.setVisible(R.id.lly_all, true);
            // Owner buttons by status: "0" shows delete and pay, "1" shows only delete, "2" and
            // "3" show only communicate with the same orange ongoing badge, and "4" shows no
            // buttons. Each branch sets all three buttons explicitly, so a reused row takes none
            // from the previous entry.
            if (adminTasksListBean.getStatus().equals("0")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_blue_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_to_be_paid));

                holder.setVisible(R.id.lly_communicate, false);
                holder.setVisible(R.id.lly_delete, true);
                holder.setVisible(R.id.lly_pay, true);
            } else if (adminTasksListBean.getStatus().equals("1")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_red);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_waiting));

                holder.setVisible(R.id.lly_communicate, false);
                holder.setVisible(R.id.lly_delete, true);
                holder.setVisible(R.id.lly_pay, false);
            } else if (adminTasksListBean.getStatus().equals("2")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_orange);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_ongoing_task));
                holder.setVisible(R.id.lly_communicate, true);
                holder.setVisible(R.id.lly_delete, false);
                holder.setVisible(R.id.lly_pay, false);
            } else if (adminTasksListBean.getStatus().equals("3")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_orange);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_ongoing_task));
                holder.setVisible(R.id.lly_communicate, true);
                holder.setVisible(R.id.lly_delete, false);
                holder.setVisible(R.id.lly_pay, false);
            } else if (adminTasksListBean.getStatus().equals("4")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_finished));
                holder.setVisible(R.id.lly_communicate, false);
                holder.setVisible(R.id.lly_delete, false);
                holder.setVisible(R.id.lly_pay, false);
            }
        } else {
            // Other users see only the status badge, including status "4" (finished).
            holder.setVisible(R.id.lly_all, false);
            // Uses the same badge backgrounds and texts as the owner branch, but leaves the
            // buttons alone because lly_all is hidden.
            if (adminTasksListBean.getStatus().equals("0")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_blue_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_to_be_paid));
            } else if (adminTasksListBean.getStatus().equals("1")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_red);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_waiting));

            } else if (adminTasksListBean.getStatus().equals("2")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_orange);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_ongoing_task));
            } else if (adminTasksListBean.getStatus().equals("3")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_orange);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_ongoing_task));
            } else if (adminTasksListBean.getStatus().equals("4")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_finished));
            }
        }

        UserPhotoUtil.isEmptyUserPhoto(mContext, null, (ImageView) holder.getView(R.id.civ_photo), adminTasksListBean.getFace());

        // Both arrays start empty, so a null URL string gives zero pictures and the loops below do
        // not run.
        String[] sourceStrArray = new String[0];
        String[] bigBitmapUrl = new String[0];
        if (adminTasksListBean.getPubUrl_slt() != null) {
            // The thumbnail and full-size URLs arrive as parallel comma-separated strings. "\\,"
            // is a regex that matches a literal comma.
            sourceStrArray = adminTasksListBean.getPubUrl_slt().split("\\,");
        }
        if (adminTasksListBean.getPubUrl() != null) {
            bigBitmapUrl = adminTasksListBean.getPubUrl().split("\\,");
        }
        int currentLength;
        // Thumbnails are capped at three. For example, five URLs give a currentLength of 3, and
        // two URLs give 2.
        if (sourceStrArray.length < 3) {
            currentLength = sourceStrArray.length;
        } else {
            currentLength = 3;
        }

        final ArrayList<String> photoUrls = new ArrayList<>();
        final ArrayList<String> bigPhotoUrls = new ArrayList<>();
        for (int i = 0; i < currentLength; i++) {
            String purl = sourceStrArray[i];   //依第i個索引位取出內容
            photoUrls.add(purl);
        }
        // Full-size URLs are kept only up to the thumbnail count, so thumbnail index i matches
        // full-size index i. For example, 5 thumbnails and 4 full-size URLs keep 4, and 2
        // thumbnails and 6 full-size URLs keep 2.
        for (int j = 0; j < Math.min(sourceStrArray.length, bigBitmapUrl.length); j++) {
            String bigPurl = bigBitmapUrl[j];   //依第j個索引位取出內容
            bigPhotoUrls.add(bigPurl);
        }

        NoScrollTouchGridView gvPicture = (NoScrollTouchGridView) holder.getView(R.id.gv_picture);
        // The grid appears only when both URL strings are non-null and the thumbnail string is
        // neither empty nor the literal text "null". A new TaskPicturesAdapter is built on every
        // bind.
        if (adminTasksListBean.getPubUrl() != null && adminTasksListBean.getPubUrl_slt() != null && !TextUtils.isEmpty(adminTasksListBean.getPubUrl_slt()) && !adminTasksListBean.getPubUrl_slt().equals("null")) {
            holder.setVisible(R.id.gv_picture, true);
            TaskPicturesAdapter mAdapter = new TaskPicturesAdapter(mContext, photoUrls, R.layout.item_pictures);
            gvPicture.setAdapter(mAdapter);
        } else holder.setVisible(R.id.gv_picture, false);


        // The listeners are set on every bind, whether or not the grid is visible. Each one
        // captures this row's own URL lists.
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position is the index of the tapped thumbnail, and the browser opens the
                // full-size list at that same index.
                MNImageBrowser.showImageBrowser(mContext, view, position,0,bigPhotoUrls);
            }
        });

        // NoScrollTouchGridView reports touches that land outside any picture. They are forwarded
        // as a blank click carrying the row's position.
        gvPicture.setOnTouchBlankPositionListener(new NoScrollTouchGridView.OnTouchBlankPositionListener() {

            @Override
            public void onTouchBlank(MotionEvent event) {
                    // holder.getPosition() is read when the tap happens, so it gives the position
                    // last bound to this reused holder.
                    listener.onBlankClick(holder.getPosition());
            }
        });

        // All three button handlers are attached on every row, but only the owner branch ever
        // makes their views visible.
        holder.setOnClickListener(R.id.lly_communicate, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSayItemClick(view, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.lly_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteItemClick(view, holder.getPosition());

            }
        });
        holder.setOnClickListener(R.id.lly_pay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPayItemClick(view, holder.getPosition());
            }
        });
    }

    /**
     * Replaces any earlier listener. It must be called before the first tap reaches one of the
     * handlers.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the row position from CommonAdapter's ViewHolder. The View is the tapped
     * button, and onBlankClick gets no view.
     */
    public interface OnItemClickListener {
        void onSayItemClick(View view, int position);

        void onDeleteItemClick(View view, int position);

        void onPayItemClick(View view, int position);

        void onBlankClick(int position);
    }

}
