package com.zenvotia.jsbirdge.channel.bean;

/**
 * Response part of a message. code "0" is success; isEnd "0" closes the call, "1" keeps it open for
 * further replies. Setters return this so they can be chained.
 */
public class ResponseBean<R> {

    private String code;
    private String msg;
    private String isEnd;
    private R data;

    public String getCode() {
        return code;
    }

    public ResponseBean<R> setCode(String code) {
        this.code = code;
        return this;
    }

    public ResponseBean<R> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public ResponseBean<R> setIsEnd(String isEnd) {
        this.isEnd = isEnd;
        return this;
    }

    public ResponseBean<R> setData(R data) {
        this.data = data;
        return this;
    }
}
