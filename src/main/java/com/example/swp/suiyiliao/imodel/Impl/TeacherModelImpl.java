/*
 * Wraps the teacher, course and comment requests in form POSTs through OkHttpUtils and returns
 * every reply through a listener interface. Each public method posts its arguments to one URL in
 * Constant and executes an anonymous subclass of one inner Callback class. That class reads the
 * body once, logs it and parses it with Gson into its bean type. onResponse then forwards the bean
 * to the listener's success method, and onError forwards the exception to its failure method.
 * isTeacher and homepage pick a single user key from two optional ids, preferring the accid, while
 * the rest send their arguments unchanged. The class holds no fields.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import android.text.TextUtils;

import com.example.swp.suiyiliao.bean.AddCourseCountBean;
import com.example.swp.suiyiliao.bean.CheckTeacherBean;
import com.example.swp.suiyiliao.bean.CommentListBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.SingleCourseBean;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.imodel.ITeacherModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class TeacherModelImpl implements ITeacherModel {
    /**
     * 调用接口判断当前用户是否教师
     *
     * @param yxAccid 网易云id
     * @param userId  用户id
     * @param onIsTeacher
     */
    @Override
    public void isTeacher(String yxAccid, String userId, final OnIsTeacher onIsTeacher) {
        // Chooses the one user key to send. A non-empty yxAccid wins and is posted as accid;
        // otherwise a non-empty userId is posted as userId. With yxAccid "a1" and userId "7", only
        // accid=a1 is sent.
        String key = "", value = "";
        if (!TextUtils.isEmpty(yxAccid)) {
            key = "accid";
            value = yxAccid;
        } else if (!TextUtils.isEmpty(userId)) {
            key = "userId";
            value = userId;
        }
        // When both ids are empty, key and value keep their initial values and that single field
        // is still posted, leaving the outcome to the server.
        OkHttpUtils.post().url(Constant.CHECK_TEACHER).addParams(key, value).build().execute(new IsTeacher() {
            @Override
            public void onError(Call call, Exception e, int i) {
                onIsTeacher.onIsTeacherFailed(e);
            }

            @Override
            public void onResponse(CheckTeacherBean checkTeacherBean, int i) {
                onIsTeacher.onIsTeacherSuccess(checkTeacherBean);
            }
        });
    }

    /**
     * 教室/教授 我的课程
     *
     * @param userId 用户id
     * @param onTeacherInfo
     */
    @Override
    public void teacherInfo(String userId, final OnTeacherInfo onTeacherInfo) {
        // Posts the userId to the teacher-course URL and forwards the parsed TeacherInfoBean
        // unchanged.
        OkHttpUtils.post().url(Constant.TEACHER_COURSE).addParams("userId", userId).build().execute(new TeacherInfo() {
            @Override
            public void onError(Call call, Exception e, int i) {
                onTeacherInfo.onTeacherInfoFailed(e);
            }

            @Override
            public void onResponse(TeacherInfoBean teacherInfoBean, int i) {
                onTeacherInfo.onTeacherInfoSuccess(teacherInfoBean);
            }
        });
    }

    /**
     * @param courseId 课程id
     * @param onAddCourseCount
     */
    @Override
    public void addCourseCount(String courseId, final OnAddCourseCount onAddCourseCount) {
        // Only the courseId is posted. The reply has its own bean type, AddCourseCountBean, rather
        // than ResultBean, and reaches onAddCourseCountSuccess as parsed.
        OkHttpUtils.post().url(Constant.ADD_COURSE_COUNT).addParams("courseId", courseId).build().execute(new AddCourseCount() {
            @Override
            public void onError(Call call, Exception e, int i) {
                onAddCourseCount.onAddCourseCountFailed(e);
            }

            @Override
            public void onResponse(AddCourseCountBean addCourseCountBean, int i) {
                onAddCourseCount.onAddCourseCountSuccess(addCourseCountBean);
            }
        });
    }

    /**
     * @param courseId 课程id
     * @param index    索引
     * @param num      需要查询的数量。例：4
     * @param onCommentList
     */
    @Override
    public void commentList(String courseId, String index, String num, final OnCommentList onCommentList) {
        // Pages through comments with the same BeginIndex and Number field names used by the task
        // query. For example, index "0" with num "4" posts BeginIndex=0 and Number=4.
        OkHttpUtils.post().url(Constant.COMMENT_LIST).addParams("courseId", courseId).addParams("BeginIndex", index).addParams("Number", num).build().execute(new CommentList() {
            @Override
            public void onError(Call call, Exception e, int i) {
                onCommentList.onCommentListFailed(e);
            }

            @Override
            public void onResponse(CommentListBean commentListBean, int i) {
                onCommentList.onCommentListSuccess(commentListBean);
            }
        });
    }

    /**
     * 查询课程是否预约
     *
     * @param courseId 课程id
     * @param userId   用户ID
     * @param onSingleCourse
     */
    @Override
    public void singleCourse(String courseId, String userId, final OnSingleCourse onSingleCourse) {
        // Posts courseId and userId together, so the reply is tied to this user and this course.
        // The answer is left inside the SingleCourseBean for the caller to read.
        OkHttpUtils.post().url(Constant.SINGLE_COURSE).addParams("courseId", courseId).addParams("userId", userId).build().execute(new SingleCourse() {
            @Override
            public void onError(Call call, Exception e, int i) {
                onSingleCourse.onSingleCourseFailed(e);
            }

            @Override
            public void onResponse(SingleCourseBean singleCourseBean, int i) {
                onSingleCourse.onSingleCourseSuccess(singleCourseBean);
            }
        });
    }

    /**
     * 取消预约当前课程
     *
     * @param courseId 课程id
     * @param userId   用户id
     * @param onCancelSubscribe
     */
    @Override
    public void cancelSubscribe(String courseId, String userId, final OnCancelSubscribe onCancelSubscribe) {
        // Takes the same courseId and userId pair as subscribe but posts it to CANCEL_SUBSCRIBE.
        // In both methods the ResultBean is forwarded without being checked.
        OkHttpUtils.post().url(Constant.CANCEL_SUBSCRIBE).addParams("courseId", courseId).addParams("userId", userId).build().execute(new CancelSubscribe() {
            @Override
            public void onError(Call call, Exception e, int i) {
                onCancelSubscribe.onCancelSubscribeFailed(e);
            }

            @Override
            public void onResponse(ResultBean resultBean, int i) {
                onCancelSubscribe.onCancelSubscribeSuccess(resultBean);
            }
        });
    }

    /**
     * 预约当前课程
     *
     * @param courseId 课程id
     * @param userId   用户id
     * @param onSubscribe
     */
    @Override
    public void subscribe(String courseId, String userId, final OnSubscribe onSubscribe) {
        OkHttpUtils.post().url(Constant.SUBSCRIBE).addParams("courseId", courseId).addParams("userId", userId).build().execute(new Subscribe() {
            @Override
            public void onError(Call call, Exception e, int i) {
                onSubscribe.onSubscribeFailed(e);
            }

            @Override
            public void onResponse(ResultBean resultBean, int i) {
                onSubscribe.onSubscribeSuccess(resultBean);
            }
        });
    }

    /**
     * @param courseId 课程id
     * @param userId   用户id
     * @param comment  评价
     * @param star     赞
     * @param onWriteComment
     */
    @Override
    public void writeComment(String courseId, String userId, String comment, String star, final OnWriteComment onWriteComment) {
        // All four fields are posted as given, with star as a string. No text or range check
        // happens here, so any validation rests with the caller or the server.
        OkHttpUtils.post().url(Constant.WRITE_COMMENT).addParams("courseId", courseId).addParams("userId", userId).addParams("comment", comment).addParams("star", star).build().execute(new WriteComment() {
            @Override
            public void onError(Call call, Exception e, int i) {
                onWriteComment.onWriteCommentFailed(e);
            }

            @Override
            public void onResponse(ResultBean resultBean, int i) {
                onWriteComment.onWriteCommentSuccess(resultBean);
            }
        });
    }

    /**
     * @param yxAccid    网易云账号
     * @param userId     用户id
     * @param type       类型
     * @param onHomepage
     */
    @Override
    public void homepage(String yxAccid, String userId, String type, final OnHomepage onHomepage) {
        // Uses the same key choice as isTeacher: accid when yxAccid has text, otherwise userId.
        String key = "", value = "";
        if (!TextUtils.isEmpty(yxAccid)) {
            key = "accid";
            value = yxAccid;
        } else if (!TextUtils.isEmpty(userId)) {
            key = "userId";
            value = userId;
        }
        // type is always posted alongside the chosen key, even when it is empty.
        OkHttpUtils.post().url(Constant.USER_HOMEPAGE).addParams(key, value).addParams("type", type).build().execute(new Homepage() {
            @Override
            public void onError(Call call, Exception e, int i) {
                onHomepage.onHomepageFailed(e);
            }

            @Override
            public void onResponse(UserHomePageBean userHomePageBean, int i) {
                onHomepage.onHomepageSuccess(userHomePageBean);
            }
        });
    }


    @Override
    public void shareCourse(String courseId, String userId, final OnShareCourse onShareCourse) {
        // Failure goes to onShareCourseCourseFailed, the listener's name for the error path, and
        // success goes to onShareCourseSuccess.
        OkHttpUtils.post().url(Constant.SHARE_COURSE).addParams("courseId", courseId).addParams("userId", userId).build().execute(new ShareCourse() {
            @Override
            public void onError(Call call, Exception e, int i) {
                onShareCourse.onShareCourseCourseFailed(e);
            }

            @Override
            public void onResponse(ResultBean resultBean, int i) {
                onShareCourse.onShareCourseSuccess(resultBean);
            }
        });
    }

    /**
     * The base callbacks below share one shape. Each fixes the bean type, reads the body once,
     * logs it with a fixed tag and parses it with a new Gson, so the request methods only add
     * onError and onResponse.
     */
    abstract class IsTeacher extends Callback<CheckTeacherBean> {

        @Override
        public CheckTeacherBean parseNetworkResponse(Response response, int i) throws Exception {

            // An OkHttp body can be consumed only once, so the same string feeds both the log and
            // the parse. Text that is not valid JSON makes Gson throw from this method.
            String string = response.body().string();
            L.e("IsTeacher=" + string);
            CheckTeacherBean checkTeacherBean = new Gson().fromJson(string, CheckTeacherBean.class);
            return checkTeacherBean;
        }

    }

    /**
     * Used only by teacherInfo, with TeacherInfoBean as the result type.
     */
    abstract class TeacherInfo extends Callback<TeacherInfoBean> {

        @Override
        public TeacherInfoBean parseNetworkResponse(Response response, int i) throws Exception {

            String string = response.body().string();
            L.e("TeacherInfo=" + string);
            TeacherInfoBean teacherInfoBean = new Gson().fromJson(string, TeacherInfoBean.class);
            return teacherInfoBean;
        }

    }

    /**
     * Used only by addCourseCount, with AddCourseCountBean as the result type.
     */
    abstract class AddCourseCount extends Callback<AddCourseCountBean> {

        @Override
        public AddCourseCountBean parseNetworkResponse(Response response, int i) throws Exception {

            String string = response.body().string();
            L.e("AddCourseCount=" + string);
            AddCourseCountBean addCourseCountBean = new Gson().fromJson(string, AddCourseCountBean.class);
            return addCourseCountBean;
        }

    }

    /**
     * Parses the page of comments requested by commentList into a CommentListBean.
     */
    abstract class CommentList extends Callback<CommentListBean> {

        @Override
        public CommentListBean parseNetworkResponse(Response response, int i) throws Exception {

            String string = response.body().string();
            L.e("CommentList=" + string);
            CommentListBean commentListBean = new Gson().fromJson(string, CommentListBean.class);
            return commentListBean;
        }

    }

    /**
     * Used only by singleCourse; the SingleCourse log tag marks its replies in the log.
     */
    abstract class SingleCourse extends Callback<SingleCourseBean> {

        @Override
        public SingleCourseBean parseNetworkResponse(Response response, int i) throws Exception {

            String string = response.body().string();
            L.e("SingleCourse=" + string);
            SingleCourseBean singleCourseBean = new Gson().fromJson(string, SingleCourseBean.class);
            return singleCourseBean;
        }

    }

    /**
     * CancelSubscribe, Subscribe, WriteComment and ShareCourse all parse into ResultBean and
     * differ only in their log tag, which is how their log lines are told apart.
     */
    abstract class CancelSubscribe extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int i) throws Exception {

            String string = response.body().string();
            L.e("CancelSubscribe=" + string);
            ResultBean resultBean = new Gson().fromJson(string, ResultBean.class);
            return resultBean;
        }

    }

    /**
     * Used only by subscribe, with the Subscribe tag on its log line.
     */
    abstract class Subscribe extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int i) throws Exception {

            String string = response.body().string();
            L.e("Subscribe=" + string);
            ResultBean resultBean = new Gson().fromJson(string, ResultBean.class);
            return resultBean;
        }

    }

    /**
     * Used only by writeComment, with the WriteComment tag on its log line.
     */
    abstract class WriteComment extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int i) throws Exception {

            String string = response.body().string();
            L.e("WriteComment=" + string);
            ResultBean resultBean = new Gson().fromJson(string, ResultBean.class);
            return resultBean;
        }

    }

    /**
     * Parses the homepage reply into UserHomePageBean. The same class serves both the accid and
     * the userId form of the request.
     */
    abstract class Homepage extends Callback<UserHomePageBean> {

        @Override
        public UserHomePageBean parseNetworkResponse(Response response, int i) throws Exception {

            String string = response.body().string();
            L.e("Homepage=" + string);
            UserHomePageBean userHomePageBean = new Gson().fromJson(string, UserHomePageBean.class);
            return userHomePageBean;
        }

    }

    /**
     * Used only by shareCourse; its ShareCourse tag separates its output from the other ResultBean
     * callbacks.
     */
    abstract class ShareCourse extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int i) throws Exception {

            String string = response.body().string();
            L.e("ShareCourse=" + string);
            ResultBean resultBean = new Gson().fromJson(string, ResultBean.class);
            return resultBean;
        }

    }
}
