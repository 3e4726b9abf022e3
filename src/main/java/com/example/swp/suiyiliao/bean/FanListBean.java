/*
 * Carries a response as an outer code and text with a DataBean that holds a list of MyFansListBean
 * rows, each row being four Strings. All classes are mutable holders with no logic: fields begin
 * null or 0 and change only through setters, which keep whatever reference they get. Unlike
 * EnterpriseBean, none of these classes implements Serializable, so Java serialization of them
 * fails.
 */
package com.example.swp.suiyiliao.bean;

import java.util.List;

public class FanListBean {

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
         * No count field sits beside this list, so its size is the only length on hand; it stays
         * null until setMyFansList runs.
         */
        private List<MyFansListBean> myFansList;

        public List<MyFansListBean> getMyFansList() {
            return myFansList;
        }

        public void setMyFansList(List<MyFansListBean> myFansList) {
            this.myFansList = myFansList;
        }

        public static class MyFansListBean {

            private String nickNameFans;
            private String fans;
            private String mark;
            private String faceFans;

            public String getNickNameFans() {
                return nickNameFans;
            }

            public void setNickNameFans(String nickNameFans) {
                this.nickNameFans = nickNameFans;
            }

            public String getFans() {
                return fans;
            }

            public void setFans(String fans) {
                this.fans = fans;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getFaceFans() {
                return faceFans;
            }

            public void setFaceFans(String faceFans) {
                this.faceFans = faceFans;
            }
        }
    }
}
