/*
 * Declares inputs and callbacks for balance, red packets, unfinished orders and role switching.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.MoneyBean;
import com.example.swp.suiyiliao.bean.OrderNoPayBean;
import com.example.swp.suiyiliao.bean.RedPacketBean;
import com.example.swp.suiyiliao.bean.UserSwitchBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//获取余额和红包的接口
public interface IMoneyView extends MvpView {
    //获取用户的id
    String getUserId_2();
    String getIsTrans();
    String getPubPrice();
    /**
     * Red-packet and paid red-packet queries both return RedPacketBean, so an implementer tells
     * them apart only by which callback fires.
     */
    String getUserType();


    //查询我的余额成功
    void queryMoneySuccess(MoneyBean moneyBean);

    //查询红包成功
    void queryRedPacketSuccess(RedPacketBean redPacketBean);

    //查询支付红包成功
    void queryPayRedPacketSuccess(RedPacketBean redPacketBean);

    //查询用户是否有未完成的订单成功
    void unFinishOrderSuccess(OrderNoPayBean orderNoPayBean);

    //切换身份成功
    void switchRoleSuccess(UserSwitchBean userSwitchBean);
}
