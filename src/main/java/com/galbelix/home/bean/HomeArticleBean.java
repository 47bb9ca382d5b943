package com.galbelix.home.bean;

/**
 * One hot news article (article/list). All fields are Strings kept as received; Gson reads a
 * JSON number into them as well.
 */
public class HomeArticleBean {

    /**
     * Decimal digits: readHomeArticle sends it as a Long.
     */
    private String id; //  '文章id',
    private String title; //  '标题',
    private String imageUrl; //  '图片地址',
    private String readingNum; //  '阅读量',
    private String publishTime; //  '发布时间',
    private String contentUrl; //  '文章地址',

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getReadingNum() {
        return readingNum;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
