/*
 * Result type extending BaseResultBean whose only extra member is a DataBean payload. DataBean
 * holds shop-level integers and strings, a dealer_code string and a nested WalletVoBean;
 * WalletVoBean holds shop name, type, image, phone strings and integer balance-like fields. Every
 * class is made of plain accessor pairs with no validation, and nothing here creates the nested
 * objects, so callers go from data to wallet_vo checking each for null. Unset ints read as 0 and
 * unset strings as null.
 */
package com.example.kirin.bean;

public class CheckShopStatusResultBean extends BaseResultBean{

    /**
     * Null until setData is called; getData returns the stored object itself, so changes made
     * through it are seen by every holder of this result.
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
         * These int fields default to 0, so a status that was never set cannot be told apart from
         * one set to 0.
         */
        private int is_member_alone;
        private int brand_id;
        private int shop_check_status;
        private String mobile;
        /**
         * Nested wallet object; it stays null unless setWallet_vo is called, so read its fields
         * only after a null check.
         */
        private WalletVoBean wallet_vo;
        private String warp_weft;

        public int getIs_member_alone() {
            return is_member_alone;
        }

        public void setIs_member_alone(int is_member_alone) {
            this.is_member_alone = is_member_alone;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public int getShop_check_status() {
            return shop_check_status;
        }

        public void setShop_check_status(int shop_check_status) {
            this.shop_check_status = shop_check_status;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public WalletVoBean getWallet_vo() {
            return wallet_vo;
        }

        public void setWallet_vo(WalletVoBean wallet_vo) {
            this.wallet_vo = wallet_vo;
        }

        public String getWarp_weft() {
            return warp_weft;
        }

        public void setWarp_weft(String warp_weft) {
            this.warp_weft = warp_weft;
        }

        /**
         * Static nested class, so it can be created without a DataBean instance. Several of its
         * fields are declared between the accessors below; where a field is declared has no effect
         * on behavior.
         */
        public static class WalletVoBean {

            private int brand_id;
            private String shop_name;
            private int cash_coupon;
            private int coupon;
            private int integral;
            private int rebate;
            private String dealer_cm_phone;

            public int getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public String getShop_type_name() {
                return shop_type_name;
            }

            public void setShop_type_name(String shop_type_name) {
                this.shop_type_name = shop_type_name;
            }

            private String shop_type_name;


            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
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

            public int getRebate() {
                return rebate;
            }

            public void setRebate(int rebate) {
                this.rebate = rebate;
            }

            public String getDealer_cm_phone() {
                return dealer_cm_phone;
            }

            public void setDealer_cm_phone(String dealer_cm_phone) {
                this.dealer_cm_phone = dealer_cm_phone;
            }

            public String getFactory_cm_phone() {
                return factory_cm_phone;
            }

            public void setFactory_cm_phone(String factory_cm_phone) {
                this.factory_cm_phone = factory_cm_phone;
            }

            private String factory_cm_phone;

            public int getShop_type() {
                return shop_type;
            }

            public void setShop_type(int shop_type) {
                this.shop_type = shop_type;
            }

            private int shop_type;

            public String getShop_img() {
                return shop_img;
            }

            public void setShop_img(String shop_img) {
                this.shop_img = shop_img;
            }

            /**
             * Held as a String, so any ordering done on it compares text: "10" sorts before "9"
             * unless the value is parsed to a number first.
             */
            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            private String shop_img;

            private String sort;
        }

        /**
         * Declared after WalletVoBean, but it is still a field of DataBean, not of the wallet.
         */
        private String dealer_code;

        public String getDealer_code() {
            return dealer_code;
        }

        public void setDealer_code(String dealer_code) {
            this.dealer_code = dealer_code;
        }
    }
}
