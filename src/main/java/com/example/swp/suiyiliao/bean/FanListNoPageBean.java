/*
 * Carries a response as code and text plus a DataBean whose list field is named myFansListNoPage;
 * its rows keep nickNameFans, fans and faceFans like FanListBean rows but drop mark and add
 * inRoom. Every class is a plain mutable holder: getters return the stored field and setters
 * overwrite it with no check. Reaching a row goes through getData() and getMyFansListNoPage(),
 * either of which returns null until set.
 */
package com.example.swp.suiyiliao.bean;

import java.util.List;

public class FanListNoPageBean {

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
         * The setter stores the caller's List reference itself, so edits made to that list later
         * are visible here too.
         */
        private List<MyFansListNoPageBean> myFansListNoPage;

        public List<MyFansListNoPageBean> getMyFansListNoPage() {
            return myFansListNoPage;
        }

        public void setMyFansListNoPage(List<MyFansListNoPageBean> myFansListNoPage) {
            this.myFansListNoPage = myFansListNoPage;
        }

        public static class MyFansListNoPageBean {

            private String nickNameFans;
            private String fans;
            private String faceFans;
            /**
             * A String rather than a boolean, so callers test it by string comparison; null means
             * it was never set.
             */
            private String inRoom;

            public String getInRoom() {
                return inRoom;
            }

            public void setInRoom(String inRoom) {
                this.inRoom = inRoom;
            }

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

            public String getFaceFans() {
                return faceFans;
            }

            public void setFaceFans(String faceFans) {
                this.faceFans = faceFans;
            }
        }
    }
}
