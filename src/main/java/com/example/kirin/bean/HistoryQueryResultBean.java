/*
 * Lists past scan batches: each entry has a scan type, batch number, creation time, total count
 * and a list of goods with per-goods counts. Read a batch's goods as getData().get(i).getGmodes();
 * lists stay null until their setters are called.
 */
package com.example.kirin.bean;

import java.util.List;

public class HistoryQueryResultBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * scan_type is an int with no range check; any value set is kept.
         */
        private int scan_type;
        private String batch_no;
        private String create_datetime;
        /**
         * total_num is stored as given and not summed from gmodes, e.g. two gmodes with goods_num
         * 3 and 5 do not set it to 8 here.
         */
        private int total_num;
        private List<GmodesBean> gmodes;

        public int getScan_type() {
            return scan_type;
        }

        public void setScan_type(int scan_type) {
            this.scan_type = scan_type;
        }

        public String getBatch_no() {
            return batch_no;
        }

        public void setBatch_no(String batch_no) {
            this.batch_no = batch_no;
        }

        public String getCreate_datetime() {
            return create_datetime;
        }

        public void setCreate_datetime(String create_datetime) {
            this.create_datetime = create_datetime;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public List<GmodesBean> getGmodes() {
            return gmodes;
        }

        public void setGmodes(List<GmodesBean> gmodes) {
            this.gmodes = gmodes;
        }

        /**
         * One goods line within a batch: a goods_name with its goods_num count.
         */
        public static class GmodesBean {

            private String goods_name;
            private int goods_num;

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
        }
    }
}
