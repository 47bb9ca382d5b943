// Stand-in for the Geetest captcha SDK's config bean (com.geetest.sdk), which no registry serves.
// Not the vendor's code: only the setters this project calls, plus package reads for
// GT3GeetestUtils.
package com.geetest.sdk;

import org.json.JSONObject;

/**
 * Captcha settings handed to GT3GeetestUtils.init. api1Json is set again before each getGeetest.
 */
public class GT3ConfigBean {

    private int pattern;
    private boolean canceledOnTouchOutside;
    private String lang;
    private int timeout;
    private GT3Listener listener;
    private JSONObject api1Json;

    // 验证模式
    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    // 点击灰色区域是否消失
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    // 语言，null 为跟随系统
    public void setLang(String lang) {
        this.lang = lang;
    }

    // 加载超时时间（毫秒）
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    // api1 数据（含 challenge），取不到时为 null
    public void setApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }

    GT3Listener getListener() {
        return listener;
    }

    JSONObject getApi1Json() {
        return api1Json;
    }
}
