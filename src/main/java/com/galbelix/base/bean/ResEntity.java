package com.galbelix.base.bean;

/**
 * 接口统一返回结构 {code, data, msg}，Gson 按字段解析。目前调用方只读取 data
 */
public class ResEntity<T> {

    public T data;
}
