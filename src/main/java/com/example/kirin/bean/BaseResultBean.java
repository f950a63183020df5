/*
 * Both msg and message are kept, and MainActivity shows getMsg on a failed login. success is a
 * primitive boolean, so an answer without it reads false and is treated as a failure. A missing
 * code reads 0.
 */
package com.example.kirin.bean;

/**
 * Envelope of every answer: code, success, msg/message. Every response bean extends it.
 */
public class BaseResultBean {

    private int code;
    private boolean success;
    private String msg;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
