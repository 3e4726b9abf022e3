/*
 * Serves teacher and course pages: teacher info, user home page, teacher check, subscribing,
 * course counts, a teacher's courses, sharing and comments. Subscribe, unsubscribe, share and
 * write-comment all return ResultBean, so the callback called is what tells them apart.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AddCourseCountBean;
import com.example.swp.suiyiliao.bean.CheckTeacherBean;
import com.example.swp.suiyiliao.bean.CommentListBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.SingleCourseBean;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//获取老师信息的接口
public interface ITeacherView extends MvpView {

    String getUserId_2();
    String getUserAccId();
    String getIndex();
    String getNumber();
    String getType();
    String getCourseId();
    String getComment();
    /**
     * Star rating and comment text come in as Strings, and getStar matches the one in IOrderView,
     * so a class implementing both shares one getStar.
     */
    String getStar();

    //获取老师信息成功
    void teacherInfoSuccess(TeacherInfoBean teacherInfoBean);

    //订阅成功
    void subscribeSuccess(ResultBean resultBean);

    //获取用户主页成功
    void homepageSuccess(UserHomePageBean userHomePageBean);

    //取消订阅成功
    void cancelSubscribeSuccess(ResultBean resultBean);

    //查看用户是否是老师
    void isTeacherSuccess(CheckTeacherBean checkTeacherBean);

    //添加数量成功
    void addCourseCountSuccess(AddCourseCountBean addCourseCountBean);

    //单个老师的课程成功
    void singleCourseSuccess(SingleCourseBean singleCourseBean);

    //分享课程成功
    void shareCourseSuccess(ResultBean resultBean);

    //获取课程评论信息成功
    void commentListSuccess(CommentListBean commentListBean);

    //评论成功
    void writeCommentSuccess(ResultBean resultBean);
}
