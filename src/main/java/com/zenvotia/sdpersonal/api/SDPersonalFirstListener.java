package com.zenvotia.sdpersonal.api;

/**
 * 一级页面回调（SDPersonalFirstView）
 */
public interface SDPersonalFirstListener {

    // 点击返回
    void onBack();

    // 点击一级条目：firstType 用于请求二级列表，firstTypeDes 为条目文字
    void onClick(String firstType, String firstTypeDes);

    // 一级列表加载结果：成功时 errorCode 为 0，失败时为服务端 code，请求失败为 -1
    void onResult(boolean isSuccess, int errorCode);
}
