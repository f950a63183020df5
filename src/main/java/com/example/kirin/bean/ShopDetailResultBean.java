/*
 * Holds a shop record as an outer bean with one DataBean that mixes the shop's current values with
 * lists of entries. Values travel in groups: shop_type with shop_type_name and shop_task_m,
 * brand_code with brand_name, and each region id with its name. ShopTypeAllBean and BrandAllBean
 * carry the same groups, so one picked entry can be copied into the top-level fields field by
 * field. Most fields reappear in StoreAuditRequestBean, but service and rescue content are string
 * lists here and text there.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * Shop details for the certification form. warp_weft is "lng,lat", shop_busi_time "HH:00-HH:00",
 * shop_is_rescue 0 no / 1 yes.
 */
public class ShopDetailResultBean extends BaseResultBean {

    /**
     * Null until setData runs; every field below is read through it, so a caller needs a null
     * check first.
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
         * An int, so a reply without it reads as 0.
         */
        private int is_member_alone;
        private String brand_name;
        private String brand_code;
        /**
         * shop_type_name, shop_type and shop_task_m describe the current type together. Changing
         * shop_type alone leaves the name and shop_task_m describing the old type, so all three
         * are best set from one ShopTypeAllBean entry.
         */
        private String shop_type_name;
        private int shop_type;
        private int shop_task_m;
        /**
         * Region ids are long, and each has a matching name string below. The id and the name are
         * separate fields, so updating one does not update the other.
         */
        private long shop_province_id;
        private long shop_city_id;
        private long shop_county_id;
        private String shop_province;
        private String shop_city;
        private String shop_county;
        private String shop_name;
        private String shop_keeper_phone;
        /**
         * Shares its element type with DealerCmInfoResultBean, so a list of that type built for
         * that bean can be stored here without conversion.
         */
        private List<DealerCmInfoResultBean.DataBean.DealerCmInfoVoBean> dealer_cm_info_vo;
        /**
         * shop_rescue_all and shop_service_all are plain string lists, and nothing in this bean
         * relates them to the shop_rescue_contents and shop_service_contents lists below.
         */
        private List<String> shop_rescue_all;
        private List<String> shop_service_all;
        private List<ShopTypeAllBean> shop_type_all;
        /**
         * Entries pair brand_name with brand_code like the top-level brand fields.
         * StoreAuditRequestBean carries only brand_code, so of a picked entry only the code
         * reaches that request.
         */
        private List<BrandAllBean> brand_all;
        /**
         * Image fields are plain strings; the bean neither checks nor loads them.
         */
        private String licence_img;
        private String keeper_img;
        /**
         * keeper_img and keeper_img_bak are two separate strings with same-named fields in
         * StoreAuditRequestBean, so each copies across unchanged.
         */
        private String keeper_img_bak;
        private String shop_img;
        private String shop_rescue_img;
        /**
         * A string list here, but StoreAuditRequestBean holds the matching value under the
         * singular name shop_service_content as one string. Moving it across therefore means
         * turning the list into text, for example a list holding A and B into one string holding a
         * two-element array.
         */
        private List<String> shop_service_contents;
        private List<String> shop_rescue_contents;
        private String rec_msg;
        private String legal_name;
        private String shop_keeper;
        /**
         * keeper_id_number and keeper_birthday are both strings, so no date or number parsing
         * happens in this bean.
         */
        private String keeper_id_number;
        private String keeper_birthday;
        private String shop_add;
        /**
         * One string; the two coordinates are not held as separate numbers, so reading them means
         * splitting on the comma, e.g. "120.1,30.2" gives 120.1 then 30.2.
         */
        private String warp_weft;
        /**
         * Text only; nothing in this bean checks its shape.
         */
        private String shop_busi_time;
        /**
         * An int rather than a boolean, so values other than 0 and 1 fit the field too, and an
         * unset value reads as 0.
         */
        private int shop_is_rescue;
        /**
         * A string in this bean and in StoreAuditRequestBean alike, so it copies across without
         * parsing.
         */
        private String shop_rescue_radius;

        public int getIs_member_alone() {
            return is_member_alone;
        }

        public void setIs_member_alone(int is_member_alone) {
            this.is_member_alone = is_member_alone;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_code() {
            return brand_code;
        }

        public void setBrand_code(String brand_code) {
            this.brand_code = brand_code;
        }

        public String getShop_type_name() {
            return shop_type_name;
        }

        public void setShop_type_name(String shop_type_name) {
            this.shop_type_name = shop_type_name;
        }

        public int getShop_type() {
            return shop_type;
        }

        public void setShop_type(int shop_type) {
            this.shop_type = shop_type;
        }

        public int getShop_task_m() {
            return shop_task_m;
        }

        public void setShop_task_m(int shop_task_m) {
            this.shop_task_m = shop_task_m;
        }

        public long getShop_province_id() {
            return shop_province_id;
        }

        public void setShop_province_id(long shop_province_id) {
            this.shop_province_id = shop_province_id;
        }

        public long getShop_city_id() {
            return shop_city_id;
        }

        public void setShop_city_id(long shop_city_id) {
            this.shop_city_id = shop_city_id;
        }

        public long getShop_county_id() {
            return shop_county_id;
        }

        public void setShop_county_id(long shop_county_id) {
            this.shop_county_id = shop_county_id;
        }

        public String getShop_province() {
            return shop_province;
        }

        public void setShop_province(String shop_province) {
            this.shop_province = shop_province;
        }

        public String getShop_city() {
            return shop_city;
        }

        public void setShop_city(String shop_city) {
            this.shop_city = shop_city;
        }

        public String getShop_county() {
            return shop_county;
        }

        public void setShop_county(String shop_county) {
            this.shop_county = shop_county;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_keeper_phone() {
            return shop_keeper_phone;
        }

        public void setShop_keeper_phone(String shop_keeper_phone) {
            this.shop_keeper_phone = shop_keeper_phone;
        }

        public List<DealerCmInfoResultBean.DataBean.DealerCmInfoVoBean> getDealer_cm_info_vo() {
            // Returns the stored list itself, not a copy, so edits made through it change this
            // bean; the setter likewise keeps the caller's list.
            return dealer_cm_info_vo;
        }

        public void setDealer_cm_info_vo(List<DealerCmInfoResultBean.DataBean.DealerCmInfoVoBean> dealer_cm_info_vo) {
            this.dealer_cm_info_vo = dealer_cm_info_vo;
        }

        public List<String> getShop_rescue_all() {
            return shop_rescue_all;
        }

        public void setShop_rescue_all(List<String> shop_rescue_all) {
            this.shop_rescue_all = shop_rescue_all;
        }

        public List<String> getShop_service_all() {
            return shop_service_all;
        }

        public void setShop_service_all(List<String> shop_service_all) {
            this.shop_service_all = shop_service_all;
        }

        public List<ShopTypeAllBean> getShop_type_all() {
            return shop_type_all;
        }

        public void setShop_type_all(List<ShopTypeAllBean> shop_type_all) {
            this.shop_type_all = shop_type_all;
        }

        public List<BrandAllBean> getBrand_all() {
            return brand_all;
        }

        public void setBrand_all(List<BrandAllBean> brand_all) {
            this.brand_all = brand_all;
        }

        public String getLicence_img() {
            return licence_img;
        }

        public void setLicence_img(String licence_img) {
            this.licence_img = licence_img;
        }

        public String getKeeper_img() {
            return keeper_img;
        }

        public void setKeeper_img(String keeper_img) {
            this.keeper_img = keeper_img;
        }

        public String getKeeper_img_bak() {
            return keeper_img_bak;
        }

        public void setKeeper_img_bak(String keeper_img_bak) {
            this.keeper_img_bak = keeper_img_bak;
        }

        public String getShop_img() {
            return shop_img;
        }

        public void setShop_img(String shop_img) {
            this.shop_img = shop_img;
        }

        public String getShop_rescue_img() {
            return shop_rescue_img;
        }

        public void setShop_rescue_img(String shop_rescue_img) {
            this.shop_rescue_img = shop_rescue_img;
        }

        public List<String> getShop_service_contents() {
            return shop_service_contents;
        }

        public void setShop_service_contents(List<String> shop_service_contents) {
            this.shop_service_contents = shop_service_contents;
        }

        public List<String> getShop_rescue_contents() {
            return shop_rescue_contents;
        }

        public void setShop_rescue_contents(List<String> shop_rescue_contents) {
            this.shop_rescue_contents = shop_rescue_contents;
        }

        public String getRec_msg() {
            return rec_msg;
        }

        public void setRec_msg(String rec_msg) {
            this.rec_msg = rec_msg;
        }

        public String getLegal_name() {
            return legal_name;
        }

        public void setLegal_name(String legal_name) {
            this.legal_name = legal_name;
        }

        public String getShop_keeper() {
            return shop_keeper;
        }

        public void setShop_keeper(String shop_keeper) {
            this.shop_keeper = shop_keeper;
        }

        public String getKeeper_id_number() {
            return keeper_id_number;
        }

        public void setKeeper_id_number(String keeper_id_number) {
            this.keeper_id_number = keeper_id_number;
        }

        public String getKeeper_birthday() {
            return keeper_birthday;
        }

        public void setKeeper_birthday(String keeper_birthday) {
            this.keeper_birthday = keeper_birthday;
        }

        public String getShop_add() {
            return shop_add;
        }

        public void setShop_add(String shop_add) {
            this.shop_add = shop_add;
        }

        public String getWarp_weft() {
            return warp_weft;
        }

        public void setWarp_weft(String warp_weft) {
            this.warp_weft = warp_weft;
        }

        public String getShop_busi_time() {
            return shop_busi_time;
        }

        public void setShop_busi_time(String shop_busi_time) {
            this.shop_busi_time = shop_busi_time;
        }

        public int getShop_is_rescue() {
            return shop_is_rescue;
        }

        public void setShop_is_rescue(int shop_is_rescue) {
            this.shop_is_rescue = shop_is_rescue;
        }

        public String getShop_rescue_radius() {
            return shop_rescue_radius;
        }

        public void setShop_rescue_radius(String shop_rescue_radius) {
            this.shop_rescue_radius = shop_rescue_radius;
        }

        /**
         * Its three fields have the same names and types as the top-level shop_type group.
         */
        public static class ShopTypeAllBean {

            private String shop_type_name;
            private int shop_type;
            private int shop_task_m;

            public String getShop_type_name() {
                return shop_type_name;
            }

            public void setShop_type_name(String shop_type_name) {
                this.shop_type_name = shop_type_name;
            }

            public int getShop_type() {
                return shop_type;
            }

            public void setShop_type(int shop_type) {
                this.shop_type = shop_type;
            }

            public int getShop_task_m() {
                return shop_task_m;
            }

            public void setShop_task_m(int shop_task_m) {
                this.shop_task_m = shop_task_m;
            }
        }

        /**
         * Same two fields, with the same names and types as the top-level brand pair.
         */
        public static class BrandAllBean {

            private String brand_name;
            private String brand_code;

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getBrand_code() {
                return brand_code;
            }

            public void setBrand_code(String brand_code) {
                this.brand_code = brand_code;
            }
        }
    }
}
