/*
 * Holds one page of goods under getData().getList(): each entry gives goods_id, thumbnail, price
 * and goods_name. The list is the same reference setList stored, so changing it changes the bean,
 * and it is null until set.
 */
package com.example.kirin.bean;

import java.util.List;

public class PageDataResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * goods_id is an int defaulting to 0, so an entry without an id reads as id 0.
             */
            private int goods_id;
            private String thumbnail;
            /**
             * price is a double held as given; formatting is left to the reader, e.g. 9.9 prints
             * as 9.9 by default, not 9.90.
             */
            private double price;
            private String goods_name;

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

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }
        }
    }
}
