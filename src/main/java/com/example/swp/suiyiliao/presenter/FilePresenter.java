/*
 * Passes a file download request from the view to FileModelIml and relays its three outcomes back
 * to the view unchanged: the finished File, the error, and progress values. The model's callback
 * drives every update; the presenter adds no message text and keeps no state about the download.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IFileModel;
import com.example.swp.suiyiliao.imodel.Impl.FileModelIml;
import com.example.swp.suiyiliao.iviews.IFileVIew;

import java.io.File;

public class FilePresenter extends BasePresenter<IFileVIew> {
    private Context context;
    private Handler mHandler;
    private FileModelIml fileModelIml;

    public FilePresenter(Context context) {
        fileModelIml=new FileModelIml();
        this.context = context;
        mHandler=new Handler();
    }

    public void loadFile(){
        // Three view values go to downFile in the order FUrl, load url, file name. Progress floats
        // are passed straight through without scaling, and an error reaches onDownFileFailed as
        // the raw exception rather than a message.
        fileModelIml.downFile(mMvpView.getFUrl(), mMvpView.getLoadUrl(), mMvpView.getFileName(), new IFileModel.OnDownFile() {

            @Override
            public void onDownFileSuccess(File file) {
               mMvpView.onDownFileSuccess(file);
            }

            @Override
            public void onDownFileFailed(Exception error) {
                mMvpView.onDownFileFailed(error);
            }

            @Override
            public void onDownFileProgress(float progress) {
                mMvpView.onDownFileProgress(progress);
            }
        });


    }


}
