/*
 * Declares three company queries: a search by entered name and user id, a list of all companies
 * for a user id, and a region lookup by entered name alone. Each takes a nested callback whose
 * success method receives the bean type specific to that query and whose failure method receives
 * an Exception. searchCompany and searchCountry both start from enterName, but only searchCompany
 * also sends a userId.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.AllCompanyBean;
import com.example.swp.suiyiliao.bean.SearchCompanyBean;
import com.example.swp.suiyiliao.bean.SearchCountryBean;

public interface ICompanyModel {
    /*查询单位信息*/
    public interface OnSearchCompany{
        void onSearchCompanySuccess(SearchCompanyBean searchCompanyBean);
        void onSearchCompanyFailed(Exception e);
    }

    /*所有公司*/
    public interface OnAllCompany{
        void onAllCompanySuccess(AllCompanyBean allCompanyBean);
        void onAllCompanyFailed(Exception e);
    }

    /*当前公司所属地区*/
    public interface OnSearchCountry{
        void onSearchCountrySuccess(SearchCountryBean searchCountryBean);
        void onSearchCountryFailed(Exception e);
    }


    /*查询单位信息*/
    void searchCompany(String enterName,String userId,OnSearchCompany onSearchCompany);

    /*所有公司*/
    void allCompany(String userId,OnAllCompany allCompany);

    /*当前公司所属地区*/
    void searchCountry(String enterName,OnSearchCountry onSearchCountry);

}
