/*
 * Holds the detail of a single order as a three-level data tree. The outer object has a numeric
 * code, a text and a data object; the data object wraps exactly one order-info object. That
 * order-info object carries ids, language pairs, participants, timing, payment and price fields.
 * Every method is a plain getter or setter with no checks or conversion, so values come out
 * exactly as they went in. Unlike MyTaskBean, none of these classes implements Serializable, and
 * prices here are all kept as strings.
 */
package com.example.swp.suiyiliao.bean;

/**
 * Outer level, where data stays null until setData is called. Calling getData().getOrderInfo() on
 * a bean whose data was never set throws NullPointerException.
 */
public class OrderDetailBean {

    private DataBean data;
    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int code;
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
     * Middle level holding only orderInfo; as a static nested class it can be created without an
     * OrderDetailBean instance.
     */
    public static class DataBean {

        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        /**
         * Order record. Int fields default to 0 and String and Object fields to null when left
         * unset, so a 0 id cannot be told apart from a missing one.
         */
        public static class OrderInfoBean {

            private String redPacket;
            /**
             * The accessors are getoId/setoId, with a lower-case o after get. JavaBeans
             * introspection therefore reports the property as oId, matching the field.
             */
            private int oId;
            private String createTime;
            private String orderDesc;
            /**
             * levelId, pubId, userId, orderMember, toLangId and fromLangId are primitive ints.
             * None is validated, so negative or zero values are stored as given.
             */
            private int levelId;
            /**
             * pubAccid and transAccid are independent strings; nothing here ties them to pubId or
             * userId.
             */
            private String pubAccid;
            private String transAccid;
            /**
             * costOrderPrice, transRebatePrice, discount, redPacket and orderPrice are strings
             * here. Any arithmetic needs parsing first and must handle null or non-numeric text.
             * MyTaskBean keeps costOrderPrice as a double instead.
             */
            private String costOrderPrice;
            /**
             * createTime, startTime, endTime and costTime are plain strings. No format is parsed
             * or enforced here, so ordering or comparing them needs parsing by the caller.
             */
            private String endTime;
            private String fromLangName;
            private String startTime;
            /**
             * isDelay, isAssess, isRefund and isNeedPwdFlag are strings rather than booleans.
             * Their accessors (getIsDelay and so on) keep the is prefix inside the property name,
             * and no value is interpreted here.
             */
            private String isDelay;
            private int pubId;
            private int userId;
            private String isAssess;
            private int orderMember;
            /**
             * Typed as Object, so it holds whatever is assigned (a number, a string or null). A
             * reader must check the runtime type before casting.
             */
            private Object queryId;
            /**
             * Same Object typing as queryId; getTaskId returns the stored reference unchanged.
             */
            private Object taskId;
            private int toLangId;
            /**
             * status, orderType, payStatus and payType are free strings; this class applies no
             * allowed set of values to them.
             */
            private String status;
            private String orderType;
            private String transRebatePrice;
            private String isRefund;
            private String discount;
            private String userNickName;
            private String orderNo;
            private String toLangName;
            private String payStatus;
            private String transFace;
            private String isNeedPwdFlag;
            private int fromLangId;
            private String payType;
            private String userFace;
            private String transNickName;
            private String costTime;
            private String orderPrice;

            public String getRedPacket() {
                return redPacket;
            }

            public void setRedPacket(String redPacket) {
                this.redPacket = redPacket;
            }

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

            public String getFromLangName() {
                return fromLangName;
            }

            public void setFromLangName(String fromLangName) {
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

            public Object getTaskId() {
                return taskId;
            }

            public void setTaskId(Object taskId) {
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

            public String getToLangName() {
                return toLangName;
            }

            public void setToLangName(String toLangName) {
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

            public void setCostTime(String costTime) {
                this.costTime = costTime;
            }
        }
    }
}
