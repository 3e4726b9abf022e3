/*
 * Holds a response as code and text beside a DataBean that keeps three int ids (fromLangId,
 * levelId, toLangId), a transUserCount and a list of TransUserBean records. Each TransUserBean is
 * a flat holder of many fields typed as String, int or plain Object, with one getter and setter
 * per field and no logic. All fields start at Java defaults (null or 0) and change only through
 * setters, which store values as given, so the classes can be filled and read in any order.
 */
package com.example.swp.suiyiliao.bean;

import java.util.List;

public class MatchAboutTranslateBean {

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

    public static class DataBean {

        /**
         * The three ids are plain ints, so 0 is both the default and a value a response could
         * send; nothing here tells the two apart.
         */
        private int fromLangId;
        private int levelId;
        private int toLangId;
        /**
         * Stored apart from transUser: a count of 3 beside a list of 5 entries is kept as is,
         * since no code compares it with transUser.size().
         */
        private int transUserCount;
        /**
         * The setter keeps the caller's List reference, so later changes to that list are seen
         * through getTransUser().
         */
        private List<TransUserBean> transUser;

        public int getFromLangId() {
            return fromLangId;
        }

        public void setFromLangId(int fromLangId) {
            this.fromLangId = fromLangId;
        }

        public int getLevelId() {
            return levelId;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public int getToLangId() {
            return toLangId;
        }

        public void setToLangId(int toLangId) {
            this.toLangId = toLangId;
        }

        public int getTransUserCount() {
            return transUserCount;
        }

        public void setTransUserCount(int transUserCount) {
            this.transUserCount = transUserCount;
        }

        public List<TransUserBean> getTransUser() {
            return transUser;
        }

        public void setTransUser(List<TransUserBean> transUser) {
            this.transUser = transUser;
        }

        /**
         * Static nested, so it can be built on its own; this class and its DataBean do not
         * implement Serializable.
         */
        public static class TransUserBean {

            /**
             * Fields typed as Object accept any value a setter passes, so callers reading them
             * must check the runtime type with instanceof before casting, or a ClassCastException
             * follows.
             */
            private Object accessToken;
            private String account;
            private Object addr;
            private Object birthdayTime;
            /**
             * Spelled chanell, and its accessors getChanell and setChanell use that spelling, so
             * changing one without the others breaks the pairing.
             */
            private String chanell;
            private Object compName;
            private Object compUserName;
            private String country;
            private String createTime;
            private Object descrip;
            private String email;
            /**
             * ext1 is a String while ext2 is an int, so the two are read differently; ext2 returns
             * 0 until set.
             */
            private String ext1;
            private int ext2;
            private String face;
            private String goodLang;
            /**
             * id and parentId are ints starting at 0, so a record whose setters were never called
             * reports id 0 and parentId 0.
             */
            private int id;
            private String idCardNumber;
            private String idCardType;
            /**
             * isNeedPwd, isOnline, isOperate and isService are Strings rather than booleans, so
             * their values must be compared as text, and each is null until set.
             */
            private String isNeedPwd;
            private String isOnline;
            private String isOperate;
            private String isService;
            /**
             * The getter and setter spell this field as JPushRegId with a capital J, so bean tools
             * see that name while field-based tools see jPushRegId.
             */
            private Object jPushRegId;
            private String lang;
            private Object level;
            private Object loginType;
            private String nickName;
            private Object openId;
            /**
             * An int, so it stays 0 unless set and can't hold a fraction.
             */
            private int orderNum;
            private int parentId;
            private String password;
            private String payPwd;
            private Object pid;
            private String realName;
            private Object remark;
            private String sex;
            /**
             * Kept as a String, not a number, so any ordering or averaging on it needs parsing
             * first.
             */
            private String star;
            private String status;
            private String tags;
            private String url;
            private String userType;
            private Object voteFace;
            private Object voteIdCard;
            private Object voteName;
            private Object voteSchool;
            private Object voteSex;
            private Object voteZuBie;
            /**
             * The underscores in yx_accid and yx_token carry into their accessors getYx_accid and
             * getYx_token, which keep the same spelling.
             */
            private String yx_accid;
            private String yx_token;

            public String getIdCardNumber() {
                return idCardNumber;
            }

            public void setIdCardNumber(String idCardNumber) {
                this.idCardNumber = idCardNumber;
            }

            public String getPayPwd() {
                return payPwd;
            }

            public void setPayPwd(String payPwd) {
                this.payPwd = payPwd;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            /**
             * Returns the stored Object as is, with no conversion, so the caller decides how to
             * interpret it.
             */
            public Object getAccessToken() {
                return accessToken;
            }

            public void setAccessToken(Object accessToken) {
                this.accessToken = accessToken;
            }

            public Object getVoteSex() {
                return voteSex;
            }

            public void setVoteSex(Object voteSex) {
                this.voteSex = voteSex;
            }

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

            public Object getAddr() {
                return addr;
            }

            public void setAddr(Object addr) {
                this.addr = addr;
            }

            public String getLang() {
                return lang;
            }

            public void setLang(String lang) {
                this.lang = lang;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public Object getLoginType() {
                return loginType;
            }

            public void setLoginType(Object loginType) {
                this.loginType = loginType;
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

            public String getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(String isOnline) {
                this.isOnline = isOnline;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public String getGoodLang() {
                return goodLang;
            }

            public void setGoodLang(String goodLang) {
                this.goodLang = goodLang;
            }

            public Object getLevel() {
                return level;
            }

            public void setLevel(Object level) {
                this.level = level;
            }

            public Object getVoteZuBie() {
                return voteZuBie;
            }

            public void setVoteZuBie(Object voteZuBie) {
                this.voteZuBie = voteZuBie;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public Object getVoteName() {
                return voteName;
            }

            public void setVoteName(Object voteName) {
                this.voteName = voteName;
            }

            public Object getDescrip() {
                return descrip;
            }

            public void setDescrip(Object descrip) {
                this.descrip = descrip;
            }

            public Object getCompUserName() {
                return compUserName;
            }

            public void setCompUserName(Object compUserName) {
                this.compUserName = compUserName;
            }

            public String getIsOperate() {
                return isOperate;
            }

            public void setIsOperate(String isOperate) {
                this.isOperate = isOperate;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getIsService() {
                return isService;
            }

            public void setIsService(String isService) {
                this.isService = isService;
            }

            public String getYx_accid() {
                return yx_accid;
            }

            public void setYx_accid(String yx_accid) {
                this.yx_accid = yx_accid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public Object getPid() {
                return pid;
            }

            public void setPid(Object pid) {
                this.pid = pid;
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

            public Object getVoteFace() {
                return voteFace;
            }

            public void setVoteFace(Object voteFace) {
                this.voteFace = voteFace;
            }

            /**
             * Returns the stored Object unchanged; null until setJPushRegId runs.
             */
            public Object getJPushRegId() {
                return jPushRegId;
            }

            public void setJPushRegId(Object jPushRegId) {
                this.jPushRegId = jPushRegId;
            }

            public String getExt1() {
                return ext1;
            }

            public void setExt1(String ext1) {
                this.ext1 = ext1;
            }

            public String getIsNeedPwd() {
                return isNeedPwd;
            }

            public void setIsNeedPwd(String isNeedPwd) {
                this.isNeedPwd = isNeedPwd;
            }

            /**
             * Returns 0 when setExt2 was never called.
             */
            public int getExt2() {
                return ext2;
            }

            public void setExt2(int ext2) {
                this.ext2 = ext2;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            /**
             * birthdayTime is an Object, unlike createTime which is a String, so the two time
             * fields need different handling by callers.
             */
            public Object getBirthdayTime() {
                return birthdayTime;
            }

            public void setBirthdayTime(Object birthdayTime) {
                this.birthdayTime = birthdayTime;
            }

            public String getIdCardType() {
                return idCardType;
            }

            public void setIdCardType(String idCardType) {
                this.idCardType = idCardType;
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

            public String getChanell() {
                return chanell;
            }

            public void setChanell(String chanell) {
                this.chanell = chanell;
            }

            public Object getVoteSchool() {
                return voteSchool;
            }

            public void setVoteSchool(Object voteSchool) {
                this.voteSchool = voteSchool;
            }

            /**
             * Returns whatever Object setOpenId stored, or null if it was never called.
             */
            public Object getOpenId() {
                return openId;
            }

            public void setOpenId(Object openId) {
                this.openId = openId;
            }
        }
    }
}
