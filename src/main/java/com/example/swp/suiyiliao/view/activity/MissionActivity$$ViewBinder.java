/*
 * Connects the views of the mission screen's layout to fields of a MissionActivity and sends
 * clicks on its clickable views to that activity's onViewClicked. bind looks up each view by
 * resource id in the given source, casts it to the field's declared type and stores it on the
 * target. For seven of the views it also installs a click listener. unbind later clears the same
 * 23 fields, so bind has to run before any of those fields are read.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.library.util.MyGridView;
import com.yilinrun.library.widget.TitleBar;

/**
 * Generic over T so one binder serves MissionActivity and any subclass. It writes the activity's
 * package-visible fields directly, which works only because the binder is declared in the same
 * package.
 */
public class MissionActivity$$ViewBinder<T extends MissionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted description when the id is absent
        // from the source, so every view listed here must exist in the inflated layout. castView
        // then checks the type and uses the same description in its message.
        View view1 = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view1, R.id.title_bar, "field 'mTitleBar'");
        View view2 = (View) finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = (ImageView) finder.castView(view2, R.id.iv_left, "field 'ivLeft'");
        View view3 = (View) finder.findRequiredView(source, R.id.tv_left_language, "field 'tvLeftLanguage'");
        target.tvLeftLanguage = (TextView) finder.castView(view3, R.id.tv_left_language, "field 'tvLeftLanguage'");
        // The description names both the field and the handler because this view is used twice: it
        // is stored in rltLeft and also wired to onViewClicked below.
        View view4 = (View) finder.findRequiredView(source, R.id.rlt_left, "field 'rltLeft' and method 'onViewClicked'");
        target.rltLeft = (RelativeLayout) finder.castView(view4, R.id.rlt_left, "field 'rltLeft'");
        // DebouncingOnClickListener filters out near-simultaneous repeat clicks before calling
        // doClick. All seven listeners call the same onViewClicked, which tells them apart by
        // view.getId().
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view5 = (View) finder.findRequiredView(source, R.id.tv_right_language, "field 'tvRightLanguage'");
        target.tvRightLanguage = (TextView) finder.castView(view5, R.id.tv_right_language, "field 'tvRightLanguage'");
        View view6 = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = (ImageView) finder.castView(view6, R.id.iv_right, "field 'ivRight'");
        View view7 = (View) finder.findRequiredView(source, R.id.rlt_right, "field 'rltRight' and method 'onViewClicked'");
        target.rltRight = (RelativeLayout) finder.castView(view7, R.id.rlt_right, "field 'rltRight'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The language swap control is a plain TextView, yet it gets the same click wiring as the
        // layouts around it.
        View view8 = (View) finder.findRequiredView(source, R.id.tv_language_change, "field 'tvLanguageChange' and method 'onViewClicked'");
        target.tvLanguageChange = (TextView) finder.castView(view8, R.id.tv_language_change, "field 'tvLanguageChange'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view9 = (View) finder.findRequiredView(source, R.id.et_task_title, "field 'etTaskTitle'");
        target.etTaskTitle = (EditText) finder.castView(view9, R.id.et_task_title, "field 'etTaskTitle'");
        View view10 = (View) finder.findRequiredView(source, R.id.et_task_content, "field 'etTaskContent'");
        target.etTaskContent = (EditText) finder.castView(view10, R.id.et_task_content, "field 'etTaskContent'");
        View view11 = (View) finder.findRequiredView(source, R.id.tv_word_number, "field 'tvWordNumber'");
        target.tvWordNumber = (TextView) finder.castView(view11, R.id.tv_word_number, "field 'tvWordNumber'");
        // mgvPicture is cast to the app's own MyGridView, so the layout must declare that class
        // under this id or castView fails.
        View view12 = (View) finder.findRequiredView(source, R.id.mgv_picture, "field 'mgvPicture'");
        target.mgvPicture = (MyGridView) finder.castView(view12, R.id.mgv_picture, "field 'mgvPicture'");
        View view13 = (View) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = (TextView) finder.castView(view13, R.id.tv_left, "field 'tvLeft'");
        View view14 = (View) finder.findRequiredView(source, R.id.tv_day_time, "field 'tvDayTime'");
        target.tvDayTime = (TextView) finder.castView(view14, R.id.tv_day_time, "field 'tvDayTime'");
        View view15 = (View) finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
        target.ivPicture = (ImageView) finder.castView(view15, R.id.iv_picture, "field 'ivPicture'");
        View view16 = (View) finder.findRequiredView(source, R.id.rlt_time, "field 'rltTime' and method 'onViewClicked'");
        target.rltTime = (RelativeLayout) finder.castView(view16, R.id.rlt_time, "field 'rltTime'");
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view17 = (View) finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = (EditText) finder.castView(view17, R.id.et_money, "field 'etMoney'");
        View view18 = (View) finder.findRequiredView(source, R.id.tv_trans_persion, "field 'tvTransPersion'");
        target.tvTransPersion = (TextView) finder.castView(view18, R.id.tv_trans_persion, "field 'tvTransPersion'");
        View view19 = (View) finder.findRequiredView(source, R.id.llt_remind_persion, "field 'lltRemindPersion' and method 'onViewClicked'");
        target.lltRemindPersion = (LinearLayout) finder.castView(view19, R.id.llt_remind_persion, "field 'lltRemindPersion'");
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The send button reaches onViewClicked like the other six click targets. From there it
        // starts the validation and upload sequence.
        View view20 = (View) finder.findRequiredView(source, R.id.btn_send_task, "field 'btnSendTask' and method 'onViewClicked'");
        target.btnSendTask = (Button) finder.castView(view20, R.id.btn_send_task, "field 'btnSendTask'");
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The field name scrollview differs from the id osv_scrollview. The description quotes the
        // field, so an error message names the field rather than the id.
        View view21 = (View) finder.findRequiredView(source, R.id.osv_scrollview, "field 'scrollview'");
        target.scrollview = (ScrollView) finder.castView(view21, R.id.osv_scrollview, "field 'scrollview'");
        View view22 = (View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = (TextView) finder.castView(view22, R.id.tv_hint, "field 'tvHint'");
        // tvMoney is both a field and a click target; onViewClicked uses the click to move focus
        // into etMoney.
        View view23 = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
        target.tvMoney = (TextView) finder.castView(view23, R.id.tv_money, "field 'tvMoney'");
        view23.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the 23 fields are set back to null. The click listeners installed by bind stay attached
     * to their views.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.ivLeft = null;
        target.tvLeftLanguage = null;
        target.rltLeft = null;
        target.tvRightLanguage = null;
        target.ivRight = null;
        target.rltRight = null;
        target.tvLanguageChange = null;
        target.etTaskTitle = null;
        target.etTaskContent = null;
        target.tvWordNumber = null;
        target.mgvPicture = null;
        target.tvLeft = null;
        target.tvDayTime = null;
        target.ivPicture = null;
        target.rltTime = null;
        target.etMoney = null;
        target.tvTransPersion = null;
        target.lltRemindPersion = null;
        target.btnSendTask = null;
        target.scrollview = null;
        target.tvHint = null;
        target.tvMoney = null;
    }
}
