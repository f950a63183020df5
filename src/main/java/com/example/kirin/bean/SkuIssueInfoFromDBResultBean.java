/*
 * Declares no members, so it carries only what BaseResultBean holds.
 */
package com.example.kirin.bean;

public class SkuIssueInfoFromDBResultBean extends BaseResultBean {

}
