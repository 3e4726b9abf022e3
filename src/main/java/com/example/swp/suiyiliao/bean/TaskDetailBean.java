/*
 * Holds one order's details. The outer object pairs an int code and text with a DataBean, which
 * holds a single OrderInfoBean rather than a list. OrderInfoBean carries ids, language ids and
 * names, String prices, times, status flags, and name, face and account-id fields prefixed trans,
 * user and pub. None of the three classes implements Serializable, so Java serialization of any of
 * them throws NotSerializableException. ints read 0 and references read null when never set, since
 * no constructor or setter fills in or checks a value.
 */
package com.example.swp.suiyiliao.bean;

public class TaskDetailBean {


    /**
     * A primitive int, so a code that was never set and a real 0 look the same.
     */
    private int code;
    /**
     * Null until setData is called; getData().getOrderInfo() then throws NullPointerException, so
     * check it before going deeper.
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
     * Holds one order object and no list, so there is no count or index to manage.
     */
    public static class DataBean {

        /**
         * Can be null when the result carried no order, so every field read through it needs a
         * null check first.
         */
        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public static class OrderInfoBean {

            /**
             * Money-like values such as transRebatePrice, orderPrice, costOrderPrice, discount and
             * redPacket are all Strings. Comparing or adding them needs parsing, because string
             * order puts "10" before "9".
             */
            private String transRebatePrice;
            private String isDelay;
            private int pubId;
            private String transNickName;
            private String createTime;
            private String redPacket;
            /**
             * oId, levelId, orderMember, taskId, userId, pubId and the two language ids are
             * primitive ints, so each reads 0 when never set.
             */
            private int oId;
            private String orderPrice;
            private String costTime;
            private int levelId;
            private String status;
            private String costOrderPrice;
            private int orderMember;
            private String pubAccid;
            private String isRefund;
            private String isAssess;
            /**
             * Language names are typed Object here, while the language ids are ints.
             * String.valueOf(getToLangName()) picks the Object overload and gives the text "null"
             * for an unset name rather than throwing.
             */
            private Object toLangName;
            private String payType;
            private Object fromLangName;
            private String endTime;
            private int taskId;
            private String transAccid;
            /**
             * Typed Object, so whatever was stored comes back with its own runtime type and must
             * be cast before use.
             */
            private Object queryId;
            private String transFace;
            private int userId;
            private String orderDesc;
            private String costTimeReal;
            private String startTime;
            private String orderNo;
            private String userNickName;
            private String discount;
            private String userFace;
            private String payStatus;
            private String isNeedPwdFlag;
            private int toLangId;
            private int fromLangId;
            private String orderType;

            public String getRedPacket() {
                return redPacket;
            }

            public void setRedPacket(String redPacket) {
                this.redPacket = redPacket;
            }

            /**
             * Stripping get leaves oId, whose first letter is lower case, so the JavaBeans
             * property name is oId and matches the field. Named getOId, it would yield the
             * property OId instead.
             */
            public int getoId() {
                return oId;
            }

            public void setoId(int oId) {
                this.oId = oId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getOrderDesc() {
                return orderDesc;
            }

            public void setOrderDesc(String orderDesc) {
                this.orderDesc = orderDesc;
            }

            public int getLevelId() {
                return levelId;
            }

            public void setLevelId(int levelId) {
                this.levelId = levelId;
            }

            public String getPubAccid() {
                return pubAccid;
            }

            public void setPubAccid(String pubAccid) {
                this.pubAccid = pubAccid;
            }

            public String getTransAccid() {
                return transAccid;
            }

            public void setTransAccid(String transAccid) {
                this.transAccid = transAccid;
            }

            public String getCostTimeReal() {
                return costTimeReal;
            }

            public void setCostTimeReal(String costTimeReal) {
                this.costTimeReal = costTimeReal;
            }

            public String getCostOrderPrice() {
                return costOrderPrice;
            }

            public void setCostOrderPrice(String costOrderPrice) {
                this.costOrderPrice = costOrderPrice;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Returns an Object, so a caller expecting text must cast or convert it. A cast to
             * String fails with ClassCastException if another type was stored.
             */
            public Object getFromLangName() {
                return fromLangName;
            }

            public void setFromLangName(Object fromLangName) {
                this.fromLangName = fromLangName;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getIsDelay() {
                return isDelay;
            }

            public void setIsDelay(String isDelay) {
                this.isDelay = isDelay;
            }

            public int getPubId() {
                return pubId;
            }

            public void setPubId(int pubId) {
                this.pubId = pubId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getIsAssess() {
                return isAssess;
            }

            public void setIsAssess(String isAssess) {
                this.isAssess = isAssess;
            }

            /**
             * An int with no range check; any value, zero or negative included, is stored as
             * given.
             */
            public int getOrderMember() {
                return orderMember;
            }

            public void setOrderMember(int orderMember) {
                this.orderMember = orderMember;
            }

            public Object getQueryId() {
                return queryId;
            }

            public void setQueryId(Object queryId) {
                this.queryId = queryId;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public int getToLangId() {
                return toLangId;
            }

            public void setToLangId(int toLangId) {
                this.toLangId = toLangId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getTransRebatePrice() {
                return transRebatePrice;
            }

            public void setTransRebatePrice(String transRebatePrice) {
                this.transRebatePrice = transRebatePrice;
            }

            public String getIsRefund() {
                return isRefund;
            }

            public void setIsRefund(String isRefund) {
                this.isRefund = isRefund;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public Object getToLangName() {
                return toLangName;
            }

            public void setToLangName(Object toLangName) {
                this.toLangName = toLangName;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public String getTransFace() {
                return transFace;
            }

            public void setTransFace(String transFace) {
                this.transFace = transFace;
            }

            /**
             * Held as a String, so compare it with equals rather than ==.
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

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getUserFace() {
                return userFace;
            }

            public void setUserFace(String userFace) {
                this.userFace = userFace;
            }

            /**
             * Returned as stored text. new BigDecimal on an empty string throws
             * NumberFormatException and on null throws NullPointerException, so handle both before
             * parsing.
             */
            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            public String getTransNickName() {
                return transNickName;
            }

            public void setTransNickName(String transNickName) {
                this.transNickName = transNickName;
            }

            public String getCostTime() {
                return costTime;
            }

            /**
             * costTime and costTimeReal are separate Strings. Setting one leaves the other
             * unchanged, and neither is parsed as a time here.
             */
            public void setCostTime(String costTime) {
                this.costTime = costTime;
            }
        }
    }
}
