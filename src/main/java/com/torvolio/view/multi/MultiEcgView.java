/*
 * Draws an electrocardiogram grid and one or more scrolling waveforms onto a SurfaceView. It reads
 * samples and per-sample peak flags from the ChannelManager registered under "ecg". Adding data
 * starts a background thread that repeatedly locks the canvas, repaints the background and extends
 * each visible channel's path by a batch of samples; the batch grows with the backlog. All rows
 * share one write position, startX, which advances once per frame and wraps to the left margin
 * past the right edge. The draw loop, clearCanvas, switchChannel and surfaceDestroyed take turns
 * on drawLock, and setters for rate, speed or gain recompute the pixel scales through init.
 */
package com.torvolio.view.multi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.torvolio.R;
import com.torvolio.ecg.multichannel.ChannelManager;
import com.torvolio.ecg.multichannel.bean.Channel;
import com.torvolio.ecg.multichannel.bean.ChannelStatus;
import com.torvolio.ecg.multichannel.utils.UiUtil;
import com.ixlevia.logger.Logger;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiEcgView extends SurfaceView implements
        SurfaceHolder.Callback {

    /**
     * surfaceView是否正在绘制波形
     */
    private boolean isRunning = false;

    /**
     * Set in surfaceCreated after the first background paint and cleared in surfaceDestroyed; the
     * draw loop stops itself when it finds this false.
     */
    private boolean isSurfaceCreated;

    private SurfaceHolder holder;

    /**
     * 心电图形颜色
     */
    private int mEcgColor = Color.parseColor("#333333");

    /**
     * The thin and bold grid lines share one translucent grey and differ only in stroke width, 1
     * px against 2 px.
     */
    private final int mDefaultThinLineColor = Color.parseColor("#559e9e9e");
    private final int mDefaultBoldLineColor = Color.parseColor("#559e9e9e");
    private int mDotColor = Color.parseColor("#9e9e9e");
    private int mChannelColor = Color.parseColor("#9e9e9e");
    private int waveTextColor = Color.parseColor("#999999");
    private float mDefaultThinLineWidth = 1;
    private final float mDefaultBoldLineWidth = 2;
    /**
     * 大格大小
     */
    private float minXGridPx;
    /**
     * Both big-cell sizes are 5 mm converted to pixels in init, so the bold grid is square.
     */
    private float minYGridPx;


    /**
     * 定义画笔
     */
    private Paint mEcgPaint, Xpaint, XXpaint, Ypaint, YYpaint, channelPaint,peaksPaint;
    private Paint waveTextPaint;
    private Paint describePaint;
    private Paint pointPaint;
    /**
     * view宽高
     */
    private int mHeight, mWidth;
    /**
     * 1mm所占px值
     */
    private float oneMmPxX;
    private float oneMmPxY;

    /**
     * 心电波形绘制区域
     */
    private float oneEcgWidth;
    /**
     * 屏幕能显示的心电图数据点数量
     */
    private int screenShowCount;
    /**
     * 文字大小
     */
    private int textSize;
    /**
     * 波形标示文字大小默认11sp
     */
    private int waveTextSize;

    /**
     * 辅助性变量
     */
    private int mLeft, mTop, mRight, mBottom;
    /**
     * Holds the canvas of the current or last locked frame; clearCanvas and switchChannel repaint
     * only when this is non-null, meaning the surface has been locked before.
     */
    private Canvas mCanvas;

    /**
     * Pixel height of one row: the view height divided by rowNum, using integer division in
     * onSizeChanged.
     */
    private float oneEcgHeight;

    /**
     * 每个数据点由多少px绘制
     */
    private float perDotPx;
    /**
     * 绘画路径增益值
     */
    private float gainValue;

    /**
     * One dp in pixels, set by init; it must be set before initPaint reads it for the wave, dot
     * and channel paints.
     */
    public int strokeWidth;

    /**
     * Shared x position where the next batch starts on every row; it begins at the label margin
     * (100 px, equal to channelTextWidth) and returns there on clear or wrap.
     */
    private float startX = 100;

    private Context mContext;

    /**
     * Guards one whole frame against clearCanvas, switchChannel and surfaceDestroyed, which change
     * the same paths, data lists and startX.
     */
    private final Object drawLock = new Object();

    /**
     * The one thread allowed to keep drawing; a loop running on any other thread returns at its
     * next check, so a thread replaced by a later startDraw exits.
     */
    private volatile Thread drawThread;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each pass holds drawLock for exactly one frame and releases it before the next, so
            // the other callers of the lock can get in between frames.
            while (true) {
                synchronized (drawLock) {
                    if (!isRunning || Thread.currentThread() != drawThread) {
                        return;
                    }
                    // If the surface is gone, the running flag is dropped so the next addEcgData
                    // starts a fresh thread. Otherwise the canvas is requested only for the strip
                    // in rect, which the previous drawEcg set around startX.
                    if (!isSurfaceCreated) {
                        isRunning = false;
                        return;
                    }
                    //限定绘制区域
                    mCanvas = holder.lockCanvas(rect);
                    // lockCanvas may return null; the frame is then skipped and nothing is posted.
                    if (mCanvas != null) {
                        if (isSurfaceCreated) {
                            drawBackground();
                            drawEcg();
                        }
                        Logger.d("isSurfaceCreated:", isSurfaceCreated);
                        holder.unlockCanvasAndPost(mCanvas);
                    }
                }
            }
        }
    };

    public MultiEcgView(Context context) {
        this(context, null);
    }

    public MultiEcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        holder = this.getHolder();
        holder.addCallback(this);
        //初始化参数
        init();
        // Order matters: initView must run before initPaint because describePaint uses textSize
        // and the attribute colours, and init before it because the paints read strokeWidth and
        // waveTextSize.
        initView(attrs);
        //初始化画笔
        initPaint();
        //保证view可获取焦点
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setKeepScreenOn(true);
    }

    private ChannelManager getEcgChannelManager(){
        return ChannelManager.getInstance("ecg");
    }

    private void resetEcgChannelManager(){
        getEcgChannelManager().reset("ecg");
    }

    private FillGridType fillGridType = FillGridType.LINE;

    public void setFillGridType(FillGridType fillGridType) {
        this.fillGridType = fillGridType;
    }

    /**
     * 采样率
     */
    private int sample = 250;

    public void setSample(int sample) {
        this.sample = sample;
        Log.d("FactoryProject"," MultiEcgVIew setSample:"+sample);
        // Recomputes perDotPx and screenShowCount; for example, doubling the rate from 250 to 500
        // halves the pixels per sample, so the trace keeps its mm/s speed.
        init();
    }

    /**
     * 波速
     */
    private float waveSpeed = 25;


    public void setWaveSpeed(float waveSpeed) {
        this.waveSpeed = waveSpeed;
        // The speed scales perDotPx directly and also appears in the scale text drawn by
        // drawBackground.
        init();
    }

    /**
     * Y轴增益
     */
    private float yDiv = 10;

    public void setYDiv(float yDiv) {
        this.yDiv = yDiv;
        // Changes gainValue, the pixels one unit of sample value moves the trace, and the scale
        // text.
        init();
    }



    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
        // Row height is recomputed from the stored size. Then every channel is shown and cleared,
        // with startX returned to the margin.
        onSizeChanged(mWidth, mHeight, -1, -1);
        switchChannel(-1, true);
    }

    private boolean isShowPeaks;

    public void setShowPeaks(boolean showPeaks) {
        isShowPeaks = showPeaks;
    }

    /**
     * Left margin in pixels reserved for channel labels; the wave area starts here.
     */
    private int channelTextWidth = 100;

    private int rowNum = 6;

    private boolean layoutFlag = false;

    private Rect rect = new Rect();

    private boolean isShowLog = false;

    public void isShowLog(int channel, boolean showLog) {
        // The flag covers every row, whatever channel is passed.
        isShowLog = showLog;
    }

    public void addEcgData(int channel, float data) {
        // Queues one sample for the channel, then makes sure the draw thread is running.
        getEcgChannelManager().addEcgData(channel, data);
        startDraw(channel);
    }

    public void addEcgData(int template, List<Float> data) {
        getEcgChannelManager().addEcgData(template, data);
        startDraw(template);
    }

    public void addEcgData(int template, List<Float> data, List<Integer> peaks) {
        // peaks runs parallel to data, one flag per sample; drawEcg records the flags, and
        // drawPeaks marks positions whose flag is 1.
        getEcgChannelManager().addEcgData(template, data, peaks);
        startDraw(template);
    }

    /**
     * 初始化参数
     **/
    public void init() {
        // Derived scales: perDotPx is the pixel length of waveSpeed millimetres divided by samples
        // per second. If 1 mm were 10 px, 25 mm/s at 250 Hz would give 250 / 250 = 1 px per
        // sample, and a yDiv of 10 would give a gainValue of 100 px.
        strokeWidth = UiUtil.dp2px(mContext, 1);
        //根据波速和采样率确定x轴每个数据点对应的px值
        perDotPx = UiUtil.mm2px(mContext, waveSpeed) / sample;
        //根据yDiv计算出增益值
        gainValue = UiUtil.mm2px(mContext, yDiv);
        //x轴上大格宽度5mm
        minXGridPx = UiUtil.mm2px(mContext, 5);
        //y轴上大格宽度5mm
        minYGridPx = UiUtil.mm2px(mContext, 5);
        oneMmPxX = UiUtil.mm2px(mContext, 1);
        oneMmPxY = UiUtil.mm2px(mContext, 1);
        waveTextSize = UiUtil.sp2px(mContext, 11);
        // Number of samples one screen width holds; at 1 px per sample, a 1080 px screen holds
        // 1080.
        screenShowCount = (int) (UiUtil.getScreenWidth(mContext) / perDotPx);
    }

    /**
     * 初始化控件属性
     *
     * @param attrs 属性
     */
    private void initView(AttributeSet attrs) {
        // Each attribute falls back to the field default, with 16 sp for the label text and 6 for
        // the row count.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MultiEcgView);
        if (typedArray != null) {
            //心电图颜色
            mEcgColor = typedArray.getColor(R.styleable.MultiEcgView_multiEcgColor, mEcgColor);
            //点颜色
            mDotColor = typedArray.getColor(R.styleable.MultiEcgView_multiPointColor, this.mDotColor);
            //channel边框颜色
            mChannelColor = typedArray.getColor(R.styleable.MultiEcgView_multiChannelBorderColor, this.mChannelColor);
            //通道文字大小
            textSize = typedArray.getDimensionPixelSize(R.styleable.MultiEcgView_multiChannelTextSize, UiUtil.sp2px(mContext, 16));
            rowNum = typedArray.getInteger(R.styleable.MultiEcgView_multiRowCount, 6);
            // The TypedArray is returned to the system once its values are copied out.
            typedArray.recycle();
        }
    }

    private void startDraw(int channel) {
        // Only the first sample after a stop spawns a thread; the channel is used only to name it.
        if (!isRunning) {
            isRunning = true;
            Thread thread = new Thread(runnable);
            thread.setName("channel==>" + Channel.getChannelStr(channel));
            drawThread = thread;
            thread.start();
        }
    }


    public void stopDrawWave(){
        clearCanvas();
    }

    /**
     * 清除画布，重置通道
     */
    public void clearCanvas() {
        // The flag is dropped before taking the lock so the loop returns at its next check, and
        // the lock waits for any frame in progress. Drawing resumes with the next addEcgData. Only
        // channels 1 to rowNum are cleared.
        isRunning = false;
        synchronized (drawLock) {
            ChannelManager channelManager = getEcgChannelManager();
            channelManager.cleanPath();
            for (int channel = 1; channel <= rowNum; channel++) {
                channelManager.updateChannelStatus(channel, ChannelStatus.PREPARE_STATUS);
                channelManager.getEcgData(channel).clear();
                channelManager.getPeaks(channel).clear();
            }
            startX = channelTextWidth;
            // The whole surface is locked here, not just the strip, so earlier traces are wiped by
            // the fresh background.
            if (mCanvas != null) {
                mCanvas = holder.lockCanvas();
                if (mCanvas != null) {
                    drawBackground();
                    holder.unlockCanvasAndPost(mCanvas);
                }
            }
        }
    }

    /**
     * @param channel       -1表示全显示，1~n其中的一路
     * @param clearChannels 是否重置绘制起始位置
     */
    public void switchChannel(int channel, boolean clearChannels) {
        // Stops drawing as clearCanvas does. The samples are dropped by initSingleShowChannel, and
        // startX is kept when clearChannels is false.
        isRunning = false;
        synchronized (drawLock) {
            getEcgChannelManager().cleanPath();
            initSingleShowChannel(channel);
            if(clearChannels){
                startX = channelTextWidth;
            }
            if (mCanvas != null) {
                mCanvas = holder.lockCanvas();
                if (mCanvas != null) {
                    drawBackground();
                    holder.unlockCanvasAndPost(mCanvas);
                }
            }
        }
    }

    /**
     * A value of -1 shows every row; any other value shows only that channel number. With six
     * rows, 3 hides channels 1, 2, 4, 5 and 6. Every channel's samples are emptied and its status
     * set back to prepare, so its path restarts at the margin.
     */
    public void initSingleShowChannel(int channel) {
        singleShowChannel = channel;
        if (singleShowChannel == -1) {
            isShowAll = true;
        } else {
            isShowAll = false;
        }
        ChannelManager channelManager = getEcgChannelManager();
        for (int chan = 1; chan <= rowNum; chan++) {
            channelManager.getEcgData(chan).clear();
            channelManager.updateChannelStatus(chan, ChannelStatus.PREPARE_STATUS);
            channelManager.setChannelIsShow(chan, channel == chan || singleShowChannel == -1);
        }
    }

    /**
     * 绘制背景
     */
    private void drawBackground() {
        // Paints white, then bold lines every 5 mm (skipping the edge at 0), the minor grid as
        // lines or dots, the channel labels and the scale text.
        mCanvas.drawColor(Color.WHITE);
        //画粗线（竖）
        for (float i = 0; i < mWidth; i += minXGridPx) {
            if (i != 0) {
                mCanvas.drawLine(i, 0, i, mHeight, XXpaint);
            }
        }

        //画粗线（横）
        for (float i = 0; i < mHeight; i += minYGridPx) {
            if (i != 0) {
                mCanvas.drawLine(0, i, mWidth, i, YYpaint);
            }
        }

        //画小格（线或点）
        if (fillGridType == FillGridType.LINE) {
            drawGrid();
        } else if (fillGridType == FillGridType.DOT) {
            drawPoint();
        }

        //显示通道
        if (isShowAll) {
            //多通道
            for (int i = 0; i < rowNum; i++) {
                // Row i is labelled with the channel the manager maps to index i. Adding
                // textBaseLineOffset centres the text vertically on the row's middle.
                int channel = getEcgChannelManager().getChannel(i, 0, false);

                float baseLineY = i * oneEcgHeight + oneEcgHeight / 2 + textBaseLineOffset;
                String channelTitle = Channel.getChannelStr(channel);
                mCanvas.drawText(channelTitle, 17f, baseLineY, describePaint);
            }
        } else {
            //单通道
            String channelTitle = Channel.getChannelStr(singleShowChannel);
            // In single mode the one label sits at the vertical centre of the view, where its
            // trace is drawn.
            mCanvas.drawText(channelTitle, 17f, mHeight / 2 + textBaseLineOffset, describePaint);
        }
        // The floats print with a decimal, for example "10.0mm/mv 25.0mm/s", right-aligned 27 px
        // in from the bottom-right corner.
        String text = this.yDiv + "mm/mv " + this.waveSpeed + "mm/s";
        float wordSize = waveTextPaint.measureText(text);
        mCanvas.drawText(text, mWidth - wordSize - 27, mHeight - 27, waveTextPaint);
    }

    private void drawGrid() {
        //画竖向细线
        int j = 0;
        // Minor lines run every 1 mm; each fifth index is skipped because a bold 5 mm line already
        // sits there.
        for (float i = 0; i < mWidth; i += oneMmPxX) {
            if (j % 5 != 0) {
                mCanvas.drawLine(i, 0f, i, mHeight, Xpaint);
            }
            j++;
        }

        //画横向细线
        int k = 0;
        for (float i = 0; i < mHeight; i += oneMmPxY) {
            if (k % 5 != 0) {
                mCanvas.drawLine(0, i, mWidth, i, Xpaint);
            }
            k++;
        }
    }

    /**
     * 小格，用点来绘制
     **/
    private void drawPoint() {
        // Walks every 5 mm big cell, including cells cut off at the right and bottom edges, and
        // dots its inside.
        for (float i = 0; i < mWidth; i += minXGridPx) {
            for (float j = 0; j < mHeight; j += minYGridPx) {
                drawPoint(i, j, i + minXGridPx, j + minYGridPx);
            }
        }
    }


    /**
     * 在一个大格内绘制小格的点
     **/
    private void drawPoint(float left, float top, float right, float bottom) {
        // Splits the cell into fifths and dots the 4 by 4 inner crossings, leaving the borders to
        // the bold lines; a 50 px cell gets dots 10, 20, 30 and 40 px from its corner.
        float xHeight = (right - left) / 5f * 1;
        float yHeight = (bottom - top) / 5f * 1;
        if (mCanvas != null) {
            for (int i = 1; i < 5; i++) {
                for (int j = 1; j < 5; j++) {
                    mCanvas.drawPoint(i * xHeight + left, j * yHeight + top, pointPaint);
                }
            }
        }
    }

    /**
     * 绘制心电波形
     */
    private void drawEcg() {
        // Runs once per frame under drawLock. Every row starts from the same startX with the same
        // batch size, so the traces advance together. startX itself moves only after the last row,
        // or the single shown row.
        float channelStartX = channelTextWidth;
        //心电绘制开始位置
        float originX = channelStartX;
        //心电绘制结束位置
        float endX = channelStartX + oneEcgWidth;
        ChannelManager channelManager = getEcgChannelManager();
        //当前通道绘制数据点集合的数量
        int ecgSize = channelManager.getEcgSize();
        //计算每次应该绘制数据位数
        int pointCount = getPointCount(ecgSize);
        float baseLineY;
        float move;
        // The width of 20 samples, for example 20 px at 1 px per sample; it pads both the wrap
        // limit and the strip redrawn next frame.
        float showPpW = 20 * perDotPx;
        // Peak flags are recorded only for the first row that reaches the end of the loop body,
        // where this is cleared; hidden rows skip past it and leave it set.
        boolean hasRemovePeaks = true;
        for (int i = 0; i < rowNum; i++) {
            //开始绘制的x轴
            //心电波形基线
            baseLineY = i * oneEcgHeight + oneEcgHeight / 2;
            // In single mode the shown channel is drawn on the vertical centre line of the whole
            // view.
            if (!isShowAll) {
                baseLineY = mHeight / 2;
            }
            move = startX;
            //当前通道
            int channel = channelManager.getChannel(i, 0, false);
            // Hidden channels are skipped before any of their data is touched.
            if (!channelManager.isChannelShow(channel))
                continue;
            Path path = channelManager.getPath(channel);
            List<Float> ecgData = channelManager.getEcgData(channel);
            List<Integer> peaks = channelManager.getPeaks(channel);
            //如果通道是准备状态，则以通道集合的第一个数据为起点
            boolean isFirst = channelManager.getChannelStatus(channel) == ChannelStatus.PREPARE_STATUS;
            //下次移动的x轴位移值
            float nextMove;
            // A channel in prepare status only starts its path at the left margin, at the first
            // queued sample's height or else at the baseline. It consumes nothing this frame, and
            // a nextMove of 0 leaves startX unchanged.
            if (isFirst) {
                if (!ecgData.isEmpty() && ecgData.get(0) != null) {
                    path.moveTo(originX, convertEcgValue(ecgData.get(0), baseLineY));
                } else {
                    path.moveTo(originX, baseLineY);
                }
                channelManager.updateChannelStatus(channel, ChannelStatus.RUNNING_STATUS);
                nextMove = 0;
            } else {
                //计算应该绘制的点坐标，绘制出路径
                //realDrawCount表示每次绘制的点的数量
                if (ecgSize > 0 && ecgSize > pointCount) {
                    int realDrawCount = pointCount;
                    for (int j = 0; j < realDrawCount; j++) {
                        // move advances before each point is placed, so the first point lands one
                        // step right of startX.
                        float xPoint = move += perDotPx;
                        float yPoint = !ecgData.isEmpty() && ecgData.get(0) != null
                                ? convertEcgValue(ecgData.get(0), baseLineY) : baseLineY;
                        if (peaks != null && !peaks.isEmpty() && hasRemovePeaks) {
                            showPeaks.put(xPoint, peaks.get(0));
                            currentIdx++;
                        }
                        // Pops the front sample together with its peak flag so the two lists stay
                        // aligned by index.
                        if (!ecgData.isEmpty() && !peaks.isEmpty()) {
                            ecgData.remove(0);
                            peaks.remove(0);
                        }
                        path.lineTo(xPoint, yPoint);
                    }
                    nextMove = realDrawCount * perDotPx;
                } else {
                    // Without enough samples, a flat segment at the baseline is added one step to
                    // the right, so the sweep keeps moving until data arrives.
                    if (isShowLog) {
                        Logger.w("=======数据不足=======");
                    }
                    nextMove = perDotPx;
                    move += perDotPx;
                    path.lineTo(move, baseLineY);
                }
                //如果绘制完最后点后，则重置坐标起始位置
                if (move >= channelTextWidth + oneEcgWidth + 2 * showPpW + 6) {
                    float nextYPoint = !ecgData.isEmpty() && ecgData.get(0) != null
                            ? convertEcgValue(ecgData.get(0), baseLineY) : baseLineY;
                    path.reset();
                    path.moveTo(originX, nextYPoint);
                    showPeaks.clear();
                    currentIdx = 0;
                }
            }
            // startX moves once per frame by the same distance every row moved, and wraps at the
            // same limit as the paths.
            if (i == rowNum - 1 || !isShowAll) {
                startX += nextMove;
                //如果绘制完最后点后，则重置坐标起始位置
                if (startX >= channelTextWidth + oneEcgWidth + 2 * showPpW + 6) {
                    startX = channelStartX;
                }
            }
            if (isShowLog) {
                String text = "MultiEcgView ---->" +
                        "channel:" + channel + ",\n" +
                        "rowCount:" + rowNum + ",\n" +
                        "baseLine:" + baseLineY + ",\n" +
                        "originX:" + originX + ",\n" +
                        "endX:" + endX + ",\n" +
                        "startX:" + startX + ",\n" +
                        "ecgSize:" + ecgSize +
                        "\npointCount:" + pointCount +
                        "\n rect: " +
                        "left=" + rect.left +
                        ",top=" + rect.top +
                        ",right=" + rect.right +
                        ",bottom=" + rect.bottom;
                Logger.w("multiEcgView", text);
            }
            hasRemovePeaks = false;
        }
        //绘制路径
        if (isShowAll) {
            // Every non-null path the manager holds is stroked with the wave paint.
            Set<Path> paths = channelManager.getAllPath();
            for (Path path : paths) {
                if (path != null)
                    mCanvas.drawPath(path, mEcgPaint);
            }
            if(isShowPeaks){
                // Each row draws marks from the one shared showPeaks map, so all rows show them at
                // the same x positions.
                for(int i=0;i<this.rowNum;i++){
                    baseLineY = i * oneEcgHeight + oneEcgHeight / 2;
                    drawPeaks(baseLineY);
                }
            }
        } else {
            //显示单个
            Path path = channelManager.getPath(singleShowChannel);
            mCanvas.drawPath(path, mEcgPaint);
            if(isShowPeaks){
                drawPeaks(mHeight/2);
            }
        }
        // Sets the strip the next frame will lock: from showPpW left of startX to showPpW plus 6
        // px right of it, at full height. startX 300 and showPpW 20 give left 280 and right 326.
        rect.set((int) (startX - showPpW), 0, (int) (startX + showPpW + 6), mHeight);
    }

    /**
     * Maps x positions to peak flags in insertion order; a repeated x overwrites the earlier flag.
     */
    private Map<Float,Integer> showPeaks = new LinkedHashMap<>();

    private int currentIdx = 0;

    /**
     * Draws a 50 px vertical tick starting 2 mm below the baseline at each recorded x whose flag
     * is exactly 1; other values and nulls are passed over.
     */
    private void drawPeaks(float baseLineY){
        Iterator<Map.Entry<Float,Integer>> index = showPeaks.entrySet().iterator();
        while (index.hasNext()){
            Map.Entry<Float,Integer> data = index.next();
            if(data!=null && data.getValue()!=null &&data.getValue()==1){
                float startX = data.getKey();
                mCanvas.drawLine(startX,baseLineY+oneMmPxY*2,startX,baseLineY+oneMmPxY*2+50,peaksPaint);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.w("surfaceCreated==========");
        // The empty grid is painted before the flag is set; until then, a running loop stops
        // itself.
        mCanvas = holder.lockCanvas();
        if (mCanvas != null) {
            drawBackground();
            holder.unlockCanvasAndPost(mCanvas);
        }
        isSurfaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop is stopped and the flag cleared first. Then the lock makes the manager reset
        // wait until any frame in progress has finished.
        isRunning = false;
        isSurfaceCreated = false;
        synchronized (drawLock) {
            resetEcgChannelManager();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Also called directly by setRowNum, with -1 as the old sizes. The wave area is the width
        // minus the label margin. Row height uses integer division, so 605 px over 6 rows gives
        // 100 px, and a rowNum of zero throws ArithmeticException.
        this.mWidth = w;
        this.mHeight = h;
        oneEcgWidth = w - channelTextWidth;
        oneEcgHeight = h / rowNum;
        Logger.w("mHeight:", h, " ,oneEcgWidth:", oneEcgWidth, ",oneEcgHeight:", oneEcgHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.mLeft = left;
        this.mTop = top;
        this.mRight = right;
        this.mBottom = bottom;
        layoutFlag = true;
    }


    /**
     * Set together with singleShowChannel by initSingleShowChannel; a singleShowChannel of -1
     * means all rows are shown.
     */
    private boolean isShowAll = true;

    private int singleShowChannel = -1;

    private float textBaseLineOffset;

    private void initPaint() {
        // 心电图呈现画笔
        mEcgPaint = new Paint();
        // Stroke width comes from strokeWidth, which init set before this method runs.
        mEcgPaint.setColor(mEcgColor);
        mEcgPaint.setStrokeJoin(Paint.Join.ROUND);
        mEcgPaint.setAntiAlias(true);
        mEcgPaint.setDither(true);
        mEcgPaint.setStyle(Paint.Style.STROKE);
        mEcgPaint.setStrokeCap(Paint.Cap.ROUND);
        mEcgPaint.setStrokeWidth(strokeWidth);

        //竖直细线画笔
        Xpaint = new Paint();
        Xpaint.setColor(mDefaultThinLineColor);
        Xpaint.setStrokeWidth(mDefaultThinLineWidth);
        Xpaint.setStrokeJoin(Paint.Join.ROUND);
        Xpaint.setStyle(Paint.Style.STROKE);
        Xpaint.setDither(true);

        //竖直粗线画笔
        XXpaint = new Paint();
        XXpaint.setColor(mDefaultBoldLineColor);
        XXpaint.setStrokeJoin(Paint.Join.ROUND);
        XXpaint.setStrokeWidth(mDefaultBoldLineWidth);

        //水平细线画笔
        Ypaint = new Paint();
        Ypaint.setColor(mDefaultThinLineColor);
        Ypaint.setStrokeWidth(mDefaultThinLineWidth);
        Ypaint.setStrokeJoin(Paint.Join.ROUND);
        Ypaint.setStyle(Paint.Style.STROKE);
        Ypaint.setDither(true);

        //水平粗线画笔
        YYpaint = new Paint();
        YYpaint.setColor(mDefaultBoldLineColor);
        YYpaint.setStrokeJoin(Paint.Join.ROUND);
        YYpaint.setStrokeWidth(mDefaultBoldLineWidth);

        //通道描述文字
        describePaint = new Paint();
        describePaint.setColor(mEcgColor);
        describePaint.setStyle(Paint.Style.FILL);
        describePaint.setDither(true);
        describePaint.setTextSize(textSize);

        Paint.FontMetrics metrics = describePaint.getFontMetrics();
        // Distance from a line's vertical centre down to the text baseline: half the glyph height
        // minus the descent. With an ascent of -12 and a descent of 3, it is 15 / 2 - 3 = 4.5 px.
        textBaseLineOffset = ((metrics.descent - metrics.ascent) / 2) - metrics.descent;

        //波形标注文字
        waveTextPaint = new Paint();
        waveTextPaint.setColor(waveTextColor);
        waveTextPaint.setStyle(Paint.Style.FILL);
        waveTextPaint.setDither(true);
        waveTextPaint.setAntiAlias(true);
        waveTextPaint.setTextSize(waveTextSize);

        /*点画笔*/
        pointPaint = new Paint();
        pointPaint.setColor(mDotColor);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeJoin(Paint.Join.ROUND);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setDither(true);

        /*通道画笔*/
        channelPaint = new Paint();
        channelPaint.setColor(mChannelColor);
        channelPaint.setStyle(Paint.Style.STROKE);
        channelPaint.setStrokeJoin(Paint.Join.ROUND);
        channelPaint.setStrokeWidth(strokeWidth);
        channelPaint.setDither(true);

        //峰值点
        peaksPaint = new Paint();
        peaksPaint.setColor(Color.BLACK);
        peaksPaint.setStyle(Paint.Style.FILL);
        peaksPaint.setStrokeWidth(4);
    }

    /**
     * 数据转换成二维值
     *
     * @return 转换数据
     */
    private float convertEcgValue(float y, float baseLine) {
        // Screen y grows downward, so values are negated to rise above the baseline; with a
        // gainValue of 100 px, a value of 0.5 at baseline 200 maps to y 150.
        float posY = baseLine + y * gainValue * (-1);
        return posY;
    }

    /**
     * 根据待绘制的数据量计算每次绘制的点数
     *
     * @return 每次绘制的点数
     */
    private int getPointCount(int size) {
        // Larger backlogs draw more samples per frame so the display catches up. The thresholds
        // are strict: 1200 gives 4, exactly 500 gives 3, and 100 or fewer gives 1.
        if (size > 4000)
            return 10;
        else if (size > 3500)
            return 9;
        else if (size > 3000)
            return 8;
        else if (size > 2500)
            return 7;
        else if (size > 2000)
            return 6;
        else if (size > 1500)
            return 5;
        else if (size > 500)
            return 4;
        else if (size > 200)
            return 3;
        else if (size > 100)
            return 2;
        return 1;
    }


}
