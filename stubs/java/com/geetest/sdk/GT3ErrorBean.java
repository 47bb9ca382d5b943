// Stand-in for the Geetest captcha SDK's error bean (com.geetest.sdk), which no registry serves.
// Not the vendor's code: only the field this project reads.
package com.geetest.sdk;

/**
 * Passed to GT3Listener.onFailed.
 */
public class GT3ErrorBean {

    // 错误描述，调用方直接展示给用户
    public String errorDesc;

    GT3ErrorBean(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
