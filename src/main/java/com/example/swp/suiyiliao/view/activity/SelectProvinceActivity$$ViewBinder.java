/*
 * Connects SelectProvinceActivity's view fields to their layout views and disconnects them again.
 * bind looks up each required view by id, casts it into the matching field and routes back-icon
 * clicks to the activity's onViewClicked. unbind nulls every field. The activity's fields are
 * package-private, so this class in the same package can assign them directly.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class SelectProvinceActivity$$ViewBinder<T extends SelectProvinceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent. The description
        // string names the field and the method, so the failure message says what needed the view.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so one burst of taps on the
        // back icon calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.flt_title, "field 'fltTitle'");
        target.fltTitle = finder.castView(view, R.id.flt_title, "field 'fltTitle'");
        // castView targets the field's declared type, so the layout view with this id must be a
        // GridView or the cast fails here.
        view = finder.findRequiredView(source, R.id.lv_province, "field 'lvProvince'");
        target.lvProvince = finder.castView(view, R.id.lv_province, "field 'lvProvince'");
    }

    @Override
    public void unbind(T target) {
        // Any use of these views after unbind would meet null.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.fltTitle = null;
        target.lvProvince = null;
    }
}
