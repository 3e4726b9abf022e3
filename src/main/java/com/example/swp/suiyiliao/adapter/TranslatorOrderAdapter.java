/*
 * Binds translation orders to rows. Each row shows the order number, date, nickname, description,
 * price, cost time, payment status and face image, and wires four action buttons to one listener.
 * The user id and user type come from shared preferences when the adapter is built. The type picks
 * which price is shown. The id decides whether a row is the viewer's own order, and only own
 * orders show the pending or finished action bars. Every button click reaches the same
 * OnItemClickListener with the tapped view and the holder's position, so the receiver must tell
 * the buttons apart by view.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

public class TranslatorOrderAdapter extends CommonAdapter<TranslatorOrderBean.DataBean.TransOrderListBean> {
    /**
     * Shared by every row: the fanyi image shows while a face loads, for a null or empty URL, and
     * when loading fails. Results are cached in memory and on disk.
     */
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyi)
            .showImageForEmptyUri(R.mipmap.fanyi)
            .showImageOnFail(R.mipmap.fanyi)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();
    /**
     * Both values are read once in the constructor and are empty when nothing is stored. A later
     * change in preferences shows only in a new adapter.
     */
    private String userType;
    private final String userId;

    /**
     * One callback serves all four buttons, and the passed view identifies which one was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TranslatorOrderAdapter(Context context, List<TranslatorOrderBean.DataBean.TransOrderListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        userId = SharedPreferencesHelper.getPrefString(context, "userID", "");
        userType = SharedPreferencesHelper.getPrefString(context, "userType", "");
    }

    @Override
    public void convert(final ViewHolder holder, TranslatorOrderBean.DataBean.TransOrderListBean transOrderListBean) {

        // The order number prefix is a literal, not a string resource, so it stays the same in
        // every app language.
        holder.setText(R.id.ord_number, "订单号：" + transOrderListBean.getOrderNo());
        holder.setText(R.id.ord_date, transOrderListBean.getCreateTime());
        holder.setText(R.id.ord_nickname, transOrderListBean.getNickName());
        holder.setText(R.id.ord_orderDesc, transOrderListBean.getOrderDesc());
        // User types "2" and "4" see the rebate price. Every other type, including an empty one,
        // sees the order cost price.
        if (userType.equals("2") || userType.equals("4")) {
            holder.setText(R.id.ord_money, transOrderListBean.getTransRebatePrice() + mContext.getString(R.string.money));
        } else {
            holder.setText(R.id.ord_money, transOrderListBean.getCostOrderPrice() + mContext.getString(R.string.money));
        }
        // "1" shows days and hours, "2" days only, and "3" hours only. "4" shows
        // dayHourChange("4") followed by the minutes label. Any other code shows the raw costTime.
        // For example, code "2" yields the duration label, the days value, a space and the days
        // label. isHasDayOrHour runs again in each else-if.
        if (WorldUtils.getInstance().isHasDayOrHour(transOrderListBean.getCostTime()).equals("1")) {
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration) + WorldUtils.getInstance().dayHourChange("2", transOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", transOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transOrderListBean.getCostTime()).equals("2")) {
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration) + WorldUtils.getInstance().dayHourChange("2", transOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transOrderListBean.getCostTime()).equals("3")) {
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration) + WorldUtils.getInstance().dayHourChange("3", transOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transOrderListBean.getCostTime()).equals("4")) {
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration) + WorldUtils.getInstance().dayHourChange("4", transOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_minutes));
        } else {
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration) + transOrderListBean.getCostTime());
        }

        // userId is parsed on every bind; with no stored id no order counts as the user's own.
        if (!TextUtils.isEmpty(userId) && transOrderListBean.getUserId() == Integer.parseInt(userId)) {
            // For an own unpaid order (payStatus "0"), the pending bar and the goutong button show
            // while the pay button and the finished bar are hidden. Any other payStatus counts as
            // finished.
            if (transOrderListBean.getPayStatus().equals("0")) {
                holder.setVisible(R.id.to_be_paid_lly, true);
                holder.setVisible(R.id.ord_pay_button, false);
                holder.setVisible(R.id.already_success_lly, false);
                holder.setVisible(R.id.ord_goutong_button, true);
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_blue_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_to_be_paid));
            } else {
                holder.setVisible(R.id.to_be_paid_lly, false);
                holder.setVisible(R.id.already_success_lly, true);
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_finished));
                // In the finished bar, the communicate button is hidden once isAssess is "1" and
                // shown for any other value.
                if (transOrderListBean.getIsAssess().equals("1")) {
                    holder.setVisible(R.id.ord_communicate_button, false);
                } else {
                    holder.setVisible(R.id.ord_communicate_button, true);
                }
            }
        } else {
            // Someone else's order gets only the status text and colour. Both action bars are
            // hidden, so none of its buttons show.
            if (transOrderListBean.getPayStatus().equals("0")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_blue_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_to_be_paid));
            } else {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_finished));
            }
            holder.setVisible(R.id.already_success_lly, false);
            holder.setVisible(R.id.to_be_paid_lly, false);
        }
        // Loads the face image asynchronously with the options above.
        ImageLoader.getInstance().displayImage(transOrderListBean.getFace(), (ImageView) holder.getView(R.id.ord_face), mUserImageOptions);

        // Each handler reads the position at click time and calls the listener without a check, so
        // setListener must run before rows can be tapped.
        holder.setOnClickListener(R.id.ord_goutong_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.ord_pay_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.ord_cancel_order_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.ord_communicate_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getPosition());
            }
        });

    }
}
