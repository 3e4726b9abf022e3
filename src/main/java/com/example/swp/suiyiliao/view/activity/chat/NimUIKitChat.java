/*
 * Opens NIM chat screens for peer-to-peer or team sessions and passes the session customization
 * held in two static fields. init fills each field with a default customization only while it is
 * still null, and setCommonTeamSessionCustomization2 can replace the team one. Team sessions go to
 * TeamMessageActivity with the extra call and language arguments, and P2P sessions go to
 * P2PMessageActivity. Unless init or the setter runs first, the start methods pass a null
 * customization on.
 */
package com.example.swp.suiyiliao.view.activity.chat;

import android.content.Context;

import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nim.uikit.custom.DefalutP2PSessionCustomization;
import com.netease.nim.uikit.custom.DefalutTeamSessionCustomization;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.List;

public class NimUIKitChat {

    private static SessionCustomization commonTaskP2PSessionCustomization;
    private static SessionCustomization commonTeamSessionCustomization2;

    /**
     * tid becomes the session id, while tId is forwarded as a separate argument along with the
     * other extras.
     */
    public static void startTeamSession2(Context context, String tid, IMMessage anchor, Boolean isVisit, List<CountryVideoBean.DataBean.LangsBean> data,
                                         String language, String tId, String labelName, String labelId, String accId, String icon, long currentTime, Boolean isCharging, Boolean needCall) {
        startChatting(context, tid, SessionTypeEnum.Team, commonTeamSessionCustomization2, anchor, isVisit, data, language, tId, labelName,
                labelId, accId, icon, currentTime, isCharging, needCall);
    }

    /**
     * Any session type other than P2P or Team opens nothing, and the P2P path drops every
     * team-only argument.
     */
    public static void startChatting(Context context, String id, SessionTypeEnum sessionType, SessionCustomization customization,
                                     IMMessage anchor, Boolean isVisit, List<CountryVideoBean.DataBean.LangsBean> data,
                                     String language, String tId, String labelName, String labelId, String accId, String icon, long currentTime, Boolean isCharging, Boolean needCall) {

        if (sessionType == SessionTypeEnum.P2P) {

            P2PMessageActivity.start(context, id, customization, anchor);
        } else if (sessionType == SessionTypeEnum.Team) {

            // Passes null for the argument that follows the customization.
            TeamMessageActivity.start(context, id, customization, null, anchor, isVisit, data, language, tId, labelName,
                    labelId, accId, icon, currentTime, isCharging, needCall);
        }

    }

    public static void setCommonTeamSessionCustomization2(SessionCustomization commonTeamSessionCustomization2) {
        NimUIKitChat.commonTeamSessionCustomization2 = commonTeamSessionCustomization2;
    }

    /**
     * Only null fields are filled, so a team customization set earlier through the setter survives
     * init.
     */
    private static void initDefalutSessionCustomization2() {

        if (commonTeamSessionCustomization2 == null) {

            commonTeamSessionCustomization2 = new DefalutTeamSessionCustomization();

        }
        if (commonTaskP2PSessionCustomization == null) {

            commonTaskP2PSessionCustomization = new DefalutP2PSessionCustomization();
        }

    }


    /**
     * The context and both providers are ignored; only the default customizations are installed.
     */
    public static void init(Context context, UserInfoProvider userInfoProvider, ContactProvider contactProvider) {
        initDefalutSessionCustomization2();
    }

    public static void init(Context context) {
        init(context, null, null);
    }

    /**
     * Uses the P2P customization that init installs, which is null if init has not run.
     */
    public static void startTaskP2PSession(Context context, String account, IMMessage anchor) {
        startChatting(context, account, SessionTypeEnum.P2P, commonTaskP2PSessionCustomization, anchor);
    }

    /**
     * Only the P2P type opens a screen in this shorter overload.
     */
    public static void startChatting(Context context, String id, SessionTypeEnum sessionType, SessionCustomization customization, IMMessage anchor) {

        if (sessionType == SessionTypeEnum.P2P) {

            P2PMessageActivity.start(context, id, customization, anchor);
        } else if (sessionType == SessionTypeEnum.Team) {

        }
    }

}
