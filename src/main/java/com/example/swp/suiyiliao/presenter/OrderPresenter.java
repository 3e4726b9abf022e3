/*
 * Bridges an order screen and OrderModelImpl. Each method pulls its inputs from the attached view,
 * starts one model request with an anonymous listener, and forwards the resulting bean to the
 * matching view method. The four list queries share the same inputs (user id, pay status, index,
 * number) and differ only in the model call and bean type. deleteOrder, userEvaluation and
 * orderIdInfo key on getOId, noFinishOrder uses only the user id, and taskIdInfo uses getTaskIder.
 * Every failure ends in onFailure with a Chinese label followed by the exception's toString text.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IOrderModel;
import com.example.swp.suiyiliao.imodel.Impl.OrderModelImpl;
import com.example.swp.suiyiliao.iviews.IOrderView;

public class OrderPresenter extends BasePresenter<IOrderView> {

    private Context context;
    /**
     * Every public method goes through this model, which the constructor creates fresh for each
     * presenter.
     */
    private OrderModelImpl orderModel;
    private Handler mHandler;

    public OrderPresenter(Context context){
        orderModel = new OrderModelImpl();
        this.context = context;
        // Handler() without arguments attaches to the current thread's Looper, so construction
        // must happen on a thread that has one, or it throws.
        mHandler = new Handler();
    }

    /**
     * 查询我的订单(个人用户)
     */
    public void personalUserOrder(){
        // getPayStatus is passed through unchanged, so the status sent is whatever the view holds
        // when this method runs.
        orderModel.personalUserOrder(mMvpView.getUserId_2(), mMvpView.getPayStatus(), mMvpView.getIndex(), mMvpView.getNumber(),
                new IOrderModel.OnPersonalUserOrder() {
                    @Override
                    public void onPersonalUserOrderSuccess(final PersonalUserOrderBean personalUserOrderBean) {
                        // The bean goes to the view as received; the presenter does no checks on
                        // its contents.
                        mMvpView.personalUserOrderSuccess(personalUserOrderBean);
                    }

                    @Override
                    public void onPersonalUserOrderFailed(final Exception e) {
                        // All four list queries use the same failure text, so only the exception
                        // text after the prefix shows which query failed.
                        mMvpView.onFailure("查询我的订单失败" + e.toString());
                    }
                });
    }

    /**
     * 查询我的订单(个人翻译官)
     */
    public void translatorOrder(){
        orderModel.translatorOrder(mMvpView.getUserId_2(), mMvpView.getPayStatus(), mMvpView.getIndex(), mMvpView.getNumber(),
                new IOrderModel.OnTranslatorOrder() {
                    @Override
                    public void onTranslatorOrderSuccess(final TranslatorOrderBean translatorOrderBean) {
                        mMvpView.translatorOrderSuccess(translatorOrderBean);
                    }

                    @Override
                    public void onTranslatorOrderFailed(final Exception e) {
                        mMvpView.onFailure("查询我的订单失败" + e.toString());
                    }
                });
    }

    /**
     * 查询我的订单(企业用户及管理员)
     */
    public void enterpriseUserOrder(){
        orderModel.enterpriseUserOrder(mMvpView.getUserId_2(), mMvpView.getPayStatus(), mMvpView.getIndex(), mMvpView.getNumber(),
                new IOrderModel.OnEnterpriseUserOrder() {
                    @Override
                    public void onEnterpriseUserOrderSuccess(final EnterpriseUserOrderBean enterpriseUserOrderBean) {
                        mMvpView.enterpriseUserOrderSuccess(enterpriseUserOrderBean);
                    }

                    @Override
                    public void onEnterpriseUserOrderFailed(final Exception e) {
                        mMvpView.onFailure("查询我的订单失败" + e.toString());
                    }
                });
    }

    /**
     * 查询我的订单(企业翻译官及管理员)
     */
    public void enterpriserTranslatorOrder(){
        // The presenter method enterpriserTranslatorOrder calls the model's
        // enterpriseTranslatorOrder. Its result arrives at enterPriseTranslatorOrderSuccess as an
        // EnterpriseTranslatorBean.
        orderModel.enterpriseTranslatorOrder(mMvpView.getUserId_2(), mMvpView.getPayStatus(), mMvpView.getIndex(), mMvpView.getNumber(), new IOrderModel.OnEnterpriseTranslatorOrder() {
            @Override
            public void onEnterpriseTranslatorOrderSuccess(final EnterpriseTranslatorBean enterpriseTranslatorBean) {
                mMvpView.enterPriseTranslatorOrderSuccess(enterpriseTranslatorBean);
            }

            @Override
            public void onEnterpriseTranslatorOrderFailed(final Exception e) {
                mMvpView.onFailure("查询我的订单失败" + e.toString());
            }
        });
    }

    /**
     * 删除订单
     */
    public void deleteOrder(){
        // Order deletion is keyed on getOId alone and answers with a DeleteOrderBean.
        orderModel.deleteOrder(mMvpView.getOId(), new IOrderModel.OnDeleteOrder() {
            @Override
            public void onDeleteOrderSuccess(final DeleteOrderBean deleteOrderBean) {
                mMvpView.deleteOrderSuccess(deleteOrderBean);
            }

            @Override
            public void onDeleteOrderFailed(final Exception e) {
                mMvpView.onFailure("删除订单失败" + e.toString());
            }
        });
    }

    /**
     * 用户评价
     */
    public void userEvaluation(){
        // The arguments go to the model in this order: other id, content, star, then order id.
        // Content and star are read now, so they must be filled in on the view before calling.
        orderModel.userEvaluation(mMvpView.getOtherId(), mMvpView.getContent(), mMvpView.getStar(), mMvpView.getOId(),
                new IOrderModel.OnUserEvaluation() {
                    @Override
                    public void onUserEvaluationSuccess(final UserEvaluationBean userEvaluationBean) {
                        mMvpView.userEvaluationSuccess(userEvaluationBean);
                    }

                    @Override
                    public void onUserEvaluationFailed(final Exception e) {
                        mMvpView.onFailure("用户评价失败" + e.toString());
                    }
                });
    }

    /**
     * 查询获取是否有未完成订单
     */
    public void noFinishOrder(){
        // Only the user id is sent. The whole NoFinishOrderBean reaches the view, which must
        // inspect it itself.
        orderModel.noFinishOrder(mMvpView.getUserId_2(), new IOrderModel.OnNoFinishOrder() {
            @Override
            public void onNoFinishOrderSuccess(final NoFinishOrderBean noFinishOrderBean) {
                mMvpView.noFinishOrderSuccess(noFinishOrderBean);
            }

            @Override
            public void onNoFinishOrderFailed(final Exception e) {
                mMvpView.onFailure("查询是否有未完成订单失败" + e.toString());
            }
        });
    }

    /**
     * 根据订单Id查看订单
     */
    public void orderIdInfo(){
        orderModel.orderIdInfo(mMvpView.getOId(), new IOrderModel.OnOrderIdInfo() {
            @Override
            public void onOrderIdInfoSuccess(final OrderDetailBean orderDetailBean) {
                mMvpView.orderIdInfoSuccess(orderDetailBean);
            }

            @Override
            public void onOrderIdInfoFailed(final Exception e) {
                // orderIdInfo and taskIdInfo share this failure text, so the prefix alone does not
                // show which lookup failed.
                mMvpView.onFailure("查看订单失败" + e.toString());
            }
        });
    }

    /**
     * 根据任务Id查看订单
     */
    public void taskIdInfo(){
        // This lookup is keyed by getTaskIder instead of getOId, and answers with a TaskDetailBean
        // instead of an OrderDetailBean.
        orderModel.taskIdInfo(mMvpView.getTaskIder(), new IOrderModel.OnTaskIdInfo() {
            @Override
            public void onTaskIdInfoSuccess(final TaskDetailBean taskDetailBean) {
                mMvpView.taskIdInfoSuccess(taskDetailBean);
            }

            @Override
            public void onTaskIdInfoFailed(final Exception e) {
                mMvpView.onFailure("查看订单失败" + e.toString());
            }
        });
    }
}
