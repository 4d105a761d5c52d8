/*
 * Checks that the offline data screen's update-all button fills the local group and marker tables
 * from a ReplacementServer, and that a failed update leaves them as they were. One server is
 * shared by the whole class: startServer starts it from seed.json and stopServer stops it. The
 * test stops it midway to force a failure and restarts it on the same port afterwards, so the
 * class teardown finds a running server. awaitTip runs the main looper until a non-loading dialog
 * appears, and its text is compared with the fragment's own success message.
 */
package com.lanbero.operator.center.system_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.system.Cellsystem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URI;
import java.util.List;

import server.ReplacementServer;

/**
 * The offline data screen against the replacement server, started on the port of the server
 * setting (the system property solrotra.server that the build sets).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class OfflineDataActivity2Test {

    /**
     * A relative path, resolved against the directory the tests run in; it supplies the one group
     * and one marker checked below.
     */
    private static final File SEED = new File("stubs/server/seed.json");
    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ReplacementServer.start(port(), 0, SEED);
    }

    @AfterClass
    public static void stopServer() {
        // Null when the test stopped the server and did not reach the restart, for example after a
        // failed assertion.
        if (server != null) {
            server.stop();
        }
    }

    private static int port() {
        // Only the port is taken from the property; if the property is absent, URI.create fails on
        // null.
        return URI.create(System.getProperty("solrotra.server")).getPort();
    }

    @Test
    public void updateAllFillsTheLocalTablesAndAFailedUpdateKeepsThem() throws Exception {
        Cellsystem.login(ApplicationProvider.getApplicationContext(), "admin", "admin123").blockingFirst();
        OfflineDataActivity2 activity = Robolectric.buildActivity(OfflineDataActivity2.class).setup().get();
        // The activity's single fragment holds the buttons, and getUpdateSuccessTips gives the
        // exact success text to compare with.
        OfflineDataFragment fragment = (OfflineDataFragment) activity.getSupportFragmentManager().getFragments().get(0);

        fragment.binding.itemAll.btnUpdate.performClick();
        // The success tip is followed by a check that the tables hold the seed's one group and one
        // marker.
        assertEquals(fragment.getUpdateSuccessTips(fragment.binding.itemAll), awaitTip());
        assertLocalGroupAndMarker();

        // The server goes away: the next update fails and the tables keep what they had.
        server.stop();
        // Cleared so stopServer does not stop it a second time if the test fails before the
        // restart.
        server = null;
        fragment.binding.itemAll.btnUpdate.performClick();
        // Any tip other than the success text counts as the failure message; its wording is not
        // checked.
        assertNotEquals(fragment.getUpdateSuccessTips(fragment.binding.itemAll), awaitTip());
        assertLocalGroupAndMarker();
        server = ReplacementServer.start(port(), 0, SEED);
    }

    private static void assertLocalGroupAndMarker() {
        List<SolrotraGroup> groups = ResDataManager.GpPerson.Group.load().blockingFirst();
        // Exactly one row after both updates shows the failed update neither emptied nor
        // duplicated the table.
        assertEquals(1, groups.size());
        assertEquals("巡检一组", groups.get(0).getName());
        List<SolrotraMarker> markers = ResDataManager.GpElement.Marker.load(0, 100).blockingFirst();
        assertEquals(1, markers.size());
        assertEquals("一号巡检点", markers.get(0).getName());
    }

    /** Runs the main looper until the screen shows a tip other than the loading one; its text. */
    private static String awaitTip() throws InterruptedException {
        // A dialog already shown before the click is remembered so it is not taken for the new
        // tip.
        Dialog before = ShadowDialog.getLatestDialog();
        // At most 400 rounds of about 50 ms, roughly 20 seconds, with the main looper idled each
        // round so queued dialogs can show.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != before && dialog.isShowing()) {
                String text = text(dialog.getWindow().getDecorView());
                if (!text.equals("正在加载")) {
                    return text;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no tip shown");
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Texts are joined depth first with no separators, so the tip's text can be compared as a
        // single string.
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
