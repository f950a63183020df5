/*
 * Holds a reply with three independent lists under one DataBean: activities as a name and an int
 * id, brands as name and value strings, and specs. Each spec names itself and nests its own list
 * of value entries. The lists share no keys, and nothing here fills, sorts or de-duplicates them,
 * so whatever order and duplicates are set are kept.
 */
package com.example.kirin.bean;

import java.util.List;

public class SearchSkuSaleAttrResultBean extends BaseResultBean {

    /**
     * Null until setData runs. Each list inside it is also null, not empty, until its own setter
     * is called.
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
         * Getters return this same list object, so adding to or removing from the returned list
         * changes the bean itself.
         */
        private List<GoodsActivityBean> goodsActivity;
        /**
         * Brand entries use name and value strings, unlike activities, whose id is an int.
         */
        private List<BrandBean> brand;
        private List<GoodsSpecBean> goodsSpec;

        public List<GoodsActivityBean> getGoodsActivity() {
            return goodsActivity;
        }

        public void setGoodsActivity(List<GoodsActivityBean> goodsActivity) {
            this.goodsActivity = goodsActivity;
        }

        public List<BrandBean> getBrand() {
            return brand;
        }

        public void setBrand(List<BrandBean> brand) {
            this.brand = brand;
        }

        public List<GoodsSpecBean> getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(List<GoodsSpecBean> goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        /**
         * An activity_id that is never set reads as 0.
         */
        public static class GoodsActivityBean {

            private String activity_name;
            private int activity_id;

            public String getActivity_name() {
                return activity_name;
            }

            public void setActivity_name(String activity_name) {
                this.activity_name = activity_name;
            }

            public int getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }
        }

        public static class BrandBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class GoodsSpecBean {

            private String spec_name;
            /**
             * Second level of nesting: reaching one value takes
             * getData().getGoodsSpec().get(i).getGoods_all_attr_value_list().get(j). For a spec
             * with two values, j runs from 0 to 1, and each entry carries its own spec_value_id.
             */
            private List<GoodsAllAttrValueListBean> goods_all_attr_value_list;

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public List<GoodsAllAttrValueListBean> getGoods_all_attr_value_list() {
                return goods_all_attr_value_list;
            }

            public void setGoods_all_attr_value_list(List<GoodsAllAttrValueListBean> goods_all_attr_value_list) {
                this.goods_all_attr_value_list = goods_all_attr_value_list;
            }

            /**
             * Pairs the display string with an int id; the id, not the string, is the number a
             * caller can compare, and an unset id reads as 0.
             */
            public static class GoodsAllAttrValueListBean {

                private String spec_value;
                private int spec_value_id;

                public String getSpec_value() {
                    return spec_value;
                }

                public void setSpec_value(String spec_value) {
                    this.spec_value = spec_value;
                }

                public int getSpec_value_id() {
                    return spec_value_id;
                }

                public void setSpec_value_id(int spec_value_id) {
                    this.spec_value_id = spec_value_id;
                }
            }
        }
    }
}
