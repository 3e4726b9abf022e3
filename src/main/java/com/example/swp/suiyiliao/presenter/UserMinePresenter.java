/*
 * Presenter for the "mine" account page. It covers wallet balance, role switching, unfinished
 * orders, and two red packet queries, all through MineModelIml. Each method reads its inputs from
 * the view before the request. The first three methods check that mMvpView is not null before
 * delivering a result. The two red packet methods deliver directly, so for those the view must
 * still be set when the answer comes back.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.MoneyBean;
import com.example.swp.suiyiliao.bean.OrderNoPayBean;
import com.example.swp.suiyiliao.bean.RedPacketBean;
import com.example.swp.suiyiliao.bean.UserSwitchBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IMineModel;
import com.example.swp.suiyiliao.imodel.Impl.MineModelIml;
import com.example.swp.suiyiliao.iviews.IMoneyView;

/**
 * 用户账户存款P层
 */

public class UserMinePresenter extends BasePresenter<IMoneyView> {

    /**
     * One model instance per presenter, shared by all five requests.
     */
    private MineModelIml mineModelIml = new MineModelIml();
    private Handler mHandler;
    private Context context;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this constructor must run
     * on such a thread.
     */
    public UserMinePresenter(Context context) {
        this.context = context;
        mHandler = new Handler();
    }

    /**
     * 查询钱包余额
     */
    public void queryMoney() {
        // The user id is read before the request, so the view must be attached when this is
        // called. If mMvpView is null by the time a callback runs, the result or error is silently
        // dropped.
        mineModelIml.queryWallet(mMvpView.getUserId_2(), new IMineModel.OnQueryWallet() {
            @Override
            public void onQueryWalletSuccess(final MoneyBean result) {
                if (mMvpView != null) {
                    mMvpView.queryMoneySuccess(result);
                }
            }

            @Override
            public void onQueryWalletFailed(Exception e) {
                if (mMvpView != null) {
                    mMvpView.onFailure("查询钱包余额失败" + e.toString());
                }
            }
        });
    }

    /**
     * 用户角色切换
     */
    public void switchRole() {
        // Sends the user id with the view's getUserType value. The UserSwitchBean result reaches
        // switchRoleSuccess only while the view is still set.
        mineModelIml.switchRole(mMvpView.getUserId_2(), mMvpView.getUserType(), new IMineModel.OnSwitchRole() {
            @Override
            public void onSwitchRoleSuccess(final UserSwitchBean result) {
                if (mMvpView != null) {
                    mMvpView.switchRoleSuccess(result);
                }
            }

            @Override
            public void onSwitchRoleFailed(Exception e) {
                if (mMvpView != null) {
                    mMvpView.onFailure("用户角色切换失败" + e.toString());
                }
            }
        });
    }

    /**
     * 判断用户是否有未完成订单
     */
    public void unFinishOrder() {
        // An OrderNoPayBean result is passed to unFinishOrderSuccess. This callback's success
        // method is named onUnFinishOrder, without "Success".
        mineModelIml.unFinishOrder(mMvpView.getUserId_2(), new IMineModel.OnUnFinishOrder() {
            @Override
            public void onUnFinishOrder(final OrderNoPayBean result) {
                if (mMvpView != null) {
                    mMvpView.unFinishOrderSuccess(result);
                }
            }

            @Override
            public void onUnFinishFailed(Exception e) {
                if (mMvpView != null) {
                    mMvpView.onFailure("查询用户是否有未完成订单失败" + e.toString());
                }
            }
        });
    }

    /**
     * 查询红包信息
     */
    public void queryRedPacket() {
        // Both callbacks here dereference mMvpView with no check.
        mineModelIml.queryRedPacket(mMvpView.getUserId_2(), new IMineModel.OnQueryRedPacket() {
            @Override
            public void onQueryRedPacketSuccess(final RedPacketBean result) {
                mMvpView.queryRedPacketSuccess(result);
            }

            @Override
            public void onQueryRedPacketFailed(Exception e) {
                mMvpView.onFailure("查询红包信息失败" + e.toString());

            }
        });
    }

    /**
     * 查询支付时可用的红包信息
     */
    public void queryPayRedPacket() {
        // Sends the user id, the view's price, and the view's getIsTrans flag. Both values are
        // read once at call time, so a price changed afterwards needs another call.
        mineModelIml.queryPayRedPacket(mMvpView.getUserId_2(), mMvpView.getPubPrice(), mMvpView.getIsTrans(), new IMineModel.OnQueryPayRedPacket() {
            @Override
            public void onQueryPayRedPacketSuccess(final RedPacketBean result) {
                mMvpView.queryPayRedPacketSuccess(result);
            }

            @Override
            public void onQueryPayRedPacketFailed(Exception e) {
                mMvpView.onFailure("查询支付红包信息失败" + e.toString());
            }
        });
    }
}
