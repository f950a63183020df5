/*
 * Cart answer nested three deep: data holds cart_list of seller groups, each group has its
 * sku_list of lines, and each line has its spec_list of spec_value strings. The checked total sits
 * one level further in and is read as getData().getTotal_price().getTotal_price(). Coupons and
 * balances arrive in the same answer as two lists beside the cart. Counts and flags are ints and
 * money and weights are doubles, each reading 0 when the answer leaves it out.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * Cart lines by seller (checked 1/0), the total of the checked lines, and for checkout the
 * member's coupons (coupon_type 3 cash, 2 gift) and balances (integral_type 6 rebate).
 */
public class CartAllSkuResultBean extends BaseResultBean {

    /**
     * Null until set, so every getter chain has to start with a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Seller groups in the order of the answer. Each group carries its own checked flag next
         * to the flags of its lines, and nothing here keeps the two in step.
         */
        private List<CartListBean> cart_list;
        /**
         * An object, not a number: the amount is one call further in, inside TotalPriceBean.
         */
        private TotalPriceBean total_price;
        /**
         * Both lists are null when the answer omits them.
         */
        private List<MemberCouponListBean> member_coupon_list;
        private List<MemberIntegralVolistBean> member_integral_volist;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public void setCart_list(List<CartListBean> cart_list) {
            this.cart_list = cart_list;
        }

        public TotalPriceBean getTotal_price() {
            return total_price;
        }

        public void setTotal_price(TotalPriceBean total_price) {
            this.total_price = total_price;
        }

        public List<MemberCouponListBean> getMember_coupon_list() {
            return member_coupon_list;
        }

        public void setMember_coupon_list(List<MemberCouponListBean> member_coupon_list) {
            this.member_coupon_list = member_coupon_list;
        }

        public List<MemberIntegralVolistBean> getMember_integral_volist() {
            return member_integral_volist;
        }

        public void setMember_integral_volist(List<MemberIntegralVolistBean> member_integral_volist) {
            this.member_integral_volist = member_integral_volist;
        }

        public static class CartListBean {

            /**
             * Group-level flag, an int that reads 0 when absent.
             */
            private int checked;
            private int seller_id;
            private String seller_name;
            private List<SkuListBean> sku_list;

            public int getChecked() {
                return checked;
            }

            public void setChecked(int checked) {
                this.checked = checked;
            }

            public int getSeller_id() {
                return seller_id;
            }

            public void setSeller_id(int seller_id) {
                this.seller_id = seller_id;
            }

            public String getSeller_name() {
                return seller_name;
            }

            public void setSeller_name(String seller_name) {
                this.seller_name = seller_name;
            }

            public List<SkuListBean> getSku_list() {
                return sku_list;
            }

            public void setSku_list(List<SkuListBean> sku_list) {
                this.sku_list = sku_list;
            }

            public static class SkuListBean {

                private int sku_id;
                /**
                 * Line-level flag, separate from the group's checked, so changing one leaves the
                 * other as it was.
                 */
                private int checked;
                /**
                 * Quantity of the line as an int, reading 0 when missing.
                 */
                private int num;
                /**
                 * Prices are doubles, so sums of them carry binary rounding: 0.1 + 0.2 gives
                 * 0.30000000000000004, and displayed amounts need formatting to two places.
                 */
                private double original_price;
                private String name;
                private String goods_image;
                /**
                 * Weight of the line as a double, reading 0 when absent.
                 */
                private double goods_weight;
                /**
                 * A line may list several specifications, and the list is null when absent.
                 */
                private List<SpecListBean> spec_list;

                public int getSku_id() {
                    return sku_id;
                }

                public void setSku_id(int sku_id) {
                    this.sku_id = sku_id;
                }

                public int getChecked() {
                    return checked;
                }

                public void setChecked(int checked) {
                    this.checked = checked;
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

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }

                public double getGoods_weight() {
                    return goods_weight;
                }

                public void setGoods_weight(double goods_weight) {
                    this.goods_weight = goods_weight;
                }

                public List<SpecListBean> getSpec_list() {
                    return spec_list;
                }

                public void setSpec_list(List<SpecListBean> spec_list) {
                    this.spec_list = spec_list;
                }

                public static class SpecListBean {

                    /**
                     * One specification value of the line, kept as sent.
                     */
                    private String spec_value;

                    public String getSpec_value() {
                        return spec_value;
                    }

                    public void setSpec_value(String spec_value) {
                        this.spec_value = spec_value;
                    }
                }
            }
        }

        public static class TotalPriceBean {

            /**
             * Holds the total of the checked lines as given by the answer; nothing here adds up
             * the lines.
             */
            private double total_price;

            public double getTotal_price() {
                return total_price;
            }

            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }
        }

        public static class MemberCouponListBean {

            /**
             * Coupon id as an int, while coupon_sn is a separate string code.
             */
            private int mc_id;
            private double coupon_price;
            private String title;
            /**
             * end_time stays a string, and nothing here parses or compares it.
             */
            private String end_time;
            private String coupon_sn;
            /**
             * Type codes are ints, and values other than those listed on the class pass through
             * unchecked.
             */
            private int coupon_type;

            public int getMc_id() {
                return mc_id;
            }

            public void setMc_id(int mc_id) {
                this.mc_id = mc_id;
            }

            public double getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(double coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getCoupon_sn() {
                return coupon_sn;
            }

            public void setCoupon_sn(String coupon_sn) {
                this.coupon_sn = coupon_sn;
            }

            public int getCoupon_type() {
                return coupon_type;
            }

            public void setCoupon_type(int coupon_type) {
                this.coupon_type = coupon_type;
            }
        }

        public static class MemberIntegralVolistBean {

            /**
             * The list may hold several types, so pick an entry by integral_type, not by its
             * position.
             */
            private int integral_type;
            /**
             * Amount available for that type, as a double.
             */
            private double balance;

            public int getIntegral_type() {
                return integral_type;
            }

            public void setIntegral_type(int integral_type) {
                this.integral_type = integral_type;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }
        }
    }
}
