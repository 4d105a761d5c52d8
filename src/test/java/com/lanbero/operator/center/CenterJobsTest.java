/*
 * Tests the personal centre's account screens and the offline tile package download under
 * Robolectric. Each test first logs in through Cellsystem so the screen acts for that account.
 * startServer and stopServer give every test its own ReplacementServer, so a changed password or
 * name never carries into the next test. Each test checks both sides: the screen state, polled
 * with awaitEvery50ms or awaitTip, and the rows the server stored, read by reflection through
 * serverTable. The view helpers walk the decor view tree depth first, so field order and joined
 * text follow the layout order.
 */
package com.lanbero.operator.center;

import static com.lanbero.operator.TestHost.awaitEvery50ms;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.Tile;
import com.lanbero.operator.R;
import com.lanbero.operator.center.offlinepolygon.OfflinePolygonActivity;
import com.lanbero.operator.center.offlinepolygon.OfflinePolygonTileProvider;
import com.lanbero.operator.center.system_data.OfflineDataVM;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.operator.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ReplacementServer;

/**
 * The personal centre's account jobs and the offline tile packages, each from its screen, against
 * the replacement server (a fresh one per test, on the port of the server setting).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CenterJobsTest {
    /** The tile in the seed's package 1 of organisation 1: zoom 14, x 13350, y 7110. */
    private static final String SEED_TILE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGOQm/D/PwAFKgKti6zvbAAAAABJRU5ErkJggg==";

    /**
     * Passed to every Cellsystem.login call, so the session is held by the same MyApplication that
     * the screens read from.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set again before every test and stopped after it; serverTable reads its private fields.
     */
    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test means each one starts from the same stored data, whatever
        // the test before it changed.
        server = TestHost.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void feedbackSentReachesTheServer() throws Exception {
        // blockingFirst waits until the login finishes, so the account exists before the screen is
        // built; the user_id of 2 checked below comes from this account.
        Cellsystem.login(app, "zhangsan", "123456").blockingFirst();
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The activity hosts the form in a fragment that is the first one in its manager once
        // setup has run.
        FeedBackFragment fragment = (FeedBackFragment) activity.getSupportFragmentManager().getFragments().get(0);

        fragment.binding.inputTitle.setText("北门护栏松动");
        fragment.binding.inputContent.setText("北门东侧护栏松动，请尽快处理。");
        fragment.binding.placeholderCommType.performClick();
        // Index 2 of the contact-type dialog picks the phone entry, and the server stores that
        // same index as contact_way 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("电话/手机号", fragment.binding.txtCommType.getText().toString());
        fragment.binding.inputCommAccount.setText("13800000002");
        fragment.binding.btnCommit.performClick();

        // The commit is asynchronous, so the test polls until the activity finishes and then
        // expects the success screen to be the next one started.
        awaitEvery50ms("the success screen opens", () -> activity.isFinishing());
        assertEquals(FeedBackSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reading the server's own in-memory table proves the feedback was stored, not only
        // acknowledged on screen.
        List<JSONObject> feedback = serverTable("feedback");
        assertEquals(1, feedback.size());
        assertEquals("北门护栏松动", feedback.get(0).getString("title"));
        assertEquals("北门东侧护栏松动，请尽快处理。", feedback.get(0).getString("description"));
        assertEquals(2, feedback.get(0).getIntValue("contact_way"));
        assertEquals("13800000002", feedback.get(0).getString("contact_account"));
        assertEquals(2, feedback.get(0).getIntValue("user_id"));
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneFails() throws Exception {
        Cellsystem.login(app, "lisi", "123456").blockingFirst();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        // The three values go into the three EditText fields in layout order: old, new and
        // confirmation.
        type(activity, "123456", "lisi-2024", "lisi-2024");
        activity.findViewById(R.id.topbar_right_btn).performClick();

        awaitEvery50ms("the screen closes on success", () -> activity.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password proves the server stored it, and the returned username
        // confirms it is the same account.
        assertEquals("lisi", Cellsystem.login(app, "lisi", "lisi-2024").blockingFirst().getSolrotraUser().getUsername());
        // blockingFirst rethrows a failed login as a RuntimeException, so reaching fail means the
        // old password was still accepted.
        try {
            Cellsystem.login(app, "lisi", "123456").blockingFirst();
            fail("the old password still logs in");
        } catch (RuntimeException expected) {
            // the server refuses it
        }
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() throws Exception {
        Cellsystem.login(app, "lisi", "123456").blockingFirst();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        type(activity, "654321", "lisi-2024", "lisi-2024");
        activity.findViewById(R.id.topbar_right_btn).performClick();

        // awaitTip skips the loading dialog and returns the text of the first other dialog, which
        // must carry the server's wrong-password message.
        String tip = awaitTip();
        assertTrue(tip, tip.contains("原密码错误"));
        assertFalse(activity.isFinishing());
        // The old password still logs in, so the refused change left the account as it was.
        Cellsystem.login(app, "lisi", "123456").blockingFirst();
    }

    @Test
    public void changedNameShowsInTheCentre() throws Exception {
        Cellsystem.login(app, "zhangsan", "123456").blockingFirst();
        ChangeUserInfoActivity activity = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();
        // The form is filled asynchronously from the account, so the test waits for the current
        // name before typing over it.
        awaitEvery50ms("the form is filled from the account", () -> "张三".equals(activity.binding.inputName.getText().toString()));

        activity.binding.inputName.setText("张三丰");
        activity.binding.inputEmail.setText("sanfeng@example.com");
        activity.findViewById(R.id.topbar_right_btn).performClick();
        awaitEvery50ms("the screen closes on success", () -> activity.isFinishing());

        // A plain AppCompatActivity hosts CenterFragment, so the fragment is tested alone;
        // commitNow attaches it at once rather than on a later looper pass.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CenterFragment centre = CenterFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
        // Polled because the centre fills its fields asynchronously; the organisation name is
        // checked once the new name is shown.
        awaitEvery50ms("the centre shows the new name", () -> "张三丰".equals(centre.binding.txtName.getText().toString()));
        assertEquals("示例巡检队", centre.binding.txtOrgName.getText().toString());
        // The e-mail is read from the locally held user, so the save must have updated the app's
        // copy as well.
        assertEquals("sanfeng@example.com", MyApplication.getInstance().getUser_2().blockingFirst().getEmail());
    }

    @Test
    public void downloadedTilePackageGivesTheOverlayItsTile() throws Exception {
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        // the server's list comes into the local tables with the offline data screen's 全部 更新
        new OfflineDataVM().allUpdate().blockingLast();
        OfflinePolygonTileProvider provider = new OfflinePolygonTileProvider();
        // getTile takes x, y and zoom in that order; before the download the provider has no tile
        // at the seed tile's coordinates.
        assertEquals(null, provider.getTile(13350, 7110, 14));

        OfflinePolygonActivity activity = Robolectric.buildActivity(OfflinePolygonActivity.class).setup().get();
        // The screen's list is found by walking the view tree, and the seed lists one package, so
        // exactly one row is expected.
        RecyclerView list = findFirst(activity.getWindow().getDecorView(), RecyclerView.class);
        awaitEvery50ms("the package is listed", () -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertTrue(text(row).contains("巡检区域离线包"));
        // The download is started from the row's own button.
        row.findViewById(R.id.btn_download).performClick();

        // Download and unpacking are asynchronous, so the provider is polled until the seed tile's
        // coordinates return a tile.
        awaitEvery50ms("the package is downloaded and unpacked", () -> provider.getTile(13350, 7110, 14) != null);
        Tile tile = provider.getTile(13350, 7110, 14);
        // The tile must report a width of 256 and hold exactly the decoded seed image bytes.
        assertEquals(256, tile.width);
        assertArrayEquals(Base64.decode(SEED_TILE, Base64.DEFAULT), tile.data);
        // One row down in y returns null, so only the unpacked coordinates give a tile.
        assertEquals(null, provider.getTile(13350, 7111, 14));
        // Zoom 4 has no tiles; its path is only a suffix of zoom 14's.
        assertEquals(null, provider.getTile(13350, 7110, 4));
    }

    @Test
    public void recreatedFeedbackScreenHoldsOneFragment() {
        // recreate rebuilds the activity, and idling the main looper runs any pending fragment
        // transactions before the fragments are counted.
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A count of exactly one, with that fragment in R.id.container, shows recreation did not
        // leave a second copy.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FeedBackFragment);
        assertEquals("意见反馈", String.valueOf(activity.getTopBarLayout().getTopBar().getTitle()));
    }

    // ---- helpers ----

    /** Types old, new and confirmation into the three password fields, in their order on screen. */
    private static void type(Activity activity, String... values) {
        // collect walks depth first, so the fields come in layout order; the count check fails at
        // once if the screen has a different number of fields.
        List<EditText> fields = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), EditText.class, fields);
        assertEquals(values.length, fields.size());
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
    }

    @SuppressWarnings("unchecked")
    private List<JSONObject> serverTable(String name) throws Exception {
        // ReplacementServer keeps its rows in a private data object, whose private tables map
        // holds one list of JSON rows per table name; both fields are read by reflection.
        Field dataField = ReplacementServer.class.getDeclaredField("data");
        dataField.setAccessible(true);
        Object data = dataField.get(server);
        Field tablesField = data.getClass().getDeclaredField("tables");
        tablesField.setAccessible(true);
        // Map.get gives null for a table name the map does not hold.
        return ((Map<String, List<JSONObject>>) tablesField.get(data)).get(name);
    }

    /** Runs the main looper until a tip dialog other than the loading one shows; its text. */
    private static String awaitTip() throws InterruptedException {
        // Remembered so that a dialog already shown before the action is not taken for the new
        // tip.
        Dialog before = ShadowDialog.getLatestDialog();
        // At most 400 rounds of about 50 ms, roughly 20 seconds, before the test fails.
        for (int i = 0; i < 400; i++) {
            // Idling runs the tasks queued on the main looper, so dialogs posted from background
            // work get shown.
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
        // A TextView ends the walk: its own text is returned.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Children's texts are joined in tree order with no separators, so callers compare the
        // whole string or use contains.
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static <T extends View> T findFirst(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        // An empty result fails the test here with an assertion, before get(0) would throw
        // IndexOutOfBoundsException.
        assertNotNull(found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        // The view is checked before its children, giving depth-first pre-order, which is the
        // layout order that type relies on.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
