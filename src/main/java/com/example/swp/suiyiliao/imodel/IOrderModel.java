/*
 * Declares order operations for personal users, translators, enterprise users and enterprise
 * translators, along with order and task detail lookups, deletion, evaluation and an
 * unfinished-order count. Every parameter is a String and every call ends with its own nested
 * callback. The list calls differ in argument order and in whether they take a page size, so
 * callers must match each signature.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;

public interface IOrderModel {

    /*个人用户订单*/
    interface OnPersonalUserOrder{
        /**
         * personalUserOrder and translatorOrder take page but no page size. They list the id
         * first, followed by isFreeByWeek, orderSource and page.
         */
        void onPersonalUserOrderSuccess(PersonalUserOrderBean personalUserOrderBean);
        void onPersonalUserOrderFailed(Exception e);
    }

    /*译员订单*/
    interface OnTranslatorOrder {
        /**
         * translatorOrder mirrors personalUserOrder, with translatorId in place of demandUserId.
         */
        void onTranslatorOrderSuccess(TranslatorOrderBean translatorOrderBean);
        void onTranslatorOrderFailed(Exception e);
    }

    /*企业用户订单*/
    interface OnEnterpriseUserOrder {
        /**
         * Both enterprise list calls put isFreeByWeek first and the id last, after page and
         * pageNumber, and neither takes an orderSource.
         */
        void onEnterpriseUserOrderSuccess(EnterpriseUserOrderBean enterpriseUserOrderBean);
        void onEnterpriseUserOrderFailed(Exception e);
    }

    /*企业译员订单*/
    interface OnEnterpriseTranslatorOrder {
        void onEnterpriseTranslatorOrderSuccess(EnterpriseTranslatorBean enterpriseTranslatorBean);
        void onEnterpriseTranslatorOrderFailed(Exception e);
    }

    /*删除订单*/
    interface OnDeleteOrder{
        /**
         * Deletion answers with its own DeleteOrderBean rather than a shared ResultBean.
         */
        void onDeleteOrderSuccess(DeleteOrderBean deleteOrderBean);
        void onDeleteOrderFailed(Exception e);
    }

    /*用户评价*/
    interface OnUserEvaluation{
        /**
         * userEvaluation sends score and evaluation as strings and ties them to a userId and a
         * taskId, not an orderId.
         */
        void onUserEvaluationSuccess(UserEvaluationBean UserEvaluationBean);
        void onUserEvaluationFailed(Exception e);
    }

    /*当前用户未完成订单数*/
    interface OnNoFinishOrder{
        /**
         * noFinishOrder needs only a userId.
         */
        void onNoFinishOrderSuccess(NoFinishOrderBean noFinishOrderBean);
        void onNoFinishOrderFailed(Exception e);
    }

    /*任务详情*/
    interface OnTaskIdInfo{
        /**
         * taskIdInfo and orderIdInfo each take a single id and return separate detail beans.
         */
        void onTaskIdInfoSuccess(TaskDetailBean taskDetailBean);
        void onTaskIdInfoFailed(Exception e);
    }

    /*订单详情*/
    interface OnOrderIdInfo{
        void onOrderIdInfoSuccess(OrderDetailBean orderDetailBean);
        void onOrderIdInfoFailed(Exception e);
    }

    //个人用户订单

    /**
     * @param demandUserId 用户ID
     * @param isFreeByWeek 1为一周，2为一月
     * @param orderSource  订单来源
     * @param page         页码(例:第二页传“2”,其他传“1”)
     *                     获取个人用户订单列表7天、30天（未改变订单状态）
     */
    void personalUserOrder(String demandUserId, String isFreeByWeek, String orderSource,
                           String page, OnPersonalUserOrder onPersonalUserOrder);

    /**
     * @param orderId 订单ID
     *                获取订单详情
     */
    void orderIdInfo(String orderId, OnOrderIdInfo onOrderIdInfo);

    //译员订单


    /**
     * 获取译员订单列表7天、30天(未改变订单状态)
     * @param translatorId
     * @param isFreeByWeek
     * @param orderSource
     * @param page*/
    void translatorOrder(String translatorId, String isFreeByWeek, String orderSource,
                         String page, OnTranslatorOrder onTranslatorOrder);
   // 企业用户的7天和30天的订单

    /**
     * 获取企业用户订单列表7天、30天（未改变任务状态）
     */
    void enterpriseUserOrder(String isFreeByWeek, String page, String pageNumber,
                             String userId, OnEnterpriseUserOrder onEnterpriseUserOrder);

    // 企业译员当前订单列表

    /**
     * 获取企业译员订单列表（按状态分类）
     */
    void enterpriseTranslatorOrder(String isFreeByWeek, String page,
                                   String pageNumber, String translatorId,
                                   OnEnterpriseTranslatorOrder onEnterpriseTranslatorOrder);

    //任务详情

    /**
     * 获取翻译任务详情
     * @param taskId
     */
    void taskIdInfo(String taskId, OnTaskIdInfo onTaskIdInfo);

    //删除订单

    void deleteOrder(String orderId, OnDeleteOrder onDeleteOrder);

    //评价

    void userEvaluation(String score, String evaluation, String userId,
                        String taskId, OnUserEvaluation onUserEvaluation);

    /**
     * 查询当前用户未完成订单数
     */
    void noFinishOrder(String userId, OnNoFinishOrder onNoFinishOrder);
}
