/*
 * Handles profile-editing uploads, sending face images and a voice file as multipart form posts,
 * and fetches share-page data by type. The two upload methods build a PostFormBuilder by hand,
 * attach files, then set long timeouts before execution. The download method is a plain form post.
 * Each inner callback parses its reply with Gson, and the anonymous subclasses pass the bean or
 * exception to the listener method named for that action.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.H5ShareBean;
import com.example.swp.suiyiliao.bean.UserFaceBean;
import com.example.swp.suiyiliao.imodel.IDataEditingModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DataEditingImpl implements IDataEditingModel {

    @Override
    public void uploadFaceImage(String userId, List<String> facePath, final OnUploadFaceImage onUploadFaceImage) {
        PostFormBuilder builder = OkHttpUtils.post();
        builder.addParams("userId",userId);
        // Each path becomes its own part named by its index. With two paths the parts are image0
        // (image0.jpg) and image1 (image1.jpg). An empty list sends only userId.
        for(int i=0;i<facePath.size();i++){
            builder.addFile("image"+i,"image"+i+".jpg" , new File(facePath.get(i)));
        }
        // The 50000 ms limits for connect, write and read apply to this call only, giving large
        // uploads far longer than the 2000 ms connect timeout used for file downloads.
        builder.url(Constant.MOB_IMAGE_UP_LOADS)
                .build().connTimeOut(50000)
                .writeTimeOut(50000)
                .readTimeOut(50000)
                .execute(new UploadImage() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUploadFaceImage.onUploadFaceImageFailed(e);
                    }

                    @Override
                    public void onResponse(UserFaceBean response, int id) {
                        onUploadFaceImage.onUploadFaceImageSuccess(response);
                    }
                });
    }

    @Override
    public void uploadAudio(String facePath, final OnUploadAudio onUploadAudio) {
        PostFormBuilder builder = OkHttpUtils.post();
        // The full path serves both as the part's file name and as the file to read. No user id is
        // sent with the audio.
        builder.addFile("voice",facePath , new File(facePath));
        builder.url(Constant.ADMIN_VOICE_UPLOAD)
                .build().connTimeOut(50000)
                .writeTimeOut(50000)
                .readTimeOut(50000)
                .execute(new UploadAudio() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUploadAudio.OnUploadAudioFailed(e);
                    }

                    @Override
                    public void onResponse(UserFaceBean response, int id) {
                        onUploadAudio.OnUploadAudioSuccess(response);
                    }
                });
    }

    @Override
    public void downloadH5(String type, final OnDownLoadH5 onDownLoadH5) {
        OkHttpUtils.post().url(Constant.QUWRY_DICTS_BY_TYPE2)
                .addParams("type",type)
                .build().execute(new DownLoadeH5() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onDownLoadH5.OnDownLoadH5Failed(e);
            }

            @Override
            public void onResponse(H5ShareBean response, int id) {
                onDownLoadH5.OnDownLoadH5Success(response);
            }
        });
    }

    /**
     * The audio reply is read into UserFaceBean, the same bean the face upload uses, so both
     * listeners receive that type.
     */
    abstract class UploadAudio extends Callback<UserFaceBean> {
        @Override
        public UserFaceBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("语音上传=" + json);
            UserFaceBean result = new Gson().fromJson(json, UserFaceBean.class);
            return result;
        }
    }

    abstract class UploadImage extends Callback<UserFaceBean> {
        @Override
        public UserFaceBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("头像图片上传=" + json);
            UserFaceBean result = new Gson().fromJson(json, UserFaceBean.class);
            return result;
        }
    }

    /**
     * Reads the body once, logs it and parses it into H5ShareBean; a failure here surfaces as
     * OnDownLoadH5Failed.
     */
    abstract class DownLoadeH5 extends Callback<H5ShareBean> {
        @Override
        public H5ShareBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("H5地址获取=" + json);
            H5ShareBean result = new Gson().fromJson(json, H5ShareBean.class);
            return result;
        }
    }
}
