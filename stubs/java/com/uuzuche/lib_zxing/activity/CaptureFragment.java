/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity.CaptureFragment), written from this
 * project's calls (ScanQRCodeActivity). It shows the layout given through
 * CodeUtils.setFragmentArgs over a camera preview, takes preview frames from the back camera
 * (android.hardware.Camera) and decodes them with ZXing core. Where there is no camera, or no
 * surface (as under Robolectric), only the layout shows and nothing is decoded.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Opens the back camera only once the fragment is resumed and its surface exists, whichever of the
 * two comes second, then asks for one preview frame at a time. Each frame is decoded on a single
 * background thread, and the outcome is posted back to the main thread. There, onFrameDecoded asks
 * for the next frame when no code was found, or otherwise hands the text, or a failure, to the
 * callback. The decoding flag stops a new frame from being asked for while one is pending. The
 * stopped flag halts scanning after a result unless the arguments ask for continuous scanning,
 * until restartPreviewAndDecode clears it.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CaptureFragment";

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private SurfaceView surfaceView;
    private boolean hasSurface;
    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    /** A frame has been asked for or is being decoded. */
    private boolean decoding;
    /** Decoding stopped after a result, until restartPreviewAndDecode. */
    private boolean stopped;
    private ExecutorService decodeExecutor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /**
     * Starts the preview again and goes on decoding frames.
     */
    public void restartPreviewAndDecode() {
        stopped = false;
        if (camera != null) {
            camera.startPreview();
            requestFrame();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        int layoutId = getArguments() != null ? getArguments().getInt(CodeUtils.LAYOUT_ID, 0) : 0;
        if (layoutId != 0) {
            inflater.inflate(layoutId, root, true);
        }
        surfaceView = findSurfaceView(root);
        if (surfaceView == null) {
            surfaceView = new SurfaceView(requireContext());
            root.addView(surfaceView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return root;
    }

    private static SurfaceView findSurfaceView(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SurfaceView found = findSurfaceView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decodeExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            openCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        decodeExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview size is chosen from the screen when the camera opens, so a new surface
        // size needs no change.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0) {
            Log.w(TAG, "no back camera");
            return;
        }
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(displayOrientation(info));
            camera.setPreviewDisplay(holder);
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;
            camera.startPreview();
            if (!stopped) {
                requestFrame();
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "camera unavailable", e);
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        decoding = false;
    }

    /**
     * Picks the preview size whose shape is nearest the screen's, then the one nearest its area.
     */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        int w = ZXingLibrary.screenWidth;
        int h = ZXingLibrary.screenHeight;
        if (w <= 0 || h <= 0) {
            w = getResources().getDisplayMetrics().widthPixels;
            h = getResources().getDisplayMetrics().heightPixels;
        }
        // camera sizes are given in landscape
        int longSide = Math.max(w, h);
        int shortSide = Math.min(w, h);
        double ratio = (double) longSide / shortSide;
        long area = (long) longSide * shortSide;
        Camera.Size best = null;
        double bestRatioDiff = Double.MAX_VALUE;
        long bestAreaDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratioDiff = Math.abs((double) Math.max(size.width, size.height)
                    / Math.min(size.width, size.height) - ratio);
            long areaDiff = Math.abs((long) size.width * size.height - area);
            if (ratioDiff < bestRatioDiff - 0.01
                    || (Math.abs(ratioDiff - bestRatioDiff) <= 0.01 && areaDiff < bestAreaDiff)) {
                best = size;
                bestRatioDiff = ratioDiff;
                bestAreaDiff = areaDiff;
            }
        }
        return best;
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int rotation = requireActivity().getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void requestFrame() {
        if (camera != null && !decoding && !stopped) {
            decoding = true;
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        final int width = previewWidth;
        final int height = previewHeight;
        decodeExecutor.execute(() -> {
            // the Y plane of an NV21 frame is the luminance, whatever the rotation
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    0, 0, width, height, false);
            Result result = null;
            ReaderException failure = null;
            try {
                result = CodeUtils.decode(source);
            } catch (ReaderException e) {
                failure = e;
            }
            final Result decoded = result;
            final boolean noCode = failure instanceof NotFoundException;
            mainHandler.post(() -> onFrameDecoded(source, decoded, noCode));
        });
    }

    private void onFrameDecoded(PlanarYUVLuminanceSource source, Result result, boolean noCode) {
        decoding = false;
        if (camera == null) {
            return;
        }
        if (noCode) {
            // nothing in view yet: keep scanning
            requestFrame();
            return;
        }
        boolean continuous = getArguments() != null && getArguments().getBoolean(CodeUtils.CONTINUOUS, false);
        if (!continuous) {
            stopped = true;
        }
        if (analyzeCallback != null) {
            if (result != null && result.getText() != null && !result.getText().isEmpty()) {
                int[] pixels = source.renderThumbnail();
                Bitmap bitmap = Bitmap.createBitmap(pixels, 0, source.getThumbnailWidth(),
                        source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
                analyzeCallback.onAnalyzeSuccess(bitmap, result.getText());
            } else {
                // a code was seen but could not be read
                analyzeCallback.onAnalyzeFailed();
            }
        }
        requestFrame();
    }
}
