package com.galbelix.elmero.wxapi;

/**
 * WeChat's auth answer (SendAuth.Resp) after a Gson round trip. Only the auth code is read; the
 * other fields of the answer are dropped.
 */
public class WXBaseRespEntity {

    /**
     * 授权码，换取登录或绑定，由 SendAuth.Resp.code 填入。Null if the answer carried none.
     */
    private String code;

    public String getCode() {
        return code;
    }
}
