/*
 * Wires the register screen's layout views into RegisterActivity's fields and click handler
 * through ButterKnife. bind looks up each view by resource id in the source, casts it to the
 * field's declared type and stores it on the target. For the four clickable views it also installs
 * a debouncing listener that forwards to the target's single onViewClicked. unbind clears the same
 * fields again, so bind has to run before any field is read, and unbind only once the activity is
 * done with its views.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.ClearEditText;
import com.yilinrun.library.widget.TitleBar;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when the id is missing from the
     * layout. A layout edit that removes or renames any of these ids therefore breaks binding at
     * runtime instead of leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.tv_global_roaming, "field 'mTvGlobalRoaming'");
        target.mTvGlobalRoaming = finder.castView(view, R.id.tv_global_roaming, "field 'mTvGlobalRoaming'");
        // mView, mViewPassword and mViewCode are declared as plain View, so the found view is
        // stored as is with no castView step.
        view = finder.findRequiredView(source, R.id.view, "field 'mView'");
        target.mView = view;
        view = finder.findRequiredView(source, R.id.cet_phone, "field 'mCetPhone'");
        target.mCetPhone = finder.castView(view, R.id.cet_phone, "field 'mCetPhone'");
        view = finder.findRequiredView(source, R.id.rlt_phone, "field 'mRltPhone'");
        target.mRltPhone = finder.castView(view, R.id.rlt_phone, "field 'mRltPhone'");
        view = finder.findRequiredView(source, R.id.iv_password, "field 'mIvPassword'");
        target.mIvPassword = finder.castView(view, R.id.iv_password, "field 'mIvPassword'");
        view = finder.findRequiredView(source, R.id.view_password, "field 'mViewPassword'");
        target.mViewPassword = view;
        view = finder.findRequiredView(source, R.id.cet_password, "field 'mCetPassword'");
        target.mCetPassword = finder.castView(view, R.id.cet_password, "field 'mCetPassword'");
        view = finder.findRequiredView(source, R.id.rlt_password, "field 'mRltPassword'");
        target.mRltPassword = finder.castView(view, R.id.rlt_password, "field 'mRltPassword'");
        view = finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'");
        target.mIvCode = finder.castView(view, R.id.iv_code, "field 'mIvCode'");
        view = finder.findRequiredView(source, R.id.view_code, "field 'mViewCode'");
        target.mViewCode = view;
        view = finder.findRequiredView(source, R.id.cet_code, "field 'mCetCode'");
        target.mCetCode = finder.castView(view, R.id.cet_code, "field 'mCetCode'");
        // The description names both the field and the handler method because this view feeds
        // both. castView then checks that it really is a Button and fails with the field name if
        // not.
        view = finder.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onViewClicked'");
        target.mBtnCode = finder.castView(view, R.id.btn_code, "field 'mBtnCode'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap cannot request two codes. Every clickable view here routes to the
        // same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                final View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlt_code, "field 'mRltCode'");
        target.mRltCode = finder.castView(view, R.id.rlt_code, "field 'mRltCode'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                final View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_agreement, "field 'mCbAgreement'");
        target.mCbAgreement = finder.castView(view, R.id.cb_agreement, "field 'mCbAgreement'");
        view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
        target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                final View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llt_agreement, "field 'mLltAgreement'");
        target.mLltAgreement = finder.castView(view, R.id.llt_agreement, "field 'mLltAgreement'");
        // The clickable id is the roaming row layout, while tv_global_roaming bound above is only
        // written to, never clicked.
        view = finder.findRequiredView(source, R.id.rlt_global_roaming, "field 'mRltGlobalRoaming' and method 'onViewClicked'");
        target.mRltGlobalRoaming = finder.castView(view, R.id.rlt_global_roaming, "field 'mRltGlobalRoaming'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                final View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the nineteen fields bind assigned. The click listeners are not removed and
     * stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mTvGlobalRoaming = null;
        target.mView = null;
        target.mCetPhone = null;
        target.mRltPhone = null;
        target.mIvPassword = null;
        target.mViewPassword = null;
        target.mCetPassword = null;
        target.mRltPassword = null;
        target.mIvCode = null;
        target.mViewCode = null;
        target.mCetCode = null;
        target.mBtnCode = null;
        target.mRltCode = null;
        target.mTvCommit = null;
        target.mCbAgreement = null;
        target.mTvAgreement = null;
        target.mLltAgreement = null;
        target.mRltGlobalRoaming = null;
    }
}
