/*
 * Supplies a type and a culture id as Strings and takes back the culture history as one
 * CultureBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.CultureBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//文化历史的接口
public interface ICultureHistoryView extends MvpView {
    String getType();
    String getCultureId();

    //文化历史成功
    void cultureHistorySuccess(CultureBean cultureBean);
}
