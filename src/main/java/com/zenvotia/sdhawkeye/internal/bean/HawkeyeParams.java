package com.zenvotia.sdhawkeye.internal.bean;

/**
 * 鹰眼实验查询参数，按字段名作为表单参数提交；null 字段不提交
 */
public class HawkeyeParams {
    //项目ID
    public String projectId;
    //业务名称
    public String biz;
    //设备标识
    public String selfTag;
    public String platform;
    public String sdkVersion;
    //系统信息 JSON
    public String systemInfo;
    //扩展信息 JSON
    public String extInfo;
}
