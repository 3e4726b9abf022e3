/*
 * Binds twenty-one view fields of UserDataActivity to views in its layout, among them edit texts,
 * radio buttons, a check box, a list view and a button. Six of them also get a debounced click
 * listener: the avatar, certificate type, mother tongue, add icon, agreement text and next button.
 * Each listener forwards the clicked view to the activity's single onClick(View), which has to
 * tell them apart by the view passed in. unbind only nulls the field references.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.customview.MyListView;
import com.yilinrun.library.widget.TitleBar;

public class UserDataActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.UserDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Views are looked up in declaration order. If any id is missing, findRequiredView throws
        // and the fields after it stay unassigned.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.civ_header, "field 'mCivHeader' and method 'onClick'");
        // castView casts to the field's declared type, here CircleImageView. A view of another
        // type makes it throw, with the quoted field name in the message.
        target.mCivHeader = finder.castView(view, R.id.civ_header, "field 'mCivHeader'");
        // The listener goes on the same view just assigned, so an avatar click reaches
        // target.onClick with that view as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_man, "field 'mRbMan'");
        target.mRbMan = finder.castView(view, R.id.rb_man, "field 'mRbMan'");
        view = finder.findRequiredView(source, R.id.rb_woman, "field 'mRbWoman'");
        target.mRbWoman = finder.castView(view, R.id.rb_woman, "field 'mRbWoman'");
        view = finder.findRequiredView(source, R.id.rg_sex, "field 'mRgSex'");
        target.mRgSex = finder.castView(view, R.id.rg_sex, "field 'mRgSex'");
        view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickName'");
        target.mEtNickName = finder.castView(view, R.id.et_nick_name, "field 'mEtNickName'");
        view = finder.findRequiredView(source, R.id.et_real_name, "field 'mEtRealName'");
        target.mEtRealName = finder.castView(view, R.id.et_real_name, "field 'mEtRealName'");
        // The description string mentions both the field and the method, so an error names every
        // binding that depends on this id.
        view = finder.findRequiredView(source, R.id.tv_certificate_type, "field 'mTvCertificateType' and method 'onClick'");
        target.mTvCertificateType = finder.castView(view, R.id.tv_certificate_type, "field 'mTvCertificateType'");
        // Like the others, this handler forwards p0 rather than a fixed value, so onClick learns
        // which of the six views fired from the argument alone.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_certificate_number, "field 'mEtCertificateNumber'");
        target.mEtCertificateNumber = finder.castView(view, R.id.et_certificate_number, "field 'mEtCertificateNumber'");
        view = finder.findRequiredView(source, R.id.et_nationality, "field 'mEtNationality'");
        target.mEtNationality = finder.castView(view, R.id.et_nationality, "field 'mEtNationality'");
        view = finder.findRequiredView(source, R.id.tv_mother_tongue, "field 'mTvMotherTongue' and method 'onClick'");
        target.mTvMotherTongue = finder.castView(view, R.id.tv_mother_tongue, "field 'mTvMotherTongue'");
        // Repeat clicks arriving immediately after one another are ignored, so a fast double tap
        // reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llt_mother_language, "field 'mLltMotherLanguage'");
        target.mLltMotherLanguage = finder.castView(view, R.id.llt_mother_language, "field 'mLltMotherLanguage'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
        target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
        // mTv is bound with no click handler, like most fields here; only the ids whose
        // description mentions method 'onClick' get a listener.
        view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
        target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
        target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
        // Clicks on iv_add reach the same onClick as the avatar and text views; no separate
        // handler is generated for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_good_language, "field 'mLvGoodLanguage'");
        target.mLvGoodLanguage = finder.castView(view, R.id.lv_good_language, "field 'mLvGoodLanguage'");
        // The agreement check box is only bound here, with no listener attached.
        view = finder.findRequiredView(source, R.id.cb_agreement, "field 'mCbAgreement'");
        target.mCbAgreement = finder.castView(view, R.id.cb_agreement, "field 'mCbAgreement'");
        view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onClick'");
        target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
        target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
        // The next button shares the common handler too, so a change to how onClick dispatches
        // affects all six clickable views at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The root layout id and the good-language container are bound last. A missing one still
        // throws, but only after all earlier fields and listeners are set.
        view = finder.findRequiredView(source, R.id.activity_personal_translate, "field 'mActivityPersonalTranslate'");
        target.mActivityPersonalTranslate = finder.castView(view, R.id.activity_personal_translate, "field 'mActivityPersonalTranslate'");
        view = finder.findRequiredView(source, R.id.llt_good_language, "field 'mLltGoodLanguage'");
        target.mLltGoodLanguage = finder.castView(view, R.id.llt_good_language, "field 'mLltGoodLanguage'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears every field that bind assigned, but leaves the six click listeners
        // attached to their views.
        target.mTitleBar = null;
        target.mCivHeader = null;
        target.mRbMan = null;
        target.mRbWoman = null;
        target.mRgSex = null;
        target.mEtNickName = null;
        target.mEtRealName = null;
        target.mTvCertificateType = null;
        target.mEtCertificateNumber = null;
        target.mEtNationality = null;
        target.mTvMotherTongue = null;
        target.mLltMotherLanguage = null;
        target.mEtEmail = null;
        target.mTv = null;
        target.mIvAdd = null;
        target.mLvGoodLanguage = null;
        target.mCbAgreement = null;
        target.mTvAgreement = null;
        target.mBtnNext = null;
        target.mActivityPersonalTranslate = null;
        target.mLltGoodLanguage = null;
    }
}
