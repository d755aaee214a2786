/*
 * Compares two version strings as integers once the letter V and the dots are stripped out.
 */
package com.torvolio.ecgpatch.connector.utils;

import android.text.TextUtils;

public class AppUtils {

    /**
     * 比较两个版本号（去掉"V"和"."后按整数比较）
     *
     * @return 前者较大返回1，相等返回0，否则（包括任一为空）返回-1
     */
    public static int compareVersion(String curVersion, String upgradeVersion) {
        if (TextUtils.isEmpty(curVersion) || TextUtils.isEmpty(upgradeVersion)) {
            return -1;
        }
        // A case-insensitive match returns 0 before any parsing, so "v1.0" and "V1.0" count as
        // equal.
        if (curVersion.equalsIgnoreCase(upgradeVersion)) {
            return 0;
        } else {
            // Example: "V1.2.3" and "V1.3.0" become 123 and 130, giving -1; "1.10" against "1.9"
            // becomes 110 against 19, giving 1.
            curVersion = curVersion.replaceAll("V", "").replace(".", "");
            upgradeVersion = upgradeVersion.replaceAll("V", "").replace(".", "");
            int cur = Integer.parseInt(curVersion);
            int upgrade = Integer.parseInt(upgradeVersion);
            if (cur > upgrade) {
                return 1;
            } else if (cur == upgrade) {
                return 0;
            } else {
                return -1;
            }
        }
    }

}
