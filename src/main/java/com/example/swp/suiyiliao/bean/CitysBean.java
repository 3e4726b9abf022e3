package com.example.swp.suiyiliao.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class CitysBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Province entry for the picker. getPickerViewText is the only accessor for name.
     */
    public static class DataBean implements IPickerViewData {

        private String name;
        private List<CityBean> city;

        public List<CityBean> getCity() {
            return city;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * A city is not a picker item itself. Its area list holds plain strings.
         */
        public static class CityBean {

            private String name;
            private List<String> area;

            public String getName() {
                return name;
            }

            public List<String> getArea() {
                return area;
            }
        }
    }
}
