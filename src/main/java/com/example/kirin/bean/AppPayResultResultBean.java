package com.example.kirin.bean;

/**
 * Pay query answer. pay_status: 0 paid, 1 and 3 waiting, 2 failed; absent reads as 1 (waiting).
 */
public class AppPayResultResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int pay_status = 1;

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }
    }
}
