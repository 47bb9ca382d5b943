/*
 * Registers two bridge handlers under the module name "share": "showShareMenu" builds a
 * ShareMenuInfo from the params JSON object, and "share" builds a single ShareInfo from the params
 * JSON string. Each handler passes the parsed bean to its hook, onShareMenu or onDoShare, and then
 * reports complete with no payload. A parse exception leaves the handler before that response is
 * sent.
 */
package com.zenvotia.jsbirdge.sdk.share;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;

public abstract class ShareModule extends CommonModule implements ShareModuleCallback {

    public ShareModule(JsBridge jsBridge) {
        super(jsBridge);
        registShowShareMenu();
        registShowShare();
    }

    private void registShowShareMenu() {
        mJsBridge.receiveMessageFromH5(getModule(), "showShareMenu", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                // ShareMenuInfo.parser returns null for a null params object, so onShareMenu can
                // receive null.
                ShareMenuInfo shareMenuInfo = ShareMenuInfo.parser(handle.getParamsJson());
                onShareMenu(shareMenuInfo);
                //直接调用回调成功，没有原生没有返回值
                handle.doResponseComplete(null);
            }
        });
    }

    private void registShowShare() {
        mJsBridge.receiveMessageFromH5(getModule(), "share", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                // A malformed JSON string makes ShareInfo.parser throw JSONException, so neither
                // onDoShare nor the response below is reached.
                ShareInfo shareInfo = ShareInfo.parser(handle.getParamsJsonStr());
                onDoShare(shareInfo);
                handle.doResponseComplete(null);
            }
        });
    }





    @Override
    public String getModule() {
        return "share";
    }
}
