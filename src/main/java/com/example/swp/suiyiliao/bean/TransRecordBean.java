package com.example.swp.suiyiliao.bean;

import java.util.List;

public class TransRecordBean {

    private int code;
    private DataBean data;
    private String text;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    public static class DataBean {

        private List<TransRecordsBean> transRecords;

        public List<TransRecordsBean> getTransRecords() {
            return transRecords;
        }

        public static class TransRecordsBean {

            /**
             * Each record keeps the CN and EN text as separate Strings, and either may be null.
             */
            private String transMsgCN;
            private String transMsgEN;
            private String createTime;
            /**
             * click is the only field with a setter, so it can change after loading. When absent
             * it starts as false.
             */
            private boolean click;

            public String getTransMsgCN() {
                return transMsgCN;
            }

            public String getTransMsgEN() {
                return transMsgEN;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean getClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
