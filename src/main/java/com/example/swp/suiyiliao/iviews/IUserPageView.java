/*
 * Declares a view contract with five String getters and three callbacks: one takes a HomePageBean
 * and two take a ResultBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.HomePageBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IUserPageView extends MvpView{

    String getMoodId();

    /**
     * Index and number are handed over as Strings, not ints.
     */
    String getIndex();

    String getNumber();

    String getOtherId();

    String getContent();

    void userPageSuccess(HomePageBean homePage);

    void writeMoodSuccess(ResultBean writeMood);

    void deleteMoodSuccess(ResultBean deleteMood);
}
