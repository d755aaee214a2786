package com.ixlevia.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.ixlevia.common.WmsCommon;

import java.util.List;

public class SystemUtils {

    /**
     * @return the name of the current process, null when the system does not list it
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) WmsCommon.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    /**
     * @return the app's versionName from its package info
     */
    public static String getAppVersion() {
        Context context = WmsCommon.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
            throw new IllegalStateException(e);
        }
    }

    public static String getAppPackageName() {
        return WmsCommon.getContext().getPackageName();
    }

    /**
     * Compares two dotted versions number by number; anything but digits and dots is ignored, so
     * "V1.2.10" is newer than "1.2.9", and a missing part counts as 0 ("1.2" equals "1.2.0").
     *
     * @return -1 when version1 is older than version2, 1 when newer, 0 when equal
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.replaceAll("[^0-9.]", "").split("\\.");
        String[] parts2 = version2.replaceAll("[^0-9.]", "").split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            long part1 = i < parts1.length ? parseNumber(parts1[i]) : 0;
            long part2 = i < parts2.length ? parseNumber(parts2[i]) : 0;
            if (part1 != part2) {
                return part1 < part2 ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parseNumber(String part) {
        return part.isEmpty() ? 0 : Long.parseLong(part);
    }
}
