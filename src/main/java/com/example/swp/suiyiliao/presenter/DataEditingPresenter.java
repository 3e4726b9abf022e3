package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.H5ShareBean;
import com.example.swp.suiyiliao.bean.UserFaceBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IDataEditingModel;
import com.example.swp.suiyiliao.imodel.Impl.DataEditingImpl;
import com.example.swp.suiyiliao.iviews.IDataEditingView;

/**
 * Presenter for uploading the face image and fetching the H5 share address.
 */
public class DataEditingPresenter extends BasePresenter<IDataEditingView> {
    private Context mContext;
    private DataEditingImpl mDataEditingModel = new DataEditingImpl();

    public DataEditingPresenter(Context context) {
        mContext = context;
    }

    public void uploadFaceImage() {
        // The user id is read from getUserId_2 and the file from getImageFaceFile, both at call
        // time.
        mDataEditingModel.uploadFaceImage(mMvpView.getUserId_2(), mMvpView.getImageFaceFile(), new IDataEditingModel.OnUploadFaceImage() {
            @Override
            public void onUploadFaceImageSuccess(UserFaceBean userFaceBean) {
                mMvpView.uploadFaceImageSuccess(userFaceBean);
            }

            @Override
            public void onUploadFaceImageFailed(Exception e) {
                // The failure text is the fixed prefix followed by the exception's toString().
                mMvpView.onFailure("上传头像失败" + e.toString());
            }
        });
    }

    public void downloadH5() {
        // The H5 share address is looked up by the view's type.
        mDataEditingModel.downloadH5(mMvpView.getPType(), new IDataEditingModel.OnDownLoadH5() {
            @Override
            public void OnDownLoadH5Success(H5ShareBean h5ShareBean) {
                mMvpView.downloadH5Success(h5ShareBean);
            }

            @Override
            public void OnDownLoadH5Failed(Exception e) {
                mMvpView.onFailure("获取H5分享地址失败" + e.toString());
            }
        });
    }
}
