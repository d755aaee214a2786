/*
 * Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions2.Permission), written from
 * this project's calls (the subscribers of RxPermissions.requestEachCombined read granted and
 * shouldShowRequestPermissionRationale).
 */
package com.tbruyelle.rxpermissions2;

import java.util.List;

public class Permission {
    public final String name;
    public final boolean granted;
    /** Denied, and the system would still show the request again (not denied for good). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    /**
     * One result for several: granted when all are, rationale when any asks for it; the names
     * are joined with ", ".
     */
    static Permission combine(List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean allGranted = true;
        boolean anyRationale = false;
        for (Permission permission : permissions) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(permission.name);
            allGranted &= permission.granted;
            anyRationale |= permission.shouldShowRequestPermissionRationale;
        }
        return new Permission(names.toString(), allGranted, anyRationale);
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
