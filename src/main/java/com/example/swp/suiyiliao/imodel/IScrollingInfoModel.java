/*
 * Declares a single scrolling-info fetch that takes no arguments and answers as a
 * ScrollingInfoBean or an Exception through OnScrollingInfo.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.ScrollingInfoBean;

public interface IScrollingInfoModel {
    public interface OnScrollingInfo{
        void onScrollingInfoSuccess(ScrollingInfoBean scrollingInfoBean);
        void onScrollingInfoFailed(Exception e);
    }

    void scrollingInfo(OnScrollingInfo onScrollingInfo);
}
