/*
 * Holds the search bar config from TabCountryApi.getHomeTopConfig: search keywords, a
 * customer-service URL and a hotline number, all stored without checks.
 */
package com.galbelix.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeTopSearchBean implements Serializable {


    /**
     * Typed ArrayList<String> here, while HomeConfigBean keeps the same key as Object; null when
     * absent.
     */
    private ArrayList<String> searchKeyWordList;// '搜索关键字列表
    private String addCustomerServiceUrl;// '添加客服地址,
    /**
     * Hotline stored as a String, so any formatting from the server is kept.
     */
    private String officialCustomerServiceHotline;// '官方客服热线',

    public ArrayList<String> getSearchKeyWordList() {
        return searchKeyWordList;
    }

    public void setSearchKeyWordList(ArrayList<String> searchKeyWordList) {
        this.searchKeyWordList = searchKeyWordList;
    }

    public String getAddCustomerServiceUrl() {
        return addCustomerServiceUrl;
    }

    public void setAddCustomerServiceUrl(String addCustomerServiceUrl) {
        this.addCustomerServiceUrl = addCustomerServiceUrl;
    }

    public String getOfficialCustomerServiceHotline() {
        return officialCustomerServiceHotline;
    }

    public void setOfficialCustomerServiceHotline(String officialCustomerServiceHotline) {
        this.officialCustomerServiceHotline = officialCustomerServiceHotline;
    }
}
