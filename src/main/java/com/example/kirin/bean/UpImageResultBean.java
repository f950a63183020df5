/*
 * Adds one url string to BaseResultBean; null until setUrl runs.
 */
package com.example.kirin.bean;

public class UpImageResultBean extends BaseResultBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
