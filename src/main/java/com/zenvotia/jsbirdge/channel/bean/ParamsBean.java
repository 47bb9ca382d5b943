/*
 * Holds a request's module and method strings plus a data payload of type P. ResponseHandle reads
 * the data as a Map and turns it into a JSONObject.
 */
package com.zenvotia.jsbirdge.channel.bean;

public class ParamsBean<P> {

    private String module;
    private String method; //功能名
    private P data;

    public String getModule() {
        return module;
    }

    public ParamsBean<P> setModule(String module) {
        this.module = module;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public ParamsBean<P> setMethod(String method) {
        this.method = method;
        return this;
    }

    public P getData() {
        return data;
    }

    public ParamsBean<P> setData(P data) {
        this.data = data;
        return this;
    }
}
