/*
 * Shows a QR code for family sharing and lets the user send it as an image to a WeChat chat.
 * initData asks the view model for the code content. When qrcodeContent changes, initQRCode
 * renders the bitmap and rebinds the share button to that bitmap. The top-right button opens the
 * family list.
 */
package com.torvolio.main.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivityShareBinding;
import com.torvolio.main.viewmodel.ShareViewModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.baseapp.utils.QRCodeUtils;
import com.ixlevia.common.utils.ScreenAdaptationUtils;

import java.io.ByteArrayOutputStream;

/**
 * 分享二维码
 */
@Route(path = RouterPath.Main.SHARE)
public class ShareActivity extends BaseViewModelActivity<ActivityShareBinding,ShareViewModel>{
    @Override
    public int inflateContentView() {
        return R.layout.activity_share;
    }

    @Override
    public void init() {
        super.init();
        // Setting this field is what triggers rendering; the callback reads the field's current
        // value rather than using sender.
        viewModel.qrcodeContent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                initQRCode(viewModel.qrcodeContent.get());
            }
        });
    }

    private void initQRCode(String data) {
        Bitmap qrCodeBitmap = QRCodeUtils.createQRCode(data);
        binding.idQrCode.setImageBitmap(qrCodeBitmap);
        // The listener is replaced on every content change, so sharing uses the most recent
        // bitmap; until the first value arrives, no share listener is set here.
        binding.idShare.setOnClickListener(view -> {
            IWXAPI wechatApi = Utils.getWechatApi(getContext());
            // Stops with a toast when WeChat is not installed, before any image work.
            if (!wechatApi.isWXAppInstalled()){
                BlackToast.show(R.string.common_account_uninstall_wx_tip);
                return;
            }
            WXImageObject imgObj = new WXImageObject(qrCodeBitmap);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
        /*
         * 设置缩略图
         */
            msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(qrCodeBitmap, 200, 200, true));

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            // WXSceneSession sends the image to a chat.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // 调用api接口，发送数据到微信
            wechatApi.sendReq(req);
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getShareQRCode();
    }

    /**
     * Compresses to PNG at quality 100 and then recycles the bitmap passed in, so callers must not
     * draw it afterwards; errors on close are only printed.
     */
    private byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        bmp.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadLayout;
    }

    @Override
    public void onTopRightBtnClick() {
        // The top-right action opens the family list screen.
        IntentUtils.goToFamilyList();
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.main_family_share;
    }

    @Override
    public int getTopRightTextRes() {
        return R.string.main_family_list;
    }


    @Override
    public ScreenAdaptationUtils.Orientation getOrientation() {
        return ScreenAdaptationUtils.Orientation.HEIGHT;
    }

    @Override
    public ShareViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ShareViewModel.class);
    }
}
