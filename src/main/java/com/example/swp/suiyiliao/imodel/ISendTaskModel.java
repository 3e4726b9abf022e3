/*
 * Declares the operations for publishing a task, asking for a translator on an existing task, and
 * uploading task images. Each one takes its inputs and a listener whose success method receives a
 * result bean and whose failure method receives an Exception.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.bean.TaskImagesBean;
import com.example.swp.suiyiliao.bean.TaskSendBean;

import java.util.List;

public interface ISendTaskModel {

    void uploadTaskMessage(String userId,String title, String demand, String price,
                           String timeStart, String timeEnd, String chinaese,String chinaeseTel,
                           String scene, String remark, OnUploadTaskMessage onUploadTaskMessage);

    interface OnUploadTaskMessage {
        void onUploadTaskMessageSuccess(TaskSendBean taskSendBean);
        void onUploadTaskMessageFailed(Exception e);
    }

    void remindTrans(String taskId, OnRemindTrans onRemindTrans);
    interface OnRemindTrans{
        void onRemindTransSuccess(ServicedTrans servicedTrans);
        void onRemindTransFailed(Exception e);
    }

    /**
     * One call handles the whole list of paths, and its success callback carries a single
     * TaskImagesBean rather than one bean per path.
     */
    void uploadTaskImg(List<String> paths, OnUploadTaskImg onUploadTaskImg);
    interface OnUploadTaskImg{
        void onUploadTaskImgSuccess(TaskImagesBean taskImagesBean);
        void onUploadTaskImgFailed(Exception e);
    }
}
