package com.zenvotia.buriedpoint.store;

import com.zenvotia.buriedpoint.bean.BaseBuriedPointParams;

import java.util.List;

/**
 * 埋点存储接口，由数据库和内存两种实现
 */
public interface IBuriedPointData {

    /**
     * 获取总埋点数
     */
    int getBuriedPointCount();

    /**
     * 获取未上报的埋点数
     */
    int getBuriedPointNoReportCount();

    /**
     * 读取最多 cout 条埋点，并标记为上报中
     */
    List<BuriedPointRow> getBuriedPointList(int cout);

    /**
     * 删除已上报的埋点
     */
    void removeBuriedPointList(List<BuriedPointRow> buriedPointRows);

    /**
     * 修改埋点上报状态
     */
    void updateBuriedPointReportStatus(BuriedPointRow buriedPointRow, int status);

    /**
     * 保存埋点
     */
    <T extends BaseBuriedPointParams> void saveBuriedPoint(T params);

    /**
     * 清空埋点
     */
    void clear();
}
