/*
 * Answer whose data holds only a tradeNo string. data stays null when the answer omits it, so
 * check it before calling getTradeNo.
 */
package com.example.kirin.bean;

public class AppPayBuyWXResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String tradeNo;

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }
    }
}
