/*
 * Declares one transaction-record query filtered by a user id, an isFreeByWeek flag, a type and a
 * page, all passed as strings.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.TransactionRecordBean;

public interface IRecordModel {
    interface OnTransactionRecord{
        void onTransactionRecordSuccess(TransactionRecordBean transactionRecordBean);
        void onTransactionRecordFailed(Exception e);
    }

    void transactionRecord(String userId,String isFreeByWeek, String type, String page, OnTransactionRecord onTransactionRecord);
}
