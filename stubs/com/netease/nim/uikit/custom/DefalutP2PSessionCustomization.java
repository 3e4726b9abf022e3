// Stand-in for the NetEase NIM UIKit (not available here): the app's default P2P session customization.
package com.netease.nim.uikit.custom;

import com.netease.nim.uikit.session.SessionCustomization;

public class DefalutP2PSessionCustomization extends SessionCustomization {
}
