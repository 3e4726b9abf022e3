// Stand-in for the NetEase NIM SDK (not available here): status bar notification settings; this stand-in posts no status bar notifications.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public class StatusBarNotificationConfig implements Serializable {
}
