/*
 * Renders order rows through CommonAdapter's convert. The constructor reads the stored user id and
 * user type from shared preferences once. convert uses the type to choose which price to show, a
 * code from WorldUtils to format the cost time, and whether the stored id matches the order's user
 * to set the status badge and action panels. All four buttons report to the same onItemClick with
 * their own view, so the receiver must tell them apart by the view.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

public class EnterpriseTranslatorOrderAdapter extends CommonAdapter<EnterpriseTranslatorBean.DataBean.TransAdminOrdersListBean> {

    private OnItemClickListener listener;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * This is empty when no id is stored, and then every row takes the non-owner status branch.
     */
    private final String userId;

    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyi)            //设置图片下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.fanyi)        //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.fanyi)            //设置图片加载或解码过程中发生错误显示的图片
            .cacheOnDisk(true)                                //设置下载的图片是否缓存在SD卡中
            .cacheInMemory(true)                                //设置下载的图片是否缓存在内存中
            .considerExifParams(true)                            //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .build();
    /**
     * Read only at construction with an empty default, so an empty or unmatched type falls through
     * to the cost-price branch.
     */
    private String userType;

    public EnterpriseTranslatorOrderAdapter(Context context, List<EnterpriseTranslatorBean.DataBean.TransAdminOrdersListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        userId = SharedPreferencesHelper.getPrefString(context, "userID", "");
        userType = SharedPreferencesHelper.getPrefString(context, "userType", "");
    }

    @Override
    public void convert(final ViewHolder holder, EnterpriseTranslatorBean.DataBean.TransAdminOrdersListBean transAdminOrdersListBean) {
        holder.setText(R.id.ord_number, "订单号：" + transAdminOrdersListBean.getOrderNo());
        holder.setText(R.id.ord_date, transAdminOrdersListBean.getCreateTime());
        holder.setText(R.id.ord_nickname, transAdminOrdersListBean.getNickName());
        holder.setText(R.id.ord_orderDesc, transAdminOrdersListBean.getOrderDesc());
        // Types "2" and "4" show the rebate price, and any other type shows the cost price, each
        // followed by the money label, for example 50 and then that label.
        if (userType.equals("2")||userType.equals("4")){
            holder.setText(R.id.ord_money, transAdminOrdersListBean.getTransRebatePrice() + mContext.getString(R.string.money));
        }else {
            holder.setText(R.id.ord_money, transAdminOrdersListBean.getCostOrderPrice() + mContext.getString(R.string.money));
        }
        // The code from isHasDayOrHour picks the layout: "1" is days and hours, "2" days, "3"
        // hours, "4" minutes, and anything else shows the raw cost time after the duration label.
        // The code is recomputed for each test, and dayHourChange is given the code whose unit it
        // fills in.
        if (WorldUtils.getInstance().isHasDayOrHour(transAdminOrdersListBean.getCostTime()).equals("1")){
            // The result reads as duration label, day value, space, days label, space, hour value,
            // space, hours label.
            holder.setText(R.id.ord_timer,mContext.getString(R.string.app_duration)+WorldUtils.getInstance().dayHourChange("2",transAdminOrdersListBean.getCostTime())+mContext.getString(R.string.app_space)+mContext.getString(R.string.app_days)+mContext.getString(R.string.app_space)+WorldUtils.getInstance().dayHourChange("3",transAdminOrdersListBean.getCostTime())+mContext.getString(R.string.app_space)+mContext.getString(R.string.app_hours));
        }else if (WorldUtils.getInstance().isHasDayOrHour(transAdminOrdersListBean.getCostTime()).equals("2")){
            holder.setText(R.id.ord_timer,mContext.getString(R.string.app_duration)+WorldUtils.getInstance().dayHourChange("2",transAdminOrdersListBean.getCostTime())+mContext.getString(R.string.app_space)+mContext.getString(R.string.app_days));
        }else if (WorldUtils.getInstance().isHasDayOrHour(transAdminOrdersListBean.getCostTime()).equals("3")){
            holder.setText(R.id.ord_timer,mContext.getString(R.string.app_duration)+WorldUtils.getInstance().dayHourChange("3",transAdminOrdersListBean.getCostTime())+mContext.getString(R.string.app_space)+mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transAdminOrdersListBean.getCostTime()).equals("4")) {
            holder.setText(R.id.ord_timer,mContext.getString(R.string.app_duration)+WorldUtils.getInstance().dayHourChange("4",transAdminOrdersListBean.getCostTime())+mContext.getString(R.string.app_space)+mContext.getString(R.string.app_minutes));
        }else {
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration)+transAdminOrdersListBean.getCostTime());
        }



        //设置状态显示
        if (!TextUtils.isEmpty(userId) && transAdminOrdersListBean.getUserId() == Integer.parseInt(userId)) {
            // This is reached only when the stored id is non-empty and equals the order's user id
            // after Integer.parseInt, which throws on a non-numeric stored id. getPayStatus and
            // getIsAssess are compared by calling equals on them, so they must not be null.
            if (transAdminOrdersListBean.getPayStatus().equals("0")) {
                // An unpaid order of the user's own shows the to-be-paid panel with the
                // communicate button, hides the pay button, and uses the blue-green badge.
                holder.setVisible(R.id.to_be_paid_lly, true);
                holder.setVisible(R.id.ord_pay_button, false);
                holder.setVisible(R.id.already_success_lly, false);
                holder.setVisible(R.id.ord_goutong_button, true);
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_blue_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_to_be_paid));
            } else {
                // A paid order of the user's own gets the finished badge and panel, and its
                // communicate button hides once getIsAssess is "1".
                holder.setVisible(R.id.to_be_paid_lly, false);
                holder.setVisible(R.id.already_success_lly, true);
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_finished));
                if (transAdminOrdersListBean.getIsAssess().equals("1")) {
                    holder.setVisible(R.id.ord_communicate_button, false);
                } else {
                    holder.setVisible(R.id.ord_communicate_button, true);
                }
            }
        } else {
            // Orders of other users get only the badge, and both action panels are hidden after
            // it.
            if (transAdminOrdersListBean.getPayStatus().equals("0")) {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_blue_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_to_be_paid));
            } else {
                holder.setBackgroundRes(R.id.tv_status_icon, R.drawable.status_tv_bg_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_finished));
            }
            holder.setVisible(R.id.already_success_lly, false);
            holder.setVisible(R.id.to_be_paid_lly, false);
        }
        ImageLoader.getInstance().displayImage(transAdminOrdersListBean.getFace(), (ImageView) holder.getView(R.id.ord_face), mUserImageOptions);
        // Each button passes its own view to the same listener, which is called directly, so
        // setListener must come before any tap.
        holder.setOnClickListener(R.id.ord_goutong_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.ord_pay_button, new View.OnClickListener() {//去付款
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getPosition());
            }
        });


        holder.setOnClickListener(R.id.ord_cancel_order_button, new View.OnClickListener() {//取消订单
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.ord_communicate_button, new View.OnClickListener() {//沟通
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getPosition());
            }
        });
    }
}
