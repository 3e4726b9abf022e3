/*
 * Prepares and publishes tasks on the server. remindTrans posts a userId to QUERY_SERVICED_TRANS
 * and returns a ServicedTrans. uploadTaskImg sends image files as one multipart request, and
 * uploadTaskMessage posts a task's fields to INSERT_TASK. Each method builds its own request, maps
 * the reply into its bean type with JsonGenericsSerializator and reports success or failure to the
 * listener given. The class holds no state, so any image URLs for uploadTaskMessage must come from
 * the caller.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import android.text.TextUtils;

import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.bean.TaskImagesBean;
import com.example.swp.suiyiliao.bean.TaskSendBean;
import com.example.swp.suiyiliao.imodel.ISendTaskModel;
import com.example.swp.suiyiliao.okhttp.JsonGenericsSerializator;
import com.example.swp.suiyiliao.utils.Constant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.GenericsCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class SendTaskModelImpl implements ISendTaskModel {
    @Override
    public void remindTrans(String userId, final OnRemindTrans onRemindTrans) {
        OkHttpUtils.post().url(Constant.QUERY_SERVICED_TRANS).addParams("userId", userId).build()
                .execute(new GenericsCallback<ServicedTrans>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                onRemindTrans.onRemindTransFailed(e);
            }

            @Override
            public void onResponse(ServicedTrans response, int id) {
                onRemindTrans.onRemindTransSuccess(response);
            }
        });
    }

    /**
     * Each path becomes one file part named image0, image1 and so on, with file names
     * taskImage0.jpg, taskImage1.jpg and so on. For example, three paths give parts image0 to
     * image2. An empty list still sends a request, just with no files.
     */
    @Override
    public void uploadTaskImg(List<String> paths, final OnUploadTaskImg onUploadTaskImg) {
        PostFormBuilder builder = OkHttpUtils.post();
        // 批量添加文件
        for (int i = 0; i<paths.size(); i++) {
            builder.addFile("image"+i, "taskImage"+i+".jpg", new File(paths.get(i)));
        }
        // 设置URL地址
        builder.url(Constant.MOB_TASK_IMG_UPLOAD).build()
                .connTimeOut(50000).writeTimeOut(50000).readTimeOut(50000)
                .execute(new GenericsCallback<TaskImagesBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUploadTaskImg.onUploadTaskImgFailed(e);
                    }

                    @Override
                    public void onResponse(TaskImagesBean response, int id) {
                        onUploadTaskImg.onUploadTaskImgSuccess(response);
                    }
                });
    }

    /**
     * Every field except pubUrl and pubUrl_slt is always added, whatever its value. Those two are
     * added only when non-empty, so passing null or "" omits the key rather than sending a blank
     * value.
     */
    @Override
    public void uploadTaskMessage(String pubId, String pubName, String pubTitle, String pubContent, String pubUrl, String pubUrl_slt, String pubPrice, String compTime, String fromLangId, String toLangId, final OnUploadTaskMessage onUploadTaskMessage) {
        PostFormBuilder builder = OkHttpUtils.post();
        builder.addParams("pubId", pubId);
        builder.addParams("pubName", pubName);
        builder.addParams("pubTitle", pubTitle);
        builder.addParams("pubContent", pubContent);
        if(!TextUtils.isEmpty(pubUrl)) builder.addParams("pubUrl", pubUrl);
        if(!TextUtils.isEmpty(pubUrl_slt)) builder.addParams("pubUrl_slt", pubUrl_slt);
        builder.addParams("pubPrice", pubPrice);
        builder.addParams("compTime", compTime);
        builder.addParams("fromLangId", fromLangId);
        builder.addParams("toLangId", toLangId);
        // The URL is set after the params, which is fine because the builder assembles the request
        // only at build(). The reply is mapped into TaskSendBean.
        builder.url(Constant.INSERT_TASK).build().execute(new GenericsCallback<TaskSendBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUploadTaskMessage.onUploadTaskMessageFailed(e);
                    }

                    @Override
                    public void onResponse(TaskSendBean response, int id) {
                        onUploadTaskMessage.onUploadTaskMessageSuccess(response);
                    }
                });
    }
}
