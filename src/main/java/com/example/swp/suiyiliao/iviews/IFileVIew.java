/*
 * Declares a file download's three String inputs and its outcomes: the finished File, the
 * failure's Exception, or a float progress.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.core.mvp.MvpView;

import java.io.File;

//下载文件的接口
public interface IFileVIew extends MvpView{
    String getLoadUrl();
    String getFileName();
    String getFUrl();

    void onDownFileSuccess(File file);
    void onDownFileFailed(Exception e);
    void onDownFileProgress(float progress);
}
