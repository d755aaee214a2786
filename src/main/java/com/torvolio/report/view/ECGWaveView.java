/*
 * Renders an ECG trace onto a Canvas that the caller supplies; this is not an Android View
 * subclass. setData turns the samples into a Path once, and onDraw then paints a white background,
 * a millimetre grid and that cached path. The sample rate and the speed set how far x advances per
 * sample, and yScale sets how many millimetres one unit of amplitude moves y. init, reached only
 * through setSample, creates the paints and mStepX, so setSample is called before the other
 * drawing calls. setYScale and setWaveSpeed rebuild the path straight away.
 */
package com.torvolio.report.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;

import com.ixlevia.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ECGWaveView {
    private float mWaveX;//波形x坐标
    private int mWavePaintColor;//波形颜色
    //绘制波形的画笔
    private Paint mWavePaint;
    private Paint mTimeLinePaint = new Paint();
    //波形的路径
    private Path mWavePath = new Path();

    /**
     * Samples per second. With the 25 mm/s default, each sample advances the wave by the pixel
     * length of 25 mm / 500, which is 0.05 mm.
     */
    private int sample = 500;

    //每个采样点x轴波形绘制的距离，用于控制波形绘制速度
    private float mStepX = 1;
    //波形绘制速度 25mm/s
    private float mWaveSpeed = 25;
    //灵敏度
    private float yScale = 10;

    //绘制波形的数据源
    private ArrayList<Float> mEcgDatas = new ArrayList<>();

    private int mDataSize;//数据的个数

    /**
     * Drawing area in pixels. Grid lines span all of it, and the wave baseline sits at two thirds
     * of the height.
     */
    private float width, height;

    private Context context;

    public ECGWaveView(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }


    /**
     * Builds every paint and recomputes mStepX from the current speed and sample rate.
     */
    private void init() {
        mWavePaintColor = Color.parseColor("#484848");

        //波形绘制的路径
        mWavePath.reset();

        //波形绘制Paint
        mWavePaint = new Paint();
        mWavePaint.setAntiAlias(true);
        mWavePaint.setDither(true);
        mWavePaint.setColor(mWavePaintColor);
        mWavePaint.setStrokeWidth(2f);
        mWavePaint.setStyle(Paint.Style.STROKE);

        mTimeLinePaint.setAntiAlias(true);
        mTimeLinePaint.setColor(Color.BLACK);
        mTimeLinePaint.setDither(true);

        Xpaint = new Paint();
        XXpaint = new Paint();
        Ypaint = new Paint();
        YYpaint = new Paint();

        //心电网格值画笔
        Paint mPaint = new Paint();
        mPaint.setColor(0xFF000000);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(8f);


        //x轴画笔
        Xpaint.setColor(Color.parseColor("#20000000"));
        Xpaint.setStrokeJoin(Paint.Join.ROUND);
        Xpaint.setStrokeWidth(1);
        XXpaint.setColor(Color.parseColor("#20000000"));
        XXpaint.setStrokeJoin(Paint.Join.ROUND);
        XXpaint.setStrokeWidth(2);
        Ypaint.setColor(Color.parseColor("#20000000"));
        Ypaint.setStrokeJoin(Paint.Join.ROUND);
        Ypaint.setStrokeWidth(1);
        YYpaint.setColor(Color.parseColor("#20000000"));
        YYpaint.setStrokeJoin(Paint.Join.ROUND);
        YYpaint.setStrokeWidth(2);
        // Pixels per sample. At 25 mm/s and 500 Hz, one second of data (500 samples) covers 500 ×
        // mStepX = 25 mm on screen.
        mStepX = mm2pxX(mWaveSpeed) / sample;
    }

    private Paint Xpaint, Ypaint, XXpaint, YYpaint;


    /**
     * Null or empty input is ignored and the previous wave is kept. Otherwise the buffered samples
     * are replaced and the path is rebuilt at once.
     */
    public void setData(List<Float> datas) {
        if (datas != null && datas.size() > 0) {
            mDataSize = datas.size();
            mEcgDatas.clear();
            mEcgDatas.addAll(datas);
            drawWave();
        }
    }

    public void setSample(int sample) {
        this.sample = sample;
        init();
    }

    /**
     * Draws a grid of 1 mm cells, with every fifth line thicker to mark 5 mm squares. Horizontal
     * lines are counted outward from the vertical centre, so a thick line always passes through
     * it.
     */
    private void drawBackgroud(Canvas canvas) {
        float x, y;
        x = mm2pxX(1);
        y = mm2pxY(1);

        int i = 0;
        for (float Y = height / 2; 0 <= Y; Y -= y) {
            if (i % 5 == 0)
                canvas.drawLine(0, Y, width, Y, XXpaint);
            else
                canvas.drawLine(0, Y, width, Y, Xpaint);
            i++;
        }
        i = 0;
        for (float Y = height / 2; height >= Y; Y += (y))//绘制小格子
        {
            // The downward loop also starts at the centre, so i == 0 is skipped here to avoid
            // drawing the centre line twice.
            if (i != 0)
            {
                if (i % 5 == 0)
                    canvas.drawLine(0, Y, width, Y, XXpaint);
                else
                    canvas.drawLine(0, Y, width, Y, Xpaint);
            }
            i++;
        }
        i = 0;
        // Vertical lines use the x-axis conversion and are counted from the left edge.
        for (float X = 0; width >= X; X += (x))
        {
            if (i % 5 == 0)
                canvas.drawLine(X, 0, X, height, YYpaint);
            else
                canvas.drawLine(X, 0, X, height, Ypaint);

            i++;
        }

    }

    /**
     * Rebuilds the whole path from x = 0, with one vertex per sample spaced mStepX apart. A null
     * sample is drawn at zero amplitude. An exception is only logged and leaves a partly built
     * path.
     */
    private void drawWave() {
        try {
            mWavePath.reset();
            mWavePath = new Path();
            mWaveX = 0;
            if (mEcgDatas == null || mEcgDatas.size() <= 0) {
                return;
            }
            for (int i = 0; i < mEcgDatas.size(); i++) {
                float y = getWaveY(mEcgDatas.get(i) == null ? 0f : mEcgDatas.get(i));
                if (i == 0) {
                    mWavePath.moveTo(mWaveX, y);
                } else {
                    mWavePath.lineTo(mWaveX, y);
                }
                mWaveX += mStepX;
            }
        } catch (Exception ignore) {
            Logger.w(ignore.toString());
        }

    }

    public void onDraw(Canvas canvas) {

        canvas.drawColor(Color.WHITE);
        drawBackgroud(canvas);
        // Moves the origin so that y = 0 from getWaveY lands two thirds of the way down. The grid
        // is drawn before this shift, so it is not moved.
        canvas.translate(0, height * 2 / 3);
        if (!mWavePath.isEmpty()) {
            try {
                canvas.drawPath(mWavePath, mWavePaint);
            } catch (Throwable ignore) {
                Logger.w(ignore.toString());
            }
        }
    }

    /**
     * 毫米转像素 （y轴）
     */
    public float mm2pxY(float value) {
        // ydpi is pixels per inch along y, and the factor turns millimetres into inches. On a 254
        // dpi screen, 10 mm gives 0.3937 × 254 = 100 px.
        return value * context.getResources().getDisplayMetrics().ydpi * 0.03937008f;
    }
    /**
     * 毫米转像素 （x轴）
     */
    public float mm2pxX(float value) {
        // The platform's MM conversion uses xdpi, so the x and y grid steps differ on screens
        // whose two densities differ.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, context.getResources().getDisplayMetrics());
    }

    /**
     * 根据波形数据计算y值
     */
    private float getWaveY(Float data) {
        // The value is negated because canvas y grows downward. A sample of 1.0 with yScale 10 is
        // drawn 10 mm above the baseline.
        return -data * mm2pxY(1) * yScale;
    }


    public void setYScale(float yScale) {
        this.yScale = yScale;
        //重绘波形
        drawWave();
    }

    /**
     * 设置波形速度
     *
     * @param waveSpeed
     */
    public void setWaveSpeed(float waveSpeed) {
        this.mWaveSpeed = waveSpeed;
        // Uses the current sample rate, so a later setSample recomputes the step through init.
        this.mStepX = mm2pxX(waveSpeed) / sample;
        //重绘波形
        drawWave();
    }

    /**
     * 波形颜色
     *
     * @param color
     */
    public void setWaveColor(int color) {
        this.mWavePaintColor = color;
        // Takes effect on the next onDraw. mWavePaint exists only after init has run.
        mWavePaint.setColor(mWavePaintColor);
    }
}
