// Stand-in for lib_zxing (com.uuzuche.lib_zxing, android-zxingLibrary), which no registry here
// serves: the scanning fragment. Its view is a plain camera preview (a SurfaceView, no viewfinder
// art); it opens the back camera while resumed, takes preview frames one at a time and hands each
// to CodeUtils (zxing core) until a code is read, then reports it to the callback.
package com.uuzuche.lib_zxing.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private SurfaceView surfaceView;
    private Camera camera;
    private boolean done;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        surfaceView = new SurfaceView(inflater.getContext());
        surfaceView.getHolder().addCallback(this);
        return surfaceView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.w("lib_zxing", "相机打开失败:" + e.getMessage());
            camera = null;
        }
        if (camera == null) {
            return;
        }
        done = false;
        camera.setOneShotPreviewCallback(this);
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            startPreview(surfaceView.getHolder());
        }
    }

    @Override
    public void onPause() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.w("lib_zxing", "相机预览失败:" + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (done || camera == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        CodeUtils.analyzeFrame(data, size.width, size.height, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(android.graphics.Bitmap mBitmap, String result) {
                done = true;
                if (analyzeCallback != null) {
                    analyzeCallback.onAnalyzeSuccess(mBitmap, result);
                }
            }

            @Override
            public void onAnalyzeFailed() {
                if (analyzeCallback != null) {
                    analyzeCallback.onAnalyzeFailed();
                }
            }
        });
        // The next frame is asked for only after this one is done, so decoding never queues up.
        if (!done && camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }
}
