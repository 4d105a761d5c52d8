/*
 * Tests two ways into binding a box under Robolectric. In the first, a synthetic camera frame
 * holding a QR code is fed to the scan screen's CaptureFragment, which must open
 * DeviceDetailActivity for the encoded MAC. In the second, the detail screen must find an
 * advertising StandInBox, start BleService and connect. It must then bind the box to the account
 * on a ReplacementServer and show the status the box sends. Robolectric does none of the host's
 * work, so the tests grant permissions, enable the adapter and start the requested service
 * themselves. Each test gets a fresh server, and stopAll tears down the box and service only when
 * a test created them.
 */
package com.lanbero.operator.center.device;

import static com.lanbero.operator.TestHost.awaitEvery50ms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.service.BleService;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.standin.StandInBox;
import com.lanbero.operator.TestHost;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

import server.ReplacementServer;

/**
 * Binding a box: its QR code read by the scan screen, and the device detail screen finding the
 * stand-in box, connecting and binding it to the account on the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DeviceJobsTest {
    /**
     * The MAC that goes into the QR payload, is advertised by the box, and is expected as the
     * binding.
     */
    private static final String BOX = "80:7D:3A:DA:C4:C5";

    private final Application app = ApplicationProvider.getApplicationContext();
    private ReplacementServer server;
    private StandInBox box;
    /**
     * Kept so stopAll can destroy the service that the second test starts by hand.
     */
    private ServiceController<BleService> ble;

    @Before
    public void startServer() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void stopAll() {
        // Null checks are needed because only the second test creates the service and the box; the
        // service goes first, then the box, then the server.
        if (ble != null) ble.destroy();
        if (box != null) box.close();
        server.stop();
    }

    @Test
    public void qrCodeInTheCameraOpensTheBoxsDetail() throws Exception {
        // the host's part: the camera permission granted
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanBleCodeActivity activity = Robolectric.buildActivity(ScanBleCodeActivity.class).setup().get();
        // Idling lets the scan screen add its CaptureFragment, which is then looked for among the
        // manager's fragments.
        shadowOf(Looper.getMainLooper()).idle();
        CaptureFragment capture = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CaptureFragment) {
                capture = (CaptureFragment) fragment;
            }
        }
        assertNotNull(capture);
        // The fragment's camera is private, so reflection is used to reach it; the frames are
        // built at its preview size and fed through its preview callback.
        Field cameraField = CaptureFragment.class.getDeclaredField("camera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(capture);
        Camera.Size size = camera.getParameters().getPreviewSize();

        // a blank frame first: nothing is read, the scanner waits for the next one
        shadowOf(camera).invokePreviewCallback(frame(null, size.width, size.height));
        // A blank frame decodes to nothing, so no activity is started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // The payload holds the MAC between semicolons, and the detail intent must carry exactly
        // that MAC as its mac extra.
        shadowOf(camera).invokePreviewCallback(frame("1;" + BOX + ";5", size.width, size.height));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(BOX, detail.getStringExtra("mac"));
        // The scan screen finishes once it has handed over to the detail screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deviceDetailFindsTheBoxConnectsShowsItsStatusAndBindsIt() throws Exception {
        // the host's part: Bluetooth LE on and allowed, the box nearby
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // The box advertises under the same MAC that the detail screen is opened with.
        box = new StandInBox(BOX);
        box.advertise(app);
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        // The account starts with no bound box, so the later macid checks show the binding was
        // made during this test.
        assertEquals(null, MyApplication.getInstance().getUser_2().blockingFirst().getMacid());

        Intent open = new Intent(app, DeviceDetailActivity.class).putExtra("mac", BOX);
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, open).setup().get();
        // The info fragment and its binding exist only after the box is found, so both are
        // null-checked while polling.
        awaitEvery50ms("the box is found", () -> activity.bleDeviceInfoFragment != null && activity.bleDeviceInfoFragment.binding != null);
        assertEquals(View.GONE, activity.binding.searching.getVisibility());

        // the host's part: the system starts the service the screen asked for
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(BleService.class.getName(), start.getComponent().getClassName());
        // startCommand with flags 0 and start id 1 hands the intent to the service as the system
        // would; Robolectric does not start services on its own.
        ble = Robolectric.buildService(BleService.class, start).create().startCommand(0, 1);
        // Notifications enabled on the box show the service has connected before the screen state
        // is checked.
        awaitEvery50ms("the app enables the box's notifications", () -> box.isNotifying());

        BleDeviceInfoFragment info = activity.bleDeviceInfoFragment;
        awaitEvery50ms("the screen shows the connection", () -> "已连接".equals(info.binding.inputConnState.getText().toString()));
        awaitEvery50ms("the box is bound to the account", () -> activity.binding.btnUnbind.getVisibility() == View.VISIBLE);
        // The visible unbind button is taken as the sign of binding, and the locally held user
        // must now carry the box's MAC.
        assertEquals(BOX, MyApplication.getInstance().getUser_2().blockingFirst().getMacid());
        // the server's own view: a new login carries the bound box
        assertEquals(BOX, Cellsystem.login(app, "admin", "admin123").blockingFirst().getSolrotraUser().getMacid());

        // The box sends its status here, and the screen fills the version, battery and channel
        // fields from it.
        box.sendStatus();
        awaitEvery50ms("the screen shows the box's status", () -> "1.4".equals(info.binding.inputVerson.getText().toString()));
        // Only the percent suffix is checked, so the exact battery figure is left open.
        assertTrue(info.binding.inputBattery.getText().toString().endsWith("%"));
        assertEquals("初始化成功，组网成功，可收发", info.binding.inputTextChannel.getText().toString());
    }

    /** An NV21 preview frame: the code's modules black on white in the middle, or a blank frame. */
    private static byte[] frame(String code, int width, int height) throws Exception {
        // An NV21 frame is a full-size luma plane followed by interleaved chroma at quarter
        // resolution, hence width*height*3/2 bytes; a 640x480 preview gives 460800.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luma 235 is video-range white and chroma 128 is no colour, so the frame starts out plain
        // white.
        Arrays.fill(frame, 0, width * height, (byte) 235);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        if (code != null) {
            // The code spans three quarters of the shorter side, leaving a white border; for
            // 640x480 that is 360 pixels.
            int side = Math.min(width, height) * 3 / 4;
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side);
            // Centred using the matrix's actual size, which QRCodeWriter may make larger than the
            // size asked for.
            int left = (width - matrix.getWidth()) / 2;
            int top = (height - matrix.getHeight()) / 2;
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    if (matrix.get(x, y)) {
                        // Only luma is written: set modules become 16, video-range black, at row
                        // top+y and column left+x of the plane.
                        frame[(top + y) * width + left + x] = 16;
                    }
                }
            }
        }
        return frame;
    }
}
