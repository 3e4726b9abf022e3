// Stand-in for the NetEase NIM UIKit (not available here): per-session chat screen customization; the stand-in chat screen has nothing to customize.
package com.netease.nim.uikit.session;

import java.io.Serializable;

public class SessionCustomization implements Serializable {
}
