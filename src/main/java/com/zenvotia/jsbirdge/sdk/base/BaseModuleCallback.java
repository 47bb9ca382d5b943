/*
 * Declares the device, update and permission operations the app implements for the base module;
 * permission requests reply asynchronously through RequestPermissionResultHandle.
 */
package com.zenvotia.jsbirdge.sdk.base;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;

import java.util.Map;

/**
 * 基础模块 app 端实现
 */
public interface BaseModuleCallback {

    /**
     * 设备信息，合并到 getSystemInfo 的结果中，可返回 null
     */
    Map<String, Object> onSystemInfo() throws MethodNotImplementationException;

    /**
     * @return true 表示 app 自己处理更新，不跳应用市场
     */
    boolean onInteceptCheckAndUpdateApp() throws MethodNotImplementationException;

    /**
     * Returns synchronously whether the named permission is granted.
     */
    boolean checkPermissionEnable(String permissionName) throws MethodNotImplementationException;

    /**
     * The outcome arrives later through the handle rather than as a return value.
     */
    void requestPermission(String permissionName, RequestPermissionResultHandle handle) throws MethodNotImplementationException;

    /**
     * 权限申请结果回传
     */
    interface RequestPermissionResultHandle {

        void requestPermissionResult(boolean result);
    }
}
