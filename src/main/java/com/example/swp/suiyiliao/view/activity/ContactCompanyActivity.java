/*
 * Runs the waiting screen for a company-translation request. initData reads the language, level
 * and company details from the Intent, blurs a background, shows a progress HUD and asks the order
 * presenter for unfinished orders. If there are none, it creates a normal team with the company
 * account as its only invitee, stores the team id, and asks the translation presenter to match a
 * translator. A success code from that match registers the incoming-message observer. A
 * "seekTrans" message naming the same team opens AnsweringActivity, and a
 * "cancelOrderByTranslator" message closes the screen. The back key, the back icon and tv_hang all
 * open a confirmation that cancels the request through the presenter.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.iviews.IOrderView;
import com.example.swp.suiyiliao.iviews.ITranslationView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.OrderPresenter;
import com.example.swp.suiyiliao.presenter.TranslationPresenter;
import com.example.swp.suiyiliao.utils.BuiltInMessageUtil;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.yilinrun.library.bitmap.BitmapUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for both presenters. They read request parameters through the getters and
 * deliver results to the *Success callbacks. Callbacks this screen does not use are empty, and
 * getters it does not feed return null.
 */
public class ContactCompanyActivity extends BaseAppCompatActivity implements ITranslationView, IOrderView {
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
    @Bind(R.id.civ_header)
    CircleImageView mCivHeader;
    @Bind(R.id.tv_hang)
    TextView mTvHang;
    @Bind(R.id.rlt_contact_company)
    RelativeLayout mRltContactCompany;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    /**
     * Read with a default of -1, so a missing extra reaches getFromId as "-1".
     */
    private int mFromId;
    private String mToId;
    private String mLevelId;
    private String mUserId;
    private TranslationPresenter mTranslationPresenter;

    /**
     * Starts as "" and is set only when team creation succeeds. Until then getTeamId returns "",
     * and no incoming teamId can equal it in the seekTrans check.
     */
    private String mTeamId = "";
    /**
     * Holds the teamId from the latest seekTrans message that carried one; a later message without
     * teamId keeps the earlier value.
     */
    private String mTeamId1 = "";
    private OrderPresenter mOrderPresenter;
    private String mOrderId;
    private String mGroupName;

    /**
     * Company account id from the Intent. It is the only member invited to the created team and is
     * passed on to AnsweringActivity as company_accid.
     */
    private String mAccid;
    private String mIcon;
    private String mCompanyNickname;
    private String mTransAccid;
    /**
     * Reassigned by both userCancelOrder and the unfinished-order prompt; their listeners read
     * this field at click time to dismiss the dialog.
     */
    private MyDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_company;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title bar's background is made transparent so it shows no color of its own over the
        // screen.
        mTvTitle.setText(getString(R.string.app_being_sent));
        mLltTitle.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Both presenters are attached to this activity before noFinishOrder runs at the end of
        // this method, because its result comes back through noFinishOrderSuccess.
        mTranslationPresenter = new TranslationPresenter(this);
        mTranslationPresenter.attachView(this);
        mOrderPresenter = new OrderPresenter(this);
        mOrderPresenter.attachView(this);
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        String header = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userface", "");
        String nickname = SharedPreferencesHelper.getPrefString(getApplicationContext(), "nickName", "");
        mTvNickname.setText(nickname);
        mFromId = this.getIntent().getIntExtra("from_language",-1);
        mToId = this.getIntent().getStringExtra("to_language");
        mLevelId = this.getIntent().getStringExtra("level_id");
        mAccid = this.getIntent().getStringExtra("accid");
        mIcon = this.getIntent().getStringExtra("icon");
        mCompanyNickname = this.getIntent().getStringExtra("company_nickname");
        // A blurred copy of the bundled mipmap becomes the default background. The Glide target
        // may replace it once the header image loads.
        Bitmap bmp= BitmapFactory.decodeResource(getResources(), R.mipmap.fanyi);
        Drawable drawable = BitmapUtils.BoxBlurFilter(bmp);
        if (drawable != null) {
            mRltContactCompany.setBackground(drawable);
        }
        // The header URL comes from preferences and is "" when none is stored.
        loadImageSimpleTarget(header);
        // The HUD is dismissed in matchAboutTranslateSuccess, in onFailure and on the
        // team-creation exception path.
        SVProgressHUD.showWithStatus(ContactCompanyActivity.this, "请稍后...");
        // Starts the chain: noFinishOrderSuccess decides whether to create a team or prompt about
        // an existing order.
        mOrderPresenter.noFinishOrder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Passing false removes the observers. The same instances must be given as at
        // registration, which is why they are kept in fields.
        registerObservers(false);
        super.onDestroy();
    }

    /**
     * Both ids only open the cancel confirmation; neither closes the screen directly.
     */
    @OnClick({R.id.tv_hang, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hang:
                userCancelOrder();
                break;
            case R.id.iv_back:
                userCancelOrder();
                break;
            default:break;
        }
    }
    //Glide +SimpleTarget加载图片
    private void loadImageSimpleTarget(String url) {
        // asBitmap makes Glide deliver a Bitmap to the field target instead of a drawable.
        Glide.with(this).load(url).asBitmap().into(target);
    }
    /**
     * A field initializer, so it exists before initData calls loadImageSimpleTarget; Glide is
     * asked for a 250 by 250 bitmap.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>(250, 250) {
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            //将加载好的图片回调给我们
            mCivHeader.setImageBitmap(bitmap);
            // The header is already set above. A blur failure is caught and shown as a toast, so
            // the mipmap backdrop from initData stays in place.
            try {
                Drawable drawable = BitmapUtils.BoxBlurFilter(bitmap);
                if (drawable != null) {
                    mRltContactCompany.setBackground(drawable);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(ContactCompanyActivity.this, "背景初始化失败，暂使用默认背景！");
            }
        }
    };
    /**
     * Confirmation for leaving the request. OK sends userCancelOrderBefore, and the screen closes
     * only when userCancelOrderBeforeSuccess receives code 0. Cancel just dismisses, and the
     * request stays active.
     */
    private void userCancelOrder() {

        mDialog = new MyDialog(this);
        mDialog.setCancel(getResources().getString(R.string.cancel));
        mDialog.setSure(getResources().getString(R.string.app_ok));
        mDialog.setMessage(getResources().getString(R.string.quxiaodingd_tishi));

        mDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {

                mTranslationPresenter.userCancelOrderBefore();
                mDialog.dialog.dismiss();

            }
        });

        mDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                mDialog.dialog.dismiss();
            }
        });

        mDialog.dialog.show();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the confirmation instead. Super is not called for it, so the default
        // back handling does not close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            userCancelOrder();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public String getFromId() {
        // Sends the int as text, for example 3 becomes "3" and a missing extra becomes "-1".
        return String.valueOf(mFromId);
    }

    @Override
    public String getToId() {
        return mToId;
    }

    @Override
    public String getLevelId() {
        return mLevelId;
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public void matchAboutTranslateSuccess(MatchAboutTranslateBean result) {
        SVProgressHUD.dismiss(ContactCompanyActivity.this);
        // Only code 0 starts listening for translator messages. Any other code shows a full-screen
        // notice whose close text finishes the activity.
        if (result.getCode() == 0) {
            registerObservers(true);
        }else{
            final android.app.AlertDialog mDialog = new android.app.AlertDialog.Builder(this, R.style.dialogstyle).create();
            mDialog.show();
            Window window = mDialog.getWindow();
            window.setContentView(R.layout.report_dialog);
            // Stretches the notice dialog to fill the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView image = (ImageView) window.findViewById(R.id.iv);
            TextView tvClose = (TextView) window.findViewById(R.id.tv_close);
            TextView tv = (TextView) window.findViewById(R.id.tv);
            TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
            // INVISIBLE hides the title view but keeps its space in the layout.
            tv.setVisibility(View.INVISIBLE);
            image.setImageResource(R.mipmap.commit_failure);
            tvContent.setText(getString(R.string.app_busy_please_later));
            tvClose.setText(getString(R.string.app_order_later));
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
        // Code 0 closes the screen. Any other code shows the server text and leaves the request
        // screen open.
        if (result.getCode() == 0) {
            finish();
        } else {
            ToastUtils.showShort(this, result.getText());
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
        // Callbacks can arrive after finish(), so the UI work is skipped once the activity is
        // finishing.
        if(!isFinishing()) {
            SVProgressHUD.dismiss(this);
            NetWorkLinstener.noWorkOrlangTime(this);
            L.e(failedMessage);
        }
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
        // A nonzero code shows the server text and finishes without creating a team.
        if (result.getCode() == 0) {
            // A team is created only when the unfinished-order list is null or empty. For example,
            // a list with one order goes to the prompt branch instead.
            if (!(result.getData().getUnFinishOrder() != null && result.getData().getUnFinishOrder().size() > 0)) {
                String teamName = "讨论组";
                TeamTypeEnum type = TeamTypeEnum.Normal; // 讨论组
                // 创建讨论组，需要填写讨论组名，和邀请好友的accid
                HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
                fields.put(TeamFieldEnum.Name, teamName);
                // The icon field is added only when the Intent carried one.
                if (mIcon != null) {
                    fields.put(TeamFieldEnum.ICON, mIcon);
                }
                List<String> mData = new ArrayList<String>();
                mData.add(mAccid);
                // Creates the team with the fields above, an empty postscript and the company
                // account as the only invitee. Each callback either continues the flow or finishes
                // the screen.
                NIMClient.getService(TeamService.class).createTeam(fields, type, "", mData).setCallback(new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team t) {
                        // The id is stored before the match starts, so getTeamId returns it from
                        // then on and later seekTrans messages are compared against it.
                        mTeamId = t.getId();
                        L.e("mTeamId=" + mTeamId);
                        mTranslationPresenter.matchAboutTranslate();
                    }

                    @Override
                    public void onFailed(int code) {
                        String tip;
                        // Codes 801 and 806 pick dedicated message resources. Any other code is
                        // appended to the generic text, for example 42 gives
                        // "<create_team_failed>, code=42".
                        if (code == 801) {
                            tip = getString(R.string.over_team_member_capacity);
                        } else if (code == 806) {
                            tip = getString(R.string.over_team_capacity);
                        } else {
                            tip = getString(R.string.create_team_failed) + ", code=" + code;
                        }
                        Toast.makeText(ContactCompanyActivity.this, tip, Toast.LENGTH_SHORT).show();
                        L.e("create team error: " + code);
                        finish();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        L.e("exception=" + exception);
                        SVProgressHUD.dismiss(ContactCompanyActivity.this);
                        finish();
                    }
                });
            } else {
                // Prompt for an existing unfinished order. Cancel closes the screen, and OK opens
                // that order's details and closes the screen.
                mDialog = new MyDialog(ContactCompanyActivity.this);
                mDialog.setCancel(getResources().getString(R.string.cancel));
                mDialog.setSure(getResources().getString(R.string.dingdanqian_zhifu));
                mDialog.setMessage(getResources().getString(R.string.dingdanqian_weiorder));

                mDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                    @Override
                    public void cancel() {
                        mDialog.dialog.dismiss();
                        finish();

                    }
                });

                mDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                    @Override
                    public void ok() {

                        // Only the first unfinished order is opened, even if the list holds
                        // several. result is final so this listener can read it.
                        Intent intent = new Intent(ContactCompanyActivity.this, OrderInfoActivity.class);
                        //传递数据
                        intent.putExtra("oId", String.valueOf(result.getData()
                                .getUnFinishOrder().get(0).getOId()));
                        startActivity(intent);
                        mDialog.dialog.dismiss();
                        finish();
                    }
                });
                mDialog.dialog.show();
            }
        }else{
            ToastUtils.showShort(this, result.getText());
            finish();
        }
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
        // Constant, whatever the Intent carried.
        return "company_translation";
    }

    @Override
    public String getTeamId() {
        // "" until team creation succeeds; after that, the id of the team made in
        // noFinishOrderSuccess.
        return mTeamId;
    }

    @Override
    public void startServiceSuccess(StartServiceBean result) {

    }

    @Override
    public void stopServiceSuccess(StopServiceBean result) {

    }

    /**
     * Registered only after a successful match. Each delivered batch is scanned in order, and only
     * text messages with a remote extension are examined.
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    if (messages == null || messages.isEmpty()) {
                        return;
                    }
                    // 处理新收到的消息
                    for (int i = 0; i < messages.size(); i++) {
                        if (messages.get(i).getMsgType().toString() != null && "text".equals(messages.get(i).getMsgType().toString())) {
                            Map message = messages.get(i).getRemoteExtension();
                            if (message != null) {
                                L.e("ContactCompanyActivity 接收到的消息=" + messages.get(i).getRemoteExtension());
                                if ("seekTrans".equals(message.get("remind"))) {
                                    // Each value is overwritten only when the message carries it,
                                    // so values from an earlier seekTrans message persist.
                                    if (message.get("order_id") != null) {
                                        mOrderId = message.get("order_id").toString();
                                    }
                                    if (message.get("meeting_name") != null) {
                                        mGroupName = message.get("meeting_name").toString();
                                    }
                                    if (message.get("teamId") != null) {
                                        mTeamId1 = message.get("teamId").toString();
                                    }
                                    if (message.get("yx_TransAccid") != null) {
                                        mTransAccid = message.get("yx_TransAccid").toString();
                                    }
                                    // Navigation happens only when the message names the team this
                                    // screen created. A seekTrans message for another team is
                                    // still deleted below but opens nothing.
                                    if (mTeamId1 != null && !TextUtils.isEmpty(mTeamId1)
                                            && mTeamId1.equals(mTeamId)) {
                                        // Forwards the order id, meeting name, team id, both
                                        // account ids, the company icon and the nickname; type is
                                        // fixed at "1".
                                        Intent intent1 = new Intent(ContactCompanyActivity.this, AnsweringActivity.class);
                                        intent1.putExtra("type", "1");
                                        intent1.putExtra("user_Old", mOrderId);
                                        intent1.putExtra("RoomF", mGroupName);
                                        L.e("传入AnsweringActivity页面=" + mTeamId);
                                        intent1.putExtra("teamId", mTeamId);
                                        intent1.putExtra("company_accid", mAccid);
                                        intent1.putExtra("yx_TransAccid", mTransAccid);
                                        intent1.putExtra("face", mIcon);
                                        intent1.putExtra("company_nickname", mCompanyNickname);
                                        startActivity(intent1);
                                        // finish() does not stop the loop, so the rest of the
                                        // batch is still processed.
                                        finish();
                                    }
                                    //删除掉该条消息
                                    BuiltInMessageUtil.deleteMessage(messages.get(i));
                                }
                                // Checked independently of the seekTrans branch; this remind value
                                // shows a toast and closes the screen.
                                if ("cancelOrderByTranslator".equals(message.get("remind"))) {
                                    ToastUtils.showShort(ContactCompanyActivity.this, "所有翻译官都在忙哦！");
                                    finish();
                                }
                            }
                        }
                    }
                }
            };
    //观测消息回执
    private Observer<List<MessageReceipt>> messageReceiptObserver = new Observer<List<MessageReceipt>>() {
        // Empty handler, but it is registered and removed together with the message observer.
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {

        }
    };
    //消息收发监听
    private void registerObservers(boolean register) {
        // register true adds both observers and false removes them, using the same field instances
        // each time.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        //消息接收服务观察者注册
        service.observeMessageReceipt(messageReceiptObserver, register);
        //消息回执接口类
    }
}
