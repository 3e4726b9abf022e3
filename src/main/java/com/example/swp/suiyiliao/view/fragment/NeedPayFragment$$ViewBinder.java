/*
 * Fills the fragment's three view fields from the given source by id: the list is cast to its
 * field type, the plain view is stored as it is, and the layout is cast as well. ButterKnife's
 * findRequiredView throws if any id is missing. unbind nulls all three fields.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class NeedPayFragment$$ViewBinder<T extends com.example.swp.suiyiliao.view.fragment.NeedPayFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.lv_order, "field 'mLvOrder'");
		target.mLvOrder = finder.castView(view, R.id.lv_order, "field 'mLvOrder'");
		view = finder.findRequiredView(source, R.id.view, "field 'mView'");
		// mView is declared as a plain View, so no cast is needed here.
		target.mView = view;
		view = finder.findRequiredView(source, R.id.rlt_order_fragment, "field 'mRltOrderFragment'");
		target.mRltOrderFragment = finder.castView(view, R.id.rlt_order_fragment, "field 'mRltOrderFragment'");
	}

	@Override public void unbind(T target) {
		target.mLvOrder = null;
		target.mView = null;
		target.mRltOrderFragment = null;
	}
}
