/*
 * Answer whose data holds a tradeNo and a qrcode string, both kept as sent. Nothing here parses or
 * checks them, and data stays null when the answer omits it.
 */
package com.example.kirin.bean;

public class AppPayBuyZhiResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String tradeNo;
        private String qrcode;

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
