package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.LanguageBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//获取语言的接口
public interface ILanguageView extends MvpView {
    //获取语言列表
    void languageSuccess(LanguageBean languageBean);
}
