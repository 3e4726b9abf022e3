// Stand-in for the NetEase NIM SDK (not available here): the result codes this stand-in answers with (the app branches on the numbers).
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final int RES_SUCCESS = 200;
    // 密码/令牌错误
    public static final int RES_EUNKNOWN_TOKEN = 302;
    // 对象不存在（账号、房间）
    public static final int RES_ENONEXIST = 404;
    // 没有权限
    public static final int RES_ETEAM_PERMISSION = 802;
    // 群不存在
    public static final int RES_ETEAM_NOT_EXIST = 803;
    // 不在群里
    public static final int RES_ETEAM_NOT_MEMBER = 804;
    // 已经在群里
    public static final int RES_ETEAM_ALREADY_IN = 809;
    // 本地异常（如未登录）
    public static final int RES_EXCEPTION = 1000;
}
