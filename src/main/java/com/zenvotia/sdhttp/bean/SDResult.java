/*
 * Response envelope read only through getters; a body without code leaves the int at 0, which
 * reads as success, while data and msg stay null.
 */
package com.zenvotia.sdhttp.bean;

/**
 * 接口统一返回结构 {code, data, msg}，code 为 0 表示成功
 */
public class SDResult<T> {

    private int code;
    private T data;
    private String msg;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
