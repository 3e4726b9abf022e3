// Stand-in for the NetEase NIM UIKit (not available here): the app's default team session customization.
package com.netease.nim.uikit.custom;

import com.netease.nim.uikit.session.SessionCustomization;

public class DefalutTeamSessionCustomization extends SessionCustomization {
}
