/*
 * Extends the logging callbacks by forwarding six lifecycle transitions into AppManager.
 * AppManager pushes created activities onto its stack, removes destroyed ones and notifies
 * registered listeners. Each override logs through super first and then forwards.
 * onActivitySaveInstanceState is not overridden, so that event is only logged and never reaches
 * AppManager.
 */
package com.galbelix.base.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.galbelix.base.manager.AppManager;

public class ActivityLifecycleTaskCallbacks extends ActivityLifecycleLogCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        // Creation is the only point where AppManager records an activity, so an activity created
        // before these callbacks were registered is never tracked.
        AppManager.activityLifecycleChange(activity, AppManager.ActivityLifecycle.onCreated);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        AppManager.activityLifecycleChange(activity, AppManager.ActivityLifecycle.onStarted);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        AppManager.activityLifecycleChange(activity, AppManager.ActivityLifecycle.onResumed);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        AppManager.activityLifecycleChange(activity, AppManager.ActivityLifecycle.onPaused);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        AppManager.activityLifecycleChange(activity, AppManager.ActivityLifecycle.onStopped);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        // On destroy the stack entry is removed before listeners are notified, so listeners
        // already see a stack without this activity.
        AppManager.activityLifecycleChange(activity, AppManager.ActivityLifecycle.onDestroyed);
    }
}
