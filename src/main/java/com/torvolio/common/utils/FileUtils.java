/*
 * Resolves the app's storage directories, creating them when needed, and provides small helpers
 * for files, assets and sizes. Each directory path is computed once in static initializers through
 * getDirectoryP. Each getter recreates its directory with mkdirs whenever it is missing, then
 * returns the path. The read helpers print the stack trace and return null on failure, and
 * bytes2File returns false, so callers must check for these results.
 */
package com.torvolio.common.utils;

import android.content.Context;
import android.os.Environment;

import com.torvolio.common.component.App;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;

public class FileUtils {

    /**
     * Computed when the class loads, so App.get() must already return the application before
     * FileUtils is first used.
     */
    private static String REPORT_PRE_PNG = getDirectoryP("thumbnail");

    private static String report = getDirectoryP("report");
    /**
     * multiJson, data_cache, pdf, fireware and six_history end with a separator so callers can
     * append file names directly; report and REPORT_PRE_PNG do not.
     */
    private static String multiJson = getDirectoryP("multiJson") + File.separator;
    private static String data_cache = getDirectoryP("cache") + File.separator;
    private static String pdf = getDirectoryP("pdf") + File.separator;
    private static String fireware = getDirectoryP("fireware") + File.separator;
    /**
     * Depends on data_cache being initialized above this line. If avatar were declared earlier,
     * getDataCache would build a File from a null field and class loading would fail. It also
     * creates the cache directory while the class loads.
     */
    private static String avatar = getDataCache() + File.separator + "avatar_update.jpg";
    private static String six_history = getDirectoryP("history") + File.separator;

    /**
     * When external storage is mounted, uses the app-specific external directory for str. If that
     * lookup returns null, it uses the fixed /sdcard root without appending str. Otherwise it
     * builds an internal files path, which is not created here.
     */
    private static String getDirectoryP(String str) {
        String path;
        if ("mounted".equalsIgnoreCase(Environment.getExternalStorageState())) {
            if (App.get().getExternalFilesDir(str) != null) {
                path = App.get().getExternalFilesDir(str).getAbsolutePath();
            } else {
                path = "/sdcard";
            }
        } else {
            path = App.get().getFilesDir().getAbsolutePath() + File.separator + str;
        }
        return path;
    }

    /**
     * 传入bytes,返回带单位的文件大小
     *
     * @param length
     * @return
     */
    public static String getFormatSize(double length) {
        // Divides by 1024 step by step and returns the first unit whose value is below 1 in the
        // next unit, rounded half-up to two places. For example, 1536 gives 1.5 KB and about
        // 0.0015 MB, so the result is "1.50KB". 5242880 gives 5 MB, so the result is "5.00MB".
        double kiloByte = length/1024;
        double megaByte = kiloByte/1024;
        if(megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte/1024;
        if(gigaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(megaByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte/1024;
        if(teraBytes < 1) {
            BigDecimal result2  = new BigDecimal(Double.toString(gigaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }

        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    //计算文件夹大小
    public static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }

        long size = 0;
        try {
            // listFiles returns null for a plain file or an unreadable directory, and the
            // resulting exception is caught. So a plain file yields 0 rather than its length.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果是文件夹则递归计算
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    public static String getReport() {
        File file = new File(report);
        // The mkdirs result is ignored, so the path is returned even if the directory could not be
        // created.
        if (!file.exists()) {
            file.mkdirs();
        }
        return report;
    }

    public static String getHistoryReport() {
        File file = new File(six_history);
        if (!file.exists()) {
            file.mkdirs();
        }
        return six_history;
    }

    public static String getMultiJson() {
        File file = new File(multiJson);
        if (!file.exists()) {
            file.mkdirs();
        }
        return multiJson;
    }

    public static String getDataCache() {
        File file = new File(data_cache);
        if (!file.exists()) {
            file.mkdirs();
        }
        return data_cache;
    }

    /**
     * Unlike the other getters, this creates nothing; the cache directory was made when the class
     * loaded.
     */
    public static String getAvatar() {
        return avatar;
    }

    public static String getReportThumbnail() {
        File file = new File(REPORT_PRE_PNG);
        if (!file.exists()) {
            file.mkdirs();
        }
        return REPORT_PRE_PNG;
    }

    public static String getPDFDir() {
        File file = new File(pdf);
        if (!file.exists()) {
            file.mkdirs();
        }
        return pdf;
    }

    /**
     * Gives one subdirectory per type, with no trailing separator; for example, eType 3 yields the
     * fireware root followed by "3".
     */
    public static String getFireware(int eType) {
        File file = new File(fireware + eType);
        if (!file.exists()) {
            file.mkdirs();
        }
        return fireware + eType;
    }

    /**
     * byte[]写入文件
     *
     * @param buf
     * @param filePath
     */
    public static boolean bytes2File(byte[] buf, String filePath) {
        FileOutputStream fos = null;
        try {
            // Overwrites any existing file, and returns false if the parent directory does not
            // exist.
            fos = new FileOutputStream(filePath);
            fos.write(buf);
            fos.flush();
            // Closing again in closeQuietly does no harm, because a second close on a
            // FileOutputStream does nothing.
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(fos);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 文件读取到byte[]
     *
     * @param filePath
     * @return
     */
    public static byte[] file2bytes(String filePath) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            byte[] buf = new byte[1024];
            int len = -1;
            // Copies in 1 KB chunks until end of stream; an empty file gives an empty array, not
            // null.
            while ((len = fis.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, len);
            }

            byte[] data = baos.toByteArray();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }

        return null;
    }

    /**
     * 文件转String
     *
     * @param filePath
     * @return
     */
    public static String file2String(String filePath) {
        FileReader reader = null;
        try {
            StringBuffer data = new StringBuffer();

            // FileReader decodes the file with the platform default charset.
            reader = new FileReader(filePath);

            char[] buf = new char[1024];
            int len = -1;
            while ((len = reader.read(buf)) != -1) {
                data.append(new String(buf, 0, len));
            }

            return data.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(reader);
        }

        return null;
    }

    /**
     * 获取assets文件夹中的文本内容
     *
     * @param context
     * @param textName
     * @return
     */
    public static String getAssetsFileStr(Context context, String textName) {
        try {
            InputStream is = context.getResources().getAssets().open(textName);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));

            StringBuffer sb = new StringBuffer();
            String str = null;
            // readLine strips line terminators and the lines are appended without them, so an
            // asset holding "a\nb" returns "ab".
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            is.close();

            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取assets文件夹中的文件字节内容
     *
     * @param context
     * @param textName
     * @return
     */
    public static byte[] getAssetsFileBytes(Context context, String textName) {
        try {
            InputStream is = context.getResources().getAssets().open(textName);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] temp = new byte[500];
            int len;
            while ((len = is.read(temp)) != -1) {
                bout.write(temp, 0, len);
            }
            is.close();

            return bout.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
