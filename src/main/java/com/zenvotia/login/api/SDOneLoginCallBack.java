package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDOneLoginPhoneBean;
import com.zenvotia.login.entity.SDOneLoginResultBean;

/**
 * 一键登录回调（SDOneLoginUtils）
 */
public interface SDOneLoginCallBack {

    // 取号结果（脱敏手机号），取号或取token失败时 isIfNumberResult() 为false
    void getNumberResult(SDOneLoginPhoneBean sdOneLoginPhoneBean);

    // 一键登录/绑定接口结果
    void getOneLoginResultBean(SDOneLoginResultBean resultBean);
}
