package com.example.swp.suiyiliao.model;

/**
 * 要添加的翻译企业成员
 */
public class MemberModel {
    /**
     * This stays null until set.
     */
    private String memberName;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
