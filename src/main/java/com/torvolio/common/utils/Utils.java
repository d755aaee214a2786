/*
 * Static helpers shared by the app: a WeChat API handle, AES encryption of a mobile number into
 * Base64, a Bugly upgrade check that depends on a stored preference, conversion between sex codes
 * and their localized labels, a date pass-through, and mapping of server waveform codes to a
 * display scale and speed. The helpers keep no state between calls, and the only values they share
 * are the class's two constants.
 */
package com.torvolio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvolio.common.R;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.UIUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Utils {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /** 发送验证码时手机号的加密密钥（AES/ECB/PKCS5Padding，服务端用同一密钥解密） */
    private static final byte[] MOBILE_KEY = "ecg-mobile-key16".getBytes(StandardCharsets.US_ASCII);

    /**
     * Passes the application context, not the caller's, so an Activity given here is not the
     * context the API object receives.
     */
    public static IWXAPI getWechatApi(Context context) {
        return WXAPIFactory.createWXAPI(context.getApplicationContext(), WECHAT_APP_ID, true);
    }

    /**
     * Encrypts the mobile number for the code requests: AES of its UTF-8 bytes, Base64 without
     * line breaks.
     */
    public static String encrypt(String mobile) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MOBILE_KEY, "AES"));
            byte[] data = cipher.doFinal(mobile.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the result on one line. For example, an 11-digit number is 11 UTF-8
            // bytes, which are padded to one 16-byte block and encode to 24 characters with no
            // trailing newline.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null mobile (whose getBytes throws inside the try), is
            // wrapped in this unchecked exception, so callers never get a null result.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 检查更新（Bugly），仅在同意隐私协议、三方SDK初始化之后
     */
    public static void checkUpdate(Activity activity) {
        // The check runs only once that preference has been set to true; if it was never set, the
        // default false skips the check.
        if (PreferenceUtils.getBoolean("sp_key_show_privacy_dialog", false)) {
            Beta.checkUpgrade(false, true);
        }
    }

    /**
     * 1 男, 2 女, otherwise empty.
     */
    public static String getSexStr(int sex) {
        // Codes other than 1 and 2, such as 0, give an empty string.
        if (sex == 1) {
            return UIUtils.getString(R.string.common_male);
        } else if (sex == 2) {
            return UIUtils.getString(R.string.common_female);
        }
        return "";
    }

    /**
     * The reverse of getSexStr. Anything else is -1.
     */
    public static int setSex(String sex) {
        // Compares against the labels of the current locale, so a label saved under another
        // language maps to -1. A null argument also gives -1, because equals is called on the
        // resource string.
        if (UIUtils.getString(R.string.common_male).equals(sex)) {
            return 1;
        } else if (UIUtils.getString(R.string.common_female).equals(sex)) {
            return 2;
        }
        return -1;
    }

    public static String getFriendlyTime(long time) {
        return DateUtils.getFriendlyTime(time);
    }

    /**
     * Server wave codes to values: {scale in mm/mV (1: 5, 2: 10, 3: 20), speed in mm/s (1: 12.5,
     * 2: 25, 3: 50)}; unknown codes give the defaults 10 and 25.
     */
    public static float[] parseWaveSetting(int scale, int speed) {
        // For example, scale 3 and speed 1 give {20, 12.5}, while scale 0 and speed 2 give {10,
        // 25}.
        float scaleValue = scale == 1 ? 5 : scale == 3 ? 20 : 10;
        float speedValue = speed == 1 ? 12.5f : speed == 3 ? 50 : 25;
        return new float[]{scaleValue, speedValue};
    }
}
