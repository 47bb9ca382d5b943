/*
 * Lazily created singleton linking network timing to a caller-supplied listener: init attaches a
 * new SDOkEventListener to the shared SDHttpClient, whose callEnd reads getNetMonitorListener to
 * deliver each finished call's metrics map. Until setNetMonitorListener is called, those metrics
 * are built and discarded.
 */
package com.zenvotia.sdcommon.http;

import java.util.Map;

/**
 * @describe: 网络监控工具
 */

public class SDNetMonitorUtils {

    private static SDNetMonitorUtils mSDNetMonitorUtils;

    public static SDNetMonitorUtils getInstance() {
        if (mSDNetMonitorUtils == null) {
            mSDNetMonitorUtils = new SDNetMonitorUtils();
        }
        return mSDNetMonitorUtils;
    }

    private SDNetMonitorUtils() {

    }

    /**
     * Each call creates a fresh listener with its own empty timing map.
     */
    public void init() {
        SDHttpClient.getInstance().eventListener(new SDOkEventListener());
    }

    public void setNetMonitorListener(NetMonitorListener netMonitorListener) {
        mNetMonitorListener = netMonitorListener;
    }

    public NetMonitorListener getNetMonitorListener() {
        return mNetMonitorListener;
    }

    private NetMonitorListener mNetMonitorListener;

    public interface NetMonitorListener {
        void callBack(Map<String, String> map);
    }

}
