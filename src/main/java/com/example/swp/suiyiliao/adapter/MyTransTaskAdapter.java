/*
 * Binds translation task records into list rows showing the poster's name, date, price, text,
 * title, language pair, time limit, status, avatar and up to three thumbnails. Thumbnails go into
 * a nested grid, and tapping one opens an image browser over the full-size URL list. Taps on empty
 * grid space and on the communicate and success actions are passed, with the row position, to the
 * one listener given through setListener. The click handlers call that listener directly, so it
 * has to be set before any of these taps happen.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.TransBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.library.photo.MNImageBrowser;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.widget.NoScrollTouchGridView;

import java.util.ArrayList;
import java.util.List;

public class MyTransTaskAdapter extends CommonAdapter<TransBean.DataBean.TransTasksListBean> {
    public MyTransTaskAdapter(Context context, List<TransBean.DataBean.TransTasksListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, TransBean.DataBean.TransTasksListBean transTasksListBean) {
        holder.setText(R.id.tv_pubname, transTasksListBean.getPubName());
        holder.setText(R.id.tv_pubdate_time, transTasksListBean.getPubDateTime() + mContext.getString(R.string.release_task));
        holder.setText(R.id.tv_money, transTasksListBean.getTransRebatePrice() + mContext.getString(R.string.money));
        holder.setText(R.id.tv_context, transTasksListBean.getPubContent());
        holder.setText(R.id.tv_title, transTasksListBean.getPubTitle());
        // The language pair uses the Chinese language names when WorldUtils reports a Chinese
        // locale, and the English names otherwise.
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.tv_language, transTasksListBean.getFromLangName() + "/" + transTasksListBean.getToLangName());
        } else {
            holder.setText(R.id.tv_language, transTasksListBean.getFromLangEn() + "/" + transTasksListBean.getToLangEn());
        }
        // Both views are set visible on every bind, whatever the record holds.
        holder.setVisible(R.id.tv_comp_time, true);
        holder.setVisible(R.id.lly_all, true);
        // The code from isHasDayOrHour picks the format. "1" appends the day part (dayHourChange
        // "2") and then the hour part (dayHourChange "3"). "2" appends only the day part and "3"
        // only the hour part. Any other code appends the raw compTime after the label.
        if (WorldUtils.getInstance().isHasDayOrHour(transTasksListBean.getCompTime()).equals("1")) {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", transTasksListBean.getCompTime()) +
                    mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", transTasksListBean.getCompTime()) +
                    mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transTasksListBean.getCompTime()).equals("2")) {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", transTasksListBean.getCompTime()) +
                    mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transTasksListBean.getCompTime()).equals("3")) {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", transTasksListBean.getCompTime()) +
                    mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + transTasksListBean.getCompTime());
        }
        // Status "2" shows both the communicate and success actions, "3" only communicate. Any
        // other status clears the status text and icon and hides both actions.
        if (transTasksListBean.getStatus().equals("2")) {
            holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_orange);
            holder.setText(R.id.tv_status, mContext.getString(R.string.app_ongoing_task));
            holder.setVisible(R.id.lly_communicate, true);
            holder.setVisible(R.id.lly_success, true);
        } else if (transTasksListBean.getStatus().equals("3")) {
            holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_orange);
            holder.setText(R.id.tv_status, mContext.getString(R.string.app_ongoing_task));
            holder.setVisible(R.id.lly_communicate, true);
            holder.setVisible(R.id.lly_success, false);
        } else {
            holder.setBackgroundRes(R.id.tv_status_icon, 0);
            holder.setText(R.id.tv_status, "");
            holder.setVisible(R.id.lly_communicate, false);
            holder.setVisible(R.id.lly_success, false);
        }
        UserPhotoUtil.isEmptyUserPhoto(mContext, transTasksListBean.getSex(), (ImageView) holder.getView(R.id.civ_photo), transTasksListBean.getFace());
        // Both arrays start empty, so a null URL field gives zero images instead of a null array.
        String sourceStrArray[] = new String[0];
        String sourceBigArray[] ;
        sourceBigArray = new String[0];
        if (transTasksListBean.getPubUrl_slt() != null) {
            // Splits on commas. Java's split drops trailing empty strings, but an empty non-null
            // string still gives one empty element.
            sourceStrArray = transTasksListBean.getPubUrl_slt().split("\\,");
        }
        if (transTasksListBean.getPubUrl() != null) {
            sourceBigArray = transTasksListBean.getPubUrl().split("\\,");
        }
        int currentLength;
        // Caps the thumbnails at three. For example, five URLs show three and two URLs show two.
        if (sourceStrArray.length < 3) {
            currentLength = sourceStrArray.length;
        } else {
            currentLength = 3;
        }
        final ArrayList<String> photoUrls = new ArrayList<String>();
        final ArrayList<String> bigPhotoUrls = new ArrayList<String>();
        for (int i = 0; i < currentLength; i++) {
            String purl = sourceStrArray[i];
            photoUrls.add(purl);
        }
        // The full-size list is not capped, so the browser can page through every URL even when
        // only three thumbnails show.
        for (int i = 0; i < sourceBigArray.length; i++) {
            String bigPurl = sourceBigArray[i];
            bigPhotoUrls.add(bigPurl);
        }

        // ============================================== 显示图片的gridview宫格布局
        NoScrollTouchGridView gvPicture = holder.getView(R.id.gv_picture);
        // The grid shows only when both URL fields are non-null and the thumbnail string is
        // neither empty nor the literal text "null". Otherwise it is hidden, and the listeners
        // below are still attached.
        if (transTasksListBean.getPubUrl() != null && transTasksListBean.getPubUrl_slt() != null && !TextUtils.isEmpty(transTasksListBean.getPubUrl_slt()) && !transTasksListBean.getPubUrl_slt().equals("null")) {
            holder.setVisible(R.id.gv_picture, true);
            // A new inner adapter over this row's thumbnail list is created on every bind.
            TaskPicturesAdapter mAdapter = new TaskPicturesAdapter(mContext, photoUrls, R.layout.item_pictures);
            gvPicture.setAdapter(mAdapter);
        } else {
            holder.setVisible(R.id.gv_picture, false);
        }
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Grid position i opens the i-th full-size URL, so the two comma lists need the
                // same order.
                MNImageBrowser.showImageBrowser(mContext, view, position, 0, bigPhotoUrls);
            }
        });
        gvPicture.setOnTouchBlankPositionListener(new NoScrollTouchGridView.OnTouchBlankPositionListener() {
            @Override
            public void onTouchBlank(MotionEvent event) {
                // A touch on empty grid space is reported as a blank click for the row, and the
                // position is read from the holder when the touch happens.
                listener.onBlankClick(holder.getPosition());
            }
        });

        // ============================================ listview条目的点击事件
        holder.setOnClickListener(R.id.lly_communicate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The communicate action reports the tapped view and the row position to
                // onSayItemClick.
                listener.onSayItemClick(v, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.lly_success, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The success action reports the tapped view and the row position to
                // onSuccessItemClick.
                listener.onSuccessItemClick(v, holder.getPosition());
            }
        });
    }

    /**
     * Callbacks for the row actions. Each one gets the row position from the holder when the tap
     * happens.
     */
    public interface OnItemClickListener {
        void onSayItemClick(View v, int pos);

        void onSuccessItemClick(View v, int pos);

        void onBlankClick(int pos);
    }

    /**
     * A single listener shared by every row. It stays null until setListener is called.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
