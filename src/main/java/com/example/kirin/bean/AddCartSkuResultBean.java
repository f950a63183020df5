/*
 * Adds no fields, so only BaseResultBean's envelope is read from this answer.
 */
package com.example.kirin.bean;

public class AddCartSkuResultBean extends BaseResultBean {

}
