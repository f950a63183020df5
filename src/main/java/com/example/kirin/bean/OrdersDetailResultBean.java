/*
 * Holds the full detail of one order under getData(): identifiers, status and timing, the
 * recipient and address split into parts, the seller and shipping dealer, the ordered SKU lines, a
 * discount breakdown and three money totals. Every value is stored exactly as set and none is
 * computed from another, so totals, discount parts and SKU lines are never checked against each
 * other. Lists and nested beans are null until set, so getOrder_sku_list and getDiscount_info_vo
 * need null checks.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * One order. order_status_main: 1 to pay, 2 to ship, 3/4 shipped, 5 done, 6 closed; cancel_left_time
 * in seconds; shop_status 0 until the shop confirms receipt.
 */
public class OrdersDetailResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * sn and trade_sn are separate strings; nothing here links them, so one may be set while
         * the other stays null.
         */
        private String sn;
        private String trade_sn;
        /**
         * order_status_main is an int with no check, so a value outside the codes listed in the
         * class comment is kept as is.
         */
        private int order_status_main;
        /**
         * cancel_left_time is a long held as given: 125 stays 125 here, and splitting it into 2
         * minutes 5 seconds is not done by this bean.
         */
        private long cancel_left_time;
        /**
         * Times are kept as display text in payment_time_text and create_time_text and never
         * parsed, so comparing them compares strings.
         */
        private String payment_time_text;
        private String create_time_text;
        /**
         * shop_status defaults to 0 when never set, which reads the same as the unconfirmed state
         * the class comment gives.
         */
        private int shop_status;
        /**
         * Recipient name and mobile are followed by five address parts, province, city, county,
         * town and addr, each a separate string that may be null.
         */
        private String ship_name;
        private String ship_mobile;
        private String ship_province;
        private String ship_city;
        private String ship_county;
        private String ship_town;
        private String ship_addr;
        private String seller_name;
        private List<OrderSkuListBean> order_sku_list;
        private DiscountInfoVoBean discount_info_vo;
        /**
         * The three totals are independent doubles: with goods_price 100.0 and discount_price
         * 15.0, need_pay_money is whatever was set, not 85.0 by this code. As doubles, sums carry
         * binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double goods_price;
        private double discount_price;
        private double need_pay_money;
        /**
         * mch_no is a String kept as set and read by nothing in this class.
         */
        private String mch_no;
        /**
         * The shipping dealer is named by two strings, a display name and a code, which are not
         * checked against each other.
         */
        private String ship_dealer_name;
        private String ship_dealer_code;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getTrade_sn() {
            return trade_sn;
        }

        public void setTrade_sn(String trade_sn) {
            this.trade_sn = trade_sn;
        }

        public int getOrder_status_main() {
            return order_status_main;
        }

        public void setOrder_status_main(int order_status_main) {
            this.order_status_main = order_status_main;
        }

        public long getCancel_left_time() {
            return cancel_left_time;
        }

        public void setCancel_left_time(long cancel_left_time) {
            this.cancel_left_time = cancel_left_time;
        }

        public String getPayment_time_text() {
            return payment_time_text;
        }

        public void setPayment_time_text(String payment_time_text) {
            this.payment_time_text = payment_time_text;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public void setCreate_time_text(String create_time_text) {
            this.create_time_text = create_time_text;
        }

        public int getShop_status() {
            return shop_status;
        }

        public void setShop_status(int shop_status) {
            this.shop_status = shop_status;
        }

        public String getShip_name() {
            return ship_name;
        }

        public void setShip_name(String ship_name) {
            this.ship_name = ship_name;
        }

        public String getShip_mobile() {
            return ship_mobile;
        }

        public void setShip_mobile(String ship_mobile) {
            this.ship_mobile = ship_mobile;
        }

        public String getShip_province() {
            return ship_province;
        }

        public void setShip_province(String ship_province) {
            this.ship_province = ship_province;
        }

        public String getShip_city() {
            return ship_city;
        }

        public void setShip_city(String ship_city) {
            this.ship_city = ship_city;
        }

        public String getShip_county() {
            return ship_county;
        }

        public void setShip_county(String ship_county) {
            this.ship_county = ship_county;
        }

        public String getShip_town() {
            return ship_town;
        }

        public void setShip_town(String ship_town) {
            this.ship_town = ship_town;
        }

        public String getShip_addr() {
            return ship_addr;
        }

        public void setShip_addr(String ship_addr) {
            this.ship_addr = ship_addr;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public List<OrderSkuListBean> getOrder_sku_list() {
            return order_sku_list;
        }

        public void setOrder_sku_list(List<OrderSkuListBean> order_sku_list) {
            this.order_sku_list = order_sku_list;
        }

        public DiscountInfoVoBean getDiscount_info_vo() {
            return discount_info_vo;
        }

        public void setDiscount_info_vo(DiscountInfoVoBean discount_info_vo) {
            this.discount_info_vo = discount_info_vo;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(double goods_price) {
            this.goods_price = goods_price;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(double discount_price) {
            this.discount_price = discount_price;
        }

        public double getNeed_pay_money() {
            return need_pay_money;
        }

        public void setNeed_pay_money(double need_pay_money) {
            this.need_pay_money = need_pay_money;
        }

        public String getMch_no() {
            return mch_no;
        }

        public void setMch_no(String mch_no) {
            this.mch_no = mch_no;
        }

        public String getShip_dealer_name() {
            return ship_dealer_name;
        }

        public void setShip_dealer_name(String ship_dealer_name) {
            this.ship_dealer_name = ship_dealer_name;
        }

        public String getShip_dealer_code() {
            return ship_dealer_code;
        }

        public void setShip_dealer_code(String ship_dealer_code) {
            this.ship_dealer_code = ship_dealer_code;
        }

        /**
         * One ordered SKU line with name, quantity, original price and image; unlike the SKU line
         * in OrderResultBean it has no spec pairs.
         */
        public static class OrderSkuListBean {

            private String name;
            private int num;
            /**
             * num and original_price are stored independently and no product of them is kept, e.g.
             * num 3 and original_price 12.5 yield no 37.5 field.
             */
            private double original_price;
            private String goods_image;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public double getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(double original_price) {
                this.original_price = original_price;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }
        }

        /**
         * Breaks the discount into coupon, cash coupon and rebate amounts; their sum is not stored
         * or checked against discount_price, e.g. 5.0, 3.0 and 2.0 do not force 10.0 there.
         */
        public static class DiscountInfoVoBean {

            private double coupons_price;
            private double cash_coupons_price;
            private double rebate_amount;

            public double getCoupons_price() {
                return coupons_price;
            }

            public void setCoupons_price(double coupons_price) {
                this.coupons_price = coupons_price;
            }

            public double getCash_coupons_price() {
                return cash_coupons_price;
            }

            public void setCash_coupons_price(double cash_coupons_price) {
                this.cash_coupons_price = cash_coupons_price;
            }

            public double getRebate_amount() {
                return rebate_amount;
            }

            public void setRebate_amount(double rebate_amount) {
                this.rebate_amount = rebate_amount;
            }
        }
    }
}
