/*
 * Downloads a file with a GET request and saves it under the given directory and file name.
 * Progress, the saved File or the error go to the caller's OnDownFile listener.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.imodel.IFileModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class FileModelIml implements IFileModel {

    @Override
    public void downFile(String url, String loadUrl, String fileName, final OnDownFile onDownFile) {
        // Only the connect timeout is shortened, to 2000 ms; read and write keep the client's
        // settings, so a slow transfer isn't cut short once connected.
        OkHttpUtils.get().url(url).build()
                .connTimeOut(2000).execute(new FileCallBack(loadUrl,fileName) {
            @Override
            public void onError(Call call, Exception e, int id) {
                onDownFile.onDownFileFailed(e);
            }

            @Override
            public void onResponse(File response, int id) {
                onDownFile.onDownFileSuccess(response);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // The base method runs first, then the same progress value is forwarded to the
                // listener.
                super.inProgress(progress, total, id);
                onDownFile.onDownFileProgress(progress);
            }
        });
    }
}
