package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AllCompanyBean;
import com.example.swp.suiyiliao.bean.SearchCompanyBean;
import com.example.swp.suiyiliao.bean.SearchCountryBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//获取公司相关信息的接口
public interface ICompanyView extends MvpView {

    //获取国家的id
    String getCountryId();

    //获取搜索企业的名称
    String getSearchCompany();

    //获取搜索的国家名称
    String getSearchCountry();

    //获取所有企业
    void allCompanySuccess(AllCompanyBean allCompanyBean);

    //搜索企业
    void searchCompanySuccess(SearchCompanyBean searchCompanyBean);

    //搜索国家
    void searchCountrySuccess(SearchCountryBean searchCountryBean);
}
