/*
 * Feeds profile edits (user id, image file list, type, audio) and receives upload results and H5
 * share data.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.H5ShareBean;
import com.example.swp.suiyiliao.bean.UserFaceBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

import java.util.List;

//资料编辑的接口
public interface IDataEditingView extends MvpView {
    String getUserId_2();
    List<String> getImageFaceFile();
    String getPType();
    /**
     * Audio and avatar uploads both answer with UserFaceBean, so which callback fires is what
     * tells them apart.
     */
    String getAudio();

    //上传头像成功
    void uploadFaceImageSuccess(UserFaceBean userFaceBean);

    //上传录音成功
    void uploadAudioSuccess(UserFaceBean userFaceBean);

    //下载h5分享成功
    void downloadH5Success(H5ShareBean h5Share);
}
