/*
 * Supplies default answers for the six bridge callback interfaces, so a subclass overrides only
 * what its host supports. By default, permission requests and checks report denial, the app-update
 * hook does not intercept, system info is null, and step count throws
 * MethodNotImplementationException through the shared helper.
 */
package com.zenvotia.jsbirdge.sdk.interfaces;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.sdk.auth.AuthModuleCallback;
import com.zenvotia.jsbirdge.sdk.base.BaseModuleCallback;
import com.zenvotia.jsbirdge.sdk.page.PageModuleCallback;
import com.zenvotia.jsbirdge.sdk.router.RouterModuleCallback;
import com.zenvotia.jsbirdge.sdk.share.ShareModuleCallback;
import com.zenvotia.jsbirdge.sdk.system.SystemModuleCallbakc;

import java.util.Map;

public abstract class SdBridgeCallback implements AuthModuleCallback, BaseModuleCallback, PageModuleCallback, RouterModuleCallback, ShareModuleCallback, SystemModuleCallbakc {

    @Override
    public void requestPermission(final String permissionName, final RequestPermissionResultHandle requestPermissionResult) throws MethodNotImplementationException {
        // Answers the handler at once with false, so a caller waiting on the result gets a denial
        // instead of waiting.
        requestPermissionResult.requestPermissionResult(false);
    }

    @Override
    public boolean checkPermissionEnable(final String permissionName) throws MethodNotImplementationException {
        // Without an override, every permission is reported as disabled.
        return false;
    }

    @Override
    public boolean onInteceptCheckAndUpdateApp() throws MethodNotImplementationException {
        return false;
    }

    @Override
    public String onGetStepCount() throws MethodNotImplementationException {
        // The helper always throws, so the return below is never reached at run time and only
        // keeps the method valid.
        throwNotImplementationException();
        return null;
    }

    @Override
    public Map<String, Object> onSystemInfo() throws MethodNotImplementationException {
        // Callers receive null rather than an empty map unless a subclass overrides this.
        return null;
    }

    /**
     * The shared way for defaults and subclasses to signal that a bridge method is not supported.
     */
    public void throwNotImplementationException() throws MethodNotImplementationException {
        throw new MethodNotImplementationException();
    }

}
