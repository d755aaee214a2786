/*
 * Draws ECG samples into a PNG thumbnail. An ECGWaveView paints directly onto an offscreen bitmap,
 * and the bitmap is written into the thumbnail directory as reportId.png. It returns the file
 * path, or "" when the data is empty or the file cannot be opened.
 */
package com.torvolio.report.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.torvolio.common.component.App;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.report.view.ECGWaveView;
import com.ixlevia.common.utils.CommonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EcgHelper {

    /**
     * Shared static size, reset by initSize before each thumbnail is drawn.
     */
    private static float displayWidth = 1080;
    private static float prePngHeight= 360;

    public static void initSize(){
        displayWidth = 1080;
        prePngHeight= 360;
    }

    /**
     * @param reportId       报告id，作为缩略图文件名
     * @param sampleRate     每秒采样数
     * @param time           波形速度
     * @param yScale         纵向缩放
     * @param randomAllSamps 生成报告实际数值集合
     * @return 缩略图文件路径，数据为空时返回空串
     */
    public static String createReportThumbnail(long reportId, int sampleRate, float time, int yScale,
                                               List<Float> randomAllSamps) {
        EcgHelper.initSize();
        // The data is copied, so the sub-list passed to the view is a view of this copy and not of
        // the caller's list.
        List<Float> result = new ArrayList<>(randomAllSamps);
        if (CommonUtils.listIsEmpty(result)) return "";
        ECGWaveView ecgWaveView = new ECGWaveView(App.get(), Math.round((float) displayWidth + 0.5f), Math.round((float) prePngHeight + 0.5f));
        // At most the first 3000 samples are drawn; at 250 samples per second that is 12 s.
        if (result.size() > 3000) {
            ecgWaveView.setData(result.subList(0, 3000));
        } else {
            ecgWaveView.setData(result);
        }
        ecgWaveView.setSample(sampleRate);
        ecgWaveView.setWaveSpeed(time);
        ecgWaveView.setYScale(yScale);
        // Math.round(1080 + 0.5f) is 1081, so the bitmap is 1081 by 361 pixels, the same size as
        // the view. RGB_565 has no alpha channel.
        Bitmap bit = Bitmap.createBitmap((int) Math.round(displayWidth + 0.5f), (int) Math.round(prePngHeight + 0.5f), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bit);
        // onDraw is called directly, so the view never needs to be attached or laid out.
        ecgWaveView.onDraw(c);
        FileOutputStream fos = null;
        String fileName = FileUtils.getReportThumbnail() + File.separator + reportId + ".png";
        try {
            // On failure the bitmap is recycled and "" is returned, the same result as for empty
            // data.
            fos = new FileOutputStream(fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bit.recycle();
            return "";
        }
        // PNG is lossless, so the quality value of 100 has no effect.
        bit.compress(Bitmap.CompressFormat.PNG, 100, fos);
        bit.recycle();
        // A failed close is only logged, and the path is still returned.
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileName;
    }
}
