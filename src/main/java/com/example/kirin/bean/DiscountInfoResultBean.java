/*
 * Adds no members to BaseResultBean; only the inherited ones carry data.
 */
package com.example.kirin.bean;

public class DiscountInfoResultBean extends BaseResultBean {

}
