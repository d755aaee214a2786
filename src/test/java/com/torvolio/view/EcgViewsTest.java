/*
 * Robolectric tests that feed samples to the single-lead and multi-lead ECG views and check the
 * heights of the traces they draw. A fake holder records the points of each path drawn on its
 * canvas and hands out a canvas only after `open` is set, pacing frames with a 5 ms sleep. `show`
 * lays the view out at 1000 x 600 px and fires `surfaceCreated`. Each test queues data, opens the
 * surface, polls until the traces are complete, then stops drawing before asserting.
 */
package com.torvolio.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.torvolio.TestSupport;
import com.torvolio.ecg.multichannel.utils.UiUtil;
import com.torvolio.view.multi.MultiEcgView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPath;
import org.robolectric.shadows.ShadowSurfaceView;

/** The ECG views turn queued samples into a drawn trace, checked through the paths their canvas draws. */
@RunWith(RobolectricTestRunner.class)
public class EcgViewsTest {

    /** The surface the system would give: a canvas per frame, one frame per 5 ms once opened. */
    static class Surface extends ShadowSurfaceView.FakeSurfaceHolder {
        /**
         * Keyed by the `Path` instance, so a path drawn again replaces its earlier snapshot;
         * concurrent because the drawing thread writes while the test thread polls.
         */
        final Map<Path, List<ShadowPath.Point>> drawn = new ConcurrentHashMap<>();
        /**
         * Volatile because the test thread sets it and the drawing thread reads it.
         */
        volatile boolean open;
        private final Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                // Nothing is rendered; the points are copied at draw time so later changes to the
                // same `Path` leave the record intact.
                drawn.put(path, new ArrayList<>(shadowOf(path).getPoints()));
            }
        };

        @Override
        public Canvas lockCanvas() {
            return canvas;
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupted sleep yields no canvas.
                return null;
            }
            // Until a test opens the surface no frame is drawn, so queued samples wait.
            return open ? canvas : null;
        }

        /** The y of each line drawn in the path whose first point is at x, in order. */
        List<Float> lineYs(float firstX, float firstY) {
            // Matches the starting point exactly with float equality and skips it; an empty list
            // means no such path yet, so polling continues.
            for (List<ShadowPath.Point> points : drawn.values()) {
                if (!points.isEmpty() && points.get(0).getType() == ShadowPath.Point.Type.MOVE_TO
                        && points.get(0).getX() == firstX && points.get(0).getY() == firstY) {
                    List<Float> ys = new ArrayList<>();
                    for (ShadowPath.Point p : points.subList(1, points.size())) ys.add(p.getY());
                    return ys;
                }
            }
            return new ArrayList<>();
        }
    }

    static class SingleLead extends EcgRealTimeView {
        Surface surface;

        SingleLead(Context context) {
            super(context);
        }

        @Override
        public SurfaceHolder getHolder() {
            // Created on first call, so every call returns the same holder, even one made before
            // the subclass's fields are initialised.
            if (surface == null) surface = new Surface();
            return surface;
        }
    }

    static class MultiLead extends MultiEcgView {
        Surface surface;

        MultiLead(Context context) {
            super(context);
        }

        @Override
        public SurfaceHolder getHolder() {
            if (surface == null) surface = new Surface();
            return surface;
        }
    }

    /** What the system does: lay the view out at 1000 x 600 px and create its surface. */
    private static Surface show(SurfaceView view) {
        // EXACTLY specs force the 1000 x 600 px size whatever the parent would allow.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 600);
        Surface surface = (Surface) view.getHolder();
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) callback.surfaceCreated(surface);
        return surface;
    }

    @Test
    public void realTimeViewDrawsEachSampleAtItsHeightAboveTheMidline() {
        SingleLead view = new SingleLead(RuntimeEnvironment.getApplication());
        view.setSample(500);
        Surface surface = show(view);
        List<Float> samples = new ArrayList<>();
        List<Float> expected = new ArrayList<>();
        // 10 mm per mV, so sample i is expected at -(0.5 + 0.01 i) mV times this; for example, i =
        // 10 gives -0.6 * pxPerMv.
        float pxPerMv = view.mm2pxY(10);
        for (int i = 0; i < 120; i++) {
            samples.add(0.5f + 0.01f * i);
            expected.add(-(0.5f + 0.01f * i) * pxPerMv);
        }
        surface.open = true;
        view.addEcgData(samples);
        // the path starts at the left edge; points at the midline (0) are sweeps without data
        TestSupport.waitUntil("the trace", () -> traceOf(surface).size() >= 120);
        // Stopping first keeps the drawing thread from replacing paths during the assertions.
        view.stopDrawWave();
        List<Float> trace = traceOf(surface).subList(0, 120);
        for (int i = 0; i < 120; i++) assertEquals("sample " + i, expected.get(i), trace.get(i), 0.01f);
    }

    private static List<Float> traceOf(Surface surface) {
        List<Float> ys = new ArrayList<>();
        for (List<ShadowPath.Point> points : surface.drawn.values()) {
            List<Float> path = new ArrayList<>();
            // Drops points at y = 0, the midline sweeps, which would also drop a 0 mV sample; the
            // samples therefore start at 0.5 mV.
            for (ShadowPath.Point p : points) if (p.getY() != 0) path.add(p.getY());
            // The longest filtered path is taken as the trace.
            if (path.size() > ys.size()) ys = path;
        }
        return ys;
    }

    @Test
    public void multiLeadViewDrawsEachChannelInItsOwnRow() {
        Context context = RuntimeEnvironment.getApplication();
        MultiLead view = new MultiLead(context);
        Surface surface = show(view);
        view.setRowNum(6);
        float gain = UiUtil.mm2px(context, 10);
        for (int channel = 1; channel <= 6; channel++) {
            List<Float> samples = new ArrayList<>();
            // Channel c starts at 0.1 c mV and rises 0.002 mV per sample.
            for (int i = 0; i < 150; i++) samples.add(0.1f * channel + 0.002f * i);
            view.addEcgData(channel, samples);
        }
        surface.open = true;
        // row r's baseline is at (r + 0.5) * 100 px; its path starts beside the lead names (x 100)
        TestSupport.waitUntil("six traces", () -> {
            for (int row = 0; row < 6; row++) {
                // Row r shows channel r + 1, so its path starts at base - 0.1 (r + 1) * gain; for
                // row 2 that is 250 - 0.3 * gain. 149 lines means 150 points, including the
                // starting one.
                if (surface.lineYs(100, 50 + 100 * row - 0.1f * (row + 1) * gain).size() < 149) return false;
            }
            return true;
        });
        view.stopDrawWave();
        for (int row = 0; row < 6; row++) {
            float base = 50 + 100 * row;
            List<Float> ys = surface.lineYs(100, base - 0.1f * (row + 1) * gain);
            for (int i = 0; i < 149; i++) {
                // Line i is checked against sample i's height, so the first line is expected at
                // the starting point's y.
                assertEquals("row " + row + " sample " + i, base - (0.1f * (row + 1) + 0.002f * i) * gain, ys.get(i), 0.01f);
            }
        }
    }
}
