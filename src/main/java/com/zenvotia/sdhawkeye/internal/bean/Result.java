package com.zenvotia.sdhawkeye.internal.bean;

/**
 * 鹰眼接口通用返回体，code 为 0 表示成功
 *
 * @param <T> data 的类型
 */
public class Result<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
