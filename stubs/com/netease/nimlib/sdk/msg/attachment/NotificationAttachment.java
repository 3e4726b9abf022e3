// Stand-in for the NetEase NIM SDK (not available here): attachment of the team notifications this stand-in sends on team changes (text made by the UIKit's TeamNotificationHelper).
package com.netease.nimlib.sdk.msg.attachment;

import java.util.ArrayList;
import java.util.List;

public class NotificationAttachment implements MsgAttachment {

    public enum Type {
        CreateTeam,
        JoinTeam,
        LeaveTeam,
        AddManager,
        RemoveManager,
        UpdateTeam
    }

    private final Type type;
    private final List<String> targets;

    public NotificationAttachment(Type type, List<String> targets) {
        this.type = type;
        this.targets = new ArrayList<>(targets);
    }

    public Type getType() {
        return type;
    }

    public List<String> getTargets() {
        return targets;
    }
}
