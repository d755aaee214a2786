/*
 * Uploads a local image as the user's avatar by building an object key from the user's api uid and
 * the current time, then handing the file, a fixed bucket and that key to the shared OSS manager.
 */
package com.torvolio.profile.utils;

import com.torvolio.common.component.App;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;

import java.io.File;

/**
 * 档案工具：头像上传到阿里云OSS
 */
public class ProfileUtils {

    /**
     * 上传头像，成功时回调的是头像的地址
     *
     * @param path     本地图片路径
     * @param callback 回调(主线程)
     */
    public static void uploadAvatar(String path, OSSCallback callback) {
        OSSManager.getInstance().upLoad(path, getAvatarBucket(), getAvatarBucketKey(), callback);
    }

    /**
     * Example: api uid 42 at 1234 ms gives avatar/42/1234.jpg where File.separator is "/"; two
     * uploads in the same millisecond get the same key.
     */
    private static String getAvatarBucketKey() {
        // 前缀/apiuid/当前时间戳.jpg
        return "avatar" + File.separator + App.get().getApiUid() + File.separator + System.currentTimeMillis() + ".jpg";
    }

    private static String getAvatarBucket() {
        return "vdpics";
    }
}
