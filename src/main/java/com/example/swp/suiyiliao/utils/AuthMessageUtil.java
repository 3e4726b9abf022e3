/*
 * Runs the logout sequence as a lazily created singleton that also serves as the view of a
 * UserExitPresenter. out() first reads the user id and role, stops monitoring, resets two
 * application flags and logs out of the IM service. It then sends server requests that depend on
 * the role and the admin flag, and finally wipes the stored session preferences. Replies from the
 * server come back later through the view callbacks, and these callbacks only write log lines.
 */
package com.example.swp.suiyiliao.utils;

import android.content.Context;

import com.example.swp.suiyiliao.MyApplication;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.iviews.IUserExitView;
import com.example.swp.suiyiliao.presenter.UserExitPresenter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * 退出时，监测所作操作
 */

public class AuthMessageUtil implements IUserExitView {

    /**
     * This static flag is read by out() and reset to false before the room-cleanup request, so
     * repeated out() calls send that request only while the flag is true again.
     */
    public static Boolean isAdminUser = false;
    private static AuthMessageUtil sInstance;
    private Context mContext;
    private UserExitPresenter mPresenter;
    private String userId;
    private String userType;

    /**
     * The context passed on the first call is kept for the life of the singleton, and contexts
     * passed on later calls are ignored.
     */
    public static synchronized AuthMessageUtil getInstance(Context context) {//这里采用了synchronized同步器，也是单例模式的懒汉式
        if (sInstance == null) {
            sInstance = new AuthMessageUtil(context);
        }
        return sInstance;
    }

    private AuthMessageUtil(Context context) {
        this.mContext = context;
        mPresenter = new UserExitPresenter(mContext);
        // Attaching this object as the presenter's view routes the presenter's success and failure
        // callbacks to the methods below.
        mPresenter.attachView(this);
    }

    public void out() {
        // Id and type are cached in fields before clearSharedPreferences() erases them.
        // getUserId_2() returns the cached id, so the requests sent below still carry the user's
        // id.
        userId = SharedPreferencesHelper.getPrefString(mContext, "userID", "");
        userType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");
        MonitorUtils.getInstance(mContext).out();
        MyApplication.getInstance().setMessageFinish(false);
        MyApplication.getInstance().setCatchNotifiycation(false);
        NIMClient.getService(AuthService.class).logout();
        // 是翻译官退出
        if (userType.equals("2")) {
            // Only role "2" sends the work request, and getIsOnLine() makes that request set the
            // user "off".
            mPresenter.work();
        }
        // 如果是管理员退出
        if (isAdminUser) {
            isAdminUser = false;
            mPresenter.cleanRoom();
        }

        // The exit request is sent for every role, after the role-specific requests.
        mPresenter.exitLogin();


        // Preferences are cleared right away, without waiting for the server replies.
        clearSharedPreferences();
    }

    /**
     * 清空以下SharedPrefernece
     */
    private void clearSharedPreferences() {
        // Entries are overwritten with "" or false rather than removed. A later AppUMS.is() call
        // on the role therefore returns "0".
        SharedPreferencesHelper.setPrefBoolean(mContext, "threeLogin", false);
        SharedPreferencesHelper.setPrefString(mContext, "userType", "");
        SharedPreferencesHelper.setPrefString(mContext, "userID", "");
        SharedPreferencesHelper.setPrefString(mContext, "nickName", "");
        SharedPreferencesHelper.setPrefString(mContext, "userPhone", "");
        SharedPreferencesHelper.setPrefString(mContext, "userface", "");
        //网易云登陆id token
        SharedPreferencesHelper.setPrefString(mContext, "yx_accid", "");
        SharedPreferencesHelper.setPrefString(mContext, "yx_token", "");

        SharedPreferencesHelper.setPrefString(mContext, "status", "");
        SharedPreferencesHelper.setPrefString(mContext, "compName", "");
        SharedPreferencesHelper.setPrefString(mContext, "recharge_discount", "");
        SharedPreferencesHelper.setPrefString(mContext, "parentId", "");
        SharedPreferencesHelper.setPrefString(mContext, "url", "");
        SharedPreferencesHelper.setPrefString(mContext, "isSetPayPwd", "");
        SharedPreferencesHelper.setPrefString(mContext, "realName", "");
        SharedPreferencesHelper.setPrefString(mContext, "isNewUser", "");
        SharedPreferencesHelper.setPrefString(mContext, "userSex", "");

        SharedPreferencesHelper.setPrefBoolean(mContext, "isDisturb", false);
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    /**
     * 退出操作后，需上下班属于off
     *
     * @return
     */
    @Override
    public String getIsOnLine() {
        // Logging out always reports the offline value, so a work request sent from out() ends the
        // interpreter's shift.
        return "off";
    }

    @Override
    public void serviceStatusSuccess(ResultBean result) {
        // A code of 0 counts as success, and either outcome is only logged, with no retry.
        if (result.getCode() == 0) {
            L.e("翻译官退出，上下班状态改变成功，置为off", "----成功----");
        } else {
            L.e("翻译官退出，上下班状态改变失败，置为off", "----失败----");
        }
    }

    @Override
    public void exitLoginSuccess(ResultBean result) {
        if (result.getCode() == 0) {
            L.e("用户退出，用户退出成功", "----成功----");
        } else {
            L.e("用户退出，用户退出失败", "----失败----");
        }
    }

    @Override
    public void cleanRoomSuccess(ResultBean result) {
        if (result.getCode() == 0) {
            L.e("房主房间解散，房主房间解散成功", "----成功----");
        } else {
            L.e("房主房间解散，房主房间解散失败", "----失败----");
        }
    }


    @Override
    public void onFailure(String failedMessage) {
        // Every failed exit request is only logged here.
        L.e("退出失败===========", failedMessage);
    }
}
