/*
 * access_token and uid sit at the top level beside the inherited envelope fields, not inside a
 * data object.
 */
package com.example.kirin.bean;

public class BandPhoneResultBean extends BaseResultBean {

    private String access_token;
    private String uid;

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
