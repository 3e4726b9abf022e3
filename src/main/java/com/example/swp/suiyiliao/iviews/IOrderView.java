/*
 * Serves order screens for personal and enterprise users and translators: order lists, task and
 * order details, deletion, evaluation and unfinished-order payment info. The view supplies ids,
 * paging, review content and status values as Strings, and each of the nine callbacks takes its
 * own bean type, so a result's kind follows from its type.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//订单的接口
public interface IOrderView extends MvpView {
    String getOId();
    String getIndex();
    String getNumber();
    String getUserId_2();
    String getTaskIder();
    String getContent();
    /**
     * The star rating arrives as a String, like every other input here, so nothing in the type
     * limits its range.
     */
    String getStar();
    String getPayStatus();
    String getOtherId();

    //个人用户订单成功
    void personalUserOrderSuccess(PersonalUserOrderBean personalUserOrderBean);

    //企业用户订单成功
    void enterpriseUserOrderSuccess(EnterpriseUserOrderBean enterpriseUserOrderBean);

    //个人翻译订单成功
    void translatorOrderSuccess(TranslatorOrderBean translatorOrderBean);

    //企业翻译订单成功
    void enterPriseTranslatorOrderSuccess(EnterpriseTranslatorBean enterpriseTranslatorBean);

    //根据订单的ID获取任务的信息
    void taskIdInfoSuccess(TaskDetailBean taskDetailBean);

    //删除订单
    void deleteOrderSuccess(DeleteOrderBean deleteOrderBean);

    //根据订单的id获取详细信息
    void orderIdInfoSuccess(OrderDetailBean orderDetailBean);

    //翻译对用户的评价
    void userEvaluationSuccess(UserEvaluationBean userEvaluationBean);

    //获取未完成的订单的支付信息
    void noFinishOrderSuccess(NoFinishOrderBean noFinishOrderBean);
}
