/*
 * Result type extending BaseResultBean whose payload is a list of coupon DataBean entries. Each
 * entry holds identifiers, a price, a coupon type and a use status, plus start, end, creation and
 * use times kept as preformatted strings. Each entry also has a selected flag that only its own
 * setter and getter touch. Nothing here checks values or links fields to each other.
 */
package com.example.kirin.bean;

import java.util.List;

public class CouponInfoResultBean  extends BaseResultBean {

    /**
     * Null until setData is called; a null list and an empty list are different states, so code
     * that iterates it must check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int busi_id;
        private String busi_sn;
        /**
         * Stored as a double, so adding several prices can carry binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, which must be rounded before it is displayed or compared.
         */
        private double coupon_price;
        private String coupon_sn;
        private String create_time_str;
        private String end_time_str;
        private int mc_id;
        private int order_id;

        /**
         * sn is a separate field from coupon_sn and busi_sn; each accessor pair reads and writes
         * only its own field.
         */
        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        private String sn;

        public int getMc_id() {
            return mc_id;
        }

        public void setMc_id(int mc_id) {
            this.mc_id = mc_id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Starts false for every new entry and changes only through setSelected, so each entry in
         * the list keeps its own selection.
         */
        private boolean selected=false;

        /**
         * Both ints read 0 when never set.
         */
        private int used_status;
        private int coupon_type;

        public String getBusi_sn() {
            return busi_sn;
        }

        public void setBusi_sn(String busi_sn) {
            this.busi_sn = busi_sn;
        }

        public String getCreate_time_str() {
            return create_time_str;
        }

        public void setCreate_time_str(String create_time_str) {
            this.create_time_str = create_time_str;
        }

        public int getBusi_id() {
            return busi_id;
        }

        public void setBusi_id(int busi_id) {
            this.busi_id = busi_id;
        }

        public String getCoupon_sn() {
            return coupon_sn;
        }

        public void setCoupon_sn(String coupon_sn) {
            this.coupon_sn = coupon_sn;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }



        private String title;




        public double getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(double coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getStart_time_str() {
            return start_time_str;
        }

        public void setStart_time_str(String start_time_str) {
            this.start_time_str = start_time_str;
        }

        public String getEnd_time_str() {
            return end_time_str;
        }

        public void setEnd_time_str(String end_time_str) {
            this.end_time_str = end_time_str;
        }

        /**
         * Declared after its accessors. The time values are plain strings, so no date check or
         * chronological ordering happens here.
         */
        private String start_time_str;





        public int getUsed_status() {
            return used_status;
        }

        public void setUsed_status(int used_status) {
            this.used_status = used_status;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getUsed_time_str() {
            return used_time_str;
        }

        public void setUsed_time_str(String used_time_str) {
            this.used_time_str = used_time_str;
        }

        private String used_time_str;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
