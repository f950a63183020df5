/*
 * Mutable event payload: a sender sets only the fields it needs, and receivers read them back
 * through the getters. No field is required, and nothing checks which ones were set.
 */
package com.example.kirin.evenbus;

import com.example.kirin.bean.LocationBean;

public class MessageEvent {
    private String code;
    /**
     * id, itemChangePos, parent_position and child_position start at -1, so a receiver can tell an
     * unset value from index 0.
     */
    private int id = -1;
    private double distance;
    /**
     * string starts empty rather than null, while code and goPage start null.
     */
    private String string = "";
    private String goPage;
    private int itemChangePos = -1;
    private boolean loginAgain = false;
    private int parent_position = -1;
    private int child_position = -1;
    /**
     * num, peopleType and orderPayType default to 0 and distance to 0.0, so an unset value looks
     * the same as a real zero.
     */
    private int num;
    private int peopleType;
    private int orderPayType;
    /**
     * Stays null unless setLocationBean is called, so readers must null-check getLocationBean.
     */
    private LocationBean locationBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(int orderPayType) {
        this.orderPayType = orderPayType;
    }

    public boolean isLoginAgain() {
        return loginAgain;
    }

    public void setLoginAgain(boolean loginAgain) {
        this.loginAgain = loginAgain;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getParent_position() {
        return parent_position;
    }

    public void setParent_position(int parent_position) {
        this.parent_position = parent_position;
    }

    public int getChild_position() {
        return child_position;
    }

    public void setChild_position(int child_position) {
        this.child_position = child_position;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getItemChangePos() {
        return itemChangePos;
    }

    public void setItemChangePos(int itemChangePos) {
        this.itemChangePos = itemChangePos;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getGoPage() {
        return goPage;
    }

    public void setGoPage(String goPage) {
        this.goPage = goPage;
    }

    public int getPeopleType() {
        return peopleType;
    }

    public void setPeopleType(int peopleType) {
        this.peopleType = peopleType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public LocationBean getLocationBean() {
        return locationBean;
    }

    public void setLocationBean(LocationBean locationBean) {
        this.locationBean = locationBean;
    }
}
