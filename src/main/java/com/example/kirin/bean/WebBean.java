/*
 * Holds a single timestamp string, with a plain getter and setter.
 */
package com.example.kirin.bean;

public class WebBean {

    private String timestamp;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
