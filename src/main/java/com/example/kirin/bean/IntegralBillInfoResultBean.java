/*
 * Gives each bill a title, an amount and a creation-time text, as a flat list under getData() with
 * no wrapper level.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * One page of point or rebate bills (integral_type and page_no of the request).
 */
public class IntegralBillInfoResultBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        /**
         * amount is a double kept as set; its sign is not checked, so entries of -5.0 and 5.0 are
         * both accepted.
         */
        private double amount;
        private String create_time_str;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCreate_time_str() {
            return create_time_str;
        }

        public void setCreate_time_str(String create_time_str) {
            this.create_time_str = create_time_str;
        }
    }
}
