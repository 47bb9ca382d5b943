package com.zenvotia.sdpersonal.api;

/**
 * 二级页面回调（SDPersonalSecondView）
 */
public interface SDPersonalSecondListener {

    // 点击返回
    void onBack();

    // 二级列表加载结果：成功时 errorCode 为 0，失败时为服务端 code，请求失败为 -1
    void onResult(boolean isSuccess, int errorCode);

    // 点击带跳转地址的内容，传入条目的 routeUrl
    void onClick(String routeUrl);
}
