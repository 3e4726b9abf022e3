/*
 * Holds one translate-related message record as thirteen String fields, each reached through its
 * own getter and setter pair. No method checks, converts or links values: a setter stores exactly
 * what it is given, null included, and a getter hands back the same reference. Fields start as
 * null until set. toString is the only method that reads every field at once, in declaration
 * order.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Implements Serializable but declares no serialVersionUID, so the JVM derives one from the class
 * shape. Adding, removing or retyping a field changes that value, and instances serialized before
 * the change then fail to deserialize with InvalidClassException.
 */
public class TranslateMessageBean implements Serializable {

    private String createTime;
    private String toLangId;
    private String face;
    private String nickName;
    private String levelId;
    private String yx_accid;
    private String toLangName;
    private String fromLangId;
    private String levelName;
    private String msgType;
    private String oId;
    private String pubUserId;
    private String fromLangName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getToLangId() {
        return toLangId;
    }

    public void setToLangId(String toLangId) {
        this.toLangId = toLangId;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getYx_accid() {
        return yx_accid;
    }

    public void setYx_accid(String yx_accid) {
        this.yx_accid = yx_accid;
    }

    public String getToLangName() {
        return toLangName;
    }

    public void setToLangName(String toLangName) {
        this.toLangName = toLangName;
    }

    public String getFromLangId() {
        return fromLangId;
    }

    public void setFromLangId(String fromLangId) {
        this.fromLangId = fromLangId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Under JavaBeans naming, getOId/setOId give the property name "OId": Introspector keeps the
     * capital because the first two letters are both uppercase. That does not match the field name
     * oId, so a tool that maps by property name and one that maps by field name see different
     * keys.
     */
    public String getOId() {
        return oId;
    }

    public void setOId(String oId) {
        this.oId = oId;
    }

    public String getPubUserId() {
        return pubUserId;
    }

    public void setPubUserId(String pubUserId) {
        this.pubUserId = pubUserId;
    }

    public String getFromLangName() {
        return fromLangName;
    }

    public void setFromLangName(String fromLangName) {
        this.fromLangName = fromLangName;
    }

    @Override
    public String toString() {
        // Unset fields print as the text null inside the quotes, so a bean with only msgType set
        // to "1" begins TranslateMessageBean{createTime='null', and later shows msgType='1'.
        // Quotes inside values are not escaped.
        return "TranslateMessageBean{" +
                "createTime='" + createTime + '\'' +
                ", toLangId='" + toLangId + '\'' +
                ", face='" + face + '\'' +
                ", nickName='" + nickName + '\'' +
                ", levelId='" + levelId + '\'' +
                ", yx_accid='" + yx_accid + '\'' +
                ", toLangName='" + toLangName + '\'' +
                ", fromLangId='" + fromLangId + '\'' +
                ", levelName='" + levelName + '\'' +
                ", msgType='" + msgType + '\'' +
                ", oId='" + oId + '\'' +
                ", pubUserId='" + pubUserId + '\'' +
                ", fromLangName='" + fromLangName + '\'' +
                '}';
    }
}
