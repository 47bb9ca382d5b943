package com.zenvotia.sdhawkeye.internal;

import android.app.Application;

import com.zenvotia.sdhawkeye.callback.HawKeyeCallback;
import com.zenvotia.sdhawkeye.callback.HawkeyeDataCallback;

/**
 * 鹰眼能力接口
 */
public interface IHawkeye {

    /**
     * 初始化并请求实验数据
     */
    void init(Application application, int projectId, String biz, boolean isDebug, String host, HawKeyeCallback hawKeyeCallback);

    /**
     * 通过key值获取本地已缓存的数据（同步）
     */
    <T> T getData(String key);

    /**
     * 通过Key值获取本地已缓存的数据（异步）
     */
    <T> void getData(String key, HawkeyeDataCallback<T> callback);
}
