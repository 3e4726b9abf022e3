/*
 * Interface of string key names; each field is implicitly public static final, so any class can
 * read them or implement the interface to use them unqualified.
 */
package com.example.swp.suiyiliao.utils;

public interface Fields {

    String TYPE = "type";

    String LANGUAGE = "language";

    String LABEL_ID = "label_id";

    String LABEL_NAME = "label_name";

    String EIELD_TYPE = "rType";

    String EIELD_ID = "order_id";

    String EIELD_PRICE = "order_price";

    String EIELD_DISCOUNT = "cost_discount";

    String EIELD_PWD = "order_pwd";

    String EIELD_NICKNAME = "company_nickname";

    String EIELD_PACKET = "red_packet";

    String EIELD_TRANS_ID = "trans_user_id";

    String EIELD_TID = "entToTid";

    String EIELD_URL = "entUrl";

    String EIELD_ACCID = "entAccid";

    String EIELD_ICON = "entIcon";

    String EIELD_LANGUAGE = "entLanguage";

    String EIELD_COST_PRICE = "cost_order_price";

    String EIELD_WHICH = "order_which";

    String EIELD_FROM = "mFrom";

    String EIELD_JUMP = "mJump";


    String EIELD_ROOM_CREATE_TIME = "createTime";
    String EIELD_ROOM_USER_NAME = "roomUserName";
    /**
     * Has the same value "type" as TYPE, so both keys address the same entry in one map or bundle.
     */
    String EIELD_ROOM_TYPE = "type";
    String EIELD_ROOM_USER_ID = "roomUserId";
    String EIELD_ROOM_NAME = "RoomName";
    String EIELD_ROOM_USER_FACE = "roomUserFace";
    String EIELD_ROOM_ID = "roomId";
}
