/*
 * Holds the login answer under getData(): openId, mobile, access token and uid, each a String
 * stored as set with no check.
 */
package com.example.kirin.bean;

/**
 * Login answer, also stored as JSON in the preferences.
 * openId is set when a WeChat user has no phone bound yet.
 */
public class LoginResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Since the bean is stored as JSON, each field name is a key in that stored text, so
         * renaming a field changes the key it is saved under.
         */
        private String openId;
        private String mobile;
        private String access_token;
        /**
         * uid is a String, not a number, so compare it with equals rather than ==.
         */
        private String uid;

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
