package com.zenvotia.buriedpoint.listener;

import com.zenvotia.buriedpoint.bean.BuriedPointParams;

import java.util.List;

/**
 * 埋点上报结果监听
 */
public interface BuriedPointReportListener {

    /**
     * Called on the main thread after each upload attempt with the rows of that batch.
     */
    void onBuriedPointReportListener(List<BuriedPointParams> buriedPointParams);
}
