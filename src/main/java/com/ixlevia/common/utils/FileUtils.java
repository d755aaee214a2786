package com.ixlevia.common.utils;

import com.ixlevia.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * @return true when path names an existing file (not a directory)
     */
    public static boolean isFileExist(String path) {
        return new File(path).isFile();
    }

    /**
     * Deletes a file, or a directory with everything in it.
     *
     * @return true when nothing is left at path
     */
    public static boolean deleteFile(String path) {
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /**
     * Copies the file at srcPath to destPath, creating its folder and replacing an existing file.
     */
    public static boolean copyFile(String srcPath, String destPath) {
        try (InputStream in = new FileInputStream(srcPath)) {
            return writeFile(destPath, in);
        } catch (IOException e) {
            Logger.w("复制文件失败:", e);
            return false;
        }
    }

    /**
     * Writes the stream to the file at path (replacing it) and closes the stream.
     */
    public static boolean writeFile(String path, InputStream stream) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            Logger.w("写入文件失败:", e);
            return false;
        }
    }
}
