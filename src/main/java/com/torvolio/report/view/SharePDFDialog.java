/*
 * A bottom sheet that offers four ways to share a PDF report: WeChat chat, WeChat Moments, email
 * and QQ. Each share button starts its share and closes the sheet. When the given path is an http
 * URL, the constructor downloads the file in the background; on success, pdfPath is switched to a
 * local copy, which the chat and email shares then read as a file. The Moments and QQ shares
 * instead upload pdfPath to object storage under a key built from the date, then pass a link to
 * the platform SDK. Share titles combine the current profile's name with the report time, which is
 * appended only when reportTime is non-zero.
 */
package com.torvolio.report.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.report.R;
import com.torvolio.report.databinding.LayoutShareReportBinding;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.common.utils.SystemUtils;
import com.ixlevia.logger.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.List;

public class SharePDFDialog extends BottomSheetDialog {
    /**
     * Holds either a local file path or an http URL. The download callback reassigns it, and so
     * does shareWechat, which can store a content URI string here.
     */
    private String pdfPath;
    /**
     * Report time in milliseconds. Zero means the share titles get no timestamp.
     */
    private long reportTime;

    public SharePDFDialog(Context context, String pdfPath, long reportTime) {
        super(context);
        this.pdfPath = pdfPath;
        this.reportTime = reportTime;
        LayoutShareReportBinding binding = LayoutShareReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // dismiss runs right after the share starts. Uploads and downloads continue in their
        // callbacks after the sheet has closed.
        binding.idWechat.setOnClickListener(v -> {
            shareWechat();
            dismiss();
        });
        binding.idWechatCircle.setOnClickListener(v -> {
            shareWechatCircle();
            dismiss();
        });
        binding.idEmail.setOnClickListener(v -> {
            shareEmail();
            dismiss();
        });
        binding.idQq.setOnClickListener(v -> {
            shareQQ();
            dismiss();
        });
        binding.idCancel.setOnClickListener(v -> {
            dismiss();
        });
        initData();
    }

    private void initData() {
        // Only remote paths are fetched. A local path is used as it is.
        if (pdfPath.startsWith("http") || pdfPath.startsWith("https")) {
            OSSManager.getInstance().download(pdfPath, new OSSCallback() {
                @Override
                public void onDownloadSuccess(List<Byte> bytes) {
                    super.onDownloadSuccess(bytes);
                    // The callback delivers boxed bytes, so they are copied one by one into a
                    // primitive array for the stream.
                    byte[] pdfData = new byte[bytes.size()];
                    for (int count = 0; count < bytes.size(); count++) {
                        pdfData[count] = bytes.get(count);
                    }
                    // Every download goes to the same share.pdf in the PDF directory, so a later
                    // download replaces the earlier file.
                    pdfPath = FileUtils.getPDFDir()+ "share.pdf";
                    com.ixlevia.common.utils.FileUtils.writeFile(pdfPath, new ByteArrayInputStream(pdfData));
                }

                @Override
                public void onFail(Exception clientExcepion, Exception serviceException) {
                    super.onFail(clientExcepion, serviceException);
                    BlackToast.show(R.string.common_share_failure);
                }
            });

        }
    }

    /**
     * Builds an object key of the form
     * release/<uid>/pdf/<year>/<month>/<day>/<HH_mm_ss>/<millis>.pdf. Calendar.MONTH counts from
     * zero, hence the +1, so 5 March at 14:07:09 gives …/3/5/14_07_09/<millis>.pdf.
     */
    public static String getUploadPDFName() {
        long time = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance(); //创建日历对象
        calendar.setTimeInMillis(time); //设置毫秒数
        return "release" + File.separator + App.get().getApiUid() + File.separator + "pdf" + File.separator + calendar.get(Calendar.YEAR) + File.separator + (calendar.get(Calendar.MONTH) + 1) + File.separator + calendar.get(Calendar.DAY_OF_MONTH) + File.separator + DateUtils.getTime("HH_mm_ss", time) + File.separator + time + ".pdf";
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. When needRecycle is true, the
     * bitmap is recycled after encoding and the caller must not use it again.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * One listener, shared by every QQ share, that turns completion, error or cancel into a toast.
     */
    private IUiListener mQQShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            BlackToast.show(R.string.common_share_success);
        }

        @Override
        public void onError(UiError uiError) {
            BlackToast.show(R.string.common_share_failure);
        }

        @Override
        public void onCancel() {
            BlackToast.show(R.string.common_cancel_share);
        }
    };

    //qq 分享
    private void shareQQ() {
        // The upload must succeed before any QQ request is built. A failed upload only shows a
        // toast.
        OSSManager.getInstance().upLoad(pdfPath, "rawecg", getUploadPDFName(), new OSSCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                final Bundle params = new Bundle();
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getContext().getApplicationContext());
                params.putInt("req_type", 1);
                ProfileBean current = ProfileDB.getCurrent();
                params.putString("title", getContext().getString(R.string.report_share_title_format, current.getName()));
                params.putString("summary", getContext().getString(R.string.report_share_content));
                params.putString("targetUrl", pdfPath);
                params.putString("imageUrl","http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
                mTencent.shareToQQ(getOwnerActivity(), params, mQQShareListener);
            }

            @Override
            public void onFail(Exception client, Exception serve) {
                super.onFail(client, serve);
                BlackToast.show(R.string.common_file_upload_failure);
            }
        });
    }


    //邮箱分享给别人
    private void shareEmail() {
        // Copies the PDF to a file named after the share title plus the timestamp, so the
        // attachment carries a readable name.
        String pdfReportName;
        // The yyyyMMddHHmm format appends twelve digits (year, month, day, hour, minute) to the
        // name.
        String timeString = reportTime == 0 ? "" : DateUtils.getTime("yyyyMMddHHmm", reportTime);
        pdfReportName = getContext().getString(R.string.report_share_title_format, ProfileDB.getCurrent().getName()) + timeString;
        String pdfPathTemp = FileUtils.getPDFDir() + File.separator + pdfReportName + ".pdf";
        com.ixlevia.common.utils.FileUtils.copyFile(pdfPath, pdfPathTemp);
        File file = new File(pdfPathTemp);
        Uri u = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getContext(), SystemUtils.getAppPackageName() + ".FileProvider", file) : Uri.parse("file://" + pdfPathTemp);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, u);
        intent.putExtra(Intent.EXTRA_SUBJECT, pdfReportName);  //  邮件标题
        intent.putExtra(Intent.EXTRA_TEXT, pdfReportName); // 邮件内容
        /* 设置文件的类型 */
        intent.setType("application/pdf");
        intent.setType("image/*");
        intent.setType("message/rfc822");
        getContext().startActivity(Intent.createChooser(intent, getContext().getString(R.string.report_share_email_title)));
    }

    //指定朋友圈分享
    private void shareWechatCircle() {
        // Checks that WeChat is installed before anything is uploaded; if it is missing, only a
        // toast is shown.
        IWXAPI api = Utils.getWechatApi(getContext());
        if (api.isWXAppInstalled()) {
            OSSManager.getInstance().upLoad(pdfPath, "rawecg", getUploadPDFName(), new OSSCallback() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // Turns the upload result into the URL that the Moments post links to.
                    String url = OSSManager.getInstance().getSaveUrl(result);
                    doShareWechatCircle(url);
                }

                @Override
                public void onFail(Exception client, Exception serve) {
                    super.onFail(client, serve);
                    BlackToast.show(R.string.common_file_upload_failure);
                }
            });
        } else {
            BlackToast.show(R.string.common_account_uninstall_wx_tip);
        }
    }

    private void doShareWechatCircle(String url) {
        WXWebpageObject webPage = new WXWebpageObject();
        // Swaps one host prefix for another when the URL contains it. An empty or null URL passes
        // through unchanged.
        webPage.webpageUrl = !TextUtils.isEmpty(url) && url.contains("http://rawecg.storage.example") ? url.replace("http://rawecg.storage.example", "http://oss.vendor.example") : url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        String timeString = reportTime == 0 ? "" : DateUtils.getTime("yyyyMMddHHmm", reportTime);
        ProfileBean current = ProfileDB.getCurrent();
        msg.title = getContext().getString(R.string.report_share_title_format, current.getName()) + timeString;
        msg.description = getContext().getString(R.string.report_share_content);
        // The thumbnail is the launcher icon encoded as PNG bytes. The decoded bitmap is used only
        // here, so it is recycled.
        Bitmap thumb = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
        msg.thumbData = bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // The timeline scene posts to Moments, while shareWechat uses the chat session scene.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        Utils.getWechatApi(getContext()).sendReq(req);
    }


    //指定微信分享
    private void shareWechat() {
        // Sends the file itself rather than a link, so this path uploads nothing.
        IWXAPI api = Utils.getWechatApi(getContext());
        if (!api.isWXAppInstalled()) {
            BlackToast.show(R.string.common_account_uninstall_wx_tip);
            return;
        }
        Logger.w("pdfPath:", pdfPath);
        WXFileObject fileObject;
        // On Android 7.0 or later, with WeChat's supported API at or above the threshold, pdfPath
        // is replaced by a content URI string readable by WeChat. Otherwise the plain file path is
        // sent.
        if (checkAndroidNotBelowN() && checkWxVersionValid()) {
            Logger.w("满足fileProvider条件,pdfPath:",pdfPath = getFileUri(getContext(), new File(pdfPath)));
        } else {
            Logger.w("不满足fileProvider条件");
        }
        fileObject = new WXFileObject();
        fileObject.setFilePath(pdfPath);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = fileObject;
        String timeString = reportTime == 0 ? "" : DateUtils.getTime("yyyyMMddHHmm", reportTime);
        String username = ProfileDB.getCurrent().getName();
        msg.title = getContext().getString(R.string.report_share_title_format, username) + timeString + ".pdf";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Returns null when the file is missing. The read grant to the WeChat package is what lets it
     * open the content URI.
     */
    public String getFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        Uri uri = FileProvider.getUriForFile(context, "com.cn.yuwell.ECGApplication.FileProvider", file);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    /**
     * 检查微信版本支持的API
     */
    private boolean checkWxVersionValid() {
        IWXAPI api = Utils.getWechatApi(getContext());
        // WeChat reports which API level it supports, and that value is compared with a fixed
        // threshold.
        int wxSdkVersion = api.getWXAppSupportAPI();
        return wxSdkVersion >= 654314752;
    }

    /**
     * 检测安卓版本是不是7.0及以上
     */
    private boolean checkAndroidNotBelowN() {
        // VERSION_CODES.N is API level 24.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
