/*
 * Wraps an HTTP method name, with GET and POST predefined.
 */
package com.zenvotia.sdhttp.bean;

public class SDMethod {
    private String mMethod;
    public static final SDMethod GET = SDMethod.createMethod("GET");
    public static final SDMethod POST = SDMethod.createMethod("POST");

    private SDMethod(String method) {
        this.mMethod = method;
    }

    public String getMethod() {
        return mMethod;
    }

    /**
     * Returns a new object on each call; without an equals override, a comparison with GET or POST
     * succeeds only for those same constants.
     */
    public static SDMethod createMethod(String method) {
        return new SDMethod(method);
    }
}
