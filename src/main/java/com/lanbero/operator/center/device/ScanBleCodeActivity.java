/*
 * Reads a QR code with the camera to get a device's mac and opens that device's detail screen. The
 * camera preview is added only after camera permission is granted, either at once in onCreate or
 * later in onRequestPermissionsResult with request code 1. CodeBle parses each decoded text. On
 * success the detail screen opens and this screen closes; on an exception its message is shown. A
 * button lets the user switch to a Bluetooth search screen instead.
 */
package com.lanbero.operator.center.device;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.ble.SearchBLEActivity2;
import com.lanbero.operator.common.qrcode.CodeBle;
import com.lanbero.operator.databinding.ActivityScanBleCodeBinding;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanBleCodeActivity extends BaseActivity {

    ActivityScanBleCodeBinding binding;

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_scan_ble_code, null, false);
        // Switching to the Bluetooth search closes this screen, so going back does not return to
        // the scanner.
        binding.btnScanBle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchBLEActivity2.startActivity(mContext);
                finish();
            }
        });
        checkPermission();
        return binding.getRoot();
    }

    /**
     * Requested with request code 1, which onRequestPermissionsResult checks for.
     */
    String[] camearaPermissions = new String[]{Manifest.permission.CAMERA};

    void checkPermission() {
        // When this returns true the camera starts at once; otherwise the camera starts only from
        // onRequestPermissionsResult with code 1.
        if (checkAndRequestPermission(1, camearaPermissions)) {
            onPermissionAgree();
        }
    }

    void onPermissionAgree() {
        initCameraFragment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            boolean agree = true;
            // Every entry must be granted, and an empty result array counts as refused. Example: a
            // single denied entry shows the error and adds no camera.
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        agree = false;
                        loadError("没有相机权限，无法使用扫一扫功能。");
                    }
                }
            } else {
                agree = false;
            }
            if (agree) {
                onPermissionAgree();
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The capture fragment fills flMyContainer. Any exception from parsing or from opening the
     * detail screen is shown as an error, and the scanner stays open.
     */
    private void initCameraFragment() {
        CaptureFragment fragment = new CaptureFragment();

        fragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                try {
                    CodeBle codeBle = new CodeBle(result);
                    String mac = codeBle.getMac();
                    DeviceDetailActivity.startActivity(mContext, mac);
                    finish();
                } catch (Exception e) {
                    loadError(e.getMessage());
                }
            }

            // Failed decodes are ignored, with no message.
            @Override
            public void onAnalyzeFailed() {
            }
        });

        getSupportFragmentManager().beginTransaction().replace(binding.flMyContainer.getId(), fragment).commit();
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ScanBleCodeActivity.class));
    }

    /**
     * This screen has no view model.
     */
    @Override
    public IBaseVM setVM() {
        return null;
    }
}
