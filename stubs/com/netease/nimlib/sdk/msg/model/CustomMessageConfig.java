// Stand-in for the NetEase NIM SDK (not available here): per-message options; history and unread counting are honoured by com.netease.nimlib.NimServer.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enableHistory = true;
    public boolean enableRoaming = true;
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
