/*
 * Connects each view field of NationalAreaActivity to its view in the layout by resource id, and
 * sends clicks from eight of those views to the activity's single onClick method. bind looks up
 * every view through the Finder, casts it to the field's declared type and stores it, so all
 * fields are filled in one pass. ButterKnife's findRequiredView and castView throw when an id is
 * missing or the view has another type, and the quoted text names the field in that error. unbind
 * clears the same fields afterwards.
 */
package com.example.swp.suiyiliao.view.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dd.ShadowLayout;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.MyListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * The type bound on T lets bind and unbind write the activity's fields directly, so those fields
 * must stay visible within this package and cannot be made private.
 */
public class NationalAreaActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.NationalAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so it always holds the view found just before. Each
    // setOnClickListener call must therefore stay directly after its own lookup, or the listener
    // lands on the wrong view.
    View view;
    // source is the root searched for each id. The third argument is only the text used in the
    // error message when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    // The description mentions both the field and onClick because this view fills a field and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover' and method 'onClick'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous
    // debounced click has been released on the main thread, so quick repeated taps do not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, which tells them apart by view id. A view
        // given a listener here also needs a matching case there, or its clicks do nothing.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_country_introduce, "field 'mTvCountryIntroduce'");
    target.mTvCountryIntroduce = finder.castView(view, R.id.tv_country_introduce, "field 'mTvCountryIntroduce'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.flt, "field 'mFlt'");
    target.mFlt = finder.castView(view, R.id.flt, "field 'mFlt'");
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    // Fields declared as plain View need no cast, so the found view is stored as it is.
    target.mView = view;
    view = finder.findRequiredView(source, R.id.iv_language_cover, "field 'mIvLanguageCover'");
    target.mIvLanguageCover = finder.castView(view, R.id.iv_language_cover, "field 'mIvLanguageCover'");
    view = finder.findRequiredView(source, R.id.flt_language, "field 'mFltLanguage'");
    target.mFltLanguage = finder.castView(view, R.id.flt_language, "field 'mFltLanguage'");
    view = finder.findRequiredView(source, R.id.tv_language, "field 'mTvLanguage'");
    target.mTvLanguage = finder.castView(view, R.id.tv_language, "field 'mTvLanguage'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'mTvIntroduction'");
    target.mTvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'mTvIntroduction'");
    view = finder.findRequiredView(source, R.id.rlt_language, "field 'mRltLanguage' and method 'onClick'");
    target.mRltLanguage = finder.castView(view, R.id.rlt_language, "field 'mRltLanguage'");
    // The click on the language row also goes to onClick, where it opens the culture screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt, "field 'mRlt'");
    target.mRlt = finder.castView(view, R.id.rlt, "field 'mRlt'");
    view = finder.findRequiredView(source, R.id.view4, "field 'mView4'");
    target.mView4 = view;
    view = finder.findRequiredView(source, R.id.tv_company_more, "field 'mTvCompanyMore' and method 'onClick'");
    target.mTvCompanyMore = finder.castView(view, R.id.tv_company_more, "field 'mTvCompanyMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onClick'");
    target.mTvEnter = finder.castView(view, R.id.tv_enter, "field 'mTvEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt3, "field 'mRlt3'");
    target.mRlt3 = finder.castView(view, R.id.rlt3, "field 'mRlt3'");
    view = finder.findRequiredView(source, R.id.view6, "field 'mView6'");
    target.mView6 = view;
    view = finder.findRequiredView(source, R.id.recycler_view_company, "field 'mRecyclerViewCompany'");
    // castView checks that the view at this id really is a RecyclerView. If the layout uses
    // another class there, binding fails instead of leaving a field of the wrong type.
    target.mRecyclerViewCompany = finder.castView(view, R.id.recycler_view_company, "field 'mRecyclerViewCompany'");
    view = finder.findRequiredView(source, R.id.llt_dot_company, "field 'mLltDotCompany'");
    target.mLltDotCompany = finder.castView(view, R.id.llt_dot_company, "field 'mLltDotCompany'");
    view = finder.findRequiredView(source, R.id.cardView_company, "field 'mCardViewCompany'");
    // The company card is stored as ShadowLayout, so the layout must use that class at this id.
    target.mCardViewCompany = finder.castView(view, R.id.cardView_company, "field 'mCardViewCompany'");
    view = finder.findRequiredView(source, R.id.view5, "field 'mView5'");
    target.mView5 = view;
    view = finder.findRequiredView(source, R.id.tv_topic_more, "field 'mTvTopicMore' and method 'onClick'");
    target.mTvTopicMore = finder.castView(view, R.id.tv_topic_more, "field 'mTvTopicMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_speak, "field 'mTvSpeak' and method 'onClick'");
    target.mTvSpeak = finder.castView(view, R.id.tv_speak, "field 'mTvSpeak'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt2, "field 'mRlt2'");
    target.mRlt2 = finder.castView(view, R.id.rlt2, "field 'mRlt2'");
    view = finder.findRequiredView(source, R.id.view3, "field 'mView3'");
    target.mView3 = view;
    view = finder.findRequiredView(source, R.id.lv_topic, "field 'mLvTopic'");
    // The topic list must be the app's own MyListView at this id, since the cast is to the field's
    // declared type.
    target.mLvTopic = finder.castView(view, R.id.lv_topic, "field 'mLvTopic'");
    view = finder.findRequiredView(source, R.id.llt_room, "field 'mLltRoom'");
    target.mLltRoom = finder.castView(view, R.id.llt_room, "field 'mLltRoom'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    // The scroll container must be a PullToRefreshScrollView, which the activity later uses for
    // the pull-down refresh.
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.gv_province, "field 'mGvProvince'");
    target.mGvProvince = finder.castView(view, R.id.gv_province, "field 'mGvProvince'");
    view = finder.findRequiredView(source, R.id.rlt_bg, "field 'mRltBg'");
    target.mRltBg = finder.castView(view, R.id.rlt_bg, "field 'mRltBg'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Back and the right title button are the last listeners set. Together with the ones above,
    // this covers exactly the ids listed in the activity's @OnClick annotation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
    target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
    view = finder.findRequiredView(source, R.id.llt_title, "field 'mLltTitle'");
    target.mLltTitle = finder.castView(view, R.id.llt_title, "field 'mLltTitle'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity no longer holds its views.
   * Listeners set in bind stay on the views themselves, and any code that reads these fields after
   * this call gets null.
   */
  @Override
  public void unbind(T target) {
    target.mIvBackground = null;
    target.mIvCover = null;
    target.mTvCountryIntroduce = null;
    target.mCardView = null;
    target.mFlt = null;
    target.mView = null;
    target.mIvLanguageCover = null;
    target.mFltLanguage = null;
    target.mTvLanguage = null;
    target.mImage = null;
    target.mTvIntroduction = null;
    target.mRltLanguage = null;
    target.mRlt = null;
    target.mView4 = null;
    target.mTvCompanyMore = null;
    target.mTvEnter = null;
    target.mRlt3 = null;
    target.mView6 = null;
    target.mRecyclerViewCompany = null;
    target.mLltDotCompany = null;
    target.mCardViewCompany = null;
    target.mView5 = null;
    target.mTvTopicMore = null;
    target.mTvSpeak = null;
    target.mRlt2 = null;
    target.mView3 = null;
    target.mLvTopic = null;
    target.mLltRoom = null;
    target.mScrollView = null;
    target.mIvBg = null;
    target.mGvProvince = null;
    target.mRltBg = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mLltTitle = null;
  }
}
