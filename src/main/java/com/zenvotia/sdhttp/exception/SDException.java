/*
 * IOException subclass that carries a status code, message, authority and path.
 */
package com.zenvotia.sdhttp.exception;

import java.io.IOException;

/**
 * 请求异常，携带状态码、信息、authority 与 path
 */
public class SDException extends IOException {

    private int code;
    private String msg;
    private String authority;
    /**
     * Marked transient, so path is left out of Java serialization and reads back as null after
     * deserialization.
     */
    private transient String path;

    public SDException(int code, String msg, String authority, String path) {
        // The superclass message puts each of the four values on its own line and starts with a
        // line break.
        super("\ncode = " + code + "\n" + "msg = " + msg + "\n" + "authority = " + authority + "\n" + "path = " + path);
        this.code = code;
        this.msg = msg;
        this.authority = authority;
        this.path = path;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAuthority() {
        return authority;
    }

    public String getPath() {
        return path;
    }
}
