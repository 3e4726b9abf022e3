/*
 * Declares what a view gives and gets for checking app updates and logging out: two String inputs,
 * and a result-bean callback for each outcome.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.CheckUpdateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//校对更新的接口
public interface ICheckUpdateView extends MvpView {
    //获取要更新的数据
    String getVersion();
    String getExitUserId();

    //更新成功
    void checkUpdateSuccess(CheckUpdateBean checkUpdateBean);

    //退出登录成功
    void exitLoginSuccess(ResultBean resultBean);
}
