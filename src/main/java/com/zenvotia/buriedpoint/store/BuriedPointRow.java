/*
 * A plain holder for one stored row; only id and content can be read back, while version, created
 * and report can only be set.
 */
package com.zenvotia.buriedpoint.store;

/**
 * 本地存储的一行埋点，对应表 BuriedPoint
 */
public class BuriedPointRow {
    //行ID
    private int id;
    //埋点JSON
    private String content;
    //sdk版本
    private String version;
    //创建时间
    private long created;
    //上报状态：2 未上报，1 上报中
    private int report;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    /**
     * Takes one of the status codes listed on the field.
     */
    public void setReport(int report) {
        this.report = report;
    }
}
