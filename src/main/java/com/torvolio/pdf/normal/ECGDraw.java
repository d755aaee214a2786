/*
 * Draws one page of an ECG printout onto an Android Canvas: a white millimetre grid of 30 by 40
 * five-millimetre squares, a calibration step on page 1, then up to five rows of samples with
 * optional peak ticks. Callers set the samples, peak flags, sample rate, scale and speed, then
 * call onDraw. setSample must come before setWaveSpeed, which reads the rate to size each row. The
 * static context set by the constructor backs the static mm-to-pixel helpers, so an instance must
 * exist before they are called.
 */
package com.torvolio.pdf.normal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import com.ixlevia.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ECGDraw {

    private List<Float> ecgDatas = new ArrayList<>();
    private float spaceX;
    private float spaceY;
    private int page = 1;
    private Paint dataPaint, Xpaint, Ypaint, BARpaint, XXpaint, YYpaint, peaksPaint;
    private int num = 3000, mWaveScale = 10;
    private float mWaveSpeed = 25, mXmmPx;
    private int pageCount = 15000, mSampleRate = 500;
    /**
     * Static so the static converters can reach it; each new instance replaces it for every
     * caller.
     */
    private static Context mContext;
    private List<Integer> peaks;
    private float len;

    private boolean drawPeaks;

    ECGDraw(Context context) {
        mContext = context;
        spaceX = mm2pxX(5);
        spaceY = mm2pxY(5);
        // Default pixels per sample; setWaveSpeed replaces it, and num, from the real speed and
        // rate.
        len = mm2pxX(1) / 5;
    }

    public static float mm2pxX(float mm) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, mContext.getResources()
                .getDisplayMetrics());
    }

    /**
     * Uses the screen's ydpi, 0.03937008 being inches per millimetre; mm2pxX does the same along x
     * with xdpi through applyDimension.
     */
    public static float mm2pxY(float mm) {
        return mm * mContext.getResources().getDisplayMetrics().ydpi * 0.03937008f;
    }

    private static int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    void onDraw(Canvas canvas) {
        initPaint();
        drawBackgroud(canvas);
        if (page == 1) {
            drawBar(canvas);
        }
        drawDataOtherPage(canvas);
    }

    private void initPaint() {

        Xpaint = new Paint();
        XXpaint = new Paint();
        Ypaint = new Paint();
        YYpaint = new Paint();
        BARpaint = new Paint();
        dataPaint = new Paint();
        peaksPaint = new Paint();

        dataPaint.setColor(Color.BLACK);
        dataPaint.setStrokeJoin(Paint.Join.ROUND); // 更平滑
        dataPaint.setStrokeWidth(3f);
        dataPaint.setAntiAlias(true); // 抗锯齿

        BARpaint.setColor(Color.BLACK);
        BARpaint.setStrokeJoin(Paint.Join.ROUND); // 更平滑
        BARpaint.setStrokeWidth(8f);

        Xpaint.setColor(Color.GRAY);
        Xpaint.setStrokeJoin(Paint.Join.ROUND);
        Xpaint.setStrokeWidth(1f);

        XXpaint.setColor(Color.BLACK);
        XXpaint.setStrokeJoin(Paint.Join.ROUND);
        XXpaint.setStrokeWidth(3f);

        Ypaint.setColor(Color.GRAY);
        Ypaint.setStrokeJoin(Paint.Join.ROUND);
        Ypaint.setStrokeWidth(1f);

        YYpaint.setColor(Color.BLACK);
        YYpaint.setStrokeJoin(Paint.Join.ROUND);
        YYpaint.setStrokeWidth(3f);

        peaksPaint.setColor(Color.BLACK);
        peaksPaint.setStyle(Paint.Style.FILL);
        peaksPaint.setStrokeWidth(8f);

    }

    private void drawBackgroud(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        mXmmPx = mm2pxX(1);
        float sm = spaceX / 5.0f;
        float bm = spaceY / 5.0f;
        float y = 1.5f, x = 1.5f;
        for (int i = 0; i < 41; i++) {
            if (i % 8 == 0 || i == 0) {
                canvas.drawLine(0, y, spaceY * 30 + mXmmPx - dip2px(1), y, XXpaint);
            } else {
                canvas.drawLine(0, y, spaceY * 30 + mXmmPx - dip2px(1), y, Xpaint);
            }
            y += spaceY;
        }
        // 31 vertical lines, every 5th heavy, running down to the last horizontal line; y is
        // already one step past it here.
        for (int i = 0; i < 31; i++) {// 竖线
            if (i % 5 == 0 || i == 0) {
                canvas.drawLine(x, 0, x, y - spaceY, YYpaint);
            } else {
                canvas.drawLine(x, 0, x, y - spaceY, Ypaint);
            }
            x += spaceX;
        }
        // Dots every millimetre both ways fill the minor grid.
        for (float i = 0; i * bm < (y - spaceY); i++) {// 画点
            float x0;
            for (float k = 0; k * sm < (x - spaceX); k++) {
                x0 = k * sm;
                canvas.drawPoint(x0 + 1.5f, i * bm + 1.5f, Xpaint);
            }
        }

    }

    private void drawBar(Canvas canvas) {
        // A rectangular pulse on the first row's baseline, 4 squares down: half a square flat, up
        // 2 squares (10 mm), 1 across, back down, and out to 2.5 squares.
        canvas.drawLine(spaceX / 2f, spaceY * 4, spaceX, spaceY * 4, BARpaint);
        canvas.drawLine(spaceX, spaceY * 4, spaceX, spaceY * 2, BARpaint);
        canvas.drawLine(spaceX, spaceY * 2, spaceX * 2, spaceY * 2, BARpaint);
        canvas.drawLine(spaceX * 2, spaceY * 2, spaceX * 2, spaceY * 4, BARpaint);
        canvas.drawLine(spaceX * 2, spaceY * 4, spaceX / 2f * 5, spaceY * 4, BARpaint);
    }

    private void drawDataOtherPage(Canvas canvas) {

        float y0, mXmm;
        float y;
        float x0;
        float xmm = mm2pxY(mWaveScale);
        for (int i = 0; i < ecgDatas.size(); i++) {
            // Row r = i / num has its baseline in the middle of its 8-square band, at 4, 12, 20,
            // 28 and 36 squares down for rows 0 to 4; x0 holds that vertical position.
            x0 = (i / num) == 0 ? spaceY * 4 : (spaceY * 4 * (2 * (i / num) + 1));
            mXmm = (i % num) * len;
            // The first sample of a new row starts its segment from the previous row's last value,
            // plotted against the new baseline.
            if (i > 0) {
                y0 = (ecgDatas.get(i - 1) * xmm) + x0;
            } else {
                y0 = x0;
            }
            y = (ecgDatas.get(i) * xmm) + x0;
            if (mXmm < spaceY * 30 + mXmmPx) {
                canvas.drawLine(mXmm, y0, mXmm + len, y, dataPaint);
                // Peak flags share the page's sample indices; an entry of 1 adds a 45 px tick
                // hanging from the top of the row's band.
                boolean flag = drawPeaks && peaks != null && peaks.size() > i && peaks.get(i) == 1;
                if (flag) {
                    canvas.drawLine(mXmm, x0 - spaceY * 4, mXmm, x0 - spaceY * 4 + 45, peaksPaint);
                }
            }
        }


    }

    /**
     * 数据处理
     */
    public void setECGDatas(List<Float> ecgdata) {
        if (CommonUtils.listIsEmpty(ecgdata)) {
            return;
        }
        // Negated so positive values plot upward on a canvas whose y grows downward; values are
        // appended, so repeated calls extend the page.
        for (Float data : ecgdata) {
            this.ecgDatas.add(-data);
        }
    }

    /**
     * 检测到的R点集合
     */
    public void setPeaks(List<Integer> peaks) {
        this.peaks = peaks;
    }

    public void setSample(int sample) {
        mSampleRate = sample;
    }

    public void setWaveScale(int mWaveScale) {
        this.mWaveScale = mWaveScale;
    }

    public void setWaveSpeed(float mWaveSpeed) {
        this.mWaveSpeed = mWaveSpeed;
        // Samples per page: 7680 at 256 Hz, 7500 at 250 Hz and 15000 otherwise, divided by speed /
        // 25. At 500 Hz and 50 mm/s that is 7500, or 1500 per row. Each sample advances 50 mm /
        // 500 = 0.1 mm, so a row spans 150 mm, the grid's 30 squares. NormalReportPDFCreator
        // repeats this page size.
        if (this.mSampleRate == 256) pageCount = 7680;
        else if (this.mSampleRate == 250) pageCount = 7500;
        else pageCount = 7500 * 2;
        float s = mWaveSpeed / 25f;
        pageCount = (int) (pageCount / s);
        this.num = pageCount / 5;
        this.len = mm2pxX(mWaveSpeed) / this.mSampleRate;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setDrawPeaks(boolean drawPeaks) {
        this.drawPeaks = drawPeaks;
    }

    public boolean getDrawPeaks() {
        return drawPeaks;
    }



}
