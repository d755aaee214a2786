/*
 * QR scanning screen. init embeds a camera capture fragment whose decoded text is posted on the
 * event bus as a SCAN_SUCCESS MessageEvent, after which the screen closes. The top-right button
 * opens the gallery, the picked image's file path is looked up in the media store, and that file
 * is decoded with the same success path. Camera decode failures show a toast and restart the
 * preview after a delay, while gallery failures only show a toast.
 */
package com.torvolio.common.activity.common;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.databinding.ActivityScanQrcodeBinding;
import com.torvolio.common.utils.RouterPath;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.StatusBarUtil;
import com.ixlevia.logger.Logger;

@Route(path = RouterPath.COMMON.SCAN)
public class ScanQRCodeActivity extends BaseActivity<ActivityScanQrcodeBinding> {
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static final int CHOOSE_PICTURE = 0;
    private CaptureFragment captureFragment;

    @Override
    public int inflateContentView() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    public void init() {
        super.init();
        // A new capture fragment is built on each init call and replaces whatever is in the
        // container.
        showScanFragment();
    }

    @Override
    public void initView() {
        super.initView();
        binding.idTopNavigation.idNavigator.setBackgroundResource(R.drawable.scan_qrcode_top_bg);
    }

    @Override
    public void initStatusBar() {
        // Draws the same background drawable behind the status bar that initView puts on the
        // navigator, so the two look continuous.
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.scan_qrcode_top_bg);
    }

    private void showScanFragment() {
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_camera, false);
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                Logger.w("二维码扫描结果:" + result);
                // Receivers get the decoded text through the event, for example an override of
                // receiveEventBusMessage, which runs on the main thread.
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.SCAN_SUCCESS, result));
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
                BlackToast.show(R.string.common_scan_failed);
                reScan();
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.id_qrcode_container, captureFragment).commit();
    }

    private void reScan() {
        // Waits 2000 ms before restarting so the failure toast can be seen; posting on the root
        // view runs it on the main thread, and the null check covers a missing fragment.
        binding.getRoot().postDelayed(() -> {
            if (captureFragment != null) {
                captureFragment.restartPreviewAndDecode();
            }
        }, 2000);
    }

    @Override
    public void onTopRightBtnClick() {
        openGallery();
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does not return RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    parseQRCodeFromImage(data.getData());
                    break;
                default:
                    break;
            }
        }
    }

    private void parseQRCodeFromImage(Uri data) {
        // Asks only for the DATA column because analyzeBitmap takes a file path, not a content
        // URI.
        String[] proj = {MediaStore.Images.Media.DATA};
        //获取选择图片
        Cursor cursor = getContentResolver().query(data, proj, null, null, null);
        // If the query returns null, nothing happens and no toast is shown.
        if (cursor != null) {
            String picturePath = null;
            try {
                if (cursor.moveToFirst()) {
                    //获取图片路径
                    int columnIndex = cursor.getColumnIndex(proj[0]);
                    // getColumnIndex returns -1 when the column is absent, which leaves
                    // picturePath null and leads to the tip toast below.
                    if (columnIndex >= 0) {
                        picturePath = cursor.getString(columnIndex);
                    }
                }
            } finally {
                // Closing in finally releases the cursor even if reading from it throws.
                cursor.close();
            }
            if (picturePath == null) {
                BlackToast.show(R.string.common_scan_code_tip);
                return;
            }
            //开始解析二维码
            CodeUtils.analyzeBitmap(picturePath, new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                    EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.SCAN_SUCCESS, result));
                    finish();
                }

                @Override
                public void onAnalyzeFailed() {
                    // No rescan follows here; the user can open the gallery again.
                    BlackToast.show(R.string.common_scan_code_tip);
                }
            });
        }
    }

    @Override
    public int getTopRightTextRes() {
        return R.string.common_gallery;
    }

    @Override
    public String getTopCenterText() {
        return getString(R.string.common_scan);
    }
}
