/*
 * Binds one order record to a list row: order number, date, nickname, description, a price, a
 * formatted duration, a status badge, an avatar and four action buttons. Two values read from
 * shared preferences when the adapter is built decide the price field and the action panels: the
 * stored user ID and the stored user type. Rows whose publisher ID matches the stored user ID get
 * a payment or completion panel, and all other rows show only the status badge. Every button click
 * is forwarded with the row position to the one listener given through setListener, which must be
 * set before any click arrives.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

public class EnterpriseUserOrderAdapter extends CommonAdapter<EnterpriseUserOrderBean.DataBean.AdminOrderListBean> {
    /**
     * Receives clicks from all four row buttons, and the receiver tells them apart by the view
     * passed in.
     */
    private OnItemClickListener listener;
    /**
     * Read once in the constructor. An empty value means no row is treated as owned by the current
     * user.
     */
    private final String userId;
    private String userType;
    /**
     * One placeholder image is used while loading, for an empty URI and after a failed load.
     * Loaded avatars are cached in memory and on disk, so scrolling back does not fetch them
     * again.
     */
    private DisplayImageOptions mTranslateImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyiguantouxing)
            .showImageForEmptyUri(R.mipmap.fanyiguantouxing)
            .showImageOnFail(R.mipmap.fanyiguantouxing)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Preferences are read only here, so a change to the stored user ID or type after construction
     * does not show in rows until a new adapter is created.
     */
    public EnterpriseUserOrderAdapter(Context context, List<EnterpriseUserOrderBean.DataBean.AdminOrderListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        userId = SharedPreferencesHelper.getPrefString(context, "userID", "");
        userType = SharedPreferencesHelper.getPrefString(context, "userType", "");
    }

    @Override
    public void convert(final ViewHolder holder, EnterpriseUserOrderBean.DataBean.AdminOrderListBean adminOrderListBean) {
        holder.setText(R.id.ord_number, "订单号：" + adminOrderListBean.getOrderNo());
        holder.setText(R.id.ord_date, adminOrderListBean.getCreateTime());
        holder.setText(R.id.ord_nickname, adminOrderListBean.getNickName());
        holder.setText(R.id.ord_orderDesc, adminOrderListBean.getOrderDesc());
        // User types "2" and "4" see the rebate price, and every other value, including an empty
        // string, sees the cost order price. Both branches append the currency string after the
        // number.
        if (userType.equals("2") || userType.equals("4")) {
            holder.setText(R.id.ord_money, adminOrderListBean.getTransRebatePrice()
                    + mContext.getString(R.string.money));
        } else {
            holder.setText(R.id.ord_money, adminOrderListBean.getCostOrderPrice()
                    + mContext.getString(R.string.money));
        }

        // The code returned by isHasDayOrHour picks the layout, and the same code is passed to
        // dayHourChange. For code "1" the row reads: the duration label, the "2" value, the days
        // unit, the "3" value and the hours unit, separated by the space string. Any code other
        // than "1" to "4" falls back to the raw cost time.
        if (WorldUtils.getInstance().isHasDayOrHour(adminOrderListBean.getCostTime()).equals("1")) {
            //天数和小时都有
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration)
                    + WorldUtils.getInstance().dayHourChange("2", adminOrderListBean.getCostTime())
                    + mContext.getString(R.string.app_space)
                    + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space)
                    + WorldUtils.getInstance().dayHourChange("3", adminOrderListBean.getCostTime())
                    + mContext.getString(R.string.app_space)
                    + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(adminOrderListBean.getCostTime()).equals("2")) {
            //只有天数
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration)
                    + WorldUtils.getInstance().dayHourChange("2", adminOrderListBean.getCostTime())
                    + mContext.getString(R.string.app_space)
                    + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(adminOrderListBean.getCostTime()).equals("3")) {
            //只有小时
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration)
                    + WorldUtils.getInstance().dayHourChange("3", adminOrderListBean.getCostTime())
                    + mContext.getString(R.string.app_space)
                    + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(adminOrderListBean.getCostTime()).equals("4")) {
            //只有分钟
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration)
                    + WorldUtils.getInstance().dayHourChange("4", adminOrderListBean.getCostTime())
                    + mContext.getString(R.string.app_space)
                    + mContext.getString(R.string.app_minutes));
        } else {
            //啥都没有
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration)
                    + adminOrderListBean.getCostTime());
        }
        // The TextUtils check runs first so an empty user ID is never parsed. A row counts as
        // owned only when its publisher ID equals the stored ID parsed as an integer.
        if (!TextUtils.isEmpty(userId) && adminOrderListBean.getPubId() == Integer.parseInt(userId)) {
            // Pay status "0" shows the to-be-paid panel with the blue-green badge. Any other value
            // shows the finished panel with the green badge.
            if (adminOrderListBean.getPayStatus().equals("0")) {
                holder.setVisible(R.id.already_success_lly, false);
                holder.setVisible(R.id.to_be_paid_lly, true);
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_blue_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_to_be_paid));
            } else {
                holder.setVisible(R.id.already_success_lly, true);
                holder.setVisible(R.id.to_be_paid_lly, false);
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_finished));

                // For finished orders the communicate button is hidden when IsAssess is "1" and
                // shown for any other value.
                if (adminOrderListBean.getIsAssess().equals("1")) {
                    holder.setVisible(R.id.ord_communicate_button, false);
                } else {
                    holder.setVisible(R.id.ord_communicate_button, true);
                }
            }
        } else {
            if (adminOrderListBean.getPayStatus().equals("0")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_blue_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_to_be_paid));
            } else {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_finished));
            }
            // Both action panels are hidden on rows the current user does not own, so on those
            // rows only the status badge reflects pay status.
            holder.setVisible(R.id.already_success_lly, false);
            holder.setVisible(R.id.to_be_paid_lly, false);
        }
        ImageLoader.getInstance().displayImage(adminOrderListBean.getFace(), (ImageView) holder.getView(R.id.ord_face),
                mTranslateImageOptions);
        // holder.getPosition() is read inside each handler at click time, not captured while
        // binding.
        holder.setOnClickListener(R.id.ord_goutong_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.ord_pay_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.ord_cancel_order_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.ord_communicate_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getPosition());
            }
        });
    }

    /**
     * One callback serves every clickable view in a row, and position is whatever
     * holder.getPosition() returns at the moment of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
