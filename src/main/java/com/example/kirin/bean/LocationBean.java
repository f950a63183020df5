package com.example.kirin.bean;

/**
 * The last known position. LocationUtil fills the static fields; the scan screens read them.
 */
public class LocationBean {

    public static double latitude;
    public static double longitude;
}
