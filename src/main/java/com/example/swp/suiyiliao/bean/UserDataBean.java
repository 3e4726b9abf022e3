/*
 * Models a user response as three nested levels: a top level with an int code, a text string and a
 * data holder; a data holder with one user record; and a user record with many flat fields plus a
 * list of units, each carrying its own tag and url lists. Every level is a plain getter/setter
 * class with no validation and no null guards. A caller reaching a deep value, as in
 * getData().getUserInfo().getUnits(), must check each step for null. All five classes implement
 * Serializable, so the whole tree can go through Java serialization if every value stored at
 * runtime is serializable too.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * None of the nested classes declares a serialVersionUID, so each gets a JVM-computed one.
 * Changing any field in any level alters that class's value and stops older serialized trees from
 * being read back.
 */
public class UserDataBean implements Serializable{

    /**
     * Being a primitive int, code is 0 when never set, so a missing code and a real 0 cannot be
     * told apart here.
     */
    private int code;
    /**
     * Null until set. getData() returns it without a check, so chained calls throw
     * NullPointerException when no data holder was assigned.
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
     * Holds only the user record. Like the outer and inner classes, it declares
     * Serializable.
     */
    public static class DataBean implements Serializable{

        /**
         * The simple name UserInfoBean here resolves to the nested member class declared below,
         * not to the top-level UserInfoBean in the same package, because a member type shadows a
         * package type of the same name. Code outside this file must write
         * UserDataBean.DataBean.UserInfoBean to reach this one.
         */
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Flat user record of Strings, ints, Objects and one List. The int fields default to 0,
         * the others to null. The Object-typed fields accept any value, so readers must test with
         * instanceof before casting.
         */
        public static class UserInfoBean implements Serializable{

            /**
             * As with every Object field, whatever is stored must itself be Serializable at
             * runtime, or writing the enclosing tree with ObjectOutputStream throws
             * NotSerializableException.
             */
            private Object accessToken;
            private String account;
            private String addr;
            private String birthdayTime;
            private String chanell;
            /**
             * Primitive int, so an absent value reads as 0, the same as an explicit 0.
             */
            private int chargeIsOpen;
            private String compName;
            private String compNameEn;
            private Object compUserName;
            private String country;
            private String createTime;
            private String descrip;
            private String email;
            private String ext1;
            /**
             * ext2 is an int while ext1 is a String. Both are plain slots: ext2 defaults to 0 and
             * ext1 to null.
             */
            private int ext2;
            private String face;
            private String goodLang;
            /**
             * id and parentId are ints that default to 0, so a record whose id was never set looks
             * the same as one with id 0.
             */
            private int id;
            private String idCardNumber;
            private String idCardType;
            private String isNeedPwd;
            private String isOnline;
            private String isOperate;
            private String isService;
            private String isSetPayPwd;
            private String isTeacher;
            private String isVip;
            /**
             * The matching accessors are getJPushRegId/setJPushRegId, so JavaBeans introspection
             * reports the property as "JPushRegId" while the field is jPushRegId. Mapping by
             * property name and mapping by field name therefore disagree on this key.
             */
            private String jPushRegId;
            private String lang;
            /**
             * level is typed Object here, while the top-level UserInfoBean types its level as
             * String. Code copying between the two must convert.
             */
            private Object level;
            private Object loginType;
            private String nickName;
            private Object openId;
            private int orderNum;
            private int parentId;
            private String password;
            private Object payPwd;
            private Object pid;
            private String realName;
            private String recharge_discount;
            private String remark;
            private String sbLang2;
            private String sbTag;
            private String sex;
            private String star;
            private String status;
            private String tags;
            private String updateInfoTime;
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
             * The only collection in the record. It is null until setUnits is called, and an empty
             * list and a missing list are different states.
             */
            private List<UnitsBean> units;

            public String getCompNameEn() {
                return compNameEn;
            }

            public void setCompNameEn(String compNameEn) {
                this.compNameEn = compNameEn;
            }

            public String getSbTag() {
                return sbTag;
            }

            public void setSbTag(String sbTag) {
                this.sbTag = sbTag;
            }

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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * The underscore stays in the accessor names, so the JavaBeans property is
             * "recharge_discount", the same as the field. The same holds for yx_accid and
             * yx_token.
             */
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

            public String getVoteUpZsFlag() {
                return voteUpZsFlag;
            }

            public void setVoteUpZsFlag(String voteUpZsFlag) {
                this.voteUpZsFlag = voteUpZsFlag;
            }

            /**
             * Returns whatever object was stored, unconverted; a caller needing text must check
             * its type first.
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

            /**
             * compUserName is Object in this record but String in the top-level UserInfoBean,
             * while compName has the opposite typing in the two classes.
             */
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

            public String getIsSetPayPwd() {
                return isSetPayPwd;
            }

            public void setIsSetPayPwd(String isSetPayPwd) {
                this.isSetPayPwd = isSetPayPwd;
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

            public int getChargeIsOpen() {
                return chargeIsOpen;
            }

            public void setChargeIsOpen(int chargeIsOpen) {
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

            public String getIsTeacher() {
                return isTeacher;
            }

            public void setIsTeacher(String isTeacher) {
                this.isTeacher = isTeacher;
            }

            /**
             * payPwd and pid are Object here but String in the top-level UserInfoBean, so values
             * are not interchangeable without conversion.
             */
            public Object getPayPwd() {
                return payPwd;
            }

            public void setPayPwd(Object payPwd) {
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

            public String getCompName() {
                return compName;
            }

            public void setCompName(String compName) {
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

            /**
             * See the field note: the capital J in the accessor name makes the bean property
             * "JPushRegId".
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

            /**
             * Returns the stored list itself, so a caller that adds or removes items changes this
             * record's units directly.
             */
            public List<UnitsBean> getUnits() {
                return units;
            }

            /**
             * Keeps the caller's list reference rather than a copy, so later changes the caller
             * makes to that list show through this getter. For serialization the list
             * implementation must be Serializable as well, as ArrayList is.
             */
            public void setUnits(List<UnitsBean> units) {
                this.units = units;
            }

            /**
             * One unit entry: a lang string, a free-form tag, a list of id/value tags, a list of
             * url strings and a separate allUrls string. Nothing ties allUrls to the url list;
             * each is set on its own, so they can disagree.
             */
            public static class UnitsBean implements Serializable{

                private String allUrls;
                private String goodLangAndId;
                private String lang;
                /**
                 * tag is a single Object and tags is a typed list; they are independent fields,
                 * and setting one does not affect the other.
                 */
                private Object tag;
                private List<TagsBean> tags;
                /**
                 * Null until set. The setter stores the given list reference, so an unserializable
                 * List implementation here would make the whole tree fail to serialize.
                 */
                private List<String> url;

                public String getAllUrls() {
                    return allUrls;
                }

                public void setAllUrls(String allUrls) {
                    this.allUrls = allUrls;
                }

                public String getGoodLangAndId() {
                    return goodLangAndId;
                }

                public void setGoodLangAndId(String goodLangAndId) {
                    this.goodLangAndId = goodLangAndId;
                }

                public String getLang() {
                    return lang;
                }

                public void setLang(String lang) {
                    this.lang = lang;
                }

                public Object getTag() {
                    return tag;
                }

                public void setTag(Object tag) {
                    this.tag = tag;
                }

                public List<TagsBean> getTags() {
                    return tags;
                }

                public void setTags(List<TagsBean> tags) {
                    // Stores the reference as given; a null list stays null and readers must check
                    // before iterating.
                    this.tags = tags;
                }

                public List<String> getUrl() {
                    return url;
                }

                public void setUrl(List<String> url) {
                    this.url = url;
                }

                /**
                 * Innermost level: an id and value pair, both kept as Strings, with no parsing of
                 * id into a number and no check that either is present.
                 */
                public static class TagsBean implements Serializable{
                    private String id;
                    private String value;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }
    }
}
