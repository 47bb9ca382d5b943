/*
 * Carries one bridge message: id and from strings, a CommonBean, a ParamsBean typed by P and a
 * ResponseBean typed by R. ResponseHandle writes its reply into the response slot of the same body
 * and hands that body to its sender, so the request fields go back along with the reply.
 */
package com.zenvotia.jsbirdge.channel.bean;

public class JsBridgeDataBody<P, R> {

    private String id;
    private String from;
    private CommonBean common;
    private ParamsBean<P> params;
    private ResponseBean<R> response;

    public String getId() {
        return id;
    }

    public JsBridgeDataBody<P, R> setId(String id) {
        this.id = id;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public JsBridgeDataBody<P, R> setFrom(String from) {
        this.from = from;
        return this;
    }

    public CommonBean getCommon() {
        return common;
    }

    public JsBridgeDataBody<P, R> setCommon(CommonBean common) {
        this.common = common;
        return this;
    }

    public ParamsBean<P> getParams() {
        return params;
    }

    public JsBridgeDataBody<P, R> setParams(ParamsBean<P> params) {
        this.params = params;
        return this;
    }

    public ResponseBean<R> getResponse() {
        return response;
    }

    /**
     * ResponseHandle calls this before each send, so each new reply overwrites any earlier
     * response on the same body.
     */
    public JsBridgeDataBody<P, R> setResponse(ResponseBean<R> response) {
        this.response = response;
        return this;
    }
}
