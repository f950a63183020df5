/*
 * Mutable holder for four string values; every new instance starts with fixed non-null defaults
 * that stay until a setter replaces them.
 */
package com.example.kirin.bean;

public class BaseRequestBean {
    /**
     * Defaults belong to each instance, so a setter on one object never changes another, and
     * passing null to a setter stores null.
     */
    private  String UUID="1";
    private  String UDeviceID="qawswswsws";
    private  String UCuID="qwaszxas";
    private  String Token="123456";

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getUDeviceID() {
        return UDeviceID;
    }

    public void setUDeviceID(String UDeviceID) {
        this.UDeviceID = UDeviceID;
    }

    public String getUCuID() {
        return UCuID;
    }

    public void setUCuID(String UCuID) {
        this.UCuID = UCuID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
