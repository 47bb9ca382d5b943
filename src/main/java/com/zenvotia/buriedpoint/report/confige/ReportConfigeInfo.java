/*
 * Mutable holder of reporting settings with defaults: count thresholds and time intervals for
 * flush and batch reporting, two further intervals, and an anr switch with a threshold. Setters
 * store values exactly as given, with no range checks, so a minimum can be set above its maximum
 * or an interval to zero or below. Any such rule has to live in the code that reads these values.
 * This class does not fix the time unit of the intervals.
 */
package com.zenvotia.buriedpoint.report.confige;

public class ReportConfigeInfo {
    //分批，最小log阈值
    private int flushReportMinCount = 1;
    //分批，最大log阈值
    private int flushReportMaxCount = 30;
    //分批，时间间隔
    private int flushReportTimeInterval = 3;

    //分批，同批数据中，最小的log阈值
    private int batchReportMinCount = 10;
    //分批，同批数据中，最大的log阈值
    private int batchReportMaxCount = 50;
    //分批，同批数据中，最大的时间间隔
    private int batchReportTimeInterval = 5;
    /**
     * Defaults are 5 here and 1 for the plan-task interval. Unlike the fields above, neither has a
     * comment saying what it controls.
     */
    private int performanceReportTimeInterval = 5;
    private int planTaskReportTimeInterval = 1;

    //卡顿 - 阀门
    private boolean anrSwitch;

    public int getFlushReportMinCount() {
        return flushReportMinCount;
    }

    /**
     * Accepts any int, including zero or negative, and does not compare it with
     * flushReportMaxCount.
     */
    public void setFlushReportMinCount(int flushReportMinCount) {
        this.flushReportMinCount = flushReportMinCount;
    }

    public int getFlushReportMaxCount() {
        return flushReportMaxCount;
    }

    public void setFlushReportMaxCount(int flushReportMaxCount) {
        this.flushReportMaxCount = flushReportMaxCount;
    }

    public int getFlushReportTimeInterval() {
        return flushReportTimeInterval;
    }

    public void setFlushReportTimeInterval(int flushReportTimeInterval) {
        this.flushReportTimeInterval = flushReportTimeInterval;
    }

    public int getBatchReportMinCount() {
        return batchReportMinCount;
    }

    public void setBatchReportMinCount(int batchReportMinCount) {
        this.batchReportMinCount = batchReportMinCount;
    }

    public int getBatchReportMaxCount() {
        return batchReportMaxCount;
    }

    public void setBatchReportMaxCount(int batchReportMaxCount) {
        this.batchReportMaxCount = batchReportMaxCount;
    }

    public int getBatchReportTimeInterval() {
        return batchReportTimeInterval;
    }

    public void setBatchReportTimeInterval(int batchReportTimeInterval) {
        this.batchReportTimeInterval = batchReportTimeInterval;
    }

    public int getPerformanceReportTimeInterval() {
        return performanceReportTimeInterval;
    }

    public void setPerformanceReportTimeInterval(int performanceReportTimeInterval) {
        this.performanceReportTimeInterval = performanceReportTimeInterval;
    }

    public int getPlanTaskReportTimeInterval() {
        return planTaskReportTimeInterval;
    }

    public void setPlanTaskReportTimeInterval(int planTaskReportTimeInterval) {
        this.planTaskReportTimeInterval = planTaskReportTimeInterval;
    }

    public boolean isAnrSwitch() {
        return anrSwitch;
    }

    public void setAnrSwitch(boolean anrSwitch) {
        this.anrSwitch = anrSwitch;
    }

    /**
     * Has no initializer, so it starts at 0.0, just as anrSwitch starts at false.
     */
    private double anrThreshold;

    public double getAnrThreshold() {
        return anrThreshold;
    }

    /**
     * Stored without bounds, so a negative or NaN threshold is kept as given.
     */
    public void setAnrThreshold(double anrThreshold) {
        this.anrThreshold = anrThreshold;
    }
}
