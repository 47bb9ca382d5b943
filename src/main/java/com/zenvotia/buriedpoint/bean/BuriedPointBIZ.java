/*
 * Identifies a business line by a short code string, offered as seven shared constants or as
 * custom instances from the factory; the collector reads the configured line's code into each
 * record's biz field.
 */
package com.zenvotia.buriedpoint.bean;

/**
 * 业务线标识
 */
public class BuriedPointBIZ {

    public static BuriedPointBIZ BIZ_HZ = createBIZ("hz");
    public static BuriedPointBIZ BIZ_SDB = createBIZ("sdb");
    public static BuriedPointBIZ BIZ_CF = createBIZ("cf");
    public static BuriedPointBIZ BIZ_ZD = createBIZ("zd");
    public static BuriedPointBIZ BIZ_HEALTH = createBIZ("health");
    public static BuriedPointBIZ BIZ_BROKER = createBIZ("broker");
    public static BuriedPointBIZ BIZ_CGZX = createBIZ("cgzx");

    private String biz;

    private BuriedPointBIZ(String biz) {
        this.biz = biz;
    }

    public String getBiz() {
        return biz;
    }

    /**
     * Each call makes a new instance, so two lines with the same code are distinct objects.
     */
    public static BuriedPointBIZ createBIZ(String biz){
        return new BuriedPointBIZ(biz);
    }
}
