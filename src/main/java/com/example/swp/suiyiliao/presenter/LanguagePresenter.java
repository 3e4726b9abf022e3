/*
 * Requests the language list from LanguageModelImpl and hands the returned LanguageBean to
 * languageSuccess. On failure it passes a fixed prefix plus the exception text to onFailure.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.LanguageBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ILanguageModel;
import com.example.swp.suiyiliao.imodel.Impl.LanguageModelImpl;
import com.example.swp.suiyiliao.iviews.ILanguageView;

public class LanguagePresenter extends BasePresenter<ILanguageView> {
    private Context mContext;
    private Handler mHandler;

    private LanguageModelImpl mLanguageModel;

    public LanguagePresenter(Context mContext) {
        this.mContext = mContext;
        this.mLanguageModel=new LanguageModelImpl();
        mHandler=new Handler();
    }

    public void language(){
        // This is the only request in these presenters that reads no input getter from the view.
        // The view is touched only when a callback fires.
        mLanguageModel.language(new ILanguageModel.OnLanguage() {
            @Override
            public void onLanguageSuccess(LanguageBean bean) {
                mMvpView.languageSuccess(bean);
            }

            @Override
            public void onLanguageFailed(Exception e) {
                mMvpView.onFailure("获取语种失败"+e.toString());
            }
        });
    }

}
