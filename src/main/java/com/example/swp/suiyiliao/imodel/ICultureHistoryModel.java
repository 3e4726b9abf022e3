/*
 * Declares one paged fetch in which page and num are passed as strings, with the result coming
 * back as a CultureBean or an Exception through OnCultureHistory.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.CultureBean;

public interface ICultureHistoryModel {
    /*文化瀑布流*/
    void cultureHistory(String page,String num,OnCultureHistory onCultureHistory);

    public interface OnCultureHistory{
        void onCultureHistorySuccess(CultureBean cultureBean);
        void onCultureHistoryFailed(Exception e);
    }
}
