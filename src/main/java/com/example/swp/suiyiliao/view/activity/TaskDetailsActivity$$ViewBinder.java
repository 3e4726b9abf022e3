/*
 * Connects the views of TaskDetailsActivity to its fields. bind looks up each required view by id
 * in the source, casts it to the field's type and stores it on the target. The lly_event container
 * also gets a debounced click listener that forwards to the activity's onViewClicked. unbind
 * clears the same fifteen fields, so the activity stops holding the views. bind has to run before
 * the activity reads any of these fields, and TaskDetailsActivity calls it from onCreate.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class TaskDetailsActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.TaskDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and each id is handled as a pair of steps: find
    // the view, then cast it into the field.
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids stops binding at that id.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_language, "field 'tvLanguage'");
    target.tvLanguage = finder.castView(view, R.id.tv_language, "field 'tvLanguage'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    view = finder.findRequiredView(source, R.id.civ_photo, "field 'civPhoto'");
    target.civPhoto = finder.castView(view, R.id.civ_photo, "field 'civPhoto'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.mgv_picture, "field 'mgvPicture'");
    target.mgvPicture = finder.castView(view, R.id.mgv_picture, "field 'mgvPicture'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.lly_event, "field 'llyEvent' and method 'onViewClicked'");
    target.llyEvent = finder.castView(view, R.id.lly_event, "field 'llyEvent'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap on lly_event reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_event, "field 'ivEvent'");
    target.ivEvent = finder.castView(view, R.id.iv_event, "field 'ivEvent'");
    view = finder.findRequiredView(source, R.id.tv_words, "field 'tvWords'");
    target.tvWords = finder.castView(view, R.id.tv_words, "field 'tvWords'");
    view = finder.findRequiredView(source, R.id.tv_status_icon, "field 'tvStatusIcon'");
    target.tvStatusIcon = finder.castView(view, R.id.tv_status_icon, "field 'tvStatusIcon'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listener stays set on the view itself.
    target.mTitleBar = null;
    target.tvNickname = null;
    target.tvLanguage = null;
    target.tvMoney = null;
    target.tvLimit = null;
    target.civPhoto = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.mgvPicture = null;
    target.tvTime = null;
    target.llyEvent = null;
    target.ivEvent = null;
    target.tvWords = null;
    target.tvStatusIcon = null;
    target.tvStatus = null;
  }
}
