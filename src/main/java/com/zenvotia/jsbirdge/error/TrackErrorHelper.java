package com.zenvotia.jsbirdge.error;

import android.text.TextUtils;

import com.zenvotia.jsbirdge.JsBridgeHelper;
import com.zenvotia.sdbridge.Utils;

/**
 * 错误追踪，交给 app 设置的 {@link ReportError}
 */
public class TrackErrorHelper {

    /**
     * @param module 模块名，可能为空
     * @param method 方法名，可能为空
     * @param code   错误码，与回给 H5 的 code 相同
     * @param msg    错误信息，与回给 H5 的 msg 相同
     * @param tips   错误说明，附在 msg 之后
     * @param ext    出错的消息 json
     */
    public static void trackeError(String module, String method, String code, String msg, String tips, String ext) {
        String message = TextUtils.isEmpty(tips) ? msg : msg + "：" + tips;
        Utils.printLog("bridge 错误：" + module + "." + method + " code = " + code + " msg = " + message);
        ReportError reportError = JsBridgeHelper.getReportError();
        // Nothing is reported until the app sets a ReportError.
        if (reportError == null) {
            return;
        }
        reportError.onReportError(ErrorInfo.builder()
                .module(module)
                .method(method)
                .code(code)
                .msg(message)
                .ext(ext)
                .build());
    }
}
