/*
 * Draws a millimetre grid and an ECG trace from the samples given to setData. setData copies the
 * list and asks for a redraw. onDraw converts millimetres to pixels with the display metrics,
 * draws the grid first and then strokes the wave path over it.
 */
package com.torvolio.pdf.longrange;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One ECG strip of the long-range PDF: a 1 mm / 5 mm grid and the wave at 25 mm/s and 10 mm/mV
 * (250 samples a second), its baseline in the middle.
 */
public class ECGWaveView extends View {
    private static final int SAMPLE = 250;
    private static final float WAVE_SPEED = 25;
    private static final float Y_SCALE = 10;

    private final List<Float> mEcgDatas = new ArrayList<>();
    private final Paint mGridPaint = new Paint();
    private final Paint mWavePaint = new Paint();

    public ECGWaveView(Context context) {
        this(context, null);
    }

    public ECGWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setColor(Color.parseColor("#30FF0000"));
        mWavePaint.setColor(Color.parseColor("#484848"));
        mWavePaint.setAntiAlias(true);
        mWavePaint.setStrokeWidth(2f);
        mWavePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Copies into its own list, so later changes to the caller's list are not drawn; null clears
     * the wave and leaves only the grid.
     */
    public void setData(List<Float> datas) {
        mEcgDatas.clear();
        if (datas != null) {
            mEcgDatas.addAll(datas);
        }
        invalidate();
    }

    private float mm2px(float mm) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float mm = mm2px(1);
        int i = 0;
        // Lines are spaced 1 mm apart from the edge; every fifth line (i = 0, 5, 10 and so on)
        // gets stroke width 2 and the rest width 1.
        for (float x = 0; x <= width; x += mm, i++) {
            mGridPaint.setStrokeWidth(i % 5 == 0 ? 2 : 1);
            canvas.drawLine(x, 0, x, height, mGridPaint);
        }
        i = 0;
        for (float y = 0; y <= height; y += mm, i++) {
            mGridPaint.setStrokeWidth(i % 5 == 0 ? 2 : 1);
            canvas.drawLine(0, y, width, y, mGridPaint);
        }
        if (mEcgDatas.isEmpty()) {
            return;
        }
        // Pixels per sample: 25 mm of paper per second over 250 samples is 0.1 mm. At 6 px per mm,
        // for example, step = 150 / 250 = 0.6 px.
        float step = mm2px(WAVE_SPEED) / SAMPLE;
        float baseline = height / 2f;
        Path path = new Path();
        // Each sample is scaled by 10 mm and drawn upward from the middle line, so a value of 0.5
        // lands 5 mm above it.
        path.moveTo(0, baseline - mEcgDatas.get(0) * mm * Y_SCALE);
        // Stops at the last sample or once x would pass the view's width, so samples beyond the
        // width are not drawn.
        for (int k = 1; k < mEcgDatas.size() && k * step <= width; k++) {
            path.lineTo(k * step, baseline - mEcgDatas.get(k) * mm * Y_SCALE);
        }
        canvas.drawPath(path, mWavePaint);
    }
}
