/*
 * Connects EnterpriseDataActivity to its layout. bind looks up each required view under the given
 * source, casts it to the field's type and stores it on the target. It also wires the header
 * image, the agreement text and the next button to the target's single onClick handler. unbind
 * clears the same eleven fields, so bind must run before any code reads them, and they are null
 * again after unbind.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.library.util.MyGridView;
import com.yilinrun.library.widget.TitleBar;

public class EnterpriseDataActivity$$ViewBinder<T extends EnterpriseDataActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener is set on the view found just
        // before it, so a lookup must stay directly above its setOnClickListener call.
        View view;
        // The quoted text only labels failures: the required lookup fails with that description
        // when the id is absent from the layout, and castView fails the same way when the view's
        // class does not match the field.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.civ_header, "field 'mCivHeader' and method 'onClick'");
        target.mCivHeader = finder.castView(view, R.id.civ_header, "field 'mCivHeader'");
        // The debouncing listener drops clicks that arrive before the first one has been handled,
        // so a double tap does not run onClick twice; the clicked view is passed on so onClick can
        // switch on its id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickName'");
        target.mEtNickName = finder.castView(view, R.id.et_nick_name, "field 'mEtNickName'");
        view = finder.findRequiredView(source, R.id.et_nick_name_en, "field 'mEtNickNameEn'");
        target.mEtNickNameEn = finder.castView(view, R.id.et_nick_name_en, "field 'mEtNickNameEn'");
        view = finder.findRequiredView(source, R.id.gv_certificate, "field 'mGvCertificate'");
        target.mGvCertificate = finder.castView(view, R.id.gv_certificate, "field 'mGvCertificate'");
        view = finder.findRequiredView(source, R.id.cb_agreement, "field 'mCbAgreement'");
        target.mCbAgreement = finder.castView(view, R.id.cb_agreement, "field 'mCbAgreement'");
        view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
        target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.gv_label, "field 'mGvLabel'");
        target.mGvLabel = finder.castView(view, R.id.gv_label, "field 'mGvLabel'");
        view = finder.findRequiredView(source, R.id.llt_user_trans, "field 'lltUserTrans'");
        target.lltUserTrans = finder.castView(view, R.id.llt_user_trans, "field 'lltUserTrans'");
        view = finder.findRequiredView(source, R.id.llt_lable, "field 'lltLable'");
        target.lltLable = finder.castView(view, R.id.llt_lable, "field 'lltLable'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; listeners set in bind stay on the views.
        target.mTitleBar = null;
        target.mCivHeader = null;
        target.mEtNickName = null;
        target.mEtNickNameEn = null;
        target.mGvCertificate = null;
        target.mCbAgreement = null;
        target.tvAgreement = null;
        target.btnNext = null;
        target.mGvLabel = null;
        target.lltUserTrans = null;
        target.lltLable = null;
    }
}
