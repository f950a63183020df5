/*
 * Holds the reply to an order submission: one trade_sn and a list of orders. Each order has its
 * own sn, double price, mch_no, and shipping dealer name and code. Nothing here links the orders
 * to each other beyond their shared list.
 */
package com.example.kirin.bean;

import java.util.List;

public class SubmitOrderResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * One trade number covers every entry of order_list, while each entry keeps its own sn.
         */
        private String trade_sn;
        private List<OrderListBean> order_list;

        public String getTrade_sn() {
            return trade_sn;
        }

        public void setTrade_sn(String trade_sn) {
            this.trade_sn = trade_sn;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderListBean {

            private String sn;
            /**
             * No total is held; a trade-wide sum must be added up from the entries, e.g. 10.5 and
             * 4.5 give 15.0, with double rounding error possible on other values.
             */
            private double order_price;
            private String mch_no;
            /**
             * Name and code are separate strings per order, so two orders may name different
             * dealers.
             */
            private String ship_dealer_name;
            private String ship_dealer_code;

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public double getOrder_price() {
                return order_price;
            }

            public void setOrder_price(double order_price) {
                this.order_price = order_price;
            }

            public String getMch_no() {
                return mch_no;
            }

            public void setMch_no(String mch_no) {
                this.mch_no = mch_no;
            }

            public String getShip_dealer_name() {
                return ship_dealer_name;
            }

            public void setShip_dealer_name(String ship_dealer_name) {
                this.ship_dealer_name = ship_dealer_name;
            }

            public String getShip_dealer_code() {
                return ship_dealer_code;
            }

            public void setShip_dealer_code(String ship_dealer_code) {
                this.ship_dealer_code = ship_dealer_code;
            }
        }
    }
}
