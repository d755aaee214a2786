/*
 * Provides a static helper that orders version strings by stripping V and the dots, then comparing
 * the remaining digits as integers.
 */
package com.torvolio.ecgcard.connector.utils;

import android.text.TextUtils;

public class AppUtils {
    /**
     * 比较V2.3.4与 V2.3.2 版本大小
     *
     * @param version1 版本1
     * @param version2 版本2
     * @return 版本1大于版本2 返回1 等于0 小于 -1
     */
    public static int compareVersion(String version1, String version2) {
        // A null or empty argument gives -1, even when both are empty.
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return -1;
        }
        if (version1.equalsIgnoreCase(version2)) {
            return 0;
        }
        int result = 0;
        String regex = "V";
        // Only uppercase V is removed. V2.3.4 becomes 234 and V2.3.2 becomes 232, so the result is
        // 1. Any other leftover non-digit makes parseInt throw NumberFormatException.
        String v11 = version1.replaceAll(regex, "").replace(".", "").trim();
        String v22 = version2.replaceAll(regex, "").replace(".", "").trim();
        int num1 = Integer.parseInt(v11);
        int num2 = Integer.parseInt(v22);
        if (num1 < num2) {
            result = -1;
        } else if (num1 == num2) {
            result = 0;
        } else {
            result = 1;
        }
        return result;
    }

}
