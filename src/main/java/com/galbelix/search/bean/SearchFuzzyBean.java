package com.galbelix.search.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One fuzzy search suggestion, filled by Gson from the search/immigrant reply.
 */
public class SearchFuzzyBean implements Serializable {

    /**
     * "region" for a country or area, "immProduct" for an immigration product; FuzzySearchView
     * picks the icon and SearchActivity the target by it.
     */
    private String type;
    private String name; // 名称，按关键字高亮显示
    private String code; // 地区或产品编码
    private String link; // 产品页地址，地区为空
    private ArrayList<String> tags; // 特点标签，可能为空

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getLink() {
        return link;
    }

    public ArrayList<String> getTags() {
        return tags;
    }
}
