package com.example.swp.suiyiliao.bean;

import java.util.List;

public class LanguageBean {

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

        private List<TrnasLangsBean> trnasLangs;

        public List<TrnasLangsBean> getTrnasLangs() {
            return trnasLangs;
        }

        /**
         * Language entry. name and sortLetters have setters, so they can be changed after the list
         * is read.
         */
        public static class TrnasLangsBean {

            /**
             * id is an int and defaults to 0.
             */
            private int id;
            private String name;
            private String name_en;
            private String value;
            /**
             * sortLetters can be filled locally and is null until set.
             */
            private String sortLetters;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName_en() {
                return name_en;
            }

            public String getValue() {
                return value;
            }

            public String getSortLetters() {
                return sortLetters;
            }

            public void setSortLetters(String sortLetters) {
                this.sortLetters = sortLetters;
            }
        }
    }
}
