/*
 * Holds a goods list reply that is wrapped twice: the outer bean's data is a DataBeanX whose own
 * data is the list of DataBean items, so the items are read as getData().getData(). Each item
 * carries an int id, name, thumbnail string, double price, an activity id, name and end time, and
 * an int quantity. There is no logic beyond getters and setters.
 */
package com.example.kirin.bean;

import java.util.List;

public class SearchSpuGoodsResultBean extends BaseResultBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Null until setData runs; the getter hands back this list itself, so changes made through
         * it reach the bean.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int goods_id;
            private String thumbnail;
            /**
             * A double: adding 0.1 and 0.2 gives 0.30000000000000004, so computed totals carry
             * binary rounding error.
             */
            private double price;
            private String name;
            private int activity_id;
            private String activity_name;
            /**
             * Kept as text; nothing here parses it into a date or time.
             */
            private String activity_end_datetime;
            /**
             * Ints left unset, here and in activity_id, read as 0.
             */
            private int enable_quantity;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public void setActivity_name(String activity_name) {
                this.activity_name = activity_name;
            }

            public String getActivity_end_datetime() {
                return activity_end_datetime;
            }

            public void setActivity_end_datetime(String activity_end_datetime) {
                this.activity_end_datetime = activity_end_datetime;
            }

            public int getEnable_quantity() {
                return enable_quantity;
            }

            public void setEnable_quantity(int enable_quantity) {
                this.enable_quantity = enable_quantity;
            }
        }
    }
}
