/*
 * End-to-end Robolectric tests for the line screens, run against a server that TestHost starts for
 * each test. Before each test the app logs in as admin and fills the local element tables. Each
 * test then drives activities by clicks and passes activity results between separately built
 * activities by hand. It checks what the server stored, through the org queries, and what the map
 * draws as Polyline overlays. The server must be up before the login in setup, and it is stopped
 * after every test.
 */
package com.lanbero.operator.element.line;

import static com.lanbero.operator.TestHost.await;
import static com.lanbero.operator.TestHost.fix;
import static com.lanbero.operator.TestHost.start;
import static com.lanbero.operator.element.ElementScreens.click;
import static com.lanbero.operator.element.ElementScreens.clickInDialog;
import static com.lanbero.operator.element.ElementScreens.find;
import static com.lanbero.operator.element.ElementScreens.fragment;
import static com.lanbero.operator.element.ElementScreens.map;
import static com.lanbero.operator.element.ElementScreens.overlays;
import static com.lanbero.operator.element.ElementScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.color.SelectMainColorFragment;
import com.lanbero.operator.common.color.SelectSubColorFragment;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.selectpos.SelectPostionActivity;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.operator.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ReplacementServer;

/**
 * The line screens against the replacement server and the local tables.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LineJobsTest {

    /**
     * Shared application context used for permissions, system services and login.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        // Started first, because the login on the next line and the table update both talk to this
        // server.
        server = TestHost.startServer();
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        // blockingLast waits for the whole update to complete, so the list screens opened later
        // read filled local tables rather than racing the download.
        ResDataManager.GpElement.update().blockingLast();
    }

    @After
    public void stopServer() {
        // Stopped after each test so the next test's startServer begins from a fresh server.
        server.stop();
    }

    @Test
    public void lineWithPickedPointsIsCreatedEditedAndShownOnTheMap() {
        // The host's part: location permission and a GPS provider that gives fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // setup() takes the activity through create, start and resume, so its fragments exist
        // before fragment() looks them up.
        LineMainActivity main = Robolectric.buildActivity(LineMainActivity.class).setup().get();
        fragment(main, LineListFragment2.class).binding.btnAdd.performClick();
        AddOrEditLineActivity add = start(main, AddOrEditLineActivity.class);
        LinePositionAndTypeFragment where = fragment(add, LinePositionAndTypeFragment.class);

        // Without a name nothing is sent.
        add.binding.btnCommit.performClick();
        assertEquals("请输入路线名称", ShadowToast.getTextOfLatestToast());
        // The empty-name check keeps the screen open; a later commit with a name is what lets it
        // finish.
        assertFalse(add.isFinishing());

        // The position row opens the point picker; two points are picked there.
        RecyclerView rows = find(where.getView(), RecyclerView.class);
        click(rows, 0);
        // Returns the intent that the position-row click launched for a result; the picker is
        // built from that same intent so it gets the same extras.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        SelectPostionActivity picker = Robolectric.buildActivity(SelectPostionActivity.class, pick.intent).setup().get();
        // Each fix comes before its marker click, so the two fix-and-click pairs give the two
        // points counted below.
        fix(locationManager, 23.1064, 113.3245);
        picker.findViewById(R.id.iv_marker).performClick();
        fix(locationManager, 23.1102, 113.3301);
        picker.findViewById(R.id.iv_marker).performClick();
        picker.findViewById(R.id.iv_confirm).performClick();
        // Robolectric does not route results between activities built separately, so the picker's
        // result code and intent are handed to the add screen by hand.
        shadowOf(add).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        List<LatLng> picked = where.getLatLngList();
        assertEquals(2, picked.size());

        click(rows, 1);
        // The type row opens a dialog asynchronously; poll until it is shown before clicking
        // inside it.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        clickInDialog("巡检路线");
        fragment(add, LineTypeEditFragment.class).binding.inputName.setText("西线");
        add.binding.btnCommit.performClick();
        // Commit saves asynchronously; the test treats finishing as the point where the server has
        // the line.
        await(add::isFinishing);

        SolrotraLine created = serverLine("西线");
        assertNotNull(created);
        // The 巡检路线 choice in the type dialog is stored on the server as type id 1.
        assertEquals(1, created.getType());
        // The server keeps the geometry as a list of polylines; the picked points must be in the
        // first one, in order, within 1e-9 degrees.
        assertPoints(picked, created.getGeometry().getSolrotraPolylineList().get(0).getGeoPoints());

        // After the update the list has it; its row opens the editor, which loads it by id.
        main = Robolectric.buildActivity(LineMainActivity.class).setup().get();
        LineListFragment2 list = fragment(main, LineListFragment2.class);
        await(() -> list.adapter.getItemCount() == 2);
        // Row order is not fixed, so the row index is found from the first row's title.
        int row = "西线".equals(list.adapter.mDataList.get(0).title) ? 0 : 1;
        click(list.binding.recycleView, row);
        AddOrEditLineActivity edit = start(main, AddOrEditLineActivity.class);
        // The editor loads the line by id asynchronously, so wait for its name fragment and that
        // fragment's binding before reading them.
        await(() -> edit.markerEditFragment != null && edit.markerEditFragment.binding != null);
        assertEquals("西线", edit.markerEditFragment.getName());
        assertEquals(2, edit.positionAndTypeSelectFragment.getLatLngList().size());
        edit.markerEditFragment.binding.inputName.setText("西线一段");
        edit.binding.btnCommit.performClick();
        await(edit::isFinishing);
        // The same id under the new name shows that the edit updated the line rather than adding a
        // second one.
        assertEquals(created.getId(), serverLine("西线一段").getId());

        // Its "go" shows it on the map.
        main = Robolectric.buildActivity(LineMainActivity.class).setup().get();
        LineListFragment2 again = fragment(main, LineListFragment2.class);
        await(() -> again.adapter.getItemCount() == 2);
        row = "西线一段".equals(again.adapter.mDataList.get(0).title) ? 0 : 1;
        row(again.binding.recycleView, row).findViewById(R.id.mask_go_txt).performClick();
        LineMapActivity shown = start(main, LineMapActivity.class);
        // The map adds its overlay after loading, so poll until exactly one polyline is drawn.
        await(() -> overlays(map(shown), Polyline.class).size() == 1);
        List<LatLng> drawn = overlays(map(shown), Polyline.class).get(0).getPoints();
        assertEquals(2, drawn.size());
        // The drawn points keep the picked order: index 0 is the first fix and index 1 the second.
        for (int i = 0; i < 2; i++) {
            assertEquals(picked.get(i).latitude, drawn.get(i).latitude, 1e-9);
            assertEquals(picked.get(i).longitude, drawn.get(i).longitude, 1e-9);
        }
    }

    @Test
    public void lineTypeColourIsEditedReadBackAndDrawn() {
        LineMainActivity main = Robolectric.buildActivity(LineMainActivity.class).setup().get();
        LineTyperListFragment2 types = fragment(main, LineTyperListFragment2.class);
        // The list starts with one line type, the one this test recolours.
        await(() -> types.adapter.getItemCount() == 1);
        click(find(types.binding.getRoot(), RecyclerView.class), 0);
        EditLineTypeActivity edit = start(main, EditLineTypeActivity.class);
        // The colour picker: red, then its darkest shade.
        click(find(fragment(edit, SelectMainColorFragment.class).getView(), RecyclerView.class), 0);
        click(find(fragment(edit, SelectSubColorFragment.class).getView(), RecyclerView.class), 4);
        edit.binding.btnCommit.performClick();
        await(edit::isFinishing);
        // Read back from the server through the org query; queryLineTypes(0, 0) returns all types
        // here, and the first one is the edited type.
        SolrotraLineType stored = MyApplication.getInstance().getOrg().blockingFirst().queryLineTypes(0, 0).blockingFirst().get(0);
        assertEquals("#A8071A", stored.getStyle().getColor());

        // Its line 东线 is drawn in that colour.
        main = Robolectric.buildActivity(LineMainActivity.class).setup().get();
        LineListFragment2 list = fragment(main, LineListFragment2.class);
        await(() -> list.adapter.getItemCount() == 1);
        row(list.binding.recycleView, 0).findViewById(R.id.mask_go_txt).performClick();
        LineMapActivity shown = start(main, LineMapActivity.class);
        await(() -> overlays(map(shown), Polyline.class).size() == 1);
        // Color.parseColor turns "#A8071A" into an opaque ARGB int, so the polyline must use the
        // stored colour with full alpha.
        assertEquals(Color.parseColor("#A8071A"), overlays(map(shown), Polyline.class).get(0).getColor());
    }

    /**
     * Checks the sizes first so the index loop cannot run past the shorter list, then compares
     * latitude and longitude index by index within 1e-9.
     */
    private static void assertPoints(List<LatLng> expected, List<GeoPoint> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).latitude, actual.get(i).getLat(), 1e-9);
            assertEquals(expected.get(i).longitude, actual.get(i).getLng(), 1e-9);
        }
    }

    /**
     * Scans every server line and returns the first exact name match, or null when there is none;
     * callers assert or dereference the result.
     */
    private static SolrotraLine serverLine(String name) {
        for (SolrotraLine line : MyApplication.getInstance().getOrg().blockingFirst().queryLines(0, 0).blockingFirst()) {
            if (line.getName().equals(name)) {
                return line;
            }
        }
        return null;
    }
}
