package com.galbelix.share.bean;

/**
 * 微信支付参数。Only PayInfoBean is read: WXHelper.wxPay copies it into a PayReq.
 */
public class PayInfoEntity {

    /**
     * The signed order that WeChat pays, field by field as PayReq names them. Filled by Gson from
     * the server's answer; nothing here checks the values.
     */
    public static class PayInfoBean {
        //微信开放平台的应用ID
        private String appId;
        //商户号
        private String partnerId;
        //预支付交易会话ID
        private String prepayId;
        //随机字符串
        private String nonceStr;
        //时间戳，秒
        private String timeStamp;
        //扩展字段，固定为 Sign=WXPay
        private String packageValue;
        //签名
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}
