package com.example.swp.suiyiliao.mannger.share.model;

/**
 * 分享的默认内容
 */
public class Defaultcontent {
    // 课程分享的标题
    public static String culture_title = "随译聊";
}
