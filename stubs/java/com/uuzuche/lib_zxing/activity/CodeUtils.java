/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity.CodeUtils), written from this
 * project's calls (ScanQRCodeActivity). Decoding is done by ZXing core.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public class CodeUtils {

    /** Argument keys of CaptureFragment. */
    static final String LAYOUT_ID = "layout_id";
    static final String CONTINUOUS = "continuous";

    /** Longest side a picked image is decoded at. */
    private static final int MAX_IMAGE_SIDE = 1280;

    /**
     * 解析二维码结果
     */
    public interface AnalyzeCallback {

        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * Sets the layout the CaptureFragment shows over its camera preview.
     *
     * @param layoutId   layout inflated by the fragment
     * @param continuous true to keep decoding after a result; false to stop after each result
     *                   until {@link CaptureFragment#restartPreviewAndDecode()} is called
     */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId, boolean continuous) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        bundle.putBoolean(CONTINUOUS, continuous);
        captureFragment.setArguments(bundle);
    }

    /**
     * Decodes a code from an image file. The callback is called before this method returns.
     *
     * @param path image file path; null fails
     */
    public static void analyzeBitmap(String path, AnalyzeCallback analyzeCallback) {
        Bitmap bitmap = path == null ? null : loadBitmap(path);
        if (bitmap == null) {
            analyzeCallback.onAnalyzeFailed();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = decode(new RGBLuminanceSource(width, height, pixels));
        } catch (ReaderException e) {
            result = null;
        }
        if (result != null && result.getText() != null && !result.getText().isEmpty()) {
            analyzeCallback.onAnalyzeSuccess(bitmap, result.getText());
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }

    /**
     * Loads the file scaled down by a power of two so that its longest side is at most
     * MAX_IMAGE_SIDE.
     */
    private static Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_IMAGE_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Decodes with the hybrid binarizer and then with the global histogram one. A
     * NotFoundException means no code was seen; a checksum or format exception means a code was
     * found but could not be read.
     */
    static Result decode(LuminanceSource source) throws ReaderException {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints());
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException first) {
            reader.reset();
            try {
                return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (ReaderException second) {
                throw first instanceof NotFoundException ? second : first;
            }
        } finally {
            reader.reset();
        }
    }

    private static Map<DecodeHintType, Object> hints() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE,
                BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13,
                BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return hints;
    }
}
