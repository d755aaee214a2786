package com.torvolio.common.utils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlevia.baseapp.manager.ActivityManager;

import java.util.Map;

/**
 * ARouter navigation by path, started from the current activity (from the application when there
 * is none). Extras go in by their type: String, int, long, boolean, float and
 * double as themselves, any other object as JSON through the SerializationService, which the
 * target's injector parses back.
 */
public class RouterUtils {

    public static void navigation(String path) {
        ARouter.getInstance().build(path).navigation(ActivityManager.currentActivity());
    }

    public static void navigation(String path, Map<String, Object> data) {
        build(path, data).navigation(ActivityManager.currentActivity());
    }

    /**
     * The provider routed at path, or null when none is.
     */
    public static Object getProvider(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    public static <T> T getProvider(Class<T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public static Fragment getFragment(String path) {
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    public static Fragment getFragment(String path, Map<String, Object> data) {
        return (Fragment) build(path, data).navigation();
    }

    private static Postcard build(String path, Map<String, Object> data) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (data == null) {
            return postcard;
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                postcard.withString(key, (String) value);
            } else if (value instanceof Integer) {
                postcard.withInt(key, (Integer) value);
            } else if (value instanceof Long) {
                postcard.withLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                postcard.withBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                postcard.withFloat(key, (Float) value);
            } else if (value instanceof Double) {
                postcard.withDouble(key, (Double) value);
            } else if (value != null) {
                postcard.withObject(key, value);
            }
        }
        return postcard;
    }
}
