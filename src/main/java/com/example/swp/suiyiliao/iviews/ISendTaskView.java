/*
 * Covers publishing a translation task: uploading its images, uploading its message with
 * languages, title, content, price and time, and reminding service providers, each with its own
 * callback bean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.bean.TaskImagesBean;
import com.example.swp.suiyiliao.bean.TaskSendBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

import java.util.List;

//发送任务的接口
public interface ISendTaskView extends MvpView {

    String getPubId();
    String getUserId_2();
    /**
     * Image entries come as a list so several can be uploaded, and the interface sets no count.
     */
    List<String> getTaskImageFile();
    String getPubUrlSlt();
    String getPubUrl();
    String getPubName();
    String getFromLangId();
    String getToLangId();
    String getPubTitle();
    String getPubContent();
    String getPubPrice();
    String getCompTime();

    //上传任务图片成功
    void uploadTaskImgSuccess(TaskImagesBean taskImagesBean);

    //上传任务消息成功
    void uploadTaskMessageSuccess(TaskSendBean taskSendBean);

    //提醒服务商接单
    void remindTaskSuccess(ServicedTrans servicedTrans);

}
