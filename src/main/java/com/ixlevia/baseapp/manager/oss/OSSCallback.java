/*
 * Base callback for OSS transfers with empty methods for start, progress, upload success, failure
 * and downloaded bytes; subclasses override only the stages they need, and the rest do nothing.
 */
package com.ixlevia.baseapp.manager.oss;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import java.util.List;

public class OSSCallback {


    /**
     * 开始
     */
    public void onStart(OSSAsyncTask task) {

    }

    /**
     * 当前进度
     */
    public void onProgress(long size, long total) {

    }

    /**
     * 上传成功
     */
    public void onSuccess(String objectKey) {

    }

    /**
     * 失败
     */
    public void onFail(Exception clientExcepion, Exception serviceException) {

    }

    /**
     * 下载成功
     */
    public void onDownloadSuccess(List<Byte> objBytes){

    }
}
