/*
 * Public string constants grouped by the existing comments. Senders and receivers match them as
 * exact, case-sensitive strings.
 */
package com.example.swp.suiyiliao.utils;

/**
 * 常量扩展
 **/
public class ExtendedConstants {

    //    开关聊天输入框
    public static final String CANCEL_SPEAK = "cancelSpeak";
    public static final String OPEN_TYPING = "openTyping";
    public static final String STOP_TYPING = "stopTyping";
    public static final String HANG_UP_SPEAK = "hangUpSpeak";// 挂起会话
    public static final String RECEIPT_ORDER = "receiptOrder";


    /** 更新会话状态 */
    public static final String UPDATE_SPEAK_STATUS = "updateSpeakStatus";

    /* 修改会员信息 */
    public static final String UPDATA_MY_COMPUSER = "_updateMyCompUser";
    /**
     * Starts with an underscore like UPDATA_MY_COMPUSER, and code matching this key must include
     * it.
     */
    public static final String ADD_MY_COMP_USER = "_addMyCompUser";

    /* 添加聊天群*/
    public static final String ADD_SHOW_ROOM = "addShowRoom";
//    移除聊天室
    public static final String SHOW_ROOM_DELETE = "showRoomDelete";

    /* 添加聊天群成员*/
    public static final String INVITE_PEOPLE = "InvitePeople";

    /*展示间成员变化通知（被踢）*/
    public static final String DELETE_ROOM_MEMBER = "deleteRoomMember";


    //保存任务、退出任务、确认完成
    public static final String SAVE_TASK_ORDER = "saveTaskOrder";
    //移交翻译
    public static final String TRANS_FINISH_TASK = "transFinishTask";
    //确认完成任务
    public static final String CONFIRM_FIN_TASK = "confirmFinTask";





    //消息变化，监听是TEXT_MESSAGE的一些事情
    public static final String TEXT_MESSAGE = "textMessage";

//    通过
    public static final String  CHECK_USER_PASS = "checkUserPass";
    public static final String CHECK_USER_UN_PASS = "checkUserUnPass";

    /**
     * The value is spelled "seekTraslater", and any code matching it must use that exact spelling.
     */
    public static final String SEEK_TRAS_LATER = "seekTraslater";//邀请翻译




}
