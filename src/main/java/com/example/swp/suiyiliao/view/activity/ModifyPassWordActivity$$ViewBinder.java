package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.ClearEditText;
import com.yilinrun.library.widget.TitleBar;

public class ModifyPassWordActivity$$ViewBinder<T extends ModifyPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.cet_code, "field 'mCetCode'");
    target.mCetCode = finder.castView(view, R.id.cet_code, "field 'mCetCode'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onViewClicked'");
    target.mBtnCode = finder.castView(view, R.id.btn_code, "field 'mBtnCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_global_roaming, "field 'mTvGlobalRoaming'");
    target.mTvGlobalRoaming = finder.castView(view, R.id.tv_global_roaming, "field 'mTvGlobalRoaming'");
    view = finder.findRequiredView(source, R.id.rlt_global_roaming, "field 'mRltGlobalRoaming'");
    target.mRltGlobalRoaming = finder.castView(view, R.id.rlt_global_roaming, "field 'mRltGlobalRoaming'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvPhone = null;
    target.mTvCode = null;
    target.mCetCode = null;
    target.mBtnCode = null;
    target.mBtnCommit = null;
    target.mTvGlobalRoaming = null;
    target.mRltGlobalRoaming = null;
  }
}
