/*
 * Read-only error record with module, method, code, msg and ext strings. It can only be made
 * through builder(), whose setters return the same Builder for chaining. build() copies the five
 * current values into a new ErrorInfo, so later changes to the Builder leave objects already built
 * unchanged, and one Builder can produce several.
 */
package com.zenvotia.jsbirdge.error;

/**
 * 错误信息
 */

public class ErrorInfo {

    private String module;
    private String method;
    private String code;
    private String msg;
    private String ext;


    private ErrorInfo(Builder builder) {
        this.module = builder.module;
        this.method = builder.method;
        this.code = builder.code;
        this.msg = builder.msg;
        this.ext = builder.ext;
    }

    public String getModule() {
        return module;
    }

    public String getMethod() {
        return method;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getExt() {
        return ext;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String module;
        private String method;
        private String code;
        private String msg;
        private String ext;

        private Builder() {
        }

        public Builder module(String module) {
            this.module = module;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder ext(String ext) {
            this.ext = ext;
            return this;
        }

        /**
         * Fields never set stay null; build performs no checks, so an ErrorInfo may come out with
         * any field null.
         */
        public ErrorInfo build() {
            return new ErrorInfo(this);
        }
    }
}
