/*
 * Requests a paged transaction record for a user and mark, returned as a TransactionRecordBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.TransactionRecordBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//记录的接口
public interface IRecordView extends MvpView {
    String getIndex();
    String getNumber();
    String getUserId();
    String getMark();

    //交易记录成功
    void transactionRecordSuccess(TransactionRecordBean transactionRecordBean);
}
