/*
 * Two shared base URL constants, each ending in a slash.
 */
package com.example.kirin.url;

public class Url {

    public static final String BaseUrl = "https://www.mall.example/buyer/";
    public static final String BaseWhiteUrl = "https://www.mall.example/base/";

}
