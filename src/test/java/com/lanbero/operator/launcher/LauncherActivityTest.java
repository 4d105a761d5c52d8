/*
 * A Robolectric test of the launcher's first start: the privacy dialog, what Disagree and Agree
 * do, and the screen that follows. The server is started once for the class, since after Agree the
 * launcher goes on to its checks and auto-login. The test runs the launcher twice in a row and
 * reads the saved choice through SpHelper after each. With no saved account the launcher's next
 * screen is the login screen.
 */
package com.lanbero.operator.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.save.SpHelper;
import com.lanbero.operator.login.LoginActivity;
import com.lanbero.operator.TestHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import server.ReplacementServer;

/** The first start: the privacy dialog, then the checks and the auto-login, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LauncherActivityTest {
    /**
     * Started before the test and stopped after it.
     */
    private static ReplacementServer server;

    private final Application app = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void firstStartShowsThePrivacyDialogAgreeLeadsOnDisagreeFinishes() throws Exception {
        // the host's part: the user grants the permissions the launcher asks for
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        // The first start shows the privacy dialog during setup.
        LauncherActivity first = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_disagree).performClick();
        // Runs the main looper's pending work so the dismissal and the finish take effect before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(first.isFinishing());
        assertFalse(new SpHelper(app).getPravacyPolicy());
        // Disagree starts no other screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // started again, the dialog is back; Agree saves it and goes on: no saved account, so login
        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog again = ShadowDialog.getLatestDialog();
        // A new launcher shows a new dialog rather than the dismissed one, since the choice was
        // not saved.
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        again.findViewById(R.id.btn_agree).performClick();
        assertTrue(new SpHelper(app).getPravacyPolicy());
        Intent next = null;
        // Polls for up to 20 seconds, running the main looper and checking for a started screen
        // every 20 ms; the step after Agree does not start the next screen at once. If the time
        // runs out, next stays null and the next line throws.
        long end = System.currentTimeMillis() + 20_000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
