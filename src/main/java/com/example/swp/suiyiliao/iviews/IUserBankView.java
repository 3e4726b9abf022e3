/*
 * Handles a user's bank card and withdrawals: querying and inserting card details, withdrawing an
 * amount, and loading provinces and cities.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.CitysBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserBankBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//用户银行信息的接口
public interface IUserBankView extends MvpView {

    String getUserId_2();
    String getRealNames();
    String getCardNo();
    String getOpenBank();
    String getIdCard();
    String getProv();
    String getCity();
    String getJsonProvince();
    /**
     * Declared with a capital G, so an implementing class must use exactly GetTransAmt.
     */
    String GetTransAmt();
    String getFlags();
    String getMoneyType();


    //查询用户银行信息成功
    void queryUserBankSuccess(UserBankBean userBankBean);

    //插入用户银行信息成功
    void insertUserCardSuccess(ResultBean resultBean);

    //提现成功
    void withDrawalsSuccess(ResultBean resultBean);

    //查询省市成功
    void townCitySuccess(CitysBean citysBean);
}
