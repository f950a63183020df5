/*
 * Holds one ID-card recognition answer under getData(): an image url, the card number and a
 * birthday, all as strings kept exactly as set.
 */
package com.example.kirin.bean;

public class IDCardDistinguishResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String url;
        /**
         * idCardNum is a String rather than a number, so leading zeros and any letters survive
         * unchanged.
         */
        private String idCardNum;
        private String birthday;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIdCardNum() {
            return idCardNum;
        }

        public void setIdCardNum(String idCardNum) {
            this.idCardNum = idCardNum;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }
}
