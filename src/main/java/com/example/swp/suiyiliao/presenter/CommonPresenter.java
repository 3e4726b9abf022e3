package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ICommonModel;
import com.example.swp.suiyiliao.imodel.Impl.CommonModelImpl;
import com.example.swp.suiyiliao.iviews.ICommonView;

/**
 * Presenter for the shared dictionary lists (countries, languages, labels ...); the view's type
 * picks the list.
 */
public class CommonPresenter extends BasePresenter<ICommonView> {
    private Context mContext;
    private CommonModelImpl mCommonModel = new CommonModelImpl();

    public CommonPresenter(Context context) {
        mContext = context;
    }

    /**
     * The view must be attached before this call. The callbacks use whatever view is attached when
     * the result arrives.
     */
    public void common() {
        mCommonModel.common(mMvpView.getType(), new ICommonModel.OnCommon() {
            @Override
            public void onCommonSuccess(CommonBean commonBean) {
                mMvpView.commonSuccess(commonBean);
            }

            @Override
            public void onCommonFailed(Exception e) {
                // The failure text is the fixed prefix followed by the exception's toString().
                mMvpView.onFailure("获取公共数据失败" + e.toString());
            }
        });
    }
}
