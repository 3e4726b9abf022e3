/*
 * Connects a login to the NetEase IM SDK and stores the user's profile locally. IMLogin saves the
 * IM account and token, sets the cached account, starts message monitoring, then logs in through
 * NimUIKit; only on success does it push the nickname and avatar to the IM profile through
 * updateUserInfo. initSP writes the login fields into shared preferences under fixed keys that
 * other code reads, such as "status" in QualificationsLinstener and "userType" and "userSex" in
 * UserPhotoUtil.
 */
package com.example.swp.suiyiliao.utils;

import android.content.Context;

import com.example.swp.suiyiliao.DemoCache;
import com.example.swp.suiyiliao.imother.config.preference.Preferences;
import com.example.swp.suiyiliao.imother.config.preference.UserPreferences;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.Map;

public class UpdateUserInfoUtil {
    public static void updateUserInfo(final String nickName, final String userface) {
        // Name and avatar go in one update request; the result code is only logged, so a failed
        // update is neither retried nor shown to the user.
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        fields.put(UserInfoFieldEnum.Name, nickName);
        fields.put(UserInfoFieldEnum.AVATAR, userface);

        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                L.e("updateUserInfo----",code+"");
            }
        });
    }

    public static void IMLogin(final Context mContext, final String nickName, final String userface, String yx_token, final String yx_accid) {
        // Account and token are persisted before login is attempted, so they remain stored even
        // when the login below fails.
        Preferences.saveUserAccount(yx_accid);
        Preferences.saveUserToken(yx_token);
        // 登录（退出时 AuthMessageUtil.out() 停止了消息监听，登录时重新开启）
        DemoCache.setAccount(yx_accid);
        MonitorUtils.getInstance(mContext).init();
        NimUIKit.doLogin(new LoginInfo(yx_accid, yx_token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                updateUserInfo(nickName, userface);
            }

            @Override
            public void onFailed(int code) {
                // Only failure codes 302 and 404 show a toast; any other code, and any exception,
                // ends the login silently with the credentials still saved.
                if (code == 302 || code == 404) {
                    ToastUtils.showShort(mContext, "IM登录失败，请重新登录");
                }
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * Applies the saved notification switch and status-bar settings to the SDK; when no settings
     * were saved yet it falls back to the DemoCache config and saves it, so later calls read the
     * stored copy.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 状态栏提醒
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * Each argument is stored under the key of its own name, except areaCode, which goes to
     * "area_code"; isDisturb is reset to false on every call whatever was passed, and threeLogin
     * is the only other boolean entry.
     */
    public static void initSP(Boolean threeLogin, Context mContext, String userType, String userID, String nickName, String userPhone, String userface, String yx_accid, String yx_token, String status, String compName, String recharge_discount, String parentId, String url, String isSetPayPwd, String realName, String isNewUser, String userSex, String areaCode) {
        SharedPreferencesHelper.setPrefBoolean(mContext, "threeLogin", threeLogin);
        SharedPreferencesHelper.setPrefString(mContext, "userType", userType);
        SharedPreferencesHelper.setPrefString(mContext, "userID", userID);
        SharedPreferencesHelper.setPrefString(mContext, "nickName", nickName);
        SharedPreferencesHelper.setPrefString(mContext, "userPhone", userPhone);
        SharedPreferencesHelper.setPrefString(mContext, "userface", userface);

        SharedPreferencesHelper.setPrefString(mContext, "yx_accid", yx_accid);
        SharedPreferencesHelper.setPrefString(mContext, "yx_token", yx_token);
        SharedPreferencesHelper.setPrefString(mContext, "status", status);
        SharedPreferencesHelper.setPrefString(mContext, "compName", compName);
        SharedPreferencesHelper.setPrefString(mContext, "recharge_discount", recharge_discount);
        SharedPreferencesHelper.setPrefString(mContext, "parentId", parentId);
        SharedPreferencesHelper.setPrefString(mContext, "url", url);
        SharedPreferencesHelper.setPrefString(mContext, "isSetPayPwd", isSetPayPwd);
        SharedPreferencesHelper.setPrefString(mContext, "realName", realName);
        SharedPreferencesHelper.setPrefString(mContext, "isNewUser", isNewUser);
        SharedPreferencesHelper.setPrefString(mContext, "userSex", userSex);
        SharedPreferencesHelper.setPrefString(mContext, "area_code", areaCode);
        SharedPreferencesHelper.setPrefBoolean(mContext, "isDisturb", false);
    }

}
