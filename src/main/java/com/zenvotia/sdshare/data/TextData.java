/*
 * Holds share text that is fixed at construction and returned through the overridden getContent.
 */
package com.zenvotia.sdshare.data;

public class TextData extends BaseData {
    private String content;

    public TextData(String content){
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }
}
