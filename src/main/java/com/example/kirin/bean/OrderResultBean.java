/*
 * Carries an order list in two levels: getData() returns a wrapper whose getData() holds the
 * orders, each with sn, main status, cancel time left, shop status, price and its SKU lines, and
 * each SKU line with name, quantity, original price, image and spec pairs. A SKU's specs are
 * reached as getData().getData().get(i).getSku_list().get(j).getSpec_list(). Each list is null
 * until its setter runs, so every level needs a check before iterating.
 */
package com.example.kirin.bean;

import java.util.List;

public class OrderResultBean extends BaseResultBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String sn;
            /**
             * Status fields are plain ints with no range check; an order never given a status
             * reads 0 for both.
             */
            private int order_status_main;
            /**
             * cancel_left_time is a long held as given; this bean never counts it down, so 300
             * stays 300 until a new value is set.
             */
            private long cancel_left_time;
            private int shop_status;
            /**
             * order_price is stored apart from the SKU lines and not summed from them, e.g. two
             * lines of num 2 at original_price 10.0 do not set it to 40.0.
             */
            private double order_price;
            private List<SkuListBean> sku_list;

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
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

            public int getShop_status() {
                return shop_status;
            }

            public void setShop_status(int shop_status) {
                this.shop_status = shop_status;
            }

            public double getOrder_price() {
                return order_price;
            }

            public void setOrder_price(double order_price) {
                this.order_price = order_price;
            }

            public List<SkuListBean> getSku_list() {
                return sku_list;
            }

            public void setSku_list(List<SkuListBean> sku_list) {
                this.sku_list = sku_list;
            }

            public static class SkuListBean {

                private String name;
                /**
                 * num is an int count for this SKU line; it reads 0 when never set.
                 */
                private int num;
                private double original_price;
                private String goods_image;
                private List<SpecListBean> spec_list;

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

                public List<SpecListBean> getSpec_list() {
                    return spec_list;
                }

                public void setSpec_list(List<SpecListBean> spec_list) {
                    this.spec_list = spec_list;
                }

                /**
                 * Same shape as the spec pairs in GoodsSkuDetailResultBean but a separate nested
                 * type, so one cannot be assigned to the other.
                 */
                public static class SpecListBean {

                    private String spec_name;
                    private String spec_value;

                    public String getSpec_name() {
                        return spec_name;
                    }

                    public void setSpec_name(String spec_name) {
                        this.spec_name = spec_name;
                    }

                    public String getSpec_value() {
                        return spec_value;
                    }

                    public void setSpec_value(String spec_value) {
                        this.spec_value = spec_value;
                    }
                }
            }
        }
    }
}
