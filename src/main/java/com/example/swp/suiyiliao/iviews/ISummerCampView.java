/*
 * Fetches summer camp entries page by page and a single day's details, with paging, file type and
 * date supplied as Strings.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.SummerCampBean;
import com.example.swp.suiyiliao.bean.SummerCampDayBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//夏令营相关接口
public interface ISummerCampView extends MvpView {
    String getIndex();
    String getNumber();
    String getFileType();
    String getDate();

    //获取夏令营成功
    void summerCampSuccess(SummerCampBean summerCampBean);

    //获取夏令营具体某一天成功
    void summerCampDaySuccess(SummerCampDayBean summerCampDayBean);
}
