/*
 * Wraps the reply for one scanned code. A single DataBean holds the scanned bar code, the matched
 * bar code, the goods name, a save flag and a message. All of them are plain fields read and
 * written through getters and setters, with no checks.
 */
package com.example.kirin.bean;

/**
 * Look-up of one scanned code. enable_save 0 (StatusUtil.CANPUSH) means it may be submitted,
 * otherwise check_msg says why not.
 */
public class ScanOutboundResultBean extends BaseResultBean {

    /**
     * Null until setData runs, so callers must check it before reading any field of the scan
     * result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String scan_bar_code;
        private String bar_code;
        /**
         * An int, so a value that is never set reads as 0, which is the may-submit value; a reply
         * without the flag therefore looks submittable.
         */
        private int enable_save;
        private String goods_name;
        private String check_msg;

        public String getScan_bar_code() {
            return scan_bar_code;
        }

        public void setScan_bar_code(String scan_bar_code) {
            this.scan_bar_code = scan_bar_code;
        }

        public String getBar_code() {
            return bar_code;
        }

        public void setBar_code(String bar_code) {
            this.bar_code = bar_code;
        }

        public int getEnable_save() {
            return enable_save;
        }

        public void setEnable_save(int enable_save) {
            this.enable_save = enable_save;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCheck_msg() {
            return check_msg;
        }

        public void setCheck_msg(String check_msg) {
            this.check_msg = check_msg;
        }
    }
}
