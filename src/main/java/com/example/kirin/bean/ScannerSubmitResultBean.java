/*
 * Serializable result extending BaseResultBean that carries a top-level count and a DataBean.
 * DataBean holds scan type, creation time, total count, batch number, a CustomerBean and a list of
 * GmodesBean goods entries, and each goods entry holds a list of BarCodesBean codes. Every nested
 * class implements Serializable, so the whole object graph can go through Java serialization as
 * long as BaseResultBean and any value stored in suser_cart_ype are serializable too. No class
 * declares serialVersionUID, so one is computed from the class structure, and adding or removing a
 * field changes it.
 */
package com.example.kirin.bean;

import java.io.Serializable;
import java.util.List;

public class ScannerSubmitResultBean extends BaseResultBean implements Serializable {

    private DataBean data;

    /**
     * Separate from data.total_num; nothing here keeps the two values equal.
     */
    private int count;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Static nested classes need no outer instance, so each one can be created and serialized on
     * its own.
     */
    public static class DataBean implements Serializable {

        private CustomerBean customer;

        public int getScan_type() {
            return scan_type;
        }

        public void setScan_type(int scan_type) {
            this.scan_type = scan_type;
        }

        private int scan_type;

        public String getCreate_datetime() {
            return create_datetime;
        }

        public void setCreate_datetime(String create_datetime) {
            this.create_datetime = create_datetime;
        }


        private String create_datetime;


        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        private int total_num;

        public String getBatch_no() {
            return batch_no;
        }

        public void setBatch_no(String batch_no) {
            this.batch_no = batch_no;
        }

        private String batch_no;


        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public static class CustomerBean implements Serializable {
            private String suser_car_code;
            private String suser_name;
            private String suser_phone;

            public String getSuser_name() {
                return suser_name;
            }

            public void setSuser_name(String suser_name) {
                this.suser_name = suser_name;
            }

            public String getSuser_phone() {
                return suser_phone;
            }

            public void setSuser_phone(String suser_phone) {
                this.suser_phone = suser_phone;
            }

            public String getSuser_car_code() {
                return suser_car_code;
            }

            public void setSuser_car_code(String suser_car_code) {
                this.suser_car_code = suser_car_code;
            }

            public Object getSuser_cart_ype() {
                return suser_cart_ype;
            }

            public void setSuser_cart_ype(Object suser_cart_ype) {
                this.suser_cart_ype = suser_cart_ype;
            }

            /**
             * Typed as Object, so any value can be stored here; serialization fails with
             * NotSerializableException if that value's class is not serializable.
             */
            private Object suser_cart_ype;

            public double getScan_total_amount() {
                return scan_total_amount;
            }

            public void setScan_total_amount(double scan_total_amount) {
                this.scan_total_amount = scan_total_amount;
            }

            /**
             * Stored as a double, so adding amounts carries binary rounding and needs rounding
             * before display.
             */
            private double scan_total_amount;


        }

        /**
         * Null until setGmodes is called; a null list differs from an empty one.
         */
        private List<GmodesBean> gmodes;

        public List<GmodesBean> getGmodes() {
            return gmodes;
        }

        public void setGmodes(List<GmodesBean> gmodes) {
            this.gmodes = gmodes;
        }

        public static class GmodesBean implements Serializable{
            private String goods_name;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public List<BarCodesBean> getBar_codes() {
                return bar_codes;
            }

            public void setBar_codes(List<BarCodesBean> bar_codes) {
                this.bar_codes = bar_codes;
            }

            private int goods_num;
            private List<BarCodesBean> bar_codes;

            public static class BarCodesBean implements Serializable {
                /**
                 * Kept as a long, so leading zeros are lost: a code written 0123 is stored as 123,
                 * and no value above 9223372036854775807 fits.
                 */
                private long bar_code;

                public long getBar_code() {
                    return bar_code;
                }

                public void setBar_code(long bar_code) {
                    this.bar_code = bar_code;
                }
            }
        }
    }



}
