/*
 * Connects an AddBankCardActivity to the views of its layout. bind looks up each view by id in
 * source, casts it, and stores it in the field of the same name on target. For four of those views
 * it also attaches a click listener that forwards to target.onViewClicked, which tells the views
 * apart by id. unbind nulls every field that bind set. bind has to run after the layout exists,
 * because findRequiredView throws when an id is missing.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.AlignTextView;
import com.yilinrun.library.widget.ClearEditText;
import com.yilinrun.library.widget.TitleBar;

/**
 * Generic over T, so a subclass of the activity can reuse this binder; it writes the fields
 * directly, so they must not be private in the activity.
 */
public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, and click listeners are attached to this uncast
		// view rather than to the typed field.
		View view;
		view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
		target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
		view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
		target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
		view = finder.findRequiredView(source, R.id.et_card_bank, "field 'etCardBank'");
		target.etCardBank = finder.castView(view, R.id.et_card_bank, "field 'etCardBank'");
		view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
		target.tvCardName = finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
		view = finder.findRequiredView(source, R.id.et_card_id, "field 'etCardId'");
		target.etCardId = finder.castView(view, R.id.et_card_id, "field 'etCardId'");
		view = finder.findRequiredView(source, R.id.tv_card_phone, "field 'tvCardPhone'");
		target.tvCardPhone = finder.castView(view, R.id.tv_card_phone, "field 'tvCardPhone'");
		view = finder.findRequiredView(source, R.id.atv_code, "field 'atvCode'");
		target.atvCode = finder.castView(view, R.id.atv_code, "field 'atvCode'");
		view = finder.findRequiredView(source, R.id.et_card_code, "field 'etCardCode'");
		target.etCardCode = finder.castView(view, R.id.et_card_code, "field 'etCardCode'");
		// The description names both the field and the handler, so an error for this missing id
		// points at both bindings.
		view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
		target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'");
		// DebouncingOnClickListener ignores a second click that arrives before the first has been
		// handled, so a quick double tap sends one request.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// target is final so the anonymous listener can capture it; p0 is the tapped view,
				// and its id picks the branch in onViewClicked.
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
		target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rlt_city_province, "field 'lltCityProvince' and method 'onViewClicked'");
		target.lltCityProvince = finder.castView(view, R.id.rlt_city_province, "field 'lltCityProvince'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_card_city_province, "field 'tvCardCityProvince'");
		target.tvCardCityProvince = finder.castView(view, R.id.tv_card_city_province, "field 'tvCardCityProvince'");
		view = finder.findRequiredView(source, R.id.iv_01, "field 'mIv01'");
		target.mIv01 = finder.castView(view, R.id.iv_01, "field 'mIv01'");
		view = finder.findRequiredView(source, R.id.text, "field 'mText'");
		target.mText = finder.castView(view, R.id.text, "field 'mText'");
		view = finder.findRequiredView(source, R.id.tv_global_roaming, "field 'mTvGlobalRoaming'");
		target.mTvGlobalRoaming = finder.castView(view, R.id.tv_global_roaming, "field 'mTvGlobalRoaming'");
		view = finder.findRequiredView(source, R.id.rlt_global_roaming, "field 'mRltGlobalRoaming' and method 'onViewClicked'");
		target.mRltGlobalRoaming = finder.castView(view, R.id.rlt_global_roaming, "field 'mRltGlobalRoaming'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The field is a plain View, so the found view is stored without a cast.
		view = finder.findRequiredView(source, R.id.view_01, "field 'mView01'");
		target.mView01 = view;
	}

	@Override
	public void unbind(T target) {
		// After this, any use of these fields throws NullPointerException until bind runs again.
		target.mTitleBar = null;
		target.etCardNumber = null;
		target.etCardBank = null;
		target.tvCardName = null;
		target.etCardId = null;
		target.tvCardPhone = null;
		target.atvCode = null;
		target.etCardCode = null;
		target.btnSendCode = null;
		target.btnNext = null;
		target.lltCityProvince = null;
		target.tvCardCityProvince = null;
		target.mIv01 = null;
		target.mText = null;
		target.mTvGlobalRoaming = null;
		target.mRltGlobalRoaming = null;
		target.mView01 = null;
	}
}
