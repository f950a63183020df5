/*
 * Describes the SKUs of one product as a list: each entry has an image, price, weight, sn and
 * sku_id, plus its spec name/value pairs and a list of coupon issue entries. The data list,
 * spec_list and coupon_issue_volist are stored and returned as the same references the setters
 * got, so changing a returned list changes the bean. Lists are null until set, so callers check
 * before iterating.
 */
package com.example.kirin.bean;

import java.util.List;

public class GoodsSkuDetailResultBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String thumbnail;
        /**
         * price and weight are doubles, so arithmetic on them carries binary rounding, e.g. 0.1 +
         * 0.2 yields 0.30000000000000004.
         */
        private double price;
        private double weight;
        private String sn;
        /**
         * An int field reads 0 when never set, so a missing sku_id and an id of 0 look the same.
         */
        private int sku_id;
        private List<SpecListBean> spec_list;
        private List<CouponIssueVolistBean> coupon_issue_volist;

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public List<SpecListBean> getSpec_list() {
            return spec_list;
        }

        public void setSpec_list(List<SpecListBean> spec_list) {
            this.spec_list = spec_list;
        }

        public List<CouponIssueVolistBean> getCoupon_issue_volist() {
            return coupon_issue_volist;
        }

        public void setCoupon_issue_volist(List<CouponIssueVolistBean> coupon_issue_volist) {
            this.coupon_issue_volist = coupon_issue_volist;
        }

        /**
         * One attribute of the SKU as a name and value pair; a SKU with several attributes carries
         * several entries in spec_list.
         */
        public static class SpecListBean {

            private String spec_name;
            private String spec_value;

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public String getSpec_value() {
                return spec_value;
            }

            public void setSpec_value(String spec_value) {
                this.spec_value = spec_value;
            }
        }

        /**
         * One coupon issue shown with the SKU; issue_type and shop_type are plain ints whose
         * meanings are not fixed here, and issue_amount is a double held as given.
         */
        public static class CouponIssueVolistBean {

            private int issue_type;
            private int shop_type;
            private double issue_amount;
            private String issue_title;

            public int getIssue_type() {
                return issue_type;
            }

            public void setIssue_type(int issue_type) {
                this.issue_type = issue_type;
            }

            public int getShop_type() {
                return shop_type;
            }

            public void setShop_type(int shop_type) {
                this.shop_type = shop_type;
            }

            public double getIssue_amount() {
                return issue_amount;
            }

            public void setIssue_amount(double issue_amount) {
                this.issue_amount = issue_amount;
            }

            public String getIssue_title() {
                return issue_title;
            }

            public void setIssue_title(String issue_title) {
                this.issue_title = issue_title;
            }
        }
    }
}
