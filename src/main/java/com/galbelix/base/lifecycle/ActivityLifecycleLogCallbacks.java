/*
 * Writes an info log line under the tag ActivityLifecycle for each of the seven activity lifecycle
 * callbacks the Application reports. It keeps no state. Subclasses add behaviour by calling super
 * first, so the log line always comes before their own handling.
 */
package com.galbelix.base.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenvotia.sdcommon.utils.SDLogUtils;

public class ActivityLifecycleLogCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityLifecycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The Bundle is non-null only when the activity is being recreated from saved state, so
        // this line shows whether a creation is a restore.
        SDLogUtils.i(TAG,"===========>onActivityCreated: "+activity+"savedInstanceState: "+savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        SDLogUtils.i(TAG,"===========>onActivityStarted: "+activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SDLogUtils.i(TAG,"===========>onActivityResumed: "+activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SDLogUtils.i(TAG,"===========>onActivityPaused: "+activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        SDLogUtils.i(TAG,"===========>onActivityStopped: "+activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        SDLogUtils.i(TAG,"===========>onActivitySaveInstanceState: "+activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SDLogUtils.i(TAG,"===========>onActivityDestroyed: "+activity);
    }
}
