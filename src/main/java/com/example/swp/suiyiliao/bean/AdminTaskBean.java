/*
 * Holds a response made of a numeric code, a text message and a DataBean that carries a total
 * count plus a list of task entries. Each entry is a flat set of publisher, language, price and
 * status values. The outer class, DataBean and AdminTasksListBean all implement Serializable, so
 * the whole graph can go through Java serialization, provided the list's concrete class is
 * serializable too. Nothing here validates or links values: each getter returns what its setter
 * last stored.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**管理员任务集合
 */

public class AdminTaskBean implements Serializable {

    /**
     * If it is never set, code reads as 0, the int default, so a missing code and a sent 0 look
     * the same to callers.
     */
    private int code;
    /**
     * Stays null until set. Callers must check it before they call getAdminTasksList or
     * getAdminTasksListCount on it.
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
     * Must stay Serializable, along with its nested class, because the Serializable outer bean
     * holds it in a field. Without that, writing the outer bean with ObjectOutputStream fails with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * adminTasksListCount : （总数）
         */

        private int adminTasksListCount;
        /**
         * Independent of adminTasksListCount: neither setter updates the other. A count of 40 next
         * to a list of 10 entries is a valid state, so the count is not a substitute for size().
         */
        private List<AdminTasksListBean> adminTasksList;

        public int getAdminTasksListCount() {
            return adminTasksListCount;
        }

        public void setAdminTasksListCount(int adminTasksListCount) {
            this.adminTasksListCount = adminTasksListCount;
        }

        /**
         * Returns the stored reference itself, not a copy, so adding or removing entries through
         * it changes this bean. Returns null if the list was never set.
         */
        public List<AdminTasksListBean> getAdminTasksList() {
            return adminTasksList;
        }

        public void setAdminTasksList(List<AdminTasksListBean> adminTasksList) {
            this.adminTasksList = adminTasksList;
        }

        /**
         * One task row. Prices come in two forms: costOrderPrice and pubPrice are doubles, while
         * orderPrice, discount and redPacket are Strings that callers must parse before doing
         * arithmetic.
         */
        public static class AdminTasksListBean implements Serializable{

            private String compTime;
            private double costOrderPrice;
            private String discount;
            private String face;
            private String fromLangEn;
            private int fromLangId;
            private String fromLangName;
            private String isNeedPwdFlag;
            private String orderPrice;
            private String pubContent;
            private String pubDateTime;
            /**
             * pubId, tId and transId are ints, so an id that was never set reads as 0 rather than
             * null.
             */
            private int pubId;
            private String pubName;
            private double pubPrice;
            private String pubTitle;
            private String pubUrl;
            private String pubUrl_slt;
            private String redPacket;
            /**
             * The status is free text with no fixed set of values enforced here, so callers
             * compare strings and must handle null.
             */
            private String status;
            private int tId;
            private String toLangEn;
            private int toLangId;
            private String toLangName;
            private String transAccid;
            private int transId;
            private String type;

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

            public int getToLangId() {
                return toLangId;
            }

            public void setToLangId(int toLangId) {
                this.toLangId = toLangId;
            }

            public String getPubUrl() {
                return pubUrl;
            }

            public void setPubUrl(String pubUrl) {
                this.pubUrl = pubUrl;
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

            /**
             * Under JavaBeans naming, java.beans.Introspector derives the property name TId from
             * this getter, not tId, because the first two letters after "get" are both upper case.
             */
            public int getTId() {
                return tId;
            }

            public void setTId(int tId) {
                this.tId = tId;
            }

            public String getPubTitle() {
                return pubTitle;
            }

            public void setPubTitle(String pubTitle) {
                this.pubTitle = pubTitle;
            }

            public String getTransAccid() {
                return transAccid;
            }

            public void setTransAccid(String transAccid) {
                this.transAccid = transAccid;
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

            public double getCostOrderPrice() {
                return costOrderPrice;
            }

            /**
             * Takes an int that Java widens into the double field, so passing 30 stores 30.0. A
             * fractional amount cannot be set through this method.
             */
            public void setCostOrderPrice(int costOrderPrice) {
                this.costOrderPrice = costOrderPrice;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFromLangName() {
                return fromLangName;
            }

            public void setFromLangName(String fromLangName) {
                this.fromLangName = fromLangName;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            /**
             * The underscore carries into the bean property name, which Introspector reports as
             * pubUrl_slt.
             */
            public String getPubUrl_slt() {
                return pubUrl_slt;
            }

            public void setPubUrl_slt(String pubUrl_slt) {
                this.pubUrl_slt = pubUrl_slt;
            }

            public String getToLangName() {
                return toLangName;
            }

            public void setToLangName(String toLangName) {
                this.toLangName = toLangName;
            }

            public int getPubId() {
                return pubId;
            }

            public void setPubId(int pubId) {
                this.pubId = pubId;
            }

            public int getTransId() {
                return transId;
            }

            public void setTransId(int transId) {
                this.transId = transId;
            }

            /**
             * Returns the flag as text, not as a boolean. Callers must compare the string
             * themselves and allow for null.
             */
            public String getIsNeedPwdFlag() {
                return isNeedPwdFlag;
            }

            public void setIsNeedPwdFlag(String isNeedPwdFlag) {
                this.isNeedPwdFlag = isNeedPwdFlag;
            }

            public int getFromLangId() {
                return fromLangId;
            }

            public void setFromLangId(int fromLangId) {
                this.fromLangId = fromLangId;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            public double getPubPrice() {
                return pubPrice;
            }

            /**
             * Like setCostOrderPrice, it takes an int that is widened to the double field: passing
             * 8 stores 8.0, and getPubPrice then returns 8.0.
             */
            public void setPubPrice(int pubPrice) {
                this.pubPrice = pubPrice;
            }
        }
    }
}
