/*
 * Holds one product's detail under getData(): name, price, gallery images, activity id and end
 * time, available quantity and intro text. Values are stored exactly as set and nothing is derived
 * or checked, so the end time stays a string and the quantity may be any int.
 */
package com.example.kirin.bean;

import java.util.List;

public class GoodsSpuDetailResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String goods_name;
        private double price;
        private List<GalleryListBean> gallery_list;
        /**
         * activity_id and enable_quantity are ints defaulting to 0, so a product with no activity
         * and one with id 0 read alike, and a quantity never set reads as 0.
         */
        private int activity_id;
        private String activity_end_datetime;
        private int enable_quantity;
        private String intro;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public List<GalleryListBean> getGallery_list() {
            return gallery_list;
        }

        public void setGallery_list(List<GalleryListBean> gallery_list) {
            this.gallery_list = gallery_list;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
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

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * One gallery entry; only its big string is kept, so three entries in gallery_list give
         * three big strings.
         */
        public static class GalleryListBean {

            private String big;

            public String getBig() {
                return big;
            }

            public void setBig(String big) {
                this.big = big;
            }
        }
    }
}
