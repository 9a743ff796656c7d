/*
 * Scans a QR code through the old Camera API and hands the text back to the caller. The camera
 * opens once the preview surface exists, either from surfaceCreated or from onResume when the
 * surface outlived a pause. It closes on pause or when the surface goes. An atomic flag lets one
 * preview frame at a time reach the single decode thread; a found text goes to the main thread,
 * which releases the camera, sets the result and finishes. onPause shuts the executor down, so
 * onResume makes a new one.
 */
package com.google.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.view.ViewfinderView;

import java.util.Collections;
import java.util.EnumSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * QR scanner: camera preview frames on the SurfaceView are decoded with zxing, one at a time off
 * the main thread. The first QR text found is returned with result code 161 under "qr_scan_result".
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final int RESULT_CODE_QR_SCAN = 161;
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    RelativeLayout mRlBack;
    TextView mTvTitle;
    SurfaceView mScannerView;
    ViewfinderView mViewfinderContent;
    TextView mTvNotice;

    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Set when a frame is accepted and cleared only after a failed decode, so after a success
     * every later frame is dropped and onScanned is posted once.
     */
    private final AtomicBoolean decoding = new AtomicBoolean();
    private ExecutorService executor;
    private Camera camera;
    private boolean hasSurface;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE)));
        mTvTitle.setText("扫一扫");
        mRlBack.setOnClickListener(v -> finish());
        mScannerView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        executor = Executors.newSingleThreadExecutor();
        if (hasSurface) openCamera(mScannerView.getHolder());
    }

    @Override
    protected void onPause() {
        closeCamera();
        executor.shutdownNow();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // onResume and surfaceCreated can both call this, so an open camera is kept rather than
        // opened twice.
        if (camera != null) return;
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Only the shown preview turns; the frame data keeps the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Releases whatever was opened before the failure; camera is still null if open itself
            // threw.
            closeCamera();
            mTvNotice.setText("无法打开相机，请检查相机权限");
        }
    }

    private void closeCamera() {
        if (camera == null) return;
        // Cleared first so no frame callback arrives for a released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Frames that arrive while one is being decoded are dropped.
        if (data == null || executor == null || executor.isShutdown() || !decoding.compareAndSet(false, true)) return;
        // The frame array carries no size, so the size is read from the camera parameters.
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width, height = size.height;
        executor.execute(() -> {
            final String text = decode(data, width, height);
            if (text == null) {
                decoding.set(false);
            } else {
                runOnUiThread(() -> onScanned(text));
            }
        });
    }

    /** The QR text in a YUV (NV21) frame, or null when none is found. */
    private String decode(byte[] yuv, int width, int height) {
        try {
            // The crop is the whole frame, not just the viewfinder square; only the leading
            // width*height luminance bytes of the NV21 data are read.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // Runs on success and on failure alike, so each frame starts from a cleared reader.
            reader.reset();
        }
    }

    private void onScanned(String text) {
        // Ignores a second post once finishing has begun.
        if (isFinishing()) return;
        closeCamera();
        Intent intent = new Intent();
        intent.putExtra(INTENT_EXTRA_KEY_QR_SCAN, text);
        setResult(RESULT_CODE_QR_SCAN, intent);
        finish();
    }
}
