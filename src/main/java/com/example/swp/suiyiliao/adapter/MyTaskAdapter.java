/*
 * Binds task records to list rows. convert copies each record's text fields into the row, builds a
 * time-limit line from the completion time, and picks a status badge and action bars from the
 * status code. It also fills a nested picture grid from comma-separated image addresses. Taps are
 * not handled here: they go to the OnItemClickListener set through setListener, with the row
 * position read from the holder when the tap happens. The listener therefore has to be set before
 * any row can be tapped.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.library.photo.MNImageBrowser;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.widget.NoScrollTouchGridView;

import java.util.ArrayList;
import java.util.List;

public class MyTaskAdapter extends CommonAdapter<MyTaskBean.DataBean.MyTasksListBean> {

    /**
     * Receiver for every tap raised from a row. It is shared by all rows and read only inside the
     * click handlers, so it can be replaced at any time before a tap.
     */
    private OnItemClickListener listener;

    public MyTaskAdapter(Context context, List<MyTaskBean.DataBean.MyTasksListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Called once per bound row. It overwrites every text, visibility and handler it touches, so
     * the holder shows only this record's data for the fields set here.
     */
    @Override
    public void convert(final ViewHolder holder, MyTaskBean.DataBean.MyTasksListBean myTasksListBean) {
        //发布者
        holder.setText(R.id.tv_pubname, myTasksListBean.getPubName());
        //发布时间
        holder.setText(R.id.tv_pubdate_time, myTasksListBean.getPubDateTime() + mContext.getString(R.string.release_task));
        //价钱
        holder.setText(R.id.tv_money, MathUtil.doubleTrans(myTasksListBean.getCostOrderPrice()) + mContext.getString(R.string.money));
        //任务描述
        holder.setText(R.id.tv_context, myTasksListBean.getPubContent());
        //Title
        holder.setText(R.id.tv_title, myTasksListBean.getPubTitle());
        //语种
        if (WorldUtils.getInstance().isZh()) {
            // A Chinese locale shows the localized language names as "from/to"; any other locale
            // shows the English names in the same form.
            holder.setText(R.id.tv_language, myTasksListBean.getFromLangName() + "/" + myTasksListBean.getToLangName());
        } else {
            holder.setText(R.id.tv_language, myTasksListBean.getFromLangEn() + "/" + myTasksListBean.getToLangEn());
        }
        // Shows the time line and the action area before the branches below, rather than relying
        // on whatever visibility the views had before.
        holder.setVisible(R.id.tv_comp_time, true);
        holder.setVisible(R.id.lly_all, true);
        // The code returned by isHasDayOrHour picks the layout. "1" shows a day part and an hour
        // part, each followed by its unit label. "2" shows the day part only and "3" the hour part
        // only. Each part comes from dayHourChange with "2" for days or "3" for hours, and the
        // pieces are joined with the app_space string.
        if (WorldUtils.getInstance().isHasDayOrHour(myTasksListBean.getCompTime()).equals("1")) {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", myTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", myTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(myTasksListBean.getCompTime()).equals("2")) {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", myTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(myTasksListBean.getCompTime()).equals("3")) {
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", myTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else {
            // Any other code shows the raw completion time after the label, with no unit.
            holder.setText(R.id.tv_comp_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + myTasksListBean.getCompTime());
        }

        // Status "0" shows the pay and delete bars, "1" shows delete only, and "2" and "3" both
        // show the ongoing badge with only the communicate bar. Each branch sets all three bars
        // explicitly.
        if (myTasksListBean.getStatus().equals("0")) {
            holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_blue_green);
            holder.setText(R.id.tv_status, mContext.getString(R.string.app_to_be_paid));

            holder.setVisible(R.id.lly_communicate, false);
            holder.setVisible(R.id.lly_delete, true);
            holder.setVisible(R.id.lly_pay, true);
        } else if (myTasksListBean.getStatus().equals("1")) {
            holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_red);
            holder.setText(R.id.tv_status, mContext.getString(R.string.app_waiting));
            holder.setVisible(R.id.lly_communicate, false);
            holder.setVisible(R.id.lly_delete, true);
            holder.setVisible(R.id.lly_pay, false);
        } else if (myTasksListBean.getStatus().equals("2")) {
            holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_orange);
            holder.setText(R.id.tv_status, mContext.getString(R.string.app_ongoing_task));
            holder.setVisible(R.id.lly_communicate, true);
            holder.setVisible(R.id.lly_delete, false);
            holder.setVisible(R.id.lly_pay, false);
        } else if (myTasksListBean.getStatus().equals("3")) {
            holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_orange);
            holder.setText(R.id.tv_status, mContext.getString(R.string.app_ongoing_task));
            holder.setVisible(R.id.lly_communicate, true);
            holder.setVisible(R.id.lly_delete, false);
            holder.setVisible(R.id.lly_pay, false);
        }

        // Passes the record's sex together with its face address, so the avatar helper has both
        // values to choose an image from.
        UserPhotoUtil.isEmptyUserPhoto(mContext, myTasksListBean.getSex(),
                (ImageView) holder.getView(R.id.civ_photo), myTasksListBean.getFace());
        // 处理图片显示
        // 在服务端返回的数据中已经使用逗号分隔了
        String sourceStrArray[] = new String[0];
        String bigBitmapUrl[] = new String[0];
        // Both address lists arrive as one comma-joined string. A null field leaves the array
        // empty.
        if (myTasksListBean.getPubUrl_slt() != null) {
            sourceStrArray = myTasksListBean.getPubUrl_slt().split("\\,");
        }
        if (myTasksListBean.getPubUrl() != null) {
            bigBitmapUrl = myTasksListBean.getPubUrl().split("\\,");
        }  // 将字符串数组转换为图片地址集合
        int currentLength;
        // Caps the thumbnails at three. For example, "a,b,c,d" yields thumbnails a, b and c, while
        // the full-size list below keeps all four entries.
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
        // The full-size list is not capped. Grid positions 0 to 2 index into it, which assumes
        // both strings list the images in the same order.
        for (int j = 0; j < bigBitmapUrl.length; j++) {
            String bigPurl = bigBitmapUrl[j];
            bigPhotoUrls.add(bigPurl);
        }
        // 获取显示图片的GridView
        NoScrollTouchGridView gvPicture = holder.getView(R.id.gv_picture);

        // An empty string splits into one empty entry, and a literal "null" splits into one entry
        // "null". Both cases hide the grid here instead of showing a broken thumbnail. The
        // full-size field must also be non-null for the grid to show.
        if (myTasksListBean.getPubUrl() != null && myTasksListBean.getPubUrl_slt() != null && !TextUtils.isEmpty(myTasksListBean.getPubUrl_slt()) && !myTasksListBean.getPubUrl_slt().equals("null")) {
            holder.setVisible(R.id.gv_picture, true);
            // 适配器
            TaskPicturesAdapter mAdapter = new TaskPicturesAdapter(mContext, photoUrls,
                    R.layout.item_pictures);
            gvPicture.setAdapter(mAdapter);
        } else {
            holder.setVisible(R.id.gv_picture, false);
        }

        // Opens the image browser on the full-size list at the tapped thumbnail's index, using the
        // tapped view.
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MNImageBrowser.showImageBrowser(mContext, view, position, 0,
                        bigPhotoUrls);
            }
        });

        // A touch on the grid's empty area is forwarded as a row-level tap, so the grid does not
        // swallow touches meant for the row.
        gvPicture.setOnTouchBlankPositionListener(new NoScrollTouchGridView.OnTouchBlankPositionListener() {
            @Override
            public void onTouchBlank(MotionEvent event) {
                listener.onBlankClick(holder.getPosition());
            }
        });

        // holder.getPosition() is read when the tap happens, not when the row is bound, so the
        // reported position follows the holder's current row.
        holder.setOnClickListener(R.id.lly_communicate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSayItemClick(v, holder.getPosition());

            }
        });

        holder.setOnClickListener(R.id.lly_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteItemClick(v, holder.getPosition());

            }
        });

        holder.setOnClickListener(R.id.lly_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPayItemClick(v, holder.getPosition());

            }
        });

    }

    /**
     * Callbacks for the communicate, delete and pay bars and for blank grid touches. Each callback
     * receives the adapter position of the row.
     */
    public interface OnItemClickListener {
        void onSayItemClick(View v, int position);

        void onDeleteItemClick(View v, int position);

        void onPayItemClick(View v, int position);

        void onBlankClick(int position);
    }


    /**
     * Replaces the single shared listener. All rows use it from their next tap onward.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
