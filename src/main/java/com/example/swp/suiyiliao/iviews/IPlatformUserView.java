/*
 * Lists and searches platform users: paging and search text go in as Strings, and each operation
 * returns its own bean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AllUserBean;
import com.example.swp.suiyiliao.bean.SearchUserBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//获取平台用户信息的接口
public interface IPlatformUserView extends MvpView {
    //获取分页和搜索内容
    String getIndex();
    String getNumber();
    String getContent();

    //所有的平台用户成功
    void allUserSuccess(AllUserBean allUserBean);

    //搜索平台用户成功
    void searchUserSuccess(SearchUserBean searchUserBean);
}
