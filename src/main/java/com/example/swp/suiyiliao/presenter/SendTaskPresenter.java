/*
 * Drives the task-publishing flow. remindTrans queries reminder data for a user, uploadTaskImg
 * sends an image file, and uploadTaskMessage submits the task fields. Each method reads its inputs
 * from the attached view, calls the matching method on the one SendTaskModelImpl this presenter
 * owns, and reports success or failure back to the view. The three methods keep no state between
 * them, so the order of calls is left to the view.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.bean.TaskImagesBean;
import com.example.swp.suiyiliao.bean.TaskSendBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ISendTaskModel;
import com.example.swp.suiyiliao.imodel.Impl.SendTaskModelImpl;
import com.example.swp.suiyiliao.iviews.ISendTaskView;

public class SendTaskPresenter extends BasePresenter<ISendTaskView> {
    private Context context;
    private Handler handler;
    private SendTaskModelImpl sendTaskModel = new SendTaskModelImpl();
    public SendTaskPresenter(Context context) {
        this.context = context;
        this.handler = new Handler();
    }
    public void remindTrans() {
        sendTaskModel.remindTrans(mMvpView.getUserId_2(), new ISendTaskModel.OnRemindTrans() {
            @Override
            public void onRemindTransSuccess(ServicedTrans result) {
                mMvpView.remindTaskSuccess(result);
            }

            @Override
            public void onRemindTransFailed(Exception e) {
                mMvpView.onFailure("提醒谁看数据查询失败"+e.toString());
            }
        });
    }

    /**
     * The file is read from the view at call time. The upload result goes back to the view, and
     * this class does not pass it on to uploadTaskMessage.
     */
    public void uploadTaskImg() {
        sendTaskModel.uploadTaskImg(mMvpView.getTaskImageFile(), new ISendTaskModel.OnUploadTaskImg() {
            @Override
            public void onUploadTaskImgSuccess(TaskImagesBean result) {
                mMvpView.uploadTaskImgSuccess(result);
            }

            @Override
            public void onUploadTaskImgFailed(Exception e) {
                mMvpView.onFailure("任务吧发布任务图片提交失败"+e.toString());
            }
        });
    }

    public void uploadTaskMessage() {
        // Ten values are read from the view in argument order, including getPubUrl and
        // getPubUrlSlt, which the view must already hold when this runs.
        sendTaskModel.uploadTaskMessage(mMvpView.getPubId(), mMvpView.getPubName(), mMvpView.getPubTitle(), mMvpView.getPubContent(), mMvpView.getPubUrl(), mMvpView.getPubUrlSlt(), mMvpView.getPubPrice(), mMvpView.getCompTime(), mMvpView.getFromLangId(), mMvpView.getToLangId(), new ISendTaskModel.OnUploadTaskMessage() {
            @Override
            public void onUploadTaskMessageSuccess(TaskSendBean result) {
                mMvpView.uploadTaskMessageSuccess(result);
            }

            @Override
            public void onUploadTaskMessageFailed(Exception e) {
                mMvpView.onFailure("任务吧发布任务信息提交失败"+e.toString());
            }
        });
    }

}
