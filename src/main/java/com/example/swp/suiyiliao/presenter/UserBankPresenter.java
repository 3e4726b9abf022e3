/*
 * Presenter for the bank card and withdrawal screen. Each public method reads its inputs from the
 * attached view through getters and passes them to one UserBankIml call. The success callback
 * hands the typed result to a matching view method. The failure callback sends onFailure a Chinese
 * prefix joined to the exception's toString. The presenter keeps no per-request state, so the four
 * requests are independent and can be called in any order, but mMvpView must already be set.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.CitysBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserBankBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IUserBankModel;
import com.example.swp.suiyiliao.imodel.Impl.UserBankIml;
import com.example.swp.suiyiliao.iviews.IUserBankView;

/**
 * 用户银行卡提现 P层
 */
public class UserBankPresenter extends BasePresenter<IUserBankView> {

    /**
     * One model instance per presenter, shared by all four requests.
     */
    private UserBankIml userBankIml = new UserBankIml();
    private Handler mHandler;
    private Context context;

    /**
     * Must run on a thread with a Looper, because the no-argument Handler binds to the current
     * thread's Looper and throws otherwise. Of the requests here, only townCity uses the stored
     * context.
     */
    public UserBankPresenter(Context context) {
        this.context = context;
        mHandler = new Handler();
    }

    /**
     * 查询用户是否绑定过银行卡
     */
    public void queryUserBank() {

        // The user id is read before the model is called, so a null mMvpView fails here. The
        // callbacks use the view again when the result arrives.
        userBankIml.queryUserCard(mMvpView.getUserId_2(), new IUserBankModel.OnQueryUserBank() {
            @Override
            public void onQueryUserBankSuccess(final UserBankBean result) {
                mMvpView.queryUserBankSuccess(result);
            }

            @Override
            public void onQueryUserBankFailed(Exception e) {
                mMvpView.onFailure("查询用户是否绑定过银行卡失败" + e.toString());
            }
        });
    }

    /**
     * 提现
     */
    public void withDrawals() {

        // Ten view values go to the model by position, so swapping two getters of the same type
        // would still compile but send the wrong fields.
        userBankIml.withDrawals(mMvpView.getUserId_2(), mMvpView.getCardNo(), mMvpView.getOpenBank(), mMvpView.getProv(), mMvpView.getCity(),
                mMvpView.GetTransAmt(), mMvpView.getFlags(), mMvpView.getIdCard(), mMvpView.getRealNames(), mMvpView.getMoneyType(), new IUserBankModel.OnWithDrawals() {
                    @Override
                    public void onWithDrawalsSuccess(final ResultBean result) {
                        mMvpView.withDrawalsSuccess(result);
                    }

                    @Override
                    public void onWithDrawalsFailed(Exception e) {
                        mMvpView.onFailure("用户提现失败" + e.toString());
                    }
                });

    }

    /**
     * 用户绑卡操作
     */
    public void insertUserCard() {
        // Sends eight view values: the same card fields as withDrawals, without the amount and
        // money type.
        userBankIml.insertUserCard(mMvpView.getUserId_2(), mMvpView.getCardNo(), mMvpView.getOpenBank(), mMvpView.getProv(), mMvpView.getCity(),
                mMvpView.getFlags(), mMvpView.getIdCard(), mMvpView.getRealNames(), new IUserBankModel.OnInsertUserCard() {
                    @Override
                    public void onInsertUserCardSuccess(final ResultBean result) {
                        mMvpView.insertUserCardSuccess(result);
                    }

                    @Override
                    public void onInsertUserCardFailed(Exception e) {
                        mMvpView.onFailure("用户绑卡失败" + e.toString());
                    }
                });
    }

    /**
     * 根据省份获取城市列表
     */
    public void townCity() {
        // The province value and the stored context go to the model together. A failure message
        // reads as the prefix followed by e.toString(), for example the prefix then
        // "java.io.IOException: timeout".
        userBankIml.townCity(mMvpView.getJsonProvince(), context, new IUserBankModel.OnTownCity() {
            @Override
            public void onTownCitySuccess(final CitysBean result) {
                mMvpView.townCitySuccess(result);
            }

            @Override
            public void onTownCityFailed(Exception e) {
                mMvpView.onFailure("省 市获取失败" + e.toString());
            }
        });
    }
}
