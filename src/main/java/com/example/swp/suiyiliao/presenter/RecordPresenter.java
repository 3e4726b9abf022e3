/*
 * Loads wallet transaction records for a user. transactionRecord pulls the user id, mark, index
 * and number from the attached view and passes them to the record model. It then forwards the
 * model's success result or its failure back to the same view.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.TransactionRecordBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IRecordModel;
import com.example.swp.suiyiliao.imodel.Impl.RecordModelImpl;
import com.example.swp.suiyiliao.iviews.IRecordView;

public class RecordPresenter extends BasePresenter<IRecordView> {
    private Context context;
    private Handler handler;
    private RecordModelImpl recordModel = new RecordModelImpl();
    public RecordPresenter(Context context){
        this.context = context;
        // A no-argument Handler binds to the calling thread's Looper, so this constructor must run
        // on a thread that has one.
        this.handler = new Handler();
    }
    public void transactionRecord(){
        recordModel.transactionRecord(mMvpView.getUserId(), mMvpView.getMark(), mMvpView.getIndex(), mMvpView.getNumber(), new IRecordModel.OnTransactionRecord() {
            @Override
            public void onTransactionRecordSuccess(TransactionRecordBean result) {
                mMvpView.transactionRecordSuccess(result);
            }

            @Override
            public void onTransactionRecordFailed(Exception e) {
                mMvpView.onFailure("查看钱包明细失败"+e.toString());
            }
        });
    }
}
