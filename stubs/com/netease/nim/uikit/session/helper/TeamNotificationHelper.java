// Stand-in for the NetEase NIM UIKit (not available here): text of the team notifications the NIM stand-in sends on team changes.
package com.netease.nim.uikit.session.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class TeamNotificationHelper {

    public static String getTeamNotificationText(String teamId, String fromAccount, NotificationAttachment attachment) {
        if (attachment == null) {
            return "";
        }
        String operator = UserInfoHelper.getUserTitleName(fromAccount, SessionTypeEnum.P2P);
        List<String> names = new ArrayList<>();
        for (String account : attachment.getTargets()) {
            names.add(UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P));
        }
        String targets = TextUtils.join("、", names);
        switch (attachment.getType()) {
            case CreateTeam:
                return names.isEmpty() ? operator + "创建了群" : operator + "创建了群，邀请" + targets + "加入";
            case JoinTeam:
                return operator + "加入了群";
            case LeaveTeam:
                return operator + "退出了群";
            case AddManager:
                return targets + "被" + operator + "任命为管理员";
            case RemoveManager:
                return targets + "被" + operator + "撤销了管理员身份";
            default:
                return operator + "更新了群资料";
        }
    }
}
