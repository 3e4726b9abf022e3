/*
 * Connects each view field of MyTransTaskDetailsActivity to the view with the matching id in the
 * inflated layout, and clears those fields again on unbind. For each field, bind finds the view
 * and then casts it. The text passed with each call names the field, so a failed lookup or cast
 * reports which field it was. Two of the layouts also get a click listener that forwards the
 * clicked view to the activity's onViewClicked, where the view id decides the action.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.NoScrollTouchGridView;
import com.yilinrun.library.widget.TitleBar;

/**
 * The type parameter lets the binder take the activity or any subclass of it as its target.
 */
public class MyTransTaskDetailsActivity$$ViewBinder<T extends MyTransTaskDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source, so
    // every field below is non-null once bind completes.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_language, "field 'tvLanguage'");
    target.tvLanguage = finder.castView(view, R.id.tv_language, "field 'tvLanguage'");
    view = finder.findRequiredView(source, R.id.civ_picture, "field 'civPicture'");
    target.civPicture = finder.castView(view, R.id.civ_picture, "field 'civPicture'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_context, "field 'tvContext'");
    target.tvContext = finder.castView(view, R.id.tv_context, "field 'tvContext'");
    view = finder.findRequiredView(source, R.id.ntg_gridview, "field 'ntgGridview'");
    target.ntgGridview = finder.castView(view, R.id.ntg_gridview, "field 'ntgGridview'");
    // The debouncing listener ignores a rapid repeat click, so a double tap does not open two chat
    // sessions or two confirm dialogs.
    view = finder.findRequiredView(source, R.id.lly_communicate, "field 'llyCommunicate' and method 'onViewClicked'");
    target.llyCommunicate = finder.castView(view, R.id.lly_communicate, "field 'llyCommunicate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This field is a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.view_02, "field 'view02'");
    target.view02 = view;
    // This layout shares onViewClicked with llyCommunicate, and the method tells the two apart by
    // view id.
    view = finder.findRequiredView(source, R.id.lly_success, "field 'llySuccess' and method 'onViewClicked'");
    target.llySuccess = finder.castView(view, R.id.lly_success, "field 'llySuccess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lly_all, "field 'llyAll'");
    target.llyAll = finder.castView(view, R.id.lly_all, "field 'llyAll'");
    view = finder.findRequiredView(source, R.id.tv_pubdate_time, "field 'tvPubdateTime'");
    target.tvPubdateTime = finder.castView(view, R.id.tv_pubdate_time, "field 'tvPubdateTime'");
    view = finder.findRequiredView(source, R.id.tv_status_icon, "field 'tvStatusIcon'");
    target.tvStatusIcon = finder.castView(view, R.id.tv_status_icon, "field 'tvStatusIcon'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to its views, so any use of them after
    // unbind sees null.
    target.mTitleBar = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvLanguage = null;
    target.civPicture = null;
    target.tvTitle = null;
    target.tvContext = null;
    target.ntgGridview = null;
    target.llyCommunicate = null;
    target.view02 = null;
    target.llySuccess = null;
    target.llyAll = null;
    target.tvPubdateTime = null;
    target.tvStatusIcon = null;
    target.tvStatus = null;
  }
}
