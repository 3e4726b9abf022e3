package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.AllCompanyBean;
import com.example.swp.suiyiliao.bean.SearchCompanyBean;
import com.example.swp.suiyiliao.bean.SearchCountryBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ICompanyModel;
import com.example.swp.suiyiliao.imodel.Impl.CompanyModelImpl;
import com.example.swp.suiyiliao.iviews.ICompanyView;

/**
 * Presenter for the company lists of a country and the company and country searches.
 */
public class CompanyPresenter extends BasePresenter<ICompanyView> {
    private Context mContext;
    private CompanyModelImpl mCompanyModel = new CompanyModelImpl();

    public CompanyPresenter(Context context) {
        mContext = context;
    }

    /**
     * This lists every company for the view's country id. The view must be attached before the
     * call.
     */
    public void allCompany() {
        mCompanyModel.allCompany(mMvpView.getCountryId(), new ICompanyModel.OnAllCompany() {
            @Override
            public void onAllCompanySuccess(AllCompanyBean allCompanyBean) {
                mMvpView.allCompanySuccess(allCompanyBean);
            }

            @Override
            public void onAllCompanyFailed(Exception e) {
                // Every failure here reaches the view through onFailure as a fixed prefix plus the
                // exception text.
                mMvpView.onFailure("查询所有企业失败" + e.toString());
            }
        });
    }

    public void searchCompany() {
        // The search is scoped to the view's country.
        mCompanyModel.searchCompany(mMvpView.getCountryId(), mMvpView.getSearchCompany(), new ICompanyModel.OnSearchCompany() {
            @Override
            public void onSearchCompanySuccess(SearchCompanyBean searchCompanyBean) {
                mMvpView.searchCompanySuccess(searchCompanyBean);
            }

            @Override
            public void onSearchCompanyFailed(Exception e) {
                mMvpView.onFailure("搜索企业失败" + e.toString());
            }
        });
    }

    /**
     * Unlike the company search, this takes only the search text, with no country scope.
     */
    public void searchCountry() {
        mCompanyModel.searchCountry(mMvpView.getSearchCountry(), new ICompanyModel.OnSearchCountry() {
            @Override
            public void onSearchCountrySuccess(SearchCountryBean searchCountryBean) {
                mMvpView.searchCountrySuccess(searchCountryBean);
            }

            @Override
            public void onSearchCountryFailed(Exception e) {
                mMvpView.onFailure("搜索国家失败" + e.toString());
            }
        });
    }
}
