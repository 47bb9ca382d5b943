package com.zenvotia.sdshare.data;

/**
 * Title and description shared by every data type. Both stay null when the no-argument
 * constructor is used.
 */
public abstract class BaseData implements SDShareData {
    /**
     * 分享的标题
     */
    private String mTitle;
    /**
     * 分享的描述
     */
    private String mContent;

    public BaseData() {
    }

    public BaseData(String title, String content) {
        this.mTitle = title;
        this.mContent = content;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * The description; TextData overrides it to return its text.
     */
    public String getContent() {
        return mContent;
    }
}
