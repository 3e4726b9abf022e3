/*
 * Carries a response code, a message and a DataBean holding one TaskBean, which is a flat task
 * record with publisher, language, price and status values. Compared with the entries in
 * AdminTaskBean, TaskBean adds userType, yx_accid, yx_token and transRebatePrice, and it types
 * fromLangId and toLangId as Object. Values go in and come out unchanged through paired setters
 * and getters; nothing computes, validates or links fields.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Response wrapper for a single task. The outer class, DataBean and TaskBean are all
 * Serializable.
 */
public class AllTaskBean implements Serializable{

    private int code;
    /**
     * Stays null until set, and its task can be null too. Reading any task field therefore needs
     * two null checks: one on getData() and one on getTask().
     */
    private DataBean data;
    private String text;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataBean implements Serializable {

        private TaskBean task;

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        public static class TaskBean implements Serializable{

            private String compTime;
            /**
             * costOrderPrice and pubPrice are doubles, while orderPrice, discount, redPacket and
             * transRebatePrice are Strings that must be parsed before any arithmetic.
             */
            private double costOrderPrice;
            private String discount;
            private String face;
            private String fromLangEn;
            /**
             * Typed Object, unlike the int language ids in the other task beans, so it holds
             * whatever is put in, including null. Callers must check the runtime type before
             * casting, because a cast to Integer throws ClassCastException on any other type.
             */
            private Object fromLangId;
            private String fromLangName;
            private String isNeedPwdFlag;
            private String orderPrice;
            private String pubContent;
            private String pubDateTime;
            private int pubId;
            private String pubName;
            private double pubPrice;
            private String pubTitle;
            private String pubUrl;
            private String pubUrl_slt;
            private String redPacket;
            private String status;
            private int tId;
            private String toLangEn;
            /**
             * Has the same Object typing as fromLangId. Compare values with equals rather than ==,
             * since two boxed numbers of equal value need not be the same instance.
             */
            private Object toLangId;
            private String toLangName;
            private String transAccid;
            private int transId;
            private String type;
            private String userType;
            private String yx_accid;
            private String yx_token;
            private String transRebatePrice;

            public String getFromLangEn() {
                return fromLangEn;
            }

            public void setFromLangEn(String fromLangEn) {
                this.fromLangEn = fromLangEn;
            }

            public String getToLangEn() {
                return toLangEn;
            }

            public void setToLangEn(String toLangEn) {
                this.toLangEn = toLangEn;
            }

            public String getRedPacket() {
                return redPacket;
            }

            public void setRedPacket(String redPacket) {
                this.redPacket = redPacket;
            }

            public String getPubContent() {
                return pubContent;
            }

            public void setPubContent(String pubContent) {
                this.pubContent = pubContent;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getPubUrl() {
                return pubUrl;
            }

            public void setPubUrl(String pubUrl) {
                this.pubUrl = pubUrl;
            }

            /**
             * Introspector derives the property name TId from this getter, because the first two
             * letters after "get" are upper case.
             */
            public int getTId() {
                return tId;
            }

            public void setTId(int tId) {
                this.tId = tId;
            }

            public String getYx_token() {
                return yx_token;
            }

            public void setYx_token(String yx_token) {
                this.yx_token = yx_token;
            }

            public String getTransAccid() {
                return transAccid;
            }

            public void setTransAccid(String transAccid) {
                this.transAccid = transAccid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public double getCostOrderPrice() {
                return costOrderPrice;
            }

            /**
             * Takes an int that Java widens into the double field, so passing 30 stores 30.0.
             */
            public void setCostOrderPrice(int costOrderPrice) {
                this.costOrderPrice = costOrderPrice;
            }

            public String getFromLangName() {
                return fromLangName;
            }

            public void setFromLangName(String fromLangName) {
                this.fromLangName = fromLangName;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getPubUrl_slt() {
                return pubUrl_slt;
            }

            public void setPubUrl_slt(String pubUrl_slt) {
                this.pubUrl_slt = pubUrl_slt;
            }

            public int getPubId() {
                return pubId;
            }

            public void setPubId(int pubId) {
                this.pubId = pubId;
            }

            public double getPubPrice() {
                return pubPrice;
            }

            /**
             * Takes a double, unlike setCostOrderPrice here and the int pubPrice setters in the
             * other task beans, so a value such as 12.5 is stored unchanged.
             */
            public void setPubPrice(double pubPrice) {
                this.pubPrice = pubPrice;
            }

            /**
             * Returns the stored object as it is. No conversion to a number happens here, so the
             * caller gets whatever type was set.
             */
            public Object getToLangId() {
                return toLangId;
            }

            public void setToLangId(Object toLangId) {
                this.toLangId = toLangId;
            }

            public String getPubDateTime() {
                return pubDateTime;
            }

            public void setPubDateTime(String pubDateTime) {
                this.pubDateTime = pubDateTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getYx_accid() {
                return yx_accid;
            }

            public void setYx_accid(String yx_accid) {
                this.yx_accid = yx_accid;
            }

            public String getPubTitle() {
                return pubTitle;
            }

            public void setPubTitle(String pubTitle) {
                this.pubTitle = pubTitle;
            }

            /**
             * Kept as a String, like orderPrice, so a caller has to parse it before adding it to
             * or comparing it with the double price fields.
             */
            public String getTransRebatePrice() {
                return transRebatePrice;
            }

            public void setTransRebatePrice(String transRebatePrice) {
                this.transRebatePrice = transRebatePrice;
            }

            public String getPubName() {
                return pubName;
            }

            public void setPubName(String pubName) {
                this.pubName = pubName;
            }

            public String getCompTime() {
                return compTime;
            }

            public void setCompTime(String compTime) {
                this.compTime = compTime;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getToLangName() {
                return toLangName;
            }

            public void setToLangName(String toLangName) {
                this.toLangName = toLangName;
            }

            public int getTransId() {
                return transId;
            }

            public void setTransId(int transId) {
                this.transId = transId;
            }

            public Object getFromLangId() {
                return fromLangId;
            }

            /**
             * Accepts any object, so nothing here stops a String, a number or null from being
             * stored as the language id.
             */
            public void setFromLangId(Object fromLangId) {
                this.fromLangId = fromLangId;
            }

            /**
             * Returns the flag as text rather than as a boolean, so callers must compare the
             * string and allow for null.
             */
            public String getIsNeedPwdFlag() {
                return isNeedPwdFlag;
            }

            public void setIsNeedPwdFlag(String isNeedPwdFlag) {
                this.isNeedPwdFlag = isNeedPwdFlag;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

        }
    }
}
