/*
 * Checks and requests Android runtime permissions. The instance methods test against the
 * application context taken at construction, while the static lacksPermission takes any context.
 * requestPermission asks the given Activity for each listed permission not yet granted.
 * PERMISSIONS is the default set that the no-argument lacksPermissions scans.
 */
package com.torvolio.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torvolio.common.component.App;

public class PermissionsChecker {

    public static final String[] PERMISSIONS = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
    };


    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Keeps only the application context, so a checker created from an Activity does not hold
        // on to that Activity.
        mContext = context.getApplicationContext();
    }

    //是否缺少此权限
    public static boolean lacksPermission(Context context,String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
    public boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    //是否缺少任一默认权限
    public boolean lacksPermissions() {
        // Returns true at the first denied permission; an empty list returns false.
        for (String permission : PERMISSIONS) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    //是否缺少列表中的任一权限
    public boolean lacksPermissions(String[] permissions){
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    public static void requestPermission(Activity activity, String[] requestStrings) {
        if (activity == null) {
            return;
        }
        // Before API 23 permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        // Each missing permission gets its own request with code 123, each with a one-element
        // array, so one call can start several requests. Permissions already granted are skipped.
        for (String permission : requestStrings) {
            //只需要监测是否当前APP有该权限即可
            if (ActivityCompat.checkSelfPermission(App.get().getApplicationContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                final int REQUEST_PERMISSION_INDEX = 123;
                ActivityCompat.requestPermissions(activity,
                        new String[]{permission},
                        REQUEST_PERMISSION_INDEX);
            }
        }
    }
}
