/*
 * Decides which home or setup screen a user is sent to from the role code stored under the
 * "userType" preference. The role codes are the strings "0" to "4", and is() turns any null, empty
 * or unknown value into "0", meaning a new user. accordinglyRole and chooseRole deal with new
 * users themselves and hand every other role to normalJump, which maps each role to its home
 * activity.
 */
package com.example.swp.suiyiliao.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.swp.suiyiliao.activity.home.HomeActivity;
import com.example.swp.suiyiliao.activity.home.HomeEnterpriseTranslateActivity;
import com.example.swp.suiyiliao.activity.home.HomeInterpreterActivity;
import com.example.swp.suiyiliao.view.activity.LoginActivity;
import com.example.swp.suiyiliao.view.activity.SetNicknameActivity;
import com.example.swp.suiyiliao.view.activity.UserSelectionActivity;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * @description 判定角色
 */
public class AppUMS {
    /**
     * This constant is the four-letter text "null", not a Java null, and is() maps it to "0" like
     * any other unknown value.
     */
    public final static String APP_USER_NULL = "null";
    public final static String APP_USER_0 = "0";
    public final static String APP_USER_1 = "1";
    public final static String APP_USER_2 = "2";
    public final static String APP_USER_3 = "3";
    public final static String APP_USER_4 = "4";

    /**
     * These are the two return codes of isCompleteInfo.
     */
    public final static int SUCCESS_NEXT = 10;
    public final static int NOT_PASS = 20;


    /**
     * The stored type is compared raw, without is(), so only an exact "0" opens role selection and
     * returns 20. An empty or unknown type, such as "" or "7", returns 10.
     */
    public static Integer isCompleteInfo(Context context) {
        int isNextFlag;
        String type = SharedPreferencesHelper.getPrefString(context, "userType", "");
        if (type.equals("0")) {
            Intent intent = new Intent(context, UserSelectionActivity.class);
            context.startActivity(intent);
            isNextFlag = NOT_PASS;
        } else {
            isNextFlag = SUCCESS_NEXT;
        }

        return isNextFlag;
    }

    /**
     * 判断用户角色
     *
     * @param mContext
     * @param mFrom
     * @return
     */
    public static String isUserRole(Context mContext, String mFrom) {
        // If mFrom is "mJump" the result is always "2". Otherwise a stored role of 1 to 4 wins.
        // When the stored role is empty or "0", the normalized mFrom is used, so a stored "" with
        // mFrom "3" gives "3", and mFrom "abc" gives "0".
        String userType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");
        if (!TextUtils.isEmpty(mFrom) && mFrom.equals("mJump")) {
            return APP_USER_2;
        } else if (is(userType).equals(APP_USER_0)) {
            return is(mFrom);
        } else {
            return is(userType);
        }
    }


    /**
     * 判断首次登录
     *
     * @param mContext
     * @param threeLogin
     * @param nickName
     * @param userType
     */
    public static void accordinglyRole(Context mContext, Boolean threeLogin, String nickName, String userType) {
        // Example: userType "0", threeLogin false and nickName "" opens SetNicknameActivity. The
        // same case with threeLogin true stores "0" and opens HomeActivity.
        switch (is(userType)) {
            case "0"://新用户
                if (threeLogin || !TextUtils.isEmpty(nickName)) {
                    // An empty or unknown type is saved back as "0" here, so later reads see an
                    // explicit new-user role.
                    SharedPreferencesHelper.setPrefString(mContext, "userType", "0");
                    mContext.startActivity(new Intent(mContext, HomeActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, SetNicknameActivity.class));
                }
                break;
            default:
                normalJump(mContext, is(userType));
                break;
        }

    }

    /**
     * 直接通过角色跳转
     *
     * @param mContext
     */
    public static void chooseRole(Context mContext) {
        String userType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");
        String userId = SharedPreferencesHelper.getPrefString(mContext, "userID", "");
        switch (is(userType)) {
            case "0"://新用户
                // For a new user, a saved userID means a session exists, so the user goes home.
                // Without it the user must log in.
                if (TextUtils.isEmpty(userId)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, HomeActivity.class));
                }
                break;
            default:
                normalJump(mContext, is(userType));
                break;
        }

    }

    /**
     * 三方登陆第一次初始化用户名
     *
     * @param mContext
     * @param threeLogin
     * @param nickName
     * @param userPhone
     */
    public static void initNickName(Context mContext, Boolean threeLogin, String nickName, String userPhone) {
        // After a third-party login with no nickname, the phone number is saved as the nickname.
        if (threeLogin && TextUtils.isEmpty(nickName)) {
            SharedPreferencesHelper.setPrefString(mContext, "nickName", userPhone);
        }
    }

    /**
     * 正常不同角色界面跳转
     *
     * @param mContext
     * @param type
     */
    public static void normalJump(Context mContext, String type) {
        // Roles "2" and "4" both open the interpreter home, and "3" opens the enterprise home. Any
        // other value, including "0", starts no activity.
        switch (type) {
            case "1"://用户
                mContext.startActivity(new Intent(mContext, HomeActivity.class));
                break;
            case "2"://翻译员
                mContext.startActivity(new Intent(mContext, HomeInterpreterActivity.class));
                break;
            case "3":
                mContext.startActivity(new Intent(mContext, HomeEnterpriseTranslateActivity.class));
                break;
            case "4":
                mContext.startActivity(new Intent(mContext, HomeInterpreterActivity.class));
                break;
        }
    }

    /**
     * 规范用户角色，未知或为空时为"0"
     *
     * @param userType
     * @return
     */
    public static String is(String userType) {
        // For null or empty input this returns "0". For an exact match it returns the shared
        // constant, so a value like " 1" or "5" also becomes "0". Callers can switch on the result
        // because it is always one of the five codes.
        if (userType == null || TextUtils.isEmpty(userType)) {
            return APP_USER_0;
        }
        if (userType.equals(APP_USER_0)) {
            return APP_USER_0;
        } else if (userType.equals(APP_USER_1)) {
            return APP_USER_1;
        } else if (userType.equals(APP_USER_2)) {
            return APP_USER_2;
        } else if (userType.equals(APP_USER_3)) {
            return APP_USER_3;
        } else if (userType.equals(APP_USER_4)) {
            return APP_USER_4;
        } else {
            return APP_USER_0;
        }
    }
}
