/*
 * Declares help-centre operations: fetching common problems by user type with page and number,
 * filing a report between a complainant and a complainee tied to an order, and uploading images
 * from a list of local paths. Each has its own callback.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.HelpBean;
import com.example.swp.suiyiliao.bean.ReportUploadBean;
import com.example.swp.suiyiliao.bean.ResultBean;

import java.util.List;

public interface IHelpModel {
    /*昨日和当日的常见问题获取*/
    interface OnCommonProblem{
        void onCommonProblemSuccess(HelpBean helpBean);
        void onCommonProblemFailed(Exception e);
    }

    /*投诉*/
    interface OnReport {
        void onReportSuccess(ResultBean resultBean);
        void onReportFailed(Exception e);
    }

    /*图片上传*/
    interface OnUploadImage{
        void onUploadImageSuccess(ReportUploadBean reportUploadBean);
        /**
         * The failure method is named onUploadFailed rather than onUploadImageFailed, and
         * implementers must use this exact name.
         */
        void onUploadFailed(Exception e);
    }

    /*
    * 昨日和当日的常见问题获取
    * 其中，1为译客，2为企业用户，3为个人用户
    */
    void commonProblem(String type,String page,String number,OnCommonProblem onCommonProblem);

    /*投诉*/
    void report(String orderId,String complainantId,String complaineeId,String title,String content,OnReport onReport);

    /*图片上传*/
    void uploadImage(List<String> paths,OnUploadImage onUploadImage);
}
