package com.example.swp.suiyiliao.imother.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.swp.suiyiliao.DemoCache;

/**
 * 云信登录帐号和 token 的本地保存
 */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static void saveUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    public static String getUserAccount() {
        // Null when nothing has been saved.
        return getSharedPreferences().getString(KEY_USER_ACCOUNT, null);
    }

    public static String getUserToken() {
        return getSharedPreferences().getString(KEY_USER_TOKEN, null);
    }

    private static SharedPreferences getSharedPreferences() {
        // One file shared by all accounts, unlike UserPreferences, which keeps a file per account.
        // DemoCache must already hold a context.
        return DemoCache.getContext().getSharedPreferences("Suiyiliao", Context.MODE_PRIVATE);
    }
}
