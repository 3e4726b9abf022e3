/*
 * Declares three profile operations: uploading audio from a single local path, uploading face
 * images from a list of paths for a user id, and fetching H5 share data for a user id. Only the
 * image upload and the H5 fetch carry a userId.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.H5ShareBean;
import com.example.swp.suiyiliao.bean.UserFaceBean;

import java.util.List;

public interface IDataEditingModel {

    /*上传声音*/
    public interface OnUploadAudio{
        /**
         * Both upload callbacks deliver a UserFaceBean. The method names here and in OnDownLoadH5
         * begin with an upper-case On, so implementers must match that exact spelling.
         */
        void OnUploadAudioSuccess(UserFaceBean userFaceBean);
        void OnUploadAudioFailed(Exception e);
    }

    /*上传图片*/
    public interface OnUploadFaceImage{
        void onUploadFaceImageSuccess(UserFaceBean userFaceBean);
        void onUploadFaceImageFailed(Exception e);
    }

    /*下载H5*/
    public interface OnDownLoadH5{
        void OnDownLoadH5Success(H5ShareBean h5ShareBean);
        void OnDownLoadH5Failed(Exception e);
    }

    /*上传音频*/
    void uploadAudio(String audioPath,OnUploadAudio onUploadAudio);
    /*上传图片*/
    void uploadFaceImage(String userId,List<String> paths,OnUploadFaceImage onUploadFaceImage);
    /*下载H5*/
    void downloadH5(String userId,OnDownLoadH5 onDownLoadH5);
}
