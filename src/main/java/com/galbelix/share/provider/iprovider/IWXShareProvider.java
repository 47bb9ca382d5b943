/*
 * ARouter service contract told, with a context and case id, that a share succeeded.
 */
package com.galbelix.share.provider.iprovider;

import android.content.Context;

public interface IWXShareProvider extends IBaseProvider {

    void shareSucceed(Context context, String caseId);
}
