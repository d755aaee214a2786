/*
 * Keeps a static list of live activities in creation order, filled by the lifecycle callbacks that
 * registerActivityListener installs, and answers stack queries and finish requests from it. The
 * last element is treated as the top and the first as the root. The same callbacks count started
 * activities to report foreground and background changes. Until registerActivityListener has run,
 * the list stays empty and the queries return null or 0.
 */
package com.ixlevia.baseapp.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixlevia.baseapp.utils.AppStatusListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity stack of the app, kept from the activity lifecycle callbacks: created activities are
 * pushed, destroyed ones removed. It also tells the AppStatusListener when the count of started
 * activities drops to 0 (background) or rises from 0 (foreground).
 */
public class ActivityManager {

    /**
     * Order comes only from onActivityCreated, so the most recently created activity is last; an
     * activity brought back to the front without being recreated keeps its old place.
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * Number of activities between onStart and onStop; only its steps from 0 to 1 and from 1 to 0
     * reach the listener.
     */
    private static int startedCount;

    private ActivityManager() {
    }

    /**
     * Called once when the app starts: the stack starts empty.
     */
    public static void registerActivityListener(Application application, final AppStatusListener listener) {
        activities.clear();
        startedCount = 0;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                if (startedCount == 1 && listener != null) {
                    listener.isAppBackground(false);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                if (startedCount == 0 && listener != null) {
                    listener.isAppBackground(true);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * 当前（栈顶）的Activity，没有时返回null
     */
    public static Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static Activity getTopActivity() {
        return currentActivity();
    }

    /**
     * 栈底的Activity，没有时返回null
     */
    public static Activity getRootActivity() {
        return activities.isEmpty() ? null : activities.get(0);
    }

    /**
     * 关闭除了给定类型以外的所有Activity
     */
    public static void keepActivity(Class<?>... classes) {
        List<Class<?>> keep = Arrays.asList(classes);
        // Iterates over a copy. finish only schedules destruction, so each finished activity stays
        // in the list, and in size(), until onActivityDestroyed removes it.
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares exact classes, so an instance of a subclass of a kept class is still
            // finished.
            if (!keep.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    public static void finishAllExcept(Class<?> cls) {
        keepActivity(cls);
    }

    public static void finishCurrentActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static int size() {
        return activities.size();
    }
}
