/*
 * Wires UserMineFragment to its inflated layout. bind looks up each view by resource id, casts it
 * to the type of the matching fragment field and stores it there. For the clickable rows and
 * buttons, bind also installs a listener that sends the click to the fragment's single onClick
 * method. unbind reverses the field half of that work by clearing every field bind assigned.
 * Lookups run in a fixed order and stop at the first view that is missing or of the wrong type,
 * because both helper calls throw in that case.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

/**
 * Typed on T, a UserMineFragment or subclass, so it can write the fragment's package-private view
 * fields directly. It keeps no state of its own between bind and unbind.
 */
public class UserMineFragment$$ViewBinder<T extends com.example.swp.suiyiliao.view.fragment.UserMineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object views are searched in, here the view the fragment hands to
   * ButterKnife.bind. finder supplies the lookup strategy for that kind of source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must follow straight
    // after the lookup of its own view, or the listener would land on the wrong view.
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted text names
    // the field in that error. A missing id therefore fails at bind time rather than later as a
    // null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    // castView casts to the declared field type, an ImageView here, and throws with the same
    // description if the view is of another class.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The description names both the field and onClick because this view feeds both. The error
    // text then says which binding needed it.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the next main-thread post, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the fragment's onClick tells the sources apart with
        // view.getId(). Every listener below forwards the same way.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
    target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
    view = finder.findRequiredView(source, R.id.llt_title, "field 'mLltTitle'");
    target.mLltTitle = finder.castView(view, R.id.llt_title, "field 'mLltTitle'");
    // The fragment hides this row for non-VIP accounts. A view set to GONE receives no touches, so
    // this listener only fires while the row is shown.
    view = finder.findRequiredView(source, R.id.llt_qr_code, "field 'mLltQrCode' and method 'onClick'");
    target.mLltQrCode = finder.castView(view, R.id.llt_qr_code, "field 'mLltQrCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_crown, "field 'mIvCrown'");
    target.mIvCrown = finder.castView(view, R.id.iv_crown, "field 'mIvCrown'");
    // The user photo is both a display field and a click target. Its click is handled by the
    // civ_user_photo case of the fragment's onClick.
    view = finder.findRequiredView(source, R.id.civ_user_photo, "field 'mCivUserPhoto' and method 'onClick'");
    target.mCivUserPhoto = finder.castView(view, R.id.civ_user_photo, "field 'mCivUserPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_type, "field 'mTvUserType'");
    target.mTvUserType = finder.castView(view, R.id.tv_user_type, "field 'mTvUserType'");
    view = finder.findRequiredView(source, R.id.iv_user_vip, "field 'mIvUserVip'");
    target.mIvUserVip = finder.castView(view, R.id.iv_user_vip, "field 'mIvUserVip'");
    view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'mTvUserNickname'");
    target.mTvUserNickname = finder.castView(view, R.id.tv_user_nickname, "field 'mTvUserNickname'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'mTvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_follow_count, "field 'mTvFollowCount'");
    target.mTvFollowCount = finder.castView(view, R.id.tv_follow_count, "field 'mTvFollowCount'");
    view = finder.findRequiredView(source, R.id.llt_follow, "field 'mLltFollow' and method 'onClick'");
    target.mLltFollow = finder.castView(view, R.id.llt_follow, "field 'mLltFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fan_count, "field 'mTvFanCount'");
    target.mTvFanCount = finder.castView(view, R.id.tv_fan_count, "field 'mTvFanCount'");
    view = finder.findRequiredView(source, R.id.llt_fan, "field 'mLltFan' and method 'onClick'");
    target.mLltFan = finder.castView(view, R.id.llt_fan, "field 'mLltFan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header container is stored but gets no listener. Only the ids listed in the fragment's
    // @OnClick annotation receive one.
    view = finder.findRequiredView(source, R.id.lly_head, "field 'mLlyHead'");
    target.mLlyHead = finder.castView(view, R.id.lly_head, "field 'mLlyHead'");
    view = finder.findRequiredView(source, R.id.tv_purchase, "field 'mTvPurchase'");
    target.mTvPurchase = finder.castView(view, R.id.tv_purchase, "field 'mTvPurchase'");
    view = finder.findRequiredView(source, R.id.tv_user_money, "field 'mTvUserMoney'");
    target.mTvUserMoney = finder.castView(view, R.id.tv_user_money, "field 'mTvUserMoney'");
    view = finder.findRequiredView(source, R.id.lly_talk_money, "field 'mLlyTalkMoney' and method 'onClick'");
    target.mLlyTalkMoney = finder.castView(view, R.id.lly_talk_money, "field 'mLlyTalkMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdrawals, "field 'mTvWithdrawals'");
    target.mTvWithdrawals = finder.castView(view, R.id.tv_withdrawals, "field 'mTvWithdrawals'");
    view = finder.findRequiredView(source, R.id.tv_wages_money, "field 'mTvWagesMoney'");
    target.mTvWagesMoney = finder.castView(view, R.id.tv_wages_money, "field 'mTvWagesMoney'");
    // The wages and bonus rows use the same forwarding listener. Which withdrawal, if any, is
    // started is decided in onClick from the view id and the fragment's flags.
    view = finder.findRequiredView(source, R.id.lly_wages, "field 'mLlyWages' and method 'onClick'");
    target.mLlyWages = finder.castView(view, R.id.lly_wages, "field 'mLlyWages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bonus_withdrawals, "field 'mTvBonusWithdrawals'");
    target.mTvBonusWithdrawals = finder.castView(view, R.id.tv_bonus_withdrawals, "field 'mTvBonusWithdrawals'");
    view = finder.findRequiredView(source, R.id.tv_bonus_money, "field 'mTvBonusMoney'");
    target.mTvBonusMoney = finder.castView(view, R.id.tv_bonus_money, "field 'mTvBonusMoney'");
    view = finder.findRequiredView(source, R.id.llt_bonus, "field 'mLltBonus' and method 'onClick'");
    target.mLltBonus = finder.castView(view, R.id.llt_bonus, "field 'mLltBonus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The numbered icon fields such as mIv01 are only looked up and stored. Nothing in bind
    // attaches behaviour to them.
    view = finder.findRequiredView(source, R.id.iv_01, "field 'mIv01'");
    target.mIv01 = finder.castView(view, R.id.iv_01, "field 'mIv01'");
    view = finder.findRequiredView(source, R.id.lly_manage_member, "field 'mLlyManageMember' and method 'onClick'");
    target.mLlyManageMember = finder.castView(view, R.id.lly_manage_member, "field 'mLlyManageMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_02, "field 'mIv02'");
    target.mIv02 = finder.castView(view, R.id.iv_02, "field 'mIv02'");
    view = finder.findRequiredView(source, R.id.rly_transaction, "field 'mRlyTransaction' and method 'onClick'");
    target.mRlyTransaction = finder.castView(view, R.id.rly_transaction, "field 'mRlyTransaction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_03, "field 'mIv03'");
    target.mIv03 = finder.castView(view, R.id.iv_03, "field 'mIv03'");
    view = finder.findRequiredView(source, R.id.rly_order, "field 'mRlyOrder' and method 'onClick'");
    target.mRlyOrder = finder.castView(view, R.id.rly_order, "field 'mRlyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_04, "field 'mIv04'");
    target.mIv04 = finder.castView(view, R.id.iv_04, "field 'mIv04'");
    view = finder.findRequiredView(source, R.id.rly_task, "field 'mRlyTask' and method 'onClick'");
    target.mRlyTask = finder.castView(view, R.id.rly_task, "field 'mRlyTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_09, "field 'mIv09'");
    target.mIv09 = finder.castView(view, R.id.iv_09, "field 'mIv09'");
    // Rows whose visibility the fragment changes at runtime are still looked up unconditionally. A
    // hidden view still exists in the layout, so the required lookup succeeds.
    view = finder.findRequiredView(source, R.id.rlt_my_packet, "field 'mRltMyPacket' and method 'onClick'");
    target.mRltMyPacket = finder.castView(view, R.id.rlt_my_packet, "field 'mRltMyPacket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_10, "field 'mIv10'");
    target.mIv10 = finder.castView(view, R.id.iv_10, "field 'mIv10'");
    view = finder.findRequiredView(source, R.id.rlt_homepage, "field 'mRltHomepage' and method 'onClick'");
    target.mRltHomepage = finder.castView(view, R.id.rlt_homepage, "field 'mRltHomepage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_11, "field 'mIv11'");
    target.mIv11 = finder.castView(view, R.id.iv_11, "field 'mIv11'");
    view = finder.findRequiredView(source, R.id.rlt_enter_enterprise, "field 'mRltEnterEnterprise' and method 'onClick'");
    target.mRltEnterEnterprise = finder.castView(view, R.id.rlt_enter_enterprise, "field 'mRltEnterEnterprise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_12, "field 'mIv12'");
    target.mIv12 = finder.castView(view, R.id.iv_12, "field 'mIv12'");
    view = finder.findRequiredView(source, R.id.rlt_recom_enter, "field 'mRltRecomEnter' and method 'onClick'");
    target.mRltRecomEnter = finder.castView(view, R.id.rlt_recom_enter, "field 'mRltRecomEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_05, "field 'mIv05'");
    target.mIv05 = finder.castView(view, R.id.iv_05, "field 'mIv05'");
    // Last lookup. The settings row is the seventeenth view given a listener, matching the
    // seventeen ids in the fragment's @OnClick list.
    view = finder.findRequiredView(source, R.id.rly_setting, "field 'mRlySetting' and method 'onClick'");
    target.mRlySetting = finder.castView(view, R.id.rly_setting, "field 'mRlySetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field bind set, so the fragment drops its references to the destroyed view
   * hierarchy. The click listeners stay on the views themselves and are not removed here. Once
   * this has run, the fields must not be read until the next bind.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them, which makes a field absent from
    // either list easy to spot when the layout changes.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mLltTitle = null;
    target.mLltQrCode = null;
    target.mIvCrown = null;
    target.mCivUserPhoto = null;
    target.mTvUserType = null;
    target.mIvUserVip = null;
    target.mTvUserNickname = null;
    target.mTvUserPhone = null;
    target.mTvFollowCount = null;
    target.mLltFollow = null;
    target.mTvFanCount = null;
    target.mLltFan = null;
    target.mLlyHead = null;
    target.mTvPurchase = null;
    target.mTvUserMoney = null;
    target.mLlyTalkMoney = null;
    target.mTvWithdrawals = null;
    target.mTvWagesMoney = null;
    target.mLlyWages = null;
    target.mTvBonusWithdrawals = null;
    target.mTvBonusMoney = null;
    target.mLltBonus = null;
    target.mIv01 = null;
    target.mLlyManageMember = null;
    target.mIv02 = null;
    target.mRlyTransaction = null;
    target.mIv03 = null;
    target.mRlyOrder = null;
    target.mIv04 = null;
    target.mRlyTask = null;
    target.mIv09 = null;
    target.mRltMyPacket = null;
    target.mIv10 = null;
    target.mRltHomepage = null;
    target.mIv11 = null;
    target.mRltEnterEnterprise = null;
    target.mIv12 = null;
    target.mRltRecomEnter = null;
    target.mIv05 = null;
    target.mRlySetting = null;
  }
}
