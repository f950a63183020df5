/*
 * Adds one String data field to BaseResultBean; null until setData runs.
 */
package com.example.kirin.bean;

public class PictureCodeResultBean extends BaseResultBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
