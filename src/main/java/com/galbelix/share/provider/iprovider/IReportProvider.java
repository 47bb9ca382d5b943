/*
 * ARouter service contract for reporting logins, crash messages and share key-value data.
 */
package com.galbelix.share.provider.iprovider;

import java.util.Map;

public interface IReportProvider extends IBaseProvider {
    void reportLogin();

    void reportCrash(String msg);

    void shareReport(Map<String, String> map);

}
