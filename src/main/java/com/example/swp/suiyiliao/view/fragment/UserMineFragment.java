/*
 * Drives an account screen shown for several user types. On each resume it reads cached account
 * details from SharedPreferences and shows or hides rows by the stored user type. When a user id
 * exists and the network is up, it also asks the presenters for wallet figures and follow/fan
 * counts. Three presenters are created in initData and attached to this fragment, which implements
 * their view interfaces. Their success callbacks fill in amounts and counts and set the flags that
 * later clicks check. Clicks either open another screen or begin the role-switch chain:
 * confirmation dialog, pending-order query, optional data-completion screen, then a switchRole
 * request.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.activity.home.HomeActivity;
import com.example.swp.suiyiliao.activity.home.HomeEnterpriseTranslateActivity;
import com.example.swp.suiyiliao.activity.home.HomeInterpreterActivity;
import com.example.swp.suiyiliao.activity.me.admin.EnterpriseMemberManageActivity;
import com.example.swp.suiyiliao.bean.AddCourseCountBean;
import com.example.swp.suiyiliao.bean.AttentionBean;
import com.example.swp.suiyiliao.bean.CheckTeacherBean;
import com.example.swp.suiyiliao.bean.CommentListBean;
import com.example.swp.suiyiliao.bean.FanFollowCountBean;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.bean.MoneyBean;
import com.example.swp.suiyiliao.bean.OrderNoPayBean;
import com.example.swp.suiyiliao.bean.RedPacketBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.SingleCourseBean;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.bean.UserSwitchBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.iviews.IFanFollowView;
import com.example.swp.suiyiliao.iviews.IMoneyView;
import com.example.swp.suiyiliao.iviews.ITeacherView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.FanFollowPresenter;
import com.example.swp.suiyiliao.presenter.TeacherPresenter;
import com.example.swp.suiyiliao.presenter.UserMinePresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UpdateUserInfoUtil;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.view.activity.EnterEnteroriseActivity;
import com.example.swp.suiyiliao.view.activity.EnterpriseDataActivity;
import com.example.swp.suiyiliao.view.activity.FanActivity;
import com.example.swp.suiyiliao.view.activity.FollowActivity;
import com.example.swp.suiyiliao.view.activity.MyHomePageActivity;
import com.example.swp.suiyiliao.view.activity.MyTransTaskActivity;
import com.example.swp.suiyiliao.view.activity.MyUserTaskActivity;
import com.example.swp.suiyiliao.view.activity.OrderActivity;
import com.example.swp.suiyiliao.view.activity.OrderInfoActivity;
import com.example.swp.suiyiliao.view.activity.OutMoneyActivity;
import com.example.swp.suiyiliao.view.activity.QrCodeActivity;
import com.example.swp.suiyiliao.view.activity.RechargeActivity;
import com.example.swp.suiyiliao.view.activity.RecomEnterpriseActivity;
import com.example.swp.suiyiliao.view.activity.RedPacketActivity;
import com.example.swp.suiyiliao.view.activity.SystemSetActivity;
import com.example.swp.suiyiliao.view.activity.TeacherHomePageActivity;
import com.example.swp.suiyiliao.view.activity.TranslationRecordActivity;
import com.example.swp.suiyiliao.view.activity.UserDataActivity;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.ActivityManagerUtils;

/**
 * 用户译者通用我的界面
 */
public class UserMineFragment extends BaseFragment implements IMoneyView, IFanFollowView, ITeacherView {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @Bind(R.id.llt_title)
    LinearLayout mLltTitle;
    @Bind(R.id.llt_qr_code)
    LinearLayout mLltQrCode;
    @Bind(R.id.iv_crown)
    ImageView mIvCrown;
    @Bind(R.id.civ_user_photo)
    ImageView mCivUserPhoto;
    @Bind(R.id.tv_user_type)
    TextView mTvUserType;
    @Bind(R.id.iv_user_vip)
    ImageView mIvUserVip;
    @Bind(R.id.tv_user_nickname)
    TextView mTvUserNickname;
    @Bind(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @Bind(R.id.tv_follow_count)
    TextView mTvFollowCount;
    @Bind(R.id.llt_follow)
    LinearLayout mLltFollow;
    @Bind(R.id.tv_fan_count)
    TextView mTvFanCount;
    @Bind(R.id.llt_fan)
    LinearLayout mLltFan;
    @Bind(R.id.lly_head)
    LinearLayout mLlyHead;
    @Bind(R.id.tv_purchase)
    TextView mTvPurchase;
    @Bind(R.id.tv_user_money)
    TextView mTvUserMoney;
    @Bind(R.id.lly_talk_money)
    LinearLayout mLlyTalkMoney;
    @Bind(R.id.tv_withdrawals)
    TextView mTvWithdrawals;
    @Bind(R.id.tv_wages_money)
    TextView mTvWagesMoney;
    @Bind(R.id.lly_wages)
    LinearLayout mLlyWages;
    @Bind(R.id.tv_bonus_withdrawals)
    TextView mTvBonusWithdrawals;
    @Bind(R.id.tv_bonus_money)
    TextView mTvBonusMoney;
    @Bind(R.id.llt_bonus)
    LinearLayout mLltBonus;
    @Bind(R.id.iv_01)
    ImageView mIv01;
    @Bind(R.id.lly_manage_member)
    LinearLayout mLlyManageMember;
    @Bind(R.id.iv_02)
    ImageView mIv02;
    @Bind(R.id.rly_transaction)
    RelativeLayout mRlyTransaction;
    @Bind(R.id.iv_03)
    ImageView mIv03;
    @Bind(R.id.rly_order)
    RelativeLayout mRlyOrder;
    @Bind(R.id.iv_04)
    ImageView mIv04;
    @Bind(R.id.rly_task)
    RelativeLayout mRlyTask;
    @Bind(R.id.iv_09)
    ImageView mIv09;
    @Bind(R.id.rlt_my_packet)
    RelativeLayout mRltMyPacket;
    @Bind(R.id.iv_10)
    ImageView mIv10;
    @Bind(R.id.rlt_homepage)
    RelativeLayout mRltHomepage;
    @Bind(R.id.iv_11)
    ImageView mIv11;
    @Bind(R.id.rlt_enter_enterprise)
    RelativeLayout mRltEnterEnterprise;
    @Bind(R.id.iv_12)
    ImageView mIv12;
    @Bind(R.id.rlt_recom_enter)
    RelativeLayout mRltRecomEnter;
    @Bind(R.id.iv_05)
    ImageView mIv05;
    @Bind(R.id.rly_setting)
    RelativeLayout mRlySetting;

    /**
     * A single dialog instance is reused for every confirmation. Each use resets its button texts,
     * message and both listeners before showing it.
     */
    private MyDialog mMyDialog;
    /**
     * The fields from here to mHeader are copies of SharedPreferences values refreshed on every
     * onResume. onClick and the callbacks read these copies, not the preferences.
     */
    private String mUserId;
    private String mCertificateUrl;
    private String mNickname;
    private String mPhone;
    private String mHeader;
    /**
     * Compared as a string against "0" to "4". It drives the visibility and branch choices
     * throughout the screen, and switchRoleSuccess overwrites it with the new role.
     */
    private String mUserType;
    private FanFollowPresenter mFanFollowPresenter;
    private TeacherPresenter mTeacherPresenter;
    private UserMinePresenter mPresenter;
    /**
     * Wage and bonus amounts as text from the last queryMoney response. They are passed unchanged
     * to the withdrawal screen as the userWallet extra.
     */
    private String mWage;
    /**
     * Read from the isNewUser preference. Only "0" shows the red-packet row, and only for types 0,
     * 1 and 3.
     */
    private String mIsNewUser;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. USER_DATA
     * only refreshes the header, while COMPLETE_DATA continues a role switch.
     */
    private static final int USER_DATA = 1; //跳转到用户资料页面
    private static final int COMPLETE_DATA = 2;//跳页判断完成用户资料

    private String mBonus;
    /**
     * These flags start false and are only set by queryMoneySuccess. Until a money response
     * arrives, bonus and recharge clicks do nothing and a wage click shows the withdrawal-time
     * error.
     */
    private boolean mIsBonusWithdrawals;
    private boolean mIsTuesday;
    private String mIsVip;
    private boolean mChargeIsOpenAndroid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_user_mine);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Fixes the title bar texts and hides the back arrow. Whether the switch-roles text is visible
     * is decided later, in onResume.
     */
    @Override
    protected void initView(View rootView) {
        mTvTitle.setText(getString(R.string.tabhome_wode));
        mIvBack.setVisibility(View.GONE);
        mTvRight.setText(getString(R.string.my_home_switch_roles));
    }

    @Override
    protected void initListener() {

    }

    /**
     * Each presenter gets this fragment as its view, so results come back through the callbacks
     * below. onResume calls mPresenter and mFanFollowPresenter, so this must have run before the
     * first resume.
     */
    @Override
    protected void initData() {
        mPresenter = new UserMinePresenter(getActivity());
        mPresenter.attachView(this);
        mFanFollowPresenter = new FanFollowPresenter(getActivity());
        mFanFollowPresenter.attachView(this);
        mTeacherPresenter = new TeacherPresenter(getActivity());
        mTeacherPresenter.attachView(this);
        mMyDialog = new MyDialog(getActivity());

    }


    /**
     * Re-reads the stored account values and re-applies visibility on every resume. A change saved
     * by another screen, such as a new userType after a role switch, shows up when the user
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        mUserType = SharedPreferencesHelper.getPrefString(getActivity(), "userType", "");
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        mCertificateUrl = SharedPreferencesHelper.getPrefString(getActivity(), "url", "");
        mNickname = SharedPreferencesHelper.getPrefString(getActivity(), "nickName", "");
        mPhone = SharedPreferencesHelper.getPrefString(getActivity(), "userPhone", "");
        mHeader = SharedPreferencesHelper.getPrefString(getActivity(), "userface", "");
        //是不是新用户
        mIsNewUser = SharedPreferencesHelper.getPrefString(getActivity(), "isNewUser", "");
        mTvUserNickname.setText(mNickname);
        UserPhotoUtil.isUserTypePhoto(getActivity(), mCivUserPhoto, mHeader);
        // Types 0, 1 and 2 get the switch-roles button and lose the member-management row. Every
        // other value, including an empty one, gets the reverse.
        if (mUserType.equals("0") || mUserType.equals("1") || mUserType.equals("2")) {
            mTvRight.setVisibility(View.VISIBLE);
            mLlyManageMember.setVisibility(View.GONE);
            if (mUserType.equals("2")) {
                // Example: with type 2, a 12-character stored phone hides the button, while an
                // 11-character one keeps it visible.
                if (mPhone != null && mPhone.length() > 11) {
                    //账号超过11位时隐藏切换角色
                    mTvRight.setVisibility(View.GONE);
                }
            }
        } else {
            mTvRight.setVisibility(View.GONE);
            mLlyManageMember.setVisibility(View.VISIBLE);
        }
        // This is a different grouping from the one above. Types 0, 1 and 3 see the purchase text
        // and possibly the red-packet row. Everyone else, including type 2, 4 or an empty type,
        // sees the wages row instead.
        if (mUserType.equals("0") || mUserType.equals("1") || mUserType.equals("3")) {
            mLlyWages.setVisibility(View.GONE);
            mTvPurchase.setVisibility(View.VISIBLE);
            if (mIsNewUser.equals("0")) {
                mRltMyPacket.setVisibility(View.VISIBLE);
            } else {
                mRltMyPacket.setVisibility(View.GONE);
            }
        } else {
            mLlyWages.setVisibility(View.VISIBLE);
            mTvPurchase.setVisibility(View.GONE);
            mRltMyPacket.setVisibility(View.GONE);
        }
        if (mUserType.equals("3")) {
            //显示推荐企业入口
            mRltRecomEnter.setVisibility(View.VISIBLE);
        } else {
            mRltRecomEnter.setVisibility(View.GONE);
        }
        // The remote refresh runs only with a stored user id and a live network. Otherwise the
        // amounts and counts keep whatever text they showed before.
        if (!TextUtils.isEmpty(mUserId) && NetWorkLinstener.isHasNetWork(getActivity())) {
            UpdateUserInfoUtil.updateUserInfo(mNickname, mHeader);
            mPresenter.queryMoney();
            mFanFollowPresenter.fanFollowCount();
        }
        // The label is chosen from the string AppUMS.is returns for the stored type, and "0" and
        // "1" share one label. An unmatched value leaves the previous label text in place.
        switch (AppUMS.is(mUserType)) {
            case "1":
                mTvUserType.setText(getResources().getString(R.string.app_personal_user));
                break;
            case "2":
                mTvUserType.setText(getResources().getString(R.string.app_individual_trans));
                break;
            case "3":
                mTvUserType.setText(getResources().getString(R.string.user_tag3));
                break;
            case "4":
                mTvUserType.setText(getResources().getString(R.string.enterprise_trans));
                break;
            case "0":
                mTvUserType.setText(getResources().getString(R.string.app_personal_user));
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.civ_user_photo, R.id.tv_right, R.id.llt_qr_code, R.id.llt_follow, R.id.llt_fan, R.id.lly_talk_money
            , R.id.lly_wages, R.id.llt_bonus, R.id.lly_manage_member, R.id.rly_transaction, R.id.rly_order, R.id.rly_task
            , R.id.rlt_my_packet, R.id.rlt_homepage, R.id.rlt_enter_enterprise, R.id.rlt_recom_enter, R.id.rly_setting})
    public void onClick(View view) {
        // Every bound click target arrives here through the binder's listeners and is told apart
        // by view id alone.
        switch (view.getId()) {
            case R.id.civ_user_photo:
                //个人资料
                if (AppUMS.isCompleteInfo(getActivity()) == 10) {
                    // Reached only when AppUMS.isCompleteInfo returns 10, otherwise the click does
                    // nothing. Types 1 and 2 open UserDataActivity and every other type
                    // EnterpriseDataActivity, both with request code USER_DATA.
                    if (!mUserType.equals("1") && !mUserType.equals("2")) {
                        EnterpriseDataActivity.startActivityForResult(getActivity(), "mFrom", USER_DATA);
                    } else {
                        UserDataActivity.startActivityForResult(getActivity(), "mFrom", USER_DATA);
                    }
                }

                break;
            case R.id.tv_right:
                //切换角色
                if (AppUMS.isCompleteInfo(getActivity()) == 10) {
                    // roleSwitching acts only for types 1 and 2. Type 0 can see this button, but
                    // its click has no effect.
                    roleSwitching();
                }

                break;
            case R.id.llt_qr_code:
                //二维码
                startActivity(new Intent(getActivity(), QrCodeActivity.class));
                break;
            case R.id.llt_follow:
                //关注
                startActivity(new Intent(getActivity(), FollowActivity.class));
                break;
            case R.id.llt_fan:
                //粉丝
                startActivity(new Intent(getActivity(), FanActivity.class));
                break;
            case R.id.lly_talk_money:
                //交易币
                if (mUserType.equals("0") || mUserType.equals("1") || mUserType.equals("3")) {
                    //普通用户、个人用户、企业用户
                    if (mChargeIsOpenAndroid) {
                        // mChargeIsOpenAndroid becomes true only after a money response allowed
                        // charging, so the recharge screen stays closed until then. Types other
                        // than 0, 1 and 3 never reach this call.
                        startActivity(new Intent(getActivity(), RechargeActivity.class));
                    }
                }

                break;
            case R.id.lly_wages:
                //工资
                if (mIsTuesday) {
                    // mIsTuesday comes from the server's TxIsTues flag, not the device clock. The
                    // wage text is handed over as the withdrawable amount, with moneyType salary.
                    Intent intent;
                    intent = new Intent(getActivity(), OutMoneyActivity.class);
                    intent.putExtra("userWallet", mWage);
                    intent.putExtra("moneyType", "salary");
                    startActivity(intent);
                } else {
                    SVProgressHUD.showErrorWithStatus(getActivity(), getString(R.string.withdrawals_time));
                }

                break;
            case R.id.llt_bonus:
                //奖金
                if (mIsBonusWithdrawals) {
                    // Bonus withdrawal needs both a positive bonus and the withdrawal-day flag.
                    // With no positive bonus the click is silently ignored, and no error is shown.
                    if (mIsTuesday) {
                        Intent intent;
                        intent = new Intent(getActivity(), OutMoneyActivity.class);
                        intent.putExtra("userWallet", mBonus);
                        intent.putExtra("moneyType", "bonus");
                        startActivity(intent);
                    } else {
                        SVProgressHUD.showErrorWithStatus(getActivity(), getString(R.string.withdrawals_time));
                    }
                }

                break;
            case R.id.lly_manage_member:
                //管理成员
                startActivity(new Intent(getActivity(), EnterpriseMemberManageActivity.class));
                break;
            case R.id.rly_transaction:
                //我的交易记录
                startActivity(new Intent(getActivity(), TranslationRecordActivity.class));
                break;
            case R.id.rly_order:
                //我的订单
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case R.id.rly_task:
                //我的任务
                if (mUserType.equals("0") || mUserType.equals("1") || mUserType.equals("3")) {
                    //普通用户、个人用户、企业用户
                    startActivity(new Intent(getActivity(), MyUserTaskActivity.class));
                } else {
                    //翻译老师
                    startActivity(new Intent(getActivity(), MyTransTaskActivity.class));
                }

                break;
            case R.id.rlt_my_packet:
                //我的红包
                startActivity(new Intent(getActivity(), RedPacketActivity.class));
                break;
            case R.id.rlt_homepage:
                //个人主页
                mTeacherPresenter.isTeacher();

                break;
            case R.id.rlt_enter_enterprise:
                //录入企业
                startActivity(new Intent(getActivity(), EnterEnteroriseActivity.class));
                break;
            case R.id.rlt_recom_enter:
                //推荐企业
                startActivity(new Intent(getActivity(), RecomEnterpriseActivity.class));
                break;
            case R.id.rly_setting:
                //设置
                startActivity(new Intent(getActivity(), SystemSetActivity.class));
                break;
        }
    }

    /**
     * Acts only on RESULT_OK. USER_DATA re-displays the nickname and photo from the cached fields,
     * which are not re-read from preferences here. COMPLETE_DATA means the required data was
     * filled in, so the pending switch request is sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case USER_DATA:
                    mTvUserNickname.setText(mNickname);
                    UserPhotoUtil.isUserTypePhoto(getActivity(), mCivUserPhoto, mHeader);
                    UpdateUserInfoUtil.updateUserInfo(mNickname, mHeader);
                    break;
                case COMPLETE_DATA:
                    mPresenter.switchRole();
                    break;
            }
        }
    }


    /**
     * Shows a confirmation for types 1 and 2 only. On confirm, type 1 first asks for unfinished
     * orders, continued in unFinishOrderSuccess, while type 2 requests the switch directly,
     * answered in switchRoleSuccess. Each of those callbacks dismisses the progress HUD.
     */
    private void roleSwitching() {
        if (mUserType.equals("1") || mUserType.equals("2")) {
            mMyDialog.setCancel(getResources().getString(R.string.cancel));
            mMyDialog.setSure(getResources().getString(R.string.app_ok));
            mMyDialog.setMessage(getResources().getString(R.string.qiehuan_yonghu));
            // The two setMyDialogOnClick calls are different overloads, one taking the confirm
            // listener and one the cancel listener.
            mMyDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                @Override
                public void ok() {
                    SVProgressHUD.showWithStatus(getActivity(), "切换中...");
                    if (mUserType.equals("1")) {
                        //先查询未完成订单
                        mPresenter.unFinishOrder();
                    } else if (mUserType.equals("2")) {
                        mPresenter.switchRole();
                    }
                    // The dialog closes right after the request starts. The progress HUD shown
                    // above stays up until a callback dismisses it.
                    mMyDialog.dialog.dismiss();
                }
            });
            mMyDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                @Override
                public void cancel() {
                    mMyDialog.dialog.dismiss();
                }
            });
            mMyDialog.dialog.show();
        }
    }


    /**
     * Returns the id read in the last onResume, so it reflects the stored userID preference at
     * that point.
     */
    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getUserAccId() {
        return null;
    }

    @Override
    public String getCourseId() {
        return null;
    }

    /**
     * Callbacks from the shared view interfaces that this screen does not use are left empty, and
     * getters it cannot answer return null.
     */
    @Override
    public void addCourseCountSuccess(AddCourseCountBean result) {

    }

    /**
     * Answer to the isTeacher request made from the homepage row. An isTeacher value of "-1" opens
     * MyHomePageActivity and any other value TeacherHomePageActivity. A non-zero code shows the
     * server text as a toast.
     */
    @Override
    public void isTeacherSuccess(CheckTeacherBean result) {
        if (result.getCode() == 0) {
            if (result.getData().getIsTeacher().equals("-1")) {
                startActivity(new Intent(getActivity(), MyHomePageActivity.class));
            } else {
                startActivity(new Intent(getActivity(), TeacherHomePageActivity.class));
            }
        } else {
            ToastUtils.showShort(getActivity(), result.getText());
        }
    }

    @Override
    public void teacherInfoSuccess(TeacherInfoBean result) {

    }

    @Override
    public void commentListSuccess(CommentListBean result) {

    }

    @Override
    public void singleCourseSuccess(SingleCourseBean result) {

    }

    @Override
    public void cancelSubscribeSuccess(ResultBean result) {

    }

    @Override
    public void subscribeSuccess(ResultBean result) {

    }

    @Override
    public void writeCommentSuccess(ResultBean result) {

    }

    @Override
    public String getPubPrice() {
        return null;
    }

    /**
     * Maps the stored type to another value. "1" gives "2", and every other value, including "2",
     * gives "1".
     */
    @Override
    public String getUserType() {
        if (mUserType.equals("1")) {
            return "2";
        }
        return "1";
    }

    @Override
    public String getIsTrans() {
        return null;
    }

    @Override
    public String getRoomId() {
        return null;
    }

    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public String getComment() {
        return null;
    }

    @Override
    public String getStar() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void shareCourseSuccess(ResultBean result) {

    }

    @Override
    public void homepageSuccess(UserHomePageBean result) {

    }

    @Override
    public String getOtherId() {
        return null;
    }

    /**
     * Fills the wallet, wage and bonus amounts and sets the flags onClick checks. Example: nMunTg
     * "25.5" parses to 25.5, so the bonus-withdraw text shows and bonus clicks are allowed. "0"
     * hides the text and disables bonus clicks.
     */
    @Override
    public void queryMoneySuccess(MoneyBean result) {
        if (result.getCode() == 0) {
            mWage = result.getData().getnMunWage();
            mBonus = result.getData().getnMunTg();
            mTvUserMoney.setText(result.getData().getUserWallet() + getString(R.string.app_talk_money));
            mTvWagesMoney.setText(mWage + getString(R.string.money));//单位：元
            mTvBonusMoney.setText(mBonus + getString(R.string.money));
            if (Double.valueOf(result.getData().getnMunTg()) > 0) {
                mTvBonusWithdrawals.setVisibility(View.VISIBLE);
                mIsBonusWithdrawals = true;
            } else {
                mTvBonusWithdrawals.setVisibility(View.GONE);
                mIsBonusWithdrawals = false;
            }
            // For types 0, 1 and 3, ChargeIsOpen_Android "0" hides the purchase text and blocks
            // recharge clicks, and any other value allows both. This can undo the visibility
            // onResume set.
            if (mUserType.equals("0") || mUserType.equals("1") || mUserType.equals("3")) {
                if (result.getData().getChargeIsOpen_Android().equals("0")) {
                    mTvPurchase.setVisibility(View.GONE);
                    mChargeIsOpenAndroid = false;
                } else {
                    mTvPurchase.setVisibility(View.VISIBLE);
                    mChargeIsOpenAndroid = true;
                }
            } else {
                //老师工资提现入口总开关
                mTvPurchase.setVisibility(View.GONE);
                // TxIsOpen controls the withdraw text only for the remaining types. For types 0, 1
                // and 3, mTvWithdrawals is left as it is.
                if (result.getData().getTxIsOpen().equals("1")) {
                    mTvWithdrawals.setVisibility(View.VISIBLE);
                } else {
                    mTvWithdrawals.setVisibility(View.GONE);
                }
            }
            //判断是否是周二
            if (result.getData().getTxIsTues().equals("1")) {
                mIsTuesday = true;
            } else {
                mIsTuesday = false;
            }
            mIsVip = result.getData().getIsVip();
            // Only "1" counts as VIP, and the QR-code row and both marks are toggled together.
            if (mIsVip.equals("1")) {
                //vip用户
                mLltQrCode.setVisibility(View.VISIBLE);
                mIvUserVip.setVisibility(View.VISIBLE);
                mIvCrown.setVisibility(View.VISIBLE);
            } else {
                //不是vip 隐藏三个vip标志
                mLltQrCode.setVisibility(View.GONE);
                mIvUserVip.setVisibility(View.GONE);
                mIvCrown.setVisibility(View.GONE);
            }

            //是否显示交易记录
            if (result.getData().getIsShowRecord().equals("1")) {
                //显示
                mRlyTransaction.setVisibility(View.VISIBLE);
            } else {
                mRlyTransaction.setVisibility(View.GONE);
            }

        } else {
            // A non-zero code shows the server text and leaves the amounts and flags from the
            // previous response untouched.
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    /**
     * Ends every role-switch path. On success it stores the returned type in mUserType and in the
     * userType preference, so the next onResume reads the new role. It then starts the home screen
     * for type 2 or 1 with extra switch=1 and asks ActivityManagerUtils to finish the three listed
     * home activity classes. For any other returned type, no screen is started but the finishing
     * still runs.
     */
    @Override
    public void switchRoleSuccess(UserSwitchBean result) {
        SVProgressHUD.dismiss(getActivity());
        if (result.getCode() == 0) {
            ToastUtils.showShort(getActivity(), result.getText());
            mUserType = result.getData().getUserInfo().getUserType();
            SharedPreferencesHelper.setPrefString(getActivity(), "userType", mUserType);
            if (mUserType.equals("2")) {
                Intent intent = new Intent(getActivity(), HomeInterpreterActivity.class);
                intent.putExtra("switch", 1);
                startActivity(intent);
            } else if (mUserType.equals("1")) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("switch", 1);
                startActivity(intent);
            }
            ActivityManagerUtils.getInstance().finishActivityclass(HomeActivity.class);
            ActivityManagerUtils.getInstance().finishActivityclass(HomeEnterpriseTranslateActivity.class);
            ActivityManagerUtils.getInstance().finishActivityclass(HomeInterpreterActivity.class);
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }

    }

    /**
     * Second step of a type 1 switch. If the unfinished-order list is non-empty, the dialog offers
     * to open an order and the switch stops there. Otherwise the cached certificate URL is
     * checked.
     */
    @Override
    public void unFinishOrderSuccess(OrderNoPayBean result) {
        SVProgressHUD.dismiss(getActivity());
        if (result.getCode() == 0) {
            if (result.getData().getUnFinishOrder() != null && result.getData().getUnFinishOrder().size() > 0) {
                mMyDialog.setCancel(getResources().getString(R.string.cancel));
                mMyDialog.setSure(getResources().getString(R.string.dingdanqian_zhifu));
                mMyDialog.setMessage(getResources().getString(R.string.dingdanqian_weiorder));
                mMyDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                    @Override
                    public void ok() {
                        Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                        // Only the first unfinished order is offered, and its OId is sent as a
                        // string extra. The list was checked to be non-null and non-empty above.
                        intent.putExtra("oId", String.valueOf(result.getData().getUnFinishOrder().get(0).getOId()));
                        startActivity(intent);
                        mMyDialog.dialog.dismiss();
                    }
                });
                mMyDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                    @Override
                    public void cancel() {
                        mMyDialog.dialog.dismiss();
                    }
                });
                mMyDialog.dialog.show();
            } else {
                // The literal text "null" is treated like an empty URL. In that case the user is
                // sent to UserDataActivity with COMPLETE_DATA, and onActivityResult resumes the
                // switch on RESULT_OK. With a URL present, the switch is requested at once.
                if (TextUtils.isEmpty(mCertificateUrl) || mCertificateUrl.equals("null")) {
                    //译员没有填写证书
                    mMyDialog.setCancel(getResources().getString(R.string.cancel));
                    mMyDialog.setSure(getResources().getString(R.string.app_ok));
                    mMyDialog.setMessage(getResources().getString(R.string.qiehuanziliao));
                    mMyDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                        @Override
                        public void ok() {
                            UserDataActivity.startActivityForResult(getActivity(), "mJump", COMPLETE_DATA);
                            mMyDialog.dialog.dismiss();
                        }
                    });
                    mMyDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                        @Override
                        public void cancel() {
                            mMyDialog.dialog.dismiss();
                        }
                    });
                    mMyDialog.dialog.show();
                } else {
                    mPresenter.switchRole();
                }

            }
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }

    }

    @Override
    public void queryRedPacketSuccess(RedPacketBean result) {

    }

    @Override
    public void queryPayRedPacketSuccess(RedPacketBean result) {

    }

    @Override
    public void followListSuccess(FollowListBean result) {

    }

    @Override
    public void followListNoPageSuccess(FollowListNoPageBean result) {

    }

    @Override
    public void fanListSuccess(FanListBean result) {

    }

    @Override
    public void fanListNoPageSuccess(FanListNoPageBean result) {

    }


    @Override
    public void fanFollowCountSuccess(FanFollowCountBean result) {
        // Stops if the hosting activity is finishing, so a late response does not update a closing
        // screen.
        if (getActivity().isFinishing()) {
            return;
        }
        if (result.getCode() == 0) {
            // Both counts arrive in one string split at its first slash. Example: "12/34" puts 12
            // in the follow count and 34 in the fan count.
            mTvFollowCount.setText(result.getData().getAttentionAndFansCount().substring(0, result.getData().getAttentionAndFansCount().indexOf("/")));
            mTvFanCount.setText(result.getData().getAttentionAndFansCount().substring(result.getData().getAttentionAndFansCount().indexOf("/") + 1, result.getData().getAttentionAndFansCount().length()));
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }

    }

    @Override
    public void addFollowSuccess(ResultBean result) {

    }

    @Override
    public void cancelFollowSuccess(ResultBean result) {

    }

    @Override
    public void isAttentionSuccess(AttentionBean result) {

    }

    /**
     * One implementation serves every view interface that declares onFailure. It is skipped while
     * the activity is finishing, and otherwise logs the message and lets NetWorkLinstener report
     * the problem.
     */
    @Override
    public void onFailure(String failedMessage) {
        if (getActivity().isFinishing()) {
            return;
        }
        L.e("failedMessage=" + failedMessage);
        NetWorkLinstener.noWorkOrlangTime(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        mPresenter.detachView();
        mFanFollowPresenter.detachView();
        mTeacherPresenter.detachView();

    }


}
