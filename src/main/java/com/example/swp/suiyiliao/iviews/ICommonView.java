package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//获取公共方法的接口
public interface ICommonView extends MvpView {
    //获取类型
    String getType();

    //获取国家、语言
    void commonSuccess(CommonBean commonBean);
}
