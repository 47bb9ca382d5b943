// Stand-in for the QQ open SDK's error (com.tencent.tauth.UiError), which no registry serves.
// Not the vendor's code: the project only receives it, so it carries just a code and a message.
package com.tencent.tauth;

/**
 * Why a QQ call failed, handed to IUiListener.onError.
 */
public class UiError {

    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
