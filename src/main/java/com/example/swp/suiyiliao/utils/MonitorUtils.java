/*
 * Turns incoming instant messages into on-screen dialogs, activities or system notifications, and
 * can play a looping ringtone for some of them. MessageObserver reads the "remind" key of each
 * text message's remote extension and maps it to a numeric code. chooseWhere sends that code to
 * intentTag when BackgroundUtils reports the app in the background, and otherwise to a foreground
 * handler that starts an activity directly. init() must run before messages arrive, because it
 * creates myManager, which intentTag uses, and registers the observer; out() removes the observer.
 * The invite fields, mMediaPlayer, mTimeCount and mIsStop are shared by the observer callback, the
 * countdown timer and mHandler.
 */
package com.example.swp.suiyiliao.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.example.swp.suiyiliao.MyApplication;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.activity.home.HomeActivity;
import com.example.swp.suiyiliao.activity.home.HomeEnterpriseTranslateActivity;
import com.example.swp.suiyiliao.activity.home.HomeInterpreterActivity;
import com.example.swp.suiyiliao.database.dao.SerializableMap;
import com.example.swp.suiyiliao.view.activity.BeCalledActivity;
import com.example.swp.suiyiliao.view.activity.DialogActivity;
import com.example.swp.suiyiliao.view.activity.InvitingThirdActivity;
import com.example.swp.suiyiliao.view.activity.MyUserTaskDetailsActivity;
import com.example.swp.suiyiliao.view.activity.OrderInfoActivity;
import com.example.swp.suiyiliao.view.activity.ReleaseActivity;
import com.example.swp.suiyiliao.view.activity.TranslateOrderActivity;
import com.example.swp.suiyiliao.view.fragment.NewsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class MonitorUtils {

    /**
     * Kept for the life of the singleton; every Intent, PendingIntent and preference call goes
     * through this context or its getApplicationContext().
     */
    private Context mContext;
    /**
     * Created by the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static MonitorUtils sInstance;
    /**
     * Assigned only in init(); intentTag calls notify on it, so it is null until init() has run.
     */
    public NotificationManager myManager;
    /**
     * Every notification is posted with this one id, so a new notification replaces the one
     * already shown instead of adding another.
     */
    private final int NOTIFICATION_BASE_NUMBER = 110;
    private MediaPlayer mMediaPlayer;
    /**
     * Created in initAlarm and started in startMedia. mHandler cancels it and sets it to null
     * after stopTime() has been called.
     */
    private TimeCount mTimeCount;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs MonitorUtils, so
     * construction must happen on a thread that has one, normally the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 is sent only by TimeCount.onTick once mIsStop is true. Cancelling here
                // stops further ticks and prevents onFinish. If a later tick finds mTimeCount
                // already null, the NullPointerException is caught and ignored.
                case 0: {
                    try {
                        mTimeCount.cancel();
                        mTimeCount = null;
                    } catch (Exception e) {
                    }
                    break;
                }
            }
        }
    };

    /**
     * Values from the most recent invite message. nickName, header and translation_user keep their
     * earlier values when a new message lacks them or holds null, while teamId is reset to "".
     */
    private String mTeamId, mNickName, mHeader, mTranslationUser;
    /**
     * Set by stopTime and cleared by initAlarm; TimeCount.onTick reads it once per second.
     */
    private boolean mIsStop = false;


    /**
     * Public, so callers can also create instances that do not share the singleton's state.
     */
    public MonitorUtils(Context context) {
        mContext = context;
    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized MonitorUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MonitorUtils(context);
        }
        return (sInstance);
    }


    /**
     * Call this before any message needs handling: the notification manager must exist before
     * intentTag runs, and registration starts delivery to MessageObserver.
     */
    public void init() {
        myManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        registerObservers(true);
    }

    public void out() {
        registerObservers(false);
    }

    /**
     * Passing false removes the same MessageObserver object that was registered with true.
     */
    public void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(MessageObserver, register);
    }


    /**
     * Codes set by MessageObserver: 1 is saveTaskOrder or transFinishTask, 2 is a text message
     * with no remind, 3 is receiptOrder, 4 is seekTraslater, 5 is confirmFinTask, 6 is a company
     * user change, 7 is an account review result, 8 is InvitePeople and 9 is addShowRoom. In the
     * background every code goes to intentTag. In the foreground, codes 2, 3 and 7 do nothing. For
     * example, receiptOrder in the foreground has no effect, but in the background it pauses the
     * ringtone and posts a notification.
     */
    private void chooseWhere(IMMessage imMessage, int code) {
        if (BackgroundUtils.isBackground()) {
            intentTag(imMessage, code);
        } else {
            if (code == 1) {
                taskBarMessage(imMessage);
            } else if (code == 5) {
                taskBarMessageTranslate(imMessage);
            } else if (code == 4) {
                aboutTranslation(imMessage);
            } else if (code == 3 || code == 2) {

            } else if (code == 6) {
                addOrEliminate(imMessage);
            } else if (code == 7) {

            } else if (code == 8) {
                addRoomThird(imMessage);
            } else if (code == 9) {
                addShowRoomPeople(imMessage);
            }
        }
    }

    //大咖秀加入
    private void addShowRoomPeople(IMMessage imMessage) {

        // Each key read below must be present in the remote extension, because calling toString()
        // on a missing value throws NullPointerException.
        Intent intent = new Intent(mContext.getApplicationContext(), DialogActivity.class);
        // Required because the activity is started from the application context rather than from
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String content = imMessage.getContent().toString();
        String userId = imMessage.getRemoteExtension().get("userId").toString();
        String face = imMessage.getRemoteExtension().get("face").toString();
        String nickName = imMessage.getRemoteExtension().get("nickName").toString();
        String rName = imMessage.getRemoteExtension().get("rName").toString();
        String roomId = imMessage.getRemoteExtension().get("roomId").toString();

        L.e("message=" + imMessage.getRemoteExtension());
        // DialogActivity uses the "type" extra to tell its callers apart; this path sends "7", and
        // the other foreground handlers send "2", "3", "4" and "6".
        intent.putExtra("type", "7");
        intent.putExtra("content", content);
        intent.putExtra("userId", userId);
        intent.putExtra("face", face);
        intent.putExtra("nickName", nickName);
        intent.putExtra("rName", rName);
        intent.putExtra("roomId", roomId);

        mContext.getApplicationContext().startActivity(intent);
    }

    //预约翻译 / 公司翻译
    private void aboutTranslation(IMMessage imMessage) {
        // The target is chosen with contains() on checkTransType, whereas the background path in
        // intentTag uses equals(). If neither string is found, the intent has no target class.
        Map msg = imMessage.getRemoteExtension();

        Intent intent = new Intent();
        if (msg.get("checkTransType").toString().contains("about_translation")) {
            intent.setClass(mContext.getApplicationContext(), TranslateOrderActivity.class);
        } else if (msg.get("checkTransType").toString().contains("company_translation")) {
            intent.setClass(mContext.getApplicationContext(), com.example.swp.suiyiliao.view.activity.BeCalledActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        L.e("message=" + imMessage.getRemoteExtension());
        // The whole remote extension is wrapped so it travels as one Serializable extra under
        // "translate_message", for the started activity to read.
        com.example.swp.suiyiliao.database.dao.SerializableMap myMap = new com.example.swp.suiyiliao.database.dao.SerializableMap();
        myMap.setMap(imMessage.getRemoteExtension());
        Bundle bundle = new Bundle();
        bundle.putSerializable("translate_message", myMap);
        intent.putExtras(bundle);

        mContext.getApplicationContext().startActivity(intent);

    }

    //增加 淘汰
    private void addOrEliminate(IMMessage imMessage) {

        // Only the message body is passed; DialogActivity shows it with type "4".
        String content = imMessage.getContent().toString();
        Intent intent = new Intent(mContext.getApplicationContext(), DialogActivity.class);
        intent.putExtra("type", "4");
        intent.putExtra("content", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(intent);
    }

    //企业翻译通知
    private void taskBarMessageTranslate(IMMessage imMessage) {
        String content = imMessage.getContent().toString();
        String face = imMessage.getRemoteExtension().get("face").toString();
        // The extension's "oId" is passed on under the extra name "order_id".
        String orderId = imMessage.getRemoteExtension().get("oId").toString();
        Intent intent = new Intent(mContext.getApplicationContext(), DialogActivity.class);
        intent.putExtra("type", "3");
        intent.putExtra("content", content);
        intent.putExtra("face", face);
        intent.putExtra("order_id", orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(intent);
    }

    //企业翻译找第三人
    private void addRoomThird(IMMessage imMessage) {
        Map msg = imMessage.getRemoteExtension();
        L.e("收到的消息msg=" + msg.toString());
        // The room name is the text after the first comma in remind. For example,
        // "InvitePeople,Room A" has its comma at index 12, so substring(13) gives "Room A". With
        // no comma, indexOf returns -1 and the whole remind string is kept.
        String roomName = msg.get("remind").toString().substring(msg.get("remind").toString().indexOf(",") + 1, msg.get("remind").toString().length());
        // The nested checks mean that an absent or null value leaves the cached field as it was,
        // so a value from an earlier invite can be passed on.
        if (msg.containsKey("nickName")) {
            if (msg.get("nickName") != null) {
                mNickName = msg.get("nickName").toString();
            }
        }
        if (msg.containsKey("header")) {
            if (msg.get("header") != null) {
                mHeader = msg.get("header").toString();
            }
        }

        // Unlike the other cached fields, teamId is cleared when the message lacks it.
        if (msg.containsKey("teamId") && msg.get("teamId") != null) {
            mTeamId = msg.get("teamId").toString();
        } else {
            mTeamId = "";
        }
        if (msg.containsKey("translation_user")) {
            if (msg.get("translation_user") != null) {
                mTranslationUser = msg.get("translation_user").toString();
            }
        }


        // transType has no presence check and must be in the extension.
        String transType = msg.get("transType").toString();
        Intent intent = new Intent(mContext.getApplicationContext(),
                InvitingThirdActivity.class);
        intent.putExtra("type", "5");
        intent.putExtra("room_name", roomName);
        intent.putExtra("teamId", mTeamId);
        intent.putExtra("transType", transType);
        intent.putExtra("nickName", mNickName);
        intent.putExtra("header", mHeader);
        intent.putExtra("translation_user", mTranslationUser);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(intent);

    }

    //用户自己任务通知
    private void taskBarMessage(IMMessage imMessage) {
        // Comparing with the constant first works even when the remind value is null.
        // transFinishTask opens the dialog as type "6"; any other code-1 message (saveTaskOrder)
        // opens it as type "2".
        if ("transFinishTask".equals(imMessage.getRemoteExtension().get("remind"))
        ) {
            String face = imMessage.getRemoteExtension().get("face").toString();
            String content = imMessage.getContent().toString();
            String taskId = imMessage.getRemoteExtension().get("taskId").toString();
            Intent intent = new Intent(mContext.getApplicationContext(), DialogActivity.class);
            intent.putExtra("type", "6");
            intent.putExtra("content", content);
            intent.putExtra("face", face);
            intent.putExtra("task_id", taskId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.getApplicationContext().startActivity(intent);
        } else {
            String face = imMessage.getRemoteExtension().get("face").toString();
            String content = imMessage.getContent().toString();
            String taskId = imMessage.getRemoteExtension().get("taskId").toString();
            Intent intent = new Intent(mContext.getApplicationContext(),
                    DialogActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("content", content);
            intent.putExtra("face", face);
            intent.putExtra("task_id", taskId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.getApplicationContext().startActivity(intent);
        }

    }

    /**
     * 创建通知
     */
    @SuppressWarnings({"deprecation"})
    public void intentTag(IMMessage imMessage, int tag) {
        Intent tagIntet = null;
        // An empty default means no case's userType test matches, so each case falls to its else
        // branch or to none.
        String userType = SharedPreferencesHelper.getPrefString(mContext.getApplicationContext(), "userType", "");
        // DEFAULT_ALL asks for the default sound, vibration and lights; the message body is used
        // as both the text and the ticker.
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(mContext.getApplicationContext())
                .setContentTitle("随译聊")
                .setContentText(imMessage.getContent().toString())
                .setSmallIcon(R.mipmap.logo)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getApplicationContext().getResources(), R.mipmap.logo))
                .setTicker(imMessage.getContent().toString())
                .setWhen(System.currentTimeMillis())
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        //根据不同的TAG跳转到不同的页面
        switch (tag) {
            case 1:
                Intent intent1 = new Intent(mContext.getApplicationContext(), MyUserTaskDetailsActivity.class);
                // taskId must be present in the extension, or toString() throws before the
                // notification is posted.
                intent1.putExtra("taskId", imMessage.getRemoteExtension().get("taskId").toString());
                PendingIntent pendingIntent = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build()); // 通过通知管理器发送通知
                break;
            case 2:
                Intent intent2 = new Intent();
                // userType routing: "1" opens HomeActivity, "2" or "4" opens
                // HomeInterpreterActivity, "3" opens HomeEnterpriseTranslateActivity, and any
                // other value uses the NewsFragment class as the target.
                if (userType.equals("1")) {
                    intent2.setClass(mContext.getApplicationContext(), HomeActivity.class);
                } else if (userType.equals("2") || userType.equals("4")) {
                    intent2.setClass(mContext.getApplicationContext(), HomeInterpreterActivity.class);
                } else if (userType.equals("3")) {
                    intent2.setClass(mContext.getApplicationContext(), HomeEnterpriseTranslateActivity.class);
                } else {
                    intent2.setClass(mContext.getApplicationContext(), NewsFragment.class);
                }
                PendingIntent pendingIntent2 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent2);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build()); // 通过通知管理器发送通知
                break;


            case 3:
                // Pauses any ringtone started by an earlier invite or translation request before
                // the notification is posted.
                stopPlayer();
                Intent intent3 = new Intent(mContext.getApplicationContext(), ReleaseActivity.class);
                PendingIntent pendingIntent3 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent3, PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent3);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build()); // 通过通知管理器发送通知
                break;
            case 4:
                // Exact matching here: a checkTransType that only contains one of these strings
                // opens an activity in the foreground but gets no notification in the background.
                if (imMessage.getRemoteExtension().get("checkTransType").toString().equals("about_translation")) {
                    tagIntet = new Intent(mContext.getApplicationContext(), TranslateOrderActivity.class);
                } else if (imMessage.getRemoteExtension().get("checkTransType").toString().equals("company_translation")) {
                    tagIntet = new Intent(mContext.getApplicationContext(), com.example.swp.suiyiliao.view.activity.BeCalledActivity.class);
                }
                // With an unrecognised checkTransType, nothing is posted.
                if (tagIntet == null) {
                    break;
                }
                tagIntet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                SerializableMap myMap = new SerializableMap();
                myMap.setMap(imMessage.getRemoteExtension());
                L.e("翻译官接了你的任务", myMap.getMap().toString());
                Bundle bundle = new Bundle();
                bundle.putSerializable("translate_message", myMap);
                tagIntet.putExtras(bundle);

                PendingIntent pendingIntent4 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, tagIntet, PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent4);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build()); // 通过通知管理器发送通知
                break;
            case 5:
                Intent intent5 = new Intent(mContext.getApplicationContext(), OrderInfoActivity.class);
                // "MyOrMessage" set to "Message" tells OrderInfoActivity it was opened from a
                // message, and "oId" names the order.
                intent5.putExtra("MyOrMessage", "Message");
                intent5.putExtra("oId", imMessage.getRemoteExtension().get("oId").toString());
                PendingIntent pendingIntent5 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent5, PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent5);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build()); // 通过通知管理器发送通知
                break;
            case 6:
                // Same routing as case 2 except there is no else branch, so an unrecognised
                // userType leaves intent6 without a target class.
                Intent intent6 = new Intent();
                if (userType.equals("1")) {
                    intent6.setClass(mContext.getApplicationContext(), HomeActivity.class);
                } else if (userType.equals("2") || userType.equals("4")) {
                    intent6.setClass(mContext.getApplicationContext(), HomeInterpreterActivity.class);
                } else if (userType.equals("3")) {
                    intent6.setClass(mContext.getApplicationContext(), HomeEnterpriseTranslateActivity.class);
                }
                PendingIntent pendingIntent6 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent6, PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent6);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build()); // 通过通知管理器发送通知
                break;
            case 7:
                // Same routing as case 6; it runs after MessageObserver has already saved the new
                // account status.
                Intent intent7 = new Intent();
                if (userType.equals("1")) {
                    intent7.setClass(mContext.getApplicationContext(), HomeActivity.class);
                } else if (userType.equals("2") || userType.equals("4")) {
                    intent7.setClass(mContext.getApplicationContext(), HomeInterpreterActivity.class);
                } else if (userType.equals("3")) {
                    intent7.setClass(mContext.getApplicationContext(), HomeEnterpriseTranslateActivity.class);
                }
                PendingIntent pendingIntent7 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent7, PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent7);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build()); // 通过通知管理器发送通知
                break;
            case 8:
                // Extracts the same values as addRoomThird and updates the same cached fields, but
                // adds no "type" extra to the intent.
                Map msg = imMessage.getRemoteExtension();

                String roomName = msg.get("remind").toString().substring(msg.get("remind").toString().indexOf(",") + 1, msg.get("remind").toString().length());
                if (msg.containsKey("nickName")) {
                    if (msg.get("nickName") != null) {
                        mNickName = msg.get("nickName").toString();
                    }
                }
                if (msg.containsKey("header")) {
                    if (msg.get("header") != null) {
                        mHeader = msg.get("header").toString();
                    }
                }
                if (msg.containsKey("translation_user")) {
                    if (msg.get("translation_user") != null) {
                        mTranslationUser = msg.get("translation_user").toString();
                    }
                }
                if (msg.containsKey("teamId") && msg.get("teamId") != null) {
                    mTeamId = msg.get("teamId").toString();
                } else {
                    mTeamId = "";
                }
                String transType = msg.get("transType").toString();
//启动本地通知栏提醒消息
                Intent intent8 = new Intent(mContext.getApplicationContext(),
                        InvitingThirdActivity.class);
                intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                L.e("翻译官接了你的任务", msg.toString());
                intent8.putExtra("room_name", roomName);
                intent8.putExtra("teamId", mTeamId);
                intent8.putExtra("transType", transType);
                intent8.putExtra("nickName", mNickName);
                intent8.putExtra("header", mHeader);
                intent8.putExtra("translation_user", mTranslationUser);

                PendingIntent pendingIntent8 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent8, PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent8);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build()); // 通过通知管理器发送通知
                break;
        }

    }


    //监听消息接收
    Observer<List<IMMessage>> MessageObserver = new Observer<List<IMMessage>>() {
        // Skips a null list, null messages and messages without a type. Only messages whose type's
        // toString() is "text" are handled. A text message with no extension or no remind value is
        // treated as code 2. Most branches dispatch first and then delete the stored copy through
        // BuiltInMessageUtil, but seekTraslater deletes before dispatching.
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages == null) {
                return;
            }
            for (IMMessage imMessage : messages) {
                if (imMessage != null && imMessage.getMsgType() != null) {
                    if ("text".equals(imMessage.getMsgType().toString())) {
                        if (imMessage.getRemoteExtension() != null && imMessage.getRemoteExtension().get("remind") != null) {
                            String extendedMes = imMessage.getRemoteExtension().get("remind").toString();
                            if (extendedMes.equals("saveTaskOrder")) {

                                chooseWhere(imMessage, 1);

                                //删除表中一条信息
                                BuiltInMessageUtil.deleteMessage(imMessage);

                            } else if (extendedMes.equals("transFinishTask")) {
                                chooseWhere(imMessage, 1);

                                //删除表中一条信息
                                BuiltInMessageUtil.deleteMessage(imMessage);
                            } else if (extendedMes.equals("confirmFinTask")) {

                                chooseWhere(imMessage, 5);

                                //删除表中一条信息
                                BuiltInMessageUtil.deleteMessage(imMessage);
                            } else if (extendedMes.equals("seekTraslater")) {

                                //删除表中一条信息
                                BuiltInMessageUtil.deleteMessage(imMessage);
                                // A translation request is shown and rings only while the
                                // application's notification flag is on; otherwise it is just
                                // deleted.
                                if (MyApplication.getInstance().isCatchNotifiycation()) {
                                    chooseWhere(imMessage, 4);
                                    initAlarm(mContext.getApplicationContext());
                                    startMedia();
                                }
                            } else if (extendedMes.equals("cancelOrderByTranslatorAfterReceived")) {
                                //翻译官接单后又取消：回到发单界面时询问是否继续匹配
                                MyApplication.getInstance().setMessageFinish(true);
                            } else if (extendedMes.equals("receiptOrder")) {

                                chooseWhere(imMessage, 3);

                                //删除表中一条信息
                                BuiltInMessageUtil.deleteMessage(imMessage);
                            } else if (extendedMes.equals("_updateMyCompUser")) {
                                // Clears the saved parentId to "0", while _addMyCompUser below
                                // stores the sender's userId as parentId. Both then route as code
                                // 6.
                                SharedPreferencesHelper.setPrefString(mContext, "parentId", "0");
                                chooseWhere(imMessage, 6);
                            } else if (extendedMes.equals("_addMyCompUser")) {
                                SharedPreferencesHelper.setPrefString(mContext, "parentId", imMessage.getRemoteExtension().get("userId").toString());
                                chooseWhere(imMessage, 6);
                            } else if (extendedMes.equals("checkUserPass")) {
                                //账户审核通过
                                SharedPreferencesHelper.setPrefString(mContext, "status", "1");
                                // A passed review stores status "1" and a failed one stores "3";
                                // both then route as code 7.
                                chooseWhere(imMessage, 7);
                            } else if (extendedMes.equals("checkUserUnPass")) {
                                //账户审核未通过
                                SharedPreferencesHelper.setPrefString(mContext, "status", "3");
                                chooseWhere(imMessage, 7);

                            } else if (extendedMes.contains("InvitePeople")) {
                                // contains() also accepts remind values that carry extra text,
                                // such as the room name after a comma. This branch starts the
                                // ringtone whether the app is in the foreground or the background.
                                chooseWhere(imMessage, 8);
                                initAlarm(mContext.getApplicationContext());
                                startMedia();
                            } else if (extendedMes.contains("addShowRoom")) {
                                // Matched with contains(), like InvitePeople; the stored copy is
                                // deleted after dispatch.
                                chooseWhere(imMessage, 9);

                                //删除表中一条信息
                                BuiltInMessageUtil.deleteMessage(imMessage);
                            }
                        } else {
                            //非自定义消息
                            chooseWhere(imMessage, 2);
                        }
                    }
                }
            }
        }
    };


    /**
     * Prepares a fresh looping player on the default ringtone and a new 30-second countdown,
     * without starting either; startMedia does that. The earlier player is released and the
     * earlier timer cancelled, so two alarms never overlap, and mIsStop is cleared so the new
     * countdown can run to its end.
     */
    private void initAlarm(Context context) {
        try {
            // 上一次的铃声和计时先释放，新的计时从未停止开始
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            if (mTimeCount != null) {
                mTimeCount.cancel();
            }
            mIsStop = false;
            // MediaPlayer.create returns null when it cannot open the URI, and then no player or
            // new timer is set up, so startMedia does nothing.
            mMediaPlayer = MediaPlayer.create(context, getSystemDefultRingtoneUri(context));
            if (mMediaPlayer!=null){
                mMediaPlayer.setLooping(true);
                // A 30000 ms countdown with 1000 ms ticks gives about 30 onTick calls and then
                // onFinish, which pauses playback. It is created before prepare(), so an exception
                // caught below still leaves a timer for startMedia.
                mTimeCount = new TimeCount(30000, 1000);
                mMediaPlayer.prepare();
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启音频
     */
    private void startMedia() {

        // Starting only when not already playing keeps a second request from restarting the
        // countdown of a ringtone already ringing.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            mTimeCount.start();
        }
    }

    /**
     * 获取系统默认的Ringtone
     */
    private Uri getSystemDefultRingtoneUri(Context context) {
        // Gives the URI of the phone's current default ringtone, not its notification sound.
        return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
    }


    /**
     * Pausing and rewinding, rather than releasing, leaves the player ready for startMedia to play
     * again from the start. It is public so screens outside this file can silence the ringtone.
     */
    public void stopPlayer() {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mMediaPlayer.seekTo(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does not pause playback by itself. The next tick sees the flag and posts message 0, which
     * cancels the countdown, so onFinish never pauses the ringtone; stopPlayer must be called to
     * silence it.
     */
    public void stopTime() {
        mIsStop = true;
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs once after the full countdown, unless mHandler cancelled it first, and pauses the
         * ringtone.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            try {
                stopPlayer();
            } catch (Exception e) {
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            try {
                L.e("正在计时 10秒，当前几秒=" + millisUntilFinished);
                // While not stopped, each tick replaces the completion listener with one that
                // restarts the same player in a loop. Once stopped, it asks mHandler to cancel the
                // countdown, and the exception handler prevents a tick from throwing.
                if (!mIsStop) {
                    if (null != mMediaPlayer) {
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override//注册音频消息的OnCompletionListener事件监听器
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mMediaPlayer.start();
                                mMediaPlayer.setLooping(true);
                            }
                        });
                    }
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
