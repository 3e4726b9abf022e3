/*
 * Declares a view contract with three String getters and three callbacks: one takes a
 * PageInfoDisplayBean, the other two a ResultBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.PageInfoDisplayBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IWorkView extends MvpView {
    String getUserId_2();

    /**
     * The online state is passed as a String, not a boolean.
     */
    String  getIsOnLine();

    String getIsService();

    void pageInfoDisplaySuccess(PageInfoDisplayBean pageInfoDisplay);

    void serviceStatusSuccess(ResultBean serviceStatus);

    void workSuccess(ResultBean work);
}
