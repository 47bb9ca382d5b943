/*
 * Holds the activity stack and the lifecycle listeners behind a lazily created singleton reached
 * through AppManager. Activities are stored as weak references in push order, so the last element
 * is the current one, and lookups skip cleared references. The finishing methods call
 * Activity.finish and remove the entry at once, which is why the bulk finishers loop over a
 * snapshot copy. A listener removal requested during a broadcast is queued in a second set and
 * applied after the broadcast ends.
 */
package com.galbelix.base.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.galbelix.base.manager.AppManager.ActivityLifecycleCallback;
import com.galbelix.base.utils.CollectionUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArraySet;

public class AppManagerInstance {

    /**
     * volatile makes the double-checked locking below publish a fully constructed instance to
     * other threads.
     */
    private volatile static AppManagerInstance instance;

    protected static AppManagerInstance getInstance() {
        // The unlocked first check avoids synchronising on every call; the second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (AppManagerInstance.class) {
                if (instance == null) {
                    instance = new AppManagerInstance();
                }
            }
        }
        return instance;
    }

    /**
     * 弱引用，防止内存泄露（activity对象不属于AppManager）
     */
    private Stack<Reference<Activity>> activityStack;

    /**
     * activity life callback
     *
     */
    private CopyOnWriteArraySet<AppManager.ActivityLifecycleCallback> callbackSet;

    /**
     * Callbacks whose unregistration arrived while callbackSet was being looped over; drained
     * after each broadcast.
     */
    private CopyOnWriteArraySet<AppManager.ActivityLifecycleCallback> unRegisterCallbackSet;

    /**
     * True only during the listener loop in activityLifecycleChange; unRegisterLifecycleCallback
     * reads it to decide whether to defer.
     */
    private volatile boolean isTraversing;

    public Stack<Reference<Activity>> getAllActivity() {
        return activityStack;
    }

    private AppManagerInstance() {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        if (callbackSet == null) {
            callbackSet = new CopyOnWriteArraySet<>();
        }
        if (unRegisterCallbackSet == null) {
            unRegisterCallbackSet = new CopyOnWriteArraySet<>();
        }
    }

    protected void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // The weak reference lets a destroyed activity be collected even if its entry remains.
        // Duplicates are not checked, so adding the same activity twice yields two entries.
        Reference<Activity> reference = new WeakReference<>(activity);
        activityStack.add(reference);
    }

    /**
     * Removes every entry whose referent is cur by identity. With cur null, it removes the entries
     * whose activity has been collected, since their get() returns null. Returns false only for an
     * empty stack and true otherwise, even when nothing matched.
     */
    protected boolean removeActivity(Activity cur) {
        if (CollectionUtil.isCollectionEmpty(activityStack))
            return false;

        if (cur != null) {
            cur.getLocalClassName();
        }

        Iterator<Reference<Activity>> iterator = activityStack.iterator();
        synchronized (this) {
            while (iterator.hasNext()) {
                Reference<Activity> reference = iterator.next();
                if (reference != null) {
                    Activity item = reference.get();
                    if (item == cur) {
                        iterator.remove();
                    }
                }
            }
        }
        return true;
    }


    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    protected Activity currentActivity() {
        // An empty stack gives null, and a cleared top reference also gives null rather than
        // falling back to an earlier entry.
        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            return null;
        }
        Activity activity = null;
        Reference<Activity> reference = activityStack.lastElement();
        if (reference != null) {
            activity = reference.get();
        }
        return activity;
    }

    /**
     * 根据指定Activity类获取Activity
     */
    protected <T extends Activity> T getActivity(Class<T> cls) {
        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            return null;
        }
        // Scans from bottom to top, so with two live instances of one class the oldest is
        // returned. Matching uses the simple name, so same-named classes from different packages
        // also match.
        for (int i = 0; i < activityStack.size(); i++) {
            Reference<Activity> reference = activityStack.get(i);
            if (reference != null) {
                Activity activity = reference.get();
                if (activity != null) {
                    String name = activity.getClass().getSimpleName();
                    String clsSimpleName = cls.getSimpleName();
                    if (TextUtils.equals(name, clsSimpleName)) {
                        return (T) activity;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    protected void finishCurrentActivity() {
        // If the top reference was cleared, activity is null here and the removal in
        // finishActivity purges every cleared entry.
        Activity activity = currentActivity();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity(重载)
     */
    protected void finishActivity(Activity activity) {
        // The isFinishing guard skips activities already closing. The entry is removed right away
        // instead of waiting for onDestroyed.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }

        if (!removeActivity(activity)) {
            return;
        }

        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            return;
        }
    }


    /**
     * 结束指定类名的Activity
     */
    protected <T extends Activity> void finishActivity(Class<T> cls) {
        // Loops over the live stack and stops at the first match. finishActivity removes from the
        // stack, so advancing this iterator further would throw ConcurrentModificationException.
        // As a result, only one instance is finished.
        for (Reference<Activity> activityReference : activityStack) {
            if (activityReference == null)
                continue;
            Activity activity = activityReference.get();
            if (activity == null)
                continue;
            if (TextUtils.equals(activity.getClass().getSimpleName(), cls.getSimpleName())) {
                finishActivity(activity);
                break;
            }
        }
    }


    /**
     * 结束除activity之外的所有Activity
     */
    protected void finishAllActivity(Activity activity) {
        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            return;
        }
        // 遍历快照，finishActivity 会从栈中移除元素
        List<Reference<Activity>> references = new ArrayList<>(activityStack);
        for (int i = 0; i < references.size(); i++) {
            Reference<Activity> reference = references.get(i);
            if (reference != null) {
                Activity item = reference.get();
                // The kept activity is compared by identity; passing null keeps nothing, so every
                // live activity is finished.
                if (item != null && item != activity) {
                    finishActivity(item);
                }
            }
        }
    }

    /**
     * 结束所有Activity
     */
    protected void finishAllActivity() {
        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            return;
        }
        // 遍历快照，finishActivity 会从栈中移除元素
        List<Reference<Activity>> references = new ArrayList<>(activityStack);
        for (int i = 0; i < references.size(); i++) {
            Reference<Activity> reference = references.get(i);
            if (reference != null) {
                Activity activity = reference.get();
                if (activity != null)
                    finishActivity(activity);
            }
        }
    }

    /**
     * 结束除最顶层之外的所有activity
     */
    protected void finishUpActivity() {
        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            return;
        }
        // 遍历快照，finishActivity 会从栈中移除元素
        List<Reference<Activity>> references = new ArrayList<>(activityStack);
        // The bound size-1 leaves the most recently pushed entry. For example, with [A, B, C] only
        // A and B are finished, and a one-entry stack finishes nothing.
        for (int i = 0; i < references.size() - 1; i++) {
            Reference<Activity> reference = references.get(i);
            if (reference != null) {
                Activity activity = reference.get();
                if (activity != null) {
                    finishActivity(activity);
                }
            }
        }
    }

    /**
     * 判断某个类型的Activity是否存在
     */
    protected <T extends Activity> boolean isActivityExist(Class<T> cls) {
        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            return false;
        }
        boolean activityExist = false;
        // Uses the same simple-name match as getActivity, so it is true exactly when getActivity
        // would return non-null.
        for (Reference<Activity> activityReference : activityStack) {
            if (activityReference != null) {
                Activity activity = activityReference.get();
                if (activity != null && TextUtils.equals(activity.getClass().getSimpleName(), cls.getSimpleName())) {
                    activityExist = true;
                    break;
                }
            }
        }
        return activityExist;
    }

    /**
     * 结束应用程序
     */
    protected void AppExit() {
        try {
            // finish() only schedules each close and killProcess ends the process right after, so
            // the activities are not guaranteed to reach onDestroy.
            finishAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts one transition to every registered listener. CopyOnWriteArraySet iterates a
     * snapshot, so a listener registered during the loop is seen only from the next broadcast.
     */
    protected void activityLifecycleChange(Activity activity, AppManager.ActivityLifecycle lifecycle) {

        if (CollectionUtil.isCollectionEmpty(callbackSet)) {
            return;
        }
        // A null activity is dropped here, after AppManager has already updated the stack.
        if (activity == null) {
            return;
        }
        // Raised only around the loop, so an unregistration made inside a callback is queued
        // instead of applied at once.
        isTraversing = true;
        for (AppManager.ActivityLifecycleCallback callback : callbackSet) {
            if (callback == null) {
                continue;
            }
            // Each listener runs in its own try block, so one failing listener does not stop the
            // rest.
            try {
                callback.lifecycleChange(activity, lifecycle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isTraversing = false;

        // Deferred removals are applied after the loop, so a listener that unregistered itself
        // still received the current transition.
        for (ActivityLifecycleCallback unRegisterCallback : unRegisterCallbackSet) {
            if (unRegisterCallback == null) {
                continue;
            }
            removeCallback(unRegisterCallback);
        }
        unRegisterCallbackSet.clear();

    }

    protected void registerLifecycleCallback(AppManager.ActivityLifecycleCallback callback) {
        // Null callbacks are ignored, and registering the same callback again has no effect
        // because the set keeps one copy.
        if (callbackSet == null || callback == null) {
            return;
        }
        callbackSet.add(callback);
    }

    protected void unRegisterLifecycleCallback(AppManager.ActivityLifecycleCallback callback) {
        // With no listeners there is nothing to remove, so the request is dropped, even during a
        // broadcast.
        if (CollectionUtil.isCollectionEmpty(callbackSet)) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (isTraversing) {
            unRegisterCallbackSet.add(callback);
            return;
        }
        removeCallback(callback);
    }

    private void removeCallback(ActivityLifecycleCallback callback) {
        // Searches a HashSet copy for the exact same object (==), then removes it from the live
        // set; an unregistered callback leaves the set unchanged.
        HashSet<ActivityLifecycleCallback> callbacks = new HashSet<>(callbackSet);
        for (ActivityLifecycleCallback callbackSetItem : callbacks) {
            if (callbackSetItem == null) {
                continue;
            }
            if (callbackSetItem == callback) {
                callbackSet.remove(callbackSetItem);
                break;
            }
        }
    }


}
