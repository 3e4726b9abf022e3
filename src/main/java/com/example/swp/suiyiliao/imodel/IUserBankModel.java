package com.example.swp.suiyiliao.imodel;

import android.content.Context;

import com.example.swp.suiyiliao.bean.CitysBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserBankBean;

/**
 * Declares bank-card calls: adding a card with a front image path and branch location, reading a
 * user's cards, loading the cities under a parent city id, and requesting a withdrawal. Each
 * answers through its own listener, with a bean on success and an Exception on failure.
 */
public interface IUserBankModel {
    void insertUserCard(String userId, String bankName, String bankCard, String frontCardPath, String name,
                        String province, String city, String bankBranch, OnInsertUserCard onInsertUserCard);
    interface OnInsertUserCard{
        void onInsertUserCardSuccess(ResultBean resultBean);
        void onInsertUserCardFailed(Exception e);
    }


    void queryUserCard(String userId,OnQueryUserBank onQueryUserBank);
    interface OnQueryUserBank{
        void onQueryUserBankSuccess(UserBankBean userBankBean);
        void onQueryUserBankFailed(Exception e);
    }

    /**
     * Takes an Android Context, unlike the other calls here, so callers must supply one.
     */
    void townCity(String parentCityId,Context context,OnTownCity onTownCity);
    interface  OnTownCity{
        void onTownCitySuccess(CitysBean citysBean);
        void onTownCityFailed(Exception e);
    }

    /**
     * The amount is passed as a String alongside the card, bank and location fields, so the
     * interface enforces no numeric format.
     */
    void withDrawals(String bankCardId,String teacher_id,String amount, String bankCard,String bankName,
                     String provinceName,String cityName,String districtName,
                     String bankName1,String remark,OnWithDrawals onWithDrawals);
    interface OnWithDrawals{
        void onWithDrawalsSuccess(ResultBean resultBean);
        void onWithDrawalsFailed(Exception e);
    }
}
