/*
 * List answer of customer entries, each with a name, a phone and a car code, all strings. DataBean
 * is Serializable, so an entry can be put into an Intent or Bundle and passed between screens.
 */
package com.example.kirin.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerResultBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String suser_name;
        private String suser_phone;
        /**
         * The car code is stored as sent, with no format check.
         */
        private String suser_car_code;

        public String getSuser_name() {
            return suser_name;
        }

        public void setSuser_name(String suser_name) {
            this.suser_name = suser_name;
        }

        public String getSuser_phone() {
            return suser_phone;
        }

        public void setSuser_phone(String suser_phone) {
            this.suser_phone = suser_phone;
        }

        public String getSuser_car_code() {
            return suser_car_code;
        }

        public void setSuser_car_code(String suser_car_code) {
            this.suser_car_code = suser_car_code;
        }
    }
}
