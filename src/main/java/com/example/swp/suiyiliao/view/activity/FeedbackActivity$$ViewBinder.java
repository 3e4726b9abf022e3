/*
 * Connects FeedbackActivity's view fields and click handlers to the views of an already inflated
 * layout, and clears them again. bind looks up each view by id and casts it to its field's type,
 * storing it on the target. The type row and the commit button also get a click listener that
 * forwards to target.onViewClicked. unbind sets the same seven fields back to null.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so each id here must exist in every layout this activity binds.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    // The same view fills a field and receives a click listener, so its description names both.
    view = finder.findRequiredView(source, R.id.ll_type, "field 'mLlType' and method 'onViewClicked'");
    target.mLlType = finder.castView(view, R.id.ll_type, "field 'mLlType'");
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_content_number, "field 'mTvContentNumber'");
    target.mTvContentNumber = finder.castView(view, R.id.tv_content_number, "field 'mTvContentNumber'");
    view = finder.findRequiredView(source, R.id.gv_image, "field 'mGvImage'");
    target.mGvImage = finder.castView(view, R.id.gv_image, "field 'mGvImage'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind must null exactly the fields that bind set, so the activity holds no view references
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvType = null;
    target.mLlType = null;
    target.mEtContent = null;
    target.mTvContentNumber = null;
    target.mGvImage = null;
    target.mBtnCommit = null;
  }
}
