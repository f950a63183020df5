/*
 * Collects the values of a shop application in flat fields with getters and setters and no logic;
 * unlike the result beans, it does not extend BaseResultBean. Its fields match
 * ShopDetailResultBean.DataBean by name for most values, so values can be copied from that bean
 * field by field. The exceptions are that it keeps brand_code without brand_name and shop_type
 * without its name, and holds service and rescue content as single strings instead of lists.
 */
package com.example.kirin.bean;

/**
 * JSON body of shops/apply/shopAuth. The two *_content fields hold JSON arrays of names as text.
 */
public class StoreAuditRequestBean {

    /**
     * Only the brand's code is held; a brand's name has no field here.
     */
    private String brand_code;
    /**
     * Each region is a long id and a string name, matching ShopDetailResultBean. Both halves are
     * set separately, so nothing here keeps them in step.
     */
    private long shop_province_id;
    private String shop_province;
    private long shop_city_id;
    private String shop_city;
    private long shop_county_id;
    private String shop_county;
    /**
     * An int left unset reads as 0; the same holds for shop_is_rescue.
     */
    private int shop_type;
    private String shop_name;
    private String legal_name;
    /**
     * Unlike UpImageRequestBean, which holds a File, the image fields here hold strings only.
     */
    private String licence_img;
    private String shop_keeper;
    private String shop_keeper_phone;
    private String keeper_img;
    private String keeper_img_bak;
    private String keeper_id_number;
    /**
     * Birthday and ID number are strings, so no format is enforced here.
     */
    private String keeper_birthday;
    private String shop_add;
    /**
     * Copied as one string, so the order of the two coordinates in it is kept as given.
     */
    private String warp_weft;
    private String shop_busi_time;
    /**
     * Singular name holding text, while ShopDetailResultBean keeps shop_service_contents as a
     * List<String>. For example, a list of two names becomes one string holding a JSON array with
     * both.
     */
    private String shop_service_content;
    private int shop_is_rescue;
    /**
     * A string, as in ShopDetailResultBean, so any number in it is never parsed here.
     */
    private String shop_rescue_radius;
    /**
     * Same list-to-text rule as the service content, applied to shop_rescue_contents.
     */
    private String shop_rescue_content;
    private String shop_rescue_img;
    private String shop_img;

    public String getBrand_code() {
        return brand_code;
    }

    /**
     * Setters only store the value, with no trimming, null checks or validation, so an unset
     * string field stays null.
     */
    public void setBrand_code(String brand_code) {
        this.brand_code = brand_code;
    }

    public long getShop_province_id() {
        return shop_province_id;
    }

    public void setShop_province_id(long shop_province_id) {
        this.shop_province_id = shop_province_id;
    }

    public String getShop_province() {
        return shop_province;
    }

    public void setShop_province(String shop_province) {
        this.shop_province = shop_province;
    }

    public long getShop_city_id() {
        return shop_city_id;
    }

    public void setShop_city_id(long shop_city_id) {
        this.shop_city_id = shop_city_id;
    }

    public String getShop_city() {
        return shop_city;
    }

    public void setShop_city(String shop_city) {
        this.shop_city = shop_city;
    }

    public long getShop_county_id() {
        return shop_county_id;
    }

    public void setShop_county_id(long shop_county_id) {
        this.shop_county_id = shop_county_id;
    }

    public String getShop_county() {
        return shop_county;
    }

    public void setShop_county(String shop_county) {
        this.shop_county = shop_county;
    }

    public int getShop_type() {
        return shop_type;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getLegal_name() {
        return legal_name;
    }

    public void setLegal_name(String legal_name) {
        this.legal_name = legal_name;
    }

    public String getLicence_img() {
        return licence_img;
    }

    public void setLicence_img(String licence_img) {
        this.licence_img = licence_img;
    }

    public String getShop_keeper() {
        return shop_keeper;
    }

    public void setShop_keeper(String shop_keeper) {
        this.shop_keeper = shop_keeper;
    }

    public String getShop_keeper_phone() {
        return shop_keeper_phone;
    }

    public void setShop_keeper_phone(String shop_keeper_phone) {
        this.shop_keeper_phone = shop_keeper_phone;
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

    public String getShop_service_content() {
        return shop_service_content;
    }

    public void setShop_service_content(String shop_service_content) {
        this.shop_service_content = shop_service_content;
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

    public String getShop_rescue_content() {
        return shop_rescue_content;
    }

    public void setShop_rescue_content(String shop_rescue_content) {
        this.shop_rescue_content = shop_rescue_content;
    }

    public String getShop_rescue_img() {
        return shop_rescue_img;
    }

    public void setShop_rescue_img(String shop_rescue_img) {
        this.shop_rescue_img = shop_rescue_img;
    }

    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }
}
