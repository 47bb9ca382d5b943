// Stand-in for the QQ open SDK's share listener (com.tencent.tauth.IUiListener), which no registry
// serves. Not the vendor's code: only the callbacks this project implements.
package com.tencent.tauth;

/**
 * Result of a QQ share. The stand-in Tencent only ever answers onError.
 */
public interface IUiListener {

    void onComplete(Object o);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int i);
}
