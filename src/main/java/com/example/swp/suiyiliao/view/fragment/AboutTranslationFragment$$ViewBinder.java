/*
 * Wires the views of the translation-request layout into an AboutTranslationFragment and takes
 * them out again. bind() fills each annotated field from the inflated source view. It also
 * attaches click handlers to four of those views, and each handler calls the fragment's single
 * onViewClicked method. unbind() clears the same fields so the fragment stops holding the views
 * once they are destroyed.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

/**
 * Typed on the concrete fragment so the generated code can write its package-visible fields
 * directly, without reflection.
 */
public class AboutTranslationFragment$$ViewBinder<T extends com.example.swp.suiyiliao.view.fragment.AboutTranslationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up every view in the order the fields are declared and assigns it, so each field is set
   * once this returns.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // is what that error names, so one bad id stops the whole bind.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
    target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
    view = finder.findRequiredView(source, R.id.llt_title, "field 'mLltTitle'");
    target.mLltTitle = finder.castView(view, R.id.llt_title, "field 'mLltTitle'");
    // mView and mViewLine are declared as plain View, so the found view is assigned with no cast;
    // every other field goes through castView to get its declared type.
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.view_flipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.view_flipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    // The description names both the field and onViewClicked, because this single lookup serves
    // the field assignment and the listener below.
    view = finder.findRequiredView(source, R.id.btn_original_language, "field 'mBtnOriginalLanguage' and method 'onViewClicked'");
    target.mBtnOriginalLanguage = finder.castView(view, R.id.btn_original_language, "field 'mBtnOriginalLanguage'");
    // The debouncing base class filters rapid repeated clicks before doClick runs. doClick passes
    // the clicked view on, and onViewClicked switches on its id to pick the action for the button.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ib_convert, "field 'mIbConvert' and method 'onViewClicked'");
    target.mIbConvert = finder.castView(view, R.id.ib_convert, "field 'mIbConvert'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_target_language, "field 'mBtnTargetLanguage' and method 'onViewClicked'");
    target.mBtnTargetLanguage = finder.castView(view, R.id.btn_target_language, "field 'mBtnTargetLanguage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llt_language, "field 'mLltLanguage'");
    target.mLltLanguage = finder.castView(view, R.id.llt_language, "field 'mLltLanguage'");
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rb_life, "field 'mRbLife'");
    target.mRbLife = finder.castView(view, R.id.rb_life, "field 'mRbLife'");
    view = finder.findRequiredView(source, R.id.rb_business, "field 'mRbBusiness'");
    target.mRbBusiness = finder.castView(view, R.id.rb_business, "field 'mRbBusiness'");
    view = finder.findRequiredView(source, R.id.rb_industry, "field 'mRbIndustry'");
    target.mRbIndustry = finder.castView(view, R.id.rb_industry, "field 'mRbIndustry'");
    view = finder.findRequiredView(source, R.id.rg_term, "field 'mRgTerm'");
    target.mRgTerm = finder.castView(view, R.id.rg_term, "field 'mRgTerm'");
    view = finder.findRequiredView(source, R.id.tv_release, "field 'mTvRelease'");
    target.mTvRelease = finder.castView(view, R.id.tv_release, "field 'mTvRelease'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.llt_release, "field 'mLltRelease' and method 'onViewClicked'");
    target.mLltRelease = finder.castView(view, R.id.llt_release, "field 'mLltRelease'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.iv_background1, "field 'mIvBackground1'");
    target.mIvBackground1 = finder.castView(view, R.id.iv_background1, "field 'mIvBackground1'");
    view = finder.findRequiredView(source, R.id.iv_background2, "field 'mIvBackground2'");
    target.mIvBackground2 = finder.castView(view, R.id.iv_background2, "field 'mIvBackground2'");
  }

  /**
   * Nulls the same fields bind() set, in the same order. The click listeners stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mLltTitle = null;
    target.mView = null;
    target.mViewFlipper = null;
    target.mCardView = null;
    target.mBtnOriginalLanguage = null;
    target.mIbConvert = null;
    target.mBtnTargetLanguage = null;
    target.mLltLanguage = null;
    target.mIv = null;
    target.mViewLine = null;
    target.mViewPager = null;
    target.mRbLife = null;
    target.mRbBusiness = null;
    target.mRbIndustry = null;
    target.mRgTerm = null;
    target.mTvRelease = null;
    target.mTvPrice = null;
    target.mLltRelease = null;
    target.mTvCount = null;
    target.mIvBackground1 = null;
    target.mIvBackground2 = null;
  }
}
