/*
 * Holds a parsed experiment query: the experiments hit, each with its id, version and a config map
 * read by key. The class has no setters, so its values come only from deserialization.
 */
package com.zenvotia.sdhawkeye.internal.bean;

import java.util.List;
import java.util.Map;

/**
 * 鹰眼实验查询结果
 */
public class HawkeyeResult {
    //命中的实验
    private List<ResultBean> result;

    /**
     * Null when the response has no result field.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 一个实验：ID、版本和下发的配置
     */
    public static class ResultBean {
        //实验ID
        private Long experimentId;
        //实验版本
        private String version;
        //下发的配置，按key取值
        private Map<String, Object> extInfo;

        public Long getExperimentId() {
            return experimentId;
        }

        public String getVersion() {
            return version;
        }

        /**
         * Values are untyped; with Gson's default Object handling a JSON 1 arrives as the Double
         * 1.0, so callers convert before use.
         */
        public Map<String, Object> getExtInfo() {
            return extInfo;
        }
    }
}
