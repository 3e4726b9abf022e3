/*
 * Bundles a decoded result into three nested data holders: the outer object pairs an int code and
 * a text string with a DataBean, DataBean wraps a list, and each list element is a
 * ServicedTransBean with a long run of mostly String fields. Every method only reads or writes one
 * field, so nothing is checked, converted or filled in beyond Java's own defaults. A reader walks
 * getData, then getServicedTrans, then indexes the list, and any of those steps can give null if
 * the value was never set. Only the element class implements Serializable.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, so handing this envelope to ObjectOutputStream.writeObject
 * throws NotSerializableException; only single ServicedTransBean entries can go through Java
 * serialization on their own.
 */
public class ServicedTrans {

    /**
     * A primitive int, so a code that was never set reads as 0 and looks the same as a real code
     * of 0.
     */
    private int code;
    /**
     * Null until setData is called, so getData().getServicedTrans() throws NullPointerException on
     * an envelope whose data part is missing.
     */
    private DataBean data;
    private String text;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the DataBean held in the field itself, so changes made through the returned object
     * show up in this envelope.
     */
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
     * Static nested, so it can be built without an outer ServicedTrans. Like the outer class it
     * does not implement Serializable, so serializing it fails even though each element it holds
     * could be serialized alone.
     */
    public static class DataBean {
        /**
         * Can be null or empty. No count is kept beside it, so the list size is the only record of
         * how many entries there are.
         */
        private List<ServicedTransBean> servicedTrans;

        /**
         * Hands back the list object stored in the field, so adding or removing entries through it
         * changes this DataBean directly.
         */
        public List<ServicedTransBean> getServicedTrans() {
            return servicedTrans;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later edits the caller makes to
         * that list are seen here too.
         */
        public void setServicedTrans(List<ServicedTransBean> servicedTrans) {
            this.servicedTrans = servicedTrans;
        }

        /**
         * Implements Serializable but declares no serialVersionUID, so the runtime works one out
         * from the class shape. Adding, removing or retyping any field makes copies serialized
         * before the change fail to read back, with InvalidClassException.
         */
        public static class ServicedTransBean implements Serializable {

            /**
             * Object-typed fields such as this one accept a value of any type, so a reader must
             * test with instanceof or cast before use. Java serialization of the bean works only
             * if the runtime value in each one is null or itself Serializable.
             */
            private Object accessToken;
            private Object compName;
            private Object loginType;
            private Object birthdayTime;
            private Object remark;
            private String face;
            private String idCardType;
            private String account;
            private String realName;
            /**
             * Yes/no style values like isVip, isService, isOnline and isNeedPwd are held as
             * Strings, so compare them with equals and not ==, because two equal Strings need not
             * be the same object.
             */
            private String isVip;
            private String idCardNumber;
            private String url;
            private String payPwd;
            private String nickName;
            private String chanell;
            private String jPushRegId;
            private String isService;
            /**
             * id, orderNum, parentId and ext2 are the only primitive ints here; when never set
             * they read 0, while every String or Object field reads null.
             */
            private int id;
            private Object pid;
            private String createTime;
            private String sex;
            private String updateInfoTime;

            private String userType;
            private int orderNum;
            private int parentId;
            private String tags;
            private String star;
            private String isNeedPwd;
            private Object openId;
            private String password;
            private String lang;
            private String status;
            private String yx_token;
            private String isOnline;
            private String descrip;
            private String ext1;
            private String email;
            private int ext2;
            private String addr;
            private Object level;
            private String goodLang;
            private String isOperate;
            private String compUserName;
            private String isTeacher;
            private String yx_accid;
            private String country;

            /**
             * The vote-prefixed fields are plain Strings. Nothing ties them to the similar
             * non-vote fields such as sex, face or idCardNumber, so setting one leaves its
             * counterpart as it was.
             */
            private String voteFace;
            private String voteName;
            private String voteZuBie;
            private String voteSchool;
            private String voteSex;
            private String voteUpZsTime;
            private String voteUpZsFlag;
            private String voteUpZsUrl;
            private String voteIdCard;

            /**
             * Accessor pairs below follow no field order. Each getter returns exactly one field
             * and each setter stores its argument, null included, with no check.
             */
            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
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

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            /**
             * The accessor keeps the underscore. Under the JavaBeans naming rule, stripping get
             * and lower-casing the first letter gives the property name yx_token, which matches
             * the field name.
             */
            public String getYx_token() {
                return yx_token;
            }

            public void setYx_token(String yx_token) {
                this.yx_token = yx_token;
            }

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

            /**
             * Returns an Object, so a caller that needs a number or text must know or test the
             * runtime type first.
             */
            public Object getLevel() {
                return level;
            }

            public void setLevel(Object level) {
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

            public String getIsOperate() {
                return isOperate;
            }

            public void setIsOperate(String isOperate) {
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

            /**
             * ext2 is an int while ext1 is a String, so the two are read differently: an unset
             * ext2 gives 0 and an unset ext1 gives null.
             */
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

            public String getIsTeacher() {
                return isTeacher;
            }

            public void setIsTeacher(String isTeacher) {
                this.isTeacher = isTeacher;
            }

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

            /**
             * Returns 0 for a bean whose id was never set, so a zero id cannot be told apart from
             * a missing one.
             */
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

            public Object getPid() {
                return pid;
            }

            /**
             * pid is an Object while parentId is an int. They are separate fields, and setting one
             * never changes the other.
             */
            public void setPid(Object pid) {
                this.pid = pid;
            }

            /**
             * Under the JavaBeans rule, stripping get leaves JPushRegId. Its first two letters are
             * upper case, so the property name stays JPushRegId while the field is jPushRegId. A
             * mapper that goes by accessors and one that goes by fields therefore see different
             * keys.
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

            public Object getBirthdayTime() {
                return birthdayTime;
            }

            /**
             * Takes any object, for example a String or a Long. getBirthdayTime returns it with
             * the same runtime type, so every reader has to agree on which type is stored.
             */
            public void setBirthdayTime(Object birthdayTime) {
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

            /**
             * Accepts null and so clears realName again. No setter in this class rejects or
             * changes a value.
             */
            public void setRealName(String realName) {
                this.realName = realName;
            }

        }
    }
}
