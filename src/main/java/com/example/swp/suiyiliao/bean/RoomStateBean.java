/*
 * Holds one serializable state record with string fields (time, content, nickname, ids, speak
 * status, face) and Boolean flags. All of them are preset to empty strings or false, so a fresh
 * instance never yields null from its getters unless a setter is given null.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

public class RoomStateBean implements Serializable {
    /**
     * Defaults of "" let callers concatenate or compare these values on a fresh bean without null
     * checks.
     */
    private String time="";
    private String content="";
    private String nickname="";
    private String userId="";
    private String fromAccid="";
    private String speakStatus="";
    private String userFace="";
    /**
     * Boxed Boolean fields start at false, but a setter may still store null. Unboxing such a
     * value into a boolean would throw NullPointerException.
     */
    private Boolean booApply=false;
    private Boolean openOrClose=false;
    private Boolean isWord=false;
    private Boolean isGag=false;
    private Boolean isGagWord=false;
    private Boolean idUserGag=false;

    private Boolean haveAgreed=false;

    public Boolean getIdUserGag() {
        return idUserGag;
    }

    public void setIdUserGag(Boolean idUserGag) {
        this.idUserGag = idUserGag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Accessor names drop the is prefix: getGagWord/setGagWord map to isGagWord, and getGag and
     * getWord follow the same pattern. Introspection-based tools therefore see properties named
     * gagWord, gag and word.
     */
    public Boolean getGagWord() {
        return isGagWord;
    }

    public void setGagWord(Boolean gagWord) {
        isGagWord = gagWord;
    }

    public String getUserFace() {
        return userFace;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }

    public Boolean getGag() {
        return isGag;
    }

    public void setGag(Boolean gag) {
        isGag = gag;
    }

    public Boolean getWord() {
        return isWord;
    }

    public void setWord(Boolean word) {
        isWord = word;
    }

    public Boolean getOpenOrClose() {
        return openOrClose;
    }

    public void setOpenOrClose(Boolean openOrClose) {
        this.openOrClose = openOrClose;
    }

    public Boolean getBooApply() {
        return booApply;
    }

    public void setBooApply(Boolean booApply) {
        this.booApply = booApply;
    }

    public Boolean getHaveAgreed() {
        return haveAgreed;
    }

    public void setHaveAgreed(Boolean haveAgreed) {
        this.haveAgreed = haveAgreed;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFromAccid() {
        return fromAccid;
    }

    public void setFromAccid(String fromAccid) {
        this.fromAccid = fromAccid;
    }

    public String getSpeakStatus() {
        return speakStatus;
    }

    public void setSpeakStatus(String speakStatus) {
        this.speakStatus = speakStatus;
    }

    /**
     * Prints only time, content, nickname, fromAccid, speakStatus and haveAgreed. userId, userFace
     * and the other flags are left out of the text.
     */
    @Override
    public String toString() {
        return "RoomStateBean{" +
                "time='" + time + '\'' +
                ", content='" + content + '\'' +
                ", nickname='" + nickname + '\'' +
                ", fromAccid='" + fromAccid + '\'' +
                ", speakStatus='" + speakStatus + '\'' +
                ", haveAgreed=" + haveAgreed +
                '}';
    }
}
