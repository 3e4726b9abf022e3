/*
 * Connects the help and feedback screen to HelpModelImpl through three independent requests: a
 * common-problem query by keyword with index and number, a report submission, and an image upload.
 * Each reads its inputs from the view when called and returns either the model's bean or a
 * prefixed failure message.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.HelpBean;
import com.example.swp.suiyiliao.bean.ReportUploadBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IHelpModel;
import com.example.swp.suiyiliao.imodel.Impl.HelpModelImpl;
import com.example.swp.suiyiliao.iviews.IHelpView;

public class HelpPresenter extends BasePresenter<IHelpView> {
    private Context context;
    private Handler mHandler;
    private HelpModelImpl helpModel;

    public HelpPresenter(Context context) {
        helpModel = new HelpModelImpl();
        this.context = context;
        mHandler = new Handler();
    }

    public void commonProblem(){
        helpModel.commonProblem(mMvpView.getKeyWord(), mMvpView.getIndex(), mMvpView.getNumber(), new IHelpModel.OnCommonProblem() {
            @Override
            public void onCommonProblemSuccess(HelpBean bean) {
                mMvpView.commonProblemSuccess(bean);
            }

            @Override
            public void onCommonProblemFailed(Exception e) {
                mMvpView.onFailure("查询帮助信息失败"+e.toString());
            }
        });
    }

    public void report(){
        // The report sends five view values in order: user id, type, content, url and urlSLT. None
        // are checked here, so empty or null values reach the model as given.
        helpModel.report(mMvpView.getUserId_2(), mMvpView.getType(), mMvpView.getContent(), mMvpView.getUrl(), mMvpView.getUrlSLT(), new IHelpModel.OnReport() {
            @Override
            public void onReportSuccess(ResultBean bean) {
                mMvpView.reportSuccess(bean);
            }

            @Override
            public void onReportFailed(Exception e) {
                mMvpView.onFailure("用户反馈信息提交失败"+e.toString());
            }
        });
    }

    public void reportUploadImage(){
        // The upload bean goes only to reportUploadImageSuccess. The presenter does not carry it
        // into report, which reads its url values from the view's getters instead.
        helpModel.uploadImage(mMvpView.getImageFile(), new IHelpModel.OnUploadImage() {
            @Override
            public void onUploadImageSuccess(ReportUploadBean bean) {
                mMvpView.reportUploadImageSuccess(bean);
            }

            @Override
            public void onUploadFailed(Exception e) {
                mMvpView.onFailure("上传图片失败"+e.toString());
            }
        });
    }

}
