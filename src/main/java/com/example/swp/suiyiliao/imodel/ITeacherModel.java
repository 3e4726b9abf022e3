package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.AddCourseCountBean;
import com.example.swp.suiyiliao.bean.CheckTeacherBean;
import com.example.swp.suiyiliao.bean.CommentListBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.SingleCourseBean;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.bean.UserHomePageBean;

/**
 * Declares teacher and course calls: sharing, commenting, subscribing and unsubscribing, checking
 * teacher status, reading teacher info, a home page, a single course, a paged comment list, and an
 * add-course-count call. Plain actions answer with the shared ResultBean, while lookups each get a
 * bean of their own. Every listener also has a failure method that takes an Exception.
 */
public interface ITeacherModel {
    //分享课程
    void shareCourse(String userId,String courseId,OnShareCourse onShareCourse);
    interface OnShareCourse{
        void onShareCourseSuccess(ResultBean resultBean);
        /**
         * The failure method of this listener is spelled onShareCourseCourseFailed, and
         * implementations must match that name exactly.
         */
        void onShareCourseCourseFailed(Exception e);
    }

    //给课程评论
    void writeComment(String commintId,String userId,String content,String score,OnWriteComment onWriteComment);
    interface OnWriteComment{
        void onWriteCommentSuccess(ResultBean resultBean);
        void onWriteCommentFailed(Exception e);
    }
    //取消老师订阅
    void cancelSubscribe(String userId,String teacherId,OnCancelSubscribe onCancelSubscribe);
    interface OnCancelSubscribe{
        void onCancelSubscribeSuccess(ResultBean resultBean);
        void onCancelSubscribeFailed(Exception e);
    }


    //订阅老师，关注老师
    void subscribe(String userId,String teacherId,OnSubscribe onSubscribe);
    interface OnSubscribe{
        void onSubscribeSuccess(ResultBean resultBean);
        void onSubscribeFailed(Exception e);
    }

    /**
     * Takes a title as well as the user id, and answers with a CheckTeacherBean rather than a
     * ResultBean.
     */
    void isTeacher(String userId,String title,OnIsTeacher onIsTeacher);
    interface OnIsTeacher{
        void onIsTeacherSuccess(CheckTeacherBean checkTeacherBean);
        void onIsTeacherFailed(Exception e);
    }

    void teacherInfo(String teacherId,OnTeacherInfo onTeacherInfo);
    interface OnTeacherInfo{
        void onTeacherInfoSuccess(TeacherInfoBean singleCourseBean);
        void onTeacherInfoFailed(Exception e);
    }

    void homepage(String userId,String teacherId,String keyword,OnHomepage onHomepage);
    interface OnHomepage{
        void onHomepageSuccess(UserHomePageBean userHomePageBean);
        void onHomepageFailed(Exception e);
    }

    /**
     * Identifies a course by teacher id and course id together, while addCourseCount and
     * commentList use courseId without a teacher id.
     */
    void singleCourse(String teacherId,String courseId,OnSingleCourse onSingleCourse);
    interface OnSingleCourse{
        void onSingleCourseSuccess(SingleCourseBean singleCourseBean);
        void onSingleCourseFailed(Exception e);
    }

    void addCourseCount(String courseId,OnAddCourseCount onAddCourseCount);
    interface OnAddCourseCount{
        void onAddCourseCountSuccess(AddCourseCountBean addCourseCountBean);
        void onAddCourseCountFailed(Exception e);
    }


    /**
     * The page number is a String, and each call yields one CommentListBean for that page.
     */
    void commentList(String userId,String courseId,String page,OnCommentList onCommentList);
    interface OnCommentList{
        void onCommentListSuccess(CommentListBean commentListBean);
        void onCommentListFailed(Exception e);
    }
}
