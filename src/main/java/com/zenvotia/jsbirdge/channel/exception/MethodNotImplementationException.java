package com.zenvotia.jsbirdge.channel.exception;

/**
 * 方法未实现
 * Thrown by a module callback the app does not support; JsBridge answers the page with code "7".
 */
public class MethodNotImplementationException extends Exception {

    public MethodNotImplementationException() {
        super("app not have implementation");
    }
}
