/*
 * Is a request body, not a result, so it does not extend BaseResultBean and has no data wrapper; a
 * caller fills it through setters before sending.
 */
package com.example.kirin.bean;

import java.util.List;

/**
 * Body of scanner/sc (bar_code, pda_mac, scan_type) and scannerSubmit/in (bar_codes, phone_mac,
 * scan_type, position "lng,lat"; a stock-out also names its customer by suser_phone).
 */
public class OutBoundRequestBean {

    /**
     * bar_code carries a single code and bar_codes a list; both are plain fields, so nothing stops
     * setting both at once.
     */
    private String bar_code;
    private String pda_mac;
    /**
     * scan_type is an int defaulting to 0, so a body built without setScan_type reads 0.
     */
    private int scan_type;
    private List<String> bar_codes;
    private String phone_mac;
    /**
     * position is one string, so the caller joins the two numbers as the class comment shows, e.g.
     * 120.15 and 30.28 give "120.15,30.28".
     */
    private String position;
    private String suser_phone;

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public String getPda_mac() {
        return pda_mac;
    }

    public void setPda_mac(String pda_mac) {
        this.pda_mac = pda_mac;
    }

    public int getScan_type() {
        return scan_type;
    }

    public void setScan_type(int scan_type) {
        this.scan_type = scan_type;
    }

    public List<String> getBar_codes() {
        return bar_codes;
    }

    public void setBar_codes(List<String> bar_codes) {
        this.bar_codes = bar_codes;
    }

    public String getPhone_mac() {
        return phone_mac;
    }

    public void setPhone_mac(String phone_mac) {
        this.phone_mac = phone_mac;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSuser_phone() {
        return suser_phone;
    }

    public void setSuser_phone(String suser_phone) {
        this.suser_phone = suser_phone;
    }
}
