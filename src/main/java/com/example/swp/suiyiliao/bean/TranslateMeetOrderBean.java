/*
 * Holds a response whose data part pairs two user records, a PubUserBean under pubUser and a
 * TransInfoBean under transInfo, next to an int code and a text string. All of these are plain
 * mutable holders: every getter returns the field as last set, every setter stores its argument
 * unchanged, and nothing computes or checks values. The two nested records share the same 57 field
 * names but not all declared types, so code that copies values between them must cast or convert
 * the fields that differ. None of these classes implements Serializable, so Java object
 * serialization rejects them as they stand.
 */
package com.example.swp.suiyiliao.bean;

public class TranslateMeetOrderBean {

    /**
     * Primitive int, so it reads 0 both when explicitly set to 0 and when never set.
     */
    private int code;
    /**
     * Null until setData runs, so getData().getPubUser() or getData().getTransInfo() throws a
     * NullPointerException when no payload was set.
     */
    private DataBean data;
    /**
     * Message text that goes with code; null until set and stored without trimming or checks.
     */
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
     * Groups the two user records. pubUser and transInfo are set independently, so either, both or
     * neither may be null when read.
     */
    public static class DataBean {

        /**
         * Holds its own object and shares no state with transInfo; changing one record never
         * changes the other.
         */
        private PubUserBean pubUser;
        private TransInfoBean transInfo;

        public PubUserBean getPubUser() {
            return pubUser;
        }

        /**
         * Stores the given reference, so later changes made through that same object show up when
         * getPubUser is read.
         */
        public void setPubUser(PubUserBean pubUser) {
            this.pubUser = pubUser;
        }

        public TransInfoBean getTransInfo() {
            return transInfo;
        }

        public void setTransInfo(TransInfoBean transInfo) {
            this.transInfo = transInfo;
        }

        /**
         * Flat holder of one user's account, profile, login, payment, messaging and vote fields.
         * Nine fields are typed Object (accessToken, birthdayTime, compName, descrip, isOperate,
         * loginType, openId, pid, remark) and accept any value. The four int fields (ext2, id,
         * orderNum, parentId) read 0 when unset, and every other field is a String that reads null
         * when unset.
         */
        public static class PubUserBean {

            private Object accessToken;
            private String account;
            private String addr;
            private Object birthdayTime;
            private String chanell;
            private String chargeIsOpen;
            private Object compName;
            private String compUserName;
            private String country;
            private String createTime;
            private Object descrip;
            private String email;
            private String ext1;
            /**
             * Unlike ext1, which is a String, ext2 is a primitive int, so an absent value reads as
             * 0 rather than null.
             */
            private int ext2;
            private String face;
            private String goodLang;
            /**
             * 0 is both the default and a value that can be set, so a check for 0 does not prove
             * the id was never assigned.
             */
            private int id;
            private String idCardNumber;
            private String idCardType;
            private String isNeedPwd;
            private String isOnline;
            private Object isOperate;
            private String isService;
            private String isSetPayPwd;
            /**
             * Its accessors are getJPushRegId and setJPushRegId, so JavaBeans introspection
             * reports the property as JPushRegId, not jPushRegId; code that binds by property name
             * must use that spelling.
             */
            private String jPushRegId;
            private String lang;
            private String level;
            private Object loginType;
            private String nickName;
            private Object openId;
            private int orderNum;
            private int parentId;
            private String password;
            private String payPwd;
            private Object pid;
            private String realName;
            /**
             * Declared as a String, so any numeric use requires the caller to parse it first.
             */
            private String recharge_discount;
            private Object remark;
            private String sbLang;
            private String sbLang2;
            private String sbTag;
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
            private String voteUpZsTime;
            private String voteUpZsUrl;
            private String voteZuBie;
            private String yx_accid;
            private String yx_token;

            public String getVoteUpZsTime() {
                return voteUpZsTime;
            }

            public void setVoteUpZsTime(String voteUpZsTime) {
                this.voteUpZsTime = voteUpZsTime;
            }

            /**
             * Returns whatever object was stored, or null; callers must test the runtime type
             * before casting, since setRemark accepts any value.
             */
            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public String getVoteSex() {
                return voteSex;
            }

            public void setVoteSex(String voteSex) {
                this.voteSex = voteSex;
            }

            public String getRecharge_discount() {
                return recharge_discount;
            }

            public void setRecharge_discount(String recharge_discount) {
                this.recharge_discount = recharge_discount;
            }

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

            /**
             * level is a String here but Object in TransInfoBean. A value copied from there needs
             * an instanceof String check and a cast before setLevel accepts it.
             */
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

            /**
             * descrip is Object here but String in TransInfoBean. A String read from there can be
             * passed straight to setDescrip, but the reverse direction needs a cast.
             */
            public Object getDescrip() {
                return descrip;
            }

            public void setDescrip(Object descrip) {
                this.descrip = descrip;
            }

            /**
             * isOperate is Object here and String in TransInfoBean, so copying from TransInfoBean
             * into this field needs no cast, because every String is an Object.
             */
            public Object getIsOperate() {
                return isOperate;
            }

            public void setIsOperate(Object isOperate) {
                this.isOperate = isOperate;
            }

            /**
             * compUserName is a String here. TransInfoBean.getCompUserName() returns Object, so
             * that value must be cast before setCompUserName accepts it.
             */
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

            public String getSbLang2() {
                return sbLang2;
            }

            public void setSbLang2(String sbLang2) {
                this.sbLang2 = sbLang2;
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

            /**
             * Returns the primitive orderNum, or 0 when unset. The setter stores any int, negative
             * values included.
             */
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

            public String getSbTag() {
                return sbTag;
            }

            public void setSbTag(String sbTag) {
                this.sbTag = sbTag;
            }

            public String getIdCardType() {
                return idCardType;
            }

            public void setIdCardType(String idCardType) {
                this.idCardType = idCardType;
            }

            public String getIsSetPayPwd() {
                return isSetPayPwd;
            }

            public void setIsSetPayPwd(String isSetPayPwd) {
                this.isSetPayPwd = isSetPayPwd;
            }

            public String getChanell() {
                return chanell;
            }

            public void setChanell(String chanell) {
                this.chanell = chanell;
            }

            public String getChargeIsOpen() {
                return chargeIsOpen;
            }

            public void setChargeIsOpen(String chargeIsOpen) {
                this.chargeIsOpen = chargeIsOpen;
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

            /**
             * accessToken is typed Object in both nested records, so its value can move from one
             * record to the other without a cast.
             */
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

            /**
             * The value is stored unchanged, and 0 comes back both for an unset value and for an
             * explicit 0.
             */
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

            /**
             * pid is an Object while parentId is an int. They are separate fields, and setting one
             * leaves the other untouched.
             */
            public Object getPid() {
                return pid;
            }

            public void setPid(Object pid) {
                this.pid = pid;
            }

            public String getSbLang() {
                return sbLang;
            }

            public void setSbLang(String sbLang) {
                this.sbLang = sbLang;
            }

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

            /**
             * birthdayTime is Object in both records, so no date type or format is enforced; the
             * reader decides how to interpret whatever was stored.
             */
            public Object getBirthdayTime() {
                return birthdayTime;
            }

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

            public void setRealName(String realName) {
                this.realName = realName;
            }
        }

        /**
         * Carries the same 57 field names as PubUserBean but sixteen Object fields instead of
         * nine. compUserName, level and seven of the eight vote fields (all but voteUpZsUrl) are
         * Object here, while descrip and isOperate are Strings. Those Object fields need a cast
         * when copied into PubUserBean's String fields.
         */
        public static class TransInfoBean {

            private Object accessToken;
            private String account;
            private String addr;
            private Object birthdayTime;
            private String chanell;
            private String chargeIsOpen;
            private Object compName;
            /**
             * Object here, so getCompUserName returns Object rather than the String that
             * PubUserBean's accessor of the same name returns.
             */
            private Object compUserName;
            private String country;
            private String createTime;
            /**
             * A String here, while PubUserBean declares descrip as Object, so setDescrip in this
             * class accepts only strings.
             */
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
             * A String here; PubUserBean's Object field of the same name can take this value as
             * is.
             */
            private String isOperate;
            private String isService;
            private String isSetPayPwd;
            private String jPushRegId;
            private String lang;
            /**
             * Object here, so the String level from PubUserBean can be stored directly, while the
             * reverse needs a type check and a cast.
             */
            private Object level;
            private Object loginType;
            private String nickName;
            private Object openId;
            private int orderNum;
            private int parentId;
            private String password;
            private String payPwd;
            private Object pid;
            private String realName;
            private String recharge_discount;
            private Object remark;
            private String sbLang;
            private String sbLang2;
            private String sbTag;
            private String sex;
            private String star;
            private String status;
            private String tags;
            private String url;
            private String userType;
            /**
             * voteFace through voteZuBie are Object here, except voteUpZsUrl, which stays a String
             * as it is in PubUserBean.
             */
            private Object voteFace;
            private Object voteIdCard;
            private Object voteName;
            private Object voteSchool;
            private Object voteSex;
            private Object voteUpZsTime;
            private String voteUpZsUrl;
            private Object voteZuBie;
            private String yx_accid;
            private String yx_token;

            /**
             * Returns Object, not String as in PubUserBean.getVoteUpZsTime, so code shared between
             * the two records must convert the value.
             */
            public Object getVoteUpZsTime() {
                return voteUpZsTime;
            }

            public void setVoteUpZsTime(Object voteUpZsTime) {
                this.voteUpZsTime = voteUpZsTime;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getVoteSex() {
                return voteSex;
            }

            public void setVoteSex(Object voteSex) {
                this.voteSex = voteSex;
            }

            public String getRecharge_discount() {
                return recharge_discount;
            }

            public void setRecharge_discount(String recharge_discount) {
                this.recharge_discount = recharge_discount;
            }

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

            public Object getVoteIdCard() {
                return voteIdCard;
            }

            public void setVoteIdCard(Object voteIdCard) {
                this.voteIdCard = voteIdCard;
            }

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

            /**
             * Returns a String, so callers here need no cast, unlike the Object-typed getDescrip
             * of PubUserBean.
             */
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

            public Object getCompUserName() {
                return compUserName;
            }

            public void setCompUserName(Object compUserName) {
                this.compUserName = compUserName;
            }

            public String getIsService() {
                return isService;
            }

            public void setIsService(String isService) {
                this.isService = isService;
            }

            public String getSbLang2() {
                return sbLang2;
            }

            public void setSbLang2(String sbLang2) {
                this.sbLang2 = sbLang2;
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
             * Returns the primitive ext2, or 0 when it was never set.
             */
            public int getExt2() {
                return ext2;
            }

            public void setExt2(int ext2) {
                this.ext2 = ext2;
            }

            public String getSbTag() {
                return sbTag;
            }

            public void setSbTag(String sbTag) {
                this.sbTag = sbTag;
            }

            public String getIdCardType() {
                return idCardType;
            }

            public void setIdCardType(String idCardType) {
                this.idCardType = idCardType;
            }

            public String getIsSetPayPwd() {
                return isSetPayPwd;
            }

            public void setIsSetPayPwd(String isSetPayPwd) {
                this.isSetPayPwd = isSetPayPwd;
            }

            public String getChanell() {
                return chanell;
            }

            public void setChanell(String chanell) {
                this.chanell = chanell;
            }

            public String getChargeIsOpen() {
                return chargeIsOpen;
            }

            public void setChargeIsOpen(String chargeIsOpen) {
                this.chargeIsOpen = chargeIsOpen;
            }

            public Object getVoteSchool() {
                return voteSchool;
            }

            public void setVoteSchool(Object voteSchool) {
                this.voteSchool = voteSchool;
            }

            public Object getOpenId() {
                return openId;
            }

            public void setOpenId(Object openId) {
                this.openId = openId;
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
             * Returns the primitive id, or 0 when unset; orderNum and parentId in this record
             * follow the same default.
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

            public Object getVoteZuBie() {
                return voteZuBie;
            }

            public void setVoteZuBie(Object voteZuBie) {
                this.voteZuBie = voteZuBie;
            }

            public Object getVoteName() {
                return voteName;
            }

            public void setVoteName(Object voteName) {
                this.voteName = voteName;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            /**
             * compName is Object in both records, so it copies between them without a cast.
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

            public Object getPid() {
                return pid;
            }

            public void setPid(Object pid) {
                this.pid = pid;
            }

            public String getSbLang() {
                return sbLang;
            }

            public void setSbLang(String sbLang) {
                this.sbLang = sbLang;
            }

            /**
             * Same accessor spelling as in PubUserBean, so introspection sees the property as
             * JPushRegId here too.
             */
            public String getJPushRegId() {
                return jPushRegId;
            }

            public void setJPushRegId(String jPushRegId) {
                this.jPushRegId = jPushRegId;
            }

            public Object getVoteFace() {
                return voteFace;
            }

            /**
             * Accepts any object, so a value that is not a String can be stored here and then fail
             * a String cast when copied into PubUserBean.setVoteFace.
             */
            public void setVoteFace(Object voteFace) {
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
             * realName is a String in both records, so values copy directly between them in either
             * direction.
             */
            public void setRealName(String realName) {
                this.realName = realName;
            }
        }
    }
}
