/*
 * Holds one DataBean with four image strings, a list of text lines, a phone string, and six int
 * values: permission, rebate, cash_coupon, coupon, integral and shop_check_status. It has no
 * behaviour; each value goes in and out unchanged through its accessor.
 */
package com.example.kirin.bean;

import java.util.List;

public class UncertifiedOfferResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Four numbered fields rather than a list, so a fifth image would need a new field with
         * its accessor pair.
         */
        private String img1;
        private String img2;
        private String img3;
        private String img4;
        /**
         * An int, so a reply lacking it reads as 0; the same holds for the other int fields.
         */
        private int permission;
        /**
         * Null until set; the getter returns this list itself, so edits made through it change the
         * bean.
         */
        private List<String> text;
        /**
         * These counts are ints, so rebate, cash_coupon, coupon and integral cannot hold a
         * fractional value.
         */
        private int rebate;
        private int cash_coupon;
        private int coupon;
        private int integral;
        private String factory_cm_phone;
        /**
         * Only the raw int is stored; nothing here maps it to a status name.
         */
        private int shop_check_status;

        public String getImg1() {
            return img1;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }

        public String getImg2() {
            return img2;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public String getImg3() {
            return img3;
        }

        public void setImg3(String img3) {
            this.img3 = img3;
        }

        public String getImg4() {
            return img4;
        }

        public void setImg4(String img4) {
            this.img4 = img4;
        }

        public int getPermission() {
            return permission;
        }

        public void setPermission(int permission) {
            this.permission = permission;
        }

        public List<String> getText() {
            return text;
        }

        public void setText(List<String> text) {
            this.text = text;
        }

        public int getRebate() {
            return rebate;
        }

        public void setRebate(int rebate) {
            this.rebate = rebate;
        }

        public int getCash_coupon() {
            return cash_coupon;
        }

        public void setCash_coupon(int cash_coupon) {
            this.cash_coupon = cash_coupon;
        }

        public int getCoupon() {
            return coupon;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getFactory_cm_phone() {
            return factory_cm_phone;
        }

        public void setFactory_cm_phone(String factory_cm_phone) {
            this.factory_cm_phone = factory_cm_phone;
        }

        public int getShop_check_status() {
            return shop_check_status;
        }

        public void setShop_check_status(int shop_check_status) {
            this.shop_check_status = shop_check_status;
        }
    }
}
