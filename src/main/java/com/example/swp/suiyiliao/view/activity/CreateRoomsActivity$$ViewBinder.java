/*
 * Binds the create-room screen's views to the matching fields of a CreateRoomsActivity, and clears
 * them again on unbind. For each field, bind looks the view up in the source by its resource id
 * and then casts it to the field's type. unbind sets the same twelve fields back to null, so the
 * views must not be used after it runs.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

/**
 * The type parameter lets this binder also fill in subclasses of CreateRoomsActivity, because only
 * the package-visible fields it declares are written.
 */
public class CreateRoomsActivity$$ViewBinder<T extends CreateRoomsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView fails if the id is absent from the source, and
   * castView fails if the view has the wrong type. The quoted field description is the text
   * ButterKnife puts into either error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it has been
    // stored on the target.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_room_name, "field 'mEtRoomName'");
    target.mEtRoomName = finder.castView(view, R.id.et_room_name, "field 'mEtRoomName'");
    view = finder.findRequiredView(source, R.id.et_room_count, "field 'mEtRoomCount'");
    target.mEtRoomCount = finder.castView(view, R.id.et_room_count, "field 'mEtRoomCount'");
    view = finder.findRequiredView(source, R.id.tv_country, "field 'mTvCountry'");
    target.mTvCountry = finder.castView(view, R.id.tv_country, "field 'mTvCountry'");
    view = finder.findRequiredView(source, R.id.llt_country, "field 'mLltCountry'");
    target.mLltCountry = finder.castView(view, R.id.llt_country, "field 'mLltCountry'");
    view = finder.findRequiredView(source, R.id.llt_province, "field 'mlltProvince'");
    target.mlltProvince = finder.castView(view, R.id.llt_province, "field 'mlltProvince'");
    view = finder.findRequiredView(source, R.id.tv_province, "field 'mTvProvince'");
    target.mTvProvince = finder.castView(view, R.id.tv_province, "field 'mTvProvince'");
    view = finder.findRequiredView(source, R.id.tv_yaoqing_name, "field 'mTvYaoqingName'");
    target.mTvYaoqingName = finder.castView(view, R.id.tv_yaoqing_name, "field 'mTvYaoqingName'");
    view = finder.findRequiredView(source, R.id.iv_tu, "field 'mIvTu'");
    target.mIvTu = finder.castView(view, R.id.iv_tu, "field 'mIvTu'");
    view = finder.findRequiredView(source, R.id.rlt_who_watch, "field 'mRltWhoWatch'");
    target.mRltWhoWatch = finder.castView(view, R.id.rlt_who_watch, "field 'mRltWhoWatch'");
    view = finder.findRequiredView(source, R.id.btn_success, "field 'mBtnSuccess'");
    target.mBtnSuccess = finder.castView(view, R.id.btn_success, "field 'mBtnSuccess'");
    view = finder.findRequiredView(source, R.id.activity_create_room2, "field 'mActivityCreateRoom2'");
    target.mActivityCreateRoom2 = finder.castView(view, R.id.activity_create_room2, "field 'mActivityCreateRoom2'");
  }

  /**
   * Releases every reference that bind set, so the activity no longer holds views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mEtRoomName = null;
    target.mEtRoomCount = null;
    target.mTvCountry = null;
    target.mLltCountry = null;
    target.mlltProvince = null;
    target.mTvProvince = null;
    target.mTvYaoqingName = null;
    target.mIvTu = null;
    target.mRltWhoWatch = null;
    target.mBtnSuccess = null;
    target.mActivityCreateRoom2 = null;
  }
}
