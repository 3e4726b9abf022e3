/*
 * Backs the help screens: common-question lookup, report image upload and report submission. The
 * view supplies paging, keyword, content and image data as Strings plus a list, and gets a bean
 * back for each step.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.HelpBean;
import com.example.swp.suiyiliao.bean.ReportUploadBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

import java.util.List;

//帮助相关的接口
public interface IHelpView extends MvpView {
    String getType();
    String getIndex();
    String getNumber();
    String getUrlSLT();
    String getUrl();
    String getUserId_2();
    List<String> getImageFile();
    String getContent();
    String getKeyWord();

    //获取常见问题成功
    void commonProblemSuccess(HelpBean helpBean);

    //图片上传成功
    void reportUploadImageSuccess(ReportUploadBean reportUploadBean);

    //举报成功
    void reportSuccess(ResultBean resultBean);
}
