/*
 * Draws a scrolling ECG trace on a SurfaceView over a millimetre grid. Samples enter through the
 * addEcgData overloads into the shared ecgDatas queue, and each call also makes sure a background
 * draw thread and a 2-second check timer are running. The timer clears isAddingData once input
 * pauses, which changes how many samples abcd2 takes per call. The draw thread loops on doDraw
 * until stopDrawWave clears isRunning, then repaints the bare grid. Five methods are native and
 * come from the ecgview library loaded when the class initializes.
 */
package com.torvolio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.torvolio.R;
import com.torvolio.decrypt.DecryptHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EcgRealTimeView extends SurfaceView implements SurfaceHolder.Callback {

    public static final String TAG = "====ecgView";

    //paint for drawing wave,bold grid and thin grid
    private Paint mPaint, horizontalThinPaint, horizontalBoldPaint, verticalThinPaint, verticalBoldPaint;

    //canvas of surface
    private Canvas mCanvas;

    /**
     * Dirty region passed to lockCanvas in doDraw; after each lock it is overwritten with the four
     * values doSomething4 returns, so the next frame locks that region.
     */
    private Rect rect;
    private int mWidth;
    /**
     * Set to the view height in onSizeChanged; abcd1 uses it as the grid bottom and abcd2
     * translates the canvas by half of it.
     */
    private int abc_3;

    /**
     * Horizontal step added to abc_d for every plotted point in abcd2; it also scales the wrap
     * threshold there.
     */
    private float abc_2;

    private Timer checkDataTimer;

    private long lastReceiveTime;

    //wave speed
    private float mWaveSpeed;

    private float abc_1;

    /**
     * X position of the trace's end; reset to 0 when the sweep wraps and by cleanWave.
     */
    private float abc_d;

    /**
     * Starts at half the height (integer division, so h 601 gives 300) and then holds the y of the
     * last appended point.
     */
    private float startY;
    //storing all initial ecg data
    private final List<Float> ecgDatas = new ArrayList<>();

    /**
     * doDraw returns without drawing until surfaceCreated sets this.
     */
    private boolean isSurfaceCreated;

    /**
     * True while samples keep arriving; cleared by the check timer after a pause of more than 2000
     * ms.
     */
    private boolean isAddingData = false;
    /**
     * Makes the +5 bump to pointCount in abcd2 happen once per pause; addEcgData sets it back to
     * false.
     */
    private boolean pointCountTag = false;
    private int pointCount;

    /**
     * Samples removed from the queue per plotted point; with 1, every sample is plotted.
     */
    private final int pointSpace = 1;

    /**
     * view attributes
     */
    private int mWaveColor;
    private int mThinColor;
    private int mBoldColor;
    //粗线条宽度
    private float mBoldLineWidth;
    //细线条宽度
    private float mThinLineWidth;
    //波形宽度
    private float mWaveWidth;

    private final int mDefaultWaveColor = Color.parseColor("#333333");
    private final int mDefaultThinLineColor = Color.parseColor("#559e9e9e");
    private final int mDefaultBoldLineColor = Color.parseColor("#559e9e9e");
    /**
     * One dp converted to pixels with the display metrics; the two line widths below are raw
     * pixels.
     */
    private final float mDefaultWaveWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
    private final float mDefaultThinLineWidth = 1;
    private final float mDefaultBoldLineWidth = 2;

    /**
     * Accumulates the whole sweep across frames and is emptied only on wrap or by cleanWave, so
     * every frame redraws the full trace so far.
     */
    private final Path path = new Path();

    private int mSampleRate = 500;

    private float yScale = 10;


    public EcgRealTimeView(Context context) {
        this(context, null);
    }


    public EcgRealTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute values are read before initPaint, which copies them into the paints.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EcgRealTimeView);
        mWaveColor = typedArray.getColor(R.styleable.EcgRealTimeView_ecg_wave_color, mDefaultWaveColor);
        mThinColor = typedArray.getColor(R.styleable.EcgRealTimeView_ecg_wave_bg_thin_color, mDefaultThinLineColor);
        mBoldColor = typedArray.getColor(R.styleable.EcgRealTimeView_ecg_wave_bg_bold_color, mDefaultBoldLineColor);
        mWaveWidth = typedArray.getDimension(R.styleable.EcgRealTimeView_ecg_wave_width, mDefaultWaveWidth);
        mThinLineWidth = typedArray.getDimension(R.styleable.EcgRealTimeView_ecg_wave_thin_width, mDefaultThinLineWidth);
        mBoldLineWidth = typedArray.getDimension(R.styleable.EcgRealTimeView_ecg_wave_bold_width, mDefaultBoldLineWidth);
        typedArray.recycle();
        initPaint();
        init();
        setKeepScreenOn(true);
    }

    /**
     * Runs again after setSample, setYScale and setWaveSpeed store their value, each time
     * replacing rect with a new empty Rect.
     */
    private void init() {
        getHolder().addCallback(this);
        rect = new Rect();
        doSomething2(this);
    }

    private void createPaints() {
        horizontalThinPaint = new Paint();
        horizontalBoldPaint = new Paint();
        verticalThinPaint = new Paint();
        verticalBoldPaint = new Paint();
        mPaint = new Paint();
    }

    private void initHorizontalPaints() {
        horizontalThinPaint.setColor(mThinColor);
        horizontalThinPaint.setStrokeJoin(Paint.Join.ROUND);
        horizontalThinPaint.setStrokeWidth(mThinLineWidth);

        horizontalBoldPaint.setColor(mBoldColor);
        horizontalBoldPaint.setStrokeJoin(Paint.Join.ROUND);
        horizontalBoldPaint.setStrokeWidth(mBoldLineWidth);
    }

    private void initVerticalPaints() {
        verticalThinPaint.setColor(mThinColor);
        verticalThinPaint.setStrokeJoin(Paint.Join.ROUND);
        verticalThinPaint.setStrokeWidth(mThinLineWidth);

        verticalBoldPaint.setColor(mBoldColor);
        verticalBoldPaint.setStrokeJoin(Paint.Join.ROUND);
        verticalBoldPaint.setStrokeWidth(mBoldLineWidth);
    }

    private void initWavePaint() {
        mPaint.setColor(mWaveColor);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mWaveWidth);
    }

    private void initPaint() {
        // The Paint objects must exist before the following steps set colours and widths on them.
        createPaints();
        initHorizontalPaints();
        initVerticalPaints();
        initWavePaint();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Paints the grid once, before any data, and only then lets doDraw proceed by setting the
        // flag.
        Canvas canvas = holder.lockCanvas();
        abcd1(canvas);
        holder.unlockCanvasAndPost(canvas);
        isSurfaceCreated = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        abc_3 = h;
        startY = h / 2;
    }

    private final Runnable drawRunnable = new Runnable() {
        // run is synchronized on this shared Runnable, so a replacement thread waits here until
        // the previous thread has left run.
        @Override
        public synchronized void run() {
            // Runs frames until stopDrawWave clears isRunning or a newer draw thread replaces this
            // one. Unless replaced, the queue is then dropped and the grid is repainted on white,
            // which erases the last trace.
            while (isRunning && drawThread == Thread.currentThread()) {
                doDraw();
            }

            // Checked under the view lock so a stale thread cannot clear samples that addEcgData
            // queued for its replacement.
            synchronized (EcgRealTimeView.this) {
                if (drawThread != Thread.currentThread()) {
                    return;
                }
                ecgDatas.clear();
            }
            Canvas canvas = null;
            try {
                // A null dirty rect locks the whole surface, unlike doDraw's partial lock, so the
                // full grid is redrawn.
                canvas = getHolder().lockCanvas(null);
                canvas.drawColor(Color.WHITE);
                abcd1(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null) {
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }
        }
    };

    /**
     * Volatile so the draw loop sees the change made under the view lock without taking that lock
     * each iteration.
     */
    private volatile boolean isRunning = false;

    /**
     * Identifies the one thread whose loop may continue; a newer thread makes an older one exit.
     */
    private volatile Thread drawThread;

    /**
     * Synchronized with addEcgData and stopDrawWave; a thread is started only when none is marked
     * running, so the calls made by every addEcgData are cheap.
     */
    public synchronized void startDrawWave() {
        if (!isRunning()) {
            isRunning = true;
            drawThread = new Thread(drawRunnable);
            drawThread.start();
        }
    }

    /**
     * Empties the queue and path before clearing the flag; the draw thread then finishes its
     * current frame and repaints the grid.
     */
    public synchronized void stopDrawWave() {
        ecgDatas.clear();
        abc_d = -5;
        cleanWave();
        isRunning = false;
    }

    /**
     * Horizontal lines run outward from the measured vertical centre in 1 mm steps, with every
     * fifth line bold; the upward pass skips index 0 so the centre line is drawn once. Vertical
     * lines start at x = 0 with the same pattern.
     */
    private void abcd1(Canvas canvas) {
        canvas.drawColor(Color.parseColor("#ffffff"));
        float right = mWidth;
        float bottom = abc_3;
        // Casting truncates the step to whole pixels, so 16.53 px per mm becomes 16.
        float leftOffset = (int) mm2pxX(1);
        float topOffset = (int) mm2pxY(1);
        float gridTop = getMeasuredHeight() / 2;

        int horIndex = 0;
        while (gridTop < bottom) {
            if (horIndex % 5 == 0) {
                canvas.drawLine(0, gridTop, right, gridTop, horizontalBoldPaint);
            } else {
                canvas.drawLine(0, gridTop, right, gridTop, horizontalThinPaint);
            }
            gridTop += topOffset;
            horIndex++;
        }

        gridTop = getMeasuredHeight() / 2;
        horIndex = 0;
        while (gridTop > 0) {
            if (horIndex != 0) {
                if (horIndex % 5 == 0) {
                    canvas.drawLine(0, gridTop, right, gridTop, horizontalBoldPaint);
                } else {
                    canvas.drawLine(0, gridTop, right, gridTop, horizontalThinPaint);
                }
            }
            gridTop -= topOffset;
            horIndex++;
        }

        float gridLeft = 0;

        int verIndex = 0;
        while (gridLeft < right) {
            if (verIndex % 5 == 0) {
                canvas.drawLine(gridLeft, 0, gridLeft, bottom, verticalBoldPaint);
            } else {
                canvas.drawLine(gridLeft, 0, gridLeft, bottom, verticalThinPaint);
            }
            gridLeft += leftOffset;
            verIndex++;
        }
    }

    private void doDraw() {
        if (!isSurfaceCreated) {
            return;
        }
        // The rect is replaced with the native values before the null check, so a failed lock
        // still sets the region for the next attempt.
        mCanvas = getHolder().lockCanvas(rect);
        int[] rectArray = doSomething4(this);
        rect.set(rectArray[0], rectArray[1], rectArray[2], rectArray[3]);
        if (mCanvas == null) {
            return;
        }
        doSomething3(this, mCanvas);
        getHolder().unlockCanvasAndPost(mCanvas);
    }

    private List<Float> drawPoint = new ArrayList<>();


    /**
     * 画波形
     */
    private synchronized void abcd2(Canvas canvas) {
        // Moves y = 0 to the vertical middle, so converted samples are offsets from that baseline.
        canvas.translate(0, abc_3 * 0.5f);

        int size = ecgDatas.size();

        // While data arrives, doSomething1 sets pointCount from the queue size. After a pause,
        // fewer than 100 queued samples give 1 point per call; otherwise pointCount grows by 5
        // once, so 3 with 250 queued becomes 8 and stays 8.
        if (isAddingData) {
            pointCount = doSomething1(size);
        } else {
            if (size < 100) {
                pointCount = 1;
            } else {
                if (!pointCountTag) {
                    pointCount += 5;
                    pointCountTag = true;
                }
            }
        }
        try {
            // With too few samples, for example pointCount 4 and 3 queued, the sweep advances 4
            // flat points at y = 0 and leaves the 3 samples queued.
            if (size <= 0 || size < pointCount * pointSpace) {
                for (int i = 0; i < pointCount; i++) {
                    float x = abc_d + abc_2;
                    float conX = x;
                    float conY = 0;

                    path.lineTo(conX, conY);
                    startY = conY;
                    abc_d = x;
                }
            } else {
                for (int i = 0; i < pointCount; i++) {
                    float x = abc_d + abc_2;
                    float conX = x;

                    Float y = ecgDatas.get(0);
                    // A null element becomes 0, the baseline.
                    float conY = ecgConvert(y);
                    drawPoint.add(conY);
                    for (int j = 0; j < pointSpace; j++) {
                        // Removing index 0 from an ArrayList shifts every remaining element down
                        // by one.
                        ecgDatas.remove(0);
                    }

                    path.lineTo(conX, conY);
                    startY = conY;
                    abc_d = x;
                }
            }

            // Wraps the sweep once x runs past the right edge by abc_2 * 40 + 6 px. For example,
            // mWidth 1080 and abc_2 2 give a threshold of 1166. The path and the sweep's points are
            // then emptied, and drawing restarts from x = 0.
            if (abc_d > mWidth + abc_2 * 4 * 10 + 6) {
                // After reset, the next lineTo starts from (0, 0), the left end of the baseline.
                abc_d = 0;
                path.moveTo(0, startY);
                path.reset();
                drawPoint.clear();
            }

            canvas.drawPath(path, mPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cleanWave() {
        // With the path empty and abc_d at 0, the next sweep restarts at the left edge.
        path.reset();
        abc_d = 0;
    }

    private float ecgConvert(Float value) {
        if (value == null) {
            return 0;
        }
        float newValue = doSomething6(this, value);
        return newValue;
    }

    /**
     * add wave data,start draw wave if it is not started
     *
     * @param data
     */
    public synchronized void addEcgData(List<Float> data) {
        // Synchronized on the view, so appending cannot interleave with abcd2 taking samples from
        // the head of the queue.
        ecgDatas.addAll(data);
        startDrawWave();
        // Re-arms the one-time pointCount bump for the next pause and stamps the time the check
        // timer reads.
        pointCountTag = false;
        isAddingData = true;
        lastReceiveTime = System.currentTimeMillis();
        startCheckTimer();
    }

    /**
     * add wave data,start draw wave if it is not started
     *
     * @param data
     */
    public synchronized void addEcgData(float data) {
        ecgDatas.add(data);
        startDrawWave();
        pointCountTag = false;
        isAddingData = true;
        lastReceiveTime = System.currentTimeMillis();
        startCheckTimer();
    }

    /**
     * Null and empty arrays are ignored; otherwise DecryptHelper turns the bytes into a float list
     * that goes through the list overload.
     */
    public void addEcgData(byte[] data) {
        if (data == null) {
            return;
        }
        if (data.length == 0) {
            return;
        }
        List<Float> list = DecryptHelper.decryptFilterData(data).getFilterDatas();

        addEcgData(list);
        startDrawWave();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public float mm2pxX(float value) {
        // The standard millimetre unit converts with the horizontal density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM,
                value, getResources().getDisplayMetrics());
    }

    public float mm2pxY(float intput) {
        // Scales by vertical dpi instead: at ydpi 254, 1 mm gives 10 px.
        return intput * getResources().getDisplayMetrics().ydpi * 0.03937008f;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setSample(int sample) {
        this.mSampleRate = sample;
        init();
    }

    static {
        // Loads the native library when the class initializes; without it, the native methods
        // below throw UnsatisfiedLinkError.
        System.loadLibrary("ecgview");
    }

    public static native int doSomething1(int size);

    public static native void doSomething2(EcgRealTimeView view);

    public static native void doSomething3(EcgRealTimeView view, Canvas canvas);

    public static native int[] doSomething4(EcgRealTimeView view);

    public static native float doSomething6(EcgRealTimeView view, float value);

    public void setYScale(float yScale) {
        this.yScale = yScale;
        init();
    }

    public void setWaveSpeed(float waveSpeed) {
        this.mWaveSpeed = waveSpeed;
        init();
    }

    // start timer to check lastReceiveTime
    private void startCheckTimer() {
        // Only one timer exists at a time. It fires at once and then every 2000 ms, so with the
        // strict comparison a pause is detected about 2 to 4 s after the last sample.
        if (checkDataTimer == null) {
            checkDataTimer = new Timer();
            checkDataTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Holding the view lock keeps clearing the flag and stopping the timer from
                    // racing with addEcgData.
                    synchronized (EcgRealTimeView.this) {
                        if (System.currentTimeMillis() - lastReceiveTime > 2000) {
                            isAddingData = false;
                            stopTimer();
                        }
                    }
                }
            }, 0, 2000);
        }
    }

    private void stopTimer() {
        if (checkDataTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is nulled and
            // startCheckTimer builds a new one on the next sample.
            checkDataTimer.cancel();
            checkDataTimer = null;
        }
    }

}
