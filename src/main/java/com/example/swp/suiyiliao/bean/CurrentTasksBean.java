/*
 * Holds a response code, a message and a DataBean with a single CurrentTaskBean. That record
 * matches AllTaskBean's TaskBean field for field, except that it has no redPacket, keeps
 * fromLangId and toLangId as ints, and takes an int in setPubPrice. Only DataBean and
 * CurrentTaskBean implement Serializable; the outer wrapper does not, so it is the data object,
 * not the wrapper, that can pass through Java serialization. Each getter returns what its setter
 * last stored.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**当前翻译员已接任务bean
 */

public class CurrentTasksBean {

    /**
     * Reads as 0 when never set, the int default, so it cannot tell a missing code from a sent 0.
     */
    private int code;
    /**
     * Stays null until set, and its current task can be null too, so reading a task field takes
     * two null checks.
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

    /**
     * Implements Serializable even though its enclosing class does not. As a static nested class
     * it holds no reference to an outer instance, so it can be serialized on its own.
     */
    public static class DataBean implements Serializable{

        private CurrentTaskBean currentTask;

        public CurrentTaskBean getCurrentTask() {
            return currentTask;
        }

        public void setCurrentTask(CurrentTaskBean currentTask) {
            this.currentTask = currentTask;
        }

        public static class CurrentTaskBean implements Serializable{

            private String compTime;
            /**
             * costOrderPrice and pubPrice are doubles, while orderPrice, discount and
             * transRebatePrice are Strings that need parsing before any arithmetic.
             */
            private double costOrderPrice;
            private String discount;
            private String face;
            private String fromLangEn;
            /**
             * An int here, so an absent id reads as 0, whereas AllTaskBean's TaskBean holds the
             * same value as an Object that can be null.
             */
            private int fromLangId;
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
            /**
             * Free text, with no fixed set of values enforced here. Callers compare strings and
             * must handle null.
             */
            private String status;
            private int tId;
            private String toLangEn;
            private int toLangId;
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
             * Introspector derives the property name TId, not tId, from this getter, because the
             * first two letters after "get" are upper case.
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
             * The int argument widens into the double field, so passing 30 stores 30.0 and
             * getCostOrderPrice returns 30.0.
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

            /**
             * The underscore carries into the bean property name pubUrl_slt unchanged.
             */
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
             * Takes an int, unlike the double parameter of AllTaskBean's setPubPrice. Passing 20
             * stores 20.0, and a fractional price cannot be set through this method.
             */
            public void setPubPrice(int pubPrice) {
                this.pubPrice = pubPrice;
            }

            /**
             * Returned as a plain int, so a caller can compare ids with == directly, with no
             * boxing or cast.
             */
            public int getToLangId() {
                return toLangId;
            }

            public void setToLangId(int toLangId) {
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
             * Kept as a String, so a caller must parse it before using it with the double price
             * fields.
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

            public int getFromLangId() {
                return fromLangId;
            }

            public void setFromLangId(int fromLangId) {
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
