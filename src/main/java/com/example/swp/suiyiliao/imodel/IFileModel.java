package com.example.swp.suiyiliao.imodel;

import java.io.File;

/**
 * 实现文件下载功能
 */

public interface IFileModel {
    /**
     * Progress is a float, reported between the start of the download and its success or failure.
     */
    public interface OnDownFile{
        void onDownFileSuccess(File result);
        void onDownFileProgress(float progress);
        void onDownFileFailed(Exception e);
    }
    /*
    * @param url       文件下载路径
    * @param destFileDir  文件存放文件夹路径
    * @param destFileName 文件名称
    * @param onDownFile  下载文件回调
    */
    void downFile(String url,String destFileDir,String destFileName,OnDownFile onDownFile);
}
