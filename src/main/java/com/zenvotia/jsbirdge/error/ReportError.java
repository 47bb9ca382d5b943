package com.zenvotia.jsbirdge.error;

/**
 * 异常上报，由 app 通过 JsBridgeHelper#setReportError 设置
 */
public interface ReportError {

    void onReportError(ErrorInfo errorInfo);
}
