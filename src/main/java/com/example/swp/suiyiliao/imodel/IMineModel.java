/*
 * Declares personal-centre queries: wallet balance, unfinished orders, red packets with and
 * without paging, and a role switch from a login id to an identity id. Each query answers through
 * its own callback.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.MoneyBean;
import com.example.swp.suiyiliao.bean.OrderNoPayBean;
import com.example.swp.suiyiliao.bean.RedPacketBean;
import com.example.swp.suiyiliao.bean.UserSwitchBean;

public interface IMineModel {

    interface OnQueryWallet{
        void onQueryWalletSuccess(MoneyBean moneyBean);
        void onQueryWalletFailed(Exception e);
    }

    interface OnUnFinishOrder{
        /**
         * Unlike the other callbacks, the success method here is named onUnFinishOrder with no
         * Success suffix, and its parameter is typed OrderNoPayBean.
         */
        void onUnFinishOrder(OrderNoPayBean orderNoPaymentBean);
        void onUnFinishFailed(Exception e);
    }

    interface OnQueryPayRedPacket{
        void onQueryPayRedPacketSuccess(RedPacketBean redPacketBean);
        void onQueryPayRedPacketFailed(Exception e);
    }

    interface OnQueryRedPacket{
        void onQueryRedPacketSuccess(RedPacketBean redPacketBean);
        void onQueryRedPacketFailed(Exception e);
    }

    interface OnSwitchRole{
        void onSwitchRoleSuccess(UserSwitchBean userSwitchBean);
        void onSwitchRoleFailed(Exception e);
    }

    void queryWallet(String userId, OnQueryWallet onQueryWallet);
    void unFinishOrder(String userId,OnUnFinishOrder onUnFinishOrder);
    /**
     * Only this call takes page and number. Both this and queryRedPacket deliver a RedPacketBean.
     */
    void queryPayRedPacket(String page,String number,String userId,OnQueryPayRedPacket onQueryPayRedPacket);
    void queryRedPacket(String userId,OnQueryRedPacket onQueryRedPacket);
    void switchRole(String loginId,String identityId,OnSwitchRole onSwitchRole);
}
