package com.ixlevia.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixlevia.common.WmsCommon;
import com.ixlevia.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;

public class CommonUtils {

    /**
     * @return true for a null or empty collection
     */
    public static boolean listIsEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Compares two texts char by char. Two nulls are equal; null and non-null differ.
     */
    public static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the system status bar height in px, 0 if the system has none
     */
    public static int getStatusBarHeight() {
        Context context = WmsCommon.getContext();
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 去掉多余的0和小数点, e.g. "1.50" gives "1.5" and "2.0" gives "2". Text without a dot is kept.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * Plain decimal text of a float without trailing zeros, e.g. 25f gives "25", 12.5f gives "12.5".
     */
    public static String parseFloat2String(float value) {
        return subZeroAndDot(new BigDecimal(String.valueOf(value)).toPlainString());
    }

    /**
     * Downloads url into dir/fileName, blocking; call it off the main thread.
     *
     * @return the absolute path of the file, or null when the download failed (a partial file is
     * removed)
     */
    public static String downloadFile(String url, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Logger.w("下载失败,code:", code, " ,url:", url);
                return null;
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.w("下载失败:", e, " ,url:", url);
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call, so no CALL_PHONE
     * permission is needed.
     */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WmsCommon.getContext().startActivity(intent);
    }
}
