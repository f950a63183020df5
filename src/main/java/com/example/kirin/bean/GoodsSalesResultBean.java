/*
 * Carries goods-sales results in two levels: getData() returns a wrapper holding a total count and
 * a list of rows, and each row names a buyer, a pay time and a quantity. Read a row as
 * getData().getData().get(i); the outer data is null until setData is called.
 */
package com.example.kirin.bean;

import java.util.List;

public class GoodsSalesResultBean extends BaseResultBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Held apart from the list, and nothing here ties it to data.size(); it reads 0 when never
         * set.
         */
        private int sales_goods_total;
        private List<DataBean> data;

        public int getSales_goods_total() {
            return sales_goods_total;
        }

        public void setSales_goods_total(int sales_goods_total) {
            this.sales_goods_total = sales_goods_total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String buyer_name;
            private String pay_time;
            private int num;

            public String getBuyer_name() {
                return buyer_name;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
