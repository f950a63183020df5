/*
 * Address list answer. data holds one DataBean per stored address, each with a contact name and
 * mobile, the street text addr and the default flag. For province, city and county it keeps both a
 * display name and a numeric id; the region ids are longs while addr_id is an int.
 */
package com.example.kirin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's addresses; def_addr 1 marks the default. DataBean travels in Intents.
 */
public class AddressesResultBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable with no serialVersionUID, so Java derives one from the class shape. Adding,
     * removing or retyping fields changes it, and serialized copies written before the change stop
     * reading back.
     */
    public static class DataBean implements Serializable {

        private int addr_id;
        private String name;
        private String mobile;
        private String addr;
        /**
         * An int with Java's default 0, so an answer without def_addr reads as not 1, which means
         * not the default.
         */
        private int def_addr;
        private String province;
        /**
         * Each region keeps its name and its id side by side, and setting one does not update the
         * other.
         */
        private long province_id;
        private String city;
        private long city_id;
        private String county;
        private long county_id;

        public int getAddr_id() {
            return addr_id;
        }

        public void setAddr_id(int addr_id) {
            this.addr_id = addr_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public int getDef_addr() {
            return def_addr;
        }

        public void setDef_addr(int def_addr) {
            this.def_addr = def_addr;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public long getProvince_id() {
            return province_id;
        }

        public void setProvince_id(long province_id) {
            this.province_id = province_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public long getCity_id() {
            return city_id;
        }

        public void setCity_id(long city_id) {
            this.city_id = city_id;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public long getCounty_id() {
            return county_id;
        }

        public void setCounty_id(long county_id) {
            this.county_id = county_id;
        }
    }
}
