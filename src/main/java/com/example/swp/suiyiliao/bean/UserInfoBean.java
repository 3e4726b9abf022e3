/*
 * Models a second user response with the same three-level layout as UserDataBean: an int code, a
 * text string and a data holder, here with one record stored as userInfoByAccid. The record
 * repeats most user fields but has no units list and no chargeIsOpen, compNameEn, isSetPayPwd,
 * isTeacher, recharge_discount, sbLang2 or sbTag. Several fields also have different types, as
 * noted on those fields. Every class is a plain getter/setter holder with no null guards, so
 * getData().getUserInfoByAccid() throws when the data holder is missing.
 */
package com.example.swp.suiyiliao.bean;

/**
 * Unlike UserDataBean, no class in this file implements Serializable, so passing an instance to
 * ObjectOutputStream throws NotSerializableException. A maintainer who adds Serializable must add
 * it to the nested classes too, since they are held by instance fields.
 */
public class UserInfoBean {

    /**
     * Primitive int, defaulting to 0 when never set, so an absent code reads the same as 0.
     */
    private int code;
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
     * Holds the single record and nothing else. It is null until set, and getUserInfoByAccid
     * returns null in that case rather than an empty record.
     */
    public static class DataBean {

        private UserInfoByAccidBean userInfoByAccid;

        public UserInfoByAccidBean getUserInfoByAccid() {
            return userInfoByAccid;
        }

        public void setUserInfoByAccid(UserInfoByAccidBean userInfoByAccid) {
            this.userInfoByAccid = userInfoByAccid;
        }

        /**
         * Same flat shape as the record in UserDataBean, without the units list. Primitive ints
         * (ext2, id, orderNum, parentId) default to 0 and everything else to null.
         */
        public static class UserInfoByAccidBean {

            /**
             * Object field: it accepts any value, so readers must check the runtime type before
             * casting.
             */
            private Object accessToken;
            private String account;
            private String addr;
            private String birthdayTime;
            private String chanell;
            /**
             * compName is Object here but String in UserDataBean's record, and compUserName below
             * is the reverse. Copying between the two classes needs explicit conversion.
             */
            private Object compName;
            private String compUserName;
            private String country;
            private String createTime;
            private String descrip;
            private String email;
            private String ext1;
            private int ext2;
            private String face;
            private String goodLang;
            private int id;
            private String idCardNumber;
            private String idCardType;
            private String isNeedPwd;
            private String isOnline;
            /**
             * isOperate is Object here, whereas the other is* fields in this class are Strings, so
             * it cannot be compared as text without a type check.
             */
            private Object isOperate;
            private String isService;
            private String isVip;
            /**
             * The accessors are named getJPushRegId/setJPushRegId, which JavaBeans introspection
             * turns into the property "JPushRegId", not the field name jPushRegId.
             */
            private String jPushRegId;
            private String lang;
            /**
             * level is a String here but an Object in UserDataBean's record.
             */
            private String level;
            private Object loginType;
            private String nickName;
            private Object openId;
            private int orderNum;
            private int parentId;
            private String password;
            /**
             * payPwd and pid are Strings in this class but Objects in UserDataBean's record.
             */
            private String payPwd;
            private String pid;
            private String realName;
            /**
             * remark is Object here but String in UserDataBean's record, so getRemark below
             * returns an untyped value.
             */
            private Object remark;
            private String sex;
            private String star;
            private String status;
            private String tags;
            private String url;
            private String userType;
            private String voteFace;
            private String voteIdCard;
            private String voteName;
            private String voteSchool;
            private String voteSex;
            private String voteUpZsFlag;
            private String voteUpZsTime;
            private String voteUpZsUrl;
            private String voteZuBie;
            private String yx_accid;
            private String yx_token;
            /**
             * Declared last, but its accessors sit among the others. Field and method order carry
             * no meaning for the class.
             */
            private String updateInfoTime;

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getVoteIdCard() {
                return voteIdCard;
            }

            public void setVoteIdCard(String voteIdCard) {
                this.voteIdCard = voteIdCard;
            }

            public String getVoteUpZsFlag() {
                return voteUpZsFlag;
            }

            public void setVoteUpZsFlag(String voteUpZsFlag) {
                this.voteUpZsFlag = voteUpZsFlag;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getGoodLang() {
                return goodLang;
            }

            public void setGoodLang(String goodLang) {
                this.goodLang = goodLang;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getDescrip() {
                return descrip;
            }

            public void setDescrip(String descrip) {
                this.descrip = descrip;
            }

            /**
             * Hands back the stored object unchanged; string comparisons on it need an instanceof
             * String check first.
             */
            public Object getIsOperate() {
                return isOperate;
            }

            public void setIsOperate(Object isOperate) {
                this.isOperate = isOperate;
            }

            public String getCompUserName() {
                return compUserName;
            }

            public void setCompUserName(String compUserName) {
                this.compUserName = compUserName;
            }

            public String getIsService() {
                return isService;
            }

            public void setIsService(String isService) {
                this.isService = isService;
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

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getExt1() {
                return ext1;
            }

            public void setExt1(String ext1) {
                this.ext1 = ext1;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public int getExt2() {
                return ext2;
            }

            public void setExt2(int ext2) {
                this.ext2 = ext2;
            }

            public String getIdCardType() {
                return idCardType;
            }

            public void setIdCardType(String idCardType) {
                this.idCardType = idCardType;
            }

            public String getUpdateInfoTime() {
                return updateInfoTime;
            }

            public void setUpdateInfoTime(String updateInfoTime) {
                this.updateInfoTime = updateInfoTime;
            }

            public String getChanell() {
                return chanell;
            }

            public void setChanell(String chanell) {
                this.chanell = chanell;
            }

            public String getVoteSchool() {
                return voteSchool;
            }

            public void setVoteSchool(String voteSchool) {
                this.voteSchool = voteSchool;
            }

            public Object getOpenId() {
                return openId;
            }

            public void setOpenId(Object openId) {
                this.openId = openId;
            }

            /**
             * Returns the stored String as is, null when never set.
             */
            public String getPayPwd() {
                return payPwd;
            }

            public void setPayPwd(String payPwd) {
                this.payPwd = payPwd;
            }

            public String getIdCardNumber() {
                return idCardNumber;
            }

            public void setIdCardNumber(String idCardNumber) {
                this.idCardNumber = idCardNumber;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public Object getAccessToken() {
                return accessToken;
            }

            public void setAccessToken(Object accessToken) {
                this.accessToken = accessToken;
            }

            public String getVoteUpZsUrl() {
                return voteUpZsUrl;
            }

            public void setVoteUpZsUrl(String voteUpZsUrl) {
                this.voteUpZsUrl = voteUpZsUrl;
            }

            public String getLang() {
                return lang;
            }

            public void setLang(String lang) {
                this.lang = lang;
            }

            public Object getLoginType() {
                return loginType;
            }

            public void setLoginType(Object loginType) {
                this.loginType = loginType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(String isOnline) {
                this.isOnline = isOnline;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public String getVoteZuBie() {
                return voteZuBie;
            }

            public void setVoteZuBie(String voteZuBie) {
                this.voteZuBie = voteZuBie;
            }

            public String getVoteName() {
                return voteName;
            }

            public void setVoteName(String voteName) {
                this.voteName = voteName;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            /**
             * Returns Object, so code that treats the company name as text must cast or call
             * toString, guarding against null.
             */
            public Object getCompName() {
                return compName;
            }

            public void setCompName(Object compName) {
                this.compName = compName;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            /**
             * Property name under JavaBeans rules is "JPushRegId" because of the uppercase J
             * followed by P.
             */
            public String getJPushRegId() {
                return jPushRegId;
            }

            public void setJPushRegId(String jPushRegId) {
                this.jPushRegId = jPushRegId;
            }

            public String getVoteFace() {
                return voteFace;
            }

            public void setVoteFace(String voteFace) {
                this.voteFace = voteFace;
            }

            public String getIsNeedPwd() {
                return isNeedPwd;
            }

            public void setIsNeedPwd(String isNeedPwd) {
                this.isNeedPwd = isNeedPwd;
            }

            public String getBirthdayTime() {
                return birthdayTime;
            }

            public void setBirthdayTime(String birthdayTime) {
                this.birthdayTime = birthdayTime;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getVoteUpZsTime() {
                return voteUpZsTime;
            }

            public void setVoteUpZsTime(String voteUpZsTime) {
                this.voteUpZsTime = voteUpZsTime;
            }

            public String getVoteSex() {
                return voteSex;
            }

            public void setVoteSex(String voteSex) {
                this.voteSex = voteSex;
            }

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            /**
             * Returns the stored Object unchanged, null if never set.
             */
            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public String getYx_token() {
                return yx_token;
            }

            public void setYx_token(String yx_token) {
                this.yx_token = yx_token;
            }
        }
    }
}
