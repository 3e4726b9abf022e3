/*
 * Binds the user's orders into rows showing order number, date, nickname, description, amount,
 * duration, status and avatar. The stored user id and user type are read once in the constructor.
 * The type decides which amount is shown, and the id decides whether the row shows the pay and
 * success action groups: only orders whose publisher id matches the user get them. All four
 * buttons call the same onItemClick with the tapped view and the row position, so the listener
 * tells them apart by the view.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

public class PersonalUserOrderAdapter extends CommonAdapter<PersonalUserOrderBean.DataBean.MyOrderListBean>{
    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public PersonalUserOrderAdapter(Context context, List<PersonalUserOrderBean.DataBean.MyOrderListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        // userId falls back to "" when nothing is stored, and then no order counts as the user's own.
        userId = SharedPreferencesHelper.getPrefString(context, "userID", "");
        // The stored user type picks which price each row shows. It falls back to "" when nothing
        // is stored.
        userType = SharedPreferencesHelper.getPrefString(context, "userType", "");
    }

    /**
     * Shows the same placeholder icon while loading, for an empty URI and on failure, and caches
     * images on disk and in memory.
     */
    private DisplayImageOptions mTranslateImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyiguantouxing).showImageForEmptyUri(R.mipmap.fanyiguantouxing)
            .showImageOnFail(R.mipmap.fanyiguantouxing).cacheOnDisk(true).cacheInMemory(true).considerExifParams(true)
            .build();


    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    private final String userId;
    private String userType;

    @Override
    public void convert(final ViewHolder holder, PersonalUserOrderBean.DataBean.MyOrderListBean myOrderListBean) {
        holder.setText(R.id.ord_number,"订单号："+myOrderListBean.getOrderNo());
        holder.setText(R.id.ord_date,myOrderListBean.getCreateTime());
        holder.setText(R.id.ord_nickname,myOrderListBean.getNickName());
        holder.setText(R.id.ord_orderDesc,myOrderListBean.getOrderDesc());
        // Types "2" and "4" see the rebate price. Every other type, including "", sees the cost
        // order price.
        if(userType.equals("2") || userType.equals("4")){
            holder.setText(R.id.ord_money,myOrderListBean.getTransRebatePrice()+ mContext.getString(R.string.money));
        }else{
            holder.setText(R.id.ord_money,myOrderListBean.getCostOrderPrice()+ mContext.getString(R.string.money));
        }

        // Uses the same format codes as the task list, plus code "4": dayHourChange "4" with a
        // minutes label. Any other code shows the raw costTime.
        if(WorldUtils.getInstance().isHasDayOrHour(myOrderListBean.getCostTime()).equals("1")){
            holder.setText(R.id.ord_timer,mContext.getString(R.string.app_duration)+WorldUtils.getInstance().dayHourChange("2",myOrderListBean.getCostTime())+mContext.getString(R.string.app_space)+mContext.getString(R.string.app_days)
                    +mContext.getString(R.string.app_space)+WorldUtils.getInstance().dayHourChange("3",myOrderListBean.getCostTime())+ mContext.getString(R.string.app_space) +mContext.getString(R.string.app_hours));
        }else if(WorldUtils.getInstance().isHasDayOrHour(myOrderListBean.getCostTime()).equals("2")){
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration)+WorldUtils.getInstance().dayHourChange("2",myOrderListBean.getCostTime())+mContext.getString(R.string.app_space)+mContext.getString(R.string.app_days));
        }else if(WorldUtils.getInstance().isHasDayOrHour(myOrderListBean.getCostTime()).equals("3")){
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration)+WorldUtils.getInstance().dayHourChange("3",myOrderListBean.getCostTime())+mContext.getString(R.string.app_space)+ mContext.getString(R.string.app_hours));
        }else if(WorldUtils.getInstance().isHasDayOrHour(myOrderListBean.getCostTime()).equals("4")){
            holder.setText(R.id.ord_timer, mContext.getString(R.string.app_duration)+WorldUtils.getInstance().dayHourChange("4",myOrderListBean.getCostTime())+mContext.getString(R.string.app_space)+ mContext.getString(R.string.app_minutes));
        }else{
            holder.setText(R.id.ord_timer,mContext.getString(R.string.app_duration)+myOrderListBean.getCostTime() );
        }
        // The isEmpty check runs first, so an empty id never reaches Integer.parseInt. A
        // non-numeric stored id would throw NumberFormatException here.
        if (!TextUtils.isEmpty(userId) && myOrderListBean.getPubId() == Integer.parseInt(userId)){
            // For the user's own orders, payStatus "0" shows the to-be-paid group. Any other
            // status shows the finished group, and its communicate button hides once isAssess is
            // "1".
            if(myOrderListBean.getPayStatus().equals("0")){
                holder.setVisible(R.id.already_success_lly,false);
                holder.setVisible(R.id.to_be_paid_lly,true);
                holder.setBackgroundRes(R.id.tv_status_icon,R.drawable.status_tv_bg_blue_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_to_be_paid));
            }else{
                holder.setVisible(R.id.already_success_lly,true);
                holder.setVisible(R.id.to_be_paid_lly,false);
                holder.setBackgroundRes(R.id.tv_status_icon,R.drawable.status_tv_bg_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_finished));
                if(myOrderListBean.getIsAssess().equals("1")){
                    holder.setVisible(R.id.ord_communicate_button,false);
                }else{
                    holder.setVisible(R.id.ord_communicate_button,true);
                }
            }
        }else{
            // For other people's orders only the status is shown. Both action groups stay hidden
            // whatever the pay status is.
            if(myOrderListBean.getPayStatus().equals("0")){
                holder.setBackgroundRes(R.id.tv_status_icon,R.drawable.status_tv_bg_blue_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_to_be_paid));
            }else{
                holder.setBackgroundRes(R.id.tv_status_icon,R.drawable.status_tv_bg_green);
                holder.setText(R.id.tv_status, mContext.getString(R.string.app_finished));
            }
            holder.setVisible(R.id.already_success_lly,false);
            holder.setVisible(R.id.to_be_paid_lly,false);
        }
        ImageLoader.getInstance().displayImage(myOrderListBean.getFace(),(ImageView)holder.getView(R.id.ord_face), mTranslateImageOptions);
        // The four handlers are identical. They pass the tapped view so the listener can tell the
        // buttons apart by view id.
        holder.setOnClickListener(R.id.ord_goutong_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.ord_pay_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.ord_cancel_order_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,holder.getPosition());
            }
        });

        holder.setOnClickListener(R.id.ord_communicate_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,holder.getPosition());
            }
        });
    }


}
