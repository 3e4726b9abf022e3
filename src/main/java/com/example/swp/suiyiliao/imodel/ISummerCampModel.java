package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.SummerCampBean;
import com.example.swp.suiyiliao.bean.SummerCampDayBean;

/**
 * Declares two lookups: a summer camp query filtered by camp, page and keyword, and a day query
 * with no parameters. Each answers through a listener with a bean on success and an Exception on
 * failure.
 */
public interface ISummerCampModel {
    void summerCamp(String userId,String campId,String page,String keyword,OnSummerCamp onSummerCamp);
    interface OnSummerCamp{
        void onSummerCampSuccess(SummerCampBean summerCampBean);
        void onSummerCampFailed(Exception e);
    }

    void summerCampDay(OnSummerCampDay onSummerCampDay);
    interface OnSummerCampDay{
        void onSummerCampDaySuccess(SummerCampDayBean summerCampDayBean);
        void onSummerCampDayFailed(Exception e);
    }
}
