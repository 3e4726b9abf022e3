/*
 * Connects GroupDataActivity's view fields to the inflated layout and routes its clicks. bind
 * looks up each required view in source through the finder, casts it into the matching field of
 * target, and for five of those views also attaches a listener that forwards to
 * target.onViewClicked. unbind sets the same seventeen fields back to null. bind must run before
 * any of these fields is read, and after unbind they are null again.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.NoScrollTouchGridView;

public class GroupDataActivity$$ViewBinder<T extends GroupDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id cannot be found, and the quoted description names the
   * field in that error. The layout must therefore contain every id listed here, or binding fails
   * on the first one that is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    // The same view instance is stored in the field and also given the click listener. The
    // onViewClicked switch therefore sees exactly the view the activity holds.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // dispatched, so a fast double tap reaches onViewClicked only once. p0 is the clicked view,
    // and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_picutre, "field 'rltPicutre'");
    target.rltPicutre = finder.castView(view, R.id.rlt_picutre, "field 'rltPicutre'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.rlt_user_info, "field 'rltUserInfo'");
    target.rltUserInfo = finder.castView(view, R.id.rlt_user_info, "field 'rltUserInfo'");
    view = finder.findRequiredView(source, R.id.tlt_set_admin, "field 'tltSetAdmin' and method 'onViewClicked'");
    target.tltSetAdmin = finder.castView(view, R.id.tlt_set_admin, "field 'tltSetAdmin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.iv_group_picture, "field 'ivGroupPicture'");
    target.ivGroupPicture = finder.castView(view, R.id.iv_group_picture, "field 'ivGroupPicture'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.rlt_edit, "field 'rltEdit' and method 'onViewClicked'");
    target.rltEdit = finder.castView(view, R.id.rlt_edit, "field 'rltEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_group_content, "field 'tvGroupContent'");
    target.tvGroupContent = finder.castView(view, R.id.tv_group_content, "field 'tvGroupContent'");
    // The grid gets no click listener here because the activity sets its own item listener on
    // mGridView.
    view = finder.findRequiredView(source, R.id.nstgv_user_head, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.nstgv_user_head, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.rlt_group_people, "field 'rltGroupPeople' and method 'onViewClicked'");
    target.rltGroupPeople = finder.castView(view, R.id.rlt_group_people, "field 'rltGroupPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_group_user_number, "field 'tvGroupUserNumber'");
    target.tvGroupUserNumber = finder.castView(view, R.id.tv_group_user_number, "field 'tvGroupUserNumber'");
    view = finder.findRequiredView(source, R.id.btn_exit_group, "field 'btnExitGroup' and method 'onViewClicked'");
    target.btnExitGroup = finder.castView(view, R.id.btn_exit_group, "field 'btnExitGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind only nulls the fields. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ivBackground = null;
    target.ivBack = null;
    target.rltPicutre = null;
    target.tvGroupName = null;
    target.rltUserInfo = null;
    target.tltSetAdmin = null;
    target.ivPicture = null;
    target.ivGroupPicture = null;
    target.tvEdit = null;
    target.rltEdit = null;
    target.tvContent = null;
    target.tvGroupContent = null;
    target.mGridView = null;
    target.rltGroupPeople = null;
    target.tvTime = null;
    target.tvGroupUserNumber = null;
    target.btnExitGroup = null;
  }
}
