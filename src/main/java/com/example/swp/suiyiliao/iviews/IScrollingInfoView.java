package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ScrollingInfoBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

/*
* 滚动的接口
* */

public interface IScrollingInfoView extends MvpView {

    //获取滚动信息成功
    void scrollingInfoSuccess(ScrollingInfoBean scrollingInfoBean);
}
