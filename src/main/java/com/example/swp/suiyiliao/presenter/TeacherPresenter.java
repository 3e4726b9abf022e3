/*
 * Drives teacher and course screens of an ITeacherView through TeacherModelImpl. Every public
 * method reads ids and inputs from mMvpView, issues one model request, and routes the outcome
 * through an anonymous listener. Success goes to a view method, and failure goes to onFailure with
 * a prefix plus e.toString(). Most calls key on getCourseId and getUserId_2, so the view must
 * expose the current course and user first. isTeacher's callbacks skip the view when mMvpView is
 * null, while the other callbacks call it directly.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.AddCourseCountBean;
import com.example.swp.suiyiliao.bean.CheckTeacherBean;
import com.example.swp.suiyiliao.bean.CommentListBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.SingleCourseBean;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ITeacherModel;
import com.example.swp.suiyiliao.imodel.Impl.TeacherModelImpl;
import com.example.swp.suiyiliao.iviews.ITeacherView;

public class TeacherPresenter extends BasePresenter<ITeacherView> {

    private Context mContext;
    private Handler mHandler;

    private TeacherModelImpl mTeacherModel = new TeacherModelImpl();

    /**
     * The no-argument Handler binds to the constructing thread's Looper and throws if there is
     * none, so construct this on a Looper thread such as the main thread.
     */
    public TeacherPresenter(Context context) {
        mContext = context;
        mHandler = new Handler();
    }

    public void isTeacher() {
        // The getters here still need a non-null mMvpView when the request is made. The null
        // checks inside the callbacks only cover mMvpView being null by the time the response
        // arrives.
        mTeacherModel.isTeacher(mMvpView.getUserAccId(), mMvpView.getUserId_2(),
                new ITeacherModel.OnIsTeacher() {
                    @Override
                    public void onIsTeacherSuccess(final CheckTeacherBean result) {
                        if (mMvpView != null) {
                            mMvpView.isTeacherSuccess(result);
                        }
                    }

                    @Override
                    public void onIsTeacherFailed(final Exception e) {
                        if (mMvpView != null) {
                            mMvpView.onFailure("判断是否是老师失败" + e.toString());
                        }
                    }
                });
    }

    public void teacherInfo() {
        // Looks the teacher up by getUserId_2 alone, whereas isTeacher also sends getUserAccId.
        mTeacherModel.teacherInfo(mMvpView.getUserId_2(), new ITeacherModel.OnTeacherInfo() {
            @Override
            public void onTeacherInfoSuccess(final TeacherInfoBean result) {
                mMvpView.teacherInfoSuccess(result);
            }

            @Override
            public void onTeacherInfoFailed(final Exception e) {
                mMvpView.onFailure("查看老师详情失败" + e.toString());
            }
        });
    }

    public void addCourseCount() {
        // Sends only the course id, and the AddCourseCountBean from the model goes to the view
        // unchanged.
        mTeacherModel.addCourseCount(mMvpView.getCourseId(), new ITeacherModel.OnAddCourseCount() {
            @Override
            public void onAddCourseCountSuccess(final AddCourseCountBean result) {
                mMvpView.addCourseCountSuccess(result);
            }

            @Override
            public void onAddCourseCountFailed(final Exception e) {
                mMvpView.onFailure("增加播放次数失败" + e.toString());
            }
        });
    }

    public void commentList() {
        // The course id, index and number are read from the view on every call, so requesting
        // different data means changing those view values before calling commentList again.
        mTeacherModel.commentList(mMvpView.getCourseId(), mMvpView.getIndex(), mMvpView.getNumber(),
                new ITeacherModel.OnCommentList() {
                    @Override
                    public void onCommentListSuccess(final CommentListBean result) {
                        mMvpView.commentListSuccess(result);
                    }

                    @Override
                    public void onCommentListFailed(final Exception e) {
                        mMvpView.onFailure("查看评论列表失败" + e.toString());
                    }
                });
    }

    public void singleCourse() {
        mTeacherModel.singleCourse(mMvpView.getCourseId(), mMvpView.getUserId_2(),
                new ITeacherModel.OnSingleCourse() {
                    @Override
                    public void onSingleCourseSuccess(final SingleCourseBean result) {
                        mMvpView.singleCourseSuccess(result);
                    }

                    @Override
                    public void onSingleCourseFailed(final Exception e) {
                        mMvpView.onFailure("查看单课程页面失败" + e.toString());
                    }
                });
    }

    public void cancelSubscribe() {
        // cancelSubscribe and subscribe send the same two values and both report a ResultBean.
        // They differ only in the model method called and the view callback reached.
        mTeacherModel.cancelSubscribe(mMvpView.getCourseId(), mMvpView.getUserId_2(),
                new ITeacherModel.OnCancelSubscribe() {
                    @Override
                    public void onCancelSubscribeSuccess(final ResultBean result) {
                        mMvpView.cancelSubscribeSuccess(result);
                    }

                    @Override
                    public void onCancelSubscribeFailed(final Exception e) {
                        mMvpView.onFailure("取消订阅失败" + e.toString());
                    }
                });
    }

    public void subscribe() {
        mTeacherModel.subscribe(mMvpView.getCourseId(), mMvpView.getUserId_2(),
                new ITeacherModel.OnSubscribe() {
                    @Override
                    public void onSubscribeSuccess(final ResultBean result) {
                        mMvpView.subscribeSuccess(result);
                    }

                    @Override
                    public void onSubscribeFailed(final Exception e) {
                        mMvpView.onFailure("订阅失败" + e.toString());
                    }
                });
    }

    public void writeComment() {
        // The comment text and star value go straight from the view to the model, with no checks
        // in this presenter.
        mTeacherModel.writeComment(mMvpView.getCourseId(), mMvpView.getUserId_2(),
                mMvpView.getComment(), mMvpView.getStar(), new ITeacherModel.OnWriteComment() {
                    @Override
                    public void onWriteCommentSuccess(final ResultBean result) {
                        mMvpView.writeCommentSuccess(result);
                    }

                    @Override
                    public void onWriteCommentFailed(final Exception e) {
                        mMvpView.onFailure("写评论失败" + e.toString());
                    }
                });
    }

    public void homepage() {
        // Unlike the course calls, this one sends getUserAccId and getType together with the user
        // id.
        mTeacherModel.homepage(mMvpView.getUserAccId(), mMvpView.getUserId_2(), mMvpView.getType(),
                new ITeacherModel.OnHomepage() {
                    @Override
                    public void onHomepageSuccess(final UserHomePageBean result) {
                        mMvpView.homepageSuccess(result);
                    }

                    @Override
                    public void onHomepageFailed(final Exception e) {
                        mMvpView.onFailure("查看个人主页失败" + e.toString());
                    }
                });
    }

    public void shareCourse() {
        mTeacherModel.shareCourse(mMvpView.getCourseId(), mMvpView.getUserId_2(),
                new ITeacherModel.OnShareCourse() {
                    @Override
                    public void onShareCourseSuccess(final ResultBean result) {
                        mMvpView.shareCourseSuccess(result);
                    }

                    // The listener method is named onShareCourseCourseFailed to match
                    // ITeacherModel.OnShareCourse, and @Override fails compilation if only one
                    // side is renamed.
                    @Override
                    public void onShareCourseCourseFailed(final Exception e) {
                        mMvpView.onFailure("分享课程失败" + e.toString());
                    }
                });
    }
}
