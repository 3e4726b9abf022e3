/*
 * Order-release screen that waits while a translator is matched. initData reads the level and
 * language ids from the intent, starts a looping animation and asks OrderPresenter for unfinished
 * orders. noFinishOrderSuccess either offers the existing order or calls matchAboutTranslate, and
 * a successful match registers the NIM message observers. The incoming-message observer opens
 * CallActivity on the first "seekTrans" notice and closes the screen on "cancelOrderByTranslator".
 * The title action, the left button and the back key all lead to the same cancel-confirmation
 * dialog. onDestroy cancels tagged HTTP requests, unregisters the observers and stops the
 * animation.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.MyApplication;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IOrderView;
import com.example.swp.suiyiliao.iviews.ITranslationView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.OrderPresenter;
import com.example.swp.suiyiliao.presenter.TranslationPresenter;
import com.example.swp.suiyiliao.utils.BuiltInMessageUtil;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

/**
 *
 * 发单界面
 */
public class ReleaseActivity extends BaseAppCompatActivity implements ITranslationView, IOrderView {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_animation)
    ImageView mIvAnimation;
    @Bind(R.id.tv_notice_count)
    TextView mTvNoticeCount;
    @Bind(R.id.activity_release)
    LinearLayout mActivityRelease;
    /**
     * The two presenters are both attached to this activity and report back through the IOrderView
     * and ITranslationView callbacks below.
     */
    private OrderPresenter mOrderPresenter;
    private TranslationPresenter mPresenter;
    /**
     * Filled in initData and handed out through getLevelId, getFromId, getToId and getUserId_2.
     */
    private String mLevelId,mFromLangId,mToLangId,mUserId;
    private AnimationDrawable mAnimationDrawable;
    private String mOrderId;
    private String mGroupName;
    /**
     * Holds whichever MyDialog was built most recently; each dialog method overwrites it, so
     * onDestroy can dismiss only the latest one.
     */
    private MyDialog mDialog;
    /**
     * Counts "seekTrans" notices so that only the first opens CallActivity; later ones are only
     * deleted.
     */
    private int number=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.black_sending_interpreter));
        // Both the text action and the left arrow go through userCancelOrder, so leaving by either
        // asks for confirmation first.
        mTitleBar.addAction(new TitleBar.TextAction(getString(R.string.app_cancel_order)) {
            @Override
            public void performAction(View view) {
                userCancelOrder();
            }
        });
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userCancelOrder();
            }
        });
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Both presenters are attached before any request starts so that their callbacks reach
        // this view.
        mOrderPresenter = new OrderPresenter(this);
        mOrderPresenter.attachView(this);
        mPresenter = new TranslationPresenter(this);
        mPresenter.attachView(this);
        mLevelId = getIntent().getStringExtra("level_id");
        mFromLangId = getIntent().getStringExtra("from_id");
        mToLangId = getIntent().getStringExtra("to_id");
        // Falls back to an empty string when no user id is stored.
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        mIvAnimation.setImageResource(R.drawable.translation_animation);
        // The cast requires translation_animation to inflate to an AnimationDrawable; any other
        // drawable type throws ClassCastException here.
        mAnimationDrawable = (AnimationDrawable) mIvAnimation.getDrawable();
        mAnimationDrawable.start();
        // Starts the request chain: noFinishOrder, then noFinishOrderSuccess, then
        // matchAboutTranslate, then matchAboutTranslateSuccess, which registers the observers.
        mOrderPresenter.noFinishOrder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Added to the NIM service only after a successful match, and removed in onDestroy through
     * registerObservers(false).
     */
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            if(imMessages != null && !imMessages.isEmpty()) {
                for (int i = 0; i < imMessages.size(); i++) {
                    // Only text messages are checked; the routing data sits in their remote
                    // extension map under the "remind" key.
                    if ("text".equals(imMessages.get(i).getMsgType().toString())) {
                        L.e("接收到的消息=" + imMessages.get(i).getRemoteExtension());
                        Map map = imMessages.get(i).getRemoteExtension();
                        if(map != null){
                            // Example: a first "seekTrans" notice moves number from 0 to 1 and
                            // opens the call. A second one arriving before the activity is gone
                            // moves it to 2, so it is only deleted.
                            if ("seekTrans".equals(map.get("remind"))) {
                                number++;
                                if(number == 1) {
                                    // map.get(...).toString() requires the order_id, meeting_name
                                    // and yx_TransAccid keys to be present in the extension.
                                    mOrderId = map.get("order_id").toString();
                                    mGroupName = map.get("meeting_name").toString();
                                    String transAccid = map.get("yx_TransAccid").toString();
                                    Intent it = new Intent(ReleaseActivity.this, CallActivity.class);
                                    it.putExtra("type", "1");
                                    it.putExtra("user_Old", mOrderId);
                                    it.putExtra("RoomF", mGroupName);
                                    it.putExtra("yx_TransAccid", transAccid);
                                    startActivity(it);
                                    finish();
                                }
                                // Runs for every "seekTrans" notice, including the one that opened
                                // the call.
                                BuiltInMessageUtil.deleteMessage(imMessages.get(i));
                            }
                            // Checked independently of "seekTrans", so one message could trigger
                            // both branches if its remind value matched either.
                            if ("cancelOrderByTranslator".equals(map.get("remind"))) {
                                ToastUtils.showShort(ReleaseActivity.this, "所有翻译官都在忙哦！");
                                finish();
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Has an empty body; it is registered and unregistered together with incomingMessageObserver.
     */
    private Observer<List<MessageReceipt>> messageReceiptObserver=new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {

        }
    };

    //点击取消订单
    private void userCancelOrder() {
        // A new dialog is built on each call and replaces mDialog.
        mDialog = new MyDialog(this);
        mDialog.setCancel(getResources().getString(R.string.cancel));
        mDialog.setSure(getResources().getString(R.string.app_ok));
        mDialog.setMessage(getResources().getString(R.string.quxiaodingd_tishi));
        mDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                // Confirm sends the cancel request; the screen closes only when
                // userCancelOrderBeforeSuccess sees code 0.
                mPresenter.userCancelOrderBefore();
                mDialog.dialog.dismiss();
            }
        });
        // The same setter is called with a MyCancelOnClick to attach the cancel button's handler;
        // here cancel only closes the dialog.
        mDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                mDialog.dialog.dismiss();
            }
        });
        mDialog.dialog.show();
    }

    @Override
    public String getIndex() {
        // The null-returning getters and empty callbacks belong to the two interfaces; this screen
        // supplies no values for them.
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public String getOId() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getStar() {
        return null;
    }

    @Override
    public String getTaskIder() {
        return null;
    }

    @Override
    public String getPayStatus() {
        return null;
    }

    @Override
    public void orderIdInfoSuccess(OrderDetailBean result) {

    }

    @Override
    public void taskIdInfoSuccess(TaskDetailBean result) {

    }

    @Override
    public String getFromId() {
        // These four getters return the values captured in initData.
        return mFromLangId;
    }

    @Override
    public String getToId( ) {
        return mToLangId;
    }

    @Override
    public String getLevelId( ) {
        return mLevelId;
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getOrderId() {
        return null;
    }

    @Override
    public String getStopType() {
        return null;
    }

    @Override
    public String getOtherId() {
        return null;
    }

    @Override
    public String getToAccids() {
        return null;
    }

    @Override
    public String getIsAndroid() {
        return null;
    }

    @Override
    public String getTransType() {
        // This screen always reports "about_translation" as the transaction type and an empty team
        // id.
        return "about_translation";
    }

    @Override
    public String getTeamId() {
        return "";
    }

    @Override
    public void startServiceSuccess(StartServiceBean result) {

    }

    @Override
    public void stopServiceSuccess(StopServiceBean result) {

    }

    @Override
    public void personalUserOrderSuccess(PersonalUserOrderBean result) {

    }

    @Override
    public void translatorOrderSuccess(TranslatorOrderBean result) {

    }

    @Override
    public void enterpriseUserOrderSuccess(EnterpriseUserOrderBean result) {

    }

    @Override
    public void enterPriseTranslatorOrderSuccess(EnterpriseTranslatorBean result) {

    }

    @Override
    public void deleteOrderSuccess(DeleteOrderBean result) {

    }

    @Override
    public void userEvaluationSuccess(UserEvaluationBean result) {

    }

    @Override
    public void noFinishOrderSuccess(final NoFinishOrderBean result) {
        // Code 0 is success; any other code shows the server's text and no matching starts.
        if(result.getCode() == 0) {
            //如果有未完成订单，弹窗提示去查看订单
            if (result.getData().getUnFinishOrder() != null && result.getData().getUnFinishOrder().size() > 0) {
                mDialog = new MyDialog(this);
                mDialog.setCancel(getResources().getString(R.string.cancel));
                mDialog.setSure(getResources().getString(R.string.dingdanqian_zhifu));
                mDialog.setMessage(getResources().getString(R.string.dingdanqian_weiorder));
                // In this dialog the cancel button does more than close it: it also sends
                // userCancelOrderBefore.
                mDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                    @Override
                    public void cancel() {
                        mPresenter.userCancelOrderBefore();
                        mDialog.dialog.dismiss();
                    }
                });
                // The OK button opens OrderInfoActivity for the pending order and closes this
                // screen without matching.
                mDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                    @Override
                    public void ok() {
                        Intent it = new Intent(ReleaseActivity.this, OrderInfoActivity.class);
                        // Only the first unfinished order is offered, passed as a string under
                        // "oId".
                        it.putExtra("oId", String.valueOf(result.getData().getUnFinishOrder().get(0).getOId()));
                        startActivity(it);
                        mDialog.dialog.dismiss();
                        finish();
                    }
                });
                mDialog.dialog.show();
            } else {
                mPresenter.matchAboutTranslate();
            }
        }else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void matchAboutTranslateSuccess(MatchAboutTranslateBean result) {
        if(result.getCode() == 0) {
            try {
                // Any exception while reading the count is swallowed, and registerObservers still
                // runs after it.
                if( !TextUtils.isEmpty( String.valueOf(result.getData().getTransUserCount()))){
                    mTvNoticeCount.setText( String.valueOf(result.getData().getTransUserCount()));
                }
            }catch (Exception e){

            }
            // Observers are registered only after a successful match, so "seekTrans" notices are
            // handled only from then on.
            registerObservers( true);
        }else {
            // This local AlertDialog shadows the mDialog field and is built separately from
            // MyDialog.
            final AlertDialog mDialog = new AlertDialog.Builder(ReleaseActivity.this, R.style.dialogstyle).create();
            mDialog.show();
            Window window = mDialog.getWindow();
            window.setContentView(R.layout.report_dialog);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the report dialog fills the window in
            // both directions.
            window.setLayout(-1, -1);
            ImageView image = (ImageView) window.findViewById(R.id.iv);
            TextView tvClose = (TextView) window.findViewById(R.id.tv_close);
            TextView tv = (TextView) window.findViewById(R.id.tv);
            TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
            // Hides the tv text; the busy message goes in tvContent instead.
            tv.setVisibility(View.INVISIBLE);
            image.setImageResource(R.mipmap.commit_failure);
            tvContent.setText(getString(R.string.app_busy_please_later));
            tvClose.setText(getString(R.string.app_order_later));
            // The close text ends the screen. The dialog is shown before the window content is
            // set, so the layout ids can be looked up.
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    public void translationPriceSuccess(TranslationPriceBean result) {

    }

    @Override
    public void userCancelOrderBeforeSuccess(ResultBean result) {
        // Closes the screen only on code 0; otherwise it shows the error and the user stays on the
        // waiting screen.
        if(result.getCode() == 0) {
            finish();
        }else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void userCancelOrderAfterSuccess(ResultBean result) {

    }

    @Override
    public void translateMeetOrderSuccess(TranslateMeetOrderBean result) {

    }

    @Override
    public void translateCancelOrderSuccess(ResultBean result) {

    }

    @Override
    public void translateRefuseOrderSuccess(ResultBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Ignores failedMessage and always shows the generic network-unavailable text.
        SVProgressHUD.showInfoWithStatus(this,getString(R.string.network_is_unavailable_please_check_the_network_connection));
    }

    /**
     * Passing true adds both observers and false removes them. The same instances must be passed
     * to remove them, which is why they are held in fields.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeMessageReceipt(messageReceiptObserver,register);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // For the back key, super.onKeyDown is skipped, so the confirmation dialog replaces the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            userCancelOrder();
            return false;
        } else {
            result = super.onKeyDown(keyCode, event);
            return result;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttpUtils requests whose tag is this activity.
        OkHttpUtils.getInstance().cancelTag( this);
        registerObservers( false);
        // Dismisses only the MyDialog held in mDialog, not the AlertDialog built in
        // matchAboutTranslateSuccess.
        if(mDialog != null)
            mDialog.dialog.dismiss();
        // Assumes initData ran, because mAnimationDrawable is assigned only there.
        mAnimationDrawable.stop();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The application-wide flag is cleared before the dialog opens, so one setting of the flag
        // shows the dialog once.
        if(MyApplication.getInstance().getMessageFinish()){
            MyApplication.getInstance().setMessageFinish(false);
            showAgainDialog();
        }
    }

    /**
     * OK calls matchAboutTranslate directly, skipping the unfinished-order check; cancel closes
     * the screen.
     */
    private void showAgainDialog() {
        mDialog = new MyDialog(this);
        mDialog.setCancel(getResources().getString(R.string.cancel));
        mDialog.setSure(getResources().getString(R.string.app_ok));
        mDialog.setMessage(getResources().getString(R.string.quxiaodingd_jixu));
        mDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                mPresenter.matchAboutTranslate();
                mDialog.dialog.dismiss();
            }
        });
        mDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                mDialog.dialog.dismiss();
                finish();
            }
        });
        mDialog.dialog.show();
    }

}
