package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.activity.home.HomeInterpreterActivity;
import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.database.dao.SerializableMap;
import com.example.swp.suiyiliao.iviews.ITranslationView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.library.util.RandomNumberGenerator;
import com.example.swp.suiyiliao.presenter.TranslationPresenter;
import com.example.swp.suiyiliao.utils.AppManager;
import com.example.swp.suiyiliao.utils.BuiltInMessageUtil;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.MonitorUtils;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yilinrun.library.bitmap.BitmapUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;
import java.util.Map;

public class TranslateOrderActivity extends BaseAppCompatActivity implements ITranslationView{


    @Bind(R.id.civ_header)
    CircleImageView mCivHeader;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_hang)
    TextView mTvHang;
    @Bind(R.id.tv_contact)
    TextView mTvContact;
    @Bind(R.id.activity_translate_order)
    RelativeLayout mActivityTranslateOrder;
    @Bind(R.id.tv_translation_content)
    TextView mTvTranslationContent;
    private String mLevelId;
    private String mFromId;
    private String mToId;
    private String mUserId;
    private String mOrderId;
    private String mOtherId;
    private String mToAccids;
    private String mYxAccid;
    private String mTransAccid;
    private TranslationPresenter mPresenter;
    private String mGroupName;
    private MyDialog mDialog;
    private boolean mIsMeetOrder=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_translate_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mPresenter = new TranslationPresenter(this);
        mPresenter.attachView(this);
        mGroupName= RandomNumberGenerator.generateNumber2();
        registerObservers(true);
        SerializableMap serializableMap= (SerializableMap) getIntent().getExtras().get("translate_message");
        Map<String,Object> translateMessage=serializableMap.getMap();
        mTvNickname.setText(translateMessage.get("nickName").toString()+getString(R.string.app_translation_request));
        mTvTranslationContent.setText(translateMessage.get("levelName")+"  "+translateMessage.get("fromLangName")+"-"+translateMessage.get("toLangName"));
        mOtherId=translateMessage.get("pubUserId").toString();
        mFromId=translateMessage.get("fromLangId").toString();
        mToId=translateMessage.get("toLangId").toString();
        mLevelId=translateMessage.get("levelId").toString();
        mOrderId=translateMessage.get("oId").toString();
        mToAccids=translateMessage.get("toAccids").toString();
        mYxAccid=translateMessage.get("yx_accid").toString();
        ImageLoader.getInstance().displayImage(translateMessage.get("face").toString(),mCivHeader, mUserImageOptions);

        mUserId=SharedPreferencesHelper.getPrefString(getApplicationContext(),"userID","");
        mTransAccid=SharedPreferencesHelper.getPrefString(getApplicationContext(),"yx_accid","");
        // 30秒内未响应则自动拒绝订单
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        },30000);
        loadImageSimpleTarget(translateMessage.get("face").toString());

    }
    private void loadImageSimpleTarget(String string){
        Glide.with(this)
                .load(string)
                .asBitmap()
                .into(target);
    }

    /**消息队列管理*/
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    MonitorUtils.getInstance(TranslateOrderActivity.this).stopTime();
                    MonitorUtils.getInstance(TranslateOrderActivity.this).stopPlayer();
                    mPresenter.translateRefuseOrder();
                    break;
            }
        }
    };

    private SimpleTarget target = new SimpleTarget<Bitmap>(250, 250) {
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            mCivHeader.setImageBitmap(bitmap);
            try {
                Drawable drawable= BitmapUtils.BoxBlurFilter(bitmap);
                if(drawable!=null){
                    mActivityTranslateOrder.setBackground(drawable);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(TranslateOrderActivity.this,"背景初始化失败，暂使用默认背景！");

            }
        }
    };
    /**
     * 图片加载配置
     */
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyi)
            .showImageForEmptyUri(R.mipmap.fanyi)
            .showImageOnFail(R.mipmap.fanyi)
            .cacheOnDisk(true).cacheInMemory(true)
            .considerExifParams(true)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_hang, R.id.tv_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hang:
                cancelOrder();
                break;
            case R.id.tv_contact:
                mHandler.removeCallbacksAndMessages(null);
                MonitorUtils.getInstance(this).stopTime();
                MonitorUtils.getInstance(this).stopPlayer();
                mPresenter.translateMeetOrder();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isCancel = false;
        if (keyCode==KeyEvent.KEYCODE_BACK){
                cancelOrder();
        }else {
            isCancel= super.onKeyDown(keyCode, event);
        }

        return isCancel;
    }
    /*
       自定义弹窗
     */
    private void cancelOrder(){
        mDialog=new MyDialog(this);
        mDialog.setCancel(getResources().getString(R.string.cancel));
        mDialog.setSure(getResources().getString(R.string.app_ok));
        mDialog.setMessage(getResources().getString(R.string.fanyiguan_fanqi));
        mDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                if(mIsMeetOrder){
                    mPresenter.translateCancelOrder();
                }else {
                    mPresenter.translateRefuseOrder();
                }

                mDialog.dialog.dismiss();
                MonitorUtils.getInstance(TranslateOrderActivity.this).stopTime();
                MonitorUtils.getInstance(TranslateOrderActivity.this).stopPlayer();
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
    /**
     * 注册/注销消息接收和已读回执监听
     */
    public void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeMessageReceipt(messageReceiptObserver, register);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        this.registerObservers(false);

    }

    @Override
    public String getFromId() {
        return mFromId;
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
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public String getStopType() {
        return null;
    }

    @Override
    public String getOtherId() {
        return mOtherId;
    }

    @Override
    public String getToAccids() {
        return mToAccids;
    }

    @Override
    public String getIsAndroid() {
        return null;
    }

    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            } else {

                for (int j = 0; j < messages.size(); j++) {// 可能会一次抛出好几次消息
                    if (messages.get(j).getMsgType().toString().equals("text")) {
                        Map<String, Object> msg = messages.get(j).getRemoteExtension();
                        if (msg == null) {
                            continue;
                        }
                        L.e("TranslateOrderActivity msg="+msg.toString());


                        if (msg.get("remind").toString().equals("isReceived")) {
                            // 内置消息，要立刻删除掉
                            BuiltInMessageUtil.deleteMessage(messages.get(j));

                            MonitorUtils.getInstance(TranslateOrderActivity.this).stopTime();
                            MonitorUtils.getInstance(TranslateOrderActivity.this).stopPlayer();
                            ToastUtils.showShort(TranslateOrderActivity.this,"该订单已被其他翻译官抢走了!");
                            finish();
                        }else if(msg.get("remind").toString().equals("cancelOrderByPubUserBeforeReceived")){
                            //订单已取消
                            BuiltInMessageUtil.deleteMessage(messages.get(j));
                            MonitorUtils.getInstance(TranslateOrderActivity.this).stopTime();
                            MonitorUtils.getInstance(TranslateOrderActivity.this).stopPlayer();
                            ToastUtils.showShort(TranslateOrderActivity.this,"用户已取消订单！");
                            finish();
                        }else if(msg.get("remind").toString().equals("cancelOrderByPubUserAfterReceived")){
                            //订单已取消
                            BuiltInMessageUtil.deleteMessage(messages.get(j));
                            MonitorUtils.getInstance(TranslateOrderActivity.this).stopTime();
                            MonitorUtils.getInstance(TranslateOrderActivity.this).stopPlayer();

                            ToastUtils.showShort(TranslateOrderActivity.this,"用户已取消订单！");
                            finish();
                        }

                    }
                }

            }
        }
    };
    /**
     * 消息已读回执监听
     */
    private Observer<List<MessageReceipt>> messageReceiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
        }
    };



    @Override
    public void startServiceSuccess(StartServiceBean result) {

    }

    @Override
    public void stopServiceSuccess(StopServiceBean result) {

    }

    @Override
    public void matchAboutTranslateSuccess(MatchAboutTranslateBean result) {

    }

    @Override
    public void translationPriceSuccess(TranslationPriceBean result) {

    }

    @Override
    public String getTransType() {
        return null;
    }

    @Override
    public String getTeamId() {
        return null;
    }
    /**
     * 用户取消订单在取消 before
     */
    @Override
    public void userCancelOrderBeforeSuccess(ResultBean result) {

    }

    /**
     * * 用户取消订单在取消 after
     */
    @Override
    public void userCancelOrderAfterSuccess(ResultBean result) {

    }
    /**
     * 面对面在线沟通
     */
    @Override
    public void translateMeetOrderSuccess(TranslateMeetOrderBean result) {
        if(result.getCode()==0) {


            AVChatManager.getInstance().createRoom(mGroupName, "后续加入房间的用户会收到这个扩展字段", new AVChatCallback<AVChatChannelInfo>() {

                @Override
                public void onSuccess(AVChatChannelInfo avChatChannelInfo) {

                    AVChatManager.getInstance().enableAudienceRole(false);
                    Intent intent = new Intent(TranslateOrderActivity.this, CallActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("translate_Old", mOrderId);
                    intent.putExtra("RoomF", mGroupName);
                    intent.putExtra("yx_accid", mYxAccid);
                    intent.putExtra("yx_TransAccid", mTransAccid);
                    startActivity(intent);
                    finish();
                    L.e("创建音频房间成功！");
                }

                @Override
                public void onFailed(int i) {
                    L.e("创建音频房间失败：" + i);
                }

                @Override
                public void onException(Throwable throwable) {
                    L.e("创建音频房间异常：" + throwable.toString());
                }
            });
            mIsMeetOrder=true;
        }else {
            SVProgressHUD.showErrorWithStatus(TranslateOrderActivity.this, result.getText());
            AppManager.getAppManager().finishAllActivity();
            Intent intent=new Intent(this, HomeInterpreterActivity.class);
            startActivity(intent);
            finish();
        }

    }
    /**
     * 面对面意向翻译官在线沟通取消订单成功
     */
    @Override
    public void translateCancelOrderSuccess(ResultBean result) {
        if(result.getCode()==0){
            finish();
        }else {
            SVProgressHUD.showErrorWithStatus(TranslateOrderActivity.this, result.getText());
        }
    }
    /**
     * 拒绝订单成功
     */
    @Override
    public void translateRefuseOrderSuccess(ResultBean result) {
        finish();
    }

    @Override
    public void onFailure(String failedMessage) {
        if (!this.isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);

        }
    }
}
