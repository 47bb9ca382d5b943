/*
 * Mutable cookie holder with a name, value, domain and an expiry stored as a long.
 */
package com.zenvotia.sdhttp.bean;

public class SDCookie {
    private String name;
    private String value;
    private String domain;
    private long expires;

    public String getName() {
        return name;
    }

    /**
     * Each setter returns this, so a cookie can be built in one chained expression; expires stays
     * 0 until it is set.
     */
    public SDCookie setName(String name) {
        this.name = name;
        return this;
    }

    public String getValue() {
        return value;
    }

    public SDCookie setValue(String value) {
        this.value = value;
        return this;
    }

    public String getDomain() {
        return domain;
    }

    public SDCookie setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public long getExpires() {
        return expires;
    }

    public SDCookie setExpires(long expires) {
        this.expires = expires;
        return this;
    }
}
