/*
 * Connects SingleCourseActivity's view fields to the inflated layout and sends clicks to its
 * onClick. bind goes through the layout ids in a fixed order. For each one, findRequiredView
 * locates the view under source and castView turns it into the field's declared type. Views that
 * also have a click binding get a DebouncingOnClickListener that forwards to target.onClick.
 * unbind clears every field bind set, so bind must run before the activity touches any of these
 * fields.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class SingleCourseActivity$$ViewBinder<T extends SingleCourseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched under, here the activity itself when reached
     * through ButterKnife.bind(this). The single local view is reused for every lookup, so each
     * click listener has to be attached before the next findRequiredView overwrites view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails during bind instead of returning null when the id is missing from
        // the layout. The quoted description names the field, so that failure message points at
        // the broken binding.
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.flt, "field 'mFlt'");
        target.mFlt = finder.castView(view, R.id.flt, "field 'mFlt'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        // The description names both the field and onClick because this one view serves two
        // bindings: the field assignment and the click listener attached just below.
        view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClick'");
        target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
        // DebouncingOnClickListener swallows a burst of repeated clicks, so a quick double tap
        // does not open two share popups. doClick passes the view to the shared onClick, which
        // decides what to do from its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
        target.mToolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
        view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
        target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
        view = finder.findRequiredView(source, R.id.tv_course_name, "field 'mTvCourseName'");
        target.mTvCourseName = finder.castView(view, R.id.tv_course_name, "field 'mTvCourseName'");
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
        target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
        // Same forwarding as for tv_share; for this id onClick opens the teacher info dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_course_content, "field 'mTvCourseContent'");
        target.mTvCourseContent = finder.castView(view, R.id.tv_course_content, "field 'mTvCourseContent'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        // The inner scroll view whose touches initListeners shields from the outer scroll view's
        // interception.
        view = finder.findRequiredView(source, R.id.child_scroll, "field 'mChildScroll'");
        target.mChildScroll = finder.castView(view, R.id.child_scroll, "field 'mChildScroll'");
        view = finder.findRequiredView(source, R.id.hiv_header, "field 'mHivHeader'");
        target.mHivHeader = finder.castView(view, R.id.hiv_header, "field 'mHivHeader'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
        target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
        view = finder.findRequiredView(source, R.id.tv_course_title, "field 'mTvCourseTitle'");
        target.mTvCourseTitle = finder.castView(view, R.id.tv_course_title, "field 'mTvCourseTitle'");
        // The exercise-group row is a click target here; onClick turns its click into a team join
        // request.
        view = finder.findRequiredView(source, R.id.rlt_exercise_group, "field 'mRltExerciseGroup' and method 'onClick'");
        target.mRltExerciseGroup = finder.castView(view, R.id.rlt_exercise_group, "field 'mRltExerciseGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_who_course, "field 'mTvWhoCourse'");
        target.mTvWhoCourse = finder.castView(view, R.id.tv_who_course, "field 'mTvWhoCourse'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
        target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as the activity's GalleryRecyclerView type; singleCourseSuccess configures it only
        // when there are more courses to show.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.llt_dot, "field 'mLltDot'");
        target.mLltDot = finder.castView(view, R.id.llt_dot, "field 'mLltDot'");
        view = finder.findRequiredView(source, R.id.llt_more_course, "field 'mLltMoreCourse'");
        target.mLltMoreCourse = finder.castView(view, R.id.llt_more_course, "field 'mLltMoreCourse'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
        target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
        // mView is declared as a plain View, so the found view is assigned directly with no
        // castView.
        view = finder.findRequiredView(source, R.id.view, "field 'mView'");
        target.mView = view;
        view = finder.findRequiredView(source, R.id.llt_content, "field 'mLltContent'");
        target.mLltContent = finder.castView(view, R.id.llt_content, "field 'mLltContent'");
        view = finder.findRequiredView(source, R.id.tv_student_comment, "field 'mTvStudentComment'");
        target.mTvStudentComment = finder.castView(view, R.id.tv_student_comment, "field 'mTvStudentComment'");
        // The comment list view; initData gives it the CommentAdapter backed by mData.
        view = finder.findRequiredView(source, R.id.lv_comment, "field 'mLvComment'");
        target.mLvComment = finder.castView(view, R.id.lv_comment, "field 'mLvComment'");
        view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
        target.mLoadLayout = finder.castView(view, R.id.load_layout, "field 'mLoadLayout'");
        view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'mNestedScrollView'");
        target.mNestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'mNestedScrollView'");
        // The listener stays on tv_comment even when singleCourseSuccess disables the view. A
        // disabled view does not deliver clicks, so the comment dialog cannot open then.
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onClick'");
        target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
        // The comment-count frame flips the page between its top and the comment section in
        // onClick.
        view = finder.findRequiredView(source, R.id.flt_comment_count, "field 'mFltCommentCount' and method 'onClick'");
        target.mFltCommentCount = finder.castView(view, R.id.flt_comment_count, "field 'mFltCommentCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onClick'");
        target.mTvCollection = finder.castView(view, R.id.tv_collection, "field 'mTvCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.card_view_navigation, "field 'mCardViewNavigation'");
        target.mCardViewNavigation = finder.castView(view, R.id.card_view_navigation, "field 'mCardViewNavigation'");
        // For this id onClick only shows a toast; the button itself is hidden by share success or
        // by the course data.
        view = finder.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onClick'");
        target.mIvPlay = finder.castView(view, R.id.iv_play, "field 'mIvPlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for the field only; no click handler is attached.
        view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'");
        target.mCoordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'mCoordinatorLayout'");
    }

    /**
     * Clears every field that bind assigned, in the same order. The click listeners attached in
     * bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.mWebView = null;
        target.mFlt = null;
        target.mTvTitle = null;
        target.mTvShare = null;
        target.mToolbar = null;
        target.mToolbarLayout = null;
        target.mAppBar = null;
        target.mTvCourseName = null;
        target.mTvEdit = null;
        target.mTvCourseContent = null;
        target.mTvContent = null;
        target.mChildScroll = null;
        target.mHivHeader = null;
        target.mTvNickname = null;
        target.mTvCourseTitle = null;
        target.mRltExerciseGroup = null;
        target.mTvWhoCourse = null;
        target.mTvMore = null;
        target.mRecyclerView = null;
        target.mLltDot = null;
        target.mLltMoreCourse = null;
        target.mCardView = null;
        target.mView = null;
        target.mLltContent = null;
        target.mTvStudentComment = null;
        target.mLvComment = null;
        target.mLoadLayout = null;
        target.mNestedScrollView = null;
        target.mTvComment = null;
        target.mTvCount = null;
        target.mFltCommentCount = null;
        target.mTvCollection = null;
        target.mCardViewNavigation = null;
        target.mIvPlay = null;
        target.mCoordinatorLayout = null;
    }
}
