// Stand-in for the WeWork open SDK's text message (com.tencent.wework.api.model.WWMediaText),
// which no registry serves. Not the vendor's code: only the constructor this project calls.
package com.tencent.wework.api.model;

/**
 * Plain text, given at construction.
 */
public class WWMediaText extends WWBaseMessage {
    public String text;

    public WWMediaText(String text) {
        this.text = text;
    }
}
